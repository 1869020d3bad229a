/*
 * Carries out DepartmentsDao over a RoomDatabase, inserting Departments rows and reading them back
 * as Departments objects. Both inserts go through one reusable insertion adapter inside a
 * transaction: begin, insert, mark successful, end. If the insert throws, the mark is skipped and
 * the insert rolls back. Each read acquires a pooled query, binds any argument, walks the cursor
 * by column index, then closes the cursor and releases the query in a finally block.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Departments;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DepartmentsDao_Impl implements DepartmentsDao {
  private final RoomDatabase __db;

  /**
   * Shared by add and addAll. Its statement uses INSERT OR IGNORE, so a row that would break a
   * table constraint is skipped silently and does not throw.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDepartments;

  public DepartmentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartments = new EntityInsertionAdapter<Departments>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `departments`(`DCODE`,`name`,`info`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Departments value) {
        // Each nullable String field is bound with bindNull when it is null. Positions 1 to 3
        // follow the column order written in createQuery.
        if (value.DCODE == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.DCODE);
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
      }
    };
  }

  @Override
  public void add(final Departments departments) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartments.insert(departments);
      // Marking success before endTransaction is what commits the insert. If insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<Departments> departmentsList) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a thrown error partway through commits
      // none of it. Rows skipped by OR IGNORE do not count as failures.
      __insertionAdapterOfDepartments.insert(departmentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Departments> getAllDepartments() {
    final String _sql = "SELECT * FROM departments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // result set lacks the column.
      final int _cursorIndexOfDCODE = _cursor.getColumnIndexOrThrow("DCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      // Presized to the row count. An empty table gives an empty list, never null.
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
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Departments getDepartment(final String dcode) {
    final String _sql = "SELECT * FROM departments WHERE ( DCODE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dcode is bound as NULL. "DCODE = NULL" matches no row in SQL, so the method then
    // returns null.
    if (dcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dcode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDCODE = _cursor.getColumnIndexOrThrow("DCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final Departments _result;
      // Only the first matching row is read. If no row matches, the result is null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        final String _tmpDCODE;
        _tmpDCODE = _cursor.getString(_cursorIndexOfDCODE);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _result = new Departments(_tmpDCODE,_tmpName,_tmpInfo);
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
