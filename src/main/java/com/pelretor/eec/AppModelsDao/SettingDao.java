/*
 * Declares Room access to the setting table: reading its first row, saving a row that replaces any
 * conflicting one, and deleting every row.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Setting;

@Dao
public interface SettingDao {
    @Query("SELECT * FROM setting")
    Setting getSetting();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSetting(Setting setting);

    @Query("DELETE FROM setting")
    void removeSetting();
}
