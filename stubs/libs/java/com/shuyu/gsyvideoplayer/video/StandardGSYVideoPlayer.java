package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no reachable registry
 * serves: a video view (platform MediaPlayer) with a title, a back button and a full-screen
 * button over it.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final TextView mTitleTextView;
    private final TextView mBackButton;
    private final TextView mFullscreenButton;
    private String mUrl;
    private int mPausedPosition = -1;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackButton = label(context, "Back", Gravity.TOP | Gravity.START);
        mTitleTextView = label(context, "", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFullscreenButton = label(context, "Full screen", Gravity.BOTTOM | Gravity.END);
    }

    private TextView label(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getBackButton() {
        return mBackButton;
    }

    public TextView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** With touch on, a tap shows the play/seek controls. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // Touch mode in this stub only attaches a MediaController, while GSYVideoPlayer's touch
        // mode turns on swipe gestures for progress, volume and brightness.
        mVideoView.setMediaController(isTouchWiget ? new MediaController(getContext()) : null);
    }

    /**
     * This stub ignores cacheWithPlay and always returns true, while GSYVideoPlayer uses that flag
     * to cache the video as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.register(this);
        mPausedPosition = -1;
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mPausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    public void onVideoResume() {
        if (mPausedPosition >= 0) {
            mVideoView.seekTo(mPausedPosition);
            mVideoView.start();
            mPausedPosition = -1;
        }
    }

    public void release() {
        mVideoView.stopPlayback();
    }
}
