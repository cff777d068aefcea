/*
 * Checks the push registration that runs when the splash screen launches, against the GCMRegistrar
 * under stubs. That registrar keeps the id and the on-server flag in its own preferences and
 * records the sender ids of register(). holdId() seeds those preferences. The registration POST
 * reaches the feed server held in server, and requested() checks what it received.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import stubs.FeedServer;

public class PushTest extends AppTestBase {

    @Before
    public void noRegistrationYet() {
        // lastSenderIds is static, so it is cleared before each test; a null then means register()
        // was not called in this test.
        GCMRegistrar.lastSenderIds = null;
    }

    /** What the push service would have stored on registering the device. */
    static void holdId(String id, boolean onServer) {
        context().getSharedPreferences("com.google.android.gcm", 0).edit()
                .putString("regId", id).putBoolean("onServer", onServer).commit();
    }

    static void launch() {
        Robolectric.buildActivity(MainSplashScreen.class).setup();
    }

    @Test
    public void withoutIdRegistersWithTheSenderId() {
        launch();
        // With no stored id, launching calls register with exactly one sender id.
        assertArrayEquals(new String[] {"YOUR_GCM_SENDER_ID"}, GCMRegistrar.lastSenderIds);
    }

    @Test
    public void idNotOnServerIsPostedAndMarked() throws Exception {
        holdId("abc", false);
        launch();
        assertTrue(until(() -> GCMRegistrar.isRegisteredOnServer(context())));
        // The held id is posted with name and email x; the on-server flag and the confirming toast
        // follow asynchronously, hence the polling.
        assertTrue(requested("POST push-server.example/gcm/register.php regId=abc&name=x&email=x"));
        assertTrue(until(() -> ShadowToast.showedToast("New Message: The server registered this device.")));
    }

    @Test
    public void failedPostToastsTheError() throws Exception {
        holdId("abc", false);
        // The server is stopped so the POST fails; the finally block builds a new one from the
        // same data on the same proxy port so later tests still reach a server.
        server.stop();
        try {
            launch();
            assertTrue(until(() -> ShadowToast.showedToast("Error occured while registering on the server")));
            assertFalse(GCMRegistrar.isRegisteredOnServer(context()));
        } finally {
            server = new FeedServer(data, Integer.getInteger("http.proxyPort"));
        }
    }

    @Test
    public void registeredDeviceIsToldSo() {
        holdId("abc", true);
        launch();
        // An id already on the server only produces a toast, and register is not called.
        assertEquals("Already registered with GCM", ShadowToast.getTextOfLatestToast());
        assertNull(GCMRegistrar.lastSenderIds);
    }

    @Test
    public void offlineSkipsRegistration() {
        offline();
        launch();
        assertNull(GCMRegistrar.lastSenderIds);
        // Offline, no registration is tried and no toast at all is shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pushMessageIsToastedUnderAWakeLock() {
        launch();
        // After displayMessage and a pass of until, the message is toasted with its prefix, and
        // the latest wake lock is no longer held.
        CommonUtilities.displayMessage(context(), "hello");
        until(() -> true);
        assertEquals("New Message: hello", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
