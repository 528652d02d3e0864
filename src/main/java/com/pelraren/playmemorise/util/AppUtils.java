/*
 * Static helpers for the app's camera import flow. They scan for camera Wi-Fi networks, merge them
 * with earlier successful connections, connect, record the outcome in Contents, SharedPrefUtil and
 * a CameraConnectEvent, and open the remote-control screen or an explanatory dialog. Other helpers
 * handle local media files (duration, renaming, type checks, album saving, a background search of
 * the import folder), fetch and store remote config, send fire-and-forget usage reports through
 * MyHttpRetrofit, and build help-page text and images. State shared across calls lives in the
 * lazily built mHelpImageMap and in static fields of Contents and BaseConstants written here. The
 * image suffix helper returns the same suffixes the help image map uses in its keys.
 */
package com.pelraren.playmemorise.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.Contents;
import com.pelraren.playmemorise.MyApplication;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.CameraAddNewActivity;
import com.pelraren.playmemorise.activity.CameraInputActivity;
import com.pelraren.playmemorise.activity.CameraSearchNewActivity;
import com.pelraren.playmemorise.activity.ComplaintActivity;
import com.pelraren.playmemorise.bean.ConfigBean;
import com.pelraren.playmemorise.bean.FreeNumBean;
import com.pelraren.playmemorise.bean.HelpConnectTitleBean;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.listener.OnDataListener;
import com.pelraren.playmemorise.popup.CameraWifiDisConnectDialog;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.callback.AggControlBaseCallback;
import com.bralevio.sonyinput.util.PathLib;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.mode.CameraConnectEvent;
import com.dalbelia.basemodule.mode.CameraInfoBean;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LocaleUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static. The class keeps one piece of its own state, mHelpImageMap; everything
 * else it writes goes to Contents, BaseConstants or SharedPrefUtil.
 */
public class AppUtils {

    /**
     * Delegates to LazyUtils. Both scan methods use it to drop scanned SSIDs it rejects. History
     * SSIDs in autoSearchCameraAndHistory are added without this check.
     */
    public static boolean isValidSSID(String ssid) {
        return LazyUtils.isValidSSID(ssid);
    }

    /**
     * 自动扫描相机 和历史连接成功的相机
     * @param activity
     * @param callBack 会返回 合并后的SSID
     */
    public static void autoSearchCameraAndHistory(final BaseActivity activity, final WifiAutoScanCallBack callBack) {
        // The scan uses the application context. The activity is only used afterwards, to post the
        // merged list back to the main thread.
        WifiConnectUtil.getInstance().startScanWifi(
                MyApplication.getApp().getApplicationContext(),
                new WifiConnectUtil.ScanWifiListener() {
                    @Override
                    public void result(List<ScanResult> scanResultList) {
                        // Order matters: history SSIDs go in first, so the contains check below
                        // skips a scanned copy of a remembered camera. Example: history [A] and
                        // scan [B, A] give [A, B].
                        List<String> ssidList = new ArrayList<>();
                        // 先把历史的加入ssid
                        List<CameraInfoBean> list = SharedPrefUtil.getCameraInfoList();
                        for (CameraInfoBean cameraInfoBean : list) {
                            // Only history entries flagged isConnectSuccessState are offered.
                            // Saved entries without that flag are left out of the merged list.
                            if (cameraInfoBean.isConnectSuccessState) {
                                ssidList.add(cameraInfoBean.ssid);
                            }
                        }
                        LogUtils.showLog("historyList:" + ssidList);
                        // 把搜索到的加入
                        for (ScanResult scanResult : scanResultList) {
                            LogUtils.showLog("ScanResult ssid: " + scanResult.SSID);
                            // contains keeps each scanned SSID once and never re-adds one already
                            // taken from history. An SSID that isValidSSID rejects is dropped even
                            // if it was seen.
                            if (isValidSSID(scanResult.SSID) && !ssidList.contains(scanResult.SSID)) {
                                ssidList.add(scanResult.SSID);
                            }
                        }
                        // The report goes out before the activity check, so it is sent even if the
                        // screen has closed. "1" means the raw scan list was non-empty, judged
                        // before SSID filtering. A scan that found only rejected networks still
                        // reports "1".
                        requestAddUserBrandModelSearch(scanResultList.isEmpty() ? "0" : "1");// 布尔，是否搜索到
                        // If the activity is null or finishing, the callback is not called and the
                        // merged list is discarded.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // Delivers on the main thread, so callBack may touch views directly.
                        activity.runOnUiThread(() -> callBack.onScanResult(ssidList));
                    }

                    // Scan errors are not forwarded, so callBack is never invoked on this path and
                    // a caller waiting for a list receives nothing.
                    @Override
                    public void error(String errorMsg) {

                    }
                });
    }

    /**
     * 搜索新相机  不需要合并历史搜索过的
     * @param activity
     * @param callBack
     */
    public static void autoSearchCamera(final BaseActivity activity, final WifiAutoScanCallBack callBack) {
        // Same flow as autoSearchCameraAndHistory but without the history merge and without the
        // search report. The list holds only valid, unique scanned SSIDs in scan order.
        WifiConnectUtil.getInstance().startScanWifi(
                MyApplication.getApp(),
                new WifiConnectUtil.ScanWifiListener() {
                    @Override
                    public void result(List<ScanResult> scanResultList) {
                        List<String> ssidList = new ArrayList<>();
                        for (ScanResult scanResult : scanResultList) {
                            LogUtils.showLog("ScanResult ssid: " + scanResult.SSID);
                            if (isValidSSID(scanResult.SSID) && !ssidList.contains(scanResult.SSID)) {
                                ssidList.add(scanResult.SSID);
                            }
                        }
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.runOnUiThread(() -> callBack.onScanResult(ssidList));
                    }

                    // Errors are ignored here too, so no callback follows a failed scan.
                    @Override
                    public void error(String errorMsg) {

                    }
                });
    }


