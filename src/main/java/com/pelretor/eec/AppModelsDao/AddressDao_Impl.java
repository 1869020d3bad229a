/*
 * Implements the address queries on a RoomDatabase. Writes go through one insertion adapter that
 * binds each Address field into an INSERT OR IGNORE statement inside a transaction. Reads run
 * pooled RoomSQLiteQuery statements and turn cursor rows back into Address objects. Each read
 * finds column positions by name before reading rows, then closes its cursor and releases its
 * statement in finally, so both are freed even when mapping throws.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Address;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AddressDao_Impl implements AddressDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods; it prepares the SQL from
   * createQuery and calls bind once per entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAddress;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint, such as a duplicate key,
        // instead of failing, so the other rows of a list still go in.
        return "INSERT OR IGNORE INTO `Address`(`AID`,`name`,`description`,`pic`,`building_no`,`position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        if (value.AID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.AID);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.pic == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pic);
        }
        if (value.building_no == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.building_no);
        }
        stmt.bindLong(6, value.position);
      }
    };
  }

  @Override
  public void addAddress(Address address) {
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addListAddress(List<Address> list) {
    __db.beginTransaction();
    try {
      // Every row of the list is written inside this one transaction, so they commit together.
      __insertionAdapterOfAddress.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Address getAddress(String aid) {
    final String _sql = "SELECT * FROM address WHERE( AID = ?)";
    // Takes a statement with one argument slot from Room's pool; it must be given back after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null produces AID = NULL, which is never true in SQL, so a null aid finds no row and
    // the method returns null.
    if (aid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column the mapping expects.
      final int _cursorIndexOfAID = _cursor.getColumnIndexOrThrow("AID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfBuildingNo = _cursor.getColumnIndexOrThrow("building_no");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final Address _result;
      // Only the first matching row is read; if none matches, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpAID;
        _tmpAID = _cursor.getString(_cursorIndexOfAID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        final String _tmpBuilding_no;
        _tmpBuilding_no = _cursor.getString(_cursorIndexOfBuildingNo);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new Address(_tmpAID,_tmpName,_tmpDescription,_tmpPic,_tmpBuilding_no,_tmpPosition);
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
  public List<Address> getAllAddresses() {
    final String _sql = "SELECT * FROM address ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAID = _cursor.getColumnIndexOrThrow("AID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfBuildingNo = _cursor.getColumnIndexOrThrow("building_no");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      // Sizes the list to the row count up front; an empty table yields an empty list, never null.
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Address _item;
        final String _tmpAID;
        _tmpAID = _cursor.getString(_cursorIndexOfAID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        final String _tmpBuilding_no;
        _tmpBuilding_no = _cursor.getString(_cursorIndexOfBuildingNo);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item = new Address(_tmpAID,_tmpName,_tmpDescription,_tmpPic,_tmpBuilding_no,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
