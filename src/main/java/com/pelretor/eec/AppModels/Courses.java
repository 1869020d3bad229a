/*
 * Room entity for the courses table, keyed by the text CID. It holds a name, an integer crhr, the
 * pre text, a description, integer lec, tut and lab values, and a selected value stored as text.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "courses")
public class Courses {
    /**
     * CID may not be null, and inserting a second row with the same CID conflicts with the first.
     */
    @NonNull
    @PrimaryKey
    public String CID;
    public String name;
    public int crhr;
    public String pre;
    public String description;
    public int lec;
    public int tut;
    public int lab;
    public String selected;


    public Courses(@NonNull String CID, String name, int crhr, String pre, String description, int lec, int tut, int lab,String selected) {
        this.CID = CID;
        this.name = name;
        this.crhr = crhr;
        this.pre = pre;
        this.description = description;
        this.lec = lec;
        this.tut = tut;
        this.lab = lab;
        this.selected=selected;
    }

    /**
     * Lists the columns for logging but leaves out pre and selected, so those two never appear in
     * its output.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("\n CID: "+CID)
                .append("\n name: "+name)
                .append("\n crhr: "+crhr)
                .append("\n description: "+description)
                .append("\n lec: "+lec)
                .append("\n tut: "+tut)
                .append("\n lab: "+lab)
                .append("\n\n\n")
                .toString();
    }
}
