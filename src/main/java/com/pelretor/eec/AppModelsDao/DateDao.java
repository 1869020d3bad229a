/*
 * Declares Room access to the date table: add inserts or replaces a Date row, and getDate returns
 * a row, or null when the table is empty.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Date;

@Dao
public interface DateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(Date date);

    @Query("SELECT * FROM date")
    Date getDate();
}
