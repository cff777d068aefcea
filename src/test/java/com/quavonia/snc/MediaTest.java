/*
 * Covers the two TV channel screens, the radio screen with its service, and the Empty screen.
 * channel() runs the shared path: it clicks the image on a channel screen, builds the player
 * activity from the intent that screen started, and checks the toast, the stream address, the
 * started state and the attached media controller. The radio test registers media info for its
 * stream so that the shadow media player can play it.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class MediaTest extends AppTestBase {

    static void channel(Class<? extends Activity> screen, Class<? extends Activity> player, String address) {
        Activity media = Robolectric.buildActivity(screen).setup().get();
        media.findViewById(R.id.imageView1).performClick();
        Intent next = shadowOf(media).getNextStartedActivity();
        assertEquals(player.getName(), next.getComponent().getClassName());
        // The player is built from the started intent itself, so the extras the channel screen put
        // in it reach the player.
        Activity video = Robolectric.buildActivity(player, next).setup().get();
        assertEquals("Buffering", ShadowToast.getTextOfLatestToast());
        VideoView view = video.findViewById(R.id.VideoView);
        assertEquals(address, shadowOf(view).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
        // mMediaController is a private VideoView field read by reflection, since VideoView has no
        // getter for its controller.
        assertNotNull(ReflectionHelpers.getField(view, "mMediaController"));
    }

    @Test
    public void eachChannelOpensItsStream() {
        channel(MediaActivity.class, VideoStreamingActivity.class, "rtsp://203.0.113.1:1935/snc/ch1");
        channel(MediaActivity2.class, VideoStreamingActivity2.class, "rtsp://203.0.113.2:1935/Sat/SatLive1");
    }

    static int icon(Activity radio) {
        return shadowOf(((ImageView) radio.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void radioStartsAndStopsTheStream() throws Exception {
        // ShadowMediaPlayer needs media info registered for a data source before it can play it;
        // 1000 ms of duration and no preparation delay let the service's player reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MainSplashScreen.site), new ShadowMediaPlayer.MediaInfo(1000, 0));
        RadioStreamingActivity radio = Robolectric.buildActivity(RadioStreamingActivity.class).setup().get();
        radio.findViewById(R.id.imageView1).performClick();
        assertEquals(R.drawable.stop, icon(radio));
        Intent started = shadowOf(radio.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the service is built by hand from the
        // intent the activity sent; startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<RadioService> service = Robolectric.buildService(RadioService.class, started).create().startCommand(0, 1);
        until(() -> true);
        ShadowMediaPlayer player = shadowOf(service.get().mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(MainSplashScreen.site), player.getDataSource());

        // A second radio screen opened while the stream plays also shows the stop icon, so the
        // icon follows the stream's state rather than the instance that started it.
        assertEquals(R.drawable.stop, icon(Robolectric.buildActivity(RadioStreamingActivity.class).setup().get()));

        // A second click stops the service; destroying it must end the shadow player and put the
        // play icon back.
        radio.findViewById(R.id.imageView1).performClick();
        assertEquals(RadioService.class.getName(), shadowOf(radio.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals(R.drawable.play, icon(radio));
    }

    @Test
    public void emptyShowsTheArticleLayout() {
        // Empty only has to inflate a layout that contains textView3.
        assertNotNull(Robolectric.buildActivity(Empty.class).setup().get().findViewById(R.id.textView3));
    }
}
