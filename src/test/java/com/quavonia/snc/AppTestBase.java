package com.quavonia.snc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.FeedServer;

/**
 * Runs each test with the stubs/ server answering on the JVM's HTTP proxy port, over a data
 * folder that the test fills.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected FeedServer server;
    protected File data;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempDirectory("feeds").toFile();
        server = new FeedServer(data, Integer.getInteger("http.proxyPort"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves text at the address. */
    protected void serve(String address, String text) throws Exception {
        serve(address, text.getBytes(StandardCharsets.UTF_8));
    }

    protected void serve(String address, byte[] bytes) throws Exception {
        URL url = new URL(address);
        File file = new File(new File(data, url.getHost()), url.getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Takes every network down. */
    protected static void offline() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
    }

    /** Whether the stubs server got a request that contains the text. */
    protected boolean requested(String text) {
        synchronized (server.requests) {
            return server.requests.stream().anyMatch(r -> r.contains(text));
        }
    }

    /** The text that a list row shows in the view with the id. */
    protected static String rowText(ListView list, int position, int id) {
        if (list.getAdapter() == null || list.getAdapter().getCount() <= position)
            return null;
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Waits for the AsyncTasks started so far (they run one at a time), then runs their results. */
    protected static void finishTasks() throws Exception {
        FutureTask<Void> last = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts to it), 10 s at most. */
    protected static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
