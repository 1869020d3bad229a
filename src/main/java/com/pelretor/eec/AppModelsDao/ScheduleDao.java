/*
 * Declares schedule access: inserts that skip conflicting rows, lookups by department code
 * (optionally narrowed to one year and semister), joins returning the courses a schedule or an
 * elective group points to, distinct year and semister pairs, and a full delete.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppModels.ScheduleHeader;

import java.util.List;

@Dao
public interface ScheduleDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void add(Schedule s);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void addAll(List<Schedule> s);

    @Query("SELECT * FROM schedule WHERE ( SDCODE = :dcode AND year = :year AND semister = :sem)")
    List<Schedule> getScheduleOfDeptSpecific(String dcode, int year, int sem);

    @Query("SELECT * FROM schedule WHERE ( SDCODE = :dcode)")
    List<Schedule> getScheduleOfDept(String dcode);

    /**
     * DISTINCT compares whole joined rows, including the schedule columns, so a course is
     * collapsed only when the schedule columns match too.
     */
    @Query("SELECT DISTINCT * FROM courses, schedule WHERE ( SDCODE = :dcode AND year = :year AND semister = :sem AND CID = SCID)")
    List<Courses> getAllMainCourcesOf(String dcode, int year, int sem);

    @Query("SELECT * FROM courses, electives WHERE ( EID = :eid AND ECID = CID)")
    List<Courses> getAllElectCourcesOf(String eid);

    @Query("SELECT DISTINCT year, semister FROM schedule WHERE ( SDCODE = :dcode)")
    List<ScheduleHeader> getAllYearsAndSemisters(String dcode);

    @Query("DELETE FROM schedule")
    void removeAllSchedules();
}
