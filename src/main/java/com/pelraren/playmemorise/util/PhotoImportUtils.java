/*
 * Reads and edits the shared list of completed imports held by the SonyAggregatorApi singleton.
 * One method tells whether a camera file is already imported by comparing file names. The other
 * removes the entry whose location path matches a local file's path. Both catch and print any
 * exception, so a failure yields false or leaves the list unchanged.
 */
package com.pelraren.playmemorise.util;

import android.text.TextUtils;

import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.List;

public class PhotoImportUtils {

    /**
     * 是否在已导入列表中
     */
    public static boolean hasDownloadItem(AggregatorFileObjectInfo aggregatorFileObjectInfo) {
        // Stays false if the loop throws, e.g. a null argument fails on its fileName and the
        // method returns false.
        boolean hasComplete = false;
        try {
            for (AggregatorFileObjectInfo importedData:SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList) {
                // Entries with no name are skipped so they can never match a nameless argument.
                if (importedData == null || TextUtils.isEmpty(importedData.fileName)) {
                    continue;
                }
                if (importedData.fileName.equals(aggregatorFileObjectInfo.fileName)) {
                    hasComplete = true;
                    break;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return hasComplete;
    }

    /**
     * 删除导入的文件
     */
    public static void deleteCacheCompleteAggList(FileBean fileBean) {
        try {
            // This is the singleton's own list, so removals here change what hasDownloadItem sees.
            List<AggregatorFileObjectInfo> completeAggregatorFileObjectInfoList = SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList;
            for (AggregatorFileObjectInfo importedData:completeAggregatorFileObjectInfoList) {
                if (importedData == null) {
                    continue;
                }
                // When an entry has a parser, its path is used and fileObjectInfo is not
                // consulted.
                if (importedData.cdsItemParser != null) {
                    if (importedData.cdsItemParser.getLocationPath().equals(fileBean.getFilePath())) {//是否为同一张图片
                        LogUtils.showLog("delete imported file ::"+fileBean.getFilePath());
                        // Breaking right after the remove avoids continuing a for-each over a
                        // modified list, which would throw; only the first match is removed.
                        completeAggregatorFileObjectInfoList.remove(importedData);
                        break;
                    }
                }else if (importedData.fileObjectInfo != null) {
                    if (importedData.fileObjectInfo.getLocationPath().equals(fileBean.getFilePath())) {//是否为同一张图片
                        LogUtils.showLog("delete imported file ::"+fileBean.getFilePath());
                        completeAggregatorFileObjectInfoList.remove(importedData);
                        break;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
