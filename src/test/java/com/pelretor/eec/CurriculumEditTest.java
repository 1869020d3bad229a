package com.pelretor.eec;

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
        My_Curriculum screen = (My_Curriculum) openTile(R.string.personalized, "My Curriculum");
        laidOut(screen.getWindow().getDecorView());
        assertNotNull("My Curriculum page not shown", screen.viewPagerAdapter.expandableListView);
        return screen;
    }

    /** The first course row of the curriculum list that offers delete. */
    private static View deletableRow(ExpandableListView list) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View delete = list.getChildAt(i).findViewById(R.id.delete);
            if (delete != null && delete.getVisibility() == View.VISIBLE) return list.getChildAt(i);
        }
        throw new AssertionError("no course row offers delete");
    }

    /** The button among the view and its children that shows the text. */
    private static Button button(View view, String text) {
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
        assertEquals(before.size() - 1, storedRows().size());

        ShadowLooper.idleMainLooper();
        Button undo = button(screen.getWindow().getDecorView(), "UNDO!");
        assertNotNull("no UNDO! on the Snackbar", undo);
        undo.performClick();

        assertEquals(before, storedRows());
        My_Curriculum reopened = openMyCurriculum();
        assertTrue(course + " not shown", texts(laidOut(reopened.viewPagerAdapter.expandableListView)).contains(course));
    }
}
