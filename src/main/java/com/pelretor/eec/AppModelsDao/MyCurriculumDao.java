/*
 * Declares the Room queries over the mycurriculum table, along with joins that match its course
 * ids against the courses and electives tables; Room supplies the implementation that runs them.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppModels.MyCurriculumHeader;

import java.util.List;

@Dao
public interface MyCurriculumDao {

    @Query("SELECT * FROM mycurriculum")
    public List<MyCurriculum> getMyCurriculum ();

    /**
     * Returns the number of rows with a non-null MCID, not a boolean, so callers compare it with
     * zero.
     */
    @Query("SELECT COUNT(MCID) FROM mycurriculum")
    public int isCurriculum();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void add(MyCurriculum myCurriculum);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addAll(List<MyCurriculum> myCurriculumlist);

    @Query("DELETE FROM mycurriculum WHERE ( MCID = :mcid) ")
    void deleteFromMyCurriculem(int mcid);

    /**
     * Pairs each course whose CID equals an elective's ECID, keeping only electives with the given
     * EID.
     */
    @Query("SELECT * FROM courses, electives WHERE ( EID = :eid" +
            " AND ECID = CID)")
    public List<Courses> getAllElectCourcesOf(String eid);

    /**
     * Overwrites CCID on one row; a null ccid clears it, and an unknown mcid changes nothing.
     */
    @Query("UPDATE mycurriculum SET  CCID = :ccid WHERE (MCID = :mcid) ")
    void ChooseElcetiveFromMyCurriculem(int mcid, String ccid);

    /**
     * Rows whose CCID is null never satisfy CID = CCID, so entries with no course chosen are left
     * out.
     */
    @Query("SELECT DISTINCT * FROM courses, mycurriculum WHERE ( year = :year AND semister = :sem AND CID = CCID)")
    public List<Courses> getAllMainCourcesOf(int year, int sem);

    @Query("SELECT * FROM mycurriculum WHERE ( year = :year AND semister = :sem)")
    public List<MyCurriculum> getCurriculumOfTimeSpecific(int year, int sem);

    @Query("SELECT DISTINCT year, semister FROM mycurriculum")
    public List<MyCurriculumHeader> getAllYearsAndSemisters();
}
