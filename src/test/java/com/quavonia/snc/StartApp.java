/*
 * Runs the app end to end for someone watching the console. A FeedServer on the data folder
 * answers on the proxy port, and the launcher activity named by the package's launch intent is
 * built. The main looper is then idled until the splash starts its next activity, whose intent
 * builds MainActivity. Each tab is then selected in turn and left to settle, and text() prints
 * what its view tree shows. The server is stopped in finally whether or not a step throws.
 */
package com.quavonia.snc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.FeedServer;

/**
 * Not a test: the README's start command. Starts the stubs/ server on the data folder given as
 * -Dapp.data, runs the launcher activity under Robolectric, lets the splash hand over, and prints
 * what each tab of the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        FeedServer server = new FeedServer(new File(System.getProperty("app.data")), Integer.getInteger("http.proxyPort"));
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.quavonia.snc");
            // The launcher is looked up from the launch intent rather than named, so the run
            // starts from whichever activity the manifest marks as launcher.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("== " + launcher.getSimpleName() + " shows: " + text(splash.getWindow().getDecorView()));
            Intent next;
            // Waits as long as the splash takes to start an activity, idling in 100 ms steps.
            while ((next = shadowOf(splash).getNextStartedActivity()) == null)
                settle(100);
            System.out.println("== the splash opened " + next.getComponent().getShortClassName()
                    + (splash.isFinishing() ? " and finished" : ""));
            // MainActivity is built from the splash's own intent, so it sees the same extras.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TabHost tabs = main.getTabHost();
            System.out.println("== " + tabs.getTabWidget().getTabCount() + " tabs; selected: " + tabs.getCurrentTabTag());
            for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
                tabs.setCurrentTab(i);
                // Each tab gets 1500 ms of looper turns and real time to load its content through
                // the server before its views are printed.
                settle(1500);
                System.out.println("== tab " + i + " \"" + tabs.getCurrentTabTag() + "\" shows:" + text(tabs.getCurrentView()));
            }
        } finally {
            server.stop();
        }
    }

    private static void settle(int millis) throws InterruptedException {
        // Each round idles the main looper and then sleeps 50 ms, so settle(100) runs two rounds;
        // background threads get real time while work posted to the main thread still runs.
        for (int t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The texts, images and pages a view tree shows, one a line. */
    private static String text(View v) {
        // Hidden or missing views print nothing, and a hidden group hides its whole subtree. The
        // leaf checks come before the ViewGroup case because WebView is itself a ViewGroup.
        if (v == null || v.getVisibility() != View.VISIBLE)
            return "";
        if (v instanceof WebView)
            return "\n  [web page " + ((WebView) v).getUrl() + "]";
        if (v instanceof ImageView)
            return "\n  [image]";
        // Empty texts print nothing; any other text goes on a new line indented by two spaces.
        if (v instanceof TextView)
            return ((TextView) v).getText().length() == 0 ? "" : "\n  " + ((TextView) v).getText();
        String s = "";
        // Children are visited in order and their lines joined, so the output follows layout
        // order.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }
}
