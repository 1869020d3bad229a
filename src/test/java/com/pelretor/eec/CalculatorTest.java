/*
 * Drives GpaCalculatorActivity and CGpCalculator through their buttons and typed fields, then
 * reads the GPA and CGPA DAOs to see what each edit stored. The helpers build a calculator with
 * the same extra for every test, type into a field with a focus change around the typing, and open
 * CGPA edit mode with new rows. Rows are reached through item(), which first lays out the
 * RecyclerView so the holder for a position exists. Edit mode must be entered before rows are
 * added or deleted.
 */
package com.pelretor.eec;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Cgpa;
import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.Gpa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The GPA and CGPA calculators, opened as Coreder's calculator tiles open them. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest extends AppTest {

    /**
     * setup() runs the activity up to resumed, so its views and lists exist when the test reads
     * them.
     */
    private static <T extends android.app.Activity> ActivityController<T> calculator(Class<T> screen) {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("openedFor", "Open")).setup();
    }

    /** Types the text into the field as a user does: focus it, type, then move on. */
    private static void type(EditText field, String text) {
        // The field must actually take focus, so that clearFocus below is a real focus loss, as
        // when a user moves on.
        assertTrue(field.requestFocus());
        field.setText(text);
        field.clearFocus();
    }

    private static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the CGPA calculator in edit mode with the given number of new rows (15 credit hours, 4.0 each). */
    private static CGpCalculator cgpaRows(int rows) {
        CGpCalculator screen = calculator(CGpCalculator.class).get();
        // Edit mode comes first; the add button is clicked only after it.
        screen.editButton.performClick();
        for (int i = 0; i < rows; i++) screen.addButton.performClick();
        return screen;
    }

    @Test
    public void editingACgpaRowStoresItAndKeepsTheGpaRows() {
        // A GPA row is stored first so that the checks further down show that CGPA edits leave the
        // GPA table alone.
        GpaCalculatorActivity gpa = calculator(GpaCalculatorActivity.class).get();
        gpa.findViewById(R.id.Edit).performClick();
        gpa.findViewById(R.id.fab3).performClick();
        gpa.findViewById(R.id.fab5).performClick();
        // Exactly one GPA row is stored after entering edit mode and the two floating-button
        // clicks.
        assertEquals(1, database().gpaDao().getAllGpas().size());

        CGpCalculator screen = cgpaRows(2);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Row 0 is the first of the two CGPA rows just added.
        View first = item(list, 0);
        type(first.findViewById(R.id.crhrE), "10");
        type(first.findViewById(R.id.yourgpa), "3.0");

        // Still one GPA row: typing into CGPA rows writes only to the CGPA table.
        assertEquals(1, database().gpaDao().getAllGpas().size());
        Cgpa edited = database().cgpaDao().getAllCgpas().get(0);
        assertEquals(10, edited.crhr);
        assertEquals(3.0, edited.gpa, 0);

        // Leaving edit mode brings up the summary, read from the last row, index 1.
        screen.editButton.performClick();
        // (10 * 3.0 + 15 * 4.0) / 25 credit hours
        assertEquals("3.6", textOf(item(list, 1), R.id.gpa));
        assertEquals("25", textOf(item(list, 1), R.id.totalCr));
        // Both rows are stored; the second keeps the defaults 15 and 4.0, which is where the 25
        // credit hours come from.
        assertEquals(2, database().cgpaDao().getAllCgpas().size());
    }

    @Test
    public void clearedCgpaFieldsTakeTheirDefaults() {
        CGpCalculator screen = cgpaRows(1);
        View row = item(screen.findViewById(R.id.recyclerview), 0);
        type(row.findViewById(R.id.crhrE), "10");
        type(row.findViewById(R.id.yourgpa), "3.0");
        type(row.findViewById(R.id.crhrE), "");
        type(row.findViewById(R.id.yourgpa), "");

        Cgpa stored = database().cgpaDao().getAllCgpas().get(0);
        assertEquals(15, stored.crhr);
        assertEquals(4.0, stored.gpa, 0);
    }

    @Test
    public void deletingTheSecondOfThreeCgpaRowsRenumbersTheThird() {
        CGpCalculator screen = cgpaRows(3);
        List<Cgpa> before = database().cgpaDao().getAllCgpas();
        item(screen.findViewById(R.id.recyclerview), 1).findViewById(R.id.delete).performClick();

        List<Cgpa> after = database().cgpaDao().getAllCgpas();
        assertEquals(2, after.size());
        // Deleting the middle row keeps the other rows' ids: the first and third CGPAID survive
        // unchanged.
        assertEquals(before.get(0).CGPAID, after.get(0).CGPAID);
        assertEquals(before.get(2).CGPAID, after.get(1).CGPAID);
        // num is renumbered, not copied: the former third row goes from 3 to 2, so the numbers
        // stay 1 and 2 with no gap.
        assertEquals(1, after.get(0).num);
        assertEquals(2, after.get(1).num);
    }

    @Test
    public void aCgpaFieldStillFocusedWhenAnotherRowIsDeletedKeepsItsValue() {
        CGpCalculator screen = cgpaRows(3);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        type(item(list, 0).findViewById(R.id.crhrE), "18");
        type(item(list, 0).findViewById(R.id.yourgpa), "3.2");
        type(item(list, 1).findViewById(R.id.crhrE), "20");
        type(item(list, 1).findViewById(R.id.yourgpa), "2.5");
        type(item(list, 2).findViewById(R.id.crhrE), "12");
        EditText grade = item(list, 2).findViewById(R.id.yourgpa);
        assertTrue(grade.requestFocus());
        grade.setText("3.0");
        item(list, 1).findViewById(R.id.delete).performClick();
        // A layout pass after the delete, and again after leaving edit mode, lets the list rebind
        // its rows as a frame would.
        laidOut(list);
        screen.editButton.performClick();
        laidOut(list);

        List<String> rows = new ArrayList<>();
        for (Cgpa row : database().cgpaDao().getAllCgpas()) rows.add(row.num + " " + row.crhr + " " + row.gpa);
        // The middle row (20, 2.5) is gone and the focused row now has num 2 with 12 and 3.0.
        assertEquals(List.of("1 18 3.2", "2 12 3.0"), rows);
    }

    @Test
    public void leavingAGpaFieldWithoutPickingKeepsItsValue() {
        GpaCalculatorActivity gpa = calculator(GpaCalculatorActivity.class).get();
        gpa.findViewById(R.id.Edit).performClick();
        gpa.findViewById(R.id.fab3).performClick();
        View row = item(gpa.findViewById(R.id.gpaCalculatorRecyclerview), 0);
        type(row.findViewById(R.id.gradeEd), "B");
        type(row.findViewById(R.id.crhrEd), "3");
        for (int field : new int[]{R.id.gradeEd, R.id.crhrEd}) {
            assertTrue(row.findViewById(field).requestFocus());
            row.findViewById(field).clearFocus();
        }

        Gpa stored = database().gpaDao().getAllGpas().get(0);
        assertEquals("B", stored.grade);
        assertEquals(3, stored.crhr);
    }

    @Test
    public void pickedCoursesBecomeGpaRowsAndTheGpaFollowsTheirGrades() {
        // The controller is kept so the GPA screen can be sent to the background and brought back,
        // as when it opens another screen and returns.
        ActivityController<GpaCalculatorActivity> controller = calculator(GpaCalculatorActivity.class);
        GpaCalculatorActivity gpa = controller.get();
        gpa.findViewById(R.id.Edit).performClick();
        gpa.findViewById(R.id.fab2).performClick();
        // Pausing and stopping the GPA screen matches what happens when CoursesActivity covers it.
        controller.pause().stop();
        CoursesActivity courses = (CoursesActivity) startNext(gpa);

        List<Courses> offered = database().coursesDao().getAllCourses();
        assertTrue("no bundled courses", offered.size() >= 2);
        // The first two bundled courses are used, so the expected figures come from the database
        // and not from fixed numbers.
        Courses first = offered.get(0), second = offered.get(1);
        RecyclerView shownCourses = courses.findViewById(R.id.coursesRecycler);
        tap(shownCourses, first.name);
        tap(shownCourses, second.name);
        courses.findViewById(R.id.saveFab).performClick();
        // Saving finishes the courses screen; restarting the controller then resumes the GPA
        // screen, which reloads its rows.
        assertTrue(courses.isFinishing());
        controller.restart().start().resume();

        List<String> rows = new ArrayList<>();
        for (Gpa row : database().gpaDao().getAllGpas()) rows.add(row.cName + " " + row.crhr + " " + row.grade);
        // Each picked course becomes one GPA row with its name, its credit hours and the grade A.
        assertEquals(List.of(first.name + " " + first.crhr + " A", second.name + " " + second.crhr + " A"), rows);

        RecyclerView list = gpa.findViewById(R.id.gpaCalculatorRecyclerview);
        EditText grade = item(list, 1).findViewById(R.id.gradeEd);
        type(grade, "B");
        // After the second row's grade changes to B, this button press makes the screen recompute
        // the summary.
        gpa.findViewById(R.id.fab5).performClick();

        assertEquals("B", database().gpaDao().getAllGpas().get(1).grade);
        // Example: with 3 and 4 credit hours, (3 × 4.0 + 4 × 3.0) / 7 = 3.428571…, which is cut to
        // its first four characters, "3.42", not rounded.
        double expected = (first.crhr * 4.0 + second.crhr * 3.0) / (first.crhr + second.crhr);
        String figure = String.valueOf(expected);
        assertEquals(figure.length() > 4 ? figure.substring(0, 4) : figure, textOf(item(list, 1), R.id.gpa));
        assertEquals(String.valueOf(first.crhr + second.crhr), textOf(item(list, 1), R.id.totalCr));
    }
}
