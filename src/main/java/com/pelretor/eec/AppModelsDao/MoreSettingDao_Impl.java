/*
 * Stores and reads the MoreSetting row through Room. The constructor prepares an INSERT OR REPLACE
 * adapter and a shared DELETE statement on the given database, and the methods reuse them. Both
 * writes run inside a transaction that commits only after the statement succeeds. getMoreSetting
 * runs a plain query and maps at most one row back into a MoreSetting.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.MoreSetting;

public class MoreSettingDao_Impl implements MoreSettingDao {
  /**
   * Database that runs every statement here and supplies the transactions used by the write
   * methods.
   */
  private final RoomDatabase __db;

  /**
   * Binds a MoreSetting into the insert. Under OR REPLACE, a row with a clashing key is deleted
   * and the new one written, so saving again overwrites the row rather than failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMoreSetting;

  private final SharedSQLiteStatement __preparedStmtOfRemoveMoreSetting;

  public MoreSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoreSetting = new EntityInsertionAdapter<MoreSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MoreSetting`(`Msi`,`class_schedules`,`phone_number`,`calenders`,`my_curriculem`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoreSetting value) {
        // Positions 1 to 5 must follow the column order in createQuery; the int fields are widened
        // to long for binding.
        stmt.bindLong(1, value.Msi);
        stmt.bindLong(2, value.class_schedules);
        stmt.bindLong(3, value.phone_number);
        stmt.bindLong(4, value.calenders);
        stmt.bindLong(5, value.my_curriculem);
      }
    };
    // Held for the life of this object and reused across remove calls, so each acquire must be
    // paired with a release.
    this.__preparedStmtOfRemoveMoreSetting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM moresetting";
        return _query;
      }
    };
  }

  @Override
  public void addMoreSetting(MoreSetting ms) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoreSetting.insert(ms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MoreSetting getMoreSetting() {
    final String _sql = "SELECT * FROM moresetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the table lacks one of these columns, before any row is
      // read.
      final int _cursorIndexOfMsi = _cursor.getColumnIndexOrThrow("Msi");
      final int _cursorIndexOfClassSchedules = _cursor.getColumnIndexOrThrow("class_schedules");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfCalenders = _cursor.getColumnIndexOrThrow("calenders");
      final int _cursorIndexOfMyCurriculem = _cursor.getColumnIndexOrThrow("my_curriculem");
      final MoreSetting _result;
      // Only the first row is mapped and any others are ignored; an empty table gives null, which
      // callers must check.
      if(_cursor.moveToFirst()) {
        final int _tmpMsi;
        _tmpMsi = _cursor.getInt(_cursorIndexOfMsi);
        final int _tmpClass_schedules;
        _tmpClass_schedules = _cursor.getInt(_cursorIndexOfClassSchedules);
        final int _tmpPhone_number;
        _tmpPhone_number = _cursor.getInt(_cursorIndexOfPhoneNumber);
        final int _tmpCalenders;
        _tmpCalenders = _cursor.getInt(_cursorIndexOfCalenders);
        final int _tmpMy_curriculem;
        _tmpMy_curriculem = _cursor.getInt(_cursorIndexOfMyCurriculem);
        _result = new MoreSetting(_tmpMsi,_tmpClass_schedules,_tmpPhone_number,_tmpCalenders,_tmpMy_curriculem);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeMoreSetting() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMoreSetting.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned only after the transaction ends, so the next remove call can acquire the same
      // statement again.
      __preparedStmtOfRemoveMoreSetting.release(_stmt);
    }
  }
}
