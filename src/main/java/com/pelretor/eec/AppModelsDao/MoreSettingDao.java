/*
 * Room data-access interface for the moresetting table. It reads one MoreSetting and deletes every
 * row. It inserts with REPLACE, so a new row that conflicts on a key overwrites the old one
 * instead of throwing.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.MoreSetting;

@Dao
public interface MoreSettingDao {
    @Query("SELECT * FROM moresetting")
    MoreSetting getMoreSetting();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMoreSetting(MoreSetting moreSetting);

    @Query("DELETE FROM moresetting")
    void removeMoreSetting();

}
