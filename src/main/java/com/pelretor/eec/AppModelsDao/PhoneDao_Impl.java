/*
 * Implements PhoneDao on top of a RoomDatabase. Two insertion adapters write phone and phonenumbs
 * rows with INSERT OR IGNORE, and a shared DELETE statement empties the phone table. Two query
 * methods read rows back through a cursor into Phone and PhoneNumbs objects. Each write runs in
 * its own transaction on __db; it is marked successful only after the insert or delete returns,
 * and it is ended in finally, so a thrown exception rolls the write back. Each read binds its
 * arguments, resolves column indexes once before looping, and closes the cursor and releases the
 * query in finally.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Phone;
import com.pelretor.eec.AppModels.PhoneNumbs;

import java.util.ArrayList;
import java.util.List;

public class PhoneDao_Impl implements PhoneDao {
  /**
   * Shared by every method, and the adapters and the delete statement built in the constructor
   * compile their SQL against this same database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPhone;

  private final EntityInsertionAdapter __insertionAdapterOfPhoneNumbs;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllPhones;

  public PhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhone = new EntityInsertionAdapter<Phone>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a row that would break a key or uniqueness constraint without any error,
        // so re-adding a phone with a clashing key leaves the stored name, desc and number
        // unchanged.
        return "INSERT OR IGNORE INTO `phone`(`PID`,`name`,`desc`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Phone value) {
        // PID is bound as given, with no nullif, so a PID of 0 is stored as the key 0 rather than
        // left for SQLite to assign. Bind positions 1 to 4 must follow the column order in
        // createQuery.
        stmt.bindLong(1, value.PID);
        // A null field goes in as SQL NULL through bindNull, and desc and number follow the same
        // pattern.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.desc);
        }
        if (value.number == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.number);
        }
      }
    };
    this.__insertionAdapterOfPhoneNumbs = new EntityInsertionAdapter<PhoneNumbs>(__db) {
      @Override
      public String createQuery() {
        // The same ignore-on-conflict rule as for phone applies here, and PNID is likewise bound
        // without nullif.
        return "INSERT OR IGNORE INTO `phonenumbs`(`PNID`,`number`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneNumbs value) {
        stmt.bindLong(1, value.PNID);
        if (value.number == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.number);
        }
      }
    };
    // Compiled once and handed out by acquire. Each caller gives it back with release so the next
    // call can reuse it.
    this.__preparedStmtOfRemoveAllPhones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phone";
        return _query;
      }
    };
  }

  @Override
  public void addAllPhones(List<Phone> list) {
    // The whole list goes in under one transaction. An exception skips setTransactionSuccessful,
    // so endTransaction rolls back every row of this call. Rows skipped by OR IGNORE are not
    // errors and do not cause a rollback.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhone.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAllPhonesNum(List<PhoneNumbs> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneNumbs.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The single-row form of addAllPhones, with the same commit-or-roll-back handling.
   */
  @Override
  public void addPhone(Phone phone) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhone.insert(phone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addPhoneNum(PhoneNumbs phoneNumbs) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneNumbs.insert(phoneNumbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PhoneNumbs> getAllPhoneNumbs(int pid) {
    // Only rows whose PNID equals pid are returned, so the result holds zero or one row unless
    // PNID is not unique in the schema.
    final String _sql = "SELECT * FROM phonenumbs WHERE(PNID = ?)";
    // Room's query object has one bind slot for pid, and release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPNID = _cursor.getColumnIndexOrThrow("PNID");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      // When nothing matches, the method returns an empty list rather than null.
      final List<PhoneNumbs> _result = new ArrayList<PhoneNumbs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneNumbs _item;
        final int _tmpPNID;
        _tmpPNID = _cursor.getInt(_cursorIndexOfPNID);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item = new PhoneNumbs(_tmpPNID,_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Phone> getAllPhones() {
    // Reads every phone row with no filter; without ORDER BY, the list comes back in whatever
    // order SQLite returns.
    final String _sql = "SELECT * FROM phone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPID = _cursor.getColumnIndexOrThrow("PID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final List<Phone> _result = new ArrayList<Phone>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Phone _item;
        final int _tmpPID;
        _tmpPID = _cursor.getInt(_cursorIndexOfPID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item = new Phone(_tmpPID,_tmpName,_tmpDesc,_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllPhones() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllPhones.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored, so clearing an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllPhones.release(_stmt);
    }
  }
}
