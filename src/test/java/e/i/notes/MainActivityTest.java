/*
 * End-to-end Robolectric tests of MainActivity through AppDriver. Each test empties the table, may
 * store rows, starts the activity and waits for its first load. It then clicks, types and picks
 * drawer items, and checks the cards, the title, snackbar text and the rows read back through the
 * DAO. The tests cover adding, viewing, editing, trashing, the trash section, the
 * password-protected private section, search, multi-select delete, and saving after the activity
 * is paused and resumed.
 */
package e.i.notes;

import static e.i.notes.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void emptyDatabase() throws Exception {
        emptyDb();
    }

    @Test
    public void startShowsStoredNotes() throws Exception {
        // Stored before start, so the note can reach the screen only through the activity's
        // initial load.
        store(7, "stored note", false);

        MainActivity activity = start();

        assertEquals(Collections.singletonList("stored note"), cardTexts(activity));
        assertEquals("#Notes", title(activity));
    }

    @Test
    public void addNoteShowsAndStoresIt() throws Exception {
        MainActivity activity = start();

        addNote(activity, "buy milk #red");
        addNote(activity, "secret #Private");
        // An empty text is not saved, so three saves leave two rows.
        addNote(activity, "");

        TextView card = cards(activity).get(0);
        // Only the red note shows on home; the other is kept out by its private tag, which matches
        // even written as #Private.
        assertEquals(Collections.singletonList("buy milk #red"), cardTexts(activity));
        // The card background is the red drawable, picked from the #red tag.
        assertEquals(R.drawable.note_red, shadowOf(card.getBackground()).getCreatedFromResId());
        List<Note> rows = db(NoteDao::getAllNotes);
        assertEquals(2, rows.size());
        // The test does not rely on the row order of getAllNotes, so each note is picked by its
        // text.
        Note red = rows.get(0).getText().equals("buy milk #red") ? rows.get(0) : rows.get(1);
        Note secret = rows.get(0) == red ? rows.get(1) : rows.get(0);
        assertEquals("#red", red.getColor());
        assertFalse(red.getIsPrivate());
        assertTrue(secret.getIsPrivate());
    }

    @Test
    public void viewNoteShowsTextAndDates() throws Exception {
        store(1, "a note", false);
        MainActivity activity = start();

        click(cards(activity).get(0));

        assertEquals("a note", ((TextView) popup(R.id.show_notes_text)).getText().toString());
        // Both dates come from the fixed date store passes to NoteParser, and they are shown in
        // full with the day padded to two digits.
        assertEquals("Created: 05 March 2026   09:07", ((TextView) popup(R.id.date_creation_show)).getText().toString());
        assertEquals("Modified: 05 March 2026   09:07", ((TextView) popup(R.id.date_modified_show)).getText().toString());
    }

    @Test
    public void editNoteUpdatesCardAndRow() throws Exception {
        store(1, "old text #red #work", false);
        MainActivity activity = start();

        click(cards(activity).get(0));
        click(popup(R.id.edit));
        type(activity.findViewById(R.id.input_add_note), "new text #blue");
        click(activity.findViewById(R.id.but_save_note));

        // Saving after edit changes the existing row with id 1: the text, tags and colour are
        // re-parsed, and the creation date stays as stored.
        assertEquals("Note updated", message(activity));
        assertEquals(Collections.singletonList("new text #blue"), cardTexts(activity));
        Note row = db(dao -> dao.getNoteById(1));
        assertEquals("new text #blue", row.getText());
        assertEquals("#blue|", row.getTags());
        assertEquals("#blue", row.getColor());
        assertEquals("05 March 2026   09:07", NoteParser.getStringDate(row, true));
    }

    @Test
    public void editThenCloseLetsTheNextSaveAddANote() throws Exception {
        store(1, "first", false);
        MainActivity activity = start();

        click(cards(activity).get(0));
        click(popup(R.id.edit));
        // After closing the form mid-edit, the next save adds a new note; the asserts below check
        // for three rows and that note 1 still reads "first".
        click(activity.findViewById(R.id.close_add_note));
        addNote(activity, "second");
        // New notes go on top, so after adding "second", index 1 is note 1 again.
        click(cards(activity).get(1));
        click(popup(R.id.edit));
        // Leaving the edit through the drawer's home item must also let the next save add a note.
        drawer(activity, R.id.home);
        addNote(activity, "third");

        assertEquals(Arrays.asList("third", "second", "first"), cardTexts(activity));
        assertEquals(3, (int) db(dao -> dao.getAllNotes().size()));
        assertEquals("first", db(dao -> dao.getNoteById(1)).getText());
    }

    @Test
    public void trashNoteMovesItToTrash() throws Exception {
        store(1, "to trash", false);
        MainActivity activity = start();

        click(cards(activity).get(0));
        // On home, the popup's delete button moves the note to trash and keeps the row.
        click(popup(R.id.delete));

        assertEquals("Note has been moved to trash", message(activity));
        assertTrue(cards(activity).isEmpty());
        assertTrue(db(dao -> dao.getNoteById(1)).getIsTrashed());
    }

    @Test
    public void trashSectionRestoresDeletesAndEmpties() throws Exception {
        store(1, "restore me", true);
        store(2, "delete me", true);
        store(3, "empty me", true);
        store(4, "kept", false);
        MainActivity activity = start();

        drawer(activity, R.id.trash);
        assertEquals("#Trash", title(activity));
        // In trash the last stored note is shown first: ids 3, 2, 1 from the top.
        assertEquals(Arrays.asList("empty me", "delete me", "restore me"), cardTexts(activity));

        click(cards(activity).get(2));
        // In the trash popup the edit button restores the note, clearing its trashed flag.
        click(popup(R.id.edit));
        assertFalse(db(dao -> dao.getNoteById(1)).getIsTrashed());

        click(cards(activity).get(1));
        // In trash the delete button removes the row for good.
        click(popup(R.id.delete));
        assertNull(db(dao -> dao.getNoteById(2)));

        // Empty trash removes the remaining trashed row, note 3, and clears the list.
        click(activity.findViewById(R.id.empty_trash));
        assertTrue(cards(activity).isEmpty());
        assertNull(db(dao -> dao.getNoteById(3)));

        drawer(activity, R.id.home);
        // The restored note is shown on home again, above the untouched "kept".
        assertEquals(Arrays.asList("restore me", "kept"), cardTexts(activity));
    }

    @Test
    public void homeFromTrashShowsPlainNotes() throws Exception {
        store(1, "plain", false);
        store(2, "trashed", true);
        // The private tag in the text makes parsing mark the note private, so home leaves it out.
        store(3, "hidden #private", false);
        MainActivity activity = start();
        drawer(activity, R.id.trash);

        drawer(activity, R.id.home);

        assertEquals("#Notes", title(activity));
        assertEquals(Collections.singletonList("plain"), cardTexts(activity));
    }

    @Test
    public void vaultSetsPasswordThenAsksForPin() throws Exception {
        MainActivity activity = start();
        addNote(activity, "secret #private");
        addNote(activity, "public");

        drawer(activity, R.id.vault);
        // With no password set yet, the vault item opens the set-password form with the
        // old-password row hidden.
        assertEquals(View.GONE, popup(R.id.old_pass_hide).getVisibility());
        View newPass = popup(R.id.new_pass_text);
        type(newPass, "123");
        enter(newPass);
        // Three characters are rejected and no password is stored; four is the minimum accepted.
        assertEquals("Password must be at least 4 characters", message(activity));
        assertNull(activity.getPassword());
        type(newPass, "1234");
        enter(newPass);
        assertEquals("Password updated", message(activity));

        drawer(activity, R.id.vault);
        View pin = popup(R.id.input_password);
        type(pin, "9999");
        enter(pin);
        // A wrong pin keeps the section closed; the right one opens #Private showing only the
        // private note.
        assertEquals("Wrong password", message(activity));
        type(pin, "1234");
        enter(pin);
        assertEquals("#Private", title(activity));
        assertEquals(Collections.singletonList("secret #private"), cardTexts(activity));
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        MainActivity activity = start();
        // With no password set, change_pass sets the first one from the new field alone.
        drawer(activity, R.id.change_pass);
        type(popup(R.id.new_pass_text), "1234");
        enter(popup(R.id.new_pass_text));

        drawer(activity, R.id.change_pass);
        View oldPass = popup(R.id.old_pass_text);
        type(oldPass, "0000");
        type(popup(R.id.new_pass_text), "5678");
        // Enter on the old-password field submits both fields; a wrong old password leaves the
        // password unchanged.
        enter(oldPass);
        assertEquals("Old password doesn't match", message(activity));
        type(oldPass, "1234");
        type(popup(R.id.new_pass_text), "5678");
        enter(oldPass);
        assertEquals("Password updated", message(activity));

        // The vault now opens with the new pin.
        drawer(activity, R.id.vault);
        type(popup(R.id.input_password), "5678");
        enter(popup(R.id.input_password));
        assertEquals("#Private", title(activity));
    }

    @Test
    public void searchShowsMatchesInTheSection() throws Exception {
        store(1, "Shopping list", false);
        store(2, "call Bob (a+b)", false);
        store(3, "old shopping", true);
        MainActivity activity = start();
        View field = activity.findViewById(R.id.search_text);

        // Search ignores case and is started by the search button here and by Enter below.
        type(field, "SHOPPING");
        click(activity.findViewById(R.id.search));
        assertEquals(Collections.singletonList("Shopping list"), cardTexts(activity));
        // As a regular expression, (a+b) would not match this note, so finding it shows the query
        // is matched as plain text.
        type(field, "(a+b)");
        enter(field);
        assertEquals(Collections.singletonList("call Bob (a+b)"), cardTexts(activity));
        type(field, "");
        // An empty query shows every note of the current section: both home notes, and not the
        // trashed one.
        enter(field);
        assertEquals(2, cards(activity).size());
        type(field, "zzz");
        enter(field);
        // With no match, a snackbar appears and the list is cleared.
        assertEquals("No notes found", message(activity));
        assertTrue(cards(activity).isEmpty());

        drawer(activity, R.id.trash);
        // After switching to trash, search covers only trashed notes.
        type(field, "shopping");
        enter(field);
        assertEquals(Collections.singletonList("old shopping"), cardTexts(activity));
    }

    @Test
    public void deleteSelectedClearsTheSelection() throws Exception {
        store(1, "A", false);
        store(2, "B", false);
        store(3, "C", false);
        MainActivity activity = start();

        // Cards read C, B, A from the top, so indexes 2 and 1 select notes 1 and 2.
        cards(activity).get(2).performLongClick();
        cards(activity).get(1).performLongClick();
        click(activity.findViewById(R.id.delete_selected_notes));
        assertTrue(db(dao -> dao.getNoteById(1).getIsTrashed() && dao.getNoteById(2).getIsTrashed()));

        // Only C remains on home; selecting it alone and deleting moves all three to trash without
        // removing any row.
        cards(activity).get(0).performLongClick();
        click(activity.findViewById(R.id.delete_selected_notes));

        drawer(activity, R.id.trash);
        assertEquals(Arrays.asList("C", "B", "A"), cardTexts(activity));
        assertEquals(3, (int) db(dao -> dao.getAllNotes().size()));
    }

    @Test
    public void notesAddedAfterLeavingAndReturningAreStored() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        addNote(activity, "before");

        // Pauses, stops and resumes the same activity; a note added afterwards must still be
        // stored, giving two rows.
        controller.pause().stop().restart().start().resume();
        addNote(activity, "after");

        assertEquals(2, (int) db(dao -> dao.getAllNotes().size()));
    }
}
