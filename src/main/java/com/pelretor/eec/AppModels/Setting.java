/*
 * Room entity for the setting table: a row per caller-given id holding fname, lname, department,
 * year, section, group and email.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "setting")
public class Setting {

    /**
     * The id is not generated, so storing a second row with the same id conflicts with the first.
     */
    @NonNull
    @PrimaryKey
    public int id;
    public String fname;
    public String lname;
    public String department;
    public int year;
    public int section;
    public int group;
    public String email;


    public Setting(@NonNull int id, String fname, String lname, String department, int year, int section, int group, String email) {
        this.id = id;
        this.fname = fname;
        this.lname = lname;
        this.department = department;
        this.year = year;
        this.section = section;
        this.group = group;
        this.email = email;
    }
}
