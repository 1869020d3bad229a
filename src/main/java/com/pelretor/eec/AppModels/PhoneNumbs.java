/*
 * Room entity for the phonenumbs table, pairing an integer PNID with one number string.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "phonenumbs")
public class PhoneNumbs {
    /**
     * PNID is the primary key, so only one row per PNID can exist and each Phone PID gets at most
     * one number here.
     */
    @NonNull
    @PrimaryKey
    @ForeignKey(entity = Phone.class,parentColumns = "PID",childColumns = "PNID")
    public int PNID;
    public String number;

    public PhoneNumbs(@NonNull int PNID, String number) {
        this.PNID = PNID;
        this.number = number;
    }
}
