/*
 * Shows one local image full-screen. The "imageUrl" extra must name an existing file; otherwise a
 * toast is shown and the page closes, else Glide loads the file as a bitmap without disk caching.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelraren.playmemorise.databinding.ActivityImageDetailsBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;

/**
 * 图片详情页
 */
public class ImageDetailsActivity extends BaseViewBindingActivity<ActivityImageDetailsBinding> {

    String imageUrl = "";

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageDetailsActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarTextColor(false);
        imageUrl = getIntent().getStringExtra("imageUrl");
        binding.btBack.setOnClickListener(view -> finish());
        // The string is checked as a file path. The return stops Glide from loading after finish.
        if (TextUtils.isEmpty(imageUrl) || !new File(imageUrl).exists()) {
            ToastUtil.showToast("未找到此文件");
            finish();
            return;
        }
        // DiskCacheStrategy.NONE keeps Glide from writing or reading its disk cache for this load.
        Glide.with(this).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivTp);
    }

    @Override
    public void initData() {
    }
}
