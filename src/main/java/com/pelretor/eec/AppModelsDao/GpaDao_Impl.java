/*
 * Implements GpaDao over a RoomDatabase. Inserts go through one insertion adapter, and reads go
 * through pooled queries mapped by column index. The update and the two deletes use
 * SharedSQLiteStatement objects built once in the constructor and reused. Each write is wrapped in
 * a transaction that commits only if the statement finishes. Each statement or query is released
 * in finally so it can be acquired again.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Gpa;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class GpaDao_Impl implements GpaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGpa;

  /**
   * These three shared statements hold SQL that is reused across calls. Each acquire must be
   * matched by a release after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeNo;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGpa;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllGpas;

  public GpaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGpa = new EntityInsertionAdapter<Gpa>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a GID of 0 as NULL. OR ABORT makes a conflicting row throw, which
        // rolls the transaction back.
        return "INSERT OR ABORT INTO `gpa`(`GID`,`num`,`cName`,`crhr`,`grade`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gpa value) {
        stmt.bindLong(1, value.GID);
        stmt.bindLong(2, value.num);
        if (value.cName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cName);
        }
        stmt.bindLong(4, value.crhr);
        if (value.grade == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.grade);
        }
      }
    };
    this.__preparedStmtOfChangeNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE gpa set num = ? WHERE ( GID = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGpa = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gpa WHERE( GID = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllGpas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gpa";
        return _query;
      }
    };
  }

  @Override
  public void addAllGpa(final List<Gpa> gpaList) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so with OR ABORT a single conflicting row rolls back the
      // whole list.
      __insertionAdapterOfGpa.insert(gpaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addGpa(final Gpa gpa) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGpa.insert(gpa);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeNo(final int gpaid, final int num) {
    // Acquired before the transaction begins and released after it ends, in finally, so the
    // statement is freed even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeNo.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 takes num and placeholder 2 takes gpaid, matching "set num = ? WHERE GID =
      // ?". This is the reverse of the parameter order; swapping the two would write the id into
      // num.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, num);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, gpaid);
      // A gpaid with no matching row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeNo.release(_stmt);
    }
  }

  @Override
  public List<Gpa> getAllGpas() {
    // Sorted ascending by num. Rows with equal num come back in no guaranteed order.
    final String _sql = "SELECT * FROM gpa order by num ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGID = _cursor.getColumnIndexOrThrow("GID");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfCName = _cursor.getColumnIndexOrThrow("cName");
      final int _cursorIndexOfCrhr = _cursor.getColumnIndexOrThrow("crhr");
      final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("grade");
      final List<Gpa> _result = new ArrayList<Gpa>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gpa _item;
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpCName;
        _tmpCName = _cursor.getString(_cursorIndexOfCName);
        final int _tmpCrhr;
        _tmpCrhr = _cursor.getInt(_cursorIndexOfCrhr);
        final String _tmpGrade;
        _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        // GID is not taken by the constructor, so it is copied from the row after construction.
        _item = new Gpa(_tmpNum,_tmpCName,_tmpCrhr,_tmpGrade);
        _item.GID = _cursor.getInt(_cursorIndexOfGID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaximumGpaNumber() {
    // MAX over the table gives one row. For example, rows with num 1, 2 and 5 give 5.
    final String _sql = "SELECT MAX(num) FROM gpa";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // This 0 is used only when the cursor has no first row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllGpas() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllGpas.acquire();
    __db.beginTransaction();
    try {
      // Deletes every gpa row with one statement, and the transaction makes the delete all or
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllGpas.release(_stmt);
    }
  }

  @Override
  public void removeGpa(final int gid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGpa.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A gid with no row deletes nothing and raises no error.
      _stmt.bindLong(_argIndex, gid);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGpa.release(_stmt);
    }
  }
}
