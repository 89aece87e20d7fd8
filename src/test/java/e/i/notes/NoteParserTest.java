/*
 * Unit tests of NoteParser's tag handling and of getStringDate's formatting. Parsing fills the
 * colour, the tag list and the private flag from the text, and getStringDate renders either stored
 * date, padded, with the month name.
 */
package e.i.notes;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Date;

public class NoteParserTest {

    private static Note parse(String text){
        Note note = new Note(text, 1);
        new NoteParser(note, new Date());
        return note;
    }

    @Test
    public void onlyTheFirstColourTagCountsAndPrivateIsFoundInAnyCase() {
        // #blue is left out because only the first colour tag is kept. #PRIVATE and #private
        // become a single lowercase #private, and each tag is followed by "|".
        Note note = parse("#Red #blue #work #PRIVATE #private");

        assertEquals("#Red", note.getColor());
        assertEquals("#Red|#work|#private|", note.getTags());
        assertTrue(note.getIsPrivate());
    }

    @Test
    public void withoutTagsTheNoteIsWhiteAndNotPrivate() {
        // "# private" has a space after the hash, so it is no tag and the note is not private.
        Note note = parse("no tags here # private");

        assertEquals("#white", note.getColor());
        assertEquals("", note.getTags());
        assertFalse(note.getIsPrivate());
    }

    @Test
    public void dateIsPaddedAndAMonthOutOfRangeHasNoName() {
        Note note = new Note("", 1);
        note.setDayCreation(5);
        note.setMonthCreation(13);
        note.setYearCreation(2026);
        note.setHourCreation(9);
        note.setMinuteCreation(7);
        note.setMonthModified(12);

        // The day, hour and minute are padded to two digits, and month 13 gives an empty name. The
        // unset modification fields read 0 with the year unpadded, and month 12 gives December.
        assertEquals("05    2026   09:07", NoteParser.getStringDate(note, true));
        assertEquals("00 December 0   00:00", NoteParser.getStringDate(note, false));
    }
}
