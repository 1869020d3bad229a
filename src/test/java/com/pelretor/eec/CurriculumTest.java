/*
 * Tests browsing the bundled curriculum after a CSE sign-up: the department list, a department's
 * semesters, course search, course detail, elective options and how My Curriculum is seeded. Each
 * test reaches its screen the way a user would, through home sections and Coreder grid tiles. The
 * private openTile and click helpers tap a view and then start the activity that view requested.
 * The h2000dp qualifier gives a tall screen, so long lists hold many rows at once and shown() can
 * read them.
 */
package com.pelretor.eec;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.Repository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Curriculum, courses, electives and My Curriculum, read from the bundled database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CurriculumTest extends AppTest {

    /** The course column of CSE's schedule: each semester starts with the column-title row. */
    static final List<String> CSE_SCHEDULE = Arrays.asList(
            "Course Name", "Applied Mathematics I", "General Physics I", "Introduction to Computing",
            "Course Name", "Applied Mathematics II", "General Physics II", "Fundamentals of Programming",
            "Course Name", "Data Structures and Algorithms", "Digital Logic Design",
            "Course Name", "Object Oriented Programming", "Discrete Mathematics",
            "Course Name", "Operating Systems", "Database Systems",
            "Course Name", "Computer Networks", "Technical Elective I");

    @Test
    public void curriculumListsTheDepartmentsAndADepartmentItsSemesters() {
        // Profile's save starts home; that home activity is then used to open Courses & Curriculum
        // and its Curriculum tile.
        Activity curriculum = openTile(startNext(signUp("CSE")), R.id.courses, "Curriculum");
        assertEquals(Arrays.asList("CSE", "ECE", "PCE"), shown(curriculum.findViewById(R.id.schoolsRecyclerView), R.id.depCod));

        // The match is on the depCod text, but the click goes to the row's card, because the card
        // is the view that opens the department.
        Activity department = click(curriculum, R.id.schoolsRecyclerView, R.id.depCod, "CSE", R.id.schoolscard);
        View schedule = department.findViewById(R.id.schedule_expandableview);
        // Each year appears twice, once for each of its two semesters.
        assertEquals(Arrays.asList("Year 1", "Year 1", "Year 2", "Year 2", "Year 3", "Year 3"), shown(schedule, R.id.yearTxt));
        assertEquals(Arrays.asList("Semister 1", "Semister 2", "Semister 1", "Semister 2", "Semister 1", "Semister 2"), shown(schedule, R.id.semisterTxt));
        assertEquals(CSE_SCHEDULE, shown(schedule, R.id.courseName));
    }

    @Test
    public void searchNarrowsTheCourses() {
        Activity courses = openTile(startNext(signUp("CSE")), R.id.courses, "Courses");
        RecyclerView list = courses.findViewById(R.id.coursesRecycler);
        // 32 courses are listed before any search.
        assertEquals(32, list.getAdapter().getItemCount());

        search(courses, "mathematics");
        // Lets work posted to the main looper after the query run before the rows are read.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Applied Mathematics I", "Applied Mathematics II", "Discrete Mathematics"), shown(list, R.id.name));
    }

    @Test
    public void courseDetailShowsCreditHoursAndPrerequisite() {
        Activity detail = click(scheduleOfCse(), R.id.schedule_expandableview, R.id.courseName, "Data Structures and Algorithms");
        assertEquals("CSE2101", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("4", ((TextView) detail.findViewById(R.id.ccrhr)).getText().toString());
        assertEquals("Fundamentals of Programming", ((TextView) detail.findViewById(R.id.pre)).getText().toString());
    }

    @Test
    public void courseWithoutDescriptionHidesIt() {
        Activity schedule = scheduleOfCse();
        // The description is cleared in the database after the schedule is open but before the
        // detail screen reads the course row.
        database().getOpenHelper().getWritableDatabase().execSQL("UPDATE courses SET description = NULL WHERE CID = ?", new Object[]{"CSE2101"});
        Activity detail = click(schedule, R.id.schedule_expandableview, R.id.courseName, "Data Structures and Algorithms");
        assertEquals(View.GONE, detail.findViewById(R.id.cdesc).getVisibility());
    }

    @Test
    public void schoolOfADepartmentIsTheSchoolThatHoldsIt() {
        // The view model is built directly on the app context, with no activity.
        AppViewModel viewModel = new AppViewModel(new Repository(RuntimeEnvironment.getApplication()));
        assertEquals("SoEEC", viewModel.getSchoolOfDept("CSE").SCODE);
    }

    @Test
    public void electiveSlotListsItsOptions() {
        Activity electives = click(scheduleOfCse(), R.id.schedule_expandableview, R.id.courseName, "Technical Elective I");
        List<String> options = shown(electives.findViewById(R.id.elective_list_recyclerview), R.id.name);
        // Sorted because the assertion does not depend on the order the options are listed in.
        Collections.sort(options);
        assertEquals(Arrays.asList("Computer Graphics", "Web Programming"), options);
    }

    @Test
    public void myCurriculumIsSeededFromTheDepartmentSchedule() {
        Activity myCurriculum = openTile(startNext(signUp("CSE")), R.id.personalized, "My Curriculum");
        assertEquals(CSE_SCHEDULE, shown(myCurriculum.findViewById(R.id.schedule_expandableview), R.id.courseName));
        // 14 is the number of course rows in CSE_SCHEDULE without the six title rows: 3 + 3 + 2 +
        // 2 + 2 + 2.
        assertEquals(14, database().myCurriculumDao().isCurriculum());
    }

    /** Signs up for CSE and opens its schedule through Courses & Curriculum, Curriculum and the CSE card. */
    private static Activity scheduleOfCse() {
        Activity curriculum = openTile(startNext(signUp("CSE")), R.id.courses, "Curriculum");
        return click(curriculum, R.id.schoolsRecyclerView, R.id.depCod, "CSE", R.id.schoolscard);
    }

    /** Opens a home section and, in its grid, the tile with the title. */
    private static Activity openTile(Activity home, int section, String title) {
        // Two steps: a home button starts the section grid, then a tile in that grid starts the
        // target screen.
        home.findViewById(section).performClick();
        Activity grid = startNext(home);
        tap(grid.findViewById(R.id.recyclerCoreder), title);
        return startNext(grid);
    }

    private static Activity click(Activity screen, int list, int id, String text) {
        // Here the matched text view is itself the view that is clicked.
        return click(screen, list, id, text, id);
    }

    /** In the screen's list, clicks the view target of the row whose view id shows the text, and starts what that opened. */
    private static Activity click(Activity screen, int list, int id, String text, int target) {
        ViewGroup rows = screen.findViewById(list);
        // Only rows currently attached as children are searched; on a miss, the error message
        // lists the texts the list shows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView shown = row.findViewById(id);
            if (shown != null && shown.getText().toString().equals(text)) {
                row.findViewById(target).performClick();
                return startNext(screen);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(rows));
    }
}
