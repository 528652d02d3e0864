/*
 * Browses the camera's media over HTTP with SOAP requests and imports chosen files to local
 * storage. qryInfo is the single request path: it posts an action and envelope on a NetworkControl
 * worker, retries on I/O errors, and hands the response text to an IWifiInfoListener. Each query
 * method builds its envelope from CameraConstant and parses the reply with a Cds parser. Menu
 * loading is a chain (sort capabilities, root container, its first child, then paged children)
 * that fills the static sort string and rootCdsContainer, which later paging and photo queries
 * reuse. Page counters advance only when a page arrives, and imports stream each original file to
 * its location path while reporting to this instance's import callbacks and the aggregator's
 * callback list.
 */
package com.bralevio.sonyinput;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryFileObjectInfoCallback;
import com.bralevio.sonyinput.camera.CameraConstant;
import com.bralevio.sonyinput.camera.ICameraMenuListener;
import com.bralevio.sonyinput.camera.ICameraPhotoListener;
import com.bralevio.sonyinput.parser.CdsContainerListParser;
import com.bralevio.sonyinput.parser.CdsContainerParser;
import com.bralevio.sonyinput.parser.CdsItemListParser;
import com.bralevio.sonyinput.parser.CdsItemParser;
import com.bralevio.sonyinput.parser.SortCapabilitiesParser;
import com.bralevio.sonyinput.response.ResTag;
import com.bralevio.sonyinput.util.InputUtils;
import com.bralevio.sonyinput.util.PathLib;
import com.bralevio.sonyinput.util.net.IWifiInfoListener;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 索尼相机
 */
@Deprecated
public class SonyHttpApi {
    /**
     * Items per browse request; page n starts at offset (n - 1) * pageSize, so page 3 asks for 20
     * items from offset 40.
     */
    public static final int pageSize = 20;

    /**
     * Lazily created by getInstance; all browse and paging state below lives on this one instance.
     */
    private static SonyHttpApi sonyHttpApi;

    /**
     * Set by callers and read back through isCameraConnected; no request in this class checks it.
     */
    private boolean cameraConnected = false;

    public boolean isCameraConnected() {
        return cameraConnected;
    }

    public void setCameraConnected(boolean cameraConnected) {
        LogUtils.showLog("setCameraConnected:::" + cameraConnected);
        this.cameraConnected = cameraConnected;
    }

    /**
     * 单例
     */
    public static SonyHttpApi getInstance() {
        // Creates the instance on the first call and returns that same instance on every later
        // call.
        if (sonyHttpApi == null) {
            sonyHttpApi = new SonyHttpApi();
        }
        return sonyHttpApi;
    }

    /**
     * RootMenu
     */
    private static String sort;//排序
    /**
     * First child of the root container, set by qryMenu2; qryMenu and both menu next-page methods
     * read its mId and mChildCount, so they need qryMediaMenu's chain to have reached that step
     * first.
     */
    private CdsContainerParser rootCdsContainer;
    /**
     * Replaced by each qryMediaMenu or listener-taking next-page call; replies are reported to
     * whichever listener is current when they arrive.
     */
    private ICameraMenuListener iCameraMenuListener;

    /**
     * Last menu page that loaded; starts at 1 and is set only in qryMenu's success callback.
     */
    private int currMenuPageNumber = 1;
    /**
     * Last photo page that loaded, shared by both qryPhoto variants, so using them together moves
     * one counter.
     */
    private int currPhotoPageNumber = 1;

    public void qryMediaMenu(ICameraMenuListener iCameraMenuListener) {
        // Stored before the chain starts, since each step's failure and the final page are
        // reported to it.
        this.iCameraMenuListener = iCameraMenuListener;
        qrySort();
    }

