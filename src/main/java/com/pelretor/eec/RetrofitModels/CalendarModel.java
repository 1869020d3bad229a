/*
 * Holds one calendar entry from the list that getCalendarOF returns, with Gson filling each field
 * from the JSON key named in its SerializedName annotation.
 */
package com.pelretor.eec.RetrofitModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarModel {

    @SerializedName("year")
    @Expose
    public String year = null;
    @SerializedName("month")
    @Expose
    public String month = null;
    /**
     * dates, event and description arrive as three separate JSON arrays, and nothing here ties
     * their lengths or positions together.
     */
    @SerializedName("dates")
    @Expose
    public List<String> dates = null;
    @SerializedName("event")
    @Expose
    public List<String> event = null;
    @SerializedName("description")
    @Expose
    public List<String> description = null;

    public CalendarModel(String year, String month, List<String> dates, List<String> event, List<String> description) {
        this.year = year;
        this.month = month;
        this.dates = dates;
        this.event = event;
        this.description = description;
    }
}
