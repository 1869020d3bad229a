/*
 * Implements the calendar queries on a RoomDatabase. Inserts go through one insertion adapter
 * whose statement aborts on a constraint conflict, and the delete reuses one shared compiled
 * statement. Reads take pooled RoomSQLiteQuery statements and rebuild Calendar objects from cursor
 * rows. Each write runs in a transaction that commits only if setTransactionSuccessful is reached,
 * and each read closes its cursor and releases its statement in finally.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Calendar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CalendarDao_Impl implements CalendarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCalendar;

  /**
   * Reused across removeAllCalendar calls: acquire hands out the compiled DELETE, and release
   * returns it so a later call can use it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCalendar;

  public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendar = new EntityInsertionAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a CALID of 0 into NULL, so a new Calendar left at id 0 gets its key
        // from the database when CALID is an integer primary key; a nonzero id is stored as given.
        // OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `Calendar`(`CALID`,`year`,`month`,`date`,`event`,`description`,`pord`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        // CALID and year are ints and are always bound as numbers; the string fields become SQL
        // NULL when null.
        stmt.bindLong(1, value.CALID);
        stmt.bindLong(2, value.year);
        if (value.month == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.month);
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        if (value.event == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.event);
        }
        if (value.description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.description);
        }
        if (value.pord == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pord);
        }
      }
    };
    this.__preparedStmtOfRemoveAllCalendar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar WHERE (pord = ?)";
        return _query;
      }
    };
  }

  @Override
  public void addAllCalendar(List<Calendar> list) {
    __db.beginTransaction();
    try {
      // A conflict on any element throws, so the transaction is never marked successful and
      // endTransaction rolls back the rows already inserted from this list; the list goes in whole
      // or not at all.
      __insertionAdapterOfCalendar.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCalendar(Calendar calendar) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendar.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Calendar> getAllCalendars(String pord) {
    final String _sql = "SELECT * FROM calendar WHERE( pord = ? ) order by CALID ASC";
    // Pooled statement with one argument slot. A null pord binds NULL, and pord = NULL matches no
    // row, so the result is an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pord);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCALID = _cursor.getColumnIndexOrThrow("CALID");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPord = _cursor.getColumnIndexOrThrow("pord");
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      // Rows arrive in ascending CALID order from the query. The constructor takes no id, so CALID
      // is assigned to each item after it is built.
      while(_cursor.moveToNext()) {
        final Calendar _item;
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpEvent;
        _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPord;
        _tmpPord = _cursor.getString(_cursorIndexOfPord);
        _item = new Calendar(_tmpYear,_tmpMonth,_tmpDate,_tmpEvent,_tmpDescription,_tmpPord);
        _item.CALID = _cursor.getInt(_cursorIndexOfCALID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Calendar> getAllInMonth(String month, String pod) {
    final String _sql = "SELECT * FROM calendar WHERE(month = ? AND pord = ?)order by CALID ASC";
    // Two slots, bound in placeholder order: month first, then pod. A null in either makes the
    // filter match nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 2;
    if (pod == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pod);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCALID = _cursor.getColumnIndexOrThrow("CALID");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPord = _cursor.getColumnIndexOrThrow("pord");
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Calendar _item;
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpEvent;
        _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPord;
        _tmpPord = _cursor.getString(_cursorIndexOfPord);
        _item = new Calendar(_tmpYear,_tmpMonth,_tmpDate,_tmpEvent,_tmpDescription,_tmpPord);
        _item.CALID = _cursor.getInt(_cursorIndexOfCALID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllMonths() {
    // There is no ORDER BY, so the months come back in whatever order SQLite returns them. A NULL
    // month in any row appears once as a null entry, because DISTINCT treats NULLs as equal.
    final String _sql = "SELECT DISTINCT month FROM calendar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column the query selects.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllCalendar(String pod) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCalendar.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null pod deletes nothing, because pord = NULL is never true.
      if (pod == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pod);
      }
      // Removes every row with this pord; when none match, nothing changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCalendar.release(_stmt);
    }
  }
}
