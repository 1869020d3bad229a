/*
 * Room entity for one gpa table row holding num, cName, crhr and a grade string.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity (tableName = "gpa")
public class Gpa {
    // GID is generated on insert, because the constructor leaves it at 0.
    @PrimaryKey (autoGenerate = true)
    @NonNull
    public int GID;
    public int num;
    public String cName;
    public int crhr;
    public String grade;

    public Gpa(int num, String cName, int crhr, String grade) {
        this.num = num;
        this.cName = cName;
        this.crhr = crhr;
        this.grade = grade;
    }
}
