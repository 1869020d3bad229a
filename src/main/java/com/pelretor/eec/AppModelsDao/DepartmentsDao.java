/*
 * Declares Room access to the departments table: inserts that ignore conflicts, a list of all
 * departments, and a lookup by DCODE.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Departments;

import java.util.List;

@Dao
public interface DepartmentsDao {
    /**
     * IGNORE keeps the stored row when a constraint conflicts, so re-adding a department never
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void addAll(List<Departments> departments);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void add(Departments department);

    @Query("SELECT * FROM departments")
    List<Departments> getAllDepartments();

    @Query("SELECT * FROM departments WHERE ( DCODE = :dcode)")
    Departments getDepartment(String dcode);
}
