/*
 * Downloads files from the camera over the currently selected network and writes them to local
 * paths, either one at a time or as a sequential batch. downloadFile performs one transfer and
 * reports through a DownloadCallback. inputFileList drives a list by starting the next
 * downloadFile only from the previous one's complete callback. It keeps its position and results
 * in static fields that every call shares and that it resets at the start. initFilePath prepares
 * the target file before each write.
 */
package com.bralevio.sonyinput.util;

import android.net.Network;

import com.bralevio.sonyinput.parser.CdsItemParser;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InputUtils {

    /**
     * 初始化存储文件的路径
     *
     * @param childFilePath 文件路径
     * @param cleanAfterDir 文件已存在时是否删除后重新创建
     * @return 文件是否可用
     */
    public static boolean initFilePath(String childFilePath, boolean cleanAfterDir) {
        File file = new File(childFilePath);
        File parentDirectory = file.getParentFile();
        if (parentDirectory != null && !parentDirectory.exists()) {
            //先创建父一级目录
            boolean mkdirs = parentDirectory.mkdirs();
            LogUtils.d("创建父文件夹 ---> " + parentDirectory.getAbsolutePath() + " --> " + mkdirs);
        }
        if (file.exists()) {
            if (!cleanAfterDir) {
                LogUtils.d("文件已存在，不再重复创建 ---> " + file.getAbsolutePath());
                return true;
            }
            boolean delete = file.delete();
            LogUtils.d("删除文件 ---> " + file.getAbsolutePath() + " --> " + delete);
        }
        try {
            // createNewFile returns false if the file still exists, so a failed delete above makes
            // the method return false. A parent that mkdirs could not create ends in the
            // IOException branch.
            boolean createNewFile = file.createNewFile();
            LogUtils.d("创建新文件 ---> " + file.getAbsolutePath() + " --> " + createNewFile);
            return createNewFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Completes at once with success when the set's data is a CdsItemParser and a file already
     * exists at its save path; this callback runs on the caller's thread before any network work.
     * Otherwise the transfer runs inside NetworkControl.execute, reports progress while reading,
     * and ends by calling complete with the outcome.
     */
    public static void downloadFile(DownloadUtils.DownloadSet downloadSet, DownloadUtils.DownloadCallback callback) {
        //本地缓存判断
        if (downloadSet.getData() != null && downloadSet.getData() instanceof CdsItemParser) {
            File file = new File(downloadSet.getSavePath());
            if (file.exists()) {
                CdsItemParser data = (CdsItemParser) downloadSet.getData();
                LogUtils.showLog("文件已下载，直接使用：" + downloadSet.getSavePath());
                callback.complete(true, "", file, downloadSet);
                return;
            }
        }
        //缓存没有，下载
        NetworkControl.execute(() -> {
            HttpURLConnection connection = null;
            BufferedInputStream in = null;
            FileOutputStream out = null;
            try {
                // A null network is reported as a failure without opening a connection.
                Network currNetWork = NetworkControl.getCurrNetWork();
                if (currNetWork == null) {
                    callback.complete(false, "WIFI已断开", null, downloadSet);
                    return;
                }
                // Opening the connection through the Network object sends the request over that
                // network instead of the system default.
                connection = (HttpURLConnection) currNetWork.openConnection(new URL(downloadSet.getDownloadUrl()));
                if (connection == null) {
                    callback.complete(false, "无法连接", null, downloadSet);
                    return;
                }
                // Waits up to 5 seconds to connect and up to 60 seconds for each read.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(60000);
                // getResponseCode sends the request. The stream is read whatever code is returned,
                // and an error status makes getInputStream throw into the IOException branch.
                LogUtils.showLog("code = " + connection.getResponseCode());
                in = new BufferedInputStream(connection.getInputStream());
                // Content length is -1 when the server sends none, and then no progress is
                // reported.
                int length = connection.getContentLength();
                // Passing false keeps an existing file, but the FileOutputStream below truncates
                // it anyway.
                initFilePath(downloadSet.getSavePath(), false);//初始化文件路径
                File file = new File(downloadSet.getSavePath());
                out = new FileOutputStream(file);
                byte[] bytes = new byte[1024 * 1024];
                int len;
                long total = 0;
                while ((len = in.read(bytes)) != -1) {
                    out.write(bytes, 0, len);
                    total += len;
                    if (length > 0) {
                        // Reports the percentage of bytes received, truncated; for example, 524288
                        // of 1048576 bytes gives 50.
                        callback.progress((int) (total * 1.0f / length * 100));
                    }
                }
                out.flush();
                callback.complete(true, "", file, downloadSet);
            } catch (IOException e) {
                e.printStackTrace();
                // out is non-null only after the file was opened, so a failure before that leaves
                // any existing file in place.
                if (out != null) {
                    boolean delete = new File(downloadSet.getSavePath()).delete();
                    LogUtils.d("删除未完成文件 ---> " + downloadSet.getSavePath() + " --> " + delete);
                }
                callback.complete(false, e.getMessage(), null, downloadSet);
            } finally {
                // The connection and both streams are released on every path, including the early
                // returns above.
                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //下载任务序号
    private static int currDownloadIndex = 0;
    //下载成功列表
    private static final List<DownloadUtils.DownloadSet> successDownloadList = new ArrayList<>();
    //下载失败列表
    private static final List<DownloadUtils.DownloadSet> failDownloadList = new ArrayList<>();
    //下载回调
    private static DownloadUtils.DownloadCallback downloadCallback;

    /**
     * Downloads the sets one after another, forwarding each item's complete call and finally
     * calling completeAll with the success and failure lists. Overall progress counts finished
     * items plus the current item's share. With 4 sets, 1 finished and the current one at 50, that
     * is 1/4*100 + 1/4*50 = 37.5, reported as 37. An empty list goes straight to completeAll with
     * two empty lists.
     */
    public static void inputFileList(List<DownloadUtils.DownloadSet> downloadSetList, DownloadUtils.DownloadListCallback callback) {
        //重置下载参数
        currDownloadIndex = 0;
        successDownloadList.clear();
        failDownloadList.clear();
        //下载列表为空，回调
        if (downloadSetList.size() == 0) {
            callback.completeAll(successDownloadList, failDownloadList);
            return;
        }
        //创建下载回调
        downloadCallback = new DownloadUtils.DownloadCallback() {
            @Override
            public void progress(int progress) {
                double doubleProgress = LazyUtils.keepTwoDec(currDownloadIndex * 1.0 / downloadSetList.size() * 100 +
                        1.0 / downloadSetList.size() * progress);
                callback.progress((int) doubleProgress);
            }

            @Override
            public void complete(boolean success, String errorMsg, File file, DownloadUtils.DownloadSet downloadSet) {
                if (success) {
                    successDownloadList.add(downloadSet);
                } else {
                    failDownloadList.add(downloadSet);
                }
                currDownloadIndex++;
                // After each item, progress snaps to the finished fraction; for example, 2 of 4
                // gives 50.
                callback.progress((int) (currDownloadIndex * 1.0f / downloadSetList.size() * 100));
                callback.complete(success, errorMsg, file, downloadSet);
                // Starting the next download only from here keeps items sequential. A cached item
                // completes inside downloadFile, so a run of cached items chains through nested
                // calls.
                if (currDownloadIndex < downloadSetList.size()) {//未下载完成；下载下一个任务
                    downloadFile(downloadSetList.get(currDownloadIndex), downloadCallback);
                } else {
                    callback.completeAll(successDownloadList, failDownloadList);
                }
            }
        };
        //开始第一个下载
        callback.progress(1);
        downloadFile(downloadSetList.get(currDownloadIndex), downloadCallback);
    }


}
