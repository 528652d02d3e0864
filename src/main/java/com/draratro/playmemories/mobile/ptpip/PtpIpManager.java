/*
 * Drives one PTP/IP session with a camera at a fixed IP address, from opening the TCP command
 * channel to tearing everything down. initialize opens the command connection and runs
 * CommandInitializer. On success, onCommandInitialized builds the event connection and every
 * transaction-based component, then sends the event init request. onEventInitialized runs
 * Initializer, and onInitialized starts property, device-info and, in contents transfer mode,
 * storage and object-property discovery. Two counters and three atomic flags, shared across these
 * callbacks and the delayed retry runnables, decide whether a failure is retried, re-initialized
 * after closing the session, or reported to the callback.
 */
package com.draratro.playmemories.mobile.ptpip;

import android.content.Context;

import com.draratro.playmemories.mobile.ptpip.base.command.CommandInitializer;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.deviceinfo.DeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.deviceinfo.DeviceInfoGetter;
import com.draratro.playmemories.mobile.ptpip.base.deviceinfo.DeviceInfoUpdater;
import com.draratro.playmemories.mobile.ptpip.base.event.EventInitializer;
import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.event.ProbeRequester;
import com.draratro.playmemories.mobile.ptpip.base.event.ProbeResponder;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.InitEventRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.NonBlockingSocket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.caution.CautionStream;
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListGetter;
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.focalmarker.FocalMarkerStream;
import com.draratro.playmemories.mobile.ptpip.initialization.Initializer;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDownloader;
import com.draratro.playmemories.mobile.ptpip.mtp.GetObjectPropsSupportedState;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropInitializer;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectShortVideoGetter;
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIdUpdater;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyGetter;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.termination.Terminator;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.channels.CancelledKeyException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every protocol component reports back here. The manager either advances the setup chain,
 * retries, or forwards the event to mPtpIpManagerCallback. Several handlers cast that callback to
 * PtpIpClient, so it must be that type.
 */
