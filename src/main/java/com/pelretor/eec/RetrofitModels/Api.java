package com.pelretor.eec.RetrofitModels;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoint paths are relative, so each resolves against whichever base URL the client is
 * built with; all three base URLs are currently identical. The system property "eec.api", where
 * set, replaces them, so that a run can point the app at another server.
 */
public interface Api {

    String BASE_URLPhoneNumber = System.getProperty("eec.api", "http://eec-api.example/api/astu/v1/"); //base url
    String BASE_URL = System.getProperty("eec.api", "http://eec-api.example/api/astu/v1/"); //base url
    String BASE_URLCalendar = System.getProperty("eec.api", "http://eec-api.example/api/astu/v1/");

    @GET("phone?")
    Call<List<PhoneModel>> getPhoneNumbers();

    /**
     * The type query parameter selects which calendar is returned.
     */
    @GET("calendar?")
    Call<List<CalendarModel>> getCalendarOF(
            @Query("type") String academic
    );

    /**
     * A single schedule object is returned, keyed by year, department and section.
     */
    @GET("class_schedule?")
    Call<ScheduleModel> getSchedule(
            @Query("year") String year,
            @Query("department") String department,
            @Query("section") String section
    );

}
