/*
 * Declares Room queries for the cgpa table. They insert rows while skipping conflicts, read the
 * largest num, list all rows sorted by num, change one row's num by CGPAID, and delete one row or
 * all rows.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Cgpa;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.IGNORE;

@Dao
public interface CgpaDao {

    @Insert(onConflict = IGNORE)
    void addAllCgpa(List<Cgpa> list);

    @Query("SELECT MAX(num) FROM cgpa")
    int getMaximumCgpaNumber();

    @Query("SELECT * FROM cgpa order by num ASC")
    List<Cgpa> getAllCgpas();

    @Insert(onConflict = IGNORE)
    void addCgpa(Cgpa cgpa);

    @Query("UPDATE cgpa set num = :num WHERE ( CGPAID = :gpaid)")
    void changeNoofCgpa(int gpaid, int num);

    @Query("DELETE FROM cgpa WHERE( CGPAID = :gid)")
    void removeCgpa(int gid);

    @Query("DELETE FROM cgpa")
    void removeAllCgpas();

}
