/*
 * Tests editing My Curriculum after a CSE sign-up: deleting a course and taking it back with the
 * Snackbar's undo, and the credit-hour cap when courses are added to a term. Rows and buttons are
 * found by walking the view tree after a layout pass. storedRows gives the sorted MCIDs, so before
 * and after can be compared as lists.
 */
package com.pelretor.eec;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelretor.eec.AppModels.MyCurriculum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Editing My Curriculum, opened from Coreder's personalized entry. */
@RunWith(RobolectricTestRunner.class)
public class CurriculumEditTest extends AppTest {

    private static My_Curriculum openMyCurriculum() {
        // Opens Coreder's personalized entry as the home button does and starts the screen its My
        // Curriculum tile asks for.
        My_Curriculum screen = (My_Curriculum) openTile(R.string.personalized, "My Curriculum");
        // The layout pass makes the pager build its page, which is what sets expandableListView;
        // without it the field stays null.
        laidOut(screen.getWindow().getDecorView());
        assertNotNull("My Curriculum page not shown", screen.viewPagerAdapter.expandableListView);
        return screen;
    }

    /** The first course row of the curriculum list that offers delete. */
    private static View deletableRow(ExpandableListView list) {
        // The list has child rows only after a layout pass.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View delete = list.getChildAt(i).findViewById(R.id.delete);
            // Only rows whose delete is visible count; they show it after editFab has switched the
            // screen to edit mode.
            if (delete != null && delete.getVisibility() == View.VISIBLE) return list.getChildAt(i);
        }
        throw new AssertionError("no course row offers delete");
    }

    /** The button among the view and its children that shows the text. */
    private static Button button(View view, String text) {
        // Depth-first search by exact text; the first matching button wins, and null means none
        // was found.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<Integer> storedRows() {
        List<Integer> ids = new ArrayList<>();
        for (MyCurriculum row : database().myCurriculumDao().getMyCurriculum()) ids.add(row.MCID);
        // Sorted so that the comparison does not depend on the order the DAO returns rows in.
        java.util.Collections.sort(ids);
        return ids;
    }

    @Test
    public void undoingADeletedCourseKeepsItAfterReopening() {
        signUp("CSE");
        My_Curriculum screen = openMyCurriculum();
        List<Integer> before = storedRows();
        screen.editFab.performClick();

        View row = deletableRow(screen.viewPagerAdapter.expandableListView);
        String course = ((TextView) row.findViewById(R.id.courseName)).getText().toString();
        row.findViewById(R.id.delete).performClick();
        // The delete reaches the database at once, before any undo.
        assertEquals(before.size() - 1, storedRows().size());

        // Running the main looper lets the Snackbar be posted and attached, so its UNDO! button is
        // in the decor view.
        ShadowLooper.idleMainLooper();
        Button undo = button(screen.getWindow().getDecorView(), "UNDO!");
        assertNotNull("no UNDO! on the Snackbar", undo);
        undo.performClick();

        // Undo restores the same MCIDs, and a freshly opened screen shows the course again.
        assertEquals(before, storedRows());
        My_Curriculum reopened = openMyCurriculum();
        assertTrue(course + " not shown", texts(laidOut(reopened.viewPagerAdapter.expandableListView)).contains(course));
    }

    @Test
    public void addingCoursesToATermStopsAt21CreditHours() {
        signUp("CSE");
        My_Curriculum screen = openMyCurriculum();
        screen.editFab.performClick();
        ExpandableListView list = laidOut(screen.viewPagerAdapter.expandableListView);
        View add = null;
        // Scans every visible add button and keeps the last one found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(R.id.add);
            if (found != null && found.getVisibility() == View.VISIBLE) add = found;
        }
        assertNotNull("no term offers add", add);
        add.performClick();
        CoursesActivity courses = (CoursesActivity) startNext(screen);
        // Year 3, semester 2 of CSE holds 3 credit hours and an elective slot; each course below
        // has 3, so the seventh would make 24.
        assertEquals("3 2", courses.getIntent().getStringExtra("year") + " " + courses.getIntent().getStringExtra("sem"));
        RecyclerView shown = courses.findViewById(R.id.coursesRecycler);
        for (String course : new String[]{"Electronic Circuits I", "Network Analysis", "Signals and Systems",
                "Electromagnetic Fields", "Embedded Systems", "Electrical Machines I", "Computer Graphics"}) {
            tap(shown, course);
        }

        // Six taps were accepted: 3 + 6 × 3 = 21, the cap itself. The limit lets a term reach 21
        // and refuses only the tap that would pass it.
        assertEquals(6, database().coursesDao().getAllSelected("selected").size());
        assertEquals("notSelected", database().coursesDao().isCourseSelected("CSE3113"));
    }
}
