/*
 * Shows one camera file as an image or a video. A local copy is displayed at once; otherwise the
 * file is imported into a temp path through SonySocketApi.runImportTask, with progress shown in
 * the loading view. load then picks Glide for photos or the GSY player for videos, judged by
 * isImported and the file type. The player is paused, resumed and released along with the activity
 * lifecycle.
 */
package com.bralevio.sonyinput.demo_socket;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.bean.FileObjectInfo;
import com.bralevio.sonyinput.databinding.SonyActMediaShowBinding;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;

public class SonyMediaShowActivity extends BaseViewBindingActivity<SonyActMediaShowBinding> {
    /**
     * Created only in initVideo, so it stays null when a photo is shown; onDestroy checks for
     * that.
     */
    private OrientationUtils orientationUtils;
    public static void start(Context context, FileObjectInfo fileObjectInfo) {
        // A file whose import state is 1 is refused with a toast, and no activity is started.
        if (fileObjectInfo.getImportState() == 1) {
            ToastUtil.showToast("正在导入中，请等待导入完成");
            return;
        }
        Intent intent = new Intent(context, SonyMediaShowActivity.class);
        intent.putExtra("info", fileObjectInfo);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        BarUtils.transparentStatusBar(getWindow());
        // The info extra is put by start; the lines below dereference info without a null check,
        // so this screen is meant to be opened through start.
        FileObjectInfo info = (FileObjectInfo) getIntent().getSerializableExtra("info");
        binding.top.imgBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.top.tvTitle.setText(info.objectFileName);
        binding.btnLoading.setOnClickListener(v -> binding.etUrl.getText().toString().trim());
        // Both views start hidden; load makes the right one visible.
        binding.videoPlayer.setVisibility(View.GONE);
        binding.imgPicture.setVisibility(View.GONE);
        if (info.isPhoto() || info.isVideo()) {//普通照片和视频
            String localPath = info.getLocationPath();
            File localFile = new File(localPath);
            // An existing local file is marked with import state 2 and shown without any network
            // transfer.
            if (localFile.exists()) {
                info.setImportState(2);
                load(info);
            } else {
                showLoadView("加载中...");
                // Every preview imports to the same file name show.dat in the capture temp
                // directory, so each import replaces the previous one.
                String tempPath = SonyFolderManager.getInstance().GetCaptureTempDir() + "show.dat";
                // All three callbacks switch to the UI thread before touching views, since load
                // changes view visibility and content.
                SonySocketApi.getInstance().runImportTask(null, info, tempPath, new SonySocketApi.ImportCallback() {
                    @Override
                    public void progress(FileObjectInfo info, int progress) {
                        // A progress value of 42 shows as "加载中...42%".
                        runOnUiThread(() -> showLoadView("加载中..." + progress + "%"));
                    }

                    @Override
                    public void success(FileObjectInfo info) {
                        runOnUiThread(() -> {
                            hideLoadView();
                            load(info);
                        });
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg, FileObjectInfo info) {
                        // Failure also goes through load, which then shows "无法预览该文件" unless info
                        // reports itself imported.
                        runOnUiThread(() -> {
                            hideLoadView();
                            load(info);
                        });
                    }
                });
            }
        } else {
            // The extension is the text after the last dot: "DSC01.ARW" gives "ARW"; a name
            // without a dot gives lastIndexOf -1, so substring(0) returns the whole name.
            ToastUtil.showToast("暂不支持预览" + info.objectFileName.substring(info.objectFileName.lastIndexOf(".") + 1) + "格式文件");
        }
    }

    private void load(FileObjectInfo info) {
        String previewUrl = info.getLocationPath();
        // The resolved local path is echoed into etUrl so the shown source is visible.
        binding.etUrl.setText(previewUrl);
        if (info.isImported()) {
            if (info.isPhoto()) {//照片
                loadImage(previewUrl);
            } else if (info.isVideo()) {//视频，播放
                initVideo();
                loadVideo(previewUrl, info.objectFileName);
            } else {
                ToastUtil.showToast("暂不支持预览" + info.objectFileName.substring(info.objectFileName.lastIndexOf(".") + 1) + "格式文件");
            }
        } else {
            ToastUtil.showToast("无法预览该文件");
        }
    }

    /**
     * 加载 照片
     */
    private void loadImage(String url) {
        binding.videoPlayer.setVisibility(View.GONE);
        binding.imgPicture.setVisibility(View.VISIBLE);
        LogUtils.showLog("播放照片：" + url);
        // Glide shows no_picture when the file cannot be loaded.
        Glide.with(mContext).load(url)
                .error(R.drawable.no_picture)
                .into(binding.imgPicture);
    }

    /**
     * Must run before loadVideo, so orientationUtils exists before the fullscreen button can be
     * tapped.
     */
    private void initVideo() {
        StandardGSYVideoPlayer videoPlayer = binding.videoPlayer;
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回按键功能
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener((v) -> onBackPressed());
    }

    /**
     * 加载 视频
     */
    private void loadVideo(String url, String title) {
        binding.videoPlayer.setVisibility(View.VISIBLE);
        binding.imgPicture.setVisibility(View.GONE);
        // The player is configured with the local path and the file name as title, then playback
        // starts at once.
        binding.videoPlayer.setUp(url, true, title);
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards lifecycle to the player even when only a photo is shown and the player is
        // hidden.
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
        // Releases every GSY player instance, then the orientation listener if a video was set up.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
