/*
 * Implements CoursesDao on a Room database. The constructor builds one insertion adapter and two
 * shared UPDATE statements. The write methods run these inside a begin, mark, end transaction, and
 * the read methods run pooled queries and turn cursor rows into Courses. Every read closes its
 * cursor and releases its query in finally, and each shared statement is released after its
 * transaction ends. The selected column is stored and compared as text, so callers must pass
 * exactly the string they stored to find a course again.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Courses;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CoursesDao_Impl implements CoursesDao {
    private final RoomDatabase __db;

    /**
     * One adapter, reused by add and addAll.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCourses;

    /**
     * Compiled once; setSelected acquires it per call and releases it in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetSelected;

    /**
     * Compiled once; setOneSelected acquires it per call and releases it in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetOneSelected;

    public CoursesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCourses = new EntityInsertionAdapter<Courses>(__db) {
            @Override
            public String createQuery() {
                // There is no nullif here: CID is a String bound as it is. OR IGNORE skips a row
                // that breaks a constraint, such as a repeated key, and leaves the stored row
                // unchanged. Re-adding a course therefore never refreshes its data.
                return "INSERT OR IGNORE INTO `courses`(`CID`,`name`,`crhr`,`pre`,`description`,`lec`,`tut`,`lab`,`selected`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Courses value) {
                // Positions 1 to 9 follow the INSERT column list. Each nullable String goes in as
                // SQL NULL when absent, and each int is bound as a long.
                if (value.CID == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.CID);
                }

                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }

                stmt.bindLong(3, value.crhr);

                if (value.pre == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.pre);
                }

                if (value.description == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.description);
                }

                stmt.bindLong(6, value.lec);

                stmt.bindLong(7, value.tut);

                stmt.bindLong(8, value.lab);

                // A course with a null selected is stored as NULL and afterwards matches no
                // selected = ? filter.
                if (value.selected == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.selected);
                }
            }
        };
        this.__preparedStmtOfSetSelected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE courses SET selected = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetOneSelected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE courses SET selected = ? WHERE(CID = ?)";
                return _query;
            }
        };
    }

    @Override
    public void addAll(List<Courses> courses) {
        // An exception before setTransactionSuccessful rolls back every course in this list.
        // Conflicting rows skipped by OR IGNORE do not throw.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCourses.insert(courses);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void add(Courses course) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfCourses.insert(course);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Courses> getAllCourses() {
        // Sorted by name, ascending; under SQLite ordering, rows with a NULL name come first.
        final String _sql = "SELECT * FROM courses ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
            // Column indices are resolved once, before the loop, and getColumnIndexOrThrow fails
            // if a column is absent.
            final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
            // Sized to the row count so the list does not grow while it is filled.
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
                // The argument order must match the Courses constructor. Swapping two int columns
                // such as lec and tut would still compile and silently mix the values.
                _item = new Courses(_tmpCID,_tmpName,_tmpCrhr,_tmpPre,_tmpDescription,_tmpLec,_tmpTut,_tmpLab,_tmpSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled query reused.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Courses> getAllSelected(String sel) {
        final String _sql = "SELECT * FROM courses WHERE ( selected = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sel binds NULL, and selected = NULL matches nothing in SQL. Passing null
        // therefore returns an empty list, not the courses whose selected is NULL.
        if (sel == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sel);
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
    public Courses getCourse(String cid) {
        final String _sql = "SELECT * FROM courses WHERE ( CID = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null cid binds NULL, which matches no row, so the method then returns null.
        if (cid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cid);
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
            final Courses _result;
            // Only the first row is read. With no match the result is null, so callers must check
            // for it.
            if(_cursor.moveToFirst()) {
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
                _result = new Courses(_tmpCID,_tmpName,_tmpCrhr,_tmpPre,_tmpDescription,_tmpLec,_tmpTut,_tmpLab,_tmpSelected);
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
    public String isCourseSelected(String cid) {
        // Only one column is selected, which is why the value is read with getString(0) below.
        final String _sql = "SELECT selected FROM courses WHERE ( CID = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cid);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            // Null comes back both when no course has this CID and when the course's selected is
            // NULL; the caller cannot tell the two apart.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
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
    public void setSelected(String sel) {
        // Acquired before the transaction and released after it ends, in finally, so the statement
        // is returned even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSelected.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (sel == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, sel);
            }
            // Updates every row; the affected-row count it returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetSelected.release(_stmt);
        }
    }

    @Override
    public void setOneSelected(String cid, String sel) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOneSelected.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // sel is bound to position 1 and cid to position 2, matching the placeholder order in
            // the UPDATE rather than the parameter order. Example: setOneSelected(c, s) runs SET
            // selected = s WHERE CID = c.
            if (sel == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, sel);
            }
            _argIndex = 2;
            // A null cid binds NULL, and CID = NULL matches no row, so nothing changes.
            if (cid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, cid);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Release follows endTransaction, so the statement is handed back only after the
            // transaction is closed.
            __db.endTransaction();
            __preparedStmtOfSetOneSelected.release(_stmt);
        }
    }
}
