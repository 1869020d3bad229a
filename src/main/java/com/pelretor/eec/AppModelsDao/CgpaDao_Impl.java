/*
 * Implements the cgpa queries on a RoomDatabase. Inserts share one insertion adapter. Each of the
 * three UPDATE or DELETE methods has its own shared compiled statement, which it acquires, binds,
 * runs inside a transaction and releases in finally. Reads use pooled RoomSQLiteQuery statements
 * and map cursor rows into Cgpa objects.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Cgpa;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CgpaDao_Impl implements CgpaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCgpa;

  /**
   * Each write query keeps its own shared statement, so repeated calls reuse the compiled SQL
   * instead of preparing it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeNoofCgpa;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCgpa;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCgpas;

  public CgpaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCgpa = new EntityInsertionAdapter<Cgpa>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a CGPAID of 0 as NULL, leaving the key to the database when CGPAID
        // is an integer primary key; OR IGNORE drops a conflicting row without an error.
        return "INSERT OR IGNORE INTO `cgpa`(`CGPAID`,`num`,`crhr`,`gpa`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cgpa value) {
        stmt.bindLong(1, value.CGPAID);
        stmt.bindLong(2, value.num);
        stmt.bindLong(3, value.crhr);
        // gpa is a double and is bound with bindDouble; the other three fields are ints bound as
        // longs.
        stmt.bindDouble(4, value.gpa);
      }
    };
    this.__preparedStmtOfChangeNoofCgpa = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cgpa set num = ? WHERE ( CGPAID = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCgpa = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cgpa WHERE( CGPAID = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllCgpas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cgpa";
        return _query;
      }
    };
  }

  @Override
  public void addAllCgpa(List<Cgpa> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCgpa.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCgpa(Cgpa cgpa) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCgpa.insert(cgpa);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeNoofCgpa(int gpaid, int num) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeNoofCgpa.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Slots follow the placeholder order in the SQL, not the parameter order: num fills slot 1
      // and gpaid fills slot 2. Swapping them would write the id into num and look the row up by
      // the new number.
      _stmt.bindLong(_argIndex, num);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, gpaid);
      // If no row has this CGPAID, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeNoofCgpa.release(_stmt);
    }
  }

  @Override
  public List<Cgpa> getAllCgpas() {
    final String _sql = "SELECT * FROM cgpa order by num ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCGPAID = _cursor.getColumnIndexOrThrow("CGPAID");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfCrhr = _cursor.getColumnIndexOrThrow("crhr");
      final int _cursorIndexOfGpa = _cursor.getColumnIndexOrThrow("gpa");
      final List<Cgpa> _result = new ArrayList<Cgpa>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cgpa _item;
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final int _tmpCrhr;
        _tmpCrhr = _cursor.getInt(_cursorIndexOfCrhr);
        final double _tmpGpa;
        _tmpGpa = _cursor.getDouble(_cursorIndexOfGpa);
        // The constructor takes only num, crhr and gpa, so CGPAID is set on the object after it is
        // built.
        _item = new Cgpa(_tmpNum,_tmpCrhr,_tmpGpa);
        _item.CGPAID = _cursor.getInt(_cursorIndexOfCGPAID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaximumCgpaNumber() {
    final String _sql = "SELECT MAX(num) FROM cgpa";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // MAX over an empty table still returns one row holding NULL, so this branch is taken even
      // then. The else branch covers only a result with no row, and for an empty table the value
      // comes from getInt on that NULL.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllCgpas() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCgpas.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in cgpa, since the statement has no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCgpas.release(_stmt);
    }
  }

  @Override
  public void removeCgpa(int gid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCgpa.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // gid is matched against CGPAID; an id with no row deletes nothing.
      _stmt.bindLong(_argIndex, gid);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCgpa.release(_stmt);
    }
  }
}
