package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.VersionControl;

/**
 * any function to work with File Versions !!!
 */
@Dao
public interface VersionControlDao {

    /**
     *
     * @param versionControl add Version that says what version of which files are in the device
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addVersion(VersionControl versionControl);

    /**
     * deletes every version record
     */
    @Query("DELETE FROM versioncontrol")
    void deleteVersion();

    /**
     *
     * @return the stored versionControl
     */
    @Query("SELECT * FROM versioncontrol")
    VersionControl getVersion();


    /**
     * Every update below has no WHERE clause, so it changes every row of the table.
     */
    @Query("UPDATE versioncontrol SET schedule = :sch")
    void updateScheduleVersion(double sch);

    @Query("UPDATE versioncontrol SET calendar = :sch")
    void updateCalendarVersion(double sch);

    @Query("UPDATE versioncontrol SET phone = :sch")
    void updatePhoneVersion(double sch);

    /**
     * The boolean is stored as an integer, 1 for true and 0 for false.
     */
    @Query("UPDATE versioncontrol SET checked = :bool")
    void setVersionChacked(boolean bool);


}
