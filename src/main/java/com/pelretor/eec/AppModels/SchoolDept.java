/*
 * Room entity for the schooldept table. Each row pairs a school code SSCODE with a department code
 * SDCODE under a generated id.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "schooldept")
public class SchoolDept {
    /**
     * Because the key is generated, the same school and department pair can be stored more than
     * once.
     */
    @PrimaryKey (autoGenerate = true)
    public int id;
    @ForeignKey(entity = Schools.class,parentColumns = "SCODE",childColumns = "SCODE")
    public String SSCODE;
    @ForeignKey(entity = Departments.class,parentColumns = "DCODE",childColumns = "DCODE")
    public String SDCODE;

    public SchoolDept(@NonNull String SSCODE, String SDCODE) {
        this.SSCODE = SSCODE;
        this.SDCODE = SDCODE;
    }
}
