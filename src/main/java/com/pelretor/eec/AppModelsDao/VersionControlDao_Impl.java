/*
 * Implements VersionControlDao on Room for the versioncontrol table, which keeps double values
 * named schedule, calendar and phone plus a checked flag. A record is written with INSERT OR
 * REPLACE, read back as the first row and wiped with DELETE. Each of those four fields can also be
 * changed by its own UPDATE. Every write statement is compiled once in the constructor; on each
 * call it is acquired, bound, run in a transaction and released. The flag is stored as the integer
 * 1 or 0 and turned back into a boolean when read.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.VersionControl;

public class VersionControlDao_Impl implements VersionControlDao {
  private final RoomDatabase __db;

  /**
   * A record that conflicts with a stored one replaces it rather than being skipped.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVersionControl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVersion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScheduleVersion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCalendarVersion;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePhoneVersion;

  private final SharedSQLiteStatement __preparedStmtOfSetVersionChacked;

  public VersionControlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionControl = new EntityInsertionAdapter<VersionControl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `versioncontrol`(`VID`,`schedule`,`calendar`,`phone`,`checked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersionControl value) {
        stmt.bindLong(1, value.VID);
        stmt.bindDouble(2, value.schedule);
        stmt.bindDouble(3, value.calendar);
        stmt.bindDouble(4, value.phone);
        final int _tmp;
        // The flag is bound as an integer, true as 1 and false as 0, and getVersion reverses this
        // mapping.
        _tmp = value.checked ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM versioncontrol";
        return _query;
      }
    };
    // None of the UPDATE statements has a WHERE clause, so each one sets its column on every row.
    // With one stored record that means that record, and with none it changes nothing.
    this.__preparedStmtOfUpdateScheduleVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE versioncontrol SET schedule = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCalendarVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE versioncontrol SET calendar = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhoneVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE versioncontrol SET phone = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetVersionChacked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE versioncontrol SET checked = ?";
        return _query;
      }
    };
  }

  @Override
  public void addVersion(VersionControl versionControl) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionControl.insert(versionControl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVersion() {
    // Acquired outside the try and released in finally after endTransaction, so the pooled
    // statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersion.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every version row is removed, after which getVersion returns null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVersion.release(_stmt);
    }
  }

  @Override
  public VersionControl getVersion() {
    final String _sql = "SELECT * FROM versioncontrol";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfVID = _cursor.getColumnIndexOrThrow("VID");
      final int _cursorIndexOfSchedule = _cursor.getColumnIndexOrThrow("schedule");
      final int _cursorIndexOfCalendar = _cursor.getColumnIndexOrThrow("calendar");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
      final VersionControl _result;
      // Only the first row is read. An empty table yields null, so callers must handle a missing
      // record.
      if(_cursor.moveToFirst()) {
        final int _tmpVID;
        _tmpVID = _cursor.getInt(_cursorIndexOfVID);
        final double _tmpSchedule;
        _tmpSchedule = _cursor.getDouble(_cursorIndexOfSchedule);
        final double _tmpCalendar;
        _tmpCalendar = _cursor.getDouble(_cursorIndexOfCalendar);
        final double _tmpPhone;
        _tmpPhone = _cursor.getDouble(_cursorIndexOfPhone);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero integer reads as true: 1 gives true and 0 gives false.
        _tmpChecked = _tmp != 0;
        _result = new VersionControl(_tmpVID,_tmpSchedule,_tmpCalendar,_tmpPhone,_tmpChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setVersionChacked(boolean bool) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVersionChacked.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // Converted the same way as in the insert, so setVersionChacked(true) writes 1 to checked on
      // every row.
      _tmp = bool ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetVersionChacked.release(_stmt);
    }
  }

  @Override
  public void updateCalendarVersion(double sch) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCalendarVersion.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding happens inside the try, after beginTransaction. The value replaces calendar on
      // every row; for example, 2.5 sets calendar to 2.5 for each record.
      _stmt.bindDouble(_argIndex, sch);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCalendarVersion.release(_stmt);
    }
  }

  @Override
  public void updatePhoneVersion(double sch) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhoneVersion.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Same pattern as updateCalendarVersion, but it writes the phone column on every row.
      _stmt.bindDouble(_argIndex, sch);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhoneVersion.release(_stmt);
    }
  }

  @Override
  public void updateScheduleVersion(double sch) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScheduleVersion.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Same pattern for schedule: the double is bound as a REAL value and written to every row.
      _stmt.bindDouble(_argIndex, sch);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScheduleVersion.release(_stmt);
    }
  }
}
