/*
 * Runs the single screen of a notes app. Notes are kept in memory in a Container, which a
 * background thread fills from the DataBase's note DAO at startup. Each later add, edit, trash,
 * restore or delete changes the Container at once on the UI thread, while the matching DAO call
 * runs on an AsyncTask thread. LOCATION decides which list displayNotes draws: notes, private or
 * trash. SELECTING and IS_UPDATE carry the mode between click handlers, and the private list opens
 * only after the PIN stored in SharedPreferences is typed.
 */
package e.i.notes;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * The three lists the screen can show; displayNotes and search both branch on it to pick what
     * they read from the container.
     */
    private enum Location{NOTES,PRIVATE,TRASH};
    /**
     * Starts on the normal list. It changes only through the drawer handler, or when a correct PIN
     * is typed in showInsertPassword.
     */
    Location LOCATION=Location.NOTES;
    //Views
    LinearLayout ADD_NOTE_HIDE,SHOW_NOTES_HIDE,SETTINGS_HIDE,SHOW_NOTES;
    DrawerLayout mDrawerLayout;
    /**
     * Shared by the new-note and edit flows: the save handler reads it, and showAddNote(Note)
     * fills it with the text being edited.
     */
    EditText INPUT_ADD_NOTE;
    /**
     * Hidden by showAddNote() and shown again by showShowNotes and by the edit view.
     */
    ImageButton DELETE_SELECTED_NOTES;
    /**
     * Made visible only by the trash drawer entry; the home entry, PIN success and showAddNote()
     * hide it.
     */
    Button EMPTY_TRASH;
    /**
     * Overwritten by displayNotes on every redraw, so any text set just before a redraw is
     * replaced.
     */
    TextView TITLE_LOCATION;

    //Others
    Container container;
    /**
     * In-memory copy of every note. All drawing and searching read from here, never from the
     * database.
     */
    DataBase dataBase;

    //Preference variables
    boolean SELECTING=false,IS_UPDATE=false;
    /**
     * Set when the preview's edit button is pressed, and read by the save handler only while
     * IS_UPDATE is true. SELECTING is true while at least one note is selected; it blocks new
     * notes, search and drawer navigation.
     */
    Note NOTE_TO_UPDATE;

    //ADDS
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Sends the request only when neither permission is granted, because the two checks are joined
     * with &&. If one of them is granted, nothing is asked.
     */
    public void permissions(){
        //internet
        if(ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.INTERNET)!= PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.INTERNET,Manifest.permission.ACCESS_NETWORK_STATE},1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        permissions();

        MobileAds.initialize(MainActivity.this, "YOUR_ADMOB_APP_ID");
        MobileAds.initialize(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");

        mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // No ad is requested here, so the first showAd call only logs and then starts the first
        // load.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        dataBase=DataBase.getInstance(this.getApplicationContext());
        container=new Container();
        TITLE_LOCATION=findViewById(R.id.title_location);
        loadDataBase();//loading dataBase

        ADD_NOTE_HIDE=findViewById(R.id.add_note_hide);
        SHOW_NOTES_HIDE=findViewById(R.id.show_notes_hide);
        SETTINGS_HIDE=findViewById(R.id.settings_hide);
        SHOW_NOTES=findViewById(R.id.show_notes);

        mDrawerLayout=findViewById(R.id.main_layout);
        NavigationView nav=findViewById(R.id.nav_view);
        nav.bringToFront();
        nav.setNavigationItemSelectedListener(this);

        findViewById(R.id.but_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        INPUT_ADD_NOTE=findViewById(R.id.input_add_note);

        //EMPTY TRASH
        EMPTY_TRASH=findViewById(R.id.empty_trash);
        // Queues one background delete per trashed note, each runnable holding its own final note,
        // and then clears the trash list in memory right away. The screen redraws before the rows
        // are actually removed.
        EMPTY_TRASH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (final Note note:container.getTRASHED_NOTES()){
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            dataBase.getNoteDao().delete(note);
                        }
                    });
                }
                container.emptyTrash();
                displayNotes();
            }
        });

        //SAVE NOTE BUTTON
        findViewById(R.id.but_save_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An edit whose text was emptied falls through to the else branch, fails its
                // length check too, and saves nothing. IS_UPDATE then stays true until the next
                // new-note click clears it.
                if(IS_UPDATE && INPUT_ADD_NOTE.getText().toString().length()>0){
                    updateNote(NOTE_TO_UPDATE,INPUT_ADD_NOTE.getText().toString());
                    IS_UPDATE=false;
                }else{
                    if(INPUT_ADD_NOTE.getText().toString().length()>0){
                        saveNote(INPUT_ADD_NOTE.getText().toString());
                    }
                }
                // Clearing the field makes the next new note start blank; an edit refills it
                // through showAddNote(Note).
                INPUT_ADD_NOTE.setText(null);
                hideKeyboard(INPUT_ADD_NOTE);
                showShowNotes();
                displayNotes();
            }
        });

        //CLOSE SAVE NOTE BUTTON
        findViewById(R.id.close_add_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                INPUT_ADD_NOTE.setText(null);
                hideKeyboard(INPUT_ADD_NOTE);
                showShowNotes();
                displayNotes();
            }
        });

        //ADD NEW NOTE BUTTON
        findViewById(R.id.but_new_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IS_UPDATE is cleared so that an edit opened earlier from the preview does not
                // turn this new note into an overwrite of NOTE_TO_UPDATE.
                if(!SELECTING){
                    IS_UPDATE=false;
                    showAddNote();
                    showKeyboard(INPUT_ADD_NOTE);
                }
            }
        });

        //S SEARCH NOTES
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!SELECTING) {
                    search();
                }
            }
        });

        //CONFIRM SEARCH NOTES WHEN PRESS ENTER
        findViewById(R.id.search_text).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter or the d-pad centre runs the search. Returning true
                // consumes that key so the field gets no newline; every other key returns false
                // and reaches the field as usual.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        (i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER)) {
                    if(!SELECTING) {
                        search();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        //DELETE SELECTED NOTES
        DELETE_SELECTED_NOTES=findViewById(R.id.delete_selected_notes);
        findViewById(R.id.delete_selected_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Normal notes go to trash. Private or already-trashed notes are deleted for good,
                // the same rule as the preview's delete button. The loop reads the selection, so
                // deleteSelectedNote must come after it. With an empty selection SELECTING is left
                // unchanged.
                for (Note note:container.getSelectedNotes()){
                    if(!note.getIsTrashed() && !note.getIsPrivate()){//moving to trash
                        SELECTING=false;
                        trashNote(note);
                    }else{//privateNotes and trashed notes
                        deleteNote(note);
                        SELECTING=false;
                    }
                }
                container.deleteSelectedNote();
                displayNotes();
            }
        });
    }

    /**
     * Opens a full-screen preview of one note with its text and both dates. For trashed notes the
     * edit button becomes a restore button, and delete either trashes or removes the note
     * depending on where it is.
     */
    public void expandNote(final Note note){
        final DrawerLayout layout=findViewById(R.id.main_layout);
        LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.preview_note_layout,null);
        // The last argument makes the popup focusable, so it takes key input and the back key
        // closes it.
        final PopupWindow showNoteP=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        showNoteP.setAnimationStyle(R.style.animation_popup);
        showNoteP.showAtLocation(layout, Gravity.CENTER_HORIZONTAL,0,0);

        ImageButton edit=view.findViewById(R.id.edit);
        if(note.getIsTrashed()){
            edit.setImageResource(R.drawable.ic_restore_page_black_24dp);
        }

        ((TextView) view.findViewById(R.id.show_notes_text)).setText(note.getText());
        ((TextView) view.findViewById(R.id.date_creation_show)).append(NoteParser.getStringDate(note,true));
        ((TextView) view.findViewById(R.id.date_modified_show)).append(NoteParser.getStringDate(note,false));

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoteP.dismiss();
            }
        });

        //edit png
        view.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!note.getIsTrashed()){
                    showNoteP.dismiss();
                    // Update mode is set before showAddNote(note) fills the input, so the next
                    // save rewrites this note instead of creating one.
                    NOTE_TO_UPDATE=note;
                    IS_UPDATE=true;
                    showAddNote(note);
                    showKeyboard(INPUT_ADD_NOTE);
                }else{
                    unTrashNote(note);
                    displayNotes();
                    showNoteP.dismiss();
                }
            }
        });

        //trash png
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Private and trashed notes have no trash step, so they are removed from the
                // database; only normal notes move to trash.
                if(note.getIsPrivate() || note.getIsTrashed()){//delete from database
                    deleteNote(note);
                }else{
                    trashNote(note);
                }
                showNoteP.dismiss();
                displayNotes();
            }
        });
    }
    //INSERT PASSWORD
    public void showInsertPassword(){
        // Full-screen PIN popup. Enter compares the typed text, untrimmed, with the stored
        // password. A match opens the private list and closes the popup; a mismatch clears the
        // field and leaves the popup open for another try.
        final DrawerLayout layout=findViewById(R.id.main_layout);
        LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.popup_insert_pin,null);
        final PopupWindow showNoteP=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        showNoteP.setAnimationStyle(R.style.animation_popup);
        showNoteP.showAtLocation(layout, Gravity.CENTER_HORIZONTAL,0,0);

        final EditText input_password=view.findViewById(R.id.input_password);
        showKeyboard(input_password);

        input_password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        (i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER)) {
                    //password validation
                    if(input_password.getText().toString().equals(getPassword())){
                        // LOCATION must change before displayNotes, which reads it to choose the
                        // private list.
                        LOCATION=Location.PRIVATE;
                        hideKeyboard(input_password);
                        showShowNotes();
                        displayNotes();
                        EMPTY_TRASH.setVisibility(View.GONE);
                        TITLE_LOCATION.setText("#Private");
                        showNoteP.dismiss();
                    }else{
                        input_password.setText(null);
                        showMessage("Wrong password");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        view.findViewById(R.id.close_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoteP.dismiss();
            }
        });

    }
    //CHANGE PASSWORD
    public void showChangePassword(){

        // With no stored password the old-password row is hidden and only a new one is asked for;
        // otherwise the old one must match first. Both fields get the same Enter handler, so
        // pressing Enter in either one submits the form.
        final DrawerLayout layout=findViewById(R.id.main_layout);
        LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.set_pass_popup,null);
        final PopupWindow showNoteP=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        showNoteP.setAnimationStyle(R.style.animation_popup);
        showNoteP.showAtLocation(layout, Gravity.CENTER_HORIZONTAL,0,0);
        final EditText oldPass=view.findViewById(R.id.old_pass_text);
        final EditText newPass=view.findViewById(R.id.new_pass_text);
        LinearLayout old_pass_hide=view.findViewById(R.id.old_pass_hide);

        // getPassword returns null until a password has ever been saved, and that null is what
        // marks the first-time setup.
        if(getPassword()==null){
            old_pass_hide.setVisibility(View.GONE);
            showKeyboard(newPass);
        }else{
            showKeyboard(oldPass);
        }
        //close button
        view.findViewById(R.id.pass_change_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoteP.dismiss();
            }
        });

        //old password input
        oldPass.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        (i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER)) {
                    if(getPassword()==null){
                        // For first-time setup the length is counted after trimming, so four
                        // spaces are rejected. The text stored is still the untrimmed input.
                        if(newPass.getText().toString().trim().length()>=4){
                            setPassword(newPass.getText().toString());
                            hideKeyboard(newPass);
                            hideKeyboard(oldPass);
                            showMessage("Password updated");
                            showNoteP.dismiss();
                        }else{
                            showMessage("Password must be at least 4 characters");
                            newPass.setText(null);
                        }
                    }else{
                        // The old password is trimmed before comparing, while the new password's
                        // length is counted untrimmed: "ab  " (four characters) passes here.
                        if(oldPass.getText().toString().trim().equals(getPassword())){
                            if(newPass.getText().toString().length()>=4){
                                setPassword(newPass.getText().toString());
                                hideKeyboard(newPass);
                                hideKeyboard(oldPass);
                                showMessage("Password updated");
                                showNoteP.dismiss();
                            }else{
                                showMessage("Password must be at least 4 characters");
                                newPass.setText(null);
                            }
                        }else{
                            showMessage("Old password doesn't match");
                            oldPass.setText(null);
                            newPass.setText(null);
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });

        //new password input
        newPass.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        (i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER)) {
                    if(getPassword()==null){
                        if(newPass.getText().toString().trim().length()>=4){
                            setPassword(newPass.getText().toString());
                            hideKeyboard(newPass);
                            hideKeyboard(oldPass);
                            showMessage("Password updated");
                            showNoteP.dismiss();
                        }else{
                            showMessage("Password must be at least 4 characters");
                            newPass.setText(null);
                        }
                    }else{
                        if(oldPass.getText().toString().trim().equals(getPassword())){
                            if(newPass.getText().toString().length()>=4){
                                setPassword(newPass.getText().toString());
                                hideKeyboard(newPass);
                                hideKeyboard(oldPass);
                                showMessage("Password updated");
                                showNoteP.dismiss();
                            }else{
                                showMessage("Password must be at least 4 characters");
                                newPass.setText(null);
                            }
                        }else{
                            showMessage("Old password doesn't match");
                            oldPass.setText(null);
                            newPass.setText(null);
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });

    }
    //DISPLAY SHOW NOTES
    public void showShowNotes(){
        // Brings back the list view with an animation. EMPTY_TRASH is not touched here, so it
        // keeps whatever visibility was last set.
        Animation in=AnimationUtils.loadAnimation(this,R.anim.popup_show);
        DELETE_SELECTED_NOTES.setVisibility(View.VISIBLE);
        ADD_NOTE_HIDE.setVisibility(View.GONE);
        SETTINGS_HIDE.setVisibility(View.GONE);
        SHOW_NOTES_HIDE.setVisibility(View.VISIBLE);
        SHOW_NOTES_HIDE.startAnimation(in);
    }
    //DISPLAY SETTINGS
    public void showSettings(){
        ADD_NOTE_HIDE.setVisibility(View.GONE);
        SHOW_NOTES_HIDE.setVisibility(View.GONE);
        SETTINGS_HIDE.setVisibility(View.VISIBLE);
    }
    //DISPLAY ADD NOTE VIEWS
    public void showAddNote(){
        // Blank add mode: hides list, settings and both action buttons, then animates the input
        // in. The field is not cleared here; the save and close handlers already cleared it.
        Animation in=AnimationUtils.loadAnimation(this,R.anim.popup_show);
        DELETE_SELECTED_NOTES.setVisibility(View.GONE);
        EMPTY_TRASH.setVisibility(View.GONE);
        SETTINGS_HIDE.setVisibility(View.GONE);
        TITLE_LOCATION.setText("#Add note");
        SHOW_NOTES_HIDE.setVisibility(View.GONE);
        ADD_NOTE_HIDE.setVisibility(View.VISIBLE);
        ADD_NOTE_HIDE.startAnimation(in);
    }
    //DISPLAY UPDATE NOTE VIEWS
    public void showAddNote(final Note note){
        // Edit mode: unlike showAddNote(), it keeps the delete button visible, leaves the title
        // alone and plays no animation. setSelection with the text length puts the cursor at the
        // end of the loaded text.
        DELETE_SELECTED_NOTES.setVisibility(View.VISIBLE);
        SETTINGS_HIDE.setVisibility(View.GONE);
        SHOW_NOTES_HIDE.setVisibility(View.GONE);
        ADD_NOTE_HIDE.setVisibility(View.VISIBLE);
        INPUT_ADD_NOTE.setText(note.getText());
        INPUT_ADD_NOTE.setSelection(INPUT_ADD_NOTE.getText().length());
    }
    //DISPLAY A SINGLE NOTE
    public void displayNote(final Note note){
        // Builds one card, a fixed-height text box that ends in an ellipsis with the creation date
        // below it, and appends it to SHOW_NOTES. Taps open the preview, or toggle selection while
        // SELECTING is on; a long press always toggles selection and so starts selection mode.
        LinearLayout text_date=new LinearLayout(getApplicationContext());
        text_date.setOrientation(LinearLayout.VERTICAL);

        final TextView tNote=new TextView(getApplicationContext());
        tNote.setText(note.getText());
        setColor(note.getColor(),tNote);
        tNote.setTextColor(getResources().getColor(R.color.text_color));
        tNote.setTextSize(16);
        tNote.setPadding(20,20,20,30);
        tNote.setGravity(Gravity.TOP);
        tNote.setHeight(500);
        tNote.setClickable(true);
        tNote.setFocusable(false);
        tNote.setTextIsSelectable(false);

        tNote.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.regular));
        tNote.setEllipsize(TextUtils.TruncateAt.END);

        tNote.setWidth(-1);

        tNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SELECTING is worked out again from the selection count after each toggle. With
                // one note selected, tapping it drops the count to 0 and ends selection mode, so
                // the next tap opens a preview.
                if(SELECTING){
                    if(container.isSelected(note)){
                        container.deselectNote(note);
                        // Deselecting puts back the note's colour background, which the selected
                        // background had replaced.
                        setColor(note.getColor(),tNote);
                    }else{
                        container.selectNote(note);
                        tNote.setBackgroundResource(R.drawable.note_selected);
                    }
                    if(container.getSELECTED_NOTES_INT()>0){
                        SELECTING=true;
                    }else{
                        SELECTING=false;
                    }
                }else{
                    expandNote(note);
                }
            }
        });

        // Returning true consumes the long press, so the click listener does not also fire for the
        // same touch.
        tNote.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(container.isSelected(note)){
                    container.deselectNote(note);
                    setColor(note.getColor(),tNote);
                }else{
                    container.selectNote(note);
                    tNote.setBackgroundResource(R.drawable.note_selected);
                }
                if(container.getSELECTED_NOTES_INT()>0){
                    SELECTING=true;
                }else {
                    SELECTING=false;
                }
                return true;
            }
        });

        final LinearLayout.LayoutParams elp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        elp.setMargins(20,5,20,5);
        TextView tDate=new TextView(getApplicationContext());

        //SHOWING DATE
        tDate.setText(NoteParser.getStringDate(note,true));
        tDate.setTextColor(Color.parseColor("#d12e7d32"));
        tDate.setTextSize(12);
        tDate.setTypeface(ResourcesCompat.getFont(getApplicationContext(),R.font.light));

        tDate.setLayoutParams(elp);

        text_date.addView(tNote);
        text_date.addView(tDate);
        SHOW_NOTES.addView(text_date);
    }
    /**
     * Maps a case-insensitive colour name to a background drawable, for example "#Green" to
     * note_green. An unknown name leaves the background as it was, which for a new card means
     * none. colorName must not be null, since equalsIgnoreCase is called on it.
     */
    public void setColor(String colorName,TextView tNote){
        if(colorName.equalsIgnoreCase("#white")){
            tNote.setBackgroundResource(R.drawable.note);
        }
        if(colorName.equalsIgnoreCase("#green")){
            tNote.setBackgroundResource(R.drawable.note_green);
        }
        if(colorName.equalsIgnoreCase("#yellow")){
            tNote.setBackgroundResource(R.drawable.note_yellow);
        }
        if(colorName.equalsIgnoreCase("#orange")){
            tNote.setBackgroundResource(R.drawable.note_orange);
        }
        if(colorName.equalsIgnoreCase("#blue")){
            tNote.setBackgroundResource(R.drawable.note_blue);
        }
        if(colorName.equalsIgnoreCase("#red")){
            tNote.setBackgroundResource(R.drawable.note_red);
        }
        if(colorName.equalsIgnoreCase("#pink")){
            tNote.setBackgroundResource(R.drawable.note_pink);
        }
    }
    /**
     * Clears the card container and redraws the list chosen by LOCATION, setting the title to
     * match. The last else runs only if LOCATION is null, since the enum has three values.
     */
    public void displayNotes(){
        SHOW_NOTES.removeAllViews();
        List<Note> list;
        if(LOCATION==Location.NOTES){
            list=container.getNOTES();
            TITLE_LOCATION.setText("#Notes");
        }else{
            if(LOCATION==Location.TRASH){
                list=container.getTRASHED_NOTES();
                TITLE_LOCATION.setText("#Trash");
            }else{
                if(LOCATION==Location.PRIVATE){
                    list=container.getPRIVATE_NOTES();
                    TITLE_LOCATION.setText("#Private");
                }else{
                    list=container.getNOTES();
                    TITLE_LOCATION.setText("#Notes");
                }
            }
        }

        int counter=0;
        // Walks from the end, so the list's last element is added first and ends up at the top.
        // For a list of 3 the order drawn is indexes 2, 1, 0.
        for(counter=list.size()-1;counter>=0;counter--) {
            displayNote(list.get(counter));
        }
    }
    /**
     * Draws search results in the same reversed order. An empty result shows a message over a
     * blank list, and the title is left as it was.
     */
    public void displayNotes(List<Note> list){
        SHOW_NOTES.removeAllViews();
        if(list.isEmpty()){
            showMessage("No notes found");
        }
        int c=0;
        for(c=list.size()-1;c>=0;c--){
            displayNote(list.get(c));
        }
    }

    /**
     * An empty query redraws the full list for the current location. Otherwise the flag pair sent
     * to container.search is (false,false) for notes, (false,true) for trash and (true,false) for
     * private.
     */
    public void search(){
        EditText search=findViewById(R.id.search_text);
        String text=search.getText().toString();
        hideKeyboard(search);
        if(text!=null){
            if(text.length()>0){
                if(LOCATION==Location.NOTES){
                    displayNotes(container.search(false,false,text));
                }else{
                    if(LOCATION==Location.TRASH){
                        displayNotes(container.search(false,true,text));
                    }else{
                        if(LOCATION==Location.PRIVATE){
                            displayNotes(container.search(true,false,text));
                        }else{
                            displayNotes(container.search(false,false,text));
                        }
                    }
                }
            }else{
                displayNotes();
            }
        }
    }

    /**
     * The id comes from container.generateId, not from the database. The same Note object goes to
     * the background insert and into the container, and the caller redraws after this returns.
     */
    public void saveNote(String text){
        final Note note=new Note(text,container.generateId());

        //Date of Creation and modification of the note
        Date date= Calendar.getInstance().getTime();
        // The constructor is used only for its effect on note, stamping it with this date; the new
        // NoteParser object is dropped.
        new NoteParser(note,date);

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {//saving in database
                dataBase.getNoteDao().insert(note);
            }
        });
        SHOW_NOTES.removeAllViews();
        container.insertNote(note);
    }
    /**
     * The three-argument NoteParser call applies the new text and modification date to the note in
     * place, before the same object is sent to the DAO update and to the container.
     */
    public void updateNote(final Note note,String new_text){
        //Date of modification of the note
        Date date= Calendar.getInstance().getTime();
        new NoteParser(note,date,new_text);

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {//saving in database
                dataBase.getNoteDao().update(note);
            }
        });
        container.updateNote(note);
        showMessage("Note updated");
    }

    /**
     * The database is updated by id, with true setting the trash flag, while the container moves
     * the object in memory.
     */
    public void trashNote(final Note note){
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                dataBase.getNoteDao().trashNote(true,note.getId());
            }
        });
        container.trashNote(note);
        showMessage("Note has been moved to trash");
    }
    /**
     * Same DAO call as trashNote with false. No message is shown; the preview's restore button
     * redraws right after.
     */
    public void unTrashNote(final Note note){
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                dataBase.getNoteDao().trashNote(false,note.getId());
            }
        });
        container.unTrashNote(note);
    }

    /**
     * Removes the row in the background and the note from the container at once, so the screen
     * never waits for the database.
     */
    public void deleteNote(final Note note){
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                dataBase.getNoteDao().delete(note);
            }
        });
        container.deleteNote(note);
        showMessage("Note has been deleted");
    }

    /**
     * Returns at once; the notes appear when the LoadDataBase thread posts its redraw.
     */
    public void loadDataBase(){
        new LoadDataBase().start();
    }
    //Password Methods
    public void setPassword(String password){
        // Stored as given under key "pass" in the "Password" preferences file. apply writes to
        // disk in the background, but getPassword sees the new value straight away.
        SharedPreferences preferences=getSharedPreferences("Password",MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("pass",password);
        editor.apply();
    }
    /**
     * Returns null until setPassword has been called; the vault entry and the change-password
     * popup both branch on that null.
     */
    public String getPassword(){
        SharedPreferences preferences=getSharedPreferences("Password",MODE_PRIVATE);
        return preferences.getString("pass",null);
    }

    public void showKeyboard(EditText editText){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the input method may decline, so the keyboard is not
        // guaranteed to appear.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
    public void hideKeyboard(EditText editText){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window that holds the given field, so a field inside a popup
        // hides the popup's keyboard.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Shows the interstitial only if one has finished loading, then always starts loading the next
     * one, so each call prepares for the one after it.
     */
    public void showAd(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    public void showMessage(String message){
        // Anchored to the drawer layout, so the message shows on the main screen even when a popup
        // opened it.
        Snackbar snackbar=Snackbar.make(findViewById(R.id.main_layout),message,Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id=menuItem.getItemId();
        if(id==R.id.home){
            if(!SELECTING){
                EMPTY_TRASH.setVisibility(View.GONE);
                LOCATION=Location.NOTES;
                TITLE_LOCATION.setText("#Notes");
                displayNotes();
                showShowNotes();
            }
        }else{
            if(id==R.id.vault){
                if(!SELECTING){
                    showAd();
                    // With no PIN stored, the setup popup opens instead of PIN entry; LOCATION
                    // changes only after a correct PIN has been typed later.
                    if(getPassword()==null){
                        showChangePassword();
                        showAd();
                    }else{
                        showInsertPassword();
                        showAd();
                    }
                }
            }else{
                if(id==R.id.change_pass){
                    if(!SELECTING){
                        showChangePassword();
                    }
                }else{
                    if(id==R.id.trash){
                        if(!SELECTING){
                            showAd();
                            LOCATION=Location.TRASH;
                            EMPTY_TRASH.setVisibility(View.VISIBLE);
                            TITLE_LOCATION.setText("#Trash");
                            displayNotes();
                            showShowNotes();
                        }
                    }
                }
            }
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Background loader started once from onCreate. It runs at maximum thread priority so the
     * first list shows up sooner.
     */
    public class LoadDataBase extends Thread{
        public LoadDataBase() {
            this.setPriority(MAX_PRIORITY);
        }

        @Override
        public void run() {
            // The DAO query runs on this thread, so the UI thread is never blocked. The redraw is
            // posted afterwards because views may only be changed on the UI thread.
            container.fillContainer(dataBase.getNoteDao().getAllNotes());
            // views may only be touched on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    displayNotes();
                }
            });
        }
    }
}
