/*
 * Room data-access interface for electives. It offers single and bulk inserts and a lookup of one
 * elective by EID. It also has a join that returns the courses whose CID appears as ECID in
 * electives rows with the given EID.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.Electives;

import java.util.List;

@Dao
public interface ElectivesDao {
    @Insert
    void add(Electives electives);

    @Query("SELECT * FROM electives WHERE ( EID = :eid) ")
    Electives getElective(String eid);

    @Query("SELECT * FROM courses, electives WHERE ( electives.EID = :eid AND courses.CID = electives.ECID) ")
    List<Courses> getElectives(String eid);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void addAll(List<Electives> electivesList);
}
