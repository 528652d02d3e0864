/*
 * Drives one camera over PTP-IP through a PtpIpClient. openCameraTask builds the client and
 * connects in a function mode chosen by media-server support, and the client's listener callbacks
 * set the connected, transferMode and remoteMode flags and answer the pending ResultCallbacks. A
 * mode switch parks its callback in transferCallback or remoteCallback until the matching
 * initialization arrives. Transfer work goes through manager(), which yields the transaction
 * executor only while a session is live, and imports are serialized by a queue so one download
 * runs at a time, with abortImport able to fail it when the session ends. Remote control sends
 * device controls, property writes and button presses, and gathers the postview into a buffer that
 * is saved to a file and reported to callbacks.
 */
package com.bralevio.sonyinput;

import android.os.Build;

import com.bralevio.sonyinput.aggregator.bean.AggregatorDevicePropEvent;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.bean.FileObjectInfo;
import com.bralevio.sonyinput.bean.FolderInfo;
import com.bralevio.sonyinput.qrycallback.QryFileObjectInfoListCallback;
import com.bralevio.sonyinput.qrycallback.QryRemoteControlObjectInfoCallback;
import com.bralevio.sonyinput.qrycallback.QryThumbnailCallback;
import com.bralevio.sonyinput.qrycallback.RemoteControlCallback;
import com.bralevio.sonyinput.util.InputUtils;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LogUtils;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.info.helpguide.url.EnumHelpGuideBlackListUtils;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferEventId;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropList;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_ControlDevice;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_SetContentsTransferMode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter;
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter;
import com.draratro.playmemories.mobile.ptpip.mtp.ThumbnailGetter;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListElement;
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The camera in socket mode (PTP-IP): one session through the SDK's PtpIpClient, the contents
 * transfer (folders, files, thumbnails, imports) and the remote control (properties, buttons, the
 * picture just taken).
 */
