/*
 * Tests the breaking-news screen. Before each test, one old item is stored in each of the Arabic
 * and English tables. With the refresh flag set, the screen fetches both feeds, replaces both
 * tables and lists the result. When offline, it keeps the stored news.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import databaseHelpers.BreakingNews;
import databaseHelpers.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BreakingNewsTest extends AppTestBase {
    static final String AR = "http://news-site.example/ar/breaking/xml.html";
    static final String EN = "http://news-site.example/en/breaking/xml.html";
    DatabaseHelper db;

    /**
     * Builds a one-item feed in the shape XMLParser.getBnews reads; BackgroundFeedsTest uses it
     * too.
     */
    static String feed(int id, String text) {
        return "<breaking><news><id>" + id + "</id><date>2026-12-16 10:00</date><text>" + text
                + "</text><url>http://news-site.example/n</url></news></breaking>";
    }

    @Before
    public void storeNews() {
        db = new DatabaseHelper(context());
        db.AddBreakingNews(new BreakingNews(1, "2026-12-01 08:00", "old ar", "u"));
        db.AddBreakingNewsEN(new BreakingNews(1, "2026-12-01 08:00", "old en", "u"));
    }

    ListView open(boolean refresh) {
        BreakingNewsList.refresh = refresh;
        return Robolectric.buildActivity(BreakingNewsList.class).setup().get().findViewById(R.id.list);
    }

    @Test
    public void updateReplacesBothTablesAndListsAgain() throws Exception {
        serve(AR, feed(5, "new ar"));
        serve(EN, feed(6, "new en"));
        ListView list = open(true);
        // The update finishes in the background, so the check polls until the new row appears.
        assertTrue(until(() -> "new ar".equals(rowText(list, 0, R.id.text))));
        assertEquals("2026-12-16 10:00", rowText(list, 0, R.id.text1));
        // Replaced, not appended: the old Arabic item is gone.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("new en", db.getBreakingNewsEN().get(0).getNewsText());
        assertEquals(1, db.getBreakingNewsEN().size());
    }

    @Test
    public void englishListShowsTheEnglishTable() {
        context().getSharedPreferences("prefName", 0).edit().putInt("lang", 1).commit();
        assertEquals("old en", rowText(open(false), 0, R.id.text));
    }

    @Test
    public void feedThatDoesNotParseKeepsTheStoredNews() throws Exception {
        // Truncated XML does not parse, so getBnews gives null and the stored rows stay.
        serve(AR, "<breaking><news>");
        ListView list = open(true);
        finishTasks();
        assertTrue(requested(EN.substring(7)));
        assertEquals("old ar", rowText(list, 0, R.id.text));
        assertEquals("old en", db.getBreakingNewsEN().get(0).getNewsText());
    }

    @Test
    public void offlineShowsStoredNewsAndToasts() {
        offline();
        ListView list = open(true);
        assertEquals("old ar", rowText(list, 0, R.id.text));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // The flag stays set offline, so the next open tries the update again.
        assertTrue(BreakingNewsList.refresh);
    }
}
