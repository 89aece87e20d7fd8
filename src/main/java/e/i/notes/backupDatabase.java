package e.i.notes;

import java.util.ArrayList;
import java.util.List;

/* Turns a list of notes into a single tagged backup string and parses such a string back into notes. */

public class backupDatabase {

    private static String[] allNotes;

    /**
     * getBackup reads this back only if each note's toString writes fields as
     * <name_start>value<name_end> and ends with <note_end>.
     */
    public static String createBackup(List<Note> allNotes) {
        String backUp = "";
        for (Note note : allNotes) {
            backUp += note.toString();
        }

        return backUp;
    }
    public static List<Note> getBackup(String BackUp) {
        allNotes = parseAllNotes(BackUp);

        List<Note> notes = new ArrayList<>(10);
        for (String noteString : allNotes) {
            Note note = new Note();
            // A missing numeric field gives "", so Integer.parseInt throws NumberFormatException
            // and the whole restore fails.
            note.setId(Integer.parseInt(getField("id", noteString)));
            note.setText(getField("text", noteString));
            note.setColor(getField("color", noteString));
            note.setTags(getField("tags", noteString));
            note.setCheckBoxes(getField("checkBoxes", noteString));
            note.setHourCreation(Integer.parseInt(getField("hourCreation", noteString)));
            note.setMinuteCreation(Integer.parseInt(getField("minuteCreation", noteString)));
            note.setDayCreation(Integer.parseInt(getField("dayCreation", noteString)));
            note.setMonthCreation(Integer.parseInt(getField("monthCreation", noteString)));
            note.setYearCreation(Integer.parseInt(getField("yearCreation", noteString)));
            note.setHourModified(Integer.parseInt(getField("hourModified", noteString)));
            note.setMinuteModified(Integer.parseInt(getField("minuteModified", noteString)));
            note.setDayModified(Integer.parseInt(getField("dayModified", noteString)));
            note.setMonthModified(Integer.parseInt(getField("monthModified", noteString)));
            note.setYearModified(Integer.parseInt(getField("yearModified", noteString)));
            note.setIsPrivate(getBoolean(getField("isPrivate", noteString)));
            note.setIsTrashed(getBoolean(getField("isTrashed", noteString)));
            note.setIsCheckBox(getBoolean(getField("isCheckBox", noteString)));
            notes.add(note);
        }

        return notes;
    }
    private static String[] parseAllNotes(String allNotes) {
        // split drops trailing empty pieces, so a final <note_end> adds no empty note. An empty
        // backup would still split into one empty piece, so it gives no pieces at all.
        return allNotes.isEmpty() ? new String[0] : allNotes.split("<note_end>");
    }
    // Returns the text between <field_start> and <field_end>, or "" if the field is absent.
    private static String getField(String field, String note) {
        String fieldStart = "<" + field +"_start>";
        String fieldEnd = "<" + field + "_end>";
        // Cutting at the end marker first keeps only the text before it, so the start-marker split
        // leaves the value as the second piece.
        String[] value = note.split(fieldEnd);
        value = value[0].split(fieldStart);
        if (value.length > 1)
            return value[1];
        else
            return "";
    }
    private static boolean getBoolean(String field) {
        // Anything other than exactly "true", including "" for an absent field, reads as false.
        if (field.equals("true"))
            return true;
        else
            return false;
    }

}
