package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Schools;

import java.util.List;

/**
 * کوئری های مربوط به دفتر ثبت گروه ها
 */

@Dao
public interface SchoolsDao {

    /**
     *
     * @param group افزودن یک گروه
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void add(Schools group);

    /**
     *
     * @param group افزودن گروه ها
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void addAll(List<Schools> group);

    /**
     *
     * @return تمام گروه ها
     */
    @Query("SELECT * FROM schools ORDER BY position ASC")
    List<Schools> getAllSchools();

    /**
     * Returns null when no school has this code.
     */
    @Query("SELECT * FROM SCHOOLS WHERE (SCODE = :scode)")
    Schools getSchool(String scode);

    /**
     * Nothing here forces position to be unique. If several schools share a position, one
     * arbitrary row is returned; null when none match.
     */
    @Query("SELECT * FROM SCHOOLS WHERE (position = :pos)")
    Schools getSchoolbypos(int pos);
}
