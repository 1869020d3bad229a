/*
 * Holds a semister and year pair whose field names match the year and semister columns of
 * Schedule.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;

@Entity(tableName = "scheduleheader")
public class ScheduleHeader {

    public int semister;
    public int year;

}
