/*
 * Tests the device for root signs and for installed packages whose names match a fixed list; if
 * either is found it posts a notification, sends the user to the home screen and ends the process.
 * checkEnvironment runs the root test before the package test, so only the first matching reason
 * is shown, and it returns true only when both tests pass.
 */
package com.dalbelia.basemodule.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalbelia.basemodule.R;

import java.io.File;
import java.util.List;

public class EnvironmentUtil {
    //// 校验环境
    public static boolean checkEnvironment(Context context) {
        // 判断是否是 Root 环境
        if (isSuEnable()) {
            LogUtils.showLog("checkEnvironment", "isSu");
            exit(context, "当前系统环境存在风险，APP已自动关闭");
            return false;
        }
        // 判断是否安装风险App
        if (checkRiskApp(context)) {
            LogUtils.showLog("checkEnvironment", "hasRiskApp");
            exit(context, "当前系统环境异常，APP已自动关闭");
            return false;
        }
        return true;
    }

    /**
     * 检测设备是否 Root
     *
     * @return 是否 Root
     */
    public static boolean isSuEnable() {
        String[] paths = new String[]{
                "/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/data/local/su", "/system/xbin/su",
                "/system/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/system/bin/cufsdosck", "/system/xbin/cufsdosck", "/system/bin/cufsmgr",
                "/system/xbin/cufsmgr", "/system/bin/cufaevdd", "/system/xbin/cufaevdd",
                "/system/bin/conbb", "/system/xbin/conbb"
        };
        boolean isSuFileExist = false;
        for (String path : paths) {
            if (new File(path).exists()) {
                isSuFileExist = true;
                break;
            }
        }
        // The device counts as rooted when the build tags contain "test-keys" or any listed path
        // exists; the loop stops at the first path found.
        return (Build.TAGS != null && Build.TAGS.contains("test-keys")) || isSuFileExist;
    }

    //检查是否安装风险App
    public static boolean checkRiskApp(Context context) {
        String[] functionXposeds = new String[]{"de.robu.android.xposed", ".magisk", "com.qingyu.rm", "bin.mt.plus"};
        // Package names are matched by substring, so any name containing one of the fragments
        // counts, and the method returns at the first match.
        List<PackageInfo> allApps = context.getPackageManager().getInstalledPackages(0);
        if (allApps != null) {

            for (int i = 0; i < allApps.size(); i++) {
                PackageInfo pkgInfo = allApps.get(i);
                //通常被hook框架的包名中都包含以下的字段
                String apkName = pkgInfo.packageName;

                for (int h = 0; h < functionXposeds.length; h++) {
                    if (apkName.contains(functionXposeds[h])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void exit(Context context, String msg) {
        NotificationManager notifiManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels are required from Android O, so the channel is created only
            // there; registering the same id again leaves a single channel.
            notifiManager.createNotificationChannel(new NotificationChannel("lm", "lm", NotificationManager.IMPORTANCE_HIGH));
        }
        Notification notification = new NotificationCompat.Builder(context, "lm")
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_close)
                .build();
        // The notification id is fixed at 1, so a later exit replaces an earlier notification
        // rather than adding a second.
        notifiManager.notify(1, notification);
        LazyUtils.toHome(context);
        System.exit(0);
    }
}
