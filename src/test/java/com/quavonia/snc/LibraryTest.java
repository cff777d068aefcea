/*
 * Exercises the app's helper classes directly, without an activity. It covers the database
 * helper's article and breaking-news tables, the date helpers, the class-path configuration
 * reader, the connectivity check and the HTML observer, and feeds the XML and JSON parsers missing
 * or malformed input. Each test builds its objects from context() and asserts only on returned
 * values.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import databaseHelpers.Article;
import databaseHelpers.BreakingNews;
import databaseHelpers.DatabaseHelper;

import galneNex.Configurations;
import galneNex.ConnectionDetector;
import galneNex.Helpers;
import galneNex.JSONParsing;
import galneNex.XMLParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LibraryTest extends AppTestBase {

    @Test
    public void articlesOfAnUnknownCategoryAreRefused() {
        DatabaseHelper db = new DatabaseHelper(context());
        // Of the three inserts only article 9 is refused, so the count is 2 and isSaved answers
        // false for it.
        db.AddArticle(new Article(1, "d", "one", "l", "b", 1, 1, 0));
        db.AddArticle(new Article(8, "d", "eight", "l", "b", 1, 8, 0));
        db.AddArticle(new Article(9, "d", "nine", "l", "b", 1, 9, 0));
        assertEquals(2, db.getArticlesCount());
        assertTrue(db.isSaved(8));
        assertFalse(db.isSaved(9));
    }

    @Test
    public void lastNewsIdIsZeroOnAnEmptyTableElseTheHighest() {
        DatabaseHelper db = new DatabaseHelper(context());
        // A fresh helper on an empty table answers 0; after inserting ids 12 and then 5 it answers
        // 12, so the result is the highest id, not the last one inserted.
        assertEquals(0, db.getLastNewsId());
        db.AddBreakingNews(new BreakingNews(12, "d", "t", "u"));
        db.AddBreakingNews(new BreakingNews(5, "d", "t", "u"));
        assertEquals(12, db.getLastNewsId());
    }

    @Test
    public void datesRoundTripThroughTheFormat() {
        String s = "2012-12-12 12:12:12.0";
        // Formatting a parsed string gives back the same text; a string in another layout parses
        // to null, and formatting null gives null instead of throwing.
        assertEquals(s, Helpers.Date2String(Helpers.dateTimeFormat, Helpers.String2Date(Helpers.dateTimeFormat, s)));
        assertNull(Helpers.String2Date(Helpers.dateTimeFormat, "12/12/2012"));
        assertNull(Helpers.Date2String(Helpers.dateTimeFormat, null));
    }

    @Test
    public void configurationsReadACfgFromTheClassPath() {
        // Configurations("app") reads a cfg resource of that name from the test class path; for a
        // name with no resource the key comes back null rather than an exception being thrown.
        assertEquals("http://portal.example/ar/index.html", new Configurations("app").getProperty("portal"));
        assertNull(new Configurations("missing").getProperty("portal"));
    }

    @Test
    public void connectionDetectorFollowsTheNetwork() {
        // The default Robolectric network counts as connected; a detector built after offline()
        // answers false.
        assertTrue(new ConnectionDetector(context()).isConnectingToInternet());
        offline();
        assertFalse(new ConnectionDetector(context()).isConnectingToInternet());
    }

    @Test
    public void htmlObserversAreNotified() {
        List<Object> seen = new ArrayList<Object>();
        HtmlJSInterface html = new HtmlJSInterface();
        // The observer lambda records the argument it is handed, so setHtml must pass the exact
        // html string on to observers.
        html.addObserver((o, arg) -> seen.add(arg));
        html.setHtml("<p>x</p>");
        assertEquals("<p>x</p>", seen.get(0));
    }

    @Test
    public void feedsThatAreMissingOrDoNotParseGiveNull() {
        // A missing address, null input, truncated markup and items without an id or with too few
        // fields all give null rather than a partial list or an exception.
        assertNull(XMLParser.readJSONFeed("http://news-site.example/missing.xml"));
        assertNull(XMLParser.getBnews(null));
        assertNull(XMLParser.getBnews("<breaking><news>"));
        assertNull(XMLParser.getBnews("<breaking><news><text>no id</text></news></breaking>"));
        assertNull(XMLParser.getArticles("<articles><article><id>1</id></article></articles>"));
        assertNull(JSONParsing.getBreakingNews(null));
        assertNull(JSONParsing.getBreakingNews("[{\"text\":\"no id\"}]"));
        assertNull(JSONParsing.getBArticles("[{"));
    }
}
