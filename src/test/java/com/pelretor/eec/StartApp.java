package com.pelretor.eec;

import android.app.Activity;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Not one of the tests: the README's run of the app against a REST server that the run names,
 * `mvn -B test -Dtest=StartApp -Deec.api=URL`. It signs up as a CSE student of year 1, section 1,
 * then downloads the phone numbers, the calendar and the class schedule, and prints what each of
 * those screens shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    static void print(String title, Activity screen) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println(title + ": " + texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void downloadFromTheServer() {
        System.out.println("REST service: " + System.getProperty("eec.api"));
        signUp("CSE");

        PhoneActivity phones = start(PhoneActivity.class);
        DownloadTest.refresh(phones);
        print("Phone numbers", phones);

        CalendarActivity calendar = start(CalendarActivity.class);
        calendar.onOptionsItemSelected(new RoboMenuItem(R.id.update));
        awaitMain(() -> database().moreSettingDao().getMoreSetting().calenders == 1);
        long end = System.currentTimeMillis() + 2000;
        awaitMain(() -> System.currentTimeMillis() > end);
        print("Calendar", calendar);

        Class_Schedule schedule = start(Class_Schedule.class);
        ExpandableListView days = schedule.findViewById(R.id.expandable_list_view);
        awaitMain(() -> days.getExpandableListAdapter().getChildrenCount(0) > 0);
        print("Class schedule", schedule);
    }
}
