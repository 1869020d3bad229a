/*
 * Declares access to the school and department link table: inserts that skip conflicting rows, the
 * departments linked to a school code, and the school linked to a department code.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Departments;
import com.pelretor.eec.AppModels.SchoolDept;
import com.pelretor.eec.AppModels.Schools;

import java.util.List;

@Dao
public interface SchoolDeptDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void add(SchoolDept s);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void addAll(List<SchoolDept> s);

    /**
     * Columns from schooldept also come back from SELECT *, but Room maps only the Departments
     * fields from each row.
     */
    @Query("SELECT * FROM departments, schooldept WHERE ( departments.DCODE = schooldept.SDCODE AND schooldept.SSCODE = :scode)")
    List<Departments> getAllDepartmentsOf(String scode);

    /**
     * The return type is a single object, so Room maps only the first matching row and returns
     * null when no department link matches.
     */
    @Query("SELECT SCODE, name, info, position FROM schools, schooldept WHERE ( schools.SCODE = schooldept.SSCODE AND schooldept.SDCODE = :sdcode)")
    Schools getSchool(String sdcode);
}
