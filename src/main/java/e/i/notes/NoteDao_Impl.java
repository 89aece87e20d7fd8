/*
 * Stores, updates, deletes and reads Note rows through a RoomDatabase, mapping each Note field to
 * one column of the Note table. The constructor builds three entity adapters (insert, delete by
 * id, whole-row update by id) and three shared statements (partial update, trash flag, delete by
 * id). Each write method runs one of them between beginTransaction, setTransactionSuccessful and
 * endTransaction, so the change commits only if no exception escapes first. The two read methods
 * run a SELECT, look up every column index by name once, and copy each row into a new Note.
 * Booleans are stored as 1 or 0, and null strings are bound as SQL NULL.
 */
package e.i.notes;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class NoteDao_Impl implements NoteDao {
  /**
   * Database that every adapter and statement below is tied to; it also supplies the transactions
   * and runs the read queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds a whole Note into the INSERT statement; insert reuses it on every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNote;

  /**
   * Matches rows on id alone, so the other fields of the Note passed to delete are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote;

  /**
   * Rewrites all 18 columns of the row whose id matches the Note passed to update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote;

  /**
   * Shared statements are acquired before use and must be released afterwards so the compiled
   * statement can be handed out again; each method below does both.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNote;

  private final SharedSQLiteStatement __preparedStmtOfTrashNote;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNote;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose id already exists fail with a constraint error instead of
        // replacing the row. The column order here fixes the placeholder numbers 1 to 18 bound
        // below.
        return "INSERT OR ABORT INTO `Note`(`id`,`text`,`tags`,`color`,`isPrivate`,`dayCreation`,`monthCreation`,`yearCreation`,`hourCreation`,`minuteCreation`,`dayModified`,`monthModified`,`yearModified`,`hourModified`,`minuteModified`,`isTrashed`,`isCheckBox`,`checkBoxes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // Placeholder numbers follow the column list above: id is 1, text 2, tags 3, color 4,
        // isPrivate 5, and so on up to checkBoxes at 18.
        stmt.bindLong(1, value.getId());
        // A null string goes through bindNull rather than bindString, so the column holds SQL NULL
        // and reads back as null.
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getTags() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTags());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any nonzero value back into true.
        _tmp = value.getIsPrivate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDayCreation());
        stmt.bindLong(7, value.getMonthCreation());
        stmt.bindLong(8, value.getYearCreation());
        stmt.bindLong(9, value.getHourCreation());
        stmt.bindLong(10, value.getMinuteCreation());
        stmt.bindLong(11, value.getDayModified());
        stmt.bindLong(12, value.getMonthModified());
        stmt.bindLong(13, value.getYearModified());
        stmt.bindLong(14, value.getHourModified());
        stmt.bindLong(15, value.getMinuteModified());
        final int _tmp_1;
        _tmp_1 = value.getIsTrashed() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsCheckBox() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getCheckBoxes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCheckBoxes());
        }
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so a Note with just its id set is enough to delete its
        // row.
        return "DELETE FROM `Note` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the Note, and the WHERE clause takes the same id
        // again, so the matching row is rewritten in place. OR REPLACE means a uniqueness conflict
        // replaces the conflicting row instead of aborting.
        return "UPDATE OR REPLACE `Note` SET `id` = ?,`text` = ?,`tags` = ?,`color` = ?,`isPrivate` = ?,`dayCreation` = ?,`monthCreation` = ?,`yearCreation` = ?,`hourCreation` = ?,`minuteCreation` = ?,`dayModified` = ?,`monthModified` = ?,`yearModified` = ?,`hourModified` = ?,`minuteModified` = ?,`isTrashed` = ?,`isCheckBox` = ?,`checkBoxes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getTags() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTags());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        final int _tmp;
        _tmp = value.getIsPrivate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDayCreation());
        stmt.bindLong(7, value.getMonthCreation());
        stmt.bindLong(8, value.getYearCreation());
        stmt.bindLong(9, value.getHourCreation());
        stmt.bindLong(10, value.getMinuteCreation());
        stmt.bindLong(11, value.getDayModified());
        stmt.bindLong(12, value.getMonthModified());
        stmt.bindLong(13, value.getYearModified());
        stmt.bindLong(14, value.getHourModified());
        stmt.bindLong(15, value.getMinuteModified());
        final int _tmp_1;
        _tmp_1 = value.getIsTrashed() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsCheckBox() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getCheckBoxes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCheckBoxes());
        }
        // The 19th placeholder is the WHERE id. It is the same value as placeholder 1, so the row
        // keeps its id.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfUpdateNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only tags, text, color, isPrivate and the five modified-time columns change; creation
        // time, isTrashed, isCheckBox and checkBoxes keep their stored values. The placeholder
        // order here fixes the _argIndex values in updateNote.
        final String _query = "UPDATE note SET tags = ?, text = ?, color = ?, isPrivate = ?,hourModified = ?, minuteModified = ?, dayModified = ?, monthModified = ?, yearModified = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTrashNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the isTrashed flag; the row stays in the table.
        final String _query = "UPDATE note SET isTrashed = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a row by id alone, without needing a Note object as delete does.
        final String _query = "DELETE FROM note WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Note note) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNote.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Note note) {
    __db.beginTransaction();
    try {
      // Binds the note's id and runs the DELETE. An id with no row is not an error; nothing is
      // removed.
      __deletionAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Note note) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete. An id with no matching row changes nothing and raises
      // no error.
      __updateAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNote(String tags, String text, String color, boolean isPrivate, int hourModified,
      int minuteModified, int dayModified, int monthModified, int yearModified, int id) {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it is handed back even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNote.acquire();
    __db.beginTransaction();
    try {
      // Indices follow the placeholders in the query: tags 1, text 2, color 3, isPrivate 4, hour
      // 5, minute 6, day 7, month 8, year 9, id 10. The time order here (hour, minute, day)
      // differs from the column order used by the insert.
      int _argIndex = 1;
      if (tags == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tags);
      }
      _argIndex = 2;
      if (text == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, text);
      }
      _argIndex = 3;
      if (color == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, color);
      }
      _argIndex = 4;
      final int _tmp;
      _tmp = isPrivate ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, hourModified);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, minuteModified);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, dayModified);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, monthModified);
      _argIndex = 9;
      _stmt.bindLong(_argIndex, yearModified);
      _argIndex = 10;
      _stmt.bindLong(_argIndex, id);
      // The count of changed rows is discarded, so an id that matches nothing passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNote.release(_stmt);
    }
  }

  @Override
  public void trashNote(boolean isTrashed, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrashNote.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isTrashed ? 1 : 0;
      // true is stored as 1 and false as 0, matching the insert adapter.
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTrashNote.release(_stmt);
    }
  }

  @Override
  public void deleteNote(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNote.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The id is the only argument; the shared statement is released in finally as in the other
      // methods.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNote.release(_stmt);
    }
  }

  @Override
  public List<Note> getAllNotes() {
    final String _sql = "SELECT * FROM note";
    // Zero bind arguments, since the query has no placeholders; the query is released in finally
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved by name once, before the row loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfIsPrivate = _cursor.getColumnIndexOrThrow("isPrivate");
      final int _cursorIndexOfDayCreation = _cursor.getColumnIndexOrThrow("dayCreation");
      final int _cursorIndexOfMonthCreation = _cursor.getColumnIndexOrThrow("monthCreation");
      final int _cursorIndexOfYearCreation = _cursor.getColumnIndexOrThrow("yearCreation");
      final int _cursorIndexOfHourCreation = _cursor.getColumnIndexOrThrow("hourCreation");
      final int _cursorIndexOfMinuteCreation = _cursor.getColumnIndexOrThrow("minuteCreation");
      final int _cursorIndexOfDayModified = _cursor.getColumnIndexOrThrow("dayModified");
      final int _cursorIndexOfMonthModified = _cursor.getColumnIndexOrThrow("monthModified");
      final int _cursorIndexOfYearModified = _cursor.getColumnIndexOrThrow("yearModified");
      final int _cursorIndexOfHourModified = _cursor.getColumnIndexOrThrow("hourModified");
      final int _cursorIndexOfMinuteModified = _cursor.getColumnIndexOrThrow("minuteModified");
      final int _cursorIndexOfIsTrashed = _cursor.getColumnIndexOrThrow("isTrashed");
      final int _cursorIndexOfIsCheckBox = _cursor.getColumnIndexOrThrow("isCheckBox");
      final int _cursorIndexOfCheckBoxes = _cursor.getColumnIndexOrThrow("checkBoxes");
      // Presized to the row count. An empty table yields an empty list, not null.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final boolean _tmpIsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        // Any nonzero stored value counts as true; for example, both 1 and 2 read as private.
        _tmpIsPrivate = _tmp != 0;
        _item.setIsPrivate(_tmpIsPrivate);
        final int _tmpDayCreation;
        _tmpDayCreation = _cursor.getInt(_cursorIndexOfDayCreation);
        _item.setDayCreation(_tmpDayCreation);
        final int _tmpMonthCreation;
        _tmpMonthCreation = _cursor.getInt(_cursorIndexOfMonthCreation);
        _item.setMonthCreation(_tmpMonthCreation);
        final int _tmpYearCreation;
        _tmpYearCreation = _cursor.getInt(_cursorIndexOfYearCreation);
        _item.setYearCreation(_tmpYearCreation);
        final int _tmpHourCreation;
        _tmpHourCreation = _cursor.getInt(_cursorIndexOfHourCreation);
        _item.setHourCreation(_tmpHourCreation);
        final int _tmpMinuteCreation;
        _tmpMinuteCreation = _cursor.getInt(_cursorIndexOfMinuteCreation);
        _item.setMinuteCreation(_tmpMinuteCreation);
        final int _tmpDayModified;
        _tmpDayModified = _cursor.getInt(_cursorIndexOfDayModified);
        _item.setDayModified(_tmpDayModified);
        final int _tmpMonthModified;
        _tmpMonthModified = _cursor.getInt(_cursorIndexOfMonthModified);
        _item.setMonthModified(_tmpMonthModified);
        final int _tmpYearModified;
        _tmpYearModified = _cursor.getInt(_cursorIndexOfYearModified);
        _item.setYearModified(_tmpYearModified);
        final int _tmpHourModified;
        _tmpHourModified = _cursor.getInt(_cursorIndexOfHourModified);
        _item.setHourModified(_tmpHourModified);
        final int _tmpMinuteModified;
        _tmpMinuteModified = _cursor.getInt(_cursorIndexOfMinuteModified);
        _item.setMinuteModified(_tmpMinuteModified);
        final boolean _tmpIsTrashed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrashed);
        _tmpIsTrashed = _tmp_1 != 0;
        _item.setIsTrashed(_tmpIsTrashed);
        final boolean _tmpIsCheckBox;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckBox);
        _tmpIsCheckBox = _tmp_2 != 0;
        _item.setIsCheckBox(_tmpIsCheckBox);
        final String _tmpCheckBoxes;
        _tmpCheckBoxes = _cursor.getString(_cursorIndexOfCheckBoxes);
        _item.setCheckBoxes(_tmpCheckBoxes);
        _result.add(_item);
      }
      // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Note getNoteById(int id) {
    final String _sql = "SELECT * From note WHERE id = ?";
    // One bind argument, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfIsPrivate = _cursor.getColumnIndexOrThrow("isPrivate");
      final int _cursorIndexOfDayCreation = _cursor.getColumnIndexOrThrow("dayCreation");
      final int _cursorIndexOfMonthCreation = _cursor.getColumnIndexOrThrow("monthCreation");
      final int _cursorIndexOfYearCreation = _cursor.getColumnIndexOrThrow("yearCreation");
      final int _cursorIndexOfHourCreation = _cursor.getColumnIndexOrThrow("hourCreation");
      final int _cursorIndexOfMinuteCreation = _cursor.getColumnIndexOrThrow("minuteCreation");
      final int _cursorIndexOfDayModified = _cursor.getColumnIndexOrThrow("dayModified");
      final int _cursorIndexOfMonthModified = _cursor.getColumnIndexOrThrow("monthModified");
      final int _cursorIndexOfYearModified = _cursor.getColumnIndexOrThrow("yearModified");
      final int _cursorIndexOfHourModified = _cursor.getColumnIndexOrThrow("hourModified");
      final int _cursorIndexOfMinuteModified = _cursor.getColumnIndexOrThrow("minuteModified");
      final int _cursorIndexOfIsTrashed = _cursor.getColumnIndexOrThrow("isTrashed");
      final int _cursorIndexOfIsCheckBox = _cursor.getColumnIndexOrThrow("isCheckBox");
      final int _cursorIndexOfCheckBoxes = _cursor.getColumnIndexOrThrow("checkBoxes");
      final Note _result;
      // moveToFirst is false when no row has this id. Only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new Note();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final boolean _tmpIsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp != 0;
        _result.setIsPrivate(_tmpIsPrivate);
        final int _tmpDayCreation;
        _tmpDayCreation = _cursor.getInt(_cursorIndexOfDayCreation);
        _result.setDayCreation(_tmpDayCreation);
        final int _tmpMonthCreation;
        _tmpMonthCreation = _cursor.getInt(_cursorIndexOfMonthCreation);
        _result.setMonthCreation(_tmpMonthCreation);
        final int _tmpYearCreation;
        _tmpYearCreation = _cursor.getInt(_cursorIndexOfYearCreation);
        _result.setYearCreation(_tmpYearCreation);
        final int _tmpHourCreation;
        _tmpHourCreation = _cursor.getInt(_cursorIndexOfHourCreation);
        _result.setHourCreation(_tmpHourCreation);
        final int _tmpMinuteCreation;
        _tmpMinuteCreation = _cursor.getInt(_cursorIndexOfMinuteCreation);
        _result.setMinuteCreation(_tmpMinuteCreation);
        final int _tmpDayModified;
        _tmpDayModified = _cursor.getInt(_cursorIndexOfDayModified);
        _result.setDayModified(_tmpDayModified);
        final int _tmpMonthModified;
        _tmpMonthModified = _cursor.getInt(_cursorIndexOfMonthModified);
        _result.setMonthModified(_tmpMonthModified);
        final int _tmpYearModified;
        _tmpYearModified = _cursor.getInt(_cursorIndexOfYearModified);
        _result.setYearModified(_tmpYearModified);
        final int _tmpHourModified;
        _tmpHourModified = _cursor.getInt(_cursorIndexOfHourModified);
        _result.setHourModified(_tmpHourModified);
        final int _tmpMinuteModified;
        _tmpMinuteModified = _cursor.getInt(_cursorIndexOfMinuteModified);
        _result.setMinuteModified(_tmpMinuteModified);
        final boolean _tmpIsTrashed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrashed);
        _tmpIsTrashed = _tmp_1 != 0;
        _result.setIsTrashed(_tmpIsTrashed);
        final boolean _tmpIsCheckBox;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckBox);
        _tmpIsCheckBox = _tmp_2 != 0;
        _result.setIsCheckBox(_tmpIsCheckBox);
        final String _tmpCheckBoxes;
        _tmpCheckBoxes = _cursor.getString(_cursorIndexOfCheckBoxes);
        _result.setCheckBoxes(_tmpCheckBoxes);
      } else {
        // Callers get null for an unknown id and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
