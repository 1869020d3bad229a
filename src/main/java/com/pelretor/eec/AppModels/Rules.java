/*
 * Room entity storing a title and text for each row, with an id generated on insert because the
 * constructor leaves it at 0.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Rules {

    public String title;
    public String text;
    @PrimaryKey (autoGenerate = true)
    public int id;

    public Rules(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
