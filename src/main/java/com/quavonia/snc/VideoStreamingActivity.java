/*
 * Plays one fixed RTSP stream in a VideoView as soon as the activity is created, gives it a
 * MediaController for playback controls, and inflates the main options menu.
 */
package com.quavonia.snc;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

public class VideoStreamingActivity extends Activity {
    private VideoView mVideoView;
    private MediaController media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview_main);
        // The toast shows while the stream starts buffering.
        Toast.makeText(getBaseContext(), "Buffering", Toast.LENGTH_LONG).show();
        this.media = new MediaController(this);
        this.mVideoView = (VideoView) findViewById(R.id.VideoView);
        String vidAddress = "rtsp://203.0.113.1:1935/snc/ch1";
        this.mVideoView.setVideoPath(vidAddress);
        // Anchoring places the controller's bar over the video view, and playback then starts at
        // once without waiting for a tap.
        this.media.setAnchorView(this.mVideoView);
        this.mVideoView.setMediaController(this.media);
        this.mVideoView.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
