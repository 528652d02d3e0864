/*
 * Shows one image course. On start it loads the thumbnail URL from the intent into ivTp, after a
 * connectivity check. Viewing the full image and downloading it both run inside
 * JumpUtil.jumpActivityNeedLoginAndVip callbacks. bindVipView sets the badges on the look and
 * download labels from LazyUtils.hasVipPower and is called again at the start of each gated
 * callback. isShowBigMode records that the full image has loaded once, so later requests only show
 * a toast. When offline, switchHelper shows a no-network page whose retry calls showImage again.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ActivityCourseImageDetailBinding;
import com.belbeto.videolibray.util.JumpUtil;
import com.belbeto.videolibray.util.MediaUtil;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.io.File;

/**
 * <pre>
 *     desc   : 图文课程
 * </pre>
 */
public class CourseImageDetailActivity extends BaseViewBindingActivity<ActivityCourseImageDetailBinding> {
    private String mTitle;
    /**
     * imageUrl is the full-size image used for viewing and download; thumbImage is the first image
     * shown. Both come from the intent.
     */
    private String imageUrl, thumbImage;

    private SwitchHelper switchHelper;

    public static void start(Context mActivity, String title, String imageUrl, String thumbImage) {
        Intent intent = new Intent(mActivity, CourseImageDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("thumbImage", thumbImage);
        mActivity.startActivity(intent);
    }


    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created here because showImage, called from initData, uses it for the no-network page.
        switchHelper = new SwitchHelper(mActivity);

        mTitle = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("imageUrl");
        thumbImage = getIntent().getStringExtra("thumbImage");

        // The badge shows exactly when hasVipPower returns false. It is recomputed inside each
        // gated callback, so it reflects the value at that moment.
        bindVipView();

        binding.llLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpActivityNeedLoginAndVip(mActivity, true, () -> {
                    bindVipView();
                    showBigImage();
                });
            }
        });
        binding.llDownload.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                JumpUtil.jumpActivityNeedLoginAndVip(mActivity, true, () -> {
                    bindVipView();
                    // The extension runs from the last dot of the URL path's last segment, e.g. "pic/a.png" gives ".png".
                    String urlPath = Uri.parse(imageUrl).getPath();
                    // A dot that appears only in a directory, as in "/v1.2/img", fails the
                    // comparison and gives an empty suffix. A path with no dot or a null path also
                    // gives an empty suffix.
                    String urlType = urlPath != null && urlPath.lastIndexOf(".") > urlPath.lastIndexOf("/")
                            ? urlPath.substring(urlPath.lastIndexOf(".")) : "";
                    // The name is the current time in milliseconds plus the suffix, so each
                    // download gets its own file unless two start within the same millisecond.
                    String filePath = BaseConstants.APP_PATH_COURSE_IMAGE + System.currentTimeMillis() + urlType;
                    showLoadView();
                    DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(imageUrl, filePath),
                            new DownloadUtils.DownloadCallback() {
                                @Override
                                public void complete(boolean success, String msg, File file, DownloadUtils.DownloadSet downloadSet) {
                                    // The toast and hiding the loader are posted with
                                    // runOnUiThread. The failure path returns before anything is
                                    // decoded or saved.
                                    if (!success) {
                                        runOnUiThread(() -> {
                                            ToastUtil.showToast("下载失败");
                                            hideLoadView();
                                        });
                                        return;
                                    }
                                    // The saved file is decoded into a bitmap inside the callback
                                    // before the UI post, and that bitmap is handed to MediaUtil
                                    // to go into the album.
                                    MediaUtil.saveBitmapToAlbum(mActivity, BitmapFactory.decodeFile(downloadSet.getSavePath()));
                                    runOnUiThread(() -> {
                                        ToastUtil.showToast("下载完成，请去手机相册查看");
                                        hideLoadView();
                                    });
                                }

                                @Override
                                public void progress(int pro) {

                                }
                            });
                });
            }
        });
    }

    private void bindVipView() {
        // With VIP power, setCompoundDrawables with nulls removes the badges. Without it, the
        // badge goes on the right side at the drawable's own size.
        if (LazyUtils.hasVipPower()) {
            binding.tvLook.setCompoundDrawables(null, null, null, null);
            binding.tvDownload.setCompoundDrawables(null, null, null, null);
        } else {
            binding.tvLook.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.course_image_hy, 0);
            binding.tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.course_image_hy, 0);
        }
    }

    @Override
    public void initData() {
        LogUtils.showLog("mTitle:" + mTitle);
        // An empty thumbnail closes the screen before anything loads. showImage repeats the same
        // check because the retry path calls it again.
        if (TextUtils.isEmpty(thumbImage)) {
            ToastUtil.showToast("未找到此图片");
            finish();
            return;
        }
        showImage();
    }

    /**
     * Set only when the full image is ready. A failed load leaves it false, so the user can try
     * again.
     */
    private boolean isShowBigMode;

    private void showBigImage() {
        if (isShowBigMode) {
            ToastUtil.showToast("已是高清图");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.showToast("未找到此图片");
            return;
        }
        showLoadView();
        // DiskCacheStrategy.NONE skips Glide's disk cache, so the image is fetched again on every
        // call. Returning false from both listener methods lets Glide apply the result to ivTp as
        // usual.
        Glide.with(mActivity).asBitmap().load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        hideLoadView();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        hideLoadView();
                        isShowBigMode = true;
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivTp);
    }

    public void showImage() {
        if (TextUtils.isEmpty(thumbImage)) {
            ToastUtil.showToast("未找到此图片");
            return;
        }
        // Loading goes ahead only when connected. clearStatePage runs right after the request
        // starts, removing any no-network page left from an earlier try.
        InternetCheckUtil.checkInternet(hasInternet -> {
            if (hasInternet) {
                showLoadView();
                Glide.with(mActivity).asBitmap().load(thumbImage)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                hideLoadView();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                hideLoadView();
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivTp);
                switchHelper.clearStatePage();
            } else {
                // The retry re-enters showImage, which checks the thumbnail and the connection
                // again.
                switchHelper.switchToNotNetPage(() -> showImage());
            }
        });
    }
}
