/*
 * Static helpers that read app state through BaseApplication, SharedPrefUtil and LocaleUtils.
 * Language checks prefer the locale chosen in the app and fall back to the system's. The pay and
 * VIP gates read stored preferences. Every launch of an outside app or page goes through
 * startOuter, which adds FLAG_ACTIVITY_NEW_TASK for non-activity contexts and only logs when no
 * app can handle the intent. The loading-view helpers act only on a BaseActivity and run on its UI
 * thread.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.mode.LoginBean;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * Helpers used all over the app: resources and app info, layout, the pay and VIP gates, loading
 * views, outside pages and small formatting.
 */
public class LazyUtils {

    // ---- resources and app info ----

    public static String getString(int resId) {
        return BaseApplication.getApp().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getApp(), resId);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode needs API 28. The cast keeps only the low 32 bits. A missing
            // package gives 0.
            return (int) info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The distribution channel: this build is the Google one (Google sign-in and Play Billing).
     */
    public static String getChannelName(Context context) {
        // The context is ignored, so every caller gets the same channel.
        return "google";
    }

    /** The system's locale, whatever language the app has switched to. */
    public static Locale getLocal() {
        // Resources.getSystem() carries the device configuration, not any locale the app applied.
        // The first entry is the user's top language.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static Locale currentLocale() {
        Locale locale = LocaleUtils.getAppLocale();
        // A locale chosen in the app wins. Null from LocaleUtils means the app follows the system.
        return locale != null ? locale : getLocal();
    }

    public static boolean isEnglishLocaleLanguage() {
        return "en".equals(currentLocale().getLanguage());
    }

    public static boolean isChinese() {
        return "zh".equals(currentLocale().getLanguage());
    }

    // ---- pay and VIP gates ----

    /** Whether charging is on: the server's pay switch as AppUtils.saveConfigBean stored it, on until told otherwise. */
    public static boolean isPayState() {
        // When the key was never saved, charging counts as on.
        return SharedPrefUtil.getBoolean(SharedPrefUtil.PAY_SWITCH, true);
    }

    /**
     * Whether the user may use paid features: only a logged-in VIP or lifetime VIP whose login is
     * within the 30-day token time.
     */
    public static boolean hasVipPower() {
        LoginBean loginBean = SharedPrefUtil.getLoginInfo();
        // All three must hold. A logged-out user fails at once, whatever VIP flags are stored.
        return loginBean.isLogin() && SharedPrefUtil.isLoginTokenTime()
                && (loginBean.isVip() || loginBean.isPerpetualVip());
    }

    // ---- layout ----

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * BaseApplication.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name. It returns 0 when the resource does not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void adjustMarginTop(View view, int top) {
        // The cast throws ClassCastException if the parent's params are not MarginLayoutParams.
        // setLayoutParams requests a new layout so the margin takes effect, and the three methods
        // below follow the same rule.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    public static void adjustMarginLeft(View view, int left) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = left;
        view.setLayoutParams(params);
    }

