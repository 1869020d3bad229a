package com.pelretor.eec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelretor.eec.AppDatabase.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Shared steps of the app's tests: each test starts on a fresh install (a new database copied
 * from the bundled asset) and drives the app's own screens.
 */
public abstract class AppTest {

    @Before
    public void freshInstall() {
        AppDatabase.INSTANCE = null;
    }

    @After
    public void closeDatabase() {
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    static AppDatabase database() {
        return AppDatabase.getINSTANCE(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, with the intent it used. */
    static Activity startNext(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return start(screen, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs up through the Profile screen as a year 1, section 1 student of the department. */
    static Profile signUp(String department) {
        Profile profile = start(Profile.class);
        ((EditText) profile.findViewById(R.id.fName)).setText("Abebe");
        ((EditText) profile.findViewById(R.id.lastName)).setText("Kebede");
        ((EditText) profile.findViewById(R.id.emailAddress)).setText("abebe@example.com");
        Spinner departments = profile.findViewById(R.id.departmentList);
        departments.setSelection(profile.departmentAdapter.getPosition(department));
        profile.findViewById(R.id.save).performClick();
        assertEquals(department, database().settingDao().getSetting().department);
        return profile;
    }

    /** Every text (or hint of an empty field) that the view and its children show, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            texts.add(text.getText().length() > 0 || text.getHint() == null ? text.getText().toString() : text.getHint().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
