/*
 * Implements ClassScheduleDao on a Room database. The constructor prepares one insertion adapter
 * and one shared DELETE statement. Each method then either writes inside a transaction or runs a
 * query and maps cursor rows into ClassSchedule objects. Writes follow begin, mark successful, end
 * in finally, so an exception rolls back the whole call. The queries name the table classschedule
 * while the insert names `ClassSchedule`; SQLite ignores case in table names, so both reach the
 * same table.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelretor.eec.AppModels.ClassSchedule;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ClassScheduleDao_Impl implements ClassScheduleDao {
    private final RoomDatabase __db;

    /**
     * Built once here and reused by both insert methods.
     */
    private final EntityInsertionAdapter __insertionAdapterOfClassSchedule;

    /**
     * Holds one compiled DELETE; removeAllClassSchedules acquires it at the start of each call and
     * releases it in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllClassSchedules;

    public ClassScheduleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfClassSchedule = new EntityInsertionAdapter<ClassSchedule>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a new schedule with id 0 lets the
                // database pick the key if id is an integer primary key, while id 5 is stored as
                // 5. OR IGNORE skips a row that breaks a constraint instead of failing the
                // statement.
                return "INSERT OR IGNORE INTO `ClassSchedule`(`id`,`day`,`time`,`courseName`,`group`,`type`,`classRoom`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClassSchedule value) {
                // Bind positions 1 to 7 must follow the column order of the INSERT above;
                // reordering either side puts values in the wrong columns.
                stmt.bindLong(1, value.id);

                // Each nullable String is bound as SQL NULL when absent, so the stored column is
                // NULL rather than text.
                if (value.day == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.day);
                }

                if (value.time == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.time);
                }

                if (value.courseName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.courseName);
                }

                // group is an int, so it is always bound as a number with no null branch.
                stmt.bindLong(5, value.group);

                if (value.type == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.type);
                }

                if (value.classRoom == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.classRoom);
                }
            }
        };
        this.__preparedStmtOfRemoveAllClassSchedules = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM classschedule";
                return _query;
            }
        };
    }

    @Override
    public void addAllClassSchedule(List<ClassSchedule> list) {
        // If insert throws, endTransaction runs without the success mark and every row from this
        // list is rolled back. Rows skipped by OR IGNORE do not throw and do not cancel the rest
        // of the list.
        __db.beginTransaction();
        try {
            __insertionAdapterOfClassSchedule.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void addClassSchedule(ClassSchedule classSchedule) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfClassSchedule.insert(classSchedule);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ClassSchedule> getAllClassSChedule() {
        final String _sql = "SELECT * FROM classschedule";
        // The 0 is the number of bind arguments; the pooled query is handed back by release in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indices are looked up once, before the loop; getColumnIndexOrThrow fails at
            // once if the result lacks a column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfClassRoom = _cursor.getColumnIndexOrThrow("classRoom");
            // Sized to the row count so the list does not grow while it is filled.
            final List<ClassSchedule> _result = new ArrayList<ClassSchedule>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ClassSchedule _item;
                final String _tmpDay;
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                final String _tmpCourseName;
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpClassRoom;
                _tmpClassRoom = _cursor.getString(_cursorIndexOfClassRoom);
                // The constructor takes no id, so id is assigned afterwards from the row's id
                // column.
                _item = new ClassSchedule(_tmpDay,_tmpTime,_tmpCourseName,_tmpGroup,_tmpType,_tmpClassRoom);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the query returned
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ClassSchedule> getAllClassSCheduleIn(String day) {
        final String _sql = "SELECT * FROM classschedule WHERE ( day = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null day binds NULL, and day = NULL is never true in SQL, so null returns an empty
        // list, not the rows that have no day.
        if (day == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, day);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfClassRoom = _cursor.getColumnIndexOrThrow("classRoom");
            final List<ClassSchedule> _result = new ArrayList<ClassSchedule>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ClassSchedule _item;
                final String _tmpDay;
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                final String _tmpCourseName;
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpClassRoom;
                _tmpClassRoom = _cursor.getString(_cursorIndexOfClassRoom);
                _item = new ClassSchedule(_tmpDay,_tmpTime,_tmpCourseName,_tmpGroup,_tmpType,_tmpClassRoom);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void removeAllClassSchedules() {
        // Acquired before the transaction and released after it in finally, so the shared
        // statement is handed back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllClassSchedules.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so every schedule row is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveAllClassSchedules.release(_stmt);
        }
    }
}
