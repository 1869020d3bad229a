/*
 * Room entity for the links table holding a name and url for each row, filled by Room through its
 * public fields.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "links")
public class Links {
    /**
     * LDCODE is the primary key and names a Departments DCODE, so at most one link row exists per
     * code.
     */
    @ForeignKey(entity = Departments.class,parentColumns = "DCODE",childColumns = "LDCODE")
    @NonNull
    @PrimaryKey
    public String LDCODE;
    public String name;
    public String url;
}
