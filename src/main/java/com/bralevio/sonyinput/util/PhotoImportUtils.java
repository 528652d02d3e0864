/*
 * Looks up and removes entries in the completed-download list held by the SonyAggregatorApi
 * singleton. Callers can check whether a file was already imported, and can drop the entry once
 * its local file is deleted. hasDownloadItem matches by file name. deleteCacheCompleteAggList
 * matches by location path, using the cdsItemParser path when present and otherwise the
 * fileObjectInfo path. Both swallow any exception, so a failure reads as "not found" or "nothing
 * removed".
 */
package com.bralevio.sonyinput.util;

import android.text.TextUtils;

import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.List;

public class PhotoImportUtils {

    /**
     * 判断已完成列表里是否存在同名的下载项目
     */
    public static boolean hasDownloadItem(AggregatorFileObjectInfo aggregatorFileObjectInfo) {
        // Stays false on any exception, for instance when the argument itself is null.
        boolean hasItem = false;
        try {
            List<AggregatorFileObjectInfo> completelist = SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList;
            for (AggregatorFileObjectInfo info : completelist) {
                // Entries with an empty name never match, so a target with an empty name always
                // gives false.
                if (info != null && !TextUtils.isEmpty(info.fileName) && info.fileName.equals(aggregatorFileObjectInfo.fileName)) {
                    hasItem = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasItem;
    }

    public static void deleteCacheCompleteAggList(FileBean fileBean) {
        try {
            List<AggregatorFileObjectInfo> completelist = SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList;
            for (AggregatorFileObjectInfo info : completelist) {
                if (info == null) {
                    continue;
                }
                if (info.cdsItemParser != null) {
                    if (info.cdsItemParser.getLocationPath().equals(fileBean.getFilePath())) {
                        LogUtils.showLog("delete imported file ::" + fileBean.getFilePath());
                        // Removing from the list inside the for-each loop only works because the
                        // loop breaks immediately afterwards, so at most the first matching entry
                        // is removed.
                        completelist.remove(info);
                        break;
                    }
                } else if (info.fileObjectInfo != null) {
                    if (info.fileObjectInfo.getLocationPath().equals(fileBean.getFilePath())) {
                        LogUtils.showLog("delete imported file ::" + fileBean.getFilePath());
                        completelist.remove(info);
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
