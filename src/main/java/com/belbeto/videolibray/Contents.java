/*
 * Holds shared constants and mutable static state for the app. The Chinese titles are display
 * strings that other classes compare by text; for example, the catalog screen checks the China and
 * photographer tab titles to choose a layout. The two toast texts are read from string resources.
 * The remaining static fields hold camera connection, update and download data that any class can
 * read or overwrite, with no synchronization.
 */
package com.belbeto.videolibray;

import com.camera.playme.R;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.ArrayList;
import java.util.List;

public class Contents {

    /*影像圈*/
    public static final String IMAGE_TITLE_CIRCLE = "影像圈";
    /*常见问题集锦*/
    public static final String IMAGE_TITLE_COMMON = "常见问题集锦系列";
    /*摄影赏析*/
    public static final String IMAGE_TITLE_ENJOY = "摄影赏析";
    /*摄影师养成计划*/
    public static final String IMAGE_TITLE_PLAN = "摄影师养成计划";

    // 课程Tab标题
    /*拍摄技巧*/
    public static final String TEXT_COURSE_TAB_SKILL = "拍摄技巧";
    /*影像圈*/
    public static final String TEXT_COURSE_TAB_IMAGE_CIRCLE = "影像圈";
    /*中国之美*/
    public static final String TEXT_COURSE_TAB_CHINA = "中国之美";
    /*摄影家画廊*/
    public static final String TEXT_COURSE_TAB_PHOTOGRAPHER = "摄影家画廊";


    /**
     * The video and article titles for base, master and skill share the same strings, so a title
     * equal to one also equals its counterpart.
     */
    public static final String VIDEO_TITLE_BASE = "摄影基础";
    public static final String VIDEO_TITLE_MASTER = "高级摄影大师说";
    public static final String VIDEO_TITLE_SKILL = "摄影技巧";
    public static final String VIDEO_TITLE_ENJOY = "摄影赏析";
    public static final String ARTICLE_TITLE_BASE = "摄影基础";
    public static final String ARTICLE_TITLE_MASTER = "高级摄影大师说";
    public static final String ARTICLE_TITLE_SKILL = "摄影技巧";


    /**
     * These static finals are evaluated once, when Contents is first loaded, so the resolved text
     * stays fixed for the rest of the process.
     */
    public static final String TEXT_COLLECT_SUCCESS = LazyUtils.getString(R.string.text_collection_successful);
    public static final String TEXT_COLLECT_CANCEL = LazyUtils.getString(R.string.text_collection_yet_cancel);

    /**
     * These are plain mutable statics, so any writer changes the value for every reader.
     */
    public static boolean mIsConnectedCameraState = false;//是否连接到相机状态
    public static String mSsid = "";//ssid名称
    public static String mSsidPassword = "";//ssid密码

    public static AutoUpDataUtil.UpDataInfo upDataInfo;//更新信息
    /**
     * This is a single shared ArrayList, so every caller adds to and reads the same list.
     */
    public static List<DownloadUtils.DownloadSet> downloadSetList = new ArrayList<>();//downloadSet集合
}
