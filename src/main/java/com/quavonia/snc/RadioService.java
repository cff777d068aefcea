package com.quavonia.snc;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

/**
 * Streams the radio (MainSplashScreen.site) with a MediaPlayer while the service runs; playback
 * starts once the player is prepared.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener {
    private static final String TAG = "Radio Service";
    MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            try {
                mediaPlayer.setDataSource(MainSplashScreen.site);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Log.e(TAG, "> " + e.getMessage());
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            // release() also stops playback, and is allowed while the stream is still preparing
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
