/*
 * Room entity for the schools table, keyed by the text SCODE, with a name, info text and an
 * integer position.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "schools")
public class Schools {
    /**
     * SCODE must be non-null and unique, and the SchoolDept rows refer to schools through their
     * SSCODE values.
     */
    @NonNull
    @PrimaryKey
    public String SCODE;
    public String name;
    public String info;
    public int position;


    public Schools(@NonNull String SCODE, String name, String info, int position) {
        this.SCODE = SCODE;
        this.name = name;
        this.info = info;
        this.position = position;
    }
}
