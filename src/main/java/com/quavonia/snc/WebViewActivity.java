/*
 * Shows the portal's Arabic or English start page in a WebView, chosen by the int "lang" in the
 * "prefName" preferences: 0 means Arabic and any other value means English. The WebView, progress
 * bar, connection checker and activity are kept in static fields, so the static refreshPage and
 * refreshCachedPage can reach them once onCreate has run. HelloWebViewClient keeps links inside
 * the WebView, shows the bar while a page loads, and saves each finished page's URL under "site".
 * A restored activity reopens that saved URL, and onResume reloads when the language has changed.
 */
package com.quavonia.snc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import galneNex.ConnectionDetector;

public class WebViewActivity extends Activity {
    static ConnectionDetector cd;
    static ProgressBar mPbar;
    static WebView mWebView;
    static String site2;
    static final String siteAR = "http://portal.example/ar/index.html";
    static final String siteEN = "http://portal.example/en/index.html";
    static Activity t;
    static String site = siteAR;
    static boolean loadingFinished = true;
    static boolean redirect = false;
    static int opened = 0;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        SharedPreferences sharedPreferences = getSharedPreferences("prefName", MODE_PRIVATE);
        int lang = sharedPreferences.getInt("lang", 0);
        if (lang == 0) {
            site = siteAR;
        } else {
            site = siteEN;
        }
        cd = new ConnectionDetector(getApplicationContext());
        t = this;
        // Setup runs only while opened is 0; with any other value the static views from an earlier
        // instance are left as they are.
        if (opened == 0) {
            mWebView = (WebView) findViewById(R.id.webview);
            mPbar = (ProgressBar) findViewById(R.id.progressBar1);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // The bar becomes visible in onPageStarted.
            mPbar.setVisibility(View.INVISIBLE);
            if (savedInstanceState != null) {
                // Prefer cached content when restoring the activity
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            if (savedInstanceState == null) {
                if (cd.isConnectingToInternet()) {
                    mWebView.loadUrl(site);
                } else {
                    Toast.makeText(this, "No Ineternet connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reads back the URL saved by onPageFinished, falling back to the current
                // language's start page when none was saved.
                site2 = sharedPreferences.getString("site", site);
                refreshCachedPage();
            }
            mWebView.setWebViewClient(new HelloWebViewClient());
        }
    }

    @Override
    protected void onPause() {
        // Any page still loading is halted when the activity leaves the foreground.
        mWebView.stopLoading();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("prefName", MODE_PRIVATE);
        int lang = sharedPreferences.getInt("lang", 0);
        String prevSite = site;
        if (lang == 0) {
            site = siteAR;
        } else {
            site = siteEN;
        }
        // onCreate already set site from the same preference, so the first resume finds no change
        // and does not load twice. If the language flips from 0 to 1 on another screen, site moves
        // from siteAR to siteEN and the English page loads.
        if (!site.equals(prevSite)) {
            mWebView.loadUrl(site);
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            WebViewActivity.loadingFinished = false;
            WebViewActivity.mPbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // With redirect false, loadingFinished becomes true and the bar hides. With redirect
            // true, loadingFinished stays false from onPageStarted, redirect is cleared, and the
            // bar stays up.
            if (!WebViewActivity.redirect) {
                WebViewActivity.loadingFinished = true;
            }
            if (!WebViewActivity.loadingFinished || WebViewActivity.redirect) {
                WebViewActivity.redirect = false;
            } else {
                WebViewActivity.mPbar.setVisibility(View.INVISIBLE);
            }
            SharedPreferences sharedPreferences = WebViewActivity.this.getSharedPreferences("prefName", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The stored URL is what a restored activity reopens through refreshCachedPage.
            editor.putString("site", WebViewActivity.mWebView.getUrl());
            editor.commit();
        }
    }

    public static void refreshPage() {
        boolean isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            Toast.makeText(t, "loading page ... ", Toast.LENGTH_LONG).show();
            // A null URL means the WebView has loaded nothing yet, so the current language's start
            // page is used instead.
            String lastUrl = mWebView.getUrl();
            if (lastUrl != null) {
                mWebView.loadUrl(lastUrl);
                return;
            } else {
                mWebView.loadUrl(site);
                return;
            }
        }
        Toast.makeText(t, "No Internet Connection", Toast.LENGTH_LONG).show();
    }

    /**
     * Loads without checking the connection. It relies on the cache mode set in onCreate. An
     * empty site2 means nothing was saved, so nothing loads.
     */
    public static void refreshCachedPage() {
        String lastUrl = mWebView.getUrl();
        if (lastUrl != null) {
            mWebView.loadUrl(lastUrl);
        } else if (!site2.equals("")) {
            mWebView.loadUrl(site2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and leaves the activity only when there is none.
        if (keyCode != KeyEvent.KEYCODE_BACK || !mWebView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        mWebView.goBack();
        return true;
    }
}
