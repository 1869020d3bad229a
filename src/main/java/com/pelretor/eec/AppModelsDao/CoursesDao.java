/*
 * Declares Room queries for the courses table: inserts that ignore conflicts, lookups by CID,
 * filtering by the selected text, and updates of that text for one course or for all of them.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Courses;

import java.util.List;

@Dao
public interface CoursesDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void addAll(List<Courses> courses);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void add(Courses course);

    @Query("SELECT * FROM courses ORDER BY name ASC")
    List<Courses> getAllCourses();

    /**
     * The implementation returns null when no CID matches.
     */
    @Query("SELECT * FROM courses WHERE ( CID = :cid)")
    Courses getCourse(String cid);

    @Query("SELECT * FROM courses WHERE ( selected = :sel)")
    List<Courses> getAllSelected(String sel);

    @Query("SELECT selected FROM courses WHERE ( CID = :cid)")
    String isCourseSelected(String cid);

    /**
     * There is no WHERE clause, so every course gets the same selected value.
     */
    @Query("UPDATE courses SET selected = :sel")
    void setSelected(String sel);

    @Query("UPDATE courses SET selected = :sel WHERE(CID = :cid)")
    void setOneSelected(String cid, String sel);
}
