/*
 * Checks the start route, sign-up and the home screen's entries. Tests drive screens through
 * AppTest's helpers: start creates an activity, and startNext starts the screen that the given
 * activity asked for, which is how each step of the route is followed. With no stored setting,
 * MainActivity finishes at once and Profile opens for sign-up. After sign-up, home stays open,
 * each entry opens its own screen, and back opens OnFinish.
 */
package com.pelretor.eec;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /** Also the README's start command: prints what the first screen shows. */
    @Test
    public void freshStartLandsOnSignUp() {
        MainActivity main = start(MainActivity.class);
        // With nothing stored yet, the home screen closes itself as soon as it starts.
        assertTrue(main.isFinishing());
        Activity first = startNext(main);
        // Printed so that the README's start command shows the first screen's class and texts.
        System.out.println("First screen: " + first.getClass().getSimpleName() + " " + texts(first.getWindow().getDecorView()));
        assertTrue(first instanceof Profile);
        assertEquals("Sign Up", ((Button) first.findViewById(R.id.save)).getText().toString());
    }

    @Test
    public void aFailedFirstCopyOfTheDatabaseIsMadeAgainOnTheNextStart() throws IOException {
        // A file where the databases folder belongs makes the first copy fail.
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("database.db").getParentFile();
        databases.delete();
        // The result of delete is ignored. This assertion then checks that a plain file now sits
        // where the databases folder belongs.
        assertTrue(databases.createNewFile());
        try {
            start(MainActivity.class);
            fail("the app started without its bundled database");
        } catch (RuntimeException expected) {
        }

        // Removing the file lets the second start copy the bundled database, whose departments
        // table holds three rows.
        assertTrue(databases.delete());
        assertTrue(startNext(start(MainActivity.class)) instanceof Profile);
        assertEquals(3, database().departmentsDao().getAllDepartments().size());
    }

    @Test
    public void signUpStoresTheSettingAndOpensMain() {
        Profile profile = signUp("ECE");
        assertEquals("Abebe", database().settingDao().getSetting().fname);
        // Sign-up closes Profile and opens the home screen, which now stays open.
        assertTrue(profile.isFinishing());
        Activity main = startNext(profile);
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
    }

    @Test
    public void signUpWithoutFirstNameStoresNothing() {
        Profile profile = start(Profile.class);
        ((EditText) profile.findViewById(R.id.lastName)).setText("Kebede");
        ((EditText) profile.findViewById(R.id.emailAddress)).setText("abebe@example.com");
        profile.findViewById(R.id.save).performClick();
        // Without a first name, no setting row is written and Profile stays open.
        assertNull(database().settingDao().getSetting());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        signUp("CSE");
        MainActivity main = start(MainActivity.class);
        // Each row holds the clicked view, the expected screen class and, for Coreder entries, the
        // expected title. A title also brings a check for two items in the Coreder list; null
        // skips both checks.
        Object[][] entries = {
                {R.id.personalized, Coreder.class, "Personalized"},
                {R.id.courses, Coreder.class, "Courses & Curriculum"},
                {R.id.calculators, Coreder.class, "Calculators"},
                {R.id.web, Coreder.class, "Web Pages"},
                {R.id.rules, Coreder.class, "Rules & Regulations"},
                {R.id.calendar, CalendarActivity.class, null},
                {R.id.phone, PhoneActivity.class, null},
                {R.id.address, AddressListAcrivity.class, null},
                {R.id.about, AboutUsActivity.class, null},
                {R.id.profile, Profile.class, null},
        };
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Activity screen = startNext(main);
            assertEquals(entry[1], screen.getClass());
            assertFalse(screen.isFinishing());
            if (entry[2] != null) {
                assertEquals(entry[2], screen.getTitle().toString());
                assertEquals(2, ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recyclerCoreder)).getAdapter().getItemCount());
            }
        }
        // Back on home starts OnFinish. Only the intent's class is checked here; the screen itself
        // is not created.
        main.onBackPressed();
        Intent quit = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OnFinish.class.getName(), quit.getComponent().getClassName());
    }
}
