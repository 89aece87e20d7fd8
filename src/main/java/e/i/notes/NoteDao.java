/*
 * Room data-access interface for the Note table; DataBase_Impl hands out its implementation.
 * Whole-entity insert, update and delete match rows by primary key, while the query methods change
 * chosen columns or read rows by id.
 */
package e.i.notes;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface NoteDao {

    /**
     * Uses Room's default ABORT strategy, so inserting an id already stored throws a constraint
     * error.
     */
    @Insert
    void insert(Note note);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Note note);

    /**
     * Creation time, isTrashed and the checkbox columns are left as they are.
     */
    @Query("UPDATE note SET tags = :tags, text = :text, color = :color, isPrivate = :isPrivate," +
            "hourModified = :hourModified, minuteModified = :minuteModified, dayModified = :dayModified," +
            " monthModified = :monthModified, yearModified = :yearModified WHERE id = :id")
    void updateNote(String tags, String text, String color, boolean isPrivate, int hourModified, int minuteModified,
                            int dayModified, int monthModified, int yearModified, int id);

    @Query ("UPDATE note SET isTrashed = :isTrashed WHERE id = :id")
    void trashNote(boolean isTrashed, int id);

    @Delete
    void delete(Note note);

    @Query("SELECT * FROM note")
    List<Note> getAllNotes();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * From note WHERE id = :id")
    Note getNoteById(int id);

    @Query("DELETE FROM note WHERE id = :id")
    void deleteNote(int id);

}