public final class PtpIpManager extends AbstractComponent implements Initializer.IInitializerCallback,
        Terminator.ITerminatorCallback, CommandInitializer.ICommandInitializerCallback,
        EventInitializer.IEventInitializerCallback, NonBlockingSocket.INonBlockingSocketCallback,
        ProbeRequester.IProbeRequesterCallback, DevicePropertyUpdater.IDevicePropertyUpdaterListener,
        TransactionExecutor.ITransactionTimeoutCallback, ObjectPropInitializer.IObjectPropInitializerCallback,
        DisplayStringListUpdater.IDisplayStringListUpdaterListener, DeviceInfoUpdater.IDeviceInfoUpdaterListener {
    /**
     * Counts initialization and object-property failures together. retryInitialization also uses
     * it as the delay in seconds, so the third failure waits 3000 ms.
     */
    public final AtomicInteger mInitFailedCounter = new AtomicInteger();
    public final IPtpIpManagerCallback mPtpIpManagerCallback;
    public final Context mContext;
    public final boolean mIsMtpEnabled;
    /**
     * Set once CommandInitializer succeeds. Before that, onConnectionFailed retries the command
     * connection; after it, the failure is reported upward.
     */
    public final AtomicBoolean mIsCommandInitialized;
    public final String mFriendlyName;
    public final String mIpAddress;
    public final UUID mUuid;
    /**
     * False until the first onInitialized. While true, a repeated onInitialized skips listener
     * registration and the storage-id fetch. tearDown clears it.
     */
    public final AtomicBoolean mIsConnected = new AtomicBoolean(false);
    /**
     * Set when a failure at enum position 30 closes the session, so that onTerminated
     * re-initializes instead of tearing down. terminate and tearDown clear it.
     */
    public final AtomicBoolean mShouldRetryOpenSession = new AtomicBoolean(false);
    /**
     * Stays UNDEFINED until initialize. Every retry then reuses the mode given to the last
     * initialize call.
     */
    public EnumFunctionMode mFunctionMode;

    /**
     * Nothing in this class assigns it. tearDown destroys it only when it is non-null.
     */
    public LiveViewDownloader mHttpLiveViewDownloader;
    /**
     * Carries transactions through TransactionExecutor. It is replaced on every command-connection
     * retry.
     */
    public TcpConnection mCommandConnection;
    /**
     * Counts delayed reconnects. The 1000 ms runnable increments it before each retry, so
     * retryCommandConnection reports failure once it reaches 3, after three retries.
     * onCommandInitialized and tearDown reset it.
     */
    public final AtomicInteger mConnectionFailedCounter;
    /**
     * The command connection and the event/probe connection built in onCommandInitialized both use
     * this same socket.
     */
    public NonBlockingSocket mNonBlockingSocket;
    public LiveViewStream mLiveViewStream;
    public CautionStream mCautionStream;
    public DeviceInfoUpdater mDeviceInfoUpdater;
    public DevicePropertyUpdater mDevicePropertyUpdater;
    public DisplayStringListUpdater mDisplayStringListUpdater;
    public EventReceiver mEventReceiver;
    public FocalMarkerStream mFocalMarkerStream;
    public ObjectGetter mObjectGetter;
    public ObjectShortVideoGetter mObjectShortVideoGetter;
    public PostViewStream mPostViewStream;
    public ProbeResponder mProbeResponder;
    public StorageIdUpdater mStorageIdUpdater;
    public TransactionExecutor mTransactionExecutor;

    /**
     * Only stores identity and settings; no socket is opened until initialize. Both failure
     * counters start at zero.
     */
    public PtpIpManager(Context context, UUID uuid, String name, String ipAddress, boolean isMtpEnabled, IPtpIpManagerCallback ptpIpManagerCallback) {
        mIsCommandInitialized = new AtomicBoolean(false);
        mConnectionFailedCounter = new AtomicInteger();
        mFunctionMode = EnumFunctionMode.UNDEFINED;
        LogUtils.showLog("执行 PtpIpClient 构造");
        mContext = context;
        mUuid = uuid;
        mFriendlyName = name;
        mIpAddress = ipAddress;
        mIsMtpEnabled = isMtpEnabled;
        mPtpIpManagerCallback = ptpIpManagerCallback;
        mInitFailedCounter.set(0);
    }

    /**
     * While torn down or not yet connected, this returns a fresh empty map. Otherwise it returns
     * the updater's own map object, and the updater's lock is held only while that reference is
     * read.
     */
    public LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> getAllDevicePropInfoDatasets() {
        if (mTearDown || !mIsConnected.get()) {
            return new LinkedHashMap<>();
        }
        synchronized (mDevicePropertyUpdater) {
            return mDevicePropertyUpdater.mAllDevicePropInfoDatasets;
        }
    }

    /**
     * Each call, including the delayed ones from retryCommandConnection, builds a new socket and
     * command connection. It sets them up before CommandInitializer runs, and the result arrives
     * at onCommandInitialized or onCommandInitializationFailed.
     */
    public synchronized void initialize(EnumFunctionMode functionMode) {
        LogUtils.showLog("执行 PtpIpManager initialize ：" + functionMode.name());
        if (mTearDown) {
            return;
        }

        mNonBlockingSocket = new NonBlockingSocket(this);
        mComponents.add(mNonBlockingSocket);

        mCommandConnection = new TcpConnection(mContext, mNonBlockingSocket, mIpAddress);
        mComponents.add(mCommandConnection);

        mNonBlockingSocket.setUp();
        mCommandConnection.setUp();

        // The mode is stored before the handshake, because onEventInitialized and the retries read
        // it later.
        mFunctionMode = functionMode;

        try {
            final CommandInitializer commandInitializer = new CommandInitializer(mCommandConnection, mUuid, mFriendlyName);
            commandInitializer.execute(this);
        } catch (CancelledKeyException ignop_exception) {
            retryCommandConnection();
        }
    }

    @Override
    public void onCommandInitializationFailed(final EnumReason reason) {
        if (mTearDown) {
            return;
        }
        mPtpIpManagerCallback.onCommandInitializationFailed(reason);
    }

    @Override
    public synchronized void onCommandInitialized(PtpIpDeviceInfo ptpIpDeviceInfo) {
        LogUtils.showLog("执行命令 CommandInitializer 成功 --> " + ptpIpDeviceInfo);
        if (mTearDown) {
            return;
        }

        // Marks the command channel as ready and clears the reconnect count. The device info from
        // the handshake is then stored on the PtpIpClient callback.
        mIsCommandInitialized.set(true);
        mConnectionFailedCounter.set(0);

        ((PtpIpClient) mPtpIpManagerCallback).mPtpIpDeviceInfo = ptpIpDeviceInfo;

        // A second TCP connection on the shared socket to the same address. The probe requester,
        // probe responder, event receiver and event initializer all use it, while transactions
        // stay on mCommandConnection.
        final TcpConnection connection = new TcpConnection(mContext, mNonBlockingSocket, mIpAddress);
        mComponents.add(connection);

        final ProbeRequester probeRequester = new ProbeRequester(connection);
        mComponents.add(probeRequester);

        mProbeResponder = new ProbeResponder(connection);
        mComponents.add(mProbeResponder);

        // Transactions go over the command connection, with probe requests on the second
        // connection. This manager is passed for both callback parameters.
        mTransactionExecutor = new TransactionExecutor(mCommandConnection, probeRequester, this, this);
        mComponents.add(mTransactionExecutor);

        mEventReceiver = new EventReceiver(connection);
        mComponents.add(mEventReceiver);

        mDevicePropertyUpdater = new DevicePropertyUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mDevicePropertyUpdater);

        mDisplayStringListUpdater = new DisplayStringListUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mDisplayStringListUpdater);

        mDeviceInfoUpdater = new DeviceInfoUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mDeviceInfoUpdater);

        mLiveViewStream = new LiveViewStream(mTransactionExecutor, mDevicePropertyUpdater);
        mComponents.add(mLiveViewStream);

        mPostViewStream = new PostViewStream(mTransactionExecutor, mDevicePropertyUpdater);
        mComponents.add(mPostViewStream);

        mCautionStream = new CautionStream(mTransactionExecutor, mEventReceiver);
        mComponents.add(mCautionStream);

        mFocalMarkerStream = new FocalMarkerStream(mTransactionExecutor, mEventReceiver);
        mComponents.add(mFocalMarkerStream);

        mStorageIdUpdater = new StorageIdUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mStorageIdUpdater);

        mObjectGetter = new ObjectGetter(mTransactionExecutor);
        mComponents.add(mObjectGetter);

        mObjectShortVideoGetter = new ObjectShortVideoGetter(mTransactionExecutor);
        mComponents.add(mObjectShortVideoGetter);

        // setUp runs only after every component above has been created and added to mComponents,
        // and before the event handshake is sent.
        setUp();

        // The event channel is identified by the connection number that the command handshake
        // returned.
        final EventInitializer eventInitializer = new EventInitializer(connection);
        final int cn = ptpIpDeviceInfo.mConnectionNumber;
        // Each EventInitializer is new, so its callback is null and this block always runs.
        // Setting the callback routes the reply to onEventInitialized or
        // onEventInitializationFailed.
        if (eventInitializer.mEventInitializerCallback == null) {
            LogUtils.showLog("添加命令 EventInitializer");
            eventInitializer.mEventInitializerCallback = this;
            final InitEventRequestPacket packet = new InitEventRequestPacket(cn);
            // The receiver for the ack or fail packet is registered before the request is sent, so
            // a fast reply is not missed.
            eventInitializer.mTcpConnection.receive(eventInitializer,
                    EnumSet.of(EnumPacketType.InitEventAckPacket, EnumPacketType.InitFailPacket));
            eventInitializer.mTcpConnection.send(packet);
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectionFailed() {
        if (mTearDown) {
            return;
        }

        // mIsCommandInitialized separates a failure during the first connect, which is retried,
        // from a loss of an established connection, which is reported.
        if (!mIsCommandInitialized.get()) {
            // 命令连接尚未初始化时重试连接
            // Not on the socket's thread: it holds its selector lock, and initialize, holding this
            // manager, may be tearing that socket down.
            ThreadUtil.runOnThreadPool(this::retryCommandConnection);
        } else {
            mPtpIpManagerCallback.onConnectionFailed();
        }
    }

    @Override
    public void onDeviceInfoAcquisitionFailed(final EnumResponseCode responseCode) {
        // Device info is fetched once per registration, so the manager unregisters on failure as
        // well as on success. The lock matches the one used when adding.
        synchronized (mDeviceInfoUpdater) {
            mDeviceInfoUpdater.deviceInfoListeners.remove(this);
        }
    }

    @Override
    public void onDeviceInfoChanged(final DeviceInfoDataset deviceInfoDataset) {
        if (mTearDown) {
            return;
        }
        // Display string lists are requested only when the device info lists operation code 37397.
        // The manager then listens for list change events on the same updater.
        if (deviceInfoDataset.operationsSupported.contains(37397)) {
            mDisplayStringListUpdater.addListener(this);
            new DisplayStringListGetter(mDisplayStringListUpdater.transactionExecutor)
                    .execute(EnumDisplayStringListType.AllDisplayStringList, mDisplayStringListUpdater);
            mDisplayStringListUpdater.eventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_DisplayListChangedEvent),
                    mDisplayStringListUpdater);
        }
        // Removing itself here makes each device-info registration in onInitialized a one-shot.
        synchronized (mDeviceInfoUpdater) {
            mDeviceInfoUpdater.deviceInfoListeners.remove(this);
        }
    }

    @Override
    public void onDevicePropertyAcquisitionFailed(final EnumResponseCode responseCode) {
        if (mTearDown) {
            return;
        }
        ((PtpIpClient) mPtpIpManagerCallback).onDevicePropertyAcquisitionFailed(responseCode);
        // The property listener added in onInitialized is one-shot: it is removed after the first
        // failure or, below, after the first result.
        mDevicePropertyUpdater.removeListener(this);
    }

    @Override
    public void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetMap) {
        if (mTearDown) {
            return;
        }
        ((PtpIpClient) mPtpIpManagerCallback).onDevicePropertyChanged(datasetMap);
        mDevicePropertyUpdater.removeListener(this);
    }

    @Override
    public void onDisplayStringListAcquisitionFailed(final EnumResponseCode responseCode) {
        // One-shot as well, with no teardown check, so the listener is removed even after
        // tearDown.
        mDisplayStringListUpdater.removeListener(this);
    }

    @Override
    public void onDisplayStringListChanged(final LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> datasetMap) {
        if (mTearDown) {
            return;
        }
        // The list itself is not forwarded; the manager only stops listening after the first
        // result.
        mDisplayStringListUpdater.removeListener(this);
    }

    @Override
    public void onEventInitializationFailed() {
        if (mTearDown) {
            return;
        }
        ((PtpIpClient) mPtpIpManagerCallback).onEventInitializationFailed();
    }

    @Override
    public synchronized void onEventInitialized() {
        LogUtils.showLog("执行命令 EventInitializer 成功");
        if (mTearDown) {
            return;
        }
        // The probe responder starts answering only once the event channel is established.
        mProbeResponder.mTcpConnection.receive(mProbeResponder, EnumSet.of(EnumPacketType.ProbeRequestPacket));

        LogUtils.showLog("添加命令 Initializer");
        final Initializer initializer = new Initializer(mTransactionExecutor);
        // The Initializer result arrives at onInitialized or onInitializationFailed.
        initializer.execute(mFunctionMode, mIsMtpEnabled, this);
    }

    @Override
    public void onInitializationFailed(final EnumResponseCode responseCode) {
        if (mTearDown) {
            return;
        }

        mInitFailedCounter.incrementAndGet();
        new StringBuilder().append("Init Failed[").append(mFriendlyName).append("]: responseCode: ").append(responseCode).append(", count: ").append(mInitFailedCounter.get());
        // Shared with onObjectPropsInitializationFailed and reset only on full success. Failures
        // one to seven retry or terminate; the eighth is reported upward.
        if (mInitFailedCounter.get() > 7) {
            ((PtpIpClient) mPtpIpManagerCallback).onInitializationFailed(responseCode);
        } else {
            // The switch is on the enum's position. Position 33 re-runs Initializer after
            // mInitFailedCounter seconds, so a second failure waits 2000 ms. Any other position
            // besides 30 is reported at once.
            switch (responseCode.ordinal()) {
                case 33:
                    retryInitialization();
                    break;

                // 会话已打开时先关闭会话，onTerminated() 中再重新初始化
                case 30:
                    mShouldRetryOpenSession.set(true);
                    // When termination completes, onTerminated sees mShouldRetryOpenSession and
                    // re-initializes instead of tearing down.
                    new Terminator(mTransactionExecutor).execute(this);
                    break;
                default:
                    mPtpIpManagerCallback.onInitializationFailed(responseCode);
                    break;
            }
        }
    }

    @Override
    public synchronized void onInitialized(final SDIExtDeviceInfoDataset sdiExtDeviceInfoDataset) {
        if (mTearDown) {
            return;
        }

        // A successful initialization clears earlier failures, so later failures start again at a
        // one-second delay. In contents transfer mode this waits for object property discovery.
        if (mFunctionMode != EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
            mInitFailedCounter.set(0);
        }

        // Event delivery, the stream listeners and the first property and device-info fetches are
        // set up only on the first success, so they are not registered a second time.
        if (!mIsConnected.get()) {
            mEventReceiver.mTcpConnection.receive(mEventReceiver, EnumSet.of(EnumPacketType.EventPacket));
            mPostViewStream.mDevicePropertyUpdater.addListener(mPostViewStream);
            mCautionStream.mEventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_Caution), mCautionStream);
            mFocalMarkerStream.mEventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_FocalMarkerInfoChanged),
                    mFocalMarkerStream);

            mDevicePropertyUpdater.addListener(this);
            // The result reaches mDevicePropertyUpdater, which notifies this manager through the
            // one-shot listener added just above.
            new DevicePropertyGetter(mDevicePropertyUpdater.mTransactionExecutor).execute(false, mDevicePropertyUpdater);
            mDevicePropertyUpdater.mEventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_ObjectPropChanged),
                    mDevicePropertyUpdater);
            // Registration uses the same lock as the removals in the device-info callbacks.
            synchronized (mDeviceInfoUpdater) {
                mDeviceInfoUpdater.deviceInfoListeners.add(this);
            }
            final DeviceInfoGetter deviceInfoGetter = new DeviceInfoGetter(mDeviceInfoUpdater.transactionExecutor);
            deviceInfoGetter.deviceInfoCallback = mDeviceInfoUpdater;
            // Queues a GetDeviceInfo transaction whose result goes to mDeviceInfoUpdater and from
            // there to onDeviceInfoChanged.
            deviceInfoGetter.transactionExecutor.add(new GetDeviceInfo(deviceInfoGetter));
            mDeviceInfoUpdater.eventReceiver.addListener(EnumSet.of(EnumEventCode.DeviceInfoChanged), mDeviceInfoUpdater);
        }

        if (mFunctionMode == EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
            if (!mIsConnected.get()) {
                // The storage-id fetch runs once per connection; object-property discovery, below,
                // runs on every pass.
                mStorageIdUpdater.execute();
            }

            // The initializer advances through state objects. The first state is built for the
            // format at objectFormatIndex, and the outcome arrives at onObjectPropsInitialized or
            // onObjectPropsInitializationFailed.
            final ObjectPropInitializer objectPropInitializer = new ObjectPropInitializer(mTransactionExecutor);
            objectPropInitializer.callback = this;
            objectPropInitializer.state = new GetObjectPropsSupportedState(
                    objectPropInitializer.objectFormatArray[objectPropInitializer.objectFormatIndex],
                    objectPropInitializer.transactionExecutor, objectPropInitializer);
        }
        // The flag is set before the callback, so getAllDevicePropInfoDatasets already returns
        // live data. In contents transfer mode, this is reported before property discovery
        // finishes.
        mIsConnected.set(true);
        mPtpIpManagerCallback.onInitialized(sdiExtDeviceInfoDataset);
    }

    @Override
    public void onObjectPropsInitializationFailed(final EnumResponseCode responseCode) {
        if (mTearDown) {
            return;
        }

        // This uses the same counter and thresholds as onInitializationFailed, so the failures of
        // both kinds together reach the limit of eight.
        mInitFailedCounter.incrementAndGet();
        new StringBuilder().append("Init Failed[").append(mFriendlyName).append("]: responseCode: ").append(responseCode).append(", count: ").append(mInitFailedCounter.get());
        if (mInitFailedCounter.get() > 7) {
            ((PtpIpClient) mPtpIpManagerCallback).onInitializationFailed(responseCode);
        } else {
            // Position 33 retries Initializer after a delay, and position 30 closes the session
            // first. Every other position is reported to PtpIpClient.
            switch (responseCode.ordinal()) {
                case 33:
                    retryInitialization();
                    break;

                // 会话已打开时先关闭会话，onTerminated() 中再重新初始化
                case 30:
                    mShouldRetryOpenSession.set(true);
                    new Terminator(mTransactionExecutor).execute(this);
                    break;

                default:
                    ((PtpIpClient) mPtpIpManagerCallback).onInitializationFailed(responseCode);
                    break;
            }
        }
    }

    @Override
    public void onObjectPropsInitialized(final EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> propCodeMap,
                                         final EnumMap<EnumObjectPropCode, ObjectPropDescDataset> propDescMap) {
        if (mTearDown) {
            return;
        }
        // Full success in contents transfer mode clears the shared failure count; onInitialized
        // deliberately left it untouched in this mode.
        mInitFailedCounter.set(0);
        mPtpIpManagerCallback.onObjectPropsInitialized(propCodeMap, propDescMap);
    }

    @Override
    public void onProbeReceiveFailed(final EnumOperationCode operationCode) {
        // A failed probe is reported and then ends the whole session, with no retry and no check
        // of mTearDown.
        mPtpIpManagerCallback.onProbeReceiveFailed(operationCode);
        tearDown();
    }

    @Override
    public void onTerminated() {
        // The flag tells a session close made for re-opening apart from one requested through
        // terminate. It is cleared only after the retry has been scheduled.
        if (mShouldRetryOpenSession.get()) {
            retryInitialization();
            mShouldRetryOpenSession.set(false);
        } else {
            ((PtpIpClient) mPtpIpManagerCallback).onTerminated();
            tearDown();
        }
    }

    @Override
    public void onTerminationFailed(final EnumResponseCode responseCode) {
        ((PtpIpClient) mPtpIpManagerCallback).onTerminationFailed(responseCode);
        // A failed close still tears everything down locally.
        tearDown();
    }

    @Override
    public void onTransportErrorOccurred() {
        // Transport errors are reported once, unless the manager is already torn down, and they
        // end the session.
        if (mTearDown) {
            return;
        }
        ((PtpIpClient) mPtpIpManagerCallback).onTransportErrorOccurred();
        tearDown();
    }

    /**
     * Gives up and reports to PtpIpClient once three reconnects have been made. Otherwise it
     * discards the current socket and connection, removing them from mComponents first, and
     * schedules a fresh initialize.
     */
    public synchronized void retryCommandConnection() {
        mConnectionFailedCounter.get();
        if (mConnectionFailedCounter.get() >= 3) {
            ((PtpIpClient) mPtpIpManagerCallback).onConnectionFailed();
            return;
        }
        // The old socket and connection are removed from mComponents before being torn down, so
        // the list holds only the pair that the next initialize creates.
        mComponents.remove(mNonBlockingSocket);
        mComponents.remove(mCommandConnection);
        if (null != mCommandConnection) {
            mCommandConnection.tearDown();
            mCommandConnection = null;
        }
        if (null != mNonBlockingSocket) {
            mNonBlockingSocket.tearDown();
            mNonBlockingSocket = null;
        }
        // The 1000 ms runnable rechecks mTearDown, because the session may be torn down while it
        // waits. The counter rises only when a reconnect is actually attempted.
        ThreadUtil.postDelayedOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                if (mTearDown) {
                    return;
                }
                mConnectionFailedCounter.incrementAndGet();
                initialize(mFunctionMode);
            }
        }, 1000);
    }

    /**
     * Re-runs Initializer on the existing transaction executor, without reconnecting. The delay is
     * mInitFailedCounter seconds, read at scheduling time; a count of 0 runs it at once.
     */
    public void retryInitialization() {
        ThreadUtil.postDelayedOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                if (mTearDown) {
                    return;
                }
                final Initializer initializer = new Initializer(mTransactionExecutor);
                initializer.execute(mFunctionMode, mIsMtpEnabled, PtpIpManager.this);
            }
        }, mInitFailedCounter.get() * 1000);
    }

    /**
     * The base teardown runs first. Then the live view downloader is released and the
     * per-connection flags and reconnect counter are reset. mInitFailedCounter is left unchanged.
     */
    @Override
    public void tearDown() {
        super.tearDown();
        if (mHttpLiveViewDownloader != null) {
            mHttpLiveViewDownloader.destroy();
            mHttpLiveViewDownloader = null;
        }
        mIsConnected.set(false);
        mShouldRetryOpenSession.set(false);
        mIsCommandInitialized.set(false);
        mConnectionFailedCounter.set(0);
    }

    /**
     * Stops live view before closing the session, and clears the retry flag so that onTerminated
     * tears down. Without a transaction executor, which exists only after the command handshake,
     * nothing is sent and no teardown happens.
     */
    public synchronized void terminate() {
        if (mTearDown) {
            return;
        }
        if (mLiveViewStream != null) {
            mLiveViewStream.tearDown();
        }
        mShouldRetryOpenSession.set(false);
        if (mTransactionExecutor != null) {
            new Terminator(mTransactionExecutor).execute(this);
        }
    }

    /**
     * The receiver of forwarded events. It combines the setup, termination, socket, probe,
     * property and object-property callbacks, but not the transaction timeout, display string or
     * device-info listeners that the manager handles itself.
     */
    public interface IPtpIpManagerCallback extends Initializer.IInitializerCallback, Terminator.ITerminatorCallback,
            CommandInitializer.ICommandInitializerCallback, EventInitializer.IEventInitializerCallback,
            NonBlockingSocket.INonBlockingSocketCallback, ProbeRequester.IProbeRequesterCallback,
            DevicePropertyUpdater.IDevicePropertyUpdaterListener, ObjectPropInitializer.IObjectPropInitializerCallback {
    }
}
