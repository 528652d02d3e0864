/*
 * Checks whether the server-described release in UpDataInfo is newer than the installed app and,
 * if so, shows a dialog offering to download and install its APK. checkUpData is the entry point;
 * its update button calls downloadUp, which reuses an APK already saved under the DownloadUtils
 * directory when a SharedPrefUtil flag keyed by the version code marks an earlier successful
 * download, and otherwise downloads it behind a progress view and opens the installer. The
 * callback receives "" when no update is needed, or the postpone button's text when the user
 * chooses later.
 */
package com.dalbelia.basemodule.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.widget.MessageDialog;

import java.io.File;

/**
 * 自动更新工具
 */
public class AutoUpDataUtil {
    /**
     * 检测更新
     *
     * @param mActivity
     */
    public static void checkUpData(BaseActivity mActivity, UpDataInfo upDataInfo, ICallback iCallback) {
        // The installed version comes from this package's own PackageInfo and is compared as a
        // whole int: remote 5 against installed 4 shows the dialog, while 4 against 4 goes
        // straight to the callback.
        PackageManager pm = mActivity.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(mActivity.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            if (upDataInfo.getVersionCode() > versionCode) {
                MessageDialog messageDialog = new MessageDialog(mActivity);
                messageDialog.setTitle(mActivity.getString(R.string.base_wxts))
                        .setMessage(mActivity.getResources().getString(R.string.base_checked_new_version) + upDataInfo.getVersionName() + "\n" + upDataInfo.getVersionMessage())
                        .setRightBtn(mActivity.getString(R.string.base_new_updata), v -> downloadUp(mActivity, upDataInfo))
                ;
                // When isBow is true no left button is added, so the dialog offers only the update
                // button and never calls iCallback.
                if (!upDataInfo.isBow()) {
                    String text = mActivity.getString(R.string.base_after);
                    messageDialog.setLeftBtn(text, v -> {
                        messageDialog.dismiss();
                        // iCallback may be null; passing the button text lets the caller tell a
                        // postponed update apart from the empty string sent when none exists.
                        if (iCallback != null) {
                            iCallback.complete(text);
                        }
                    });
                }
                messageDialog.show();
            } else {
                if (iCallback != null) {
                    iCallback.complete("");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新版本下载
     *
     * @param mActivity
     */
    private static void downloadUp(BaseActivity mActivity, UpDataInfo upDataInfo) {
        // The file is named after the version code, so code 12 gives "<download dir>/12.apk" and
        // each version has one fixed path that the flag below refers to.
        String file = DownloadUtils.getPath(mActivity) + File.separator + upDataInfo.getVersionCode() + ".apk";
        // The flag is stored as the download's success value, so a file left by a failed attempt
        // is not offered; the existence check covers a true flag whose file has since been
        // removed.
        if (SharedPrefUtil.getBoolean("" + upDataInfo.getVersionCode())) {
            File apkfile = new File(file);
            if (apkfile.exists()) {
                MessageDialog messageDialog = new MessageDialog(mActivity);
                messageDialog.setTitle(mActivity.getString(R.string.base_wxts))
                        .setMessage(mActivity.getString(R.string.check_upapk_downloaded))
                        .setLeftBtn(mActivity.getString(R.string.re_download), v -> {
                            messageDialog.dismiss();
                            // Clearing the flag first makes the recursive call skip this branch
                            // and go straight to a fresh download over the same path.
                            SharedPrefUtil.saveBoolean("" + upDataInfo.getVersionCode(), false);
                            downloadUp(mActivity, upDataInfo);
                        }).setRightBtn(mActivity.getString(R.string.install), v -> {
                            messageDialog.dismiss();
                            LazyUtils.openApk(mActivity, apkfile);
                        }).show();
                return;
            }
        }
        mActivity.showLoadView(mActivity.getResources().getString(R.string.base_download_upapk_ing));
        mActivity.getLoadView().setCancelable(false);
        DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(upDataInfo.getDownloadPath(), file), new DownloadUtils.DownloadCallback() {
            @Override
            public void progress(int progress) {
                // Posting to the UI thread lets this callback update the loading view whichever
                // thread DownloadUtils calls it on; each call replaces the text with the new
                // percentage.
                mActivity.runOnUiThread(() -> {
                    mActivity.showLoadView(mActivity.getResources().getString(R.string.base_download_upapk_progress) + progress + "%");
                });
            }

            @Override
            public void complete(boolean isSuccessful, String msg, File file, DownloadUtils.DownloadSet set) {
                mActivity.runOnUiThread(() -> {
                    mActivity.hideLoadView();
                    // Storing the result under the version code lets a later attempt reuse the
                    // file when true, while false forces a new download.
                    SharedPrefUtil.saveBoolean("" + upDataInfo.getVersionCode(), isSuccessful);
                    if (isSuccessful) {
                        LazyUtils.openApk(mActivity, file);
                    } else {
                        ToastUtil.showToast(mActivity.getResources().getString(R.string.base_download_error));
                    }
                });
            }
        });
    }

    /**
     * String getters turn null into "", so the dialog text and download path never contain null.
     */
    public static class UpDataInfo {
        private int versionCode;
        private String versionName;
        private boolean isBow;//是否必须更新
        private String versionMessage;
        private String downloadPath;

        public UpDataInfo() {
        }

        public UpDataInfo(int versionCode, String versionName, boolean isBow, String versionMessage, String downloadPath) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.isBow = isBow;
            this.versionMessage = versionMessage;
            this.downloadPath = downloadPath;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName == null ? "" : versionName;
        }

        public boolean isBow() {
            return isBow;
        }

        public String getVersionMessage() {
            return versionMessage == null ? "" : versionMessage;
        }

        public String getDownloadPath() {
            return downloadPath == null ? "" : downloadPath;
        }
    }

    public interface ICallback {
        void complete(String msg);
    }

    /**
     * Builds a sample UpDataInfo and prints its JSON through GsonUtils, showing the field names
     * the serialized form uses.
     */
    public static void main(String[] args) {
        UpDataInfo upDataInfo = new UpDataInfo();
        upDataInfo.versionCode = 2;
        upDataInfo.versionName = "v1.2";
        upDataInfo.isBow = true;
        upDataInfo.versionMessage = "修复一些bug";
        upDataInfo.downloadPath = "";

        String json = GsonUtils.toJson(upDataInfo);
        System.out.println(json);
    }
}
