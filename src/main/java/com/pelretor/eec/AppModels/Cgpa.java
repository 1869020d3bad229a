/*
 * Room entity for a cgpa table row holding integer num and crhr values and a gpa double, under a
 * key that Room generates.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "cgpa")
public class Cgpa {
    /**
     * The constructor leaves CGPAID at 0, so Room generates it on insert.
     */
    @PrimaryKey (autoGenerate = true) public int CGPAID;
    public int num;
    public int crhr;
    public double gpa;

    public Cgpa(int num, int crhr, double gpa) {
        this.num = num;
        this.crhr = crhr;
        this.gpa = gpa;
    }

    @Override
    public String toString() {
        return "Cgpa{" +
                "CGPAID=" + CGPAID +
                ", num=" + num +
                ", crhr=" + crhr +
                ", gpa=" + gpa +
                '}';
    }
}
