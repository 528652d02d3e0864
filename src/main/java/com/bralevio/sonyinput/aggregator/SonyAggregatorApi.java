/*
 * Routes camera work for the aggregator to either an HTTP backend or a socket backend, picking one
 * from the model DDXmlUtils reports. Connection starts from wifi: the singleton registers
 * wifiChangeCallBack when it is built, and each wifi connect runs initMDdXml to find the model. It
 * then opens the socket camera or marks the HTTP camera connected, and tells the one registered
 * AggCameraConnectStateListener. Folder, page, thumbnail and import requests use the same split by
 * model. Imports are tracked in three shared lists: importPhoto fills the in-progress list, and
 * each dealImportPhotoResult call moves one result into the complete or fail list.
 */
package com.bralevio.sonyinput.aggregator;

import android.net.NetworkInfo;
import android.text.TextUtils;

import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;
import com.bralevio.sonyinput.aggregator.callback.AggCameraConnectStateListener;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryFileObjectInfoCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryMediaFolderCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryThumbnailCallback;
import com.bralevio.sonyinput.bean.FolderInfo;
import com.bralevio.sonyinput.camera.ICameraMenuListener;
import com.bralevio.sonyinput.parser.CdsContainerListParser;
import com.bralevio.sonyinput.parser.CdsContainerParser;
import com.bralevio.sonyinput.qrycallback.QryThumbnailCallback;
import com.bralevio.sonyinput.util.net.NetworkConstants;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.bralevio.sonyinput.util.net.WifiChangeCallBack;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聚合器api
 */
public class SonyAggregatorApi {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile SonyAggregatorApi aggregatorApi;

    /**
     * Filled by importPhoto. dealImportPhotoResult removes the head entry once per result it gets,
     * whichever item that result is for.
     */
    public List<AggregatorFileObjectInfo> ingAggregatorFileObjectInfoList = Collections.synchronizedList(new ArrayList<AggregatorFileObjectInfo>());
    /**
     * Successful imports, newest first, with at most one entry per non-empty fileName (see
     * isRepeat).
     */
    public List<AggregatorFileObjectInfo> completeAggregatorFileObjectInfoList = Collections.synchronizedList(new ArrayList<AggregatorFileObjectInfo>());
    /**
     * Failed imports, kept with the same newest-first and fileName rules as the complete list.
     */
    public List<AggregatorFileObjectInfo> failAggregatorFileObjectInfoList = Collections.synchronizedList(new ArrayList<AggregatorFileObjectInfo>());

    /**
     * Lets registerCameraConnectListener register the wifi callback again after releaseListener,
     * without registering it twice.
     */
    private boolean wifiListenerRegistered;

    /**
     * The wifi listener is registered here, when the singleton is first built, and again by
     * registerCameraConnectListener after releaseListener.
     */
    private SonyAggregatorApi() {
        // Field initializers run before the constructor body, so wifiChangeCallBack is already set
        // here even though it is declared further down.
        WifiConnectUtil.getInstance().registerListener(wifiChangeCallBack);
        wifiListenerRegistered = true;
    }

    /**
     * Holds a single listener: registering replaces it, and releaseListener sets it to null. Each
     * use checks for null first.
     */
    private AggCameraConnectStateListener aggCameraConnectStateListener;

    /**
     * Returns false when DDXmlUtils reports neither the http model nor the socket model.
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
     * Clears only the flag of the current model's backend and does not notify the listener;
     * wifiConnectClose does that.
     */
    public void setCameraConnectStateDisconnect(){
        if (DDXmlUtils.getInstance().isHttpModel()) {
            SonyHttpApi.getInstance().setCameraConnected(false);
        } else if (DDXmlUtils.getInstance().isSocketModel()) {
            SonySocketApi.getInstance().setConnectStateDisconnect();
        }
    }

