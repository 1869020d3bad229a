/*
 * Checks the Rules & Regulations and web page tiles of Coreder, and the tiles of About Us. Coreder
 * tiles are opened with openTile from the list's title resource and the tile's text, and the
 * resulting screen's views are checked directly. About Us taps are checked through the intent that
 * Robolectric records as started, since that intent is not run. Only the About The App and
 * Contributors test then starts the named screen from it. RulesAndRequlations shows either its
 * rules list or its web view, and the tests check which one is hidden.
 */
package com.pelretor.eec;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Rules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules and web pages entries of Coreder, and the tiles of About Us. */
@RunWith(RobolectricTestRunner.class)
public class RulesAndAboutTest extends AppTest {

    /** Taps the About Us tile and returns the intent it started. */
    private static Intent tapAboutUs(AboutUsActivity about, int list, String tile) {
        // tap picks the tile by its text in the given list. getNextStartedActivity then returns
        // the intent that the tap started, and the assertion names the tile when there is none.
        tap(about.findViewById(list), tile);
        Intent next = Shadows.shadowOf(about).getNextStartedActivity();
        assertNotNull("nothing started by " + tile, next);
        return next;
    }

    @Test
    public void codeOfConductListsTheBundledRules() {
        Activity screen = openTile(R.string.rules_and_regulations, "Code of Conduct");
        assertEquals(RulesAndRequlations.class, screen.getClass());
        List<String> bundled = new ArrayList<>();
        // Expected titles come from the rules table in the DAO's order. The shown groups must
        // match them in that same order, and the first group's child must be the first rule's
        // text.
        for (Rules rule : database().rulesDao().getRules()) bundled.add(rule.title);
        assertFalse("no bundled rules", bundled.isEmpty());

        ExpandableListView list = screen.findViewById(R.id.expandable_list_view);
        ExpandableListAdapter shown = list.getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int group = 0; group < shown.getGroupCount(); group++) titles.add((String) shown.getGroup(group));
        assertEquals(bundled, titles);
        assertEquals(database().rulesDao().getRules().get(0).text, shown.getChild(0, 0));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void regulationsShowsTheRegulationsPage() {
        Activity screen = openTile(R.string.rules_and_regulations, "Regulations");
        assertEquals(RulesAndRequlations.class, screen.getClass());
        WebView page = screen.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The page comes from loadDataWithBaseURL as inline data rather than a URL, so the loaded
        // data itself is searched for text.
        ShadowWebView.LoadDataWithBaseURL loaded = Shadows.shadowOf(page).getLastLoadDataWithBaseURL();
        assertNotNull("no page loaded", loaded);
        assertTrue(loaded.data.contains("Class Attendance"));
        assertEquals(View.GONE, screen.findViewById(R.id.expandable_list_view).getVisibility());
    }

    @Test
    public void eStudentAndDormitoryEachLoadTheirOwnPage() {
        // Each pair holds the tile text and the URL that its screen must load.
        String[][] tiles = {{"E-Student", "https://estudent.astu.edu.et"}, {"Dormitory", "https://sis.astu.edu.et"}};
        for (String[] tile : tiles) {
            Activity screen = openTile(R.string.ecweb, tile[0]);
            assertEquals(EStudentActivity.class, screen.getClass());
            ShadowWebView page = Shadows.shadowOf((WebView) screen.findViewById(R.id.webview));
            assertEquals(tile[1], page.getLastLoadedUrl());
            // A WebViewClient must be set so that links stay inside the web view.
            assertNotNull("links would open outside the app", page.getWebViewClient());
            // The tile text must show both as the action bar title and in the screen's title view.
            assertEquals(tile[0], ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
            assertEquals(tile[0], ((TextView) screen.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void socialTilesOpenTheirOwnLinks() {
        AboutUsActivity about = start(AboutUsActivity.class);
        // Each tile must start ACTION_VIEW with its own URI, which is a mailto: address for the
        // mail tile.
        String[][] tiles = {{"GitHub", "https://github.com/exampleorg"}, {"Twitter", "https://twitter.com"},
                {"Gmail", "mailto:contact@exampleorg.example"}};
        for (String[] tile : tiles) {
            Intent link = tapAboutUs(about, R.id.recyclerAboutUs, tile[0]);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(tile[1], link.getDataString());
        }
    }

    @Test
    public void aboutTheAppAndContributorsTilesOpenTheirScreens() {
        AboutUsActivity about = start(AboutUsActivity.class);
        Object[][] tiles = {{"About The App", AboutTheAppActivity.class}, {"Contributors", Contibuters.class}};
        for (Object[] tile : tiles) {
            Intent next = tapAboutUs(about, R.id.recyclerAboutUs2, (String) tile[0]);
            // The intent is checked by component class name, then started to make sure the screen
            // does not finish when it is created.
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            Activity screen = start(((Class<? extends Activity>) tile[1]), next);
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void serviceTileShowsItsDescription() {
        AboutUsActivity about = start(AboutUsActivity.class);
        // This tile starts nothing. It fills the hidden panel in place with the tile's title and a
        // non-empty text, then shows it.
        tap(about.findViewById(R.id.ourService), "Mobile App Development");
        assertEquals(View.VISIBLE, about.findViewById(R.id.hideAndShow).getVisibility());
        assertEquals("Mobile App Development", ((TextView) about.findViewById(R.id.expand_title)).getText().toString());
        assertFalse(((TextView) about.findViewById(R.id.expand_text)).getText().toString().isEmpty());
    }
}
