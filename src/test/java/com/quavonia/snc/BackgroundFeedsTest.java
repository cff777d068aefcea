/*
 * Tests the parts that read feeds off the main thread: the MyService notifier, PauseActivity and
 * the brief-article screen. tick serves a two-item news feed, stores one news item with a chosen
 * id and starts the service. It then waits until the stubs server records a request. Timer threads
 * are found by name to check that the service replaces and stops its timer.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import databaseHelpers.BreakingNews;
import databaseHelpers.BriefArticle;
import databaseHelpers.DatabaseHelper;

import galneNex.Helpers;
import galneNex.JSONParsing;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** The notifier service, PauseActivity and the brief-article store: the parts that read feeds in the background. */
public class BackgroundFeedsTest extends AppTestBase {
    /**
     * The address the notifier polls. The stubs server answers it because it listens on the proxy
     * port.
     */
    static final String NEWS = "http://10.0.2.2:8080/SyriaIsHereServerSide/GetNews";
    DatabaseHelper db;

    @Before
    public void openDatabase() {
        db = new DatabaseHelper(context());
    }

    ShadowNotificationManager tick(int storedId) throws Exception {
        // Two JSON objects on separate lines, not a JSON array.
        serve(NEWS, "{\"id\":41,\"text\":\"a\"}\n{\"id\":43,\"text\":\"b\"}");
        db.AddBreakingNews(new BreakingNews(storedId, "d", "t", "u"));
        // Taken before the start, so the wait below is for this service's own request.
        int before = server.requests.size();
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        assertTrue(until(() -> server.requests.size() > before));
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void notifierPostsTheNumberOfNewNews() throws Exception {
        // With 40 stored, the title ends in 3, which is 43 minus 40, not the two items above 40.
        ShadowNotificationManager nm = tick(40);
        assertTrue(until(() -> nm.getNotification(1) != null));
        // The notifier asks for 30 items starting at 0.
        assertTrue(requested("GetNews?n=30&startWith=0"));
        Notification n = nm.getNotification(1);
        assertEquals("Syria Is Here 3", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(BreakingNewsList.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notifierStaysQuietWithNothingNewOrWhenTurnedOff() throws Exception {
        // 43 is already the newest stored id, so nothing counts as new; the sleep gives the
        // service time to post a notification if it were going to.
        ShadowNotificationManager nm = tick(43);
        Thread.sleep(300);
        assertNull(nm.getNotification(1));
        // Notification preference 0 turns the notifier off. Clearing the stored news means items
        // would count as new if it still ran.
        context().getSharedPreferences("prefName", 0).edit().putInt("notification", 0).commit();
        db.clearArBNews();
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        Thread.sleep(300);
        assertNull(nm.getNotification(1));
    }

    /** The one live timer thread that was not in before. */
    static Thread timer(Set<Thread> before) {
        // java.util.Timer threads are named "Timer-" by default. get() throws if no new one
        // exists.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
    }

    @Test
    public void notifierOutlivesAMissingFeedAndStopsWithTheService() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        // No feed is served here, so this request fails.
        assertTrue(until(() -> requested("GetNews")));
        Thread first = timer(before);
        Thread.sleep(300);
        // The timer keeps running after a failed fetch.
        assertTrue(first.isAlive());
        // A second start command replaces the timer, so the first thread ends within two seconds.
        service.startCommand(0, 2);
        first.join(2000);
        assertFalse(first.isAlive());
        Thread second = timer(before);
        service.destroy();
        second.join(2000);
        assertFalse(second.isAlive());
    }

    PauseActivity pause(String tag) {
        // The "MainActivity" extra picks the refresh: "News" or "articles"; any other value just
        // finishes.
        return Robolectric.buildActivity(PauseActivity.class, new Intent().putExtra("MainActivity", tag)).setup().get();
    }

    @Test
    public void pauseRefreshesNewsOrArticlesThenFinishes() throws Exception {
        // Reuses the one-item news feed format from BreakingNewsTest.
        serve("http://news.example/ar/breaking/xml.html", BreakingNewsTest.feed(8, "paused news"));
        serve("http://news.example/ar/article/xml.html", "<articles><article><id>2</id><date>d</date><title>paused</title>"
                + "<longTitle>l</longTitle><body>b</body><status>1</status><category>1</category><views>0</views></article></articles>");
        PauseActivity news = pause("News");
        finishTasks();
        assertTrue(news.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("paused news", db.getBreakingNewsAR().get(0).getNewsText());
        PauseActivity articles = pause("articles");
        finishTasks();
        assertTrue(articles.isFinishing());
        assertEquals("paused", db.getArticlesByCategory(1).get(0).getTitle());
        // An unknown tag finishes at once, with no task to wait for.
        assertTrue(pause("other").isFinishing());
    }

    @Test
    public void briefArticlesAreStoredWithTheFixedDateAndRaisedLimit() throws Exception {
        String feed = "http://itunes.apple.com/us/rss/topaudiobooks/limit=20/json";
        // A JSON array without dates. The second object's "en" lang puts it in the English brief
        // list and the first in the Arabic one.
        serve(feed, "[{\"id\":3,\"title\":\"brief\",\"longTitle\":\"long\",\"thumb\":\"http://t\"},"
                + "{\"id\":4,\"title\":\"short\",\"lang\":\"en\"}]");
        CategoryList_not_real screen = Robolectric.buildActivity(CategoryList_not_real.class).setup().get();
        screen.listener.onClick(null);
        finishTasks();
        assertTrue(requested("limit=20/json"));
        assertEquals(2, db.getBArticlesCount());
        BriefArticle stored = db.getBriefArticlesByCategory(1).get(0);
        // The stored date is the fixed one the code sets, since the feed carries none.
        assertEquals("2012-12-12 12:12:12.0", Helpers.Date2String(Helpers.dateTimeFormat, stored.getPublishDate()));
        assertEquals("http://t", stored.getThumb());
        assertEquals("brief", JSONParsing.getArBrief().get(0).getTitle());
        assertEquals("short", JSONParsing.getEnBrief().get(0).getTitle());
        ListView list = screen.findViewById(R.id.list);
        assertEquals("short", rowText(list, 1, R.id.text));

        // listener1 narrows the list to the Arabic brief article alone.
        screen.listener1.onClick(null);
        finishTasks();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("brief", rowText(list, 0, R.id.text));

        screen.listener.onClick(null);
        finishTasks();
        // A second tap does not raise the requested limit to 30.
        assertFalse(requested("limit=30/json"));
    }
}
