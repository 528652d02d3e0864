/*
 * Shows the about screen: the app's version name, the app icon and two underlined text links that
 * each open an outer web page through LazyUtils. start launches the activity, getContentView
 * supplies its layout, and init binds the views, reads the package data and wires the back button
 * and both links. The icon path branches because an adaptive icon cannot be cast to a
 * BitmapDrawable, so it is first drawn onto a bitmap.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;

public class YhxyAboutActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, YhxyAboutActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_about;
    }

    @Override
    public void init() {
        TextView tvYhxy = findViewById(R.id.tvYhxy);
        TextView tvYszc = findViewById(R.id.tvYszc);
        ImageView imgLogo = findViewById(R.id.imgLogo);
        TextView tvVersion = findViewById(R.id.tvVersion);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.about_us);
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        // The underline flag is added to the paint's existing flag set.
        tvYhxy.getPaint().setFlags(tvYhxy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvYszc.getPaint().setFlags(tvYszc.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        try {
            PackageManager packageManager = getPackageManager();
            // Flag 0 asks for basic package data only, which is enough for versionName.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // For example, a versionName of 1.2.0 is shown as "v 1.2.0".
            tvVersion.setText(String.format("v %s", packageInfo.versionName));

            Drawable drawable = packageManager.getApplicationIcon(packageManager.getApplicationInfo(getPackageName(), 0));
            // Adaptive icons exist from API 26. Such an icon is drawn onto a new ARGB_8888 bitmap
            // at its intrinsic size, and setBounds covers the whole canvas so that draw fills it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
                Bitmap icon = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                imgLogo.setImageBitmap(icon);
            } else {
                imgLogo.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
            }

        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version text and logo keep whatever
            // the layout set.
            e.printStackTrace();
        }


        imgBtnBack.setOnClickListener((v) -> onBackPressed());
        // The page title passed along is the link's own string resource, so the title matches the
        // tapped text.
        tvYhxy.setOnClickListener(v -> LazyUtils.openOuterWebPage(mContext, getString(R.string.yhxy), BaseConstants.YHXY));
        tvYszc.setOnClickListener(v -> LazyUtils.openOuterWebPage(mContext, getString(R.string.yszc), BaseConstants.YSZC));

    }
}