    public void qryUrl() {
        // Sends a request with no SOAP action and no envelope to port 15740 on the host from
        // WifiConnectUtil; the outcome is only logged.
        qryInfo("http://" + WifiConnectUtil.getInstance().getHostAddress() + ":15740", null, null, new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                LogUtils.showLog("acrion = " + action + ", result = " + result);
            }

            @Override
            public void fail(String action, String message) {
                LogUtils.showLog("acrion = " + action + ", message = " + message);
            }
        });
    }

    /**
     * 查询 Sort
     */
    private void qrySort() {
        // First step of the menu chain: the reply becomes the static sort string used by later
        // browse envelopes, then the root is queried.
        LogUtils.showLog("----------------------------> 查询 Sort");
        qryInfo(CameraConstant.getBaseUrlPath(), CameraConstant.getACTION_GetSortCapabilities(), CameraConstant.getEnvelope_GetSortCapabilities(), new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                // Stored before qryRootMenu runs, so every later paged browse sends the same sort.
                sort = SortCapabilitiesParser.parse(result);
                qryRootMenu();
            }

            @Override
            public void fail(String action, String message) {
                if (iCameraMenuListener != null) {
                    iCameraMenuListener.fail(message);
                }
            }
        });
    }

    /**
     * 查询数据 Root目录
     */
    private void qryRootMenu() {
        LogUtils.showLog("----------------------------> 查询 Root文件列表");
        qryInfo(CameraConstant.getBaseUrlPath(), CameraConstant.getACTION_Browse(), CameraConstant.getEnvelope_Browse_Root(), new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                CdsContainerListParser cdsContainerListParser = new CdsContainerListParser(false);
                cdsContainerListParser.parse(result);
                // Only the first root container is followed and extras are logged; an empty result
                // is only logged, so the listener gets neither success nor failure.
                if (cdsContainerListParser.getList().size() > 0) {
                    qryMenu2(cdsContainerListParser.getList().get(0));

                    if (cdsContainerListParser.getList().size() > 1) {
                        LogUtils.showLog("qryRootMenu 存在多个Root目录，请及时处理");
                    }
                } else {
                    LogUtils.showLog("qryRootMenu 暂无数据");
                }
            }

            @Override
            public void fail(String action, String message) {
                if (iCameraMenuListener != null) {
                    iCameraMenuListener.fail(message);
                }
            }
        });
    }

    /**
     * 查询数据 Root 二级 PhotoRoot 文件目录
     */
    private void qryMenu2(CdsContainerParser cdsContainerParser) {
        LogUtils.showLog("----------------------------> 查询 Root 二级 PhotoRoot 文件列表");
        // Browses the first root container's children from offset 0 with an empty sort string; the
        // first child becomes rootCdsContainer and its first page is loaded.
        qryInfo(CameraConstant.getBaseUrlPath(), CameraConstant.getACTION_Browse(), CameraConstant.getEnvelope_Browse(cdsContainerParser.mId, 0, pageSize, ""), new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                CdsContainerListParser cdsContainerListParser = new CdsContainerListParser(false);
                cdsContainerListParser.parse(result);
                if (cdsContainerListParser.getList().size() > 0) {
                    // Must be set before qryMenu(1), which reads its mId and mChildCount.
                    rootCdsContainer = cdsContainerListParser.getList().get(0);
                    qryMenu(1);
                    if (cdsContainerListParser.getList().size() > 1) {
                        LogUtils.showLog("qryMenu2 存在多个Root目录，请及时处理");
                    }
                } else {
                    LogUtils.showLog("qryMenu2 暂无数据");
                }
            }

            @Override
            public void fail(String action, String message) {
                if (iCameraMenuListener != null) {
                    iCameraMenuListener.fail(message);
                }
            }
        });
    }

    /**
     * 查询数据 Root 三级 Date 文件目录
     */
    private void qryMenu(int pageNumber) {
        LogUtils.showLog("----------------------------> 查询 Root 三级 Date 文件列表");
        // Page 2, for example, asks for 20 items from offset 20, sorted by the stored sort string.
        qryInfo(CameraConstant.getBaseUrlPath(), CameraConstant.getACTION_Browse(), CameraConstant.getEnvelope_Browse(rootCdsContainer.mId, (pageNumber - 1) * pageSize, pageSize, sort), new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                // Updated only on success, so after a failed page the next qryMenuNextPage asks
                // for that same page again.
                currMenuPageNumber = pageNumber;
                // Passes whether the container has children beyond this page: with 45 children,
                // page 2 gives 45 > 40 = true and page 3 gives 45 > 60 = false.
                CdsContainerListParser cdsContainerListParser = new CdsContainerListParser(rootCdsContainer.mChildCount > pageNumber * pageSize);
                cdsContainerListParser.parse(result);
                // No null check here, so a listener must have been set by qryMediaMenu or
                // qryMenuNextPage before a page is requested.
                iCameraMenuListener.success(cdsContainerListParser);
            }

            @Override
            public void fail(String action, String message) {
                if (iCameraMenuListener != null) {
                    iCameraMenuListener.fail(message);
                }
            }
        });
    }

    /**
     * 查询下一页 相册列表
     */
    public void qryMenuNextPage(ICameraMenuListener iCameraMenuListener) {
        // A null listener returns at once without requesting anything.
        if (iCameraMenuListener == null) {
            return;
        }

        this.iCameraMenuListener = iCameraMenuListener;
        // Loads the next page only while children remain beyond the loaded pages; otherwise
        // success(null) tells the listener the end was reached.
        if (rootCdsContainer.mChildCount > currMenuPageNumber * pageSize) {
            qryMenu(currMenuPageNumber + 1);
        } else {
            LogUtils.showLog("目录已经到底了");
            iCameraMenuListener.success(null);
        }
    }

    /**
     * 查询下一页 相册列表
     */
    public void qryMenuNextPage() {
        // Same end test as the listener version, but the page goes to the listener stored earlier
        // and the end case is only logged.
        if (rootCdsContainer.mChildCount > currMenuPageNumber * pageSize) {
            qryMenu(currMenuPageNumber + 1);
        } else {
            LogUtils.showLog("目录已经到底了");
        }
    }

    /**
     * 查询封面图
     */
    public void qryCover(CdsContainerParser cdsContainerParser, MediaCallback mediaCallback) {
        // Browses only the first item of the container (count 1) with the current sort; that
        // item's cover is stored as the container's mCover before its address is resolved.
        qryInfo(CameraConstant.getBaseUrlPath(), CameraConstant.getACTION_Browse(), CameraConstant.getEnvelope_Browse(cdsContainerParser.mId, 0, 1, sort), new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                CdsItemListParser cdsItemListParser = new CdsItemListParser();
                cdsItemListParser.parse(result);
                List<CdsItemParser> list = cdsItemListParser.getList();
                // With an empty container mediaCallback is not called at all.
                if (list.size() > 0) {
                    CdsItemParser cdsItemParser = list.get(0);
                    cdsContainerParser.mCover = cdsItemParser.getCover();
                    LogUtils.showLog("开始进行封面地址合法化");
                    qryCoverPath(cdsContainerParser.mCover, mediaCallback);
                }
            }

            @Override
            public void fail(String action, String message) {
                mediaCallback.complete(false, message);
            }
        });
    }

    /**
     * 查询封面图
     */
    public void qryCover(CdsItemParser cdsItemParser, MediaCallback mediaCallback) {
        // The item carries its own cover address, so no browse is needed before resolving it.
        qryCoverPath(cdsItemParser.getCover(), mediaCallback);
    }

    /**
     * 创建本地的图片Path
     */
    private static String createCachePath(String dirPath, String httpPath) {
        //                    http://192.168.122.1:64321/path-handler?id=2.2/jpgthm.JPG&path=photo/2.2/jpgthm.JPG
        // 查询httpPath路径的最后一个/，之后的部分为文件名，如：create_date_time.JPG，再查询“?”的位置，获取文件名。
        String fileName;
        // Takes the text after the last '/' and, when a '?' exists, stops at the last '?': for
        // ".../DSC0001.JPG?x=1" the name is "DSC0001.JPG"; any '?' is expected to come after the
        // last '/'.
        int startIndex = httpPath.lastIndexOf("/");
        int endIndex = httpPath.lastIndexOf("?");
        startIndex += 1;

        // 设备ID
        String mDeviceId = DDXmlUtils.getInstance().getmFriendlyName();
        if (endIndex >= 0) {
            fileName = httpPath.substring(startIndex, endIndex);
        } else {
            fileName = httpPath.substring(startIndex);
        }
        // Replaces the extension after the last dot with ".jpg", so "DSC0001.JPG" becomes
        // dirPath/<name>_DSC0001.jpg; the name is expected to contain a dot.
        fileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".jpg";
        return dirPath + File.separator + mDeviceId + "_" + fileName;
    }

    /**
     * 查询封面图地址（根据P2P环境处理）
     */
    private void qryCoverPath(String path, MediaCallback mediaCallback) {
        // Outside P2P the remote address is handed back unchanged for the caller to load directly.
        if (!NetworkControl.isP2p()) {
            mediaCallback.complete(true, path);
            LogUtils.showLog("加载封面 NOT P2P：" + path);
            return;
        }

        // In P2P the cover is cached under the cover cache directory, and an existing cached file
        // is reused without downloading.
        String cachePath = createCachePath(PathLib.getCoverCacheDir(), path);
        if (cachePath == null) {
            mediaCallback.complete(false, path);
            LogUtils.showLog("加载封面失败，未获取到BSSID，请确认是否连接了WIFI：" + path);
            return;
        }

        File file = new File(cachePath);
        if (file.exists()) {
            mediaCallback.complete(true, cachePath);
            LogUtils.showLog("加载封面 已存在  Location：" + path + " --> " + cachePath);
            return;
        }

        InputUtils.downloadFile(new DownloadUtils.DownloadSet(path, cachePath), new DownloadUtils.DownloadCallback() {
            @Override
            public void complete(boolean status, String msg, File file, DownloadUtils.DownloadSet downloadSet) {
                LogUtils.showLog("加载封面 download：" + path + " --> " + cachePath);
                // Reports the cache path together with the download status, so on failure the
                // caller gets false plus a path that may not exist.
                mediaCallback.complete(status, cachePath);
            }

            @Override
            public void progress(int progress) {

            }
        });
    }

    /**
     * 查询媒体地址
     */
    public static void qryMediaPath(Context context, String path, MediaCallback mediaCallback) {
        // Same resolution as qryCoverPath but under the media cache directory; the direct and
        // cached cases call back on the calling thread.
        if (!NetworkControl.isP2p()) {
            mediaCallback.complete(true, path);
            LogUtils.showLog("加载媒体 NOT P2P：" + path);
            return;
        }

        String cachePath = createCachePath(PathLib.getMediaCacheDir(), path);
        if (cachePath == null) {
            mediaCallback.complete(false, path);
            LogUtils.showLog("加载媒体失败，未获取到BSSID，请确认是否连接了WIFI：" + path);
            return;
        }

        File file = new File(cachePath);
        if (file.exists()) {
            mediaCallback.complete(true, cachePath);
            LogUtils.showLog("加载媒体(缓存)：" + path + " --> " + cachePath);
            return;
        }

        InputUtils.downloadFile(new DownloadUtils.DownloadSet(path, cachePath), new DownloadUtils.DownloadCallback() {
            @Override
            public void complete(boolean status, String msg, File file, DownloadUtils.DownloadSet downloadSet) {
                // Only the download result is posted through a Handler on context.getMainLooper(),
                // so that callback runs on the main thread.
                new Handler(context.getMainLooper()).post(() -> {
                    mediaCallback.complete(status, cachePath);
                    LogUtils.showLog("加载媒体：" + path + " --> " + cachePath);
                });
            }

            @Override
            public void progress(int progress) {

            }
        });
    }

    /**===================查询相册相关===================================================================================================*/

    private CdsContainerParser currPhotoQueryMenu;

    /**
     * Receives results from the public qryPhoto and its next-page call; each notification is
     * skipped while it is null.
     */
    private ICameraPhotoListener iCameraPhotoListener;

    public void setCameraPhotoListener(ICameraPhotoListener iCameraPhotoListener) {
        this.iCameraPhotoListener = iCameraPhotoListener;
    }

    // 设备（相机） 开始 获取照片信息列表
    public void qryFirstPageFileObjectInfoList(CdsContainerParser cdsContainerParser, AggQryFileObjectInfoCallback aggQryFileObjectInfoCallback) {
        // Always starts at page 1; later pages come from qryNextPageFileObjectInfoList.
        qryPhoto(cdsContainerParser, 1, aggQryFileObjectInfoCallback);
    }

    // 设备（相机） 获取下一页照片信息列表
    public void qryNextPageFileObjectInfoList(CdsContainerParser cdsContainerParser, AggQryFileObjectInfoCallback aggQryFileObjectInfoCallback) {
        // The test pairs the passed container's mChildCount with the shared page counter, so the
        // container passed should be the one last loaded; a null container ends paging.
        if (cdsContainerParser != null && cdsContainerParser.mChildCount > currPhotoPageNumber * pageSize) {
            qryPhoto(cdsContainerParser, currPhotoPageNumber + 1, aggQryFileObjectInfoCallback);
        } else {
            LogUtils.showLog("照片已经到底了");
            // No further page: answered as an empty page, so the caller can end paging.
            if (aggQryFileObjectInfoCallback != null) {
                aggQryFileObjectInfoCallback.onResult(true, null);
            }
        }
    }

    private void qryPhoto(CdsContainerParser cdsContainerParser, int pageNumber, AggQryFileObjectInfoCallback aggQryFileObjectInfoCallback) {
        // Same paged browse as the public qryPhoto, but each item is copied into an
        // AggregatorFileObjectInfo and the list goes to the given callback instead of
        // iCameraPhotoListener.
        qryInfo(CameraConstant.getBaseUrlPath(), CameraConstant.getACTION_Browse(), CameraConstant.getEnvelope_Browse(cdsContainerParser.mId, (pageNumber - 1) * pageSize, pageSize, sort), new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                // Page state is stored only on success, so hasPhotoNextPage and the next-page
                // calls continue from the last page that loaded.
                currPhotoQueryMenu = cdsContainerParser;
                currPhotoPageNumber = pageNumber;
                CdsItemListParser cdsItemListParser = new CdsItemListParser();
                cdsItemListParser.parse(result);
                List<AggregatorFileObjectInfo> fileObjectInfoList = new ArrayList<>();
                if (cdsItemListParser.getList() != null && cdsItemListParser.getList().size() > 0) {
                    for (CdsItemParser cdsItemParser : cdsItemListParser.getList()) {
                        AggregatorFileObjectInfo aggregatorFileObjectInfo = new AggregatorFileObjectInfo();
                        aggregatorFileObjectInfo.socketModel = false;
                        // Keeps the parsed item so aggImportPhoto can later import the entry
                        // through runImportTask.
                        aggregatorFileObjectInfo.cdsItemParser = cdsItemParser;
                        aggregatorFileObjectInfo.mId = cdsItemParser.mId;
                        aggregatorFileObjectInfo.mDate = cdsItemParser.mDate;
                        aggregatorFileObjectInfo.fileName = cdsItemParser.mTitle;
                        ResTag originalResTag = cdsItemParser.getOriginalResTag();
                        // Size falls back to 0 when the item has no original resource or that
                        // resource has no size.
                        aggregatorFileObjectInfo.size = originalResTag == null || cdsItemParser.getOriginalResTag().mSize == null ? 0L : cdsItemParser.getOriginalResTag().mSize;
                        aggregatorFileObjectInfo.formatStr = cdsItemParser.getMediaFormat();
                        aggregatorFileObjectInfo.videoDuration = cdsItemParser.getVideoTime();
                        aggregatorFileObjectInfo.isImage = cdsItemParser.isImage(cdsItemParser.getOriginalResTag());
                        aggregatorFileObjectInfo.isVideo = cdsItemParser.isVideo(cdsItemParser.getOriginalResTag());
                        fileObjectInfoList.add(aggregatorFileObjectInfo);
                    }
                }

                if (aggQryFileObjectInfoCallback != null) {
                    // An empty list, not null, is sent when the page has no items; null arrives
                    // only on failure or at the end of paging.
                    aggQryFileObjectInfoCallback.onResult(true, fileObjectInfoList);
                }
            }

            @Override
            public void fail(String action, String message) {
                if (aggQryFileObjectInfoCallback != null) {
                    aggQryFileObjectInfoCallback.onResult(false, null);
                }
            }
        });
    }

    /**
     * 查询数据 Root 三级 图片列表
     */
    public void qryPhotoFirstPage(CdsContainerParser cdsContainerParser) {
        // Loads page 1 through the listener-based variant, reporting to iCameraPhotoListener.
        qryPhoto(cdsContainerParser, 1);
    }

    public void qryPhoto(CdsContainerParser cdsContainerParser, int pageNumber) {
        // A failure keeps the previous page state, so qryPhotoNextPage asks for the same page
        // again.
        qryInfo(CameraConstant.getBaseUrlPath(), CameraConstant.getACTION_Browse(), CameraConstant.getEnvelope_Browse(cdsContainerParser.mId, (pageNumber - 1) * pageSize, pageSize, sort), new IWifiInfoListener() {
            @Override
            public void success(String action, String result) {
                LogUtils.showLog("查询照片列表（" + pageNumber + "） --> " + result);
                currPhotoQueryMenu = cdsContainerParser;
                currPhotoPageNumber = pageNumber;
                CdsItemListParser cdsItemListParser = new CdsItemListParser();
                cdsItemListParser.parse(result);
                if (iCameraPhotoListener != null) {
                    iCameraPhotoListener.success(SonyHttpApi.this, cdsItemListParser);
                }
            }

            @Override
            public void fail(String action, String message) {
                if (iCameraPhotoListener != null) {
                    iCameraPhotoListener.fail(SonyHttpApi.this, message);
                }
            }
        });
    }

    public boolean hasPhotoNextPage() {
        // True while the last loaded container has more children than the loaded pages cover: with
        // 25 children, 25 > 20 holds after page 1 and 25 > 40 fails after page 2.
        return currPhotoQueryMenu != null && currPhotoQueryMenu.mChildCount > currPhotoPageNumber * pageSize;
    }

    /**
     * 查询下一页 图片列表
     */
    public void qryPhotoNextPage() {
        // Continues with the container remembered from the last successful load.
        if (hasPhotoNextPage()) {
            qryPhoto(currPhotoQueryMenu, currPhotoPageNumber + 1);
        } else {
            LogUtils.showLog("照片已经到底了");
        }
    }

    /**===================导入相册相关===================================================================================================*/

    public final List<ImportCallback> publicImportCallbackList = new CopyOnWriteArrayList<>();

    /**
     * 开始导入 单模块接口
     */
    public void registerImportCallback(ImportCallback importCallback) {
        // The contains check keeps each callback registered once; the copy-on-write list lets
        // callbacks be added or removed while a download is iterating it.
        if (!publicImportCallbackList.contains(importCallback)) {
            publicImportCallbackList.add(importCallback);
        }
    }

    public void unregisterImportCallback(ImportCallback importCallback) {
        if (publicImportCallbackList.contains(importCallback)) {
            publicImportCallbackList.remove(importCallback);
        }
    }

    public void aggImportPhoto(List<AggregatorFileObjectInfo> dataList) {
        // Null or empty lists do nothing; each entry is queued with its stored parser and no
        // per-call callback, so updates reach only the registered lists.
        if (dataList != null && dataList.size() != 0) {
            for (AggregatorFileObjectInfo cdsItem : dataList) {
                runImportTask(cdsItem, cdsItem.cdsItemParser, null);
            }
        }
    }

    /**
     * Import listener; every fail call in this class passes -1 as the code, with a message naming
     * the cause.
     */
    public interface ImportCallback {
        void success(CdsItemParser cdsItemParser);

        void fail(int errorCode, String msg, CdsItemParser cdsItemParser);

        void progress(int progress, CdsItemParser cdsItemParser);
    }

    public void runImportTask(AggregatorFileObjectInfo fileObjectInfo, CdsItemParser cdsItem, ImportCallback importCallback) {
        // State 1 with progress 0 marks the item as started before the download is queued;
        // downloadFile later sets 2 on success or -2 on failure.
        cdsItem.setImportState(1);
        cdsItem.setImportProgress(0);

        for (ImportCallback ic : publicImportCallbackList) {
            ic.progress(0, cdsItem);
        }

        // fileObjectInfo may be null when only a parser is given; aggregator listeners and
        // dealImportPhotoResult are then skipped for the whole import.
        if (fileObjectInfo != null) {
            for (AggImportFileCallback aggImportFileCallback : SonyAggregatorApi.getInstance().aggImportFileCallbackList) {
                aggImportFileCallback.progress(0, fileObjectInfo);
            }
        }

        downloadFile(fileObjectInfo, cdsItem, importCallback);
    }

    private void downloadFile(AggregatorFileObjectInfo fileObjectInfo, CdsItemParser cdsItem, ImportCallback importCallback) {
        // Runs through NetworkControl.singleExecuteDownload; each outcome sets the item state and
        // notifies the per-call callback, the registered list and, with fileObjectInfo, the
        // aggregator list and dealImportPhotoResult.
        NetworkControl.singleExecuteDownload(() -> {
            HttpURLConnection urlConnection = null;
            FileOutputStream outputStream = null;
            BufferedInputStream bufferedInputStream = null;
            String path = cdsItem.getLocationPath();
            File file = new File(path);
            // An existing file at the location path counts as already imported: progress 100 and
            // state 2 are reported without any network traffic.
            if (file.exists()) {
                cdsItem.setImportProgress(100);
                cdsItem.setImportState(2);
                if (importCallback != null) {
                    importCallback.success(cdsItem);
                }

                for (ImportCallback ic : publicImportCallbackList) {
                    ic.success(cdsItem);
                }

                if (fileObjectInfo != null) {
                    for (AggImportFileCallback aggImportFileCallback : SonyAggregatorApi.getInstance().aggImportFileCallbackList) {
                        aggImportFileCallback.success(fileObjectInfo);
                    }
                    SonyAggregatorApi.getInstance().dealImportPhotoResult(true, fileObjectInfo);
                }
                LogUtils.showLog("文件已导入过,不再重复导入");
                return;
            }
            try {
                Network network = NetworkControl.getCurrNetWork();
                // Without a current network the import fails at once with state -2.
                if (network == null) {
                    cdsItem.setImportState(-2);
                    if (importCallback != null) {
                        importCallback.fail(-1, "WiFi断开 下载失败~", cdsItem);
                    }

                    for (ImportCallback ic : publicImportCallbackList) {
                        ic.fail(-1, "WiFi断开 下载失败~", cdsItem);
                    }

                    if (fileObjectInfo != null) {
                        for (AggImportFileCallback aggImportFileCallback : SonyAggregatorApi.getInstance().aggImportFileCallbackList) {
                            aggImportFileCallback.fail(-1, "WiFi断开 下载失败~", fileObjectInfo);
                        }
                        SonyAggregatorApi.getInstance().dealImportPhotoResult(false, fileObjectInfo);
                    }
                    return;
                }
                // A missing original resource is thrown as IOException so it takes the same
                // failure path as network errors.
                if (cdsItem.getOriginalResTag() == null) {
                    throw new IOException("original resource missing");
                }
                URL url = new URL(cdsItem.getOriginalResTag().getOriginalUrl());
                // Opening through the Network object binds the request to that network rather than
                // the default route.
                urlConnection = (HttpURLConnection) network.openConnection(url);
                if (urlConnection == null) {
                    cdsItem.setImportState(-2);
                    if (importCallback != null) {
                        importCallback.fail(-1, "无法连接 下载失败~", cdsItem);
                    }

                    for (ImportCallback ic : publicImportCallbackList) {
                        ic.fail(-1, "无法连接 下载失败~", cdsItem);
                    }

                    if (fileObjectInfo != null) {
                        for (AggImportFileCallback aggImportFileCallback : SonyAggregatorApi.getInstance().aggImportFileCallbackList) {
                            aggImportFileCallback.fail(-1, "无法连接 下载失败~", fileObjectInfo);
                        }
                        SonyAggregatorApi.getInstance().dealImportPhotoResult(false, fileObjectInfo);
                    }
                    return;
                }
                // Asks for an unencoded body so the Content-Length matches the bytes counted for
                // progress.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.setConnectTimeout(5 * 1000);
                urlConnection.setReadTimeout(60 * 1000);

                urlConnection.connect();
                // The code is only logged; codes of 400 and above make getInputStream throw
                // IOException, which takes the failure path.
                int code = urlConnection.getResponseCode();
                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                // 得到文件长度
                long total = urlConnection.getContentLength();

                // getContentLength gives -1 when the length is unknown or exceeds the int range;
                // from Android N a positive long length replaces it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    long total_long = urlConnection.getContentLengthLong();
                    LogUtils.showLog("code = " + code + " total =" + total + " total_long ="
                            + total_long);
                    if (total < 0 && total_long > 0) {
                        total = total_long;
                    }
                }

                InputUtils.initFilePath(cdsItem.getLocationPath(), false);
                file = new File(cdsItem.getLocationPath());
                outputStream = new FileOutputStream(file);
                long count = 0;
                // Reads in 1 MiB chunks and reports progress after every chunk.
                byte[] buffer = new byte[1024 * 1024];
                int len;
                // 下载
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    count += len;
                    // Progress is the share of bytes received: 3 MiB of 12 MiB gives 25; with an
                    // unknown total it stays 0.
                    int cProgress = total > 0 ? (int) ((count * 1.0f / total) * 100) : 0;
                    cdsItem.setImportProgress(cProgress);
                    if (importCallback != null) {
                        importCallback.progress(cProgress, cdsItem);
                    }

                    for (ImportCallback ic : publicImportCallbackList) {
                        ic.progress(cProgress, cdsItem);
                    }

                    if (fileObjectInfo != null) {
                        for (AggImportFileCallback aggImportFileCallback : SonyAggregatorApi.getInstance().aggImportFileCallbackList) {
                            aggImportFileCallback.progress(cProgress, fileObjectInfo);
                        }
                    }
                }
                outputStream.flush();

                // State 2 is set but progress is not forced to 100 here, unlike the
                // already-imported case.
                cdsItem.setImportState(2);
                if (importCallback != null) {
                    importCallback.success(cdsItem);
                }

                for (ImportCallback ic : publicImportCallbackList) {
                    ic.success(cdsItem);
                }

                if (fileObjectInfo != null) {
                    for (AggImportFileCallback aggImportFileCallback : SonyAggregatorApi.getInstance().aggImportFileCallbackList) {
                        aggImportFileCallback.success(fileObjectInfo);
                    }
                    SonyAggregatorApi.getInstance().dealImportPhotoResult(true, fileObjectInfo);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A non-null output stream means the file was opened, so the partial file is
                // deleted before failure is reported.
                if (outputStream != null) {
                    file.delete();
                }
                cdsItem.setImportState(-2);
                if (importCallback != null) {
                    importCallback.fail(-1, "下载异常 下载失败~", cdsItem);
                }

                for (ImportCallback ic : publicImportCallbackList) {
                    ic.fail(-1, "下载异常 下载失败~", cdsItem);
                }

                if (fileObjectInfo != null) {
                    for (AggImportFileCallback aggImportFileCallback : SonyAggregatorApi.getInstance().aggImportFileCallbackList) {
                        aggImportFileCallback.fail(-1, "下载异常 下载失败~", fileObjectInfo);
                    }
                    SonyAggregatorApi.getInstance().dealImportPhotoResult(false, fileObjectInfo);
                }
            } finally {
                // Runs on every path, including the early returns inside try, so connection and
                // streams are released each time.
                try {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 主要查询根Ip Root
     */
    private String getRootIp() {
        // Reads the Wi-Fi DHCP gateway and formats it as dotted text; any exception gives null.
        try {
            WifiManager mWifiManager = (WifiManager) BaseApplication.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
            LogUtils.showLog("dhcpInfo = " + GsonUtils.toJson(dhcpInfo));
            int serverAddress = dhcpInfo.gateway;
            return intToIp(serverAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询数据
     */
    private void qryInfo(final String urlPath, final String mAction, final String mEnvelope, IWifiInfoListener wifiInfoCallback) {
        // Each request runs on NetworkControl.execute; the connection and stream fields live on
        // the runnable so a retry can close and replace them.
        NetworkControl.execute(new Runnable() {
            // With the limit of 3 below, a request is tried at most 4 times before fail is called.
            int reStart = 0;//重试次数
            HttpURLConnection httpURLConnection = null;
            DataOutputStream dataOutputStream = null;
            BufferedInputStream bufferedInputStream = null;

            @Override
            public void run() {
                LogUtils.showLog("urlPath = " + urlPath);
                try {
                    URL url = new URL(urlPath);
                    // A null connection fails at once, without retry.
                    httpURLConnection = (HttpURLConnection) NetworkControl.openConnection(url);
                    if (httpURLConnection == null) {
                        wifiInfoCallback.fail(mAction, "无法连接");
                        return;
                    }
                    httpURLConnection.setConnectTimeout(5000);//设置连接超时时间
                    httpURLConnection.setReadTimeout(5000);//设置读取超时时间

                    // Headers, including POST, are set only when an action is given; the output
                    // stream is opened in every case.
                    if (mAction != null) {
                        writeRequestHeader(httpURLConnection, mAction);//写入请求头
                    }
                    dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    if (mEnvelope != null) {
                        writeRequestMessage(dataOutputStream, mEnvelope);//请求消息体
                    }
                    // Only 200 counts as success; any other code fails without retry.
                    int code = httpURLConnection.getResponseCode();
                    LogUtils.showLog("code = " + code);
                    if (code == 200) {//连接成功
                        bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                        String result = NetworkControl.readResponseMessage(bufferedInputStream);
                        wifiInfoCallback.success(mAction, result);
                    } else {
                        wifiInfoCallback.fail(mAction, "连接失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (reStart < 3) {
                        reStart++;
                        LogUtils.showLog("正在进行第" + reStart + "次重试");
                        // Closes this attempt's resources, then reruns run() on the same thread;
                        // recursion depth is bounded by the retry count.
                        close();
                        run();
                        return;
                    }
                    wifiInfoCallback.fail(mAction, e.getMessage());
                }
                // Reached after success, a non-200 code or the final failure; a retry returns
                // earlier because its nested run() closes its own resources.
                close();
            }

            private void close() {
                try {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (dataOutputStream != null) {
                        dataOutputStream.close();
                    }
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求消息头
     *
     * @param mAction 请求类型
     */
    private void writeRequestHeader(HttpURLConnection httpURLConnection, String mAction) throws ProtocolException {
        // SOAP-style POST: the SOAPACTION header names the operation and the XML envelope goes in
        // the body; "Connection: close" asks for the connection to end after each reply.
        httpURLConnection.setRequestMethod("POST");//设置请求方法
        httpURLConnection.setRequestProperty("Connection", "close");//设置连接状态
        httpURLConnection.setRequestProperty("X-AV-Client-Info", "av=5.0; hn=\"\"; cn=\"Sony Corp.\"; mn=\"PMlib\"; mv=\"2.8.1\";");//写入封包头
        httpURLConnection.setRequestProperty("User-Agent", "UPnP/1.0 DLNADOC/1.50");//设置请求UA
        httpURLConnection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");//设置文本类型
        httpURLConnection.setRequestProperty("SOAPACTION", mAction);//指定请求处理的方法
    }

    /**
     * 请求消息体
     *
     * @param mEnvelope 具体请求参数，按协议指定
     */
    private void writeRequestMessage(DataOutputStream outputStream, String mEnvelope) throws IOException {
        // UTF-8 matches the charset in Content-Type; the writer is flushed, not closed, so the
        // underlying stream stays open until qryInfo's close().
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));//字符底层调用字节，这里直接指明编码格式
        bw.write(mEnvelope);//写入请求数据
        bw.flush();//刷新缓冲区
    }

    /**
     * 整型转IP
     *
     * @param ip 整型IP
     */
    private String intToIp(int ip) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf((ip & 0xff))).append(".");
        sb.append(String.valueOf((ip >> 8 & 0xff))).append(".");
        sb.append(String.valueOf((ip >> 16 & 0xff))).append(".");
        sb.append(String.valueOf((ip >> 24 & 0xff)));
        return sb.toString();
    }

    private final String AUTHORIZATION = "Authorization";
    private final String CONNECTION = "Connection";
    private final String CONTENT_TYPE = "Content-Type";
    private final String COOKIE = "Cookie";
    private final String SET_COOKIE = "Set-Cookie";
    private final String SET_COOKIE2 = "Set-Cookie2";

    /**
     * status says whether a usable result was produced; msg carries the remote or cached path, or
     * the error message when a cover browse fails.
     */
    public interface MediaCallback {
        void complete(boolean status, String msg);
    }
}
