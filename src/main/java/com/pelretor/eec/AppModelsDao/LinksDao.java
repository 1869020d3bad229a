/*
 * Room data-access interface for links. It offers bulk and single inserts and a lookup of the
 * links whose LDCODE equals the given code and also exists as a DCODE in departments.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Links;

import java.util.List;

@Dao
public interface LinksDao {
    @Insert
    void addAll(List<Links> linksList);

    @Insert
    void add(Links link);

    @Query("SELECT * FROM links, departments WHERE ( departments.DCODE = links.LDCODE AND links.LDCODE = :dcode)")
    List<Links> getDepartmentLinks(String dcode);
}
