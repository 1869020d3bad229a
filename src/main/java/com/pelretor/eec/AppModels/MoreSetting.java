/*
 * Room entity holding integer values named class_schedules, phone_number, calenders and
 * my_curriculem under a key Msi that the caller supplies.
 */
package com.pelretor.eec.AppModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity()
public class MoreSetting {
    /**
     * Msi is not generated, so writing a row with an existing Msi conflicts with the stored one.
     */
    @PrimaryKey
    @NonNull
    public int Msi;
    public int class_schedules;
    public int phone_number;
    public int calenders;
    public int my_curriculem;

    public MoreSetting(@NonNull int msi, int class_schedules, int phone_number, int calenders, int my_curriculem) {
        Msi = msi;
        this.class_schedules = class_schedules;
        this.phone_number = phone_number;
        this.calenders = calenders;
        this.my_curriculem = my_curriculem;
    }

    /**
     * Quotes Msi and ends with a newline, so a logged list of these prints one row per line.
     */
    @Override
    public String toString() {
        return "MoreSetting{" +
                "Msi='" + Msi + '\'' +
                ", class_schedules=" + class_schedules +
                ", phone_number=" + phone_number +
                ", calenders=" + calenders +
                ", my_curriculem=" + my_curriculem +
                '}'+'\n';
    }
}
