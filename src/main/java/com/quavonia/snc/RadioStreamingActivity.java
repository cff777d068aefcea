/*
 * Starts and stops RadioService from one image button, and flips the button's drawable between
 * play and stop to match. The static state field, 0 for stopped and 1 for started, belongs to the
 * class rather than to one screen, so it survives the activity being destroyed and recreated while
 * the service keeps running.
 */
package com.quavonia.snc;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class RadioStreamingActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "Radio Service";
    private static int state = 0;
    private static MediaPlayer mediaPlayer = new MediaPlayer();
    ImageView button;
    String baseURL = "";
    int currentPlaylistItemNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radio_layout);
        this.button = (ImageView) findViewById(R.id.imageView1);
        // A rebuilt screen starts with the layout's own image, so it is switched to stop when the
        // service was left running.
        if (state == 1) {
            this.button.setImageDrawable(getResources().getDrawable(R.drawable.stop));
        }
        this.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == this.button) {
            if (state == 0) {
                startService(new Intent(this, RadioService.class));
                state = 1;
                this.button.setImageDrawable(getResources().getDrawable(R.drawable.stop));
                return;
            }
            stopService(new Intent(this, RadioService.class));
            state = 0;
            this.button.setImageDrawable(getResources().getDrawable(R.drawable.play));
        }
    }
}
