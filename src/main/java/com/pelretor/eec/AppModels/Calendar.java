/*
 * Room entity for one calendar event row, with year as an integer and month, date, event,
 * description and pord stored as text.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Calendar {
    /**
     * The constructor leaves CALID at 0, so Room assigns the next id on insert, and the field only
     * holds a real key on rows read back.
     */
    @PrimaryKey(autoGenerate = true)
    public int CALID;
    public int year;
    public String month;
    public String date;
    public String event;
    public String description;
    public String pord;

    public Calendar(int year, String month, String date, String event, String description, String pord) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.event = event;
        this.description = description;
        this.pord = pord;
    }

    /**
     * Prints each column on its own line, followed by blank lines, so several rows logged together
     * stay apart.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("\n CALID: "+CALID)
                .append("\n year: "+year)
                .append("\n month: "+month)
                .append("\n date: "+date)
                .append("\n event: "+event)
                .append("\n desc: "+description)
                .append("\n pord: "+pord)
                .append("\n\n\n")
                .toString();
    }
}
