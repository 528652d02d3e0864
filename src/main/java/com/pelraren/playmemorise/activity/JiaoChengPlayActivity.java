/*
 * Plays a tutorial video from bundled assets in a Jzvd player backed by JZMediaSystemAssertFolder.
 * The player's own back and fullscreen buttons are hidden, so the activity's button is the one
 * that closes the screen.
 */
package com.pelraren.playmemorise.activity;

import android.graphics.PorterDuff;
import android.view.View;

import cn.jzvd.Jzvd;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityVideoJiaochengBinding;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JZMediaSystemAssertFolder;
import com.dalbelia.basemodule.BaseViewBindingActivity;

public class JiaoChengPlayActivity extends BaseViewBindingActivity<ActivityVideoJiaochengBinding> {

    @Override
    public void initView() {
        setStatusBarTextColor(false);
        binding.btBack.setOnClickListener(v -> {
            finish();
        });
        binding.jzVideo.progressBar.setThumbTintMode(PorterDuff.Mode.ADD);
        binding.jzVideo.progressBar.setProgressDrawable(getDrawable(R.drawable.seekbar_style));
        binding.jzVideo.bottomProgressBar.setProgressDrawable(getDrawable(R.drawable.seekbar_style));
        binding.jzVideo.backButton.setVisibility(View.GONE);
        binding.jzVideo.fullscreenButton.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        // The file name joins a fixed prefix, the suffix from AppUtils.obtainHelpTypeVideoSuffix
        // and .mp4. It is set up with an empty title.
        String uri = "xiangji_jiaocheng" + AppUtils.obtainHelpTypeVideoSuffix() + ".mp4";
        binding.jzVideo.setUp(uri, "", 0, JZMediaSystemAssertFolder.class);
        // 预加载视频
        binding.jzVideo.startPreloading();
        // Runs after preloading has been started, so playback begins once the preload completes.
        binding.jzVideo.startVideoAfterPreloading();
    }

    @Override
    public void initData() {
        
    }
    
    @Override
    public void onBackPressed() {
        // The player handles the back press first. The activity closes only when Jzvd reports it
        // did not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity is paused, so playback stops when the screen
        // leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