    public static void adjustMarginRight(View view, int right) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = right;
        view.setLayoutParams(params);
    }

    public static void adjustMarginHorizontal(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        view.setLayoutParams(params);
    }

    /** Widens the view's touch area by expand pixels on every side. */
    public static void expandViewTouchDelegate(View view, int expand) {
        // getParent is null until the view is attached, so an unattached view is left as it is.
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posting waits until the layout has run, so getHitRect sees real bounds. A parent holds
        // one TouchDelegate, so expanding two children of the same parent keeps only the last one.
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            // A negative inset grows the rect. For example, (0,0,100,100) with expand 36 becomes
            // (-36,-36,136,136).
            bounds.inset(-expand, -expand);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }

    public static void expandViewTouchDelegate12(View view) {
        expandViewTouchDelegate(view, dp2px(12));
    }

    public static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // A view that has not been laid out is measured unconstrained, so it takes the size it
            // asks for.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max(1, …) avoids the exception createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void showInputKeyboard(Context context, View view) {
        view.requestFocus();
        // Focus is requested first, and the keyboard is shown in a post so the focus has landed
        // before the input method is asked.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    // ---- activities and loading ----

    /** True for an activity (or a context wrapping one) that is neither finishing nor destroyed. */
    public static boolean isValidActivity(Context context) {
        // Unwraps nested ContextWrappers until it reaches an Activity. An application context ends
        // the loop as a non-activity and gives false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void showLoadView(Context context) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // runOnUiThread runs the call at once on the UI thread and posts it from any other
            // thread, so callers may come from background work.
            activity.runOnUiThread(activity::showLoadView);
        }
    }

    public static void hideLoadView(Context context) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.runOnUiThread(activity::hideLoadView);
        }
    }

    /** Runs the runnable when index is inside the list. */
    public static void setListDataSafe(List<?> list, int index, Runnable runnable) {
        // The runnable gets neither the list nor the index. The caller does its own access inside
        // it, which is only guarded if it uses the same list and index.
        if (list != null && index >= 0 && index < list.size()) {
            runnable.run();
        }
    }

    public static void setCurrentItemSafe(ViewPager2 viewPager, int item, boolean smoothScroll) {
        // Positions outside the adapter, or a pager with no adapter, are ignored rather than
        // passed on.
        if (viewPager.getAdapter() != null && item >= 0 && item < viewPager.getAdapter().getItemCount()) {
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    /** Runs the runnable on the main thread when the server answers; says "no network" otherwise. */
    public static void isNetConnectedByRequest(Context context, Runnable runnable) {
        // InternetCheckUtil calls back on the main thread, so the runnable and the toast both run
        // there.
        InternetCheckUtil.checkInternet(hasInternet -> {
            if (hasInternet) {
                runnable.run();
            } else {
                ToastUtil.showToast(getString(R.string.no_network));
            }
        });
    }

    // ---- outside pages and apps ----

    public static void openOuterWebPage(Context context, String url) {
        startOuter(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the page in the browser; the title names it for the caller only. */
    public static void openOuterWebPage(Context context, String title, String url) {
        // The title is not used.
        openOuterWebPage(context, url);
    }

    public static void openICPOuterWebPage(Context context) {
        openOuterWebPage(context, "https://beian.miit.gov.cn/");
    }

    /** Customer service: an e-mail address opens the mail app, anything else the dialer. */
    public static void openGoogleKefuTell(Context context, String tell) {
        if (TextUtils.isEmpty(tell)) {
            return;
        }
        // Any text with "@" is treated as an e-mail address. Both branches trim spaces from the
        // ends.
        if (tell.contains("@")) {
            startOuter(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tell.trim())));
        } else {
            cell(context, tell);
        }
    }

    public static void cell(Context context, String tell) {
        startOuter(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tell.trim())));
    }

    public static void openWx(Context context) {
        // Null when the package is not installed or has no launcher activity, and then nothing
        // opens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            startOuter(context, intent);
        }
    }

    public static void goWIFISettingsPage(Context context) {
        startOuter(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void toHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startOuter(context, intent);
    }

    /** Hands the APK to the installer through the app's FileProvider. */
    public static void openApk(Context context, File file) {
        // The authority must match a FileProvider the app declares, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without this grant, the installer could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startOuter(context, intent);
    }

    private static void startOuter(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler is only logged. The caller gets no signal.
            LogUtils.showLog("no activity for " + intent);
        }
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    // ---- formatting and checks ----

    /** Bytes as megabytes with two decimals, e.g. 1572864 gives "1.50MB". */
    public static String parseMB(long size) {
        // The division is done in float, then rounded to two decimals when formatted.
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /** Seconds as HH:mm:ss. */
    public static String parseHmsLongTime(long seconds) {
        // For example, 3725 gives "01:02:05". Hours above 99 print with more digits.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static double keepTwoDec(double value) {
        // valueOf uses the double's shortest decimal string, so 2.675 rounds to 2.68 rather than
        // following its binary value.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A camera's Wi-Fi: "DIRECT-xxxx:model". */
    public static boolean isValidSSID(String ssid) {
        // For example, "DIRECT-ab:cam" passes, while "DIRECT-ab" and null fail.
        return !TextUtils.isEmpty(ssid) && ssid.startsWith("DIRECT-") && ssid.contains(":");
    }
}