public class SonySocketApi implements PtpIpClient.IPtpIpClientListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener,
        PostViewStream.IPostViewStreamListener {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile SonySocketApi sonySocketApi;
    /**
     * This phone's GUID towards the camera, the same for the whole run.
     */
    private static final UUID INITIATOR_GUID = UUID.randomUUID();

    /**
     * The camera's device properties as last reported.
     */
    public final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> cachedLinkedHashMap = new LinkedHashMap<>();

    /**
     * Null between closeCamera and the next open; most methods copy it to a local first, so a
     * concurrent close cannot null it between their check and their use.
     */
    private PtpIpClient ptpIpClient;
    /**
     * The two mode flags count only while connected is true (see isTransferMode and isRemoteMode),
     * and setConnectStateDisconnect clears all three together.
     */
    private volatile boolean connected;
    private volatile boolean transferMode;
    private volatile boolean remoteMode;
    /** Waiting for the session to open. */
    private ResultCallback openCallback;
    /** Waiting for contents transfer after a switch of function mode. */
    private ResultCallback transferCallback;
    /** Waiting for remote control after a switch of function mode. */
    private ResultCallback remoteCallback;

    /**
     * Copy-on-write so notifyProgress and notifyResult can iterate on a download thread while
     * callbacks are added or removed from another thread.
     */
    private final List<ImportCallback> importCallbackList = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write for the same reason, since postviewResult iterates it from the postview
     * listener.
     */
    private final List<SonySocketApiEventCallback> remoteEventCallbackList = new CopyOnWriteArrayList<>();
    /** Imports run one after another. */
    private final LinkedList<Runnable> importQueue = new LinkedList<>();
    /**
     * True from the moment runNextImport hands a task to the pool until notifyResult calls
     * runNextImport(true); it is read and written only under the importQueue lock.
     */
    private boolean importRunning;
    /** Fails the download in progress; a session that ends leaves its transaction unanswered. */
    private volatile Runnable abortImport;

    /**
     * One-shot: GetObjectInfoState sets it and postviewResult clears it, so one result is
     * delivered once; a second GetObjectInfoState before the result replaces the first caller.
     */
    private QryRemoteControlObjectInfoCallback objectInfoCallback;
    /**
     * Collects postview chunks between onDownloadStarted and onSucceeded; every access is under
     * its own monitor.
     */
    private final ByteArrayOutputStream postviewData = new ByteArrayOutputStream();
    /**
     * Name carried by the latest chunk, used when onSucceeded gets a null fileName.
     */
    private String postviewName;

    /**
     * Creates the single instance lazily; the inner null check stops two threads that both passed
     * the outer check from building two instances.
     */
    public static SonySocketApi getInstance() {
        if (sonySocketApi == null) {
            synchronized (SonySocketApi.class) {
                if (sonySocketApi == null) {
                    sonySocketApi = new SonySocketApi();
                }
            }
        }
        return sonySocketApi;
    }

    /**
     * Answered once per wait. Any instance still pending is answered false when the session closes
     * or is lost.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    public interface QryFoldPropListCallback {
        void onResult(boolean result, List<FolderInfo> list);
    }

    /**
     * For each queued file, listeners get progress 0 at queue time, then percentages, then one
     * success or fail; this class always passes -1 as the fail code.
     */
    public interface ImportCallback {
        void success(FileObjectInfo fileObjectInfo);

        void progress(FileObjectInfo fileObjectInfo, int progress);

        void fail(int errorCode, String msg, FileObjectInfo fileObjectInfo);
    }

    // ---- connection ---------------------------------------------------------------------------

    public boolean isConnected() {
        return connected;
    }

    /**
     * Sets only connected; the mode flags stay as they were.
     */
    public void setConnectStateConnected() {
        connected = true;
    }

    public void setConnectStateDisconnect() {
        // The mode flags are cleared with connected so no mode carries over into the next session.
        connected = false;
        transferMode = false;
        remoteMode = false;
    }

    public boolean isTransferMode() {
        return connected && transferMode;
    }

    public boolean isRemoteMode() {
        return connected && remoteMode;
    }

    /**
     * Opens a PTP-IP session with the camera at the Wi-Fi gateway. A camera that serves its media
     * (X_PTP_MediaServerSupport) opens in contents transfer mode, any other in remote control.
     */
    public void openCameraTask(ResultCallback callback) {
        // Tears down any earlier session first, which also fails its pending callbacks, so only
        // one client exists at a time.
        closeCamera();
        // The client is built only after the description XML check reports isSupport, because that
        // value picks the starting function mode.
        DDXmlUtils.getInstance().initDigitalImagingDescXml(isSupport -> {
            // Taken under the instance lock so closeCamera, which is synchronized, cannot
            // interleave with installing the new client and its callback.
            synchronized (SonySocketApi.this) {
                // On success onMtpInitialized or onPtpInitialized answers this; lost or
                // closeCamera answers it with false.
                openCallback = callback;
                ptpIpClient = new PtpIpClient(BaseApplication.getApp(), INITIATOR_GUID, Build.MODEL,
                        WifiConnectUtil.getInstance().getHostAddress(), isSupport);
                ptpIpClient.addListener(this);
                ptpIpClient.setUp();
                // For example, isSupport true connects in CONTENTS_TRANSFER_MODE, which
                // onMtpInitialized handles, and false connects in REMOTE_CONTROL_MODE, which
                // onPtpInitialized handles.
                ptpIpClient.connect(isSupport ? EnumFunctionMode.CONTENTS_TRANSFER_MODE : EnumFunctionMode.REMOTE_CONTROL_MODE);
            }
        });
    }

    /**
     * The field is nulled before teardown so manager() and other readers see no client while it
     * runs. The listener is removed first, so this instance stops handling the old client's later
     * events.
     */
    public synchronized void closeCamera() {
        PtpIpClient client = ptpIpClient;
        ptpIpClient = null;
        setConnectStateDisconnect();
        if (client != null) {
            client.removeListener(this);
            client.tearDown();
        }
        // Fails an in-flight download, which frees the queue slot; queued imports then run and
        // each fails at manager(), since the client is gone.
        abortImport();
        // Guarded by the map's own monitor, matching onDevicePropertyChanged.
        synchronized (cachedLinkedHashMap) {
            cachedLinkedHashMap.clear();
        }
        // Anyone still waiting learns false, and the fields are then cleared so none is answered
        // twice.
        fail(openCallback);
        fail(transferCallback);
        fail(remoteCallback);
        openCallback = transferCallback = remoteCallback = null;
    }

    /**
     * The client's manager while a session is open, else null.
     */
    private PtpIpManager manager() {
        // The client must be present, not torn down and marked connected. Its manager must also be
        // live: a set client whose manager has mIsConnected false still yields null, and callers
        // then report failure instead of queuing a transaction.
        PtpIpClient client = ptpIpClient;
        if (client == null || client.mTearDown || !connected) {
            return null;
        }
        PtpIpManager manager = client.mPtpIpManager;
        return manager.mTearDown || !manager.mIsConnected.get() ? null : manager;
    }

    private static void fail(ResultCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * Hands out at most one callback per call and clears it under the lock, so each fires once;
     * open wins over transfer and transfer over remote. For example, with open and remote both set
     * and all flags true, the first call returns open, the second remote and the third null.
     */
    private synchronized ResultCallback take(boolean open, boolean transfer, boolean remote) {
        ResultCallback callback = null;
        if (open && openCallback != null) {
            callback = openCallback;
            openCallback = null;
        } else if (transfer && transferCallback != null) {
            callback = transferCallback;
            transferCallback = null;
        } else if (remote && remoteCallback != null) {
            callback = remoteCallback;
            remoteCallback = null;
        }
        return callback;
    }

    @Override
    public void onMtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset deviceInfoDataset,
                                 EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> supportedObjectProps,
                                 EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropDescDatasets) {
        LogUtils.showLog("SonySocketApi onMtpInitialized");
        connected = true;
        // transferMode is not set here; it turns true only when SDIO_SetContentsTransferMode
        // succeeds.
        remoteMode = false;
        ptpIpClient.setDevicePropertyUpdaterListener(this);
        // A fresh open is answered first. Then a pending switch into transfer goes on to enable
        // contents transfer, and that step's outcome answers the switch's callback.
        ResultCallback open = take(true, false, false);
        if (open != null) {
            open.onResult(true);
        }
        ResultCallback transfer = take(false, true, false);
        if (transfer != null) {
            setContentsTransferMode(transfer);
        }
    }

    @Override
    public void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset deviceInfoDataset,
                                 LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets) {
        connected = true;
        transferMode = false;
        remoteMode = true;
        // The initial property set fills the cache and posts the same event as a later update
        // does.
        if (devicePropInfoDatasets != null) {
            onDevicePropertyChanged(devicePropInfoDatasets);
        }
        // Registers for property updates and postview streams, which remote control relies on.
        PtpIpClient client = ptpIpClient;
        if (client != null) {
            client.setDevicePropertyUpdaterListener(this);
            client.setPostViewStreamListener(this);
        }
        // Answers either a fresh open or a pending switch into remote control, but only one per
        // initialization.
        ResultCallback callback = take(true, false, true);
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void onInitializationFailed(EnumReason reason) {
        lost();
    }

    @Override
    public void onTerminated() {
        lost();
    }

    @Override
    public void onTransportErrorOccurred() {
        lost();
    }

    @Override
    public void onConnectionFailed() {
        lost();
    }

    /**
     * Shared by the four failure callbacks: it clears the flags, fails the running download and
     * answers every pending ResultCallback with false.
     */
    private void lost() {
        LogUtils.showLog("SonySocketApi session lost");
        // Read before the flags are cleared, so only a session that had come up reports the camera
        // as gone; a failed first connect just fails the callbacks.
        boolean wasConnected = connected;
        setConnectStateDisconnect();
        abortImport();
        ResultCallback callback;
        while ((callback = take(true, true, true)) != null) {
            callback.onResult(false);
        }
        // A session that was up and ends tells the app that the camera is gone.
        if (wasConnected) {
            SonyAggregatorApi.getInstance().wifiConnectClose();
        }
    }

    private void abortImport() {
        // Copied once, because finish() sets the field to null from the download's thread.
        Runnable abort = abortImport;
        if (abort != null) {
            abort.run();
        }
    }

    /**
     * Failed property reads are ignored; the cache keeps the last values.
     */
    @Override
    public void onDevicePropertyAcquisitionFailed(EnumResponseCode enumResponseCode) {
    }

    @Override
    public void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // Merges rather than replaces, so codes missing from an update keep their previous values.
        synchronized (cachedLinkedHashMap) {
            cachedLinkedHashMap.putAll(linkedHashMap);
        }
        // The event carries no data; the new values exist only in the cache.
        EventBus.getDefault().post(new AggregatorDevicePropEvent());
    }

    // ---- contents transfer ----------------------------------------------------------------

    /**
     * Puts the camera into contents transfer: back into the transfer session if it is in remote
     * control, then SDIO_SetContentsTransferMode on, done once the camera reports transfer
     * enabled.
     */
    public void startTransferMode(ResultCallback callback) {
        PtpIpClient client = ptpIpClient;
        if (client == null || !connected) {
            fail(callback);
            return;
        }
        // If the camera is not in the transfer session yet, the callback is parked and the client
        // switches modes; onMtpInitialized later takes it and runs setContentsTransferMode.
        if (client.mFunctionMode != EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
            synchronized (this) {
                transferCallback = callback;
            }
            // Dropped at once so isRemoteMode reads false during the switch.
            remoteMode = false;
            client.switchFunctionMode(EnumFunctionMode.CONTENTS_TRANSFER_MODE);
            return;
        }
        setContentsTransferMode(callback);
    }

    private void setContentsTransferMode(ResultCallback callback) {
        PtpIpManager manager = manager();
        // With no live session the callback fails at once and no transaction is queued.
        if (manager == null) {
            fail(callback);
            return;
        }
        ContentsTransferModeSetter setter = new ContentsTransferModeSetter(manager.mTransactionExecutor, manager.mEventReceiver,
                manager.mDevicePropertyUpdater);
        setter.setType(EnumContentsSelectType.TRANSFER_MODE);
        setter.setMode(EnumContentsTransferMode.ON);
        // transferMode follows the outcome, so isTransferMode turns true only after the camera
        // confirms.
        setter.setCallback(new ContentsTransferModeSetter.IContentsTransferModeSetterCallback() {
            @Override
            public void onFailure(EnumContentsSelectType type, EnumContentsTransferMode mode, EnumContentsTransferEventId error) {
                transferMode = false;
                callback.onResult(false);
            }

            @Override
            public void onSuccess(EnumContentsSelectType type, EnumContentsTransferMode mode) {
                transferMode = true;
                callback.onResult(true);
            }
        });
        setter.getTransactionExecutor().addUniqueOperation(new SDIO_SetContentsTransferMode(new int[]{
                EnumContentsSelectType.TRANSFER_MODE.getValue(), EnumContentsTransferMode.ON.getValue(),
                EnumHelpGuideBlackListUtils.getValue(1)}, setter));
    }

    /**
     * Reads the object properties of a handle's children (GetObjectPropList, depth 1; handle 0 is
     * the card's top level).
     */
    private void getChildrenProps(int parentHandle, int formatCode, ObjectPropListGetter.IObjectPropListGetterCallback callback) {
        PtpIpManager manager = manager();
        // With no session, the callback hears SessionNotOpen at once, on the caller's thread.
        if (manager == null) {
            callback.onObjectPropListAcquisitionFailed(EnumResponseCode.SessionNotOpen);
            return;
        }
        ObjectPropListGetter getter = new ObjectPropListGetter(manager.mTransactionExecutor);
        getter.setCallback(callback);
        // The array follows GetObjectPropList's parameter order: parent handle, format filter,
        // then 0 and 16, then depth 1 so only direct children come back.
        getter.getTransactionExecutor().add(new GetObjectPropList(new int[]{parentHandle, formatCode, 0, 16, 1}, getter));
    }

    /**
     * The folders on the card.
     */
    public void qryFoldPropList(QryFoldPropListCallback callback) {
        // Handle 0 with the association format lists the folders at the card's top level.
        getChildrenProps(0, EnumObjectFormatCode.PTP_OFC_ASSOCIATION.getCode(), new ObjectPropListGetter.IObjectPropListGetterCallback() {
            @Override
            public void onObjectPropListAcquired(ObjectPropListDataset dataset) {
                List<FolderInfo> list = new ArrayList<>();
                // One entry per distinct handle, in the order the handles first appear in the
                // dataset.
                for (int handle : handles(dataset)) {
                    FolderInfo folderInfo = new FolderInfo();
                    folderInfo.folderHandle = handle;
                    folderInfo.folderName = String.valueOf(dataset.getValue(handle, EnumObjectPropCode.OBJECT_FILE_NAME).getValue());
                    list.add(folderInfo);
                }
                callback.onResult(true, list);
            }

            @Override
            public void onObjectPropListAcquisitionFailed(EnumResponseCode responseCode) {
                callback.onResult(false, null);
            }
        });
    }

    /**
     * The files of a folder, from their object properties.
     */
    public void qryFileObjectInfoList(boolean isPhoto, int folderHandle, QryFileObjectInfoListCallback callback) {
        // Format 0 applies no format filter, so every child of the folder is listed.
        getChildrenProps(folderHandle, 0, new ObjectPropListGetter.IObjectPropListGetterCallback() {
            @Override
            public void onObjectPropListAcquired(ObjectPropListDataset dataset) {
                List<FileObjectInfo> list = new ArrayList<>();
                for (int handle : handles(dataset)) {
                    FileObjectInfo info = new FileObjectInfo();
                    info.ObjectHandle = handle;
                    info.parentHandle = folderHandle;
                    // number() reads each value as unsigned, so a size stored as int -1 becomes
                    // 4294967295 rather than a negative length.
                    info.objectFormatCode = EnumObjectFormatCode.valueOf(number(dataset, handle, EnumObjectPropCode.OBJECT_FORMAT).intValue());
                    info.objectFileName = String.valueOf(dataset.getValue(handle, EnumObjectPropCode.OBJECT_FILE_NAME).getValue());
                    info.size = number(dataset, handle, EnumObjectPropCode.OBJECT_SIZE).longValue();
                    info.duration = number(dataset, handle, EnumObjectPropCode.DURATION).longValue();
                    info.createTime = String.valueOf(dataset.getValue(handle, EnumObjectPropCode.DATE_CREATED).getValue());
                    // singleSuccess fires for each file as it is built, before success delivers
                    // the whole list.
                    callback.singleSuccess(info);
                    list.add(info);
                }
                callback.success(list);
            }

            @Override
            public void onObjectPropListAcquisitionFailed(EnumResponseCode responseCode) {
                callback.fail(String.valueOf(responseCode));
            }
        });
    }

    /**
     * A handle can appear in several elements, and contains() keeps only its first occurrence; the
     * check is linear, so n elements cost O(n^2).
     */
    private static List<Integer> handles(ObjectPropListDataset dataset) {
        List<Integer> handles = new ArrayList<>();
        for (ObjectPropListElement element : dataset.elements) {
            if (element != null && !handles.contains(element.objectHandle)) {
                handles.add(element.objectHandle);
            }
        }
        return handles;
    }

    /**
     * A numeric property as an unsigned value; 0 when absent.
     */
    private static Long number(ObjectPropListDataset dataset, int handle, EnumObjectPropCode code) {
        // Masks to the unsigned range of the stored width: Byte -1 gives 255, Short -1 gives
        // 65535, Integer -1 gives 4294967295. A Long is returned as is, and null or any other type
        // gives 0.
        Object value = dataset.getValue(handle, code).getValue();
        if (value instanceof Byte) {
            return (long) ((Byte) value & 0xFF);
        } else if (value instanceof Short) {
            return (long) ((Short) value & 0xFFFF);
        } else if (value instanceof Integer) {
            return (Integer) value & 0xFFFFFFFFL;
        } else if (value instanceof Long) {
            return (Long) value;
        }
        return 0L;
    }

    /**
     * The file's thumbnail (GetThumb), saved to the thumbnail cache.
     */
    public void qryThumbnailGetter(FileObjectInfo fileObjectInfo, QryThumbnailCallback callback) {
        PtpIpManager manager = manager();
        // With no session or no file, onFail is reported at once and no request is sent.
        if (manager == null || fileObjectInfo == null) {
            callback.onFail();
            return;
        }
        new ThumbnailGetter(manager.mTransactionExecutor).execute(fileObjectInfo.ObjectHandle, new IThumbnailGetterCallback() {
            @Override
            public void onThumbnailAcquired(int objectHandle, byte[] data) {
                // The cache path comes from the file's creation time via SonyFolderManager.
                File file = new File(SonyFolderManager.getInstance().GetCoverPath(fileObjectInfo.getCreateTime()));
                InputUtils.initFilePath(file.getAbsolutePath(), false);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    // A write failure reports onFail instead of onSuccess, so exactly one of the
                    // two fires.
                    callback.onFail();
                    return;
                }
                callback.onSuccess(file);
            }

            @Override
            public void onThumbnailAcquisitionFailed(int objectHandle, EnumResponseCode responseCode) {
                callback.onFail();
            }
        });
    }

    // ---- import ----------------------------------------------------------------------------

    public void registerImportCallback(ImportCallback importCallback) {
        // Duplicates are refused so each callback hears an event once.
        if (!importCallbackList.contains(importCallback)) {
            importCallbackList.add(importCallback);
        }
    }

    public void unregisterImportCallback(ImportCallback importCallback) {
        importCallbackList.remove(importCallback);
    }

    public void importPhoto(List<FileObjectInfo> list) {
        // Each file is queued to its capture path with no per-call callback, so results reach the
        // registered callbacks only.
        for (FileObjectInfo info : list) {
            runImportTask(null, info, info.getLocationPath(), null);
        }
    }

    public void aggImportPhoto(List<AggregatorFileObjectInfo> list) {
        for (AggregatorFileObjectInfo aggregatorFileObjectInfo : list) {
            FileObjectInfo info = aggregatorFileObjectInfo.fileObjectInfo;
            // The aggregator item rides along, so its callbacks and dealImportPhotoResult hear the
            // outcome too.
            runImportTask(aggregatorFileObjectInfo, info, info.getLocationPath(), null);
        }
    }

    /**
     * Queues the download of a file to path (SDIO_GetPartialLargeObject in chunks). Every outcome
     * goes to the given callback, the registered ones and, with an aggregator item, the
     * aggregator's callbacks and its import bookkeeping.
     */
    public void runImportTask(AggregatorFileObjectInfo aggregatorFileObjectInfo, FileObjectInfo info, String path, ImportCallback importCallback) {
        // State 1 marks the file as queued; notifyResult later sets 2 on success or -2 on failure.
        info.setImportState(1);
        info.setImportProgress(0);
        // Listeners hear 0% at queue time, before the download may start.
        notifyProgress(aggregatorFileObjectInfo, info, 0, importCallback);
        synchronized (importQueue) {
            // The lambda captures these arguments, so the task runs later with exactly them.
            importQueue.add(() -> download(aggregatorFileObjectInfo, info, path, importCallback));
        }
        // Starts the task now only if no other import is running.
        runNextImport(false);
    }

    private void runNextImport(boolean finished) {
        Runnable next;
        // The check and set of importRunning happen together under the lock, so at most one task
        // reaches the pool; the pool call is made outside the lock. With three files queued, the
        // first runs and each notifyResult starts the next.
        synchronized (importQueue) {
            if (finished) {
                importRunning = false;
            }
            if (importRunning || importQueue.isEmpty()) {
                return;
            }
            importRunning = true;
            next = importQueue.poll();
        }
        ThreadUtil.runOnThreadPool(next);
    }

    private void download(AggregatorFileObjectInfo aggregatorFileObjectInfo, FileObjectInfo info, String path, ImportCallback importCallback) {
        File file = new File(path);
        // A file already at its capture path is imported; a preview's path is written anew.
        boolean imported = path.equals(info.getLocationPath());
        if (!imported) {
            info.downloadPath = path;
        }
        // An import whose file already exists succeeds at 100% without touching the camera.
        if (imported && file.exists()) {
            info.setImportProgress(100);
            // Each early return goes through notifyResult, which also frees the queue slot for the
            // next import.
            notifyResult(aggregatorFileObjectInfo, info, true, "", importCallback);
            return;
        }
        PtpIpManager manager = manager();
        if (manager == null) {
            notifyResult(aggregatorFileObjectInfo, info, false, "相机未连接 下载失败~", importCallback);
            return;
        }
        InputUtils.initFilePath(path, false);
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            notifyResult(aggregatorFileObjectInfo, info, false, "下载异常 下载失败~", importCallback);
            return;
        }
        ObjectGetter getter = new ObjectGetter(manager.mTransactionExecutor);
        getter.setObjectHandle(info.ObjectHandle);
        getter.setObjectSize(info.size);
        ObjectGetter.IObjectGetterCallback getterCallback = new ObjectGetter.IObjectGetterCallback() {
            // failed remembers a write error so a later onDownloadSucceeded still reports failure;
            // finished makes finish() run once even if abortImport and the getter both report.
            private boolean failed;
            private boolean finished;

            @Override
            public void onProgressChanged(int objectHandle, long progress, long max, byte[] data) {
                try {
                    // Chunks are appended in arrival order, and a write error cancels the rest of
                    // the transfer.
                    out.write(data);
                } catch (IOException e) {
                    failed = true;
                    getter.cancel(objectHandle);
                    return;
                }
                // For example, progress 3,000,000 of max 12,000,000 gives 25. The product is
                // computed in long, so large files do not overflow, and a max of 0 or less reports
                // 100.
                int percent = max > 0 ? (int) (progress * 100 / max) : 100;
                info.setImportProgress(percent);
                notifyProgress(aggregatorFileObjectInfo, info, percent, importCallback);
            }

            @Override
            public void onDownloadSucceeded(int objectHandle) {
                // Success needs both no write error and a clean close.
                finish(!failed && close(out));
            }

            @Override
            public void onDownloadFailed(int objectHandle, EnumResponseCode responseCode) {
                // The close result is ignored, since the download fails either way.
                close(out);
                finish(false);
            }

            private void finish(boolean success) {
                // Locked on this callback object because abortImport may call onDownloadFailed
                // from another thread while the getter is reporting.
                synchronized (this) {
                    if (finished) {
                        return;
                    }
                    finished = true;
                }
                // Cleared so a later abort cannot reach this finished download.
                abortImport = null;
                if (!success) {
                    // A failed download leaves no partial file at the path.
                    file.delete();
                }
                notifyResult(aggregatorFileObjectInfo, info, success, success ? "" : "下载异常 下载失败~", importCallback);
            }
        };
        getter.setCallback(getterCallback);
        // Set before the first request so a session lost during the transfer can fail it through
        // lost or closeCamera.
        abortImport = () -> getterCallback.onDownloadFailed(info.ObjectHandle, EnumResponseCode.GeneralError);
        getter.sendGetPartialLargeObject();
    }

    private static boolean close(FileOutputStream out) {
        try {
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The per-call callback hears first, then the registered ones, then the aggregator callbacks,
     * and the last only for aggregator items.
     */
    private void notifyProgress(AggregatorFileObjectInfo aggregatorFileObjectInfo, FileObjectInfo info, int progress, ImportCallback importCallback) {
        if (importCallback != null) {
            importCallback.progress(info, progress);
        }
        for (ImportCallback callback : importCallbackList) {
            callback.progress(info, progress);
        }
        if (aggregatorFileObjectInfo != null) {
            // The aggregator list is copied before the loop, so a callback that unregisters during
            // it does not disturb the iteration.
            for (AggImportFileCallback callback : new ArrayList<>(SonyAggregatorApi.getInstance().aggImportFileCallbackList)) {
                callback.progress(progress, aggregatorFileObjectInfo);
            }
        }
    }

    private void notifyResult(AggregatorFileObjectInfo aggregatorFileObjectInfo, FileObjectInfo info, boolean success, String msg,
                              ImportCallback importCallback) {
        // The state is set before any listener hears, so each one reads the final state.
        info.setImportState(success ? 2 : -2);
        if (importCallback != null) {
            if (success) {
                importCallback.success(info);
            } else {
                importCallback.fail(-1, msg, info);
            }
        }
        for (ImportCallback callback : importCallbackList) {
            if (success) {
                callback.success(info);
            } else {
                callback.fail(-1, msg, info);
            }
        }
        if (aggregatorFileObjectInfo != null) {
            for (AggImportFileCallback callback : new ArrayList<>(SonyAggregatorApi.getInstance().aggImportFileCallbackList)) {
                if (success) {
                    callback.success(aggregatorFileObjectInfo);
                } else {
                    callback.fail(-1, msg, aggregatorFileObjectInfo);
                }
            }
            // The aggregator's own bookkeeping runs after all its callbacks have heard.
            SonyAggregatorApi.getInstance().dealImportPhotoResult(success, aggregatorFileObjectInfo);
        }
        // Last step, so the next import starts only after every listener has heard this result.
        runNextImport(true);
    }

    // ---- remote control ------------------------------------------------------------------------

    /**
     * Puts the camera into remote control: the session is reopened in remote control mode unless
     * it is in it already.
     */
    public void startRemoteControlMode(ResultCallback callback) {
        PtpIpClient client = ptpIpClient;
        if (client == null || !connected) {
            fail(callback);
            return;
        }
        // Already in remote control, so the callback is answered at once without reconnecting.
        if (client.mFunctionMode == EnumFunctionMode.REMOTE_CONTROL_MODE) {
            remoteMode = true;
            transferMode = false;
            callback.onResult(true);
            return;
        }
        synchronized (this) {
            // Otherwise onPtpInitialized answers this after the switch, or lost answers it with
            // false.
            remoteCallback = callback;
        }
        transferMode = false;
        client.switchFunctionMode(EnumFunctionMode.REMOTE_CONTROL_MODE);
    }

    public void registerRemoteEventCallback(SonySocketApiEventCallback callback) {
        // Duplicates are refused so each callback hears each postview once.
        if (!remoteEventCallbackList.contains(callback)) {
            remoteEventCallbackList.add(callback);
        }
    }

    public void unRegisterRemoteEventCallback(SonySocketApiEventCallback callback) {
        remoteEventCallbackList.remove(callback);
    }

    /**
     * Operates a control of the camera (SDIO_ControlDevice) with the given value.
     */
    public void remoteControlRequest(EnumControlCode controlCode, byte[] data, RemoteControlCallback callback) {
        PtpIpManager manager = manager();
        // With no session a non-null callback hears false and nothing is sent.
        if (manager == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // The control code is the only operation parameter and data is the value sent with it; a
        // null callback simply drops the outcome.
        manager.mTransactionExecutor.add(new SDIO_ControlDevice(new int[]{controlCode.mCode}, data,
                new AbstractOperationRequester.IOperationRequesterCallback() {
                    @Override
                    public void onOperationRequested(EnumOperationCode enumOperationCode) {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }

                    @Override
                    public void onOperationRequestFailed(EnumOperationCode enumOperationCode, EnumResponseCode enumResponseCode) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }

                    // Progress of the data phase is not reported.
                    @Override
                    public void progressChanged(EnumOperationCode operationCode, long completedSize, long totalSize, byte[] bytes) {
                    }
                }));
    }

    /**
     * Sets a device property (SDIO_SetExtDevicePropValue) to the given encoded value.
     */
    public void sendRemotePropSettingRequest(int devicePropCode, byte[] data, RemoteControlCallback callback) {
        PtpIpClient client = ptpIpClient;
        // Checks the client and the connected flag rather than manager(), so the manager's own
        // state is not consulted.
        if (client == null || !connected) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        client.setDeviceProperty(EnumDevicePropCode.valueOf(devicePropCode), data, new DevicePropertySetter.IDevicePropertySetterCallback() {
            @Override
            public void onSetValueFailed(EnumDevicePropCode enumDevicePropCode, EnumResponseCode enumResponseCode) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onSetValueSucceeded(EnumDevicePropCode enumDevicePropCode) {
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
    }

    /**
     * The shutter: true presses S1 (focus) and S2 (shoot), false releases them; the callback hears
     * the release.
     */
    public void takeRemotePic(boolean startOrStop, RemoteControlCallback callback) {
        PtpIpClient client = ptpIpClient;
        if (client == null || !connected) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // last is S2 on press and S1 on release, so the callback hears the outcome of the second
        // button in each sequence; for example, a press is answered when S2 reports.
        ButtonCallback buttonCallback = new ButtonCallback(startOrStop ? EnumButton.S2 : EnumButton.S1, callback);
        if (startOrStop) {
            // S1 goes before S2 on press and S2 before S1 on release, so the camera focuses before
            // it shoots and lets go of the shoot button first.
            client.pressButton(EnumButton.S1, buttonCallback);
            client.pressButton(EnumButton.S2, buttonCallback);
        } else {
            client.releaseButton(EnumButton.S2, buttonCallback);
            client.releaseButton(EnumButton.S1, buttonCallback);
        }
    }

    /**
     * The movie button: each call presses and releases it, which starts or stops recording.
     */
    public void takeRemoteMovie(boolean startOrStop) {
        PtpIpClient client = ptpIpClient;
        if (client == null || !connected) {
            return;
        }
        // No callback is passed, so the outcome is not reported.
        ButtonCallback buttonCallback = new ButtonCallback(EnumButton.MovieRec, null);
        client.pressButton(EnumButton.MovieRec, buttonCallback);
        client.releaseButton(EnumButton.MovieRec, buttonCallback);
    }

    /**
     * Reports the last button of a press or release to the remote-control callback.
     */
    private static final class ButtonCallback implements AbstractButton.IButtonCallback {
        private final EnumButton last;
        private final RemoteControlCallback callback;

        ButtonCallback(EnumButton last, RemoteControlCallback callback) {
            this.last = last;
            this.callback = callback;
        }

        @Override
        public void onExecuted(EnumButton enumButton) {
            // Events for the other button in the same sequence are ignored, so the callback fires
            // once per sequence.
            if (callback != null && enumButton == last) {
                callback.onResult(true);
            }
        }

        @Override
        public void onExecutionFailed(EnumButton enumButton, EnumResponseCode enumResponseCode) {
            if (callback != null && enumButton == last) {
                callback.onResult(false);
            }
        }
    }

    /**
     * After the delay, fetches the picture just taken (the postview) if the camera has one; the
     * registered remote event callbacks get its path.
     */
    public void startGetRemoteTakePicResult(long delay) {
        // Runs getPostview on the worker thread after delay milliseconds; results come back
        // through the postview listener methods below.
        ThreadUtil.postDelayedOnWorkerThread(this::getPostview, delay);
    }

    /**
     * Fetches the picture just taken for this callback.
     */
    public void GetObjectInfoState(QryRemoteControlObjectInfoCallback callback) {
        // Set before the fetch starts, so even a fast result finds the callback.
        synchronized (this) {
            objectInfoCallback = callback;
        }
        getPostview();
    }

    private void getPostview() {
        PtpIpManager manager = manager();
        // With no session, failure is reported at once to the registered callbacks and to any
        // waiting objectInfoCallback.
        if (manager == null) {
            postviewResult(false, null);
            return;
        }
        synchronized (manager.mPostViewStream) {
            manager.mPostViewStream.getObjectInfoIfPostViewExists();
        }
    }

    @Override
    public void onDownloadStarted() {
        synchronized (postviewData) {
            // Reset drops any leftover bytes from an earlier postview.
            postviewData.reset();
        }
    }

    @Override
    public void progressChanged(String fileName, long processingSize, long totalSize, byte[] data) {
        synchronized (postviewData) {
            postviewName = fileName;
            // Appends each chunk in arrival order.
            postviewData.write(data, 0, data.length);
        }
    }

    @Override
    public void onSucceeded(String fileName) {
        String path;
        synchronized (postviewData) {
            // Falls back to the name seen in the chunks when onSucceeded gets none.
            path = SonyFolderManager.getInstance().GetCaptureRemoteControlTempChildPath(fileName != null ? fileName : postviewName);
            InputUtils.initFilePath(path, false);
            try (FileOutputStream out = new FileOutputStream(path)) {
                postviewData.writeTo(out);
            } catch (IOException e) {
                // A write failure becomes a failed result with a null path.
                path = null;
            }
            // The buffer is emptied either way so the next postview starts clean.
            postviewData.reset();
        }
        postviewResult(path != null, path);
    }

    @Override
    public void onFailed(EnumResponseCode enumResponseCode) {
        postviewResult(false, null);
    }

    @Override
    public void onCanceled() {
        postviewResult(false, null);
    }

    /**
     * Changes to shooting info are ignored.
     */
    @Override
    public void shootingInfoChanged(long shootingInfo, boolean isPrepared) {
    }

    private void postviewResult(boolean success, String path) {
        // Every registered callback hears every result, including failures from getPostview with
        // no session.
        for (SonySocketApiEventCallback callback : remoteEventCallbackList) {
            callback.setRemotePicPath(success, path);
        }
        QryRemoteControlObjectInfoCallback callback;
        // The one-shot callback is taken and cleared under the lock, then answered outside it, so
        // it is answered only once.
        synchronized (this) {
            callback = objectInfoCallback;
            objectInfoCallback = null;
        }
        if (callback != null) {
            if (success) {
                callback.onSuccess(path);
            } else {
                callback.onFail();
            }
        }
    }
}
