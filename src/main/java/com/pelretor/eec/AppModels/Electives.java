/*
 * Room entity for the electives table, with text EID, ECID, name and desc columns.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "electives")
public class Electives {
    /**
     * EID may not be null but is not the key, so several rows may share one EID and differ only in
     * their generated EIID.
     */
    @NonNull
    public String EID;
    public String ECID;
    public String name;
    public String desc;
    /**
     * The constructor leaves EIID at 0, so Room generates it on insert.
     */
    @PrimaryKey (autoGenerate = true)
    public int EIID;

    public Electives(@NonNull String EID, String ECID, String name, String desc) {
        this.EID = EID;
        this.ECID = ECID;
        this.name = name;
        this.desc = desc;
    }
}
