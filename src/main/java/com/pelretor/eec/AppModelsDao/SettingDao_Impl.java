/*
 * Implements SettingDao over Room for the setting table, whose rows carry name, department, year,
 * section, group and email fields. Saving runs INSERT OR REPLACE through an insertion adapter.
 * Reading maps the first cursor row to a Setting. Removal runs a reusable DELETE statement. Both
 * writes are wrapped in a transaction on the database given to the constructor.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Setting;

public class SettingDao_Impl implements SettingDao {
  private final RoomDatabase __db;

  /**
   * A conflicting row is replaced rather than kept, so saving again with the same key overwrites
   * the stored one instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSetting;

  /**
   * A compiled DELETE that is reused across calls. Each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveSetting;

  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      public String createQuery() {
        // `group` is back-quoted because GROUP is an SQL keyword. The column order here must match
        // bind indexes 1 to 8 below.
        return "INSERT OR REPLACE INTO `setting`(`id`,`fname`,`lname`,`department`,`year`,`section`,`group`,`email`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        // Unlike schooldept, id is bound as given with no nullif, so an id of 0 is stored as 0.
        stmt.bindLong(1, value.id);
        if (value.fname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fname);
        }
        if (value.lname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lname);
        }
        if (value.department == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.department);
        }
        // year, section and group are primitives and are bound directly. Only the String fields
        // need null checks.
        stmt.bindLong(5, value.year);
        stmt.bindLong(6, value.section);
        stmt.bindLong(7, value.group);
        if (value.email == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.email);
        }
      }
    };
    this.__preparedStmtOfRemoveSetting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM setting";
        return _query;
      }
    };
  }

  @Override
  public void addSetting(Setting setting) {
    __db.beginTransaction();
    try {
      // Runs inside a transaction, so a failed write is rolled back when endTransaction runs
      // without success.
      __insertionAdapterOfSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Setting getSetting() {
    final String _sql = "SELECT * FROM setting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
      final int _cursorIndexOfLname = _cursor.getColumnIndexOrThrow("lname");
      final int _cursorIndexOfDepartment = _cursor.getColumnIndexOrThrow("department");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final Setting _result;
      // Only the first row becomes the result. An empty table, as after removeSetting, gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpDepartment;
        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpSection;
        _tmpSection = _cursor.getInt(_cursorIndexOfSection);
        final int _tmpGroup;
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result = new Setting(_tmpId,_tmpFname,_tmpLname,_tmpDepartment,_tmpYear,_tmpSection,_tmpGroup,_tmpEmail);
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
  public void removeSetting() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is never handed back while it is still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSetting.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row, since the SQL has no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSetting.release(_stmt);
    }
  }
}
