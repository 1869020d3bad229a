/*
 * Room entity for the departments table, keyed by the text DCODE, with a name and info text.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "departments")
public class Departments {

    public Departments(@NonNull String DCODE, String name, String info) {
        this.DCODE = DCODE;
        this.name = name;
        this.info = info;
    }

    /**
     * DCODE is the column that the Links, Schedule and SchoolDept annotations name as their parent
     * column.
     */
    @NonNull
    @PrimaryKey
    public String DCODE;
    public String name;
    public String info;
}
