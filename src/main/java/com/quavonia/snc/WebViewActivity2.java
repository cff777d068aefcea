/*
 * Shows the portal start page in a WebView with a progress bar. It uses the site field, which
 * starts as the Arabic page and has no language switch here. The views, connection checker and
 * activity live in static fields, so the listener l and the static refreshPage can use them after
 * onCreate. HelloWebViewClient keeps links inside the WebView and toggles the bar around each
 * load. processHttp stands apart from this: it downloads one fixed page and writes its body to a
 * file.
 */
package com.quavonia.snc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import galneNex.ConnectionDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebViewActivity2 extends Activity {
    static ConnectionDetector cd;
    static ProgressBar mPbar;
    static WebView mWebView;
    static final String siteAR = "http://portal.example/ar/index.html";
    static final String siteEN = "http://portal.example/en/index.html";
    static Activity t;
    static String site = siteAR;
    static boolean loadingFinished = true;
    static boolean redirect = false;
    static int opened = 0;
    /**
     * Reloads the start page, not the current one, and only after the connection check passes;
     * otherwise it shows a toast.
     */
    View.OnClickListener l = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isInternetPresent = WebViewActivity2.cd.isConnectingToInternet();
            if (isInternetPresent) {
                Toast.makeText(WebViewActivity2.t, "loading page ... ", Toast.LENGTH_LONG).show();
                WebViewActivity2.mWebView.loadUrl(WebViewActivity2.site);
                return;
            }
            Toast.makeText(WebViewActivity2.t, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        cd = new ConnectionDetector(getApplicationContext());
        t = this;
        if (opened == 0) {
            mWebView = (WebView) findViewById(R.id.webview);
            mPbar = (ProgressBar) findViewById(R.id.progressBar1);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mPbar.setVisibility(View.INVISIBLE);
            if (savedInstanceState != null) {
                // A restore uses normal cache rules.
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            // The first load runs without a connection check, unlike the listener and refreshPage.
            mWebView.loadUrl(site);
            mWebView.setWebViewClient(new HelloWebViewClient());
        }
    }

    /**
     * Makes a blocking fetch. saveAs is a file name under the external storage root, and that file
     * is created or overwritten with the response body.
     */
    public void processHttp(String saveAs) throws Exception {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet("http://www.google.com");
        ResponseHandler<String> responseHandler = new BasicResponseHandler();
        String response;
        try {
            // BasicResponseHandler returns the body as a string and throws for a status of 300 or
            // above, so nothing is written in that case.
            response = httpClient.execute(httpGet, responseHandler);
        } finally {
            // The connection manager is shut down whether the request succeeds or throws.
            httpClient.getConnectionManager().shutdown();
        }
        File file = new File(Environment.getExternalStorageDirectory().toString(), saveAs);
        try (OutputStream outStream = new FileOutputStream(file)) {
            // getBytes uses the platform default charset, and the stream closes even if the write
            // fails.
            outStream.write(response.getBytes());
        }
    }

    @Override
    protected void onPause() {
        mWebView.stopLoading();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            WebViewActivity2.loadingFinished = false;
            WebViewActivity2.mPbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!WebViewActivity2.redirect) {
                WebViewActivity2.loadingFinished = true;
            }
            // If redirect was set, the bar stays visible and the flag is cleared; otherwise
            // loadingFinished is true and the bar hides.
            if (!WebViewActivity2.loadingFinished || WebViewActivity2.redirect) {
                WebViewActivity2.redirect = false;
            } else {
                WebViewActivity2.mPbar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static void refreshPage() {
        boolean isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            Toast.makeText(t, "loading page ... ", Toast.LENGTH_LONG).show();
            // Reloads the page currently shown rather than the start page.
            mWebView.loadUrl(mWebView.getUrl());
            return;
        }
        Toast.makeText(t, "No Internet Connection", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks WebView history before leaving the activity.
        if (keyCode != KeyEvent.KEYCODE_BACK || !mWebView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        mWebView.goBack();
        return true;
    }
}
