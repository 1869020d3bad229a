/*
 * Room entity for the schedule table. Each row ties the codes SDCODE, SCID and SEID to a year and
 * semister, together with an elective text.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "schedule")
public class Schedule {
    @ForeignKey(entity = Departments.class,parentColumns = "DCODE",childColumns = "SDCODE")
    public String SDCODE;

    public String elective;
    @ForeignKey(entity = Courses.class,parentColumns = "CID",childColumns = "SCID")
    public String SCID;
    @ForeignKey(entity = Electives.class,parentColumns = "EID",childColumns = "SEID")
    public String SEID;
    /**
     * The constructor leaves SID at 0, so Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int SID;
    /**
     * Both fields are declared on one line, but each is its own integer column.
     */
    public int year,semister;

    public Schedule(String SDCODE, String elective, String SCID, String SEID, int year, int semister) {
        this.SDCODE = SDCODE;
        this.elective = elective;
        this.SCID = SCID;
        this.SEID = SEID;
        this.year = year;
        this.semister = semister;
    }


}