    /**
     * 手动连接wifi
     */
    public void startManualConnectWifi(String wifiSsid, String wifiPassword, AggConnectWifiCallback connectWifiCallback) {
        // Reports success only after three stages: wifi joins, initMDdXml finds the model, and for
        // socket the camera opens and enters transfer mode. A failure at any stage reports false.
        // connectWifiCallback is called on every path without a null check, so it must be
        // non-null.
        WifiConnectUtil.getInstance().connectWifi(wifiSsid, wifiPassword, (isSuccess, msg) -> {
            if (isSuccess) {
                DDXmlUtils.getInstance().initMDdXml((deviceModel, description) -> {
                    // 1: http模式, 2: socket模式
                    if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                        SonyHttpApi.getInstance().setCameraConnected(true);
                        connectWifiCallback.onResult(true);
                    } else if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                        //开启socket连接
                        SonySocketApi.getInstance().openCameraTask(isOpened -> {
                            if (isOpened) {
                                //进入传输模式
                                SonySocketApi.getInstance().startTransferMode(connectWifiCallback::onResult);
                            } else {
                                connectWifiCallback.onResult(false);
                            }
                        });
                    } else {
                        connectWifiCallback.onResult(false);
                    }
                });
            } else {
                connectWifiCallback.onResult(isSuccess);
            }
        });
    }

    /**
     * After this call, wifi connects no longer start a camera connection until
     * registerCameraConnectListener registers the callback again. The socket camera is closed only
     * while the socket model is active.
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
     * The first call builds the instance, and that also registers the wifi callback.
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
     * Replaces any earlier listener. The wifi callback is registered again only if releaseListener
     * removed it, so repeated calls never stack registrations.
     */
    public void registerCameraConnectListener(AggCameraConnectStateListener aggCameraConnectStateListener) {
        this.aggCameraConnectStateListener = aggCameraConnectStateListener;
        if (!wifiListenerRegistered) {
            WifiConnectUtil.getInstance().registerListener(wifiChangeCallBack);
            wifiListenerRegistered = true;
        }
    }

    public void wifiConnectClose() {
        if (aggCameraConnectStateListener != null) {
            // Any model other than http is reported as socket, including the case where no camera
            // model was found.
            aggCameraConnectStateListener.onCameraConnectState(DDXmlUtils.getInstance().isHttpModel() ? DDXmlUtils.CAMERA_MODEL_ENUM_HTTP : DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET, false);
        }
    }


    /**
     * Reacts to wifi events. Only a connect does any camera work; disconnect, open and close
     * change no connection state.
     */
    private final WifiChangeCallBack wifiChangeCallBack = new WifiChangeCallBack() {
        @Override
        public void onConnected(NetworkInfo networkInfo) {
            LogUtils.showLog("WIFI已连接，尝试进行相机连接");
            DDXmlUtils.getInstance().initMDdXml((deviceModel, description) -> {
                if (deviceModel != DDXmlUtils.CAMERA_MODEL_ENUM_NO) {
                    if (NetworkControl.AVAILABLE_NETWORK_LIST.size() > 0) {
                        // Saves the first available network as a string, but only when a camera
                        // model was found and the list is not empty.
                        NetworkConstants.connectNetworkStr = NetworkControl.AVAILABLE_NETWORK_LIST.get(0).toString();
                        LogUtils.showLog("相机网络连接成功 tag---networkInfo ===" + NetworkConstants.connectNetworkStr);
                    }
                }

                if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                    //开启socket连接
                    SonySocketApi.getInstance().openCameraTask(isSuccess -> {
                        // The null check runs when openCameraTask answers, so a listener released
                        // in the meantime gets no call.
                        if (aggCameraConnectStateListener != null) {
                            aggCameraConnectStateListener.onCameraConnectState(deviceModel, isSuccess);
                        }
                    });
                } else if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                    if (aggCameraConnectStateListener != null) {
                        // The HTTP camera is marked connected only when a listener is registered;
                        // with no listener the flag is left unchanged.
                        SonyHttpApi.getInstance().setCameraConnected(true);
                        aggCameraConnectStateListener.onCameraConnectState(deviceModel, true);
                    }
                }

            });


        }

        @Override
        public void onDisConnected(NetworkInfo networkInfo) {
            // Only logged. Connection flags stay as they were until
            // setCameraConnectStateDisconnect or wifiConnectClose is called.
            LogUtils.showLog("WIFI已断开连接");
        }

        @Override
        public void onOpen() {

        }

        @Override
        public void onClose() {

        }
    };


    public void aggQryMediaFolder(AggQryMediaFolderCallback aggQryMediaFolderCallback) {
        // A null callback returns before initMDdXml, so no backend query is made.
        if (aggQryMediaFolderCallback == null) {
            return;
        }
        DDXmlUtils.getInstance().initMDdXml((deviceModel, description) -> {
            if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                SonySocketApi.getInstance().qryFoldPropList((isSuccess, folderList) -> {
                    if (!isSuccess) {
                        // A failure gives a null list. A success gives a list that may be empty.
                        aggQryMediaFolderCallback.onResult(false, null);
                        return;
                    }
                    List<AggregatorFolderInfo> aggregatorFolderInfoList = new ArrayList<>();

                    if (folderList != null && folderList.size() > 0) {
                        for (FolderInfo folderInfo : folderList) {
                            AggregatorFolderInfo aggregatorFolderInfo = new AggregatorFolderInfo();
                            aggregatorFolderInfo.setFolderInfo(folderInfo);
                            aggregatorFolderInfo.setmTitle(folderInfo.folderName);
                            aggregatorFolderInfo.setmId(String.valueOf(folderInfo.folderHandle));
                            // Inserting at index 0 reverses the socket order: folders A, B, C come
                            // back as C, B, A. The HTTP branch keeps backend order and also sets
                            // the child count.
                            aggregatorFolderInfoList.add(0, aggregatorFolderInfo);
                        }
                    }
                    aggQryMediaFolderCallback.onResult(true, aggregatorFolderInfoList);
                });
            } else if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                SonyHttpApi.getInstance().qryMediaMenu(new ICameraMenuListener() {
                    @Override
                    public void success(CdsContainerListParser cdsContainerListParser) {
                        List<AggregatorFolderInfo> aggregatorFolderInfoList = new ArrayList<>();
                        if (cdsContainerListParser.getList() != null && cdsContainerListParser.getList().size() > 0) {
                            for (CdsContainerParser cdsContainerParser : cdsContainerListParser.getList()) {
                                AggregatorFolderInfo aggregatorFolderInfo = new AggregatorFolderInfo();
                                aggregatorFolderInfo.setCdsContainerParser(cdsContainerParser);
                                aggregatorFolderInfo.setmTitle(cdsContainerParser.mTitle);
                                aggregatorFolderInfo.setmId(cdsContainerParser.mId);
                                aggregatorFolderInfo.setCount(cdsContainerParser.mChildCount);
                                aggregatorFolderInfoList.add(aggregatorFolderInfo);
                            }
                        }
                        aggQryMediaFolderCallback.onResult(true, aggregatorFolderInfoList);
                    }

                    @Override
                    public void fail(String msg) {
                        aggQryMediaFolderCallback.onResult(false, null);
                    }
                });
            } else {
                aggQryMediaFolderCallback.onResult(false, null);
            }

        });
    }

    /**
     * Neither argument is null-checked here. The HTTP branch passes the callback on as is and
     * reads the CdsContainerParser, which is set only on folders built by the HTTP branch of
     * aggQryMediaFolder.
     */
    public void aggQryNextPageFileObjectInfo(AggregatorFolderInfo aggregatorFolderInfo, AggQryFileObjectInfoCallback aggQryFileObjectInfoCallback) {
        DDXmlUtils.getInstance().initMDdXml((deviceModel, description) -> {
            if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {

                if (aggQryFileObjectInfoCallback != null) {
                    // The socket model has no paging, so it reports success with a null list.
                    aggQryFileObjectInfoCallback.onResult(true, null);
                }
            } else if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                SonyHttpApi.getInstance().qryNextPageFileObjectInfoList(aggregatorFolderInfo.getCdsContainerParser(), aggQryFileObjectInfoCallback);
            } else {
                if (aggQryFileObjectInfoCallback != null) {
                    aggQryFileObjectInfoCallback.onResult(false, null);
                }
            }

        });
    }

    /**
     * 获取封面
     */
    public void aggQryThumbnail(AggregatorFileObjectInfo aggregatorFileObjectInfo, AggQryThumbnailCallback aggQryThumbnailCallback) {
        // Returns without any callback when either argument is null. Unlike the folder queries,
        // this picks the backend from the current model flags, without calling initMDdXml.
        if (aggregatorFileObjectInfo == null) {
            return;
        }
        if (aggQryThumbnailCallback == null) {
            return;
        }
        if (DDXmlUtils.getInstance().isSocketModel()) {
            SonySocketApi.getInstance().qryThumbnailGetter(aggregatorFileObjectInfo.fileObjectInfo, new QryThumbnailCallback() {
                @Override
                public void onSuccess(File file) {
                    // The socket backend gives a File, which is turned into its absolute path. The
                    // HTTP result is forwarded as it comes.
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
     * Import listeners in a plain ArrayList. registerImportCallback adds each one only once,
     * compared with equals.
     */
    public final List<AggImportFileCallback> aggImportFileCallbackList = new ArrayList<>();

    public void registerImportCallback(AggImportFileCallback importFileCallback) {
        if (!aggImportFileCallbackList.contains(importFileCallback)) {
            aggImportFileCallbackList.add(importFileCallback);
        }
    }

    public void unregisterImportCallback(AggImportFileCallback importFileCallback) {
        aggImportFileCallbackList.remove(importFileCallback);
    }


    /**
     * Items are queued as in-progress before the model is looked up. If the model is neither
     * socket nor http, they stay queued and no backend is called.
     */
    public void importPhoto(List<AggregatorFileObjectInfo> aggregatorFileObjectInfoList) {
        if (aggregatorFileObjectInfoList == null || aggregatorFileObjectInfoList.size() == 0) {
            return;
        }
        ingAggregatorFileObjectInfoList.addAll(aggregatorFileObjectInfoList);
        DDXmlUtils.getInstance().initMDdXml((deviceModel, description) -> {
            if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {
                SonySocketApi.getInstance().aggImportPhoto(aggregatorFileObjectInfoList);
            } else if (deviceModel == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {
                SonyHttpApi.getInstance().aggImportPhoto(aggregatorFileObjectInfoList);
            }
        });
    }

    /**
     * A null item returns before any list changes. Otherwise the head of the in-progress list is
     * always removed, whichever item this result is for. For example, with in-progress A, B, a
     * result for B removes A.
     */
    public void dealImportPhotoResult(boolean isSuccess, AggregatorFileObjectInfo aggregatorFileObjectInfo) {
        if (aggregatorFileObjectInfo == null) {
            return;
        }
        if (ingAggregatorFileObjectInfoList.size() > 0) {
            ingAggregatorFileObjectInfoList.remove(0);
        }

        if (isSuccess) {
            // A duplicate by fileName is not added again, but the head of the in-progress list has
            // still been removed.
            if (!isRepeat(completeAggregatorFileObjectInfoList, aggregatorFileObjectInfo)) {
                completeAggregatorFileObjectInfoList.add(0, aggregatorFileObjectInfo);
            }
        } else {
            if (!isRepeat(failAggregatorFileObjectInfoList, aggregatorFileObjectInfo)) {
                failAggregatorFileObjectInfoList.add(0, aggregatorFileObjectInfo);
            }
        }

        LogUtils.showLog("导入结果：：ingSize ==" + ingAggregatorFileObjectInfoList.size() + " 已完成size==" + completeAggregatorFileObjectInfoList.size());
    }

    /**
     * A match needs both names to be non-empty and equal. Items with a null or empty fileName
     * never count as repeats, so they are always added.
     */
    private boolean isRepeat(List<AggregatorFileObjectInfo> list, AggregatorFileObjectInfo info) {
        for (AggregatorFileObjectInfo item : list) {
            if (!TextUtils.isEmpty(info.fileName) && !TextUtils.isEmpty(item.fileName) && info.fileName.equals(item.fileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the result of startManualConnectWifi once for each path that call takes.
     */
    public interface AggConnectWifiCallback {

        void onResult(boolean isSuccess);
    }
}
