/*
 * Implements ElectivesDao over a RoomDatabase using two insertion adapters that differ only in
 * conflict handling. add uses OR ABORT, so a conflict throws; addAll uses OR IGNORE, so
 * conflicting rows are skipped. getElective reads the first electives row for an EID. getElectives
 * joins courses with electives on CID = ECID and maps each joined row to a Courses object. Writes
 * run inside a transaction, and reads free the cursor and pooled query in finally.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.Electives;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ElectivesDao_Impl implements ElectivesDao {
  private final RoomDatabase __db;

  /**
   * Backs add. OR ABORT makes a constraint conflict throw, and the surrounding transaction then
   * rolls back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfElectives;

  /**
   * Backs addAll. It has the same columns and binding as the adapter above, but OR IGNORE skips
   * conflicting rows so the rest of the list still goes in.
   */
  private final EntityInsertionAdapter __insertionAdapterOfElectives_1;

  public ElectivesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfElectives = new EntityInsertionAdapter<Electives>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a bound EIID of 0 as NULL instead of 0. Any other value is inserted
        // as given; for example, 7 stays 7.
        return "INSERT OR ABORT INTO `electives`(`EIID`,`EID`,`ECID`,`name`,`desc`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Electives value) {
        // EIID is bound with bindLong and has no null branch. The String fields after it are bound
        // as NULL when null.
        stmt.bindLong(1, value.EIID);
        if (value.EID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.EID);
        }
        if (value.ECID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ECID);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.desc);
        }
      }
    };
    this.__insertionAdapterOfElectives_1 = new EntityInsertionAdapter<Electives>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `electives`(`EIID`,`EID`,`ECID`,`name`,`desc`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Electives value) {
        stmt.bindLong(1, value.EIID);
        if (value.EID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.EID);
        }
        if (value.ECID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ECID);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.desc);
        }
      }
    };
  }

  @Override
  public void add(final Electives electives) {
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so a conflict that throws here skips setTransactionSuccessful
      // and nothing is committed.
      __insertionAdapterOfElectives.insert(electives);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<Electives> electivesList) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list. Ignored rows do not end it, but any thrown error
      // rolls back every row.
      __insertionAdapterOfElectives_1.insert(electivesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Electives getElective(final String eid) {
    final String _sql = "SELECT * FROM electives WHERE ( EID = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEIID = _cursor.getColumnIndexOrThrow("EIID");
      final int _cursorIndexOfEID = _cursor.getColumnIndexOrThrow("EID");
      final int _cursorIndexOfECID = _cursor.getColumnIndexOrThrow("ECID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final Electives _result;
      // Only the first row for the EID is returned, or null if there is none. A null eid also
      // gives null, since "EID = NULL" matches nothing.
      if(_cursor.moveToFirst()) {
        final String _tmpEID;
        _tmpEID = _cursor.getString(_cursorIndexOfEID);
        final String _tmpECID;
        _tmpECID = _cursor.getString(_cursorIndexOfECID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        // EIID is not a constructor argument, so it is set on the new object afterwards from the
        // row.
        _result = new Electives(_tmpEID,_tmpECID,_tmpName,_tmpDesc);
        _result.EIID = _cursor.getInt(_cursorIndexOfEIID);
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
  public List<Courses> getElectives(final String eid) {
    // This is a comma join. A course appears once for each electives row with this EID whose ECID
    // equals the course's CID.
    final String _sql = "SELECT * FROM courses, electives WHERE ( electives.EID = ? AND courses.CID = electives.ECID) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("CID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCrhr = _cursor.getColumnIndexOrThrow("crhr");
      final int _cursorIndexOfPre = _cursor.getColumnIndexOrThrow("pre");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLecs = _cursor.getColumnIndexOrThrow("lec");
      final int _cursorIndexOfTuts = _cursor.getColumnIndexOrThrow("tut");
      final int _cursorIndexOfLabs = _cursor.getColumnIndexOrThrow("lab");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("name");
      // An EID with no electives rows, or whose ECIDs match no course, gives an empty list.
      final List<Courses> _result = new ArrayList<Courses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Courses _item;
        final String _tmpCID;
        _tmpCID = _cursor.getString(_cursorIndexOfCID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpCrhr;
        _tmpCrhr = _cursor.getInt(_cursorIndexOfCrhr);
        final String _tmpPre;
        _tmpPre = _cursor.getString(_cursorIndexOfPre);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpLecs;
        _tmpLecs = _cursor.getInt(_cursorIndexOfLecs);
        final int _tmpTuts;
        _tmpTuts = _cursor.getInt(_cursorIndexOfTuts);
        final int _tmpLabs;
        _tmpLabs = _cursor.getInt(_cursorIndexOfLabs);
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfSelected);
        // The Courses object is built from the nine values read above, in the constructor's
        // argument order.
        _item = new Courses(_tmpCID,_tmpName,_tmpCrhr,_tmpPre,_tmpDescription,_tmpLecs,_tmpTuts,_tmpLabs,_tmpSelected);
        final String _tmp_name_1;
        _tmp_name_1 = _cursor.getString(_cursorIndexOfName_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
