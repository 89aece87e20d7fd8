/*
 * Unit tests of Container's sections. fillContainer sorts notes into NOTES, PRIVATE_NOTES and
 * TRASHED_NOTES by their private and trashed flags. The tests then check that insertNote,
 * updateNote, unTrashNote, deleteNote and search keep private notes out of the plain list and
 * search only the section asked for.
 */
package e.i.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ContainerTest {

    /**
     * Sets the flags directly without NoteParser, so tags in the text have no effect on which
     * section a note lands in.
     */
    private static Note note(int id, String text, boolean isPrivate, boolean trashed){
        Note note = new Note(text, id);
        note.setIsPrivate(isPrivate);
        note.setIsTrashed(trashed);
        return note;
    }

    @Test
    public void aPrivateNoteIsNeverListedInNotes() {
        Container container = new Container();
        Note plain = note(1, "plain", false, false);
        Note becomesPrivate = note(2, "later private", false, false);
        container.fillContainer(new ArrayList<>(Arrays.asList(plain, becomesPrivate,
                note(3, "private", true, false), note(4, "private trashed", true, true))));

        container.insertNote(note(5, "new private", true, false));
        // The update passes a fresh Note with the same id 2 and the private flag set, and the old
        // plain note must leave NOTES because of it.
        container.updateNote(note(2, "later private", true, false));

        assertEquals(Collections.singletonList(plain), container.getNOTES());
        // Four private notes: ids 3 and 4 from the fill, 5 inserted, and 2 updated. Note 4 is also
        // trashed, so a trashed private note is still counted in PRIVATE_NOTES.
        assertEquals(4, container.getPRIVATE_NOTES().size());
    }

    @Test
    public void aPrivateNoteLeavesTheTrashForTheVaultOrForGood() {
        Container container = new Container();
        Note restored = note(1, "restored", true, true);
        Note deleted = note(2, "deleted", true, true);
        container.fillContainer(new ArrayList<>(Arrays.asList(restored, deleted)));

        // Both notes start private and trashed. Untrashing puts this one back into PRIVATE_NOTES
        // but not NOTES, and deleting removes the other from every list asserted below.
        container.unTrashNote(restored);
        container.deleteNote(deleted);

        assertTrue(container.getNOTES().isEmpty());
        assertTrue(container.getTRASHED_NOTES().isEmpty());
        assertEquals(Collections.singletonList(restored), container.getPRIVATE_NOTES());
    }

    @Test
    public void eachSectionSearchesOnlyItself() {
        Container container = new Container();
        Note plain = note(1, "Apple pie", false, false);
        Note hidden = note(2, "apple secret", true, false);
        Note trashed = note(3, "old APPLE", false, true);
        container.fillContainer(new ArrayList<>(Arrays.asList(plain, hidden, trashed)));

        // Matching ignores case ("Apple", "apple" and "APPLE" all match). The first flag selects
        // the private section and the second the trash.
        assertEquals(Collections.singletonList(plain), container.search(false, false, "apple"));
        assertEquals(Collections.singletonList(hidden), container.search(true, false, "apple"));
        assertEquals(Collections.singletonList(trashed), container.search(false, true, "apple"));
    }
}
