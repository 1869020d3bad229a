package com.pelretor.eec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Shared steps of the app's tests: each test starts on a fresh install (a new database copied
 * from the bundled asset) and drives the app's own screens.
 */
public abstract class AppTest {

    /** The REST service of the tests, unless a run points the app (-Deec.api) at another one. */
    static final MockWebServer server = new MockWebServer();

    static {
        if (System.getProperty("eec.api") == null) {
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("eec.api", server.url("/api/astu/v1/").toString());
        }
        // Retrofit hands its callbacks to the main thread where it finds Android's VM, as on a
        // device; Robolectric runs on another, so Retrofit is shown that name while it picks.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
    }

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

    /** Opens the Coreder entry as the home button does, taps its tile and starts what it asks for. */
    static Activity openTile(int entry, String tile) {
        Context app = RuntimeEnvironment.getApplication();
        Coreder coreder = start(Coreder.class, new Intent(app, Coreder.class).putExtra("Open", app.getString(entry)));
        tap(coreder.findViewById(R.id.recyclerCoreder), tile);
        return startNext(coreder);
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

    /** Types the query into the screen's search field, as the search menu item opens it. */
    static void search(Activity screen, String query) {
        ViewGroup searchView = screen.findViewById(R.id.materialSearchView);
        for (View field = searchView; ; field = ((ViewGroup) field).getChildAt(0)) {
            if (field instanceof EditText) {
                ((EditText) field).setText(query);
                return;
            }
        }
    }

    /** Runs the main looper, where the downloads answer, until the condition holds. */
    static void awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the view id in each row of the list that has one. */
    static List<String> shown(View list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            TextView text = ((ViewGroup) list).getChildAt(i).findViewById(id);
            if (text != null) shown.add(text.getText().toString());
        }
        return shown;
    }

    /** Every text (or hint of an empty field) that the view and its children show, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) {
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

    /** The view after a layout pass on a tall screen, such as a frame runs: lists then hold their rows. */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** The list's item at the adapter position, after a layout pass such as a frame runs. */
    static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /** Taps the list's item that shows the text: clicks the view of the item that listens for clicks. */
    static void tap(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View item = item(list, position);
            if (texts(item).contains(text)) {
                assertTrue("nothing to tap in " + text, click(item));
                return;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    private static boolean click(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
