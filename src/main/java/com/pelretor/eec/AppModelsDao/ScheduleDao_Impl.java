/*
 * Implements ScheduleDao on a RoomDatabase. Schedule rows are written through one INSERT OR IGNORE
 * adapter, and the schedule table is cleared through one shared DELETE statement; each write runs
 * in its own transaction that commits only after the write returns. The five queries each bind
 * their arguments to a pooled RoomSQLiteQuery and resolve column indexes once. They then map each
 * cursor row to Schedule, Courses or ScheduleHeader, closing the cursor and releasing the query in
 * finally. The two course queries join courses with schedule or electives, but they build objects
 * only from the courses columns.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppModels.ScheduleHeader;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDao_Impl implements ScheduleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSchedule;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllSchedules;

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchedule = new EntityInsertionAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an SID of 0 into NULL, so new Schedule objects with SID 0 get a key
        // picked by SQLite if SID is an integer primary key. A nonzero SID that already exists
        // makes OR IGNORE skip the row and leave the stored one unchanged.
        return "INSERT OR IGNORE INTO `schedule`(`SID`,`SDCODE`,`elective`,`SCID`,`SEID`,`year`,`semister`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        // Positions 1 to 7 must follow the column order in createQuery. Each string field is bound
        // as NULL when null, while year and semister are plain ints and are always bound as
        // numbers.
        stmt.bindLong(1, value.SID);
        if (value.SDCODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.SDCODE);
        }
        if (value.elective == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.elective);
        }
        if (value.SCID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.SCID);
        }
        if (value.SEID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SEID);
        }
        stmt.bindLong(6, value.year);
        stmt.bindLong(7, value.semister);
      }
    };
    // Compiled once and shared. Every acquire in removeAllSchedules is paired with a release in
    // finally.
    this.__preparedStmtOfRemoveAllSchedules = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
  }

  @Override
  public void add(Schedule s) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedule.insert(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(List<Schedule> s) {
    // All rows of the list go in under one transaction, so a thrown exception undoes every row of
    // this call. Rows skipped by OR IGNORE count as success and are not rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedule.insert(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Courses> getAllElectCourcesOf(String eid) {
    // The comma join with ECID = CID keeps only course and elective pairs that match, and EID
    // narrows the result to one elective group. SELECT * returns the columns of both tables.
    final String _sql = "SELECT * FROM courses, electives WHERE ( EID = ? AND ECID = CID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL compares NULL as unknown, so a null eid matches no row and the method returns an empty
    // list.
    if (eid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if either
      // table lacks a column the mapping reads.
      final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("CID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCrhr = _cursor.getColumnIndexOrThrow("crhr");
      final int _cursorIndexOfPre = _cursor.getColumnIndexOrThrow("pre");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLec = _cursor.getColumnIndexOrThrow("lec");
      final int _cursorIndexOfTut = _cursor.getColumnIndexOrThrow("tut");
      final int _cursorIndexOfLab = _cursor.getColumnIndexOrThrow("lab");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      // Both tables have a name column; this second lookup returns the same index as the first,
      // and the value read with it is not used.
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("name");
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
        final String _tmpName_1;
        _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
        // Only courses-side columns feed the constructor, so electives columns such as EID and
        // ECID are not kept on the result.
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
  public List<Courses> getAllMainCourcesOf(String dcode, int year, int sem) {
    // courses and schedule are matched on CID = SCID, then filtered to one department, year and
    // semister. Two schedule rows with different SID that point at the same course in that term
    // differ in SID, so DISTINCT keeps both and the course appears twice.
    final String _sql = "SELECT DISTINCT * FROM courses, schedule WHERE ( SDCODE = ? AND year = ? AND semister = ? AND CID = SCID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null dcode never equals SDCODE, so the result is empty whatever year and sem are.
    if (dcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dcode);
    }
    // The indexes 2 and 3 follow the order of the placeholders for year and semister in the SQL,
    // so swapping them would filter on the wrong column.
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    _argIndex = 3;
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
      // The mapping reads only course columns. Schedule columns in the joined row, like SID, year
      // and semister, are left unread.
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
  public List<ScheduleHeader> getAllYearsAndSemisters(String dcode) {
    // DISTINCT over the pair alone collapses repeats. For example, rows with (year, semister) of
    // (1,1), (1,1) and (1,2) yield two headers, and without ORDER BY their order is not fixed.
    final String _sql = "SELECT DISTINCT year, semister FROM schedule WHERE ( SDCODE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dcode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSemister = _cursor.getColumnIndexOrThrow("semister");
      final List<ScheduleHeader> _result = new ArrayList<ScheduleHeader>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleHeader _item;
        // ScheduleHeader is built empty and filled field by field, since only year and semister
        // are selected.
        _item = new ScheduleHeader();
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
  public List<Schedule> getScheduleOfDept(String dcode) {
    // Returns every schedule row of the department across all years and semisters; a null dcode
    // yields an empty list.
    final String _sql = "SELECT * FROM schedule WHERE ( SDCODE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dcode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSID = _cursor.getColumnIndexOrThrow("SID");
      final int _cursorIndexOfSDCODE = _cursor.getColumnIndexOrThrow("SDCODE");
      final int _cursorIndexOfElective = _cursor.getColumnIndexOrThrow("elective");
      final int _cursorIndexOfSCID = _cursor.getColumnIndexOrThrow("SCID");
      final int _cursorIndexOfSEID = _cursor.getColumnIndexOrThrow("SEID");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSemister = _cursor.getColumnIndexOrThrow("semister");
      final List<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Schedule _item;
        final String _tmpSDCODE;
        _tmpSDCODE = _cursor.getString(_cursorIndexOfSDCODE);
        final String _tmpElective;
        _tmpElective = _cursor.getString(_cursorIndexOfElective);
        final String _tmpSCID;
        _tmpSCID = _cursor.getString(_cursorIndexOfSCID);
        final String _tmpSEID;
        _tmpSEID = _cursor.getString(_cursorIndexOfSEID);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpSemister;
        _tmpSemister = _cursor.getInt(_cursorIndexOfSemister);
        // The constructor leaves out SID, so it is set from the cursor on the next line; otherwise
        // the returned objects would lose their row key.
        _item = new Schedule(_tmpSDCODE,_tmpElective,_tmpSCID,_tmpSEID,_tmpYear,_tmpSemister);
        _item.SID = _cursor.getInt(_cursorIndexOfSID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Schedule> getScheduleOfDeptSpecific(String dcode, int year, int sem) {
    // The same as getScheduleOfDept but narrowed by year and semister; bind positions 2 and 3
    // follow the placeholder order.
    final String _sql = "SELECT * FROM schedule WHERE ( SDCODE = ? AND year = ? AND semister = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (dcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dcode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSID = _cursor.getColumnIndexOrThrow("SID");
      final int _cursorIndexOfSDCODE = _cursor.getColumnIndexOrThrow("SDCODE");
      final int _cursorIndexOfElective = _cursor.getColumnIndexOrThrow("elective");
      final int _cursorIndexOfSCID = _cursor.getColumnIndexOrThrow("SCID");
      final int _cursorIndexOfSEID = _cursor.getColumnIndexOrThrow("SEID");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSemister = _cursor.getColumnIndexOrThrow("semister");
      final List<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Schedule _item;
        final String _tmpSDCODE;
        _tmpSDCODE = _cursor.getString(_cursorIndexOfSDCODE);
        final String _tmpElective;
        _tmpElective = _cursor.getString(_cursorIndexOfElective);
        final String _tmpSCID;
        _tmpSCID = _cursor.getString(_cursorIndexOfSCID);
        final String _tmpSEID;
        _tmpSEID = _cursor.getString(_cursorIndexOfSEID);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpSemister;
        _tmpSemister = _cursor.getInt(_cursorIndexOfSemister);
        // As in getScheduleOfDept, SID is copied on after construction because the constructor
        // does not take it.
        _item = new Schedule(_tmpSDCODE,_tmpElective,_tmpSCID,_tmpSEID,_tmpYear,_tmpSemister);
        _item.SID = _cursor.getInt(_cursorIndexOfSID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllSchedules() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllSchedules.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so running this on an empty table simply does
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllSchedules.release(_stmt);
    }
  }
}
