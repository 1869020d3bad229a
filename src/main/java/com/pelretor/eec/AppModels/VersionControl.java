/*
 * Room entity for the versioncontrol table. Under a caller-given VID it keeps double values named
 * schedule, calendar and phone, plus a checked flag.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "versioncontrol")
public class VersionControl {

    @PrimaryKey
    @NonNull
    public int VID;
    public double schedule;
    public double calendar;
    public double phone;
    /**
     * Room stores this boolean as an integer column, 1 for true and 0 for false.
     */
    public boolean checked;


    public VersionControl(@NonNull int VID, double schedule, double calendar, double phone,boolean checked) {
        this.VID = VID;
        this.schedule = schedule;
        this.calendar = calendar;
        this.phone = phone;
        this.checked = checked;
    }
}
