/*
 * Checks the phone, calendar and class schedule downloads against the test server from AppTest,
 * with each test installing its own dispatcher. serve answers a request with the body of the first
 * key found in its path and drops the connection for any other path, so serve() with no arguments
 * makes every download fail. Each test signs up, sets the answers and starts the screen. It then
 * waits with awaitMain until the download's effect shows before checking the database and the
 * views. StartApp also calls refresh.
 */
package com.pelretor.eec;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.pelretor.eec.AppModels.Calendar;
import com.pelretor.eec.AppModels.ClassSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The three downloads, against the tests' own REST server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTest {

    /**
     * Paths in the order the server received them. JUnit builds a new test instance for each test
     * method, so the list starts empty in every test.
     */
    final List<String> asked = new ArrayList<>();

    /** Answers each path with the JSON given after it, e.g. "type=under", "[...]". */
    void serve(final String... pathsAndBodies) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                // Arguments are read as key and body pairs, and the first matching pair wins. Keys
                // match by substring, so a short key such as "class_schedule" answers any query
                // string.
                for (int i = 0; i < pathsAndBodies.length; i += 2) {
                    if (request.getPath().contains(pathsAndBodies[i])) {
                        return new MockResponse().setBody(pathsAndBodies[i + 1]);
                    }
                }
                // An unmatched path gets no HTTP answer at all: the connection closes before any
                // response, which the client sees as an I/O failure rather than an error status.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
    }

    static int shownPhones(PhoneActivity screen) {
        // Counts the adapter's items rather than laid-out rows, so the result does not depend on
        // the list having been measured.
        return ((RecyclerView) screen.findViewById(R.id.phoneRecycler)).getAdapter().getItemCount();
    }

    static void refresh(PhoneActivity screen) {
        // Setting refreshing first keeps the wait condition false until the load clears the
        // spinner. If it started false, awaitMain would return at once.
        screen.refreshLayout.setRefreshing(true);
        screen.loadPhoneNumbers();
        awaitMain(() -> !screen.refreshLayout.isRefreshing());
    }

    @Test
    public void phoneRefreshStoresAndListsEveryPhoneAndSearchNarrowsThem() {
        signUp("CSE");
        // Two rows. Searching "lib" is expected to keep only the Library row, so the count goes
        // from 2 to 1.
        serve("/phone", "[{\"phoneNumb\":\"0221\",\"name\":\"Registrar\",\"description\":\"Office\"},"
                + "{\"phoneNumb\":\"0222\",\"name\":\"Library\",\"description\":\"Front desk\"}]");
        PhoneActivity screen = start(PhoneActivity.class);
        refresh(screen);
        assertEquals(2, database().phoneDao().getAllPhones().size());
        assertEquals(2, shownPhones(screen));

        search(screen, "lib");
        assertEquals(1, shownPhones(screen));
    }

    @Test
    public void failedRefreshKeepsTheStoredPhones() {
        signUp("CSE");
        serve();
        PhoneActivity screen = start(PhoneActivity.class);
        // Rows that are present before any download. The test needs at least one, or an emptied
        // table would also pass the equality checks below.
        int stored = database().phoneDao().getAllPhones().size();
        assertTrue(stored > 0);
        refresh(screen);
        assertEquals(stored, database().phoneDao().getAllPhones().size());
        assertEquals(stored, shownPhones(screen));
    }

    /** The events that the calendar page at the position shows. */
    static List<String> shownEvents(ViewPager pager, int position) {
        ExpandableListView list = ((ViewGroup) pager.getChildAt(position)).findViewById(R.id.expandable_list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> events = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // Flattens each group's children in group order, so a page whose month has dates 1
                // and 9 gives ["Exams", "Break"].
                events.add(((Calendar) adapter.getChild(group, child)).event);
            }
        }
        return events;
    }

    @Test
    public void calendarUpdateShowsTheNewRowsEachInItsOwnTab() {
        signUp("CSE");
        // Each key answers one request of the update. A month row carries parallel arrays, so
        // index 0 pairs date 1 with Exams and Final exams, and index 1 pairs date 9 with Break.
        serve("type=under", "[{\"year\":\"2027\",\"month\":\"March\",\"dates\":[\"1\",\"9\"],"
                        + "\"event\":[\"Exams\",\"Break\"],\"description\":[\"Final exams\",\"Semester break\"]}]",
                "type=post", "[{\"year\":\"2027\",\"month\":\"March\",\"dates\":[\"4\"],"
                        + "\"event\":[\"Defence\"],\"description\":[\"Thesis defence\"]}]");
        CalendarActivity screen = start(CalendarActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.update));
        // Waits for both requests and for both pages, since either download may finish first.
        awaitMain(() -> asked.size() == 2 && shownEvents(pager, 0).contains("Exams") && shownEvents(pager, 1).contains("Defence"));

        assertEquals(List.of("Exams", "Break"), shownEvents(pager, 0));
        assertEquals(List.of("Defence"), shownEvents(pager, 1));
    }

    @Test
    public void classScheduleAsksForTheSignedUpClassAndListsItByDay() {
        signUp("ECE");
        String lesson = "[{\"course\":\"Circuits\",\"time\":\"8:30\",\"group\":\"2\",\"type\":\"Lab\",\"class\":\"B-1\"}]";
        // The key is the whole expected query, so an answer comes only when the app asks for year
        // 1, department ECE and section 1. Any other path is disconnected.
        serve("class_schedule?&year=1&department=ECE&section=1", "{\"version\":1.0,\"monday\":" + lesson
                + ",\"tuesday\":[],\"wednesday\":[],\"thursday\":[],\"friday\":" + lesson + "}");
        Class_Schedule screen = start(Class_Schedule.class);
        ExpandableListView list = screen.findViewById(R.id.expandable_list_view);
        awaitMain(() -> list.getExpandableListAdapter().getChildrenCount(0) > 0);

        ExpandableListAdapter shown = list.getExpandableListAdapter();
        // Groups run from Monday to Friday at positions 0 to 4. Monday's one lesson is child 0 of
        // group 0, the empty Tuesday has 0 children at 1, and Friday has 1 child at 4.
        assertEquals("Monday", shown.getGroup(0));
        assertEquals("Circuits", ((ClassSchedule) shown.getChild(0, 0)).courseName);
        assertEquals(0, shown.getChildrenCount(1));
        assertEquals(1, shown.getChildrenCount(4));
        assertFalse(database().classScheduleDao().getAllClassSChedule().isEmpty());
    }

    @Test
    public void classScheduleDownloadShowsTheDaysThatTheStoredRowsLacked() {
        signUp("ECE");
        // A Tuesday row is stored before the download. The test waits for Monday rows to reach the
        // database, then requires the shown groups to include Monday and Friday with one lesson
        // each.
        database().classScheduleDao().addClassSchedule(new ClassSchedule("Tuesday", "8:30", "Drawing", 1, "Lab", "B-2"));
        String lesson = "[{\"course\":\"Circuits\",\"time\":\"8:30\",\"group\":\"2\",\"type\":\"Lab\",\"class\":\"B-1\"}]";
        serve("class_schedule", "{\"version\":1.0,\"monday\":" + lesson
                + ",\"tuesday\":[],\"wednesday\":[],\"thursday\":[],\"friday\":" + lesson + "}");
        Class_Schedule screen = start(Class_Schedule.class);
        awaitMain(() -> !database().classScheduleDao().getAllClassSCheduleIn("Monday").isEmpty());

        ExpandableListAdapter shown = ((ExpandableListView) screen.findViewById(R.id.expandable_list_view)).getExpandableListAdapter();
        List<String> days = new ArrayList<>();
        for (int group = 0; group < shown.getGroupCount(); group++) days.add(shown.getGroup(group) + " " + shown.getChildrenCount(group));
        assertTrue(days + "", days.containsAll(List.of("Monday 1", "Friday 1")));
    }

    @Test
    public void classScheduleErrorAnswerKeepsTheStoredRowsAndSaysTheLoadFailed() {
        signUp("ECE");
        database().classScheduleDao().addClassSchedule(new ClassSchedule("Tuesday", "8:30", "Drawing", 1, "Lab", "B-2"));
        // Every request gets HTTP status 500, an error answer rather than the dropped connection
        // that serve gives.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        start(Class_Schedule.class);
        awaitMain(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Connection is week. couldn't load your schedule!", ShadowToast.getTextOfLatestToast());
        // The one row stored before the failed download is still there.
        assertEquals(1, database().classScheduleDao().getAllClassSChedule().size());
    }
}
