/*
 * Opens MainActivity under Robolectric and checks its five tabs, the activity and service it
 * starts, and its options-menu actions. The tab pass-through shadows let the real TabHost create
 * each tab's activity. Menu clicks go through the activity's shadow, obtained by shade().
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends AppTestBase {

    /** The TabActivity pass-through shadow is an ActivityGroup's. */
    static ShadowActivity shade(MainActivity main) {
        // Shadow.extract returns the registered shadow cast to the type asked for, here
        // ShadowActivity, which is all clickMenuItem and getNextStartedActivity need.
        return Shadow.extract(main);
    }

    MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void fiveIconTabsSiteFirstEachOpeningItsActivity() throws Exception {
        MainActivity main = open();
        TabHost tabs = main.getTabHost();
        // Before any switch, the tab tagged "site" is current and its activity has already been
        // created.
        assertEquals("site", tabs.getCurrentTabTag());
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof WebViewActivity);
        String[] tags = {"site", "media", "syria", "articles", "News"};
        Class<?>[] screens = {WebViewActivity.class, MediaActivity.class, MediaActivity2.class, CategoryList.class, BreakingNewsList.class};
        int[] icons = {R.drawable.webs, R.drawable.tvs, R.drawable.sytv, R.drawable.newss, R.drawable.breakingnewss};
        assertEquals(5, tabs.getTabWidget().getTabCount());
        // For each index, the tag, the activity type and the icon must match the arrays above; the
        // icon is compared by the resource id its drawable was created from.
        for (int i = 0; i < 5; i++) {
            tabs.setCurrentTab(i);
            until(() -> true);
            assertEquals(tags[i], tabs.getCurrentTabTag());
            assertTrue(screens[i].isInstance(main.getLocalActivityManager().getCurrentActivity()));
            ImageView icon = tabs.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Opening the main screen also starts MyService, read as the next service started on the
        // application.
        assertEquals(MyService.class.getName(), shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refreshActsOnTheTabShowing() throws Exception {
        MainActivity main = open();
        // On the default site tab, refresh shows the page-loading toast; on the News tab it shows
        // the updating toast; offline it shows the no-connection toast. So the action depends on
        // both the current tab and the network.
        shade(main).clickMenuItem(R.id.refreshBN);
        assertEquals("loading page ... ", ShadowToast.getTextOfLatestToast());
        main.getTabHost().setCurrentTabByTag("News");
        until(() -> true);
        shade(main).clickMenuItem(R.id.refreshBN);
        assertEquals("updating...", ShadowToast.getTextOfLatestToast());
        offline();
        shade(main).clickMenuItem(R.id.refreshBN);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notifyOpensOptions() {
        MainActivity main = open();
        shade(main).clickMenuItem(R.id.notify);
        // The notify item must start OptionsActivity, read from the same shadow the click went
        // through.
        assertEquals(OptionsActivity.class.getName(), shade(main).getNextStartedActivity().getComponent().getClassName());
    }
}
