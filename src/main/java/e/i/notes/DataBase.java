/*
 * Holds the app's single Room database, built on first request over the file notes.db with Note as
 * its only entity. Callers reach the note table through getNoteDao on the instance that
 * getInstance returns.
 */
package e.i.notes;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's Room database. Room finds its implementation, DataBase_Impl, by name.
 */
@Database(entities = {Note.class}, version = 1)
public abstract class DataBase extends RoomDatabase {

    private static DataBase instance;

    public abstract NoteDao getNoteDao();

    // Synchronized so two threads asking at once cannot build two databases. Only the first
    // caller's Context is used; later calls get the same instance back and their Context is
    // ignored.
    public static synchronized DataBase getInstance(Context context){
        if(instance == null){
            instance = Room.databaseBuilder(context, DataBase.class, "notes.db").build();
        }
        return instance;
    }
}
