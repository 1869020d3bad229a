/*
 * Holds the weekly timetable that getSchedule returns: one list per weekday from Monday to Friday,
 * each decoded by Gson into its own day class, plus a version number.
 */
package com.pelretor.eec.RetrofitModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleModel {

    @SerializedName("monday")
    @Expose
    public List<Monday> monday = null;
    @SerializedName("tuesday")
    @Expose
    public List<Tuesday> tuesday = null;
    @SerializedName("wednesday")
    @Expose
    public List<Wednesday> wednesday = null;
    @SerializedName("thursday")
    @Expose
    public List<Thursday> thursday = null;
    @SerializedName("friday")
    @Expose
    public List<Friday> friday = null;
    /**
     * Boxed Double, so an absent version key leaves it null rather than 0.0.
     */
    @SerializedName("version")
    @Expose
    public Double version;

    /**
     * The parameter order puts version first, unlike the field order.
     */
    public ScheduleModel(Double version,List<Monday> monday, List<Tuesday> tuesday, List<Wednesday> wednesday, List<Thursday> thursday, List<Friday> friday) {
        this.version = version;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
    }
}
