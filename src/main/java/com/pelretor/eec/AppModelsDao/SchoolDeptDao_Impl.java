/*
 * Stores links between school codes and department codes in the schooldept table, and reads across
 * those links through Room. Inserts go through one insertion adapter inside a transaction. Each
 * query joins schooldept with departments or with schools, binds one code and maps the cursor rows
 * to model objects.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Departments;
import com.pelretor.eec.AppModels.SchoolDept;
import com.pelretor.eec.AppModels.Schools;

import java.util.ArrayList;
import java.util.List;

public class SchoolDeptDao_Impl implements SchoolDeptDao {
  private final RoomDatabase __db;

  /**
   * Compiled once for each instance. A row that would conflict with a stored one is skipped
   * instead of raising an error, so adding the same link twice does no harm.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSchoolDept;

  public SchoolDeptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchoolDept = new EntityInsertionAdapter<SchoolDept>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0, so an object whose id is still 0 is not
        // stored with a literal 0.
        return "INSERT OR IGNORE INTO `schooldept`(`id`,`SSCODE`,`SDCODE`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolDept value) {
        stmt.bindLong(1, value.id);
        if (value.SSCODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.SSCODE);
        }
        if (value.SDCODE == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.SDCODE);
        }
      }
    };
  }

  @Override
  public void add(SchoolDept schooldept) {
    // If the insert throws, endTransaction runs without setTransactionSuccessful and the insert is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolDept.insert(schooldept);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(List<SchoolDept> schooldepts) {
    __db.beginTransaction();
    try {
      // The whole list goes in under this single transaction, so an error partway through undoes
      // the batch. Rows that only conflict are skipped by OR IGNORE and do not abort it.
      __insertionAdapterOfSchoolDept.insert(schooldepts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Departments> getAllDepartmentsOf(String SSCODE) {
    // SELECT * also returns the schooldept columns, but only DCODE, name and info are read below.
    final String _sql = "SELECT * FROM departments, schooldept WHERE ( departments.DCODE = schooldept.SDCODE AND schooldept.SSCODE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and = NULL is never true in SQL, so the result is then an empty
    // list.
    if (SSCODE == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SSCODE);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDCODE = _cursor.getColumnIndexOrThrow("DCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      // With no matching rows the loop never runs, and an empty list, not null, is returned.
      final List<Departments> _result = new ArrayList<Departments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Departments _item;
        final String _tmpDCODE;
        _tmpDCODE = _cursor.getString(_cursorIndexOfDCODE);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item = new Departments(_tmpDCODE,_tmpName,_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is given back even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Schools getSchool(String SDCODE) {
    final String _sql = "SELECT SCODE, name, info, position FROM schools, schooldept WHERE ( schools.SCODE = schooldept.SSCODE AND schooldept.SDCODE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (SDCODE == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SDCODE);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSCODE = _cursor.getColumnIndexOrThrow("SCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final Schools _result;
      // Only the first row is used. If a department links to several schools the rest are ignored,
      // and no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpSCODE;
        _tmpSCODE = _cursor.getString(_cursorIndexOfSCODE);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new Schools(_tmpSCODE,_tmpName,_tmpInfo,_tmpPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
