/*
 * Implements DateDao: add writes a Date through an INSERT OR REPLACE adapter inside a transaction,
 * and getDate reads the first row of the date table into a Date. All seven columns are ints, so
 * binding and reading need no null handling.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Date;

@SuppressWarnings("unchecked")
public class DateDao_Impl implements DateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfDate;

    public DateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDate = new EntityInsertionAdapter<Date>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes a stored row that conflicts on a key or unique column and
                // then inserts the new one. The id is bound as it is, with no nullif, so saving
                // twice with id 1 leaves one row holding the second values.
                return "INSERT OR REPLACE INTO `date`(`id`,`startDay`,`endDay`,`month`,`year`,`hour`,`minute`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Date value) {
                // Bind positions follow the column list; each int field is bound as a long.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.startDay);
                stmt.bindLong(3, value.endDay);
                stmt.bindLong(4, value.month);
                stmt.bindLong(5, value.year);
                stmt.bindLong(6, value.hour);
                stmt.bindLong(7, value.minute);
            }
        };
    }

    @Override
    public void add(Date date) {
        // If insert throws, endTransaction runs without the success mark and the write is rolled
        // back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDate.insert(date);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Date getDate() {
        // There is no WHERE or ORDER BY: if several rows exist, whichever row SQLite returns first
        // is used.
        final String _sql = "SELECT * FROM date";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStartDay = _cursor.getColumnIndexOrThrow("startDay");
            final int _cursorIndexOfEndDay = _cursor.getColumnIndexOrThrow("endDay");
            final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
            final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final Date _result;
            // An empty table leaves the cursor with no first row, so the result is null.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpStartDay;
                _tmpStartDay = _cursor.getInt(_cursorIndexOfStartDay);
                final int _tmpEndDay;
                _tmpEndDay = _cursor.getInt(_cursorIndexOfEndDay);
                final int _tmpMonth;
                _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                // The id is passed to the constructor here, unlike ClassSchedule, where it is set
                // after construction.
                _result = new Date(_tmpId,_tmpStartDay,_tmpEndDay,_tmpMonth,_tmpYear,_tmpHour,_tmpMinute);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Runs even when reading throws, so the cursor is closed and the pooled query
            // released.
            _statement.release();
        }
    }
}
