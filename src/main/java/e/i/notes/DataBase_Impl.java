/*
 * Concrete Room database for the single Note table at schema version 1. createOpenHelper builds a
 * RoomOpenHelper delegate that creates the Note table and Room's master table, drops Note on
 * request, forwards create and open events to registered callbacks, and, when validating a
 * migration, compares the on-disk Note table with the expected columns and throws on any
 * difference. The invalidation tracker watches Note, clearAllTables deletes every row off the main
 * thread, and getNoteDao lazily builds one shared NoteDao_Impl.
 */
package e.i.notes;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class DataBase_Impl extends DataBase {
  /**
   * volatile so the unlocked read in getNoteDao sees a fully built object published by another
   * thread.
   */
  private volatile NoteDao _noteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version that the stored database is checked against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror Note's fields: booleans become INTEGER NOT NULL, Strings nullable TEXT,
        // and id is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER NOT NULL, `text` TEXT, `tags` TEXT, `color` TEXT, `isPrivate` INTEGER NOT NULL, `dayCreation` INTEGER NOT NULL, `monthCreation` INTEGER NOT NULL, `yearCreation` INTEGER NOT NULL, `hourCreation` INTEGER NOT NULL, `minuteCreation` INTEGER NOT NULL, `dayModified` INTEGER NOT NULL, `monthModified` INTEGER NOT NULL, `yearModified` INTEGER NOT NULL, `hourModified` INTEGER NOT NULL, `minuteModified` INTEGER NOT NULL, `isTrashed` INTEGER NOT NULL, `isCheckBox` INTEGER NOT NULL, `checkBoxes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same literal is passed to RoomOpenHelper below as the identity hash, which Room
        // compares with this stored row when opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5ca515f4e17af6800d4522df13120ceb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Note`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker and callbacks run, so they can use the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull and primary-key position; only id has position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(18);
        _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNote.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsNote.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsNote.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsNote.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0));
        _columnsNote.put("dayCreation", new TableInfo.Column("dayCreation", "INTEGER", true, 0));
        _columnsNote.put("monthCreation", new TableInfo.Column("monthCreation", "INTEGER", true, 0));
        _columnsNote.put("yearCreation", new TableInfo.Column("yearCreation", "INTEGER", true, 0));
        _columnsNote.put("hourCreation", new TableInfo.Column("hourCreation", "INTEGER", true, 0));
        _columnsNote.put("minuteCreation", new TableInfo.Column("minuteCreation", "INTEGER", true, 0));
        _columnsNote.put("dayModified", new TableInfo.Column("dayModified", "INTEGER", true, 0));
        _columnsNote.put("monthModified", new TableInfo.Column("monthModified", "INTEGER", true, 0));
        _columnsNote.put("yearModified", new TableInfo.Column("yearModified", "INTEGER", true, 0));
        _columnsNote.put("hourModified", new TableInfo.Column("hourModified", "INTEGER", true, 0));
        _columnsNote.put("minuteModified", new TableInfo.Column("minuteModified", "INTEGER", true, 0));
        _columnsNote.put("isTrashed", new TableInfo.Column("isTrashed", "INTEGER", true, 0));
        _columnsNote.put("isCheckBox", new TableInfo.Column("isCheckBox", "INTEGER", true, 0));
        _columnsNote.put("checkBoxes", new TableInfo.Column("checkBoxes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "Note");
        // Any mismatch in type, nullability, key, foreign key or index aborts opening and reports
        // both table descriptions.
        if (! _infoNote.equals(_existingNote)) {
          throw new IllegalStateException("Migration didn't properly handle Note(e.i.notes.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
      }
    }, "5ca515f4e17af6800d4522df13120ceb", "d3eeeaadba1243262c3a8b7471b1b852");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration chooses the actual SQLite helper implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Note is the only table observers can be notified about.
    return new InvalidationTracker(this, "Note");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Note`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if the delete failed, and the write-ahead log is then
      // checkpointed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so space is reclaimed only when no outer
      // transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao getNoteDao() {
    // Double-checked locking: only the first callers take the lock, and the second null check
    // stops two threads from each creating a DAO.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}
