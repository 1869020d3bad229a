/*
 * Reads and writes rows of the schools table through Room. Writes share one insertion adapter and
 * run inside a transaction on the database passed to the constructor. Each query borrows a pooled
 * RoomSQLiteQuery and binds at most one argument. It then walks the cursor, builds Schools objects
 * from the SCODE, name, info and position columns, and finally closes the cursor and releases the
 * query.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Schools;

import java.util.ArrayList;
import java.util.List;

public class SchoolsDao_Impl implements SchoolsDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR IGNORE statement, so a school that conflicts with a stored row is
   * skipped and the stored row stays unchanged.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSchools;

  public SchoolsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchools = new EntityInsertionAdapter<Schools>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `schools`(`SCODE`,`name`,`info`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schools value) {
        // Null strings must go through bindNull, and name and info follow the same rule. position
        // is a primitive and is always bound as a number.
        if (value.SCODE == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.SCODE);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.info == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.info);
        }
        stmt.bindLong(4, value.position);
      }
    };
  }

  @Override
  public void add(Schools group) {
    // If the insert throws, endTransaction ends the transaction without success and the write is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchools.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(List<Schools> group) {
    __db.beginTransaction();
    try {
      // The same adapter accepts a list. All schools go in under one transaction, so a single
      // failure undoes the whole batch.
      __insertionAdapterOfSchools.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Schools> getAllSchools() {
    final String _sql = "SELECT * FROM schools ORDER BY position ASC";
    // The argument count is 0 because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException rather than yielding wrong data.
      final int _cursorIndexOfSCODE = _cursor.getColumnIndexOrThrow("SCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<Schools> _result = new ArrayList<Schools>(_cursor.getCount());
      // Rows arrive sorted by position ascending, so stored positions 3, 1, 2 come back as 1, 2,
      // 3, and the list keeps that order.
      while(_cursor.moveToNext()) {
        final Schools _item;
        final String _tmpSCODE;
        _tmpSCODE = _cursor.getString(_cursorIndexOfSCODE);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item = new Schools(_tmpSCODE,_tmpName,_tmpInfo,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Schools getSchool(String scode) {
    final String _sql = "SELECT * FROM SCHOOLS WHERE (SCODE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null scode binds NULL, which matches no row, so the method then returns null.
    if (scode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSCODE = _cursor.getColumnIndexOrThrow("SCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final Schools _result;
      // Only the first matching row is read. With no match the result is null, so callers must
      // check before using it.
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

  @Override
  public Schools getSchoolbypos(int pos) {
    final String _sql = "SELECT * FROM SCHOOLS WHERE (position = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding and compared with the stored position integer.
    _statement.bindLong(_argIndex, pos);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSCODE = _cursor.getColumnIndexOrThrow("SCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final Schools _result;
      // If several schools share a position, which one comes first is not fixed, because this
      // query has no ORDER BY.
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
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
