/*
 * Room data-access interface for the gpa table. It lists rows by num, inserts rows, reads the
 * highest num, deletes one or all rows, and sets num for a given GID.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Gpa;

import java.util.List;

@Dao
public interface GpaDao {
    @Query("SELECT * FROM gpa order by num ASC")
    List<Gpa> getAllGpas();

    @Insert
    void addGpa(Gpa gpa);

    @Insert
    void addAllGpa(List<Gpa> gpaList);

    @Query("SELECT MAX(num) FROM gpa")
    int getMaximumGpaNumber();

    @Query("DELETE FROM gpa")
    void removeAllGpas();

    @Query("DELETE FROM gpa WHERE( GID = :gid)")
    void removeGpa(int gid);

    /**
     * Parameters map to placeholders by name, so :num takes num and :gpaid takes gpaid.
     */
    @Query("UPDATE gpa set num = :num WHERE ( GID = :gpaid)")
    void changeNo(int gpaid, int num);

}
