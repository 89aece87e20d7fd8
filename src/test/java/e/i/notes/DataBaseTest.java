/*
 * Robolectric tests of NoteDao on the shared DataBase. Every call goes through AppDriver.db, so it
 * runs off the main thread as the app's calls do. Each test starts from an emptied table and
 * checks read-back after insert, rejection of a duplicate id, the argument order of updateNote,
 * the trash flag, both delete forms, and that a second database instance reads rows from the file.
 */
package e.i.notes;

import static e.i.notes.AppDriver.db;
import static e.i.notes.AppDriver.emptyDb;
import static e.i.notes.AppDriver.store;
import static org.junit.Assert.*;

import android.arch.persistence.room.Room;
import android.database.sqlite.SQLiteConstraintException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    @Before
    public void emptyDatabase() throws Exception {
        // The database instance is static and outlives a test, so rows left by earlier tests are
        // removed first.
        emptyDb();
    }

    @Test
    public void insertedNoteIsReadBackAndItsIdIsNotReused() throws Exception {
        Note note = store(5, "text #red #a #private", true);

        List<Note> all = db(NoteDao::getAllNotes);
        assertEquals(1, all.size());
        Note row = db(dao -> dao.getNoteById(5));
        assertEquals(note.toString(), all.get(0).toString());
        assertEquals(note.toString(), row.toString());
        try {
            // The insert throws inside the task; get wraps it as an ExecutionException whose cause
            // is SQLite's constraint error for the duplicate id.
            db(dao -> { dao.insert(new Note("other", 5)); return null; });
            fail("a second note with id 5 was stored");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof SQLiteConstraintException);
        }
        // The rejected insert leaves the first row's text unchanged.
        assertEquals("text #red #a #private", db(dao -> dao.getNoteById(5)).getText());
    }

    @Test
    public void updateNoteWritesTextTagsAndModifiedButKeepsCreation() throws Exception {
        store(5, "old", false);

        // Arguments are tags, text, colour and private flag, then the modification hour 13, minute
        // 14, day 15, month 6 and year 2027, and last the id 5. Month 6 reads back as June, so the
        // stored month is 1-based.
        db(dao -> { dao.updateNote("#b|", "new #b #private", "#white", true, 13, 14, 15, 6, 2027, 5); return null; });

        Note row = db(dao -> dao.getNoteById(5));
        assertEquals("new #b #private", row.getText());
        assertEquals("#b|", row.getTags());
        assertEquals("#white", row.getColor());
        assertTrue(row.getIsPrivate());
        assertEquals("15 June 2027   13:14", NoteParser.getStringDate(row, false));
        // The creation date is still the one store set, so updateNote changes only the
        // modification fields.
        assertEquals("05 March 2026   09:07", NoteParser.getStringDate(row, true));
    }

    @Test
    public void trashNoteSetsAndClearsTheFlag() throws Exception {
        store(5, "note", false);

        db(dao -> { dao.trashNote(true, 5); return null; });
        assertTrue(db(dao -> dao.getNoteById(5)).getIsTrashed());
        db(dao -> { dao.trashNote(false, 5); return null; });
        assertFalse(db(dao -> dao.getNoteById(5)).getIsTrashed());
    }

    @Test
    public void deleteAndDeleteNoteRemoveTheRow() throws Exception {
        Note first = store(5, "first", false);
        store(6, "second", false);

        // delete takes the Note object and deleteNote takes the id; both run in one task.
        db(dao -> { dao.delete(first); dao.deleteNote(6); return null; });

        assertNull(db(dao -> dao.getNoteById(5)));
        assertNull(db(dao -> dao.getNoteById(6)));
        assertTrue(db(NoteDao::getAllNotes).isEmpty());
    }

    @Test
    public void noteIsReadByTheDatabaseOpenedAgain() throws Exception {
        store(5, "kept", false);
        // The one instance keeps the file of the test that first opened it; a second instance reads that file afresh.
        String file = db(dao -> DataBase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().getPath());
        // A second database built on the same file path reads what the shared instance wrote.
        DataBase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DataBase.class, file).build();

        FutureTask<Note> read = new FutureTask<>(() -> reopened.getNoteDao().getNoteById(5));
        // Runs on a plain thread because Room rejects queries on the main thread unless told to
        // allow them.
        new Thread(read).start();

        assertEquals("kept", read.get(10, TimeUnit.SECONDS).getText());
        // Closing releases this second instance's connection; the shared instance stays open for
        // later tests.
        reopened.close();
    }
}
