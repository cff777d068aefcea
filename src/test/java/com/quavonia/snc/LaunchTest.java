/*
 * Launches the app's launch intent under Robolectric and checks what the splash screen does. It
 * writes the site and first-run values to the "prefName" preferences, sets the breaking-news
 * refresh flag, and later starts MainActivity while finishing itself.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends AppTestBase {

    @Test
    public void splashWritesPrefsThenOpensMainActivityAndFinishes() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage("com.quavonia.snc");
        // The static flag is cleared first so that the later assertTrue proves the splash set it,
        // not an earlier test.
        BreakingNewsList.refresh = false;
        MainSplashScreen splash = Robolectric.buildActivity(MainSplashScreen.class, launch).setup().get();

        SharedPreferences prefs = context().getSharedPreferences("prefName", 0);
        assertEquals("", prefs.getString("site", null));
        assertEquals(1, prefs.getInt("firstARAR", 0));
        assertTrue(BreakingNewsList.refresh);

        ShadowActivity shadow = shadowOf(splash);
        Intent[] next = new Intent[1];
        // The next started activity is polled because it is not yet there when setup returns; the
        // one-element array carries the result out of the lambda.
        assertTrue(until(() -> (next[0] = shadow.getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
