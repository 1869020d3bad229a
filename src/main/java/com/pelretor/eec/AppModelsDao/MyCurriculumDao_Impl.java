/*
 * Implements MyCurriculumDao over Room. The constructor builds one insert adapter and two shared
 * update statements, and the write methods bind and run these inside a transaction. Each read
 * method acquires a pooled query, binds its arguments, walks the cursor into model objects and
 * frees both in a finally block. getAllMainCourcesOf and getAllElectCourcesOf join through course
 * ids and return Courses rows rather than MyCurriculum entries. Each header from
 * getAllYearsAndSemisters carries a year and semester that can be passed straight to
 * getCurriculumOfTimeSpecific.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppModels.MyCurriculumHeader;

import java.util.ArrayList;
import java.util.List;

public class MyCurriculumDao_Impl implements MyCurriculumDao {

  /**
   * Database shared by all statements; its transactions wrap every write method.
   */
  private final RoomDatabase __db;

  /**
   * Shared by add and addAll, so single and bulk inserts bind fields in the same way.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyCurriculum;

  /**
   * Reused across deleteFromMyCurriculem calls; acquire and release must pair around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromMyCurriculem;

  /**
   * Reused across ChooseElcetiveFromMyCurriculem calls under the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfChooseElcetiveFromMyCurriculem;

  public MyCurriculumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyCurriculum = new EntityInsertionAdapter<MyCurriculum>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound MCID of 0 into NULL. An object whose MCID is still 0
        // therefore does not replace the row keyed 0 under INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `mycurriculum`(`MCID`,`elective`,`CCID`,`CEID`,`year`,`semister`,`added`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCurriculum value) {
        // MCID is bound unchanged; the nullif in the SQL handles the 0 case.
        stmt.bindLong(1, value.MCID);
        // Null strings are bound with bindNull because bindString rejects null, so a missing
        // elective, CCID or CEID is stored as SQL NULL.
        if (value.elective == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.elective);
        }
        if (value.CCID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.CCID);
        }
        if (value.CEID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.CEID);
        }
        // year, semister and added are primitive ints, so they are always written and can never be
        // NULL.
        stmt.bindLong(5, value.year);
        stmt.bindLong(6, value.semister);
        stmt.bindLong(7, value.added);
      }
    };
    this.__preparedStmtOfDeleteFromMyCurriculem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mycurriculum WHERE ( MCID = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfChooseElcetiveFromMyCurriculem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new CCID and parameter 2 the MCID, which is the order
        // ChooseElcetiveFromMyCurriculem binds them in.
        final String _query = "UPDATE mycurriculum SET  CCID = ? WHERE (MCID = ?) ";
        return _query;
      }
    };
  }

  @Override
  public void ChooseElcetiveFromMyCurriculem(int mcid, String ccid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfChooseElcetiveFromMyCurriculem.acquire();
    // The update commits only if executeUpdateDelete returns without throwing; otherwise
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null ccid writes NULL into CCID, which takes that entry out of getAllMainCourcesOf
      // results.
      if (ccid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ccid);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, mcid);
      // If no row has this MCID, no rows change and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned after the transaction ends, even on failure, so later calls can
      // acquire it.
      __preparedStmtOfChooseElcetiveFromMyCurriculem.release(_stmt);
    }
  }

  @Override
  public void add(MyCurriculum myCurriculum) {
    __db.beginTransaction();
    try {
      // A single insert still gets its own transaction, so a failed insert leaves nothing behind.
      __insertionAdapterOfMyCurriculum.insert(myCurriculum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(List<MyCurriculum> myCurriculumlist) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any item fails, the rollback stores none of
      // them, and an empty list commits with no change.
      __insertionAdapterOfMyCurriculum.insert(myCurriculumlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromMyCurriculem(int mcid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromMyCurriculem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, mcid);
      // Deleting an MCID that is not present affects zero rows and is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromMyCurriculem.release(_stmt);
    }
  }

  @Override
  public List<Courses> getAllElectCourcesOf(String eid) {
    final String _sql = "SELECT * FROM courses, electives WHERE ( EID = ? AND ECID = CID)";
    // The second argument is the number of placeholders in the SQL, which the pooled query uses to
    // size its bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eid binds NULL; EID = NULL is never true in SQL, so the result is then an empty list.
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
      final int _cursorIndexOfLec = _cursor.getColumnIndexOrThrow("lec");
      final int _cursorIndexOfTut = _cursor.getColumnIndexOrThrow("tut");
      final int _cursorIndexOfLab = _cursor.getColumnIndexOrThrow("lab");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final int _cursorIndexOfName1 = _cursor.getColumnIndexOrThrow("name");
      // The list is presized to the row count so it never grows while rows are copied in.
      final List<Courses> _result = new ArrayList<Courses>(_cursor.getCount());
      // The cursor starts before the first row, so each row is visited once; an empty cursor gives
      // an empty list.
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
        final int _tmpLec;
        _tmpLec = _cursor.getInt(_cursorIndexOfLec);
        final int _tmpTut;
        _tmpTut = _cursor.getInt(_cursorIndexOfTut);
        final int _tmpLab;
        _tmpLab = _cursor.getInt(_cursorIndexOfLab);
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfSelected);
        // Only the courses columns go into each Courses; the electives columns of the joined row
        // are not kept.
        _item = new Courses(_tmpCID,_tmpName,_tmpCrhr,_tmpPre,_tmpDescription,_tmpLec,_tmpTut,_tmpLab,_tmpSelected);
        final String _tmpName1;
        _tmpName1 = _cursor.getString(_cursorIndexOfName1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled query are freed on every path, including when a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public List<Courses> getAllMainCourcesOf(int year, int sem) {
    // DISTINCT drops only fully identical joined rows. Because * includes mycurriculum columns
    // such as MCID, two entries with different MCIDs pointing at one course still yield two equal
    // Courses.
    final String _sql = "SELECT DISTINCT * FROM courses, mycurriculum WHERE ( year = ? AND semister = ? AND CID = CCID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // year binds to placeholder 1 and sem to placeholder 2, in the order they appear in the WHERE
    // clause.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("CID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCrhr = _cursor.getColumnIndexOrThrow("crhr");
      final int _cursorIndexOfPre = _cursor.getColumnIndexOrThrow("pre");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLec = _cursor.getColumnIndexOrThrow("lec");
      final int _cursorIndexOfTut = _cursor.getColumnIndexOrThrow("tut");
      final int _cursorIndexOfLab = _cursor.getColumnIndexOrThrow("lab");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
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
        final int _tmpLec;
        _tmpLec = _cursor.getInt(_cursorIndexOfLec);
        final int _tmpTut;
        _tmpTut = _cursor.getInt(_cursorIndexOfTut);
        final int _tmpLab;
        _tmpLab = _cursor.getInt(_cursorIndexOfLab);
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfSelected);
        _item = new Courses(_tmpCID,_tmpName,_tmpCrhr,_tmpPre,_tmpDescription,_tmpLec,_tmpTut,_tmpLab,_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyCurriculumHeader> getAllYearsAndSemisters() {
    // For example, entries (1,1), (1,1) and (1,2) give two headers, (1,1) and (1,2). There is no
    // ORDER BY, so the header order is whatever SQLite returns.
    final String _sql = "SELECT DISTINCT year, semister FROM mycurriculum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSemister = _cursor.getColumnIndexOrThrow("semister");
      final List<MyCurriculumHeader> _result = new ArrayList<MyCurriculumHeader>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyCurriculumHeader _item;
        // Fields are set directly after the no-argument constructor, since only year and semister
        // are selected.
        _item = new MyCurriculumHeader();
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.semister = _cursor.getInt(_cursorIndexOfSemister);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyCurriculum> getCurriculumOfTimeSpecific(int year, int sem) {
    final String _sql = "SELECT * FROM mycurriculum WHERE ( year = ? AND semister = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMCID = _cursor.getColumnIndexOrThrow("MCID");
      final int _cursorIndexOfElective = _cursor.getColumnIndexOrThrow("elective");
      final int _cursorIndexOfCCID = _cursor.getColumnIndexOrThrow("CCID");
      final int _cursorIndexOfCEID = _cursor.getColumnIndexOrThrow("CEID");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSemister = _cursor.getColumnIndexOrThrow("semister");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final List<MyCurriculum> _result = new ArrayList<MyCurriculum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyCurriculum _item;
        final String _tmpElective;
        _tmpElective = _cursor.getString(_cursorIndexOfElective);
        final String _tmpCCID;
        _tmpCCID = _cursor.getString(_cursorIndexOfCCID);
        final String _tmpCEID;
        _tmpCEID = _cursor.getString(_cursorIndexOfCEID);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpSemister;
        _tmpSemister = _cursor.getInt(_cursorIndexOfSemister);
        final int _tmpAdded;
        _tmpAdded = _cursor.getInt(_cursorIndexOfAdded);
        _item = new MyCurriculum(_tmpElective,_tmpCCID,_tmpCEID,_tmpYear,_tmpSemister,_tmpAdded);
        // MCID is not a constructor argument, so it is set afterwards. The returned entry keeps
        // its key for deleteFromMyCurriculem or ChooseElcetiveFromMyCurriculem.
        _item.MCID = _cursor.getInt(_cursorIndexOfMCID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as getCurriculumOfTimeSpecific but with no filter, returning every
   * entry.
   */
  @Override
  public List<MyCurriculum> getMyCurriculum() {
    final String _sql = "SELECT * FROM mycurriculum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMCID = _cursor.getColumnIndexOrThrow("MCID");
      final int _cursorIndexOfElective = _cursor.getColumnIndexOrThrow("elective");
      final int _cursorIndexOfCCID = _cursor.getColumnIndexOrThrow("CCID");
      final int _cursorIndexOfCEID = _cursor.getColumnIndexOrThrow("CEID");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSemister = _cursor.getColumnIndexOrThrow("semister");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final List<MyCurriculum> _result = new ArrayList<MyCurriculum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyCurriculum _item;
        final String _tmpElective;
        _tmpElective = _cursor.getString(_cursorIndexOfElective);
        final String _tmpCCID;
        _tmpCCID = _cursor.getString(_cursorIndexOfCCID);
        final String _tmpCEID;
        _tmpCEID = _cursor.getString(_cursorIndexOfCEID);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpSemister;
        _tmpSemister = _cursor.getInt(_cursorIndexOfSemister);
        final int _tmpAdded;
        _tmpAdded = _cursor.getInt(_cursorIndexOfAdded);
        _item = new MyCurriculum(_tmpElective,_tmpCCID,_tmpCEID,_tmpYear,_tmpSemister,_tmpAdded);
        // Set after construction for the same reason as in getCurriculumOfTimeSpecific.
        _item.MCID = _cursor.getInt(_cursorIndexOfMCID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isCurriculum() {
    final String _sql = "SELECT COUNT(MCID) FROM mycurriculum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT yields one row even for an empty table, giving 0; the else branch also returns 0 if
      // no row comes back.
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
}
