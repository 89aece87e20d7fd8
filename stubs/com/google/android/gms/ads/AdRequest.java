// Stand-in for the ad SDK, which no registry serves: a request that no ad server ever answers.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest(){
    }

    public static class Builder {

        public AdRequest build(){
            return new AdRequest();
        }
    }
}
