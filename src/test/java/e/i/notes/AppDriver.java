/*
 * Test helpers that start MainActivity under Robolectric, act on its views, and read the Room
 * database through the same shared instance the app uses. Database calls go through db, which
 * queues them behind the app's own background work and waits for the result. Each UI helper
 * (click, enter, drawer) runs the main looper after acting, so posted view changes are finished
 * before a test reads them. launch polls until the first load has filled the title, and message
 * walks the view tree to find snackbar text.
 */
package e.i.notes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Drives MainActivity under Robolectric and reads the database as the app does, off the main thread. */
final class AppDriver {

    private AppDriver(){}

    /** Runs on AsyncTask's serial executor, so every DAO call the app queued before has finished. */
    static <T> T db(Function<NoteDao, T> call) throws Exception {
        // The DAO call runs inside the task, so any exception it throws comes back from get
        // wrapped in an ExecutionException; tests check that wrapper for constraint failures.
        FutureTask<T> task = new FutureTask<>(() -> call.apply(DataBase.getInstance(RuntimeEnvironment.getApplication()).getNoteDao()));
        AsyncTask.execute(task);
        // Waits at most ten seconds; a slower call throws TimeoutException and fails the test.
        return task.get(10, TimeUnit.SECONDS);
    }

    static void emptyDb() throws Exception {
        // Reads every row and deletes each one inside a single task, so a test starts from an
        // empty table even though the static database instance is shared across tests.
        db(dao -> { for (Note n : dao.getAllNotes()) dao.delete(n); return null; });
    }

    /** Stores a note parsed as the app parses it, created on 5 March 2026 at 09:07. */
    static Note store(int id, String text, boolean trashed) throws Exception {
        Note note = new Note(text, id);
        // The parser object is built only for its effect on note: it fills tags, colour, the
        // private flag and both dates from the text and the fixed date, and the object itself is
        // dropped.
        new NoteParser(note, new GregorianCalendar(2026, Calendar.MARCH, 5, 9, 7).getTime());
        // The trashed flag does not come from the text, so it is set here, before the row is
        // written.
        note.setIsTrashed(trashed);
        db(dao -> { dao.insert(note); return null; });
        return note;
    }

    /**
     * Polls up to 1000 times, each round running queued main-looper work and then sleeping 10 ms.
     * That gives background results about ten seconds to post back before the test fails.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Starts MainActivity and waits until LoadDataBase has shown the stored notes. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The title stays empty until the load has posted its result to the main thread, so a
        // non-empty title shows the notes are on screen.
        idleUntil(() -> controller.get().TITLE_LOCATION.getText().length() > 0);
        return controller;
    }

    static MainActivity start() throws InterruptedException {
        return launch().get();
    }

    static View popup(int id){
        // Looks inside the popup Robolectric opened most recently, so it must be called after the
        // click that opens the popup and before another popup replaces it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static void click(View view){
        view.performClick();
        // Running the main looper after the click lets the work the click posted finish before the
        // test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text; nothing reacts until a later click or enter.
     */
    static void type(View field, String text){
        ((EditText) field).setText(text);
    }

    static void enter(View field){
        // Sends only the Enter key-down event; the idle that follows runs whatever the field's
        // listener posts.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void addNote(MainActivity activity, String text){
        // Opens the add form, fills it and saves, as a user would. It does not wait for the
        // database write; a later db call queues behind that write.
        click(activity.findViewById(R.id.but_new_note));
        type(activity.findViewById(R.id.input_add_note), text);
        click(activity.findViewById(R.id.but_save_note));
    }

    static void drawer(MainActivity activity, int item){
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the activity's listener directly with the menu item rather than opening and
        // tapping the drawer.
        activity.onNavigationItemSelected(nav.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(MainActivity activity){
        return ((TextView) activity.findViewById(R.id.title_location)).getText().toString();
    }

    /** The note cards in show_notes, top to bottom. */
    static List<TextView> cards(MainActivity activity){
        LinearLayout notes = activity.findViewById(R.id.show_notes);
        List<TextView> cards = new ArrayList<>();
        for (int i = 0; i < notes.getChildCount(); i++) {
            // Each card is taken as the first child of a LinearLayout row inside show_notes; a row
            // of any other layout would throw ClassCastException here.
            cards.add((TextView) ((LinearLayout) notes.getChildAt(i)).getChildAt(0));
        }
        return cards;
    }

    static List<String> cardTexts(MainActivity activity){
        List<String> texts = new ArrayList<>();
        for (TextView card : cards(activity)) texts.add(card.getText().toString());
        return texts;
    }

    /** Lets the Snackbar animations run and gives the text of the one on screen. */
    static String message(MainActivity activity){
        // Advances the looper clock by 1000 ms rather than only idling, so timed work has also run
        // by the time the view tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<TextView> shown = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), shown);
        // If several snackbars are found, the last one in the depth-first walk is taken as the one
        // on screen; null means none was found.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> shown){
        // Depth-first walk from the decor view that collects every view with the support library's
        // snackbar_text id.
        if (view.getId() == android.support.design.R.id.snackbar_text) shown.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
