/*
 * Room entity for the phone table: a caller-given integer PID with name, desc and number text.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "phone")
public class Phone {

    /**
     * PID is the column that the PhoneNumbs annotation names as its parent column.
     */
    @NonNull
    @PrimaryKey
    public int PID;
    public String name;
    public String desc;
    public String number;

    public Phone(@NonNull int PID, String name, String desc, String number) {
        this.PID = PID;
        this.name = name;
        this.desc = desc;
        this.number = number;
    }
}
