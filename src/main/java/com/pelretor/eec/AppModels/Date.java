/*
 * Room entity for the date table: a caller-chosen integer id plus start day, end day, month, year,
 * hour and minute, each kept as its own integer.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "date")
public class Date {
    /**
     * The id is not generated, so the caller picks it, and saving a second row with the same id
     * conflicts with the first.
     */
    @NonNull
    @PrimaryKey
    public int id;
    public int startDay;
    public int endDay;
    public int month;
    public int year;
    public int hour;
    public int minute;

    public Date(@NonNull int id, int startDay, int endDay, int month, int year, int hour, int minute) {
        this.id = id;
        this.startDay = startDay;
        this.endDay = endDay;
        this.month = month;
        this.year = year;
        this.hour = hour;
        this.minute = minute;
    }
}
