/*
 * Declares Room queries for the classschedule table. They insert single rows and lists while
 * skipping conflicting rows, list all rows or only those whose day equals the argument, and delete
 * every row. Neither list query sorts its rows, and a null day matches nothing.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.ClassSchedule;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.IGNORE;

@Dao
public interface ClassScheduleDao {

    @Insert(onConflict = IGNORE)
    void addClassSchedule(ClassSchedule cla);

    @Query("SELECT * FROM classschedule")
    List<ClassSchedule> getAllClassSChedule();

    @Insert(onConflict = IGNORE)
    void addAllClassSchedule(List<ClassSchedule> list);

    @Query("DELETE FROM classschedule")
    void removeAllClassSchedules();

    @Query("SELECT * FROM classschedule WHERE ( day = :day)")
    List<ClassSchedule> getAllClassSCheduleIn(String day);
}
