/*
 * Room entity for an address row keyed by the text AID, holding a name, description, pic, building
 * number and an integer position.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class Address {
    /**
     * AID may not be null, and inserting a second row with the same AID conflicts with the first.
     */
    @NonNull
    @PrimaryKey
    public String AID;
    public String name;
    public String description;
    public String pic;
    public String building_no;
    public int position;

    public Address(@NonNull String AID, String name, String description, String pic, String building_no, int position) {
        this.AID = AID;
        this.name = name;
        this.description = description;
        this.pic = pic;
        this.building_no = building_no;
        this.position = position;
    }
}
