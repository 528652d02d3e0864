/*
 * Builds the paths of the local folders for camera data, cached covers and cached media, each
 * under one common subfolder of the app's cache directory. The paths are computed on every call,
 * and no folder is created here.
 */
package com.bralevio.sonyinput.util;

import com.dalbelia.basemodule.BaseApplication;

import java.io.File;

public class PathLib {

    /**
     * 获取相机数据的文件夹
     * @return 返回路径
     */
    public static String getInputDir() {
        return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + "Sony" + File.separator + "Pictures";
    }

    //获取封面缓存目录
    public static String getCoverCacheDir() {
        return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + "Sony" + File.separator + "CoverCache";
    }

    //获取媒体缓存目录
    public static String getMediaCacheDir() {
        return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + "Sony" + File.separator + "MediaCache";
    }

}
