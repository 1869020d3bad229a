/*
 * Holds one Thursday class-schedule entry, which Gson decodes from the thursday array of a
 * ScheduleModel response.
 */
package com.pelretor.eec.RetrofitModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thursday {
    @SerializedName("course")
    @Expose
    public String course;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("group")
    @Expose
    public String group;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Because class is reserved in Java, the field is called _class and SerializedName links it to
     * the JSON key class.
     */
    @SerializedName("class")
    @Expose
    public String _class;

    public Thursday(String course, String time, String group, String type, String _class) {
        this.course = course;
        this.time = time;
        this.group = group;
        this.type = type;
        this._class = _class;
    }
}
