/*
 * Declares Room queries over the calendar table, whose rows are grouped by a pord value. They list
 * distinct months, list one pord's rows (optionally within one month) in CALID order, insert rows
 * plainly, and delete all rows of one pord.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Calendar;

import java.util.List;

@Dao
public interface CalendarDao {

    @Query("SELECT DISTINCT month FROM calendar")
    List<String> getAllMonths();

    @Query("SELECT * FROM calendar WHERE( pord = :pord ) order by CALID ASC")
    List<Calendar> getAllCalendars(String pord);

    @Query("SELECT * FROM calendar WHERE(month = :month AND pord = :pod)order by CALID ASC")
    List<Calendar> getAllInMonth(String month, String pod);

    @Insert
    void addCalendar(Calendar calendar);

    @Insert
    void addAllCalendar(List<Calendar> list);

    @Query("DELETE FROM calendar WHERE (pord = :pod)")
    void removeAllCalendar(String pod);
}
