// Stand-in for the ad SDK, which no registry serves: there is no ad server, so nothing is done.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId){
    }
}
