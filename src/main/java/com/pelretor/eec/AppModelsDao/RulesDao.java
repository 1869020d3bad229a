/*
 * Declares access to the rules table: an insert that replaces any row whose key clashes with the
 * new one, and a query that returns every row.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Rules;

import java.util.List;

@Dao
public interface RulesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addRules(Rules r);

    @Query("SELECT * FROM rules")
    List<Rules> getRules();
}
