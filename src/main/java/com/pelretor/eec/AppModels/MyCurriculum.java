/*
 * Room entity for the mycurriculum table. Each row carries the text references CCID and CEID, an
 * elective text, a year, a semister and an added integer, under the generated key MCID.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "mycurriculum")
public class MyCurriculum {

    /**
     * The constructor leaves MCID at 0, so Room assigns it on insert, and two rows with identical
     * contents can both be stored.
     */
    @PrimaryKey(autoGenerate = true)
    public int MCID;
    public String elective;
    @ForeignKey(entity = Courses.class,parentColumns = "CID",childColumns = "SCID")
    public String CCID;
    @ForeignKey(entity = Electives.class,parentColumns = "EID",childColumns = "SEID")
    public String CEID;
    public int year;
    public int semister;
    public int added;

    public MyCurriculum(String elective, String CCID, String CEID, int year, int semister, int added) {
        this.elective = elective;
        this.CCID = CCID;
        this.CEID = CEID;
        this.year = year;
        this.semister = semister;
        this.added = added;
    }

    /**
     * Quotes the text columns and ends with a newline, so logging a list prints one row per line.
     */
    @Override
    public String toString() {
        return "MyCurriculum{" +
                "MCID=" + MCID +
                ", elective='" + elective + '\'' +
                ", CCID='" + CCID + '\'' +
                ", CEID='" + CEID + '\'' +
                ", year=" + year +
                ", semister=" + semister +
                ", added=" + added +
                '}'+'\n';
    }
}
