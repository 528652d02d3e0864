/*
 * Shows an about screen with the installed app label, a fixed version string, an underlined
 * record-number text that opens a web page through a utility, and the launcher icon. initView
 * wires the back and record-number clicks. initData fills the texts and then turns the icon into a
 * bitmap, since both branches end in setImageBitmap.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityAboutUsBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.Locale;

public class AboutUsActivity extends BaseViewBindingActivity<ActivityAboutUsBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());

        // The underline is a paint flag rather than part of the string, so it still applies after
        // initData replaces the text.
        binding.tvRecordNumber.getPaint().setUnderlineText(true);
        binding.tvRecordNumber.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LazyUtils.openICPOuterWebPage(mActivity);
            }
        });
    }

    @Override
    public void initData() {
        try {
            binding.tvName.setText(getPackageManager().getApplicationLabel(getApplicationInfo()));

            // The version is fixed text rather than read from the package, so it has to be edited
            // here whenever the build version changes.
            binding.tvVersion.setText(String.format(Locale.getDefault(), "V%s", "2.6"));

            binding.tvRecordNumber.setText(String.format(Locale.getDefault(), getString(R.string.app_remark_code_text), getResources().getString(R.string.record_number)));


            // 自适应图标需先绘制到Bitmap上再显示
            PackageManager packageManager = getPackageManager();
            Drawable drawable = packageManager.getApplicationIcon(packageManager.getApplicationInfo(getPackageName(), 0));

            // Adaptive icons (API 26 and later) have no backing bitmap, so the drawable is drawn
            // onto a canvas of its intrinsic size; for example, a 192x192 icon yields a 192x192
            // ARGB_8888 bitmap.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                binding.ivIcon.setImageBitmap(bitmap);
            } else {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                binding.ivIcon.setImageBitmap(bitmap);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // Only the lookup of this app's own package info can throw, so the label and texts set
            // above stay on screen and just the icon is skipped.
            e.printStackTrace();
        }
    }

}
