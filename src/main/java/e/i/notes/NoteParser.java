/*
 * Fills a Note's derived fields from its text and a Date: hashtags set the private flag, the color
 * and the joined tag string, and the Date sets the day, month, year, hour and minute fields. The
 * two-argument constructor stamps both creation and modification time. The three-argument one
 * first replaces the text and stamps only modification, leaving the creation fields as they were.
 * The order is fixed: the text must be set before findTags, and parseDate must fill intDate and
 * time before either setter reads them. getStringDate turns the stored numeric fields back into
 * display text.
 */
package e.i.notes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoteParser {

    /**
     * Color tags are compared ignoring case; the note keeps the tag as it was typed.
     */
    private final String[] COLORS = {"#green", "#white", "#yellow", "#pink", "#red", "#orange", "#blue"};
    /**
     * Zero-based, so month number m maps to MONTHS[m - 1].
     */
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    private Note note;
    private Date date;

    private int[] intDate = null;
    private int[] time = null;

    public NoteParser(Note n, Date d) {
        note = n;
        date = d;
        findTags();
        parseDate();
        setNoteDateCreation();
        setNoteDateModified();
    }

    public NoteParser(Note n, Date d, String s) {
        note = n;
        date = d;
        n.setText(s);
        findTags();
        parseDate();
        setNoteDateModified();
    }

    private void findTags() {
        note.setIsPrivate(false);
        String joinedTags = "";
        // A tag is # followed by word characters. For "milk #Red #work #private", isPrivate
        // becomes true, color becomes "#Red" and tags becomes "#Red|#work|"; the first #private is
        // not added to the tags. The text must be non-null, since Pattern.matcher throws on null.
        Pattern p = Pattern.compile("(#\\w+)\\b");
        Matcher m = p.matcher(note.getText());
        List<String> tagsList = new ArrayList<>(5);
        boolean haveColor = false;
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase("#private") && !note.getIsPrivate()) {
                note.setIsPrivate(true);
            } else if (compareToArray(m.group(1), COLORS)) {
                // only the first color tag sets the note's color
                if (!haveColor) {
                    note.setColor(m.group(1).trim());
                    tagsList.add(m.group(1));
                    haveColor = true;
                }
            } else {
                tagsList.add(m.group(1));
            }
        }
        // Every tag is followed by "|", so the string ends with a separator, and it is empty when
        // there are no tags.
        for (String tag : tagsList) {
            joinedTags = joinedTags + tag.trim() + "|";
        }
        note.setTags(joinedTags);
        // With no color tag, the note falls back to white.
        if (!haveColor) {
            note.setColor("#white");
        }
    }

    private boolean compareToArray(String tag, String[] array) {
        for (String s : array) {
            if (s.equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    private void parseDate() {
        // Formatting with a fixed pattern and splitting on "-" gives year, month (1 to 12) and day
        // in that order, so a month of "05" is stored as 5. The formatter uses the default time
        // zone.
        String dateText = new SimpleDateFormat("yyyy-MM-dd").format(date);
        int i = 0;
        intDate = new int[3];
        for (String s : dateText.split("-")) {
            intDate[i++] = Integer.parseInt(s);
        }
        // HH is the 24-hour clock, so the hour ranges from 0 to 23.
        String timeText = new SimpleDateFormat("HH:mm").format(date);
        int j = 0;
        time = new int[2];
        for (String s : timeText.split(":")) {
            time[j++] = Integer.parseInt(s);
        }
    }

    private void setNoteDateCreation() {
        // intDate holds year at index 0, month at 1 and day at 2; time holds hour at 0 and minute
        // at 1.
        note.setDayCreation(intDate[2]);
        note.setMonthCreation(intDate[1]);
        note.setYearCreation(intDate[0]);
        note.setHourCreation(time[0]);
        note.setMinuteCreation(time[1]);
    }

    private void setNoteDateModified() {
        note.setDayModified(intDate[2]);
        note.setMonthModified(intDate[1]);
        note.setYearModified(intDate[0]);
        note.setHourModified(time[0]);
        note.setMinuteModified(time[1]);
    }


    /**
     * created selects the creation fields, otherwise the modified fields. Day, hour and minute are
     * padded to two digits, the month becomes its name, and the year is left as stored.
     */
    public static String getStringDate(Note n, boolean created) {
        int d, m, y, h, min;

        if (created) {
            d = n.getDayCreation();
            m = n.getMonthCreation();
            y = n.getYearCreation();
            h = n.getHourCreation();
            min = n.getMinuteCreation();
        } else {
            d = n.getDayModified();
            m = n.getMonthModified();
            y = n.getYearModified();
            h = n.getHourModified();
            min = n.getMinuteModified();
        }

        String minute;
        String hour;
        String day;

        // Pads a single digit with a zero, so minute 4 becomes "04" and minute 30 stays "30".
        if (String.valueOf(min).length() == 1) {
            minute = "0" + min;
        } else {
            minute = "" + min;
        }
        if (String.valueOf(h).length() == 1) {
            hour = "0" + h;
        } else {
            hour = "" + h;
        }
        if (String.valueOf(d).length() == 1) {
            day = "0" + d;
        } else {
            day = "" + d;
        }

        // Three spaces separate date and time. For example, day 5, month 3, hour 9 and minute 4
        // give "05 March <year>   09:04".
        return day + " " + getStringMonth(m) + " " + y + "   " + hour + ":" + minute;
    }

    private static String getStringMonth(int m) {
        String month;
        // Months 1 to 12 map to their names; any other value, such as 0 from an unset field, gives
        // two spaces.
        switch (m) {
            case 1:
                month = MONTHS[0];
                break;
            case 2:
                month = MONTHS[1];
                break;
            case 3:
                month = MONTHS[2];
                break;
            case 4:
                month = MONTHS[3];
                break;
            case 5:
                month = MONTHS[4];
                break;
            case 6:
                month = MONTHS[5];
                break;
            case 7:
                month = MONTHS[6];
                break;
            case 8:
                month = MONTHS[7];
                break;
            case 9:
                month = MONTHS[8];
                break;
            case 10:
                month = MONTHS[9];
                break;
            case 11:
                month = MONTHS[10];
                break;
            case 12:
                month = MONTHS[11];
                break;
            default:
                month = "  ";
                break;
        }
        return month;
    }
}
