/*
 * Gives callers one camera API that hides whether the camera is reached through SonySocketApi or
 * SonyHttpApi. Most public methods ask DDXmlUtils for the current model and forward to the
 * matching API, turning its results into Aggregator beans. A Wi-Fi callback registered when the
 * singleton is built detects the model again on each connection and reports to the single
 * AggCameraConnectStateListener. Folder and file listing run as a first page followed by next
 * pages, and imports move items through three shared lists that importPhoto fills and
 * dealImportPhotoResult settles. The remaining methods read cached device property datasets to
 * build setting titles, display strings, indexes and remote-shot delays.
 */
package com.bralevio.sonyinput;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;
import com.bralevio.sonyinput.aggregator.callback.AggBaseCallback;
import com.bralevio.sonyinput.aggregator.callback.AggCameraConnectStateListener;
import com.bralevio.sonyinput.aggregator.callback.AggControlBaseCallback;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryFileObjectInfoCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryMediaFolderCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryThumbnailCallback;
import com.bralevio.sonyinput.bean.FileObjectInfo;
import com.bralevio.sonyinput.bean.FolderInfo;
import com.bralevio.sonyinput.camera.ICameraMenuListener;
import com.bralevio.sonyinput.parser.CdsContainerListParser;
import com.bralevio.sonyinput.parser.CdsContainerParser;
import com.bralevio.sonyinput.qrycallback.QryFileObjectInfoListCallback;
import com.bralevio.sonyinput.qrycallback.QryThumbnailCallback;
import com.bralevio.sonyinput.qrycallback.RemoteControlCallback;
import com.bralevio.sonyinput.remote_http.GetEventParseUtils;
import com.bralevio.sonyinput.remote_http.SonyHttpControlCacheDataUtils;
import com.bralevio.sonyinput.util.DevicePropInfoDataSetUtils;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.bralevio.sonyinput.util.SsidUtils;
import com.bralevio.sonyinput.util.net.NetworkConstants;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.bralevio.sonyinput.util.net.WifiChangeCallBack;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatioMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionFileFormatMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatStillMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionSSSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumJPEGlQualityMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewImageQuality;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileTypeMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSettingMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovieMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillImageSize;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Obtained only through getInstance, since the constructor is private. Building the instance has a
 * side effect: it registers the Wi-Fi callback with WifiConnectUtil.
 */
public class SonyAggregatorApi {
    /**
     * Declared volatile for the double-checked locking in getInstance. Under the Java memory
     * model, a thread that reads a non-null value here then also sees a fully constructed object.
     */
    private volatile static SonyAggregatorApi aggregatorApi = null;

    /**
     * Holds the items passed to importPhoto until dealImportPhotoResult removes each one as its
     * result arrives. Collections.synchronizedList locks each single call, but it does not lock a
     * loop over the list.
     */
    public List<AggregatorFileObjectInfo> ingAggregatorFileObjectInfoList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the imported items, newest first, because dealImportPhotoResult inserts at index 0. An
     * item whose non-empty file name is already in the list is not added again.
     */
    public List<AggregatorFileObjectInfo> completeAggregatorFileObjectInfoList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the failed items, using the same newest-first order and the same file-name check as
     * the completed list. When an item is recorded here, the file at its save path is deleted if
     * it exists.
     */
    public List<AggregatorFileObjectInfo> failAggregatorFileObjectInfoList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Only one listener is kept: registerCameraConnectListener replaces it and releaseListener
     * clears it. In the HTTP branch and the web API socket branch, the connected flag is set only
     * while a listener is present, so with no listener those branches do nothing.
     */
    private AggCameraConnectStateListener aggCameraConnectStateListener;

