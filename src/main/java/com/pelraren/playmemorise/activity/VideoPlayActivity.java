/*
 * Plays a local video whose file path arrives in the "videoUrl" extra. initView checks the file,
 * styles the player's progress bars and starts it with preloading. Back presses go to the player
 * first, and every player is released when the activity pauses.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityVideoPlayBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;

/**
 * 视频预览
 */
public class VideoPlayActivity extends BaseViewBindingActivity<ActivityVideoPlayBinding> {

    String videoUrl = "";
    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl",videoUrl);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        binding.btBack.setOnClickListener(v->finish());
        // The extra is treated as a file path. A null, empty or missing path shows a toast and
        // finishes, and the return skips player setup.
        if(TextUtils.isEmpty(videoUrl) || !(new File(videoUrl).exists())){
            ToastUtil.showToast("未找到此文件");
            finish();
            return;
        }
        // ADD blends the thumb tint with the thumb's own colours.
        binding.jzVideo.progressBar.setThumbTintMode(PorterDuff.Mode.ADD);//颜色添加方式
        binding.jzVideo.progressBar.setProgressDrawable(getDrawable(R.drawable.seekbar_style));
        binding.jzVideo.bottomProgressBar.setProgressDrawable(getDrawable(R.drawable.seekbar_style));
        binding.jzVideo.backButton.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void initData() {

    }

    private void getData(){
        // The title is left empty.
        binding.jzVideo.setUp(videoUrl, "");
        binding.jzVideo.startPreloading();
        binding.jzVideo.startVideoAfterPreloading();
    }
    @Override
    public void onBackPressed() {
        // When the player consumes the press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released on every pause, including when the screen goes to the background.
        Jzvd.releaseAllVideos();
    }


}
