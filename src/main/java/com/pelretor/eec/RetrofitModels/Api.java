package com.pelretor.eec.RetrofitModels;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoint paths are relative, so each resolves against whichever base URL the client is
 * built with; all three base URLs are currently identical.
 */
public interface Api {

    String BASE_URLPhoneNumber = "http://eec-api.example/api/astu/v1/"; //base url
    String BASE_URL = "http://eec-api.example/api/astu/v1/"; //base url
    String BASE_URLCalendar = "http://eec-api.example/api/astu/v1/";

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