    /**
     * Receives Wi-Fi state changes from WifiConnectUtil. Only a connection does real work here; a
     * disconnect only writes a log entry.
     */
    private final WifiChangeCallBack wifiChangeCallBack = new WifiChangeCallBack() {

        @Override
        public void onConnected(NetworkInfo networkInfo) {
            LogUtils.showLog("WIFI已连接，尝试进行相机连接");
            DDXmlUtils.getInstance().initMDdXml((mode, descPlayMemories) -> {
                // For any recognised mode, the first entry of
                // NetworkControl.AVAILABLE_NETWORK_LIST, if the list has one, is stored as
                // NetworkConstants.connectNetworkStr. With an empty list the stored value is left
                // as it was.
                if (mode != DDXmlUtils.CAMERA_MODEL_ENUM_NO && NetworkControl.AVAILABLE_NETWORK_LIST.size() > 0) {
                    NetworkConstants.connectNetworkStr = NetworkControl.AVAILABLE_NETWORK_LIST.get(0).toString();
                    LogUtils.showLog("相机网络连接成功 tag---networkInfo ===" + NetworkConstants.connectNetworkStr);
                }
                // In socket mode, the descPlayMemories flag picks the path. When web API support
                // is reported, no socket is opened: the socket API is simply marked connected and
                // the listener is told true. Otherwise the real open result is passed on.
                if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                    if (descPlayMemories.isWebApiSupported()) {
                        if (null != aggCameraConnectStateListener) {
                            SonySocketApi.getInstance().setConnectStateConnected();
                            aggCameraConnectStateListener.onCameraConnectState(mode, true);
                        }
                    } else {
                        // The listener is told the open result once the open task calls back.
                        SonySocketApi.getInstance().openCameraTask(result -> {
                            if (null != aggCameraConnectStateListener) {
                                aggCameraConnectStateListener.onCameraConnectState(mode, result);
                            }
                        });
                    }
                } else if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                    // For HTTP, the connected flag is set and success reported without contacting
                    // the camera. Both steps are skipped when no listener is registered.
                    if (null != aggCameraConnectStateListener) {
                        SonyHttpApi.getInstance().setCameraConnected(true);
                        aggCameraConnectStateListener.onCameraConnectState(mode, true);
                    }
                } else {
                    if (ActivityCompat.checkSelfPermission(BaseApplication.getApp().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        SsidUtils.getSSID(BaseApplication.getApp().getApplicationContext(), ssid -> {
                            LogUtils.showLog("ssid===" + ssid);
                            // The SSID passes only if it is non-empty, starts with "DIRECT-" and
                            // contains a colon. For example, "DIRECT-ab:Cam" passes, while
                            // "DIRECT-abCam" fails and nothing is reported.
                            if (!TextUtils.isEmpty(ssid) && ssid.startsWith("DIRECT-") && ssid.contains(":")) {
                                if (NetworkControl.AVAILABLE_NETWORK_LIST.size() > 0) {
                                    NetworkConstants.connectNetworkStr = NetworkControl.AVAILABLE_NETWORK_LIST.get(0).toString();
                                    LogUtils.showLog("相机网络连接成功 tag---networkInfo ===" + NetworkConstants.connectNetworkStr);
                                }
                                // The model is switched to HTTP so that later calls such as
                                // getCameraConnectState take the HTTP branch. The listener is
                                // still passed the mode that initMDdXml reported, not
                                // CAMERA_MODEL_ENUM_HTTP.
                                DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_HTTP);
                                if (null != aggCameraConnectStateListener) {
                                    SonyHttpApi.getInstance().setCameraConnected(true);
                                    aggCameraConnectStateListener.onCameraConnectState(mode, true);
                                }
                            }
                        });

                    }
                }
            });

        }

        @Override
        public void onDisConnected(NetworkInfo networkInfo) {
            LogUtils.showLog("WIFI已断开连接");
        }

        @Override
        public void onOpen() {

        }

        @Override
        public void onClose() {

        }
    };


    /**
     * Records whether wifiChangeCallBack is currently registered with WifiConnectUtil. The
     * constructor sets it and releaseListener clears it, so registerCameraConnectListener
     * registers the callback again only after a release, never twice.
     */
    private boolean wifiListenerRegistered;

    /**
     * The Wi-Fi listener is registered here, once per singleton, and again by
     * registerCameraConnectListener after releaseListener has unregistered it.
     */
    private SonyAggregatorApi() {
        WifiConnectUtil.getInstance().registerListener(wifiChangeCallBack);
        wifiListenerRegistered = true;
    }

    /**
     * HTTP is checked before socket, and each branch asks its own API for its flag. With no
     * recognised model the result is false, even if either API still holds a connected flag.
     */
    public boolean getCameraConnectState() {
        if (DDXmlUtils.getInstance().isHttpModel()) {
            return SonyHttpApi.getInstance().isCameraConnected();
        } else if (DDXmlUtils.getInstance().isSocketModel()) {
            return SonySocketApi.getInstance().isConnected();
        }
        return false;
    }

    /**
     * Clears only the flag of the current model's API. In socket mode it also clears the event
     * data held by GetEventParseUtils. With no recognised model, nothing changes.
     */
    public void setCameraConnectStateDisconnect() {
        if (DDXmlUtils.getInstance().isHttpModel()) {
            SonyHttpApi.getInstance().setCameraConnected(false);
        } else if (DDXmlUtils.getInstance().isSocketModel()) {
            SonySocketApi.getInstance().setConnectStateDisconnect();
            GetEventParseUtils.getInstance().clearEventData();
        }
    }

    /**
     * Connects to the given Wi-Fi and then detects the camera mode. callback must not be null,
     * since it is invoked without a check. In socket mode the overall result is the result of
     * switching into transfer mode. An unrecognised mode is forced to HTTP and reported as
     * success.
     */
    public void startManualConnectWifi(String ssid, String password, AggConnectWifiCallback callback) {
        // A failed Wi-Fi connection reports false at once, without running model detection or
        // changing the stored mode.
        WifiConnectUtil.getInstance().connectWifi(ssid, password, (success, msg) -> {
            if (success) {
                DDXmlUtils.getInstance().initMDdXml((mode, descPlayMemories) -> {
                    if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                        SonyHttpApi.getInstance().setCameraConnected(true);
                        callback.onResult(true);
                    } else if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                        // In socket mode the result comes in two stages. A failed open reports
                        // false; a successful open goes on to startTransferMode, whose result is
                        // passed on through the method reference.
                        SonySocketApi.getInstance().openCameraTask(openStatus -> {
                            if (openStatus) {
                                SonySocketApi.getInstance().startTransferMode(callback::onResult);
                            } else {
                                callback.onResult(false);
                            }
                        });
                    } else {
                        DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_HTTP);
                        SonyHttpApi.getInstance().setCameraConnected(true);
                        callback.onResult(true);
                    }
                });

            } else {
                callback.onResult(false);
            }
        });
    }

    /**
     * Undoes the registration: unregisters the Wi-Fi callback, drops the connection listener and,
     * in socket mode only, closes the camera. The folder callback and the import callbacks are
     * left in place. Call registerCameraConnectListener to start listening again.
     */
    public void releaseListener() {
        WifiConnectUtil.getInstance().unregisterListener(wifiChangeCallBack);
        wifiListenerRegistered = false;
        aggCameraConnectStateListener = null;
        if (DDXmlUtils.getInstance().isSocketModel()) {
            SonySocketApi.getInstance().closeCamera();
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. Whichever
     * thread gets the lock first builds the single instance, and building it registers the Wi-Fi
     * callback.
     */
    public static SonyAggregatorApi getInstance() {
        if (aggregatorApi == null) {
            synchronized (SonyAggregatorApi.class) {
                if (aggregatorApi == null) {
                    aggregatorApi = new SonyAggregatorApi();
                }
            }
        }
        return aggregatorApi;
    }

    /**
     * Stores the new listener first, so the next connection event goes to it. The Wi-Fi callback
     * is registered again only if releaseListener had removed it.
     */
    public void registerCameraConnectListener(AggCameraConnectStateListener aggCameraConnectStateListener) {
        this.aggCameraConnectStateListener = aggCameraConnectStateListener;
        if (!wifiListenerRegistered) {
            WifiConnectUtil.getInstance().registerListener(wifiChangeCallBack);
            wifiListenerRegistered = true;
        }
    }

    /**
     * Tells the listener the camera is disconnected but changes no flag. The mode passed is HTTP
     * when isHttpModel is true and SOCKET in every other case, including when no model was
     * detected.
     */
    public void wifiConnectClose() {
        if (null != aggCameraConnectStateListener) {
            aggCameraConnectStateListener.onCameraConnectState(DDXmlUtils.getInstance().isHttpModel() ? DDXmlUtils.CAMERA_MODEL_ENUM_HTTP : DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET, false);
        }
    }

    /**
     * Kept so that aggQryMediaFolderNextPage reports to the same receiver as the first page.
     * Responses read this field when they arrive, so unregistering drops late results, and a newer
     * aggQryMediaFolder call receives replies to earlier requests.
     */
    private AggQryMediaFolderCallback aggQryMediaFolderCallback;

    public void unRegisterAggQryMediaFolderCallback() {
        aggQryMediaFolderCallback = null;
    }

    /**
     * A null callback returns at once: no request is sent and the previously stored callback stays
     * in place.
     */
    public void aggQryMediaFolder(AggQryMediaFolderCallback aggQryMediaFolderCallback) {
        if (aggQryMediaFolderCallback == null) {
            return;
        }

        this.aggQryMediaFolderCallback = aggQryMediaFolderCallback;

        if (DDXmlUtils.getInstance().isSocketModel()) {
            // The socket path returns every folder in one response; aggQryMediaFolderNextPage
            // relies on this when it reports an empty next page in socket mode.
            SonySocketApi.getInstance().qryFoldPropList((result, list) -> {
                if (!result) {
                    if (null != this.aggQryMediaFolderCallback) {
                        this.aggQryMediaFolderCallback.onResult(false, null);
                    }
                    return;
                }

                List<AggregatorFolderInfo> resultList = new ArrayList<>();
                // A null or empty folder list still counts as success and is delivered as an empty
                // result list, not null.
                if (!(list == null || list.size() <= 0)) {
                    for (FolderInfo folderInfo : list) {
                        AggregatorFolderInfo aggregatorFolderInfo = new AggregatorFolderInfo();
                        // Socket folders carry their FolderInfo and use the folder handle as their
                        // id. aggQryFileObjectInfoList later reads that FolderInfo, so folders
                        // must come from the same model's listing.
                        aggregatorFolderInfo.setFolderInfo(folderInfo);
                        aggregatorFolderInfo.setmTitle(folderInfo.folderName);
                        aggregatorFolderInfo.setmId(String.valueOf(folderInfo.folderHandle));
                        resultList.add(aggregatorFolderInfo);
                    }
                }
                if (null != this.aggQryMediaFolderCallback) {
                    this.aggQryMediaFolderCallback.onResult(true, resultList);
                }
            });
        } else if (DDXmlUtils.getInstance().isHttpModel()) {
            // The HTTP path returns the first page of containers; the next pages are fetched by
            // aggQryMediaFolderNextPage through qryMenuNextPage.
            SonyHttpApi.getInstance().qryMediaMenu(new ICameraMenuListener() {
                @Override
                public void success(CdsContainerListParser list) {
                    List<AggregatorFolderInfo> resultList = new ArrayList<>();
                    if (!(list.getList() == null || list.getList().size() <= 0)) {
                        for (CdsContainerParser cdsContainerParser : list.getList()) {
                            AggregatorFolderInfo aggregatorFolderInfo = new AggregatorFolderInfo();
                            aggregatorFolderInfo.setCdsContainerParser(cdsContainerParser);
                            aggregatorFolderInfo.setmTitle(cdsContainerParser.mTitle);
                            aggregatorFolderInfo.setmId(cdsContainerParser.mId);
                            // Only HTTP folders carry a child count. Socket folders leave the
                            // count at whatever AggregatorFolderInfo uses by default.
                            aggregatorFolderInfo.setCount(cdsContainerParser.mChildCount);
                            resultList.add(aggregatorFolderInfo);
                        }
                    }
                    if (null != SonyAggregatorApi.this.aggQryMediaFolderCallback) {
                        SonyAggregatorApi.this.aggQryMediaFolderCallback.onResult(true, resultList);
                    }

                }

                @Override
                public void fail(String msg) {
                    if (null != SonyAggregatorApi.this.aggQryMediaFolderCallback) {
                        SonyAggregatorApi.this.aggQryMediaFolderCallback.onResult(false, null);
                    }
                }
            });
        } else {
            // With no recognised model, failure is reported and no request is made.
            if (null != this.aggQryMediaFolderCallback) {
                this.aggQryMediaFolderCallback.onResult(false, null);
            }
        }
    }

    /**
     * Callers should read success with a null list as "no more folders". Socket mode always
     * reports that, because its first page held everything; HTTP reports it when qryMenuNextPage
     * returns no parser.
     */
    public void aggQryMediaFolderNextPage() {
        if (DDXmlUtils.getInstance().isSocketModel()) {
            if (null != this.aggQryMediaFolderCallback) {
                this.aggQryMediaFolderCallback.onResult(true, null);
            }
        } else if (DDXmlUtils.getInstance().isHttpModel()) {
            SonyHttpApi.getInstance().qryMenuNextPage(new ICameraMenuListener() {
                @Override
                public void success(CdsContainerListParser list) {
                    if (list == null) {
                        if (null != SonyAggregatorApi.this.aggQryMediaFolderCallback) {
                            SonyAggregatorApi.this.aggQryMediaFolderCallback.onResult(true, null);
                        }
                        return;
                    }
                    // Each container is converted exactly as on the first page, so folders from
                    // either page can be passed on to the file queries.
                    List<AggregatorFolderInfo> resultList = new ArrayList<>();
                    if (!(list.getList() == null || list.getList().size() <= 0)) {
                        for (CdsContainerParser cdsContainerParser : list.getList()) {
                            AggregatorFolderInfo aggregatorFolderInfo = new AggregatorFolderInfo();
                            aggregatorFolderInfo.setCdsContainerParser(cdsContainerParser);
                            aggregatorFolderInfo.setmTitle(cdsContainerParser.mTitle);
                            aggregatorFolderInfo.setmId(cdsContainerParser.mId);
                            aggregatorFolderInfo.setCount(cdsContainerParser.mChildCount);
                            resultList.add(aggregatorFolderInfo);
                        }
                    }
                    if (null != SonyAggregatorApi.this.aggQryMediaFolderCallback) {
                        SonyAggregatorApi.this.aggQryMediaFolderCallback.onResult(true, resultList);
                    }

                }

                @Override
                public void fail(String msg) {
                    if (null != SonyAggregatorApi.this.aggQryMediaFolderCallback) {
                        SonyAggregatorApi.this.aggQryMediaFolderCallback.onResult(false, null);
                    }
                }
            });
        } else {
            if (null != this.aggQryMediaFolderCallback) {
                this.aggQryMediaFolderCallback.onResult(false, null);
            }
        }
    }


    /**
     * A null folder returns without calling back. The socket branch reads the folder's FolderInfo
     * handle, while the HTTP branch hands its CdsContainerParser and the callback to SonyHttpApi,
     * which builds the results itself. With no recognised model the callback is never called.
     */
    public void aggQryFileObjectInfoList(boolean isPhoto, AggregatorFolderInfo aggregatorFolderInfo, AggQryFileObjectInfoCallback callback) {
        if (aggregatorFolderInfo == null) return;
        if (DDXmlUtils.getInstance().isSocketModel()) {
            SonySocketApi.getInstance().qryFileObjectInfoList(isPhoto, aggregatorFolderInfo.getFolderInfo().folderHandle, new QryFileObjectInfoListCallback() {
                @Override
                public void singleSuccess(FileObjectInfo fileObjectInfo) {

                }

                @Override
                public void success(List<FileObjectInfo> fileObjectInfoList) {
                    List<AggregatorFileObjectInfo> resultList = new ArrayList<>();
                    if (!(fileObjectInfoList == null || fileObjectInfoList.size() <= 0)) {
                        for (FileObjectInfo fileObjectInfo : fileObjectInfoList) {
                            AggregatorFileObjectInfo aggregatorFileObjectInfo = new AggregatorFileObjectInfo();
                            // The socketModel flag and the raw FileObjectInfo are kept on each
                            // item; aggQryThumbnail later passes fileObjectInfo to the socket
                            // thumbnail request.
                            aggregatorFileObjectInfo.socketModel = true;
                            aggregatorFileObjectInfo.fileObjectInfo = fileObjectInfo;
                            // A null entry in the list is still added, with only socketModel and
                            // fileObjectInfo set, so result positions match the source list.
                            if (fileObjectInfo != null) {
                                aggregatorFileObjectInfo.mId = String.valueOf(fileObjectInfo.ObjectHandle);
                                aggregatorFileObjectInfo.mDate = fileObjectInfo.createTime;
                                aggregatorFileObjectInfo.fileName = fileObjectInfo.objectFileName;
                                aggregatorFileObjectInfo.size = fileObjectInfo.size;
                                aggregatorFileObjectInfo.formatStr = fileObjectInfo.objectFormatCode.string;
                                // The duration is divided by 1000 before formatting; for example,
                                // a duration of 90000 passes 90 to LazyUtils.parseHmsLongTime. A
                                // zero or negative duration gives an empty string.
                                aggregatorFileObjectInfo.videoDuration = fileObjectInfo.duration > 0 ? LazyUtils.parseHmsLongTime(fileObjectInfo.duration / 1000) : "";
                                // JPEG, HEIF and RAW format codes count as images, and MP4
                                // container and MPEG count as video. Any other format sets neither
                                // flag.
                                aggregatorFileObjectInfo.isImage = (fileObjectInfo.objectFormatCode == EnumObjectFormatCode.PTP_OFC_EXIF_JPEG || fileObjectInfo.objectFormatCode == EnumObjectFormatCode.PTP_OFC_SONY_HEIF || fileObjectInfo.objectFormatCode == EnumObjectFormatCode.PTP_OFC_SONY_RAW);
                                aggregatorFileObjectInfo.isVideo = (fileObjectInfo.objectFormatCode == EnumObjectFormatCode.MTP_OFC_MP4CONTAINER || fileObjectInfo.objectFormatCode == EnumObjectFormatCode.PTP_OFC_MPEG);
                            }
                            resultList.add(aggregatorFileObjectInfo);
                        }
                    }
                    if (callback != null) {
                        callback.onResult(true, resultList);
                    }
                }

                @Override
                public void fail(String msg) {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                }
            });
        } else if (DDXmlUtils.getInstance().isHttpModel()) {
            SonyHttpApi.getInstance().qryFirstPageFileObjectInfoList(aggregatorFolderInfo.getCdsContainerParser(), callback);
        }
    }

    /**
     * Socket mode reports success with a null list, because the whole folder came back on the
     * first page. HTTP delegates with the folder's CdsContainerParser; with no recognised model,
     * failure is reported.
     */
    public void aggQryNextPageFileObjectInfo(AggregatorFolderInfo aggregatorFolderInfo, AggQryFileObjectInfoCallback callback) {
        if (DDXmlUtils.getInstance().isSocketModel()) {
            if (callback != null) {
                callback.onResult(true, null);
            }
        } else if (DDXmlUtils.getInstance().isHttpModel()) {
            SonyHttpApi.getInstance().qryNextPageFileObjectInfoList(aggregatorFolderInfo.getCdsContainerParser(), callback);
        } else {
            if (callback != null) {
                callback.onResult(false, null);
            }
        }
    }


    /**
     * A null item or null callback returns without any call. The socket branch uses the item's
     * FileObjectInfo and reports the absolute path of the file it receives; the HTTP branch uses
     * cdsItemParser and passes its result straight on.
     */
    public void aggQryThumbnail(AggregatorFileObjectInfo aggregatorFileObjectInfo, AggQryThumbnailCallback aggQryThumbnailCallback) {
        if (aggregatorFileObjectInfo == null || aggQryThumbnailCallback == null) return;
        if (DDXmlUtils.getInstance().isSocketModel()) {
            SonySocketApi.getInstance().qryThumbnailGetter(aggregatorFileObjectInfo.fileObjectInfo, new QryThumbnailCallback() {
                @Override
                public void onSuccess(File file) {
                    aggQryThumbnailCallback.onResult(true, file.getAbsolutePath());
                }

                @Override
                public void onFail() {
                    aggQryThumbnailCallback.onResult(false, null);
                }
            });
        } else if (DDXmlUtils.getInstance().isHttpModel()) {
            SonyHttpApi.getInstance().qryCover(aggregatorFileObjectInfo.cdsItemParser, aggQryThumbnailCallback::onResult);
        } else {
            aggQryThumbnailCallback.onResult(false, null);
        }
    }

    /**
     * A copy-on-write list, since the download thread walks it while screens register and
     * unregister. contains and remove use equals, so the same callback is never added twice.
     */
    public final List<AggImportFileCallback> aggImportFileCallbackList = new CopyOnWriteArrayList<>();

    public void registerImportCallback(AggImportFileCallback aggImportFileCallback) {
        if (!aggImportFileCallbackList.contains(aggImportFileCallback)) {
            aggImportFileCallbackList.add(aggImportFileCallback);
        }
    }

    public void unregisterImportCallback(AggImportFileCallback aggImportFileCallback) {
        aggImportFileCallbackList.remove(aggImportFileCallback);
    }

    /**
     * A null or empty list is ignored. Items are added to the pending list before the transfer
     * starts, so dealImportPhotoResult can find them when results arrive. With no recognised model
     * the items are still added, but no import is started.
     */
    public void importPhoto(List<AggregatorFileObjectInfo> aggregatorFileObjectInfoList) {
        if (aggregatorFileObjectInfoList == null || aggregatorFileObjectInfoList.size() == 0) {
            return;
        }
        ingAggregatorFileObjectInfoList.addAll(aggregatorFileObjectInfoList);
        if (DDXmlUtils.getInstance().isSocketModel()) {
            SonySocketApi.getInstance().aggImportPhoto(aggregatorFileObjectInfoList);
        } else if (DDXmlUtils.getInstance().isHttpModel()) {
            SonyHttpApi.getInstance().aggImportPhoto(aggregatorFileObjectInfoList);
        }
    }

    /**
     * Settles one import result: removes the item from the pending list and records it as
     * completed or failed. A null item is ignored. The shown code does not notify
     * aggImportFileCallbackList.
     */
    public void dealImportPhotoResult(boolean success, AggregatorFileObjectInfo aggregatorFileObjectInfo) {
        if (aggregatorFileObjectInfo == null) return;

        if (ingAggregatorFileObjectInfoList.size() > 0) {
            // remove matches by equals, so removing an item that is not in the list changes
            // nothing.
            ingAggregatorFileObjectInfoList.remove(aggregatorFileObjectInfo);
        }

        if (success) {
            // Example: if the completed list already holds "DSC0001.JPG", another success with
            // that name is not added a second time, but it is still removed from the pending list.
            if (!isRepeat(completeAggregatorFileObjectInfoList, aggregatorFileObjectInfo)) {
                completeAggregatorFileObjectInfoList.add(0, aggregatorFileObjectInfo);
            }
        } else {
            if (!isRepeat(failAggregatorFileObjectInfoList, aggregatorFileObjectInfo)) {
                failAggregatorFileObjectInfoList.add(0, aggregatorFileObjectInfo);
            }
            // On failure, the file at the item's save path is deleted, but only if that path names
            // an existing regular file; directories and missing paths are left alone.
            if (!TextUtils.isEmpty(aggregatorFileObjectInfo.getSavePath())) {
                File file = new File(aggregatorFileObjectInfo.getSavePath());
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
        LogUtils.showLog("导入结果：：ingSize ==" + ingAggregatorFileObjectInfoList.size() + " 已完成size==" + completeAggregatorFileObjectInfoList.size());
    }

    /**
     * Two items count as the same if their file names match exactly; equals is case-sensitive. A
     * candidate with an empty or null fileName never matches anything, so each such item is added.
     */
    private boolean isRepeat(List<AggregatorFileObjectInfo> list, AggregatorFileObjectInfo aggregatorFileObjectInfo) {
        boolean isRepeat = false;
        for (AggregatorFileObjectInfo info : list) {
            if (!TextUtils.isEmpty(aggregatorFileObjectInfo.fileName)) {
                if (!TextUtils.isEmpty(info.fileName) && aggregatorFileObjectInfo.fileName.equals(info.fileName)) {
                    isRepeat = true;
                    break;
                }
            }
        }
        return isRepeat;
    }

    /**
     * Returns an empty string when the path is null, does not end in ".arw" in any case, or an
     * exception is thrown, so callers can test for emptiness. Locale.ROOT keeps the lower-casing
     * the same under every device locale. String.replace swaps every occurrence of the capture
     * folder, not only the first.
     */
    public String replaceArwFilePath(String filePath) {
        String result = "";
        try {
            if (filePath != null) {
                String lowerCaseFilePath = filePath.toLowerCase(Locale.ROOT);
                if (lowerCaseFilePath.endsWith(".arw")) {
                    String oldStr = SonyFolderManager.getInstance().getFolder_Capture();
                    String newStr = SonyFolderManager.getInstance().getFolder_Capture_Snc_Img();
                    result = filePath.replace(oldStr, newStr);
                    LogUtils.showLog("replaceArwFilePath:::-------->" + result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Changes the beans in place and returns the same list, or null when given null. Paths that
     * are not ".arw" get an empty string from replaceArwFilePath and keep their original path.
     */
    public List<FileBean> replaceArwFileList(List<FileBean> fileBeanList) {
        if (fileBeanList != null) {
            for (FileBean fileBean : fileBeanList) {
                String filePath = replaceArwFilePath(fileBean.getFilePath());
                if (!TextUtils.isEmpty(filePath)) {
                    fileBean.setFilePath(filePath);
                }
            }
        }
        return fileBeanList;
    }


    /**
     * The callback's second argument is true when a model was detected and false when the code
     * falls back to HTTP. The third argument is a string resource chosen from the result.
     */
    public void startCameraTransformMode(AggBaseCallback aggBaseCallback) {
        DDXmlUtils.getInstance().initMDdXml((mode, descPlayMemories) -> {
            if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                LogUtils.showLog("tag---- 当前socket 模式");
                // The socket path needs initDigitalImagingDescXml to succeed before it touches the
                // connection. If it fails, the callback gets false with the agg_prompt_contact
                // message.
                DDXmlUtils.getInstance().initDigitalImagingDescXml(initXml -> {
                    if (initXml) {
                        // A socket that is not connected is opened first and then switched into
                        // transfer mode, and the switch's result decides the outcome. A failed
                        // open reports failure without trying the switch.
                        if (!SonySocketApi.getInstance().isConnected()) {
                            LogUtils.showLog("tag---- isConnected  false");
                            SonySocketApi.getInstance().openCameraTask(openState -> {
                                if (openState) {
                                    LogUtils.showLog("tag---- openCameraTask  success");
                                    SonySocketApi.getInstance().startTransferMode(result -> {
                                        LogUtils.showLog("tag---- startTransferMode  " + result);
                                        aggBaseCallback.onResult(result, true, result ? LazyUtils.getString(R.string.agg_open_success) : LazyUtils.getString(R.string.agg_open_fail));
                                    });
                                } else {
                                    aggBaseCallback.onResult(false, true, LazyUtils.getString(R.string.agg_open_fail));
                                }
                            });
                        } else {
                            // Already connected: success is reported at once if transfer mode is
                            // active; otherwise only the mode switch is made, without opening the
                            // camera again.
                            if (SonySocketApi.getInstance().isTransferMode()) {
                                LogUtils.showLog("tag---- isTransferMode  直接进入媒体库");
                                aggBaseCallback.onResult(true, true, LazyUtils.getString(R.string.agg_open_success));
                            } else {
                                LogUtils.showLog("tag---- isRemoteMode  切换模式进入传输模式");
                                SonySocketApi.getInstance().startTransferMode(result -> {
                                    LogUtils.showLog("tag---- startTransferMode  " + result);
                                    aggBaseCallback.onResult(result, true, result ? LazyUtils.getString(R.string.agg_open_success) : LazyUtils.getString(R.string.agg_open_fail));
                                });
                            }
                        }
                    } else {
                        aggBaseCallback.onResult(false, true, LazyUtils.getString(R.string.agg_prompt_contact));
                    }

                });
            } else if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                SonyHttpApi.getInstance().setCameraConnected(true);
                aggBaseCallback.onResult(true, true, LazyUtils.getString(R.string.agg_open_success));
            } else {
                LogUtils.showLog("DDXmlUtils init fail");
                // With no recognised model the camera is forced to HTTP and marked connected, so
                // success is reported along with false as the second argument.
                DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_HTTP);
                SonyHttpApi.getInstance().setCameraConnected(true);
                aggBaseCallback.onResult(true, false, LazyUtils.getString(R.string.agg_open_success));
            }
        });
    }


    /**
     * Reports three flags and a message. Web API socket gives (true, true, true); other socket
     * cameras give the open result with false and true; HTTP gives (false, false, true); no model
     * gives (false, false, false). A camera that is already connected skips the open.
     */
    public void startCameraControl(AggControlBaseCallback aggControlBaseCallback) {
        DDXmlUtils.getInstance().initMDdXml((mode, descPlayMemories) -> {
            if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                if (descPlayMemories.isWebApiSupported()) {
                    aggControlBaseCallback.onResult(true, true, true, "开启控制模式成功~");
                } else {
                    if (!SonySocketApi.getInstance().isConnected()) {
                        SonySocketApi.getInstance().openCameraTask(openState -> {
                            // The null check applies only in this delayed callback; the other
                            // branches call aggControlBaseCallback directly.
                            if (aggControlBaseCallback == null) {
                                return;
                            }
                            aggControlBaseCallback.onResult(openState, false, true, openState ? "开启控制模式成功~" : "开启控制模式失败~");
                        });
                    } else {
                        aggControlBaseCallback.onResult(true, false, true, "开启控制模式成功~");
                    }
                }
            } else if (mode == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                aggControlBaseCallback.onResult(false, false, true, "开启控制模式失败~");
            } else {
                aggControlBaseCallback.onResult(false, false, false, "开启控制模式失败~");
            }
        });
    }

    /**
     * Reads the cached BatteryRemaining dataset. If none is cached it returns 0, so 0 also means
     * no data.
     */
    public long getBatteryLevel() {
        DevicePropInfoDataset devicePropInfoDataset = DevicePropInfoDataSetUtils.getMDatasetByPropCode(EnumDevicePropCode.BatteryRemaining);
        if (devicePropInfoDataset == null) return 0;
        return devicePropInfoDataset.mCurrentValue;
    }

    /**
     * Goes through an instanceof chain to find each enum's display text. Most types use mString,
     * ISO uses getISOValue, and null or any type not listed, such as EnumStillCaptureMode, gives
     * an empty string.
     */
    public String getTypeStrByEnum(AbstractEnumMode abstractEnumMode) {
        if (abstractEnumMode instanceof EnumExposureProgramMode) {
            return ((EnumExposureProgramMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumWhiteBalance) {
            return ((EnumWhiteBalance) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumFocusMode) {
            return ((EnumFocusMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumDynamicRangeOptimizer) {
            return ((EnumDynamicRangeOptimizer) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumExposureMeteringMode) {
            return ((EnumExposureMeteringMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumFlashMode) {
            return ((EnumFlashMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumWirelessFlashSetting) {
            return ((EnumWirelessFlashSetting) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumRedEyeReduction) {
            return ((EnumRedEyeReduction) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumFunctionOfTouchOperation) {
            return ((EnumFunctionOfTouchOperation) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumZoomSetting) {
            return ((EnumZoomSetting) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumHighResolutionSSSetting) {
            return ((EnumHighResolutionSSSetting) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumCompressionFileFormatMode) {
            return ((EnumCompressionFileFormatMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumFileFormatStillMode) {
            return ((EnumFileFormatStillMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumRawFileTypeMode) {
            return ((EnumRawFileTypeMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumJPEGlQualityMode) {
            return ((EnumJPEGlQualityMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumStillImageSize) {
            return ((EnumStillImageSize) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumAspectRatioMode) {
            return ((EnumAspectRatioMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumFileFormatMovie) {
            return ((EnumFileFormatMovie) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumRecordingFrameRateSettingMode) {
            return ((EnumRecordingFrameRateSettingMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumRecordingSettingMovieMode) {
            return ((EnumRecordingSettingMovieMode) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumPositionKeySetting) {
            return ((EnumPositionKeySetting) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumLiveViewImageQuality) {
            return ((EnumLiveViewImageQuality) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumISOSensitivity) {
            return ((EnumISOSensitivity) abstractEnumMode).getISOValue();
        } else if (abstractEnumMode instanceof EnumExposureBiasCompensation) {
            return ((EnumExposureBiasCompensation) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumShutterSpeed) {
            return ((EnumShutterSpeed) abstractEnumMode).mString;
        } else if (abstractEnumMode instanceof EnumFNumber) {
            return ((EnumFNumber) abstractEnumMode).mString;
        }
        return "";
    }

    /**
     * Maps a property code to a localized title from string resources. Codes not listed, such as
     * FNumber or ShutterSpeed, return an empty string.
     */
    public String getTitleStrByEnumDevicePropCode(EnumDevicePropCode enumDevicePropCode) {
        if (enumDevicePropCode == EnumDevicePropCode.WhiteBalance) {
            return LazyUtils.getString(R.string.remote_title_white_balance);
        } else if (enumDevicePropCode == EnumDevicePropCode.StillCaptureMode) {
            return LazyUtils.getString(R.string.remote_title_take_mode);
        } else if (enumDevicePropCode == EnumDevicePropCode.FlashMode) {
            return LazyUtils.getString(R.string.remote_title_flash);
        } else if (enumDevicePropCode == EnumDevicePropCode.WirelessFlashSetting) {
            return LazyUtils.getString(R.string.remote_title_wireless);
        } else if (enumDevicePropCode == EnumDevicePropCode.RedEyeReduction) {
            return LazyUtils.getString(R.string.remote_title_red_eye);
        } else if (enumDevicePropCode == EnumDevicePropCode.FocusMode) {
            return LazyUtils.getString(R.string.remote_title_focus);
        } else if (enumDevicePropCode == EnumDevicePropCode.DynamicRangeOptimizer) {
            return LazyUtils.getString(R.string.remote_title_dyn_rang_optimize);
        } else if (enumDevicePropCode == EnumDevicePropCode.ExposureMeteringMode) {
            return LazyUtils.getString(R.string.remote_title_meter_light);
        } else if (enumDevicePropCode == EnumDevicePropCode.FunctionOfTouchOperation) {
            return LazyUtils.getString(R.string.remote_title_touch_fuc);
        } else if (enumDevicePropCode == EnumDevicePropCode.CompressionFileFormat) {
            return LazyUtils.getString(R.string.remote_title_jpeg_heif_switch);
        } else if (enumDevicePropCode == EnumDevicePropCode.FileFormatStill) {
            return LazyUtils.getString(R.string.remote_title_file_type);
        } else if (enumDevicePropCode == EnumDevicePropCode.RawFileType) {
            return LazyUtils.getString(R.string.remote_title_raw_file_type);
        } else if (enumDevicePropCode == EnumDevicePropCode.JPEGQuality) {
            return LazyUtils.getString(R.string.remote_title_jpeg_quality);
        } else if (enumDevicePropCode == EnumDevicePropCode.ImageSize) {
            return LazyUtils.getString(R.string.remote_title_jpeg_size);
        } else if (enumDevicePropCode == EnumDevicePropCode.AspectRatio) {
            return LazyUtils.getString(R.string.remote_title_style);
        } else if (enumDevicePropCode == EnumDevicePropCode.ZoomSetting) {
            return LazyUtils.getString(R.string.remote_title_zoom_setup);
        } else if (enumDevicePropCode == EnumDevicePropCode.HighResolutionSSSetting) {
            return LazyUtils.getString(R.string.remote_title_quick_door);
        } else if (enumDevicePropCode == EnumDevicePropCode.FileFormatMovie) {
            return LazyUtils.getString(R.string.remote_title_dyn_video_format);
        } else if (enumDevicePropCode == EnumDevicePropCode.RecordingFrameRateSetting) {
            return LazyUtils.getString(R.string.remote_title_frame_rate);
        } else if (enumDevicePropCode == EnumDevicePropCode.PositionKeySetting) {
            return LazyUtils.getString(R.string.remote_title_mode_operation_setup);
        } else if (enumDevicePropCode == EnumDevicePropCode.LiveviewImageQuality) {
            return LazyUtils.getString(R.string.remote_title_frame_quality);
        }
        return "";
    }

    /**
     * Returns an empty string when no dataset is cached. FNumber is formatted straight from the
     * current value cast to int; other codes look for the position of the current value in
     * mGetSetValues and read the entry at that position in the filtered enum list.
     */
    public String getDisPlayStrByEnumDevicePropCode(EnumDevicePropCode enumDevicePropCode) {
        DevicePropInfoDataset devicePropInfoDataset = DevicePropInfoDataSetUtils.getMDatasetByPropCode(enumDevicePropCode);
        if (devicePropInfoDataset == null) return "";

        if (enumDevicePropCode == EnumDevicePropCode.FNumber) {
            return EnumFNumber.getString((int) devicePropInfoDataset.mCurrentValue);
        } else {
            // Example: if mGetSetValues is [a, b, c] and the current value is b, the index is 1
            // and entry 1 of the filtered list is shown. If the value is not found, the index
            // stays -1 and Math.max makes it 0, so the first entry is used.
            int index = -1;
            for (int i = 0; i < devicePropInfoDataset.mGetSetValues.size(); i++) {
                if (devicePropInfoDataset.mCurrentValue == (devicePropInfoDataset.mGetSetValues.get(i))) {
                    index = i;
                    break;
                }
            }
            List<AbstractEnumMode> list = DevicePropInfoDataSetUtils.getFilterEnumModeList(enumDevicePropCode, false);
            // An empty filtered list, or an index at or past its end, gives an empty string
            // instead of throwing.
            if (list.size() == 0 || list.size() <= index) {
                return "";
            }
            return getTypeStrByEnum(list.get(Math.max(0, index)));
        }
    }

    public DevicePropInfoDataset getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode enumDevicePropCode) {
        return DevicePropInfoDataSetUtils.getMDatasetByPropCode(enumDevicePropCode);
    }

    /**
     * Returns a new empty list when no dataset is cached; otherwise it returns the list filtered
     * with the flag true, the same list used by the two index methods below.
     */
    public List<AbstractEnumMode> getEnumListByEnumDevicePropCode(EnumDevicePropCode enumDevicePropCode) {
        DevicePropInfoDataset devicePropInfoDataset = DevicePropInfoDataSetUtils.getMDatasetByPropCode(enumDevicePropCode);
        if (devicePropInfoDataset == null) return new ArrayList<>();
        return DevicePropInfoDataSetUtils.getFilterEnumModeList(enumDevicePropCode, true);
    }


    /**
     * Returns -1 for a null code, no cached dataset or an empty filtered list. In any other case
     * the index comes from DevicePropInfoDataSetUtils.getIndexByCurrentValue.
     */
    public int getCurrentIndexByEnumDevicePropCode(EnumDevicePropCode code) {
        if (code == null) return -1;
        DevicePropInfoDataset deviceSetting = DevicePropInfoDataSetUtils.getMDatasetByPropCode(code);
        if (deviceSetting == null) return -1;
        List<AbstractEnumMode> enumModes = DevicePropInfoDataSetUtils.getFilterEnumModeList(code, true);
        if (enumModes.isEmpty()) return -1;
        return DevicePropInfoDataSetUtils.getIndexByCurrentValue(deviceSetting, enumModes);
    }

    /**
     * Same lookup as getCurrentIndexByEnumDevicePropCode, but the index is bounds-checked, so any
     * index outside the list, including -1, gives an empty string.
     */
    public String getCurrentValueStrByEnumDevicePropCode(EnumDevicePropCode code) {
        if (code == null) return "";
        DevicePropInfoDataset deviceSetting = DevicePropInfoDataSetUtils.getMDatasetByPropCode(code);
        if (deviceSetting == null) return "";
        List<AbstractEnumMode> enumModes = DevicePropInfoDataSetUtils.getFilterEnumModeList(code, true);
        if (enumModes.isEmpty()) return "";
        int index = DevicePropInfoDataSetUtils.getIndexByCurrentValue(deviceSetting, enumModes);
        if (index < 0 || index >= enumModes.size()) {
            return "";
        }
        return getInstance().getTypeStrByEnum(enumModes.get(index));
    }

    /**
     * True only for the movie-recording, slow-and-quick and EF15 program modes listed; null and
     * any other mode give false.
     */
    public boolean isCameraMovieModel(EnumExposureProgramMode enumExposureProgramMode) {
        return EnumExposureProgramMode.MovieRecordingP == enumExposureProgramMode || EnumExposureProgramMode.MovieRecordingA == enumExposureProgramMode
                || EnumExposureProgramMode.MovieRecordingS == enumExposureProgramMode || EnumExposureProgramMode.MovieRecordingM == enumExposureProgramMode
                || EnumExposureProgramMode.MovieRecordingAUTO == enumExposureProgramMode || EnumExposureProgramMode.EF15 == enumExposureProgramMode
                || EnumExposureProgramMode.SlowAndQuickMotionP == enumExposureProgramMode || EnumExposureProgramMode.SlowAndQuickMotionA == enumExposureProgramMode
                || EnumExposureProgramMode.SlowAndQuickMotionS == enumExposureProgramMode || EnumExposureProgramMode.SlowAndQuickMotionM == enumExposureProgramMode
                || EnumExposureProgramMode.SlowAndQuickFMode == enumExposureProgramMode || EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionP == enumExposureProgramMode
                || EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionA == enumExposureProgramMode || EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionS == enumExposureProgramMode
                || EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionM == enumExposureProgramMode || EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionAUTO == enumExposureProgramMode;

    }

    //获取当前摄影模式的延时时间
    public long getRemoteTakePicDelayTime() {
        // The drive mode is read from the socket API's cached property map, whichever model is
        // active.
        DriveModeSettingDataset driveModeSettingDataset = DriveModeSettingDataset.Companion.createDataset(
                SonySocketApi.getInstance().cachedLinkedHashMap);

        // With no current drive mode, a delay of 1000 is returned.
        if (driveModeSettingDataset.currentMode == null) {
            return 1000;
        }

        // Other drive modes use 2000. Modes are compared by mValue. Example: SelfTimer10sec gives
        // 14000, SelfTimer5sec gives 9000 and SelfTimer2sec gives 6000; the continuous timer modes
        // use 9000 or 6000 for their 5 sec and 2 sec variants and 14000 for the rest.
        long time = 2000;
        if (EnumStillCaptureMode.SelfTimer10sec.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 14 * 1000;
        } else if (EnumStillCaptureMode.SelfTimer5sec.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 9 * 1000;
        } else if (EnumStillCaptureMode.SelfTimer2sec.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 6 * 1000;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer3pics.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 14 * 1000;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer5pics.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 14 * 1000;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer3pics5sec.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 9 * 1000;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer5pics5sec.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 9 * 1000;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer3pics2sec.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 6 * 1000;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer5pics2sec.mValue == driveModeSettingDataset.currentMode.mValue) {
            time = 6 * 1000;
        }
        LogUtils.showLog("startGetRemoteTakePicResult:::time===" + time);
        return time;
    }

    public void startGetRemoteTakePicResult() {
        // The delay is worked out afresh on each call, so a change of drive mode affects the next
        // request.
        SonySocketApi.getInstance().startGetRemoteTakePicResult(getRemoteTakePicDelayTime());
    }

    public void takeRemotePic(boolean startOrStop, RemoteControlCallback remoteControlCallback) {
        // Goes straight to the socket API, without checking the model first; the same holds for
        // takeRemoteMovie.
        SonySocketApi.getInstance().takeRemotePic(startOrStop, remoteControlCallback);
    }

    public void takeRemoteMovie(boolean startOrStop) {
        SonySocketApi.getInstance().takeRemoteMovie(startOrStop);
    }

    /**
     * Titles for the HTTP path use fixed text, not string resources. Events other than the two
     * flash ones return an empty string.
     */
    public String getSonyHttpTitleStrByEnumWebApiEvent(EnumWebApiEvent enumWebApiEvent) {
        if (enumWebApiEvent == EnumWebApiEvent.FlashMode) {
            return "闪光灯";
        } else if (enumWebApiEvent == EnumWebApiEvent.WirelessFlashSetting) {
            return "无线闪光灯";
        }
        return "";
    }

    /**
     * The flash mode and the wireless flash setting are both shown by their enum name(), while
     * getSonyHttpTypeStrByEnum uses mString for the wireless flash setting.
     */
    public String getSonyHttpDisPlayStrByEnumWebApiEvent(EnumWebApiEvent enumWebApiEvent) {
        if (enumWebApiEvent == null) {
            return "";
        }
        if (enumWebApiEvent == EnumWebApiEvent.FlashMode) {
            return SonyHttpControlCacheDataUtils.getCurrentFlashMode().name();
        } else if (enumWebApiEvent == EnumWebApiEvent.WirelessFlashSetting) {
            return SonyHttpControlCacheDataUtils.getCurrentWirelessFlashMode().name();
        }
        return "";
    }

    /**
     * Returns null, not an empty array, for events other than the two flash ones, so callers must
     * check for null.
     */
    public IPropertyValue[] getSonyHttpDisPlayListByEnumWebApiEvent(EnumWebApiEvent enumWebApiEvent) {
        if (enumWebApiEvent == EnumWebApiEvent.FlashMode) {
            return SonyHttpControlCacheDataUtils.getCurrentFlashModeList();
        } else if (enumWebApiEvent == EnumWebApiEvent.WirelessFlashSetting) {
            return SonyHttpControlCacheDataUtils.getCurrentWirelessFlashModeList();
        }
        return null;
    }

    /**
     * Fully qualified names are used because the same simple names are already imported from the
     * ptpip value package for the socket path.
     */
    public String getSonyHttpTypeStrByEnum(IPropertyValue propertyValue) {
        if (propertyValue instanceof com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode) {
            return ((com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode) propertyValue).name();
        } else if (propertyValue instanceof com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting) {
            return ((com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting) propertyValue).mString;
        }
        return "";
    }

    /**
     * Finds the current value's position by reference equality, which works for these enum
     * constants. Returns -1 for null, for other events, for a null or empty list, or when the
     * current value is not in the list.
     */
    public int getSonyHttpCurrentIndexByWebApiEvent(EnumWebApiEvent enumWebApiEvent) {
        if (enumWebApiEvent == null) {
            return -1;
        }
        if (enumWebApiEvent == EnumWebApiEvent.FlashMode) {
            com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode[] list = SonyHttpControlCacheDataUtils.getCurrentFlashModeList();
            if (list != null && list.length > 0) {
                com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode flashMode = SonyHttpControlCacheDataUtils.getCurrentFlashMode();
                for (int i = 0; i < list.length; i++) {
                    if (flashMode == list[i]) {
                        return i;
                    }
                }
            }
        } else if (enumWebApiEvent == EnumWebApiEvent.WirelessFlashSetting) {
            com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting[] list = SonyHttpControlCacheDataUtils.getCurrentWirelessFlashModeList();
            if (list != null && list.length > 0) {
                com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting flashSetting = SonyHttpControlCacheDataUtils.getCurrentWirelessFlashMode();
                for (int i = 0; i < list.length; i++) {
                    if (flashSetting == list[i]) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Used by startManualConnectWifi to report the overall result of connecting to Wi-Fi and
     * opening the camera.
     */
    public interface AggConnectWifiCallback {
        void onResult(boolean success);
    }
}
