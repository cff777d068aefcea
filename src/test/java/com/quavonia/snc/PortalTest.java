/*
 * Tests the web portal screens WebViewActivity and WebViewActivity2. It checks which address each
 * loads for a given language and network state, how the page client drives the progress bar and
 * stores the current page, how back walks the web history, and how a restored instance reopens the
 * saved page. back() seeds the shadow history with two entries so that going back is possible and
 * counted.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PortalTest extends AppTestBase {

    static WebView web(Activity a) {
        return a.findViewById(R.id.webview);
    }

    static void back(Activity a, WebView web) {
        // Two history entries are pushed so there is a page to go back to; onKeyDown must then
        // return true and call goBack exactly once instead of leaving the activity.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).pushEntryToHistory("http://portal.example/ar/page2.html");
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void loadsPortalByLanguageTracksProgressAndWalksBack() {
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class).setup();
        WebView web = web(c.get());
        // With no lang stored, the Arabic address is loaded.
        assertEquals(WebViewActivity.siteAR, web.getUrl());

        View bar = c.get().findViewById(R.id.progressBar1);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client is driven by hand: page start shows the progress bar, and page finish hides
        // it and stores the current address as site in prefName.
        client.onPageStarted(web, web.getUrl(), null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        client.onPageFinished(web, web.getUrl());
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(WebViewActivity.siteAR, context().getSharedPreferences("prefName", 0).getString("site", null));

        back(c.get(), web);
        // refreshPage is static yet acts on the open screen, giving the loading toast while
        // online.
        WebViewActivity.refreshPage();
        assertEquals("loading page ... ", ShadowToast.getTextOfLatestToast());

        // Changing lang between pause and resume makes the resumed activity load the English
        // address, so the language is read again on resume.
        c.pause();
        context().getSharedPreferences("prefName", 0).edit().putInt("lang", 1).commit();
        c.resume();
        assertEquals(WebViewActivity.siteEN, web.getUrl());
    }

    @Test
    public void offlineToastsInsteadOfLoading() {
        offline();
        WebView web = web(Robolectric.buildActivity(WebViewActivity.class).setup().get());
        // Offline, no page is loaded, so the view has no URL, and a toast is shown instead.
        assertNull(web.getUrl());
        assertEquals("No Ineternet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreReloadsTheSavedPage() {
        context().getSharedPreferences("prefName", 0).edit().putString("site", "http://portal.example/ar/saved.html").commit();
        // Creating with a non-null saved state makes the activity load the site stored in
        // preferences instead of the default address.
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).create(new Bundle()).get();
        assertEquals("http://portal.example/ar/saved.html", web(a).getUrl());
    }

    @Test
    public void secondFormLoadsArabicPortalEvenOfflineRefreshesAndWalksBack() {
        // Unlike the first screen, WebViewActivity2 loads the Arabic portal even offline, but its
        // refresh reports no connection; back behaves as on the first screen.
        offline();
        WebViewActivity2 a = Robolectric.buildActivity(WebViewActivity2.class).setup().get();
        WebView web = web(a);
        assertEquals(WebViewActivity2.siteAR, web.getUrl());
        WebViewActivity2.refreshPage();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        back(a, web);
    }
}
