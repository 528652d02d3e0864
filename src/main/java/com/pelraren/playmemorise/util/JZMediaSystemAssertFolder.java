/*
 * Plays a video from the app's assets through Jzvd's MediaPlayer engine, where the url names the
 * asset. prepare starts a HandlerThread and builds a new MediaPlayer on it. The player reads from
 * an asset file descriptor instead of a path, and preparation completes through the listener
 * methods of this object.
 */
package com.pelraren.playmemorise.util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Jzvd's MediaPlayer engine for a video bundled in the app's assets: the url is the asset's name.
 */
public class JZMediaSystemAssertFolder extends JZMediaSystem {

    public JZMediaSystemAssertFolder(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Called first because the thread, handler and player fields below are overwritten.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Created on the thread that calls prepare, unlike mMediaHandler, which runs on the new
        // HandlerThread.
        handler = new Handler();
        mMediaHandler.post(() -> {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(jzvd.jzDataSource.looping);
                mediaPlayer.setOnPreparedListener(JZMediaSystemAssertFolder.this);
                mediaPlayer.setOnCompletionListener(JZMediaSystemAssertFolder.this);
                mediaPlayer.setOnBufferingUpdateListener(JZMediaSystemAssertFolder.this);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setOnSeekCompleteListener(JZMediaSystemAssertFolder.this);
                mediaPlayer.setOnErrorListener(JZMediaSystemAssertFolder.this);
                mediaPlayer.setOnInfoListener(JZMediaSystemAssertFolder.this);
                mediaPlayer.setOnVideoSizeChangedListener(JZMediaSystemAssertFolder.this);
                String name = jzvd.jzDataSource.getCurrentUrl().toString();
                // openFd only works for assets stored uncompressed; the descriptor can be closed
                // once setDataSource returns, which try-with-resources does.
                try (AssetFileDescriptor fd = jzvd.getContext().getAssets().openFd(name)) {
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
                // Returns at once; onPrepared on this object is called later, when the player is
                // ready.
                mediaPlayer.prepareAsync();
                if (SAVED_SURFACE != null) {
                    mediaPlayer.setSurface(new Surface(SAVED_SURFACE));
                }
            } catch (Exception e) {
                // A failure here is only logged; no listener method is called from this block.
                e.printStackTrace();
            }
        });
    }
}
