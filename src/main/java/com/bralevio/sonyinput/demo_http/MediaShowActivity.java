/*
 * Shows one camera media file named by a URL extra, playing videos in a GSY video player and
 * loading anything else as an image with Glide. `start` puts the URL in the intent, and `init`
 * hides both views, sets the title from the file name, then picks one view by the URL's extension.
 * On the video path `initVideo` runs before `loadVideo`, so the player backend and orientation
 * handling exist before `setUp` and `startPlayLogic`. The lifecycle callbacks pass pause and
 * resume to the player; on destroy they release every GSY video and the orientation listener.
 */
package com.bralevio.sonyinput.demo_http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.databinding.ActMediaShowBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;

public class MediaShowActivity extends BaseViewBindingActivity<ActMediaShowBinding> {

    /**
     * Created only in `initVideo`, so it stays null when an image is shown, which is why
     * `onDestroy` checks it.
     */
    private OrientationUtils orientationUtils;

    /**
     * The "url" key must match the one `init` reads back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, MediaShowActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        BarUtils.transparentStatusBar(getWindow());
        binding.btBack.setOnClickListener(v -> onBackPressed());
        // Both views start hidden, so a missing or empty extra, or a URL without "/", returns
        // early and leaves a blank screen apart from the back button.
        binding.videoPlayer.setVisibility(View.GONE);
        binding.imgPicture.setVisibility(View.GONE);
        if (!getIntent().hasExtra("url")) {
            return;
        }
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url != null && url.contains("/")) {
            // Example: ".../DCIM/DSC_0001.JPG" gives "DSC_0001.JPG" here, then "0001.JPG" after
            // the underscore rule below.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (fileName.contains("_")) {
                fileName = fileName.substring(fileName.lastIndexOf("_") + 1);
            }
            binding.titleTv.setText(fileName);
            // The extension match is case-sensitive and takes only these four spellings, so
            // "clip.Mp4" falls through to the image branch.
            if (url.endsWith(".MP4") || url.endsWith(".mp4") || url.endsWith(".mov") || url.endsWith(".MOV")) {
                initVideo();
                loadVideo(url);
                return;
            }
            binding.videoPlayer.setVisibility(View.GONE);
            binding.imgPicture.setVisibility(View.VISIBLE);

            // These defaults ask for full-size, high-priority decoding in RGB_565 (2 bytes per
            // pixel instead of 4), but the request below overrides the disk cache with NONE and
            // skips the memory cache, so each opening fetches the file again.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.HIGH)
                    .format(DecodeFormat.PREFER_RGB_565);
            // Whenever the API returns a non-empty string, that string is loaded instead of the
            // URL; a null or empty result keeps the original.
            String replaceData = SonyAggregatorApi.getInstance().replaceArwFilePath(url);
            String picUrl = url;
            if (!TextUtils.isEmpty(replaceData)) {
                picUrl = replaceData;
            }
            // If the load fails, the `no_picture` drawable is shown in its place.
            Glide.with(mContext)
                    .setDefaultRequestOptions(requestOptions)
                    .load(picUrl)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.no_picture)
                    .into(binding.imgPicture);
        }
    }

    private void initVideo() {
        StandardGSYVideoPlayer videoPlayer = binding.videoPlayer;

        // Sets the player backend on the static factory, so it affects every GSY player, and it
        // must happen before `setUp` in `loadVideo`.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // Ties rotation to this activity and player; the full-screen button switches orientation
        // through `resolveByClick`.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(view ->
                orientationUtils.resolveByClick());

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());

    }

    private void loadVideo(String videoUrl) {
        binding.videoPlayer.setVisibility(View.VISIBLE);
        binding.imgPicture.setVisibility(View.GONE);
        LogUtils.showLog("播放视频：" + videoUrl);
        // The second argument enables caching while playing; the title is empty because the title
        // view is hidden above.
        binding.videoPlayer.setUp(videoUrl, true, "");
        binding.videoPlayer.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Also runs when an image is shown, on a player that was never set up.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the static GSY manager, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Empty, because `init` does all the setup.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
