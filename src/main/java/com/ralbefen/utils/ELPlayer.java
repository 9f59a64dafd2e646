/*
 * Plays audio through one shared MediaPlayer, loaded from a URI string or from a file in the app's
 * assets, and forwards playback events to one listener. getInstance creates the single instance
 * lazily. init builds the player and registers this object for prepared and completion callbacks.
 * The play methods rerun init when stop has released the player. Each play call replaces the
 * stored listener, resets the player, sets the source and prepares synchronously. pause, start and
 * stop act on the player and report to whichever listener the latest play call set.
 */
package com.ralbefen.utils;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ralbefen.application.MainApplication;

public class ELPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Created lazily by getInstance, whose synchronized lock keeps two threads from each building
     * an instance.
     */
    private static ELPlayer ePlayer;
    private MediaPlayer mediaPlayer;
    private AssetManager assetManager;
    /**
     * Holds the listener of the latest play call, or null when none was given; stop clears it, so
     * later callbacks are skipped.
     */
    private EPlayerListener completedListener;

    private ELPlayer() {
        init();
    }

    public static synchronized ELPlayer getInstance() {
        if (ePlayer == null) {
            ePlayer = new ELPlayer();
        }
        return ePlayer;
    }

    private void init() {
        // The application's asset manager is used rather than an activity's, so the singleton
        // holds no activity context.
        assetManager = MainApplication.getInstance().getAssets();
        mediaPlayer = new MediaPlayer();
        // STREAM_MUSIC routes playback to the media volume rather than, say, the ringer volume.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    public void play(String fileName) {
        play(fileName, null);
    }

    public void playAssets(String fileName) {
        playAssets(fileName, null);
    }

    /**
     * Returns false both when stop has nulled the player and when isPlaying throws, so callers
     * never see an exception.
     */
    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            if (mediaPlayer != null) {
                isPlaying = mediaPlayer.isPlaying();
            }
        } catch (Exception e) {
            System.out.print(e.toString());
        }
        return isPlaying;
    }

    public void play(String fileName, EPlayerListener completedListener) {
        this.completedListener = completedListener;
        try {
            if (mediaPlayer == null) init();
            // reset returns the player to the idle state, so a new data source can be set even
            // while an earlier clip is loaded or playing.
            mediaPlayer.reset();
            // fileName is parsed as a URI and resolved through the application context.
            mediaPlayer.setDataSource(MainApplication.getInstance().getApplicationContext(), Uri.parse(fileName));
            mediaPlayer.prepare();
            if (completedListener != null) completedListener.onPlaying(mediaPlayer);
        } catch (Exception e) {
            e.printStackTrace();
            if (completedListener != null) completedListener.onError();
        }
    }

    public void playAssets(String fileName, EPlayerListener completedListener) {
        this.completedListener = completedListener;
        try {
            if (mediaPlayer == null) init();
            mediaPlayer.reset();
            // openFd yields a descriptor into the packaged file with an offset and length, so the
            // player reads only that asset's slice.
            AssetFileDescriptor fd = assetManager.openFd(fileName);
            try {
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // The player keeps its own copy of the descriptor, so this one is closed here.
                fd.close();
            }
            mediaPlayer.prepare();
            if (completedListener != null) completedListener.onPlaying(mediaPlayer);
        } catch (Exception e) {
            e.printStackTrace();
            if (completedListener != null) completedListener.onError();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (completedListener != null) {
            completedListener.onPause();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (completedListener != null) {
            completedListener.onPlaying(mediaPlayer);
        }
    }

    public void stop() {
        try {
            // The player is released and nulled only while it is playing; the next play call then
            // rebuilds it through init.
            if (mediaPlayer != null && isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (completedListener != null) completedListener.onStop();
            // Dropping the listener here means a completion that arrives after stop is not
            // reported.
            completedListener = null;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        if (completedListener != null) completedListener.onPlaying(mediaPlayer);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (completedListener != null) completedListener.onCompleted();
    }

    public interface EPlayerListener {
        void onPlaying(MediaPlayer mediaPlayer);

        void onError();

        void onCompleted();

        void onStop();

        void onPause();
    }

}
