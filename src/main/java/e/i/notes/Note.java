/*
 * Room entity for the Note table: each field becomes a column and id is the primary key. Room
 * builds rows through the no-argument constructor and the setters, while the @Ignore constructors
 * are for code that creates notes directly. Creation and modification times are split into day,
 * month, year, hour and minute ints, all 0 until set. toString renders every field between named
 * start and end markers.
 */
package e.i.notes;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Random;

/**
 * With no explicit name the table is called Note, the name used in DataBase_Impl and NoteDao's
 * queries.
 */
@Entity
public class Note {

    //Tabella SqLite
    @PrimaryKey @NonNull private int id;

    /**
     * The empty-string defaults apply only to notes built in code; the TEXT columns allow NULL, so
     * a loaded note can carry null here.
     */
    private String text = "";

    private String tags = "";

    private String color = "";

    private boolean isPrivate = false;

    private int dayCreation = 0;

    private int monthCreation = 0;

    private int yearCreation = 0;

    private int hourCreation = 0;

    private int minuteCreation = 0;

    private int dayModified = 0;

    private int monthModified = 0;

    private int yearModified = 0;

    private int hourModified = 0;

    private int minuteModified = 0;

    private boolean isTrashed = false;

    boolean isCheckBox = false;

    String checkBoxes = "";

    public Note(){}

    /**
     * Every other field keeps its default, so the note is neither private nor trashed.
     */
    @Ignore
    public Note(String text, int id){
        this.id = id;
        this.text = text;
    }

    /**
     * Picks one of ten fixed sample texts at random; id keeps the int default 0, so two such notes
     * stored unchanged would share a primary key.
     */
    @Ignore
    public Note(boolean nullId){
        switch (new Random().nextInt(10)){
            case 0: text = "dio cane cazzo"; break;
            case 1: text = "dio porco troia la madonna"; break;
            case 2: text = "PORCA la madonna"; break;
            case 3: text = "finocchio san giuseppe"; break;
            case 4: text = "dio sbalzato #private"; break;
            case 5: text = "MADONNA cagna"; break;
            case 6: text = "san can porco"; break;
            case 7: text = "dio impestato #private"; break;
            case 8: text = "cazzo di CANE on dio"; break;
            case 9: text = "dio dio madonna cagna"; break;
            default: text = "PORCO DIO"; break;
        }
    }

    /**
     * Room calls this when reading a row.
     */
    public void setId(int id){
        this.id = id;
    }

    public void setText(String s){
        text = s;
    }

    public void setTags(String s){
        tags = s;
    }

    public void setColor(String s){
        color = s;
    }

    public void setIsPrivate(boolean b){ isPrivate = b; }

    public void setDayCreation(int day){ dayCreation = day; }

    public void setMonthCreation(int month){ monthCreation = month; }

    public void setYearCreation(int year){ yearCreation = year; }

    public void setHourCreation(int hour){ hourCreation = hour; }

    public void setMinuteCreation(int minute){ minuteCreation = minute; }

    public void setDayModified(int day){ dayModified = day; }

    public void setMonthModified(int month){ monthModified = month; }

    public void setYearModified(int year){ yearModified = year; }

    public void setHourModified(int hour){ hourModified = hour; }

    public void setMinuteModified(int minute){ minuteModified = minute; }

    public void setIsTrashed(boolean b){ isTrashed = b; }

    public void setIsCheckBox(boolean b){ isCheckBox = b; }

    public void setCheckBoxes(String s){ checkBoxes = s; }

    public int getId(){
        return id;
    }

    public String getText(){
        return text;
    }

    public String getColor(){
        return color;
    }

    public String getTags(){
        return tags;
    }

    public boolean getIsPrivate(){
        return isPrivate;
    }

    public int getDayCreation(){
        return dayCreation;
    }

    public int getMonthCreation(){
        return monthCreation;
    }

    public int getYearCreation(){
        return yearCreation;
    }

    public int getHourCreation(){
        return hourCreation;
    }

    public int getMinuteCreation(){
        return minuteCreation;
    }

    public int getDayModified(){
        return dayModified;
    }

    public int getMonthModified(){
        return monthModified;
    }

    public int getYearModified(){
        return yearModified;
    }

    public int getHourModified(){
        return hourModified;
    }

    public int getMinuteModified(){
        return minuteModified;
    }

    public boolean getIsTrashed(){ return isTrashed; }

    public boolean getIsCheckBox(){ return isCheckBox; }

    public String getCheckBoxes(){ return checkBoxes; }

    /**
     * Values are inserted as they are, with no escaping. Example: id 7, text "hi" gives a string
     * starting <note><id_start>7<id_end><text_start>hi<text_end>.
     */
    @Override
    public String toString(){
        return ("<note>" + "<id_start>" + id + "<id_end>" + "<text_start>" + text + "<text_end>" + "<tags_start>" + tags +
                "<tags_end>" + "<color_start>" + color + "<color_end>" + "<isPrivate_start>" + isPrivate + "<isPrivate_end>" + "<dayCreation_start>" + dayCreation +
                "<dayCreation_end>" + "<monthCreation_start>" + monthCreation + "<monthCreation_end>" + "<yearCreation_start>" + yearCreation + "<yearCreation_end>" +
                "<hourCreation_start>" + hourCreation + "<hourCreation_end>" + "<minuteCreation_start>" + minuteCreation + "<minuteCreation_end>" + "<dayModified_start>" + dayModified +
                "<dayModified_end>" + "<monthModified_start>" + monthModified + "<monthModified_end>" + "<yearModified_start>" + yearModified + "<yearModified_end>" +
                "<hourModified_start>" + hourModified + "<hourModified_end>" + "<minuteModified_start>" + minuteModified + "<minuteModified_end>" + "<isTrashed_start>" +
                isTrashed + "<isTrashed_end>" + "<isCheckBox_start>" + isCheckBox + "<isCheckBox_end>" + "<checkBoxes_start>" + checkBoxes + "<checkBoxes_end>" + "<note_end>");
    }
}
