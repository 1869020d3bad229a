/*
 * Checks the address section end to end against the bundled database. It signs up, opens the
 * address grid from home and compares the three listed names in order. It then opens the second
 * card and checks that the detail screen's title and ViewPager match the tapped entry.
 */
package com.pelretor.eec;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Addresses, read from the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    @Test
    public void addressGridListsTheAddressesAndOneOpensItsDetail() {
        // Saving on Profile starts the home screen, so startNext turns that request into the
        // running home activity.
        Activity home = startNext(signUp("CSE"));
        home.findViewById(R.id.address).performClick();
        Activity addresses = startNext(home);
        ViewGroup grid = addresses.findViewById(R.id.addressRecyclerView);
        assertEquals(Arrays.asList("Main Library", "Student Cafeteria", "Student Clinic"), shown(grid, R.id.addressName));

        // Row 1 is the second name checked above, Student Cafeteria.
        grid.getChildAt(1).findViewById(R.id.card_address).performClick();
        Activity detail = startNext(addresses);
        assertEquals("Student Cafeteria", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        ViewPager pages = detail.findViewById(R.id.viewpager);
        // The pager opens at the tapped card's position, 1, not at the first page.
        assertEquals(1, pages.getCurrentItem());
        List<String> page = texts(pages);
        assertTrue(page.toString(), page.contains("Serves breakfast, lunch and dinner for students with meal cards."));
        assertTrue(page.toString(), page.contains("31"));
    }

}
