/*
 * Checks the quit confirmation that back on the home screen opens, and editing the profile from
 * home. AffinityShadow is registered through @Config and replaces Robolectric's Activity shadow
 * for every activity in these tests. It records whether finishAffinity ran, which tells yes, which
 * quits the task, apart from no, which closes only the confirmation. quitConfirmation signs up
 * first, so each quit test starts from a stored setting.
 */
package com.pelretor.eec;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelretor.eec.AppModels.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Editing the profile, and the quit confirmation that back on the home screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileAndQuitTest.AffinityShadow.class)
public class ProfileAndQuitTest extends AppTest {

    /** Robolectric's activity, which also tells whether finishAffinity closed the task's activities. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * Stays false unless finishAffinity runs on this activity. Tests read it through
         * Shadow.extract.
         */
        boolean finishedAffinity;

        @Implementation
        @Override
        protected void finishAffinity() {
            finishedAffinity = true;
            // Calling on keeps Robolectric's own handling of finishAffinity.
            super.finishAffinity();
        }
    }

    /** Signs up, then presses back on the home screen, which asks whether to quit. */
    private static OnFinish quitConfirmation() {
        signUp("CSE");
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        return (OnFinish) startNext(main);
    }

    @Test
    public void yesAfterRateStoresGroupOneAndQuits() {
        OnFinish quit = quitConfirmation();
        quit.findViewById(R.id.rate).performClick();
        quit.findViewById(R.id.yes).performClick();

        Setting stored = database().settingDao().getSetting();
        // Yes after Rate sets group to 1 and leaves the signed-up name and department as they
        // were.
        assertEquals(1, stored.group);
        assertEquals("Abebe", stored.fname);
        assertEquals("CSE", stored.department);
        assertTrue(((AffinityShadow) Shadow.extract(quit)).finishedAffinity);
    }

    @Test
    public void yesAfterTickingNeverStoresGroupOne() {
        OnFinish quit = quitConfirmation();
        quit.findViewById(R.id.never).performClick();
        quit.findViewById(R.id.yes).performClick();

        // Ticking Never instead of Rate gives the same stored group.
        assertEquals(1, database().settingDao().getSetting().group);
    }

    @Test
    public void noClosesOnlyTheConfirmation() {
        OnFinish quit = quitConfirmation();
        quit.findViewById(R.id.rate).performClick();
        quit.findViewById(R.id.no).performClick();

        assertTrue(quit.isFinishing());
        assertFalse(((AffinityShadow) Shadow.extract(quit)).finishedAffinity);
        // No after Rate finishes only this screen and stores nothing, so group stays 0.
        assertEquals(0, database().settingDao().getSetting().group);
    }

    @Test
    public void savingTheProfileReplacesTheStoredSetting() {
        signUp("CSE");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.profile).performClick();
        Profile profile = (Profile) startNext(main);
        assertEquals("Abebe", ((EditText) profile.findViewById(R.id.fName)).getText().toString());

        ((EditText) profile.findViewById(R.id.fName)).setText("Abel");
        ((Spinner) profile.findViewById(R.id.departmentList)).setSelection(profile.departmentAdapter.getPosition("PCE"));
        profile.findViewById(R.id.save).performClick();

        Setting stored = database().settingDao().getSetting();
        assertEquals("Abel", stored.fname);
        assertEquals("PCE", stored.department);
        assertEquals("Kebede", stored.lname);
        // Counts the table's rows directly, because saving must replace the one setting rather
        // than add a second.
        try (Cursor rows = database().query("SELECT COUNT(*) FROM setting", null)) {
            rows.moveToFirst();
            assertEquals(1, rows.getInt(0));
        }
        // When opened from home, Profile stays open after saving, unlike after sign-up.
        assertFalse(profile.isFinishing());
    }
}
