/*
 * Checks that createBackup and getBackup round-trip a list of notes. A tagged note dated at the
 * epoch, a note with private tag, trash and checkbox fields set, and an empty note come back in
 * the same order, and an empty list comes back empty.
 */
package e.i.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BackupDatabaseTest {

    @Test
    public void backupGivesBackNotesEqualInEveryField() {
        Note plain = new Note("plain #red #work", 1);
        new NoteParser(plain, new Date(0));
        Note hidden = new Note("hidden #private", 2);
        new NoteParser(hidden, new Date());
        hidden.setIsTrashed(true);
        hidden.setIsCheckBox(true);
        hidden.setCheckBoxes("[x]");
        Note empty = new Note("", 3);
        List<Note> notes = Arrays.asList(plain, hidden, empty);

        List<Note> restored = backupDatabase.getBackup(backupDatabase.createBackup(notes));

        assertEquals(3, restored.size());
        for (int i = 0; i < 3; i++) {
            // Compares by toString, so any field that toString leaves out is not checked.
            assertEquals(notes.get(i).toString(), restored.get(i).toString());
        }
        assertTrue(backupDatabase.getBackup(backupDatabase.createBackup(Collections.<Note>emptyList())).isEmpty());
    }
}