    /**
     * Sends a fire-and-forget searchRecord report with state in the sixth argument. Success and
     * failure are both ignored, so a failed report never reaches the caller.
     */
    public static void requestAddUserBrandModelSearch(String state) {
        MyHttpRetrofit.addUserBrandModel("searchRecord", "", "", "", "", state, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    /**
     * Returns the length in milliseconds, as METADATA_KEY_DURATION reports it, for a local file
     * path. It returns 0 when the path cannot be opened.
     */
    public static long getVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            try {
                // setDataSource throws IllegalArgumentException for a path it cannot use; the
                // outer catch turns that into 0.
                retriever.setDataSource(videoPath);
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                return duration;
            } finally {
                // The finally releases the retriever on both the return path and the exception
                // paths. release() declares IOException on newer API levels, which is why
                // IOException is caught below.
                retriever.release();
            }
        } catch (IOException e) {
            // An IOException propagates to the caller wrapped in RuntimeException instead of
            // yielding 0.
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Renames the file in place, keeping its directory and extension. For path /a/b/c.jpg and
     * newFileName x the target is /a/b/x.jpg. It returns false on a null bean, an empty name or
     * path, a missing file, a path without a dot or slash, or a failed rename. The FileBean itself
     * is not updated.
     */
    public static boolean renameFile(String newFileName, FileBean fileBean) {
        if (null == fileBean) {
            return false;
        }
        // The bean's name must be non-empty, although only its path is used to build the new file.
        if (TextUtils.isEmpty(fileBean.getFileName())) {
            return false;
        }
        String oldFilePath = fileBean.getFilePath();
        if (TextUtils.isEmpty(oldFilePath)) {
            return false;
        }
        File oldFile = new File(oldFilePath);
        boolean fileExists = oldFile.exists();
        if (!fileExists) {
            return false;
        }
        // The suffix keeps its dot, so newFileName must be given without an extension; passing
        // x.jpg would give x.jpg.jpg.
        String suffix = getFileSuffix(oldFilePath);
        String dirPath = getFileDirPath(oldFilePath);
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        if (TextUtils.isEmpty(newFileName)) {
            return false;
        }
        File newFile = new File(dirPath, newFileName + suffix);
        try {
            if (oldFile.exists()) {
                // renameTo reports most failures by returning false. Any exception thrown here is
                // printed and reported as false.
                return oldFile.renameTo(newFile);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns everything from the last dot, dot included. c.jpg gives .jpg and archive.tar.gz
     * gives .gz. A path with no dot, or an empty or null path, gives an empty string.
     */
    public static String getFileSuffix(String filePath) {
        String suffix = "";
        if (TextUtils.isEmpty(filePath)) {
            return suffix;
        }
        if (filePath.contains(".")) {
            suffix = filePath.substring(filePath.lastIndexOf("."));
        }
        return suffix;
    }

    /**
     * Returns everything before the last slash, without that slash: /a/b/c.jpg gives /a/b. A bare
     * name with no slash gives an empty string, which renameFile treats as failure.
     */
    public static String getFileDirPath(String filePath) {
        String dirPath = "";
        if (TextUtils.isEmpty(filePath)) {
            return dirPath;
        }
        if (filePath.contains("/")) {
            dirPath = filePath.substring(0, filePath.lastIndexOf("/"));
        }
        return dirPath;
    }

    /**
     * Wraps StartConnectUtils.startConnectWifi. It shows the activity's load view when the attempt
     * starts and hides it when the outcome arrives, whichever way it goes.
     */
    public static void startConnectCamera(BaseActivity activity, String ssid, String password, final Runnable connectSuccessRunnable) {
        LogUtils.showLog("ssid:" + ssid);
        StartConnectUtils.startConnectWifi(ssid, password, new StartConnectUtils.ConnectCallback() {
            @Override
            public void start() {
                activity.showLoadView();
            }

            @Override
            public void success(boolean isSuccess) {
                // 保存一下 连接相机的信息 SSID 密码
                LogUtils.showLog("startConnect:" + isSuccess);
                // The load view is hidden before the rest of the handling is posted to the main
                // thread.
                activity.hideLoadView();
                activity.runOnUiThread(() -> {
                    // On success the global Contents fields hold the connected camera's
                    // credentials. On failure they are reset to empty strings, so later code does
                    // not see values from an earlier camera.
                    if (isSuccess) {
                        Contents.mSsid = ssid;
                        Contents.mSsidPassword = password;
                    } else {
                        Contents.mSsid = "";
                        Contents.mSsidPassword = "";
                    }
                    // The attempt is saved whatever the outcome, together with its success flag.
                    SharedPrefUtil.saveCameraInfo(new CameraInfoBean(ssid, password, isSuccess));
                    if (connectSuccessRunnable != null) {
                        // connectSuccessRunnable runs on both outcomes. It runs after Contents and
                        // preferences are updated and before the event is posted, so it can
                        // already read the new state.
                        connectSuccessRunnable.run();
                    }
                    EventBus.getDefault().post(new CameraConnectEvent(isSuccess, ssid, password));
                    // Reports the connection outcome as "1" or "0".
                    requestAddUserBrandModel(isSuccess ? "1" : "0");
                });
            }
        });
    }

    /**
     * Sends a connectRecord report with state in the third argument, unlike the sixth used for
     * searchRecord. The result is ignored.
     */
    public static void requestAddUserBrandModel(String state) {
        MyHttpRetrofit.addUserBrandModel("connectRecord", "", state, "", "", "", new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    /**
     * 登陆后 跳到相机页面
     * @param activity
     */
    public static void jumpCameraPageNeedVip(BaseActivity activity, final Runnable jumpPageRunnable) {
        // The runnable is handed to JumpUtil.jumpActivityNeedLogin, which decides whether and when
        // it runs. A null runnable is tolerated.
        JumpUtil.jumpActivityNeedLogin(activity, () -> {
            if (jumpPageRunnable != null) {
                jumpPageRunnable.run();
            }
        });
    }

    /**
     * 登陆后 跳到相机搜索页面
     * @param activity
     */
    public static void jumpCameraSearchPage(BaseActivity activity) {
        // Opens CameraSearchNewActivity through the same JumpUtil.jumpActivityNeedLogin gate.
        JumpUtil.jumpActivityNeedLogin(activity, () -> CameraSearchNewActivity.start(activity));
    }

    /**
     * listener receives the server's FreeNumBean only on success. On failure nothing is called,
     * and a null listener is allowed.
     */
    public static void requestDeductFreeNum(final OnDataListener<FreeNumBean> listener) {
        MyHttpRetrofit.deductFreeNum(new BaseObserver<FreeNumBean>() {
            @Override
            public void onSuccess(FreeNumBean freeNumBean) {
                if (listener != null) {
                    listener.onTransmitData(freeNumBean);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    /**
     * Formats milliseconds as MM:SS, dropping any sub-second part. 125500 gives 125 s, minute 2
     * and second 5, so "02:05". Minutes are not folded into hours, so 3725000 gives "62:05". Zero
     * or negative input gives "00:00".
     */
    public static String formatVideoDuration(long videoDuration) {
        if (videoDuration > 0) {
            long videoDurationSecond = videoDuration / 1000;
            // The pattern "00" pads to at least two digits but allows more, so 100 minutes prints
            // as 100.
            DecimalFormat df = new DecimalFormat("00");
            long minute = videoDurationSecond / 60;
            long second = videoDurationSecond % 60;
            return df.format(minute) + ":" + df.format(second);
        }
        return "00:00";
    }

    /**
     * Copies an existing file into the album through MediaUtil, picking the image or video helper
     * by extension. Missing files, paths without a dot and files of other types are skipped. The
     * helper's result is only logged.
     */
    public static void saveToMedia(File file) {
        if (file != null && file.exists()) {
            String path = file.getAbsolutePath();
            String suffix = getFileSuffix(path);
            if (TextUtils.isEmpty(suffix)) {
                return;
            }
            boolean result;
            // The image check comes first; no extension appears in both lists, so the order does
            // not change which helper runs.
            if (isBitmapFile(path)) {
                // 图片文件
                result = MediaUtil.saveImgFileToAlbum(MyApplication.getApp(), path);
                LogUtils.showLog("saveToMedia Image File result:" + result);
            } else if(isVideoFile(path))  {
                // 视频文件
                result = MediaUtil.saveVideoToAlbum(MyApplication.getApp(), path);
                LogUtils.showLog("saveToMedia Video File result:" + result);
            }
        }
    }

    /**
     * Matches trailing letters, case-insensitively, without requiring a dot. photo.JPG and
     * photo.jpeg both count as images.
     */
    public static boolean isBitmapFile(String path) {
        String p = path.toLowerCase();
        return p.endsWith("jpg") || p.endsWith("jpeg") || p.endsWith("png") || p.endsWith("webp") || p.endsWith("gif");
    }

    /**
     * Same matching rule as isBitmapFile: a lower-cased check of the trailing letters, so clip.MP4
     * and clip.MTS both count as video.
     */
    public static boolean isVideoFile(String path) {
        String p = path.toLowerCase();
        return p.endsWith("mp4") || p.endsWith("m4v") || p.endsWith("mov") || p.endsWith("qt") || p.endsWith("avi") || p.endsWith("flv") || p.endsWith("mpeg") || p.endsWith("mpg") || p.endsWith("mts");
    }

    /**
     * Any exception from startActivity, such as no activity handling the intent, is printed and
     * swallowed, so the caller is never told that the page did not open.
     */
    public static void goWIFISettingsPage(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm opens the system Wi-Fi settings through goWIFISettingsPage. The cancel callback does
     * nothing here.
     */
    public static void showNoNetDialog(Context context) {
        new NoNetPopup(context) {
            @Override
            public void onConfirm() {
                goWIFISettingsPage(context);
            }

            @Override
            public void onCancel() {

            }
        }.showPopupWindow();
    }

    /**
     * Returns true only when an active network exists and reports both connected and available. A
     * missing ConnectivityManager or no active network gives false.
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    /**
     * Only a configured value of 0 touches storage, writing 1 under free_use_imported_count. Any
     * other value leaves the stored count as it was.
     */
    public static void saveFreeNumToSP(int configFreeNum) {
        // 为0时设置1
        if (configFreeNum == 0) {
            SharedPrefUtil.saveInt("free_use_imported_count", 1);
        }
    }

    /**
     * 退出导入页面, 及相关
     */
    public static void finishCameraSearchAboutPage() {
        // Finishes every CameraSearchNewActivity, CameraInputActivity and CameraAddNewActivity
        // found in MyApplication.activityList; other screens stay open. A null or empty list does
        // nothing.
        List<Activity> activityList = MyApplication.activityList;
        if (activityList == null || activityList.isEmpty()) {
            return;
        }
        for (Activity activity : activityList) {
            if (activity instanceof CameraSearchNewActivity) {
                activity.finish();
            } else if (activity instanceof CameraInputActivity) {
                activity.finish();
            } else if (activity instanceof CameraAddNewActivity) {
                activity.finish();
            }
        }
    }


    /**
     * Fetches the full config. The success runnable runs only after saveConfigBean has stored it.
     * The failure runnable runs for a null body, a body with no info, or a request failure. Either
     * runnable may be null.
     */
    public static void requestConfig(final Context context, final Runnable getConfigSuccessRunnable, final Runnable getConfigFailureRunnable) {
        MyHttpRetrofit.getConfigAll(new BaseObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                if (null == configBean) {
                    if (getConfigFailureRunnable != null) {
                        getConfigFailureRunnable.run();
                    }
                    return;
                }
                if (configBean.getInfo() != null) {
                    // Values are stored before the success runnable runs, so it can read them from
                    // preferences, Contents and BaseConstants.
                    saveConfigBean(configBean);
                    if (getConfigSuccessRunnable != null) {
                        getConfigSuccessRunnable.run();
                    }
                } else {
                    if (getConfigFailureRunnable != null) {
                        getConfigFailureRunnable.run();
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                if (getConfigFailureRunnable != null) {
                    getConfigFailureRunnable.run();
                }

            }
        });
    }

    /**
     * Expects both configBean.getInfo() and its nested getInfo() to be non-null. It writes
     * paySwitch and firstFreeSwitch to preferences and overwrites BaseConstants.SHARE_URL with the
     * share path.
     */
    public static void saveConfigBean(ConfigBean configBean) {
        SharedPrefUtil.saveBoolean("paySwitch", configBean.getInfo().getInfo().getPaySwitch());
        SharedPrefUtil.saveBoolean("firstFreeSwitch", configBean.getInfo().getInfo().isFirstFreeSwitch());
        if (configBean.getInfo().getUpInfo() != null) {
            // Contents.upDataInfo is replaced only when update info is present; otherwise the
            // previous value stays.
            Contents.upDataInfo = new AutoUpDataUtil.UpDataInfo(configBean.getInfo().getUpInfo().getVersionCode(), configBean.getInfo().getUpInfo().getVersionName(), configBean.getInfo().getUpInfo().getIsBow(), configBean.getInfo().getUpInfo().getVersionMessage(), configBean.getInfo().getUpInfo().getDownloadPath());
        }
        BaseConstants.SHARE_URL = configBean.getInfo().getInfo().getSharePath();
    }

    /**
     * A null view is ignored, and neither the animation nor the click handler is set.
     */
    public static void bindComplaintView(View btComplaint) {
        if (null == btComplaint) {
            return;
        }
        // 采用属性动画实现缩放效果
        btComplaint.post(() -> {
            // 设置好中心点
            btComplaint.setPivotX(btComplaint.getWidth() / 2.0f);
            btComplaint.setPivotY(btComplaint.getHeight() / 2.0f);

            // Both axes scale together from 0.9 to 1, so the button keeps its aspect ratio.
            // Because this runs inside post(), after layout, the pivots above come from measured
            // sizes and the pulse stays centered.
            BaseViewAnimator animator = new BaseViewAnimator() {
                @Override
                protected void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1f),
                            ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1f));
                }
            };
            // Each pass scales from 0.9 to 1 over 800 ms and then reverses, repeating until the
            // button leaves its window (its screen is destroyed).
            YoYo.YoYoString pulse = YoYo.with(animator)
                    .repeat(YoYo.INFINITE)
                    .duration(500 + 300)
                    .repeatMode(ValueAnimator.REVERSE)
                    .playOn(btComplaint);
            // The attach callback is empty, so a view that is detached and later reattached does
            // not restart the pulse.
            btComplaint.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    pulse.stop();
                }
            });

        });

        // Clicks go through OnMultiClickListener and open ComplaintActivity with the view's own
        // context.
        btComplaint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ComplaintActivity.start(btComplaint.getContext());
            }
        });
    }

    /**
     * The three resource strings are joined as start, link and end. Only the link part reacts to
     * taps, running clickRunnable, which may be null.
     */
    public static void bindHelpKefuView(TextView tvKefu, final Runnable clickRunnable) {
        SpannableStringBuilder spanStrBuild = new SpannableStringBuilder();
        String startText = LazyUtils.getString(R.string.help_kefu_start);
        String linkText = LazyUtils.getString(R.string.help_kefu_text);
        String endText = LazyUtils.getString(R.string.help_kefu_end);
        spanStrBuild.append(startText).append(linkText).append(endText);
        // Only the middle string is clickable; its range is [len(startText), len(startText)+len(linkText)).
        // Without the movement method set below, the span would not receive clicks.
        spanStrBuild.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (clickRunnable != null) {
                    clickRunnable.run();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the TextView's default link styling first; the lines after it then
                // force the underline, set a #5887FF text color and a #141414 background.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#5887FF"));
                ds.bgColor = Color.parseColor("#141414");
            }
        }, startText.length(), startText.length() + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvKefu.setMovementMethod(new LinkMovementMethod());
        tvKefu.setText(spanStrBuild);
    }


    /**
     * Built lazily by buildHelpImageMap and reused after that. The put*Images methods add to it
     * and do nothing while it is null.
     */
    private static Map<String, Integer> mHelpImageMap;

    /**
     * Builds the map on the first call and returns the same instance afterwards, so every caller
     * shares it. Keys without a suffix hold the default images, and each put*Images call adds one
     * suffixed set. Example: base key tp3-6 plus the suffix _fr from obtainHelpTypeImageSuffix
     * gives tp3-6_fr, which is present.
     */
    public static Map<String, Integer> buildHelpImageMap() {
        if (null == mHelpImageMap) {
            mHelpImageMap = new HashMap<>();
            mHelpImageMap.put("tp1", R.mipmap.help_tp1);
            mHelpImageMap.put("tp2", R.mipmap.help_tp2);
            mHelpImageMap.put("tp3", R.mipmap.help_tp3);
            mHelpImageMap.put("tp4", R.mipmap.help_tp4);
            mHelpImageMap.put("tp5", R.mipmap.help_tp5);
            mHelpImageMap.put("tp6", R.mipmap.help_tp6);
            mHelpImageMap.put("tp7", R.mipmap.help_tp7);
            mHelpImageMap.put("tp8", R.mipmap.help_tp8);
            mHelpImageMap.put("tp9", R.mipmap.help_tp9);
            mHelpImageMap.put("tp10", R.mipmap.help_nfc);

            mHelpImageMap.put("tp1-1", R.mipmap.help_1_1);
            mHelpImageMap.put("tp1-2", R.mipmap.help_1_2);
            mHelpImageMap.put("tp2-1", R.mipmap.help_2_1);
            mHelpImageMap.put("tp2-3", R.mipmap.help_2_3);
            mHelpImageMap.put("tp2-4", R.mipmap.help_2_4);
            mHelpImageMap.put("tp2-5", R.mipmap.help_2_5);
            mHelpImageMap.put("tp2-6", R.mipmap.help_2_6);
            mHelpImageMap.put("tp2-7", R.mipmap.help_2_7);
            mHelpImageMap.put("tp3-1", R.mipmap.help_3_1);
            mHelpImageMap.put("tp3-2", R.mipmap.help_3_2);
            mHelpImageMap.put("tp3-3", R.mipmap.help_3_3);
            mHelpImageMap.put("tp3-4", R.mipmap.help_3_4);
            mHelpImageMap.put("tp3-5", R.mipmap.help_3_5);
            mHelpImageMap.put("tp3-6", R.mipmap.help_3_6);
            mHelpImageMap.put("tp3-61", R.mipmap.help_3_61);
            mHelpImageMap.put("tp3-7", R.mipmap.help_3_7);

            // The suffixed sets are added only during the first build. Since each put method is a
            // no-op while the map is null, calling one on its own never creates the map.
            putEnglishImages();
            putZhTWImages();
            putFrImages();
            putKoImages();
            putPtImages();
            putEsImages();
        }
        return mHelpImageMap;
    }

    /**
     * As in the other language sets, keys tp1 to tp4 point at the same images as tp5 to tp8.
     * Calling this again only rewrites identical entries.
     */
    public static void putEnglishImages() {
        if (null == mHelpImageMap) {
            return;
        }
        mHelpImageMap.put("tp1_en", R.mipmap.tp5en);
        mHelpImageMap.put("tp2_en", R.mipmap.tp6en);
        mHelpImageMap.put("tp3_en", R.mipmap.tp7en);
        mHelpImageMap.put("tp4_en", R.mipmap.tp8en);
        mHelpImageMap.put("tp5_en", R.mipmap.tp5en);
        mHelpImageMap.put("tp6_en", R.mipmap.tp6en);
        mHelpImageMap.put("tp7_en", R.mipmap.tp7en);
        mHelpImageMap.put("tp8_en", R.mipmap.tp8en);
        mHelpImageMap.put("tp9_en", R.mipmap.tp9en);
        mHelpImageMap.put("tp10_en", R.mipmap.tp10en);

        mHelpImageMap.put("tp1-1_en", R.mipmap.tp1_1en);
        mHelpImageMap.put("tp1-2_en", R.mipmap.tp1_2en);
        mHelpImageMap.put("tp2-1_en", R.mipmap.tp2_1en);
        mHelpImageMap.put("tp2-3_en", R.mipmap.tp2_3en);
        mHelpImageMap.put("tp2-4_en", R.mipmap.tp2_4en);
        mHelpImageMap.put("tp2-5_en", R.mipmap.tp2_5en);
        mHelpImageMap.put("tp2-6_en", R.mipmap.tp2_6en);
        mHelpImageMap.put("tp2-7_en", R.mipmap.tp2_7en);
        mHelpImageMap.put("tp3-1_en", R.mipmap.tp3_1en);
        mHelpImageMap.put("tp3-2_en", R.mipmap.tp3_2en);
        mHelpImageMap.put("tp3-3_en", R.mipmap.tp3_3en);
        mHelpImageMap.put("tp3-4_en", R.mipmap.tp3_4en);
        mHelpImageMap.put("tp3-5_en", R.mipmap.tp3_5en);
        mHelpImageMap.put("tp3-6_en", R.mipmap.tp3_6en);
        mHelpImageMap.put("tp3-61_en", R.mipmap.tp3_61en);
        mHelpImageMap.put("tp3-7_en", R.mipmap.tp3_7en);
    }

    /**
     * Adds the _zhTW keys, the suffix obtainHelpTypeImageSuffix returns when
     * LocaleUtils.isChineseTraditional is true.
     */
    public static void putZhTWImages() {
        if (null == mHelpImageMap) {
            return;
        }
        mHelpImageMap.put("tp1_zhTW", R.mipmap.tp5_zhtw);
        mHelpImageMap.put("tp2_zhTW", R.mipmap.tp6_zhtw);
        mHelpImageMap.put("tp3_zhTW", R.mipmap.tp7_zhtw);
        mHelpImageMap.put("tp4_zhTW", R.mipmap.tp8_zhtw);
        mHelpImageMap.put("tp5_zhTW", R.mipmap.tp5_zhtw);
        mHelpImageMap.put("tp6_zhTW", R.mipmap.tp6_zhtw);
        mHelpImageMap.put("tp7_zhTW", R.mipmap.tp7_zhtw);
        mHelpImageMap.put("tp8_zhTW", R.mipmap.tp8_zhtw);
        mHelpImageMap.put("tp9_zhTW", R.mipmap.tp9_zhtw);
        mHelpImageMap.put("tp10_zhTW", R.mipmap.tp10_zhtw);

        mHelpImageMap.put("tp1-1_zhTW", R.mipmap.tp1_1_zhtw);
        mHelpImageMap.put("tp1-2_zhTW", R.mipmap.tp1_2_zhtw);
        mHelpImageMap.put("tp2-1_zhTW", R.mipmap.tp2_1_zhtw);
        mHelpImageMap.put("tp2-3_zhTW", R.mipmap.tp2_3_zhtw);
        mHelpImageMap.put("tp2-4_zhTW", R.mipmap.tp2_4_zhtw);
        mHelpImageMap.put("tp2-5_zhTW", R.mipmap.tp2_5_zhtw);
        mHelpImageMap.put("tp2-6_zhTW", R.mipmap.tp2_6_zhtw);
        mHelpImageMap.put("tp2-7_zhTW", R.mipmap.tp2_7_zhtw);
        mHelpImageMap.put("tp3-1_zhTW", R.mipmap.tp3_1_zhtw);
        mHelpImageMap.put("tp3-2_zhTW", R.mipmap.tp3_2_zhtw);
        mHelpImageMap.put("tp3-3_zhTW", R.mipmap.tp3_3_zhtw);
        mHelpImageMap.put("tp3-4_zhTW", R.mipmap.tp3_4_zhtw);
        mHelpImageMap.put("tp3-5_zhTW", R.mipmap.tp3_5_zhtw);
        mHelpImageMap.put("tp3-6_zhTW", R.mipmap.tp3_6_zhtw);
        mHelpImageMap.put("tp3-61_zhTW", R.mipmap.tp3_61_zhtw);
        mHelpImageMap.put("tp3-7_zhTW", R.mipmap.tp3_7_zhtw);
    }

    /**
     * Adds the _fr keys. The tp2-5_fr entry points at a resource named with a different pattern
     * from its neighbours.
     */
    public static void putFrImages() {
        if (null == mHelpImageMap) {
            return;
        }
        mHelpImageMap.put("tp1_fr", R.mipmap.tp5_fr);
        mHelpImageMap.put("tp2_fr", R.mipmap.tp6_fr);
        mHelpImageMap.put("tp3_fr", R.mipmap.tp7_fr);
        mHelpImageMap.put("tp4_fr", R.mipmap.tp8_fr);
        mHelpImageMap.put("tp5_fr", R.mipmap.tp5_fr);
        mHelpImageMap.put("tp6_fr", R.mipmap.tp6_fr);
        mHelpImageMap.put("tp7_fr", R.mipmap.tp7_fr);
        mHelpImageMap.put("tp8_fr", R.mipmap.tp8_fr);
        mHelpImageMap.put("tp9_fr", R.mipmap.tp9_fr);
        mHelpImageMap.put("tp10_fr", R.mipmap.tp10_fr);

        mHelpImageMap.put("tp1-1_fr", R.mipmap.tp1_1_fr);
        mHelpImageMap.put("tp1-2_fr", R.mipmap.tp1_2_fr);
        mHelpImageMap.put("tp2-1_fr", R.mipmap.tp2_1_fr);
        mHelpImageMap.put("tp2-3_fr", R.mipmap.tp2_3_fr);
        mHelpImageMap.put("tp2-4_fr", R.mipmap.tp2_4_fr);
        mHelpImageMap.put("tp2-5_fr", R.mipmap.tp_2_5_fr);
        mHelpImageMap.put("tp2-6_fr", R.mipmap.tp2_6_fr);
        mHelpImageMap.put("tp2-7_fr", R.mipmap.tp2_7_fr);
        mHelpImageMap.put("tp3-1_fr", R.mipmap.tp3_1_fr);
        mHelpImageMap.put("tp3-2_fr", R.mipmap.tp3_2_fr);
        mHelpImageMap.put("tp3-3_fr", R.mipmap.tp3_3_fr);
        mHelpImageMap.put("tp3-4_fr", R.mipmap.tp3_4_fr);
        mHelpImageMap.put("tp3-5_fr", R.mipmap.tp3_5_fr);
        mHelpImageMap.put("tp3-6_fr", R.mipmap.tp3_6_fr);
        mHelpImageMap.put("tp3-61_fr", R.mipmap.tp3_61_fr);
        mHelpImageMap.put("tp3-7_fr", R.mipmap.tp3_7_fr);
    }

    /**
     * This set has no tp2-1_ko or tp2-3_ko keys, so a get for either returns null.
     */
    public static void putKoImages() {
        if (null == mHelpImageMap) {
            return;
        }
        mHelpImageMap.put("tp1_ko", R.mipmap.tp5_ko);
        mHelpImageMap.put("tp2_ko", R.mipmap.tp6_ko);
        mHelpImageMap.put("tp3_ko", R.mipmap.tp7_ko);
        mHelpImageMap.put("tp4_ko", R.mipmap.tp8_ko);
        mHelpImageMap.put("tp5_ko", R.mipmap.tp5_ko);
        mHelpImageMap.put("tp6_ko", R.mipmap.tp6_ko);
        mHelpImageMap.put("tp7_ko", R.mipmap.tp7_ko);
        mHelpImageMap.put("tp8_ko", R.mipmap.tp8_ko);
        mHelpImageMap.put("tp9_ko", R.mipmap.tp9_ko);
        mHelpImageMap.put("tp10_ko", R.mipmap.tp10_ko);

        mHelpImageMap.put("tp1-1_ko", R.mipmap.tp1_1_ko);
        mHelpImageMap.put("tp1-2_ko", R.mipmap.tp1_2_ko);
        mHelpImageMap.put("tp2-4_ko", R.mipmap.tp2_4_ko);
        mHelpImageMap.put("tp2-5_ko", R.mipmap.tp2_5_ko);
        mHelpImageMap.put("tp2-6_ko", R.mipmap.tp2_6_ko);
        mHelpImageMap.put("tp2-7_ko", R.mipmap.tp2_7_ko);
        mHelpImageMap.put("tp3-1_ko", R.mipmap.tp3_1_ko);
        mHelpImageMap.put("tp3-2_ko", R.mipmap.tp3_2_ko);
        mHelpImageMap.put("tp3-3_ko", R.mipmap.tp3_3_ko);
        mHelpImageMap.put("tp3-4_ko", R.mipmap.tp3_4_ko);
        mHelpImageMap.put("tp3-5_ko", R.mipmap.tp3_5_ko);
        mHelpImageMap.put("tp3-6_ko", R.mipmap.tp3_6_ko);
        mHelpImageMap.put("tp3-61_ko", R.mipmap.tp3_61_ko);
        mHelpImageMap.put("tp3-7_ko", R.mipmap.tp3_7_ko);
    }

    /**
     * Adds the _pt keys, one for each base key in the default set.
     */
    public static void putPtImages() {
        if (null == mHelpImageMap) {
            return;
        }
        mHelpImageMap.put("tp1_pt", R.mipmap.tp5_pt);
        mHelpImageMap.put("tp2_pt", R.mipmap.tp6_pt);
        mHelpImageMap.put("tp3_pt", R.mipmap.tp7_pt);
        mHelpImageMap.put("tp4_pt", R.mipmap.tp8_pt);
        mHelpImageMap.put("tp5_pt", R.mipmap.tp5_pt);
        mHelpImageMap.put("tp6_pt", R.mipmap.tp6_pt);
        mHelpImageMap.put("tp7_pt", R.mipmap.tp7_pt);
        mHelpImageMap.put("tp8_pt", R.mipmap.tp8_pt);
        mHelpImageMap.put("tp9_pt", R.mipmap.tp9_pt);
        mHelpImageMap.put("tp10_pt", R.mipmap.tp10_pt);

        mHelpImageMap.put("tp1-1_pt", R.mipmap.tp1_1_pt);
        mHelpImageMap.put("tp1-2_pt", R.mipmap.tp1_2_pt);
        mHelpImageMap.put("tp2-1_pt", R.mipmap.tp2_1_pt);
        mHelpImageMap.put("tp2-3_pt", R.mipmap.tp2_3_pt);
        mHelpImageMap.put("tp2-4_pt", R.mipmap.tp2_4_pt);
        mHelpImageMap.put("tp2-5_pt", R.mipmap.tp2_5_pt);
        mHelpImageMap.put("tp2-6_pt", R.mipmap.tp2_6_pt);
        mHelpImageMap.put("tp2-7_pt", R.mipmap.tp2_7_pt);
        mHelpImageMap.put("tp3-1_pt", R.mipmap.tp3_1_pt);
        mHelpImageMap.put("tp3-2_pt", R.mipmap.tp3_2_pt);
        mHelpImageMap.put("tp3-3_pt", R.mipmap.tp3_3_pt);
        mHelpImageMap.put("tp3-4_pt", R.mipmap.tp3_4_pt);
        mHelpImageMap.put("tp3-5_pt", R.mipmap.tp3_5_pt);
        mHelpImageMap.put("tp3-6_pt", R.mipmap.tp3_6_pt);
        mHelpImageMap.put("tp3-61_pt", R.mipmap.tp3_61_pt);
        mHelpImageMap.put("tp3-7_pt", R.mipmap.tp3_7_pt);
    }

    /**
     * Adds the _es keys, one for each base key in the default set.
     */
    public static void putEsImages() {
        if (null == mHelpImageMap) {
            return;
        }
        mHelpImageMap.put("tp1_es", R.mipmap.tp5_es);
        mHelpImageMap.put("tp2_es", R.mipmap.tp6_es);
        mHelpImageMap.put("tp3_es", R.mipmap.tp7_es);
        mHelpImageMap.put("tp4_es", R.mipmap.tp8_es);
        mHelpImageMap.put("tp5_es", R.mipmap.tp5_es);
        mHelpImageMap.put("tp6_es", R.mipmap.tp6_es);
        mHelpImageMap.put("tp7_es", R.mipmap.tp7_es);
        mHelpImageMap.put("tp8_es", R.mipmap.tp8_es);
        mHelpImageMap.put("tp9_es", R.mipmap.tp9_es);
        mHelpImageMap.put("tp10_es", R.mipmap.tp10_es);

        mHelpImageMap.put("tp1-1_es", R.mipmap.tp1_1_es);
        mHelpImageMap.put("tp1-2_es", R.mipmap.tp1_2_es);
        mHelpImageMap.put("tp2-1_es", R.mipmap.tp2_1_es);
        mHelpImageMap.put("tp2-3_es", R.mipmap.tp2_3_es);
        mHelpImageMap.put("tp2-4_es", R.mipmap.tp2_4_es);
        mHelpImageMap.put("tp2-5_es", R.mipmap.tp2_5_es);
        mHelpImageMap.put("tp2-6_es", R.mipmap.tp2_6_es);
        mHelpImageMap.put("tp2-7_es", R.mipmap.tp2_7_es);
        mHelpImageMap.put("tp3-1_es", R.mipmap.tp3_1_es);
        mHelpImageMap.put("tp3-2_es", R.mipmap.tp3_2_es);
        mHelpImageMap.put("tp3-3_es", R.mipmap.tp3_3_es);
        mHelpImageMap.put("tp3-4_es", R.mipmap.tp3_4_es);
        mHelpImageMap.put("tp3-5_es", R.mipmap.tp3_5_es);
        mHelpImageMap.put("tp3-6_es", R.mipmap.tp3_6_es);
        mHelpImageMap.put("tp3-61_es", R.mipmap.tp3_61_es);
        mHelpImageMap.put("tp3-7_es", R.mipmap.tp3_7_es);
    }

    /**
     * Joins each bean's text and styles it by the bean's style field. An empty style appends plain
     * text, color adds a #5887FF foreground span, and deleteIcon draws the help_scan image over
     * the text. Any other style drops that bean's text entirely. A null or empty list gives an
     * empty string.
     */
    public static CharSequence buildHelpRichText(List<HelpConnectTitleBean> list) {
        if (null == list || list.isEmpty()) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (HelpConnectTitleBean bean : list) {
            if (TextUtils.isEmpty(bean.getStyle())) {
                builder.append(bean.getText());
            } else if (TextUtils.equals("color", bean.getStyle())) {
                builder.append(bean.getText());
                // The span covers only the text just appended. If the builder held 7 characters
                // and the text is abc, the length becomes 10 and the span is [7, 10).
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5887FF")),
                        builder.length() - bean.getText().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (TextUtils.equals("deleteIcon", bean.getStyle())) {
                builder.append(bean.getText());
                Drawable drawable = AppCompatResources.getDrawable(BaseApplication.getApp(), R.mipmap.help_scan);
                if (drawable != null) {
                    // ImageSpan draws at the drawable's bounds, so they are set to its intrinsic
                    // size; without them the image would have no size.
                    drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                }
                if (drawable != null) {
                    // The appended characters stay in the text but are drawn as the image,
                    // vertically centered on the line.
                    ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
                    builder.setSpan(imgSpan, builder.length() - bean.getText().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    /**
     * Searches the import folder under PathLib.getInputDir() on a new thread and hands the matches
     * to listener on the main thread. Per-path results from onPathComplete are ignored.
     */
    public static void getAppDownloadedData(final Activity activity, final OnDataListener<List<FileBean>> listener) {
        new Thread() {
            @Override
            public void run() {
                // Each extension is listed in all-lower and all-upper case only, so DSC01.ARW
                // matches but DSC01.Arw does not.
                String fileExt = "(.*)(\\.jpg|\\.jpeg|\\.png|\\.JPG|\\.JPEG|\\.PNG|\\.ARW|\\.arw|\\.HEIF|\\.heif|\\.HIF|\\.hif|\\.mp4|\\.MP4|\\.mts|\\.MTS)$";
                // Only this one directory is searched; the name filter passed to searchFiles is
                // empty.
                String path = PathLib.getInputDir() + File.separator + "importFile/playme/";
                FileUtils.searchFiles(activity, "", fileExt, Collections.singletonList(path), new FileUtils.OnFileQryCallback() {
                    @Override
                    public void onComplete(final List<FileBean> alFileBean) {
                        // Results reach the listener on the main thread. If the listener is null
                        // they are dropped.
                        activity.runOnUiThread(() -> {
                            if (listener != null) {
                                listener.onTransmitData(alFileBean);
                            }
                        });
                    }

                    @Override
                    public void onPathComplete(String pathValue, List<FileBean> pathResult) {

                    }

                });
            }

        }.start();
    }

    /**
     * Passes the contact number from BaseConstants.getKfTell() to LazyUtils.openGoogleKefuTell.
     */
    public static void openKeFu(Activity activity) {
        LazyUtils.openGoogleKefuTell(activity, BaseConstants.getKfTell());
    }

    /**
     * Returns at most count leading items. When trimming, the result is List.subList, a view
     * backed by list, so changes through either one show in the other. Otherwise list itself is
     * returned, and null becomes a new empty ArrayList. Example: 10 items with count 3 gives items
     * 0 to 2.
     */
    public static <T> List<T> subList(List<T> list, int count) {
        if (null == list) {
            return new ArrayList<>();
        }
        if (list.size() > count) {
            return list.subList(0, count);
        }
        return list;
    }

    /**
     * 跳转相机远程
     */
    public static void goCameraControlPage(final Activity context,final Runnable notWifiConfirmRunnable) {
        // 先判断是不是在相机wifi下
        SonyAggregatorApi.getInstance().startCameraControl(new AggControlBaseCallback() {
            // result tells whether remote control can start, and wifiConnectState whether Wi-Fi is
            // connected. message is not used here.
            @Override
            public void onResult(boolean result, boolean isHttpModel, boolean wifiConnectState, String message) {
                if (result) {// 成功
                    // On success the page opens through JumpUtil.jumpRemoteNeedVip, which decides
                    // whether CameraControlActivity is started. This branch does not switch
                    // threads itself.
                    JumpUtil.jumpRemoteNeedVip(context, () -> CameraControlActivity.startThis(context));
                } else {
                    // context 可以是activity
                    if (context != null) {
                            // Failure handling is posted to the main thread because it shows a
                            // popup or opens another screen. A null context skips it silently.
                            context.runOnUiThread(() -> {
                                if (wifiConnectState) {// 说明连接了wifi
                                    // The message depends on whether the friendly name from
                                    // DDXmlUtils equals one fixed model string. Both possible
                                    // texts end with the contact number from
                                    // BaseConstants.getKfTell().
                                    boolean supportType = "ILCE-7M3".equals(DDXmlUtils.getInstance().getmFriendlyName());
                                    CameraWifiDisConnectDialog dialog = new CameraWifiDisConnectDialog(context, confirm -> {
                                    });
                                    dialog.setDialogInfo(supportType ? LazyUtils.getString(R.string.remote_not_support_type) + BaseConstants.getKfTell() :
                                            LazyUtils.getString(R.string.remote_contact_kf) + BaseConstants.getKfTell(), LazyUtils.getString(R.string.text_confirm));
                                    // The popup cannot be closed by the back key or an outside
                                    // tap. isDestroyOnDismiss(true) lets XPopup free it once it
                                    // closes.
                                    new XPopup.Builder(context)
                                            .dismissOnBackPressed(false)
                                            .navigationBarColor(Color.parseColor("#0F0F0F"))
                                            .popupAnimation(PopupAnimation.NoAnimation) //自定义PopupView弹窗，没有进出动画
                                            .dismissOnTouchOutside(false)
                                            .isDestroyOnDismiss(true)
                                            .isLightStatusBar(false)
                                            .asCustom(dialog).show();

                                } else {
                                    // 没有连接WiFi 弹框 去连接WiFi
                                    if (notWifiConfirmRunnable != null) {
                                        // A caller-supplied runnable replaces the default of
                                        // opening the system Wi-Fi settings.
                                        notWifiConfirmRunnable.run();
                                    }else {
                                        LazyUtils.goWIFISettingsPage(context);
                                    }

                                }
                            });
                    }
                }
            }
        });
    }

    /**
     * 跳转相机远程
     */
    public static void goCameraControlPageSilent(final Activity context, final Runnable connectRemoteSuccessRunnable) {
        // 先判断是不是在相机wifi下
        SonyAggregatorApi.getInstance().startCameraControl(new AggControlBaseCallback() {
            // Unlike goCameraControlPage, a failure always shows the dialog, even when Wi-Fi is
            // off, and never opens Wi-Fi settings. The three log lines record the raw callback
            // values.
            @Override
            public void onResult(boolean result, boolean isHttpModel, boolean wifiConnectState, String message) {
                LogUtils.showLog("startCameraControl result:" + result);
                LogUtils.showLog("startCameraControl wifiConnectState:" + wifiConnectState);
                LogUtils.showLog("startCameraControl message:" + message);
                if (result) {// 成功
                    // connectRemoteSuccessRunnable runs only inside the jump gate, right after
                    // CameraControlActivity is started, so a refused jump skips it.
                    JumpUtil.jumpRemoteNeedVip(context, () -> {
                        CameraControlActivity.startThis(context);
                        if (connectRemoteSuccessRunnable != null) {
                            connectRemoteSuccessRunnable.run();
                        }
                    });
                } else {
                    // context 可以是activity
                    if (context != null) {
                        context.runOnUiThread(() -> {
                            boolean supportType = "ILCE-7M3".equals(DDXmlUtils.getInstance().getmFriendlyName());
                            CameraWifiDisConnectDialog dialog = new CameraWifiDisConnectDialog(context, confirm -> {
                            });
                            // Text choice: no Wi-Fi gives the not-connected message. With Wi-Fi, a
                            // friendly-name match picks the not-supported text, and anything else
                            // picks the contact text. The contact number is appended in both Wi-Fi
                            // cases.
                            dialog.setDialogInfo(!wifiConnectState ? LazyUtils.getString(R.string.remote_not_connect_wifi) : (supportType ? LazyUtils.getString(R.string.remote_not_support_type) + BaseConstants.getKfTell() :
                                    LazyUtils.getString(R.string.remote_contact_kf) + BaseConstants.getKfTell()), LazyUtils.getString(R.string.text_confirm));
                            new XPopup.Builder(context)
                                    .dismissOnBackPressed(false)
                                    .navigationBarColor(Color.parseColor("#0F0F0F"))
                                    .popupAnimation(PopupAnimation.NoAnimation) //自定义PopupView弹窗，没有进出动画
                                    .dismissOnTouchOutside(false)
                                    .isDestroyOnDismiss(true)
                                    .isLightStatusBar(false)
                                    .asCustom(dialog).show();
                        });
                    }
                }
            }
        });
    }


    /**
     * Takes the app locale, falling back to LazyUtils.getLocal(), and maps it to a suffix.
     * Simplified Chinese gives empty and traditional Chinese gives _zhTW. The nine listed codes
     * give _ plus the code, and anything else or a null locale gives _en. Example: de gives _de
     * and nl gives _en.
     */
    public static String obtainHelpTypeLanguageSuffix() {
        // 获取多语言
        Locale local = LocaleUtils.getAppLocale();
        if (null == local) {
            local = LazyUtils.getLocal();
        }
        if (null == local) {
            return "_en";// 默认英文
        }
        if (LocaleUtils.isChineseSimplified(local)) {
            return "";// 默认
        } else if (LocaleUtils.isChineseTraditional(local)) {
            return "_zhTW";// 繁体
        } else {
            String language = local.getLanguage();
            if ("en".equals(language) || "ja".equals(language) || "es".equals(language) || "fr".equals(language) || "de".equals(language) || "it".equals(language) || "pt".equals(language) || "ko".equals(language) || "ru".equals(language)) {
                return "_" + language;// 固定值才生效
            }
            return "_en";
        }
    }

    /**
     * Same fallback chain, but only en, es, fr, pt and ko keep their own suffix, matching the
     * language sets in mHelpImageMap. Example: de gives _en here, while
     * obtainHelpTypeLanguageSuffix gives _de.
     */
    public static String obtainHelpTypeImageSuffix() {
        // 获取多语言
        Locale local = LocaleUtils.getAppLocale();
        if (null == local) {
            local = LazyUtils.getLocal();
        }
        if (null == local) {
            return "_en";// 默认英文
        }
        if (LocaleUtils.isChineseSimplified(local)) {
            return "";// 默认
        } else if (LocaleUtils.isChineseTraditional(local)) {
            return "_zhTW";// 繁体
        } else {
            String language = local.getLanguage();
            if ("en".equals(language) || "es".equals(language) || "fr".equals(language) || "pt".equals(language)  || "ko".equals(language)) {
                return "_" + language;// 固定值才生效
            }
            return "_en";
        }
    }

    /**
     * Has only three outcomes: empty for simplified Chinese, _zhTW for traditional Chinese, and
     * _en for every other locale, including when both lookups return null.
     */
    public static String obtainHelpTypeVideoSuffix() {
        // 获取多语言
        Locale local = LocaleUtils.getAppLocale();
        if (null == local) {
            local = LazyUtils.getLocal();
        }
        if (null == local) {
            return "_en";// 默认英文
        }
        if (LocaleUtils.isChineseSimplified(local)) {
            return "";// 默认
        } else if (LocaleUtils.isChineseTraditional(local)) {
            return "_zhTW";// 繁体
        } else {
            return "_en";
        }
    }
}
