/*
 * Serializes AvContent web API operations for one camera: operation objects call back into this
 * class to queue themselves, and it starts them one at a time. Waiting work sits in two queues,
 * streaming entries tagged with their API and plain file entries. runBackOrders starts at most one
 * entry per call and prefers a streaming entry over a file entry. It is called again by each
 * operation's completion callback and by camera-status and streaming-status notifications.
 * mIsWebApiCalling marks a request in flight, mIsRunningBackOrder tells an operation it was
 * started from a queue, and mLastOperation holds the running request so retry can put it back
 * first.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.EnumSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class AvContentOperation implements IWebApiEventListener, IWebApiStreamingStatusListener, IWebApiAppEventListener {
    /**
     * Volatile because operations and their callbacks read it from pool threads without the lock;
     * once true, notifications and callbacks stop doing work.
     */
    public volatile boolean mDestroyed;
    public final WebApiEvent mWebApiEvent;
    public final WebApiExecuter mExecuter;
    public final GetMethodTypes mGetMethodTypes;
    public final WebApiStreamingStatus mWebApiStreaming;
    public final WebApiAppEvent mWebApiAppEvent;
    /**
     * Waiting file-side operations, run head first; retry inserts at the head and new operations
     * append at the tail.
     */
    public final LinkedList<Runnable> mFileOperations = new LinkedList<>();
    /**
     * The operation whose request was sent last; its callbacks and clearBacklog set it back to
     * null, and retry re-queues it.
     */
    public Runnable mLastOperation;
    /**
     * True from sending a request until the next runBackOrders; while true, new operations queue
     * instead of sending.
     */
    public boolean mIsWebApiCalling;
    /**
     * Waiting streaming operations, tagged with their API so removeOperation can drop one by API;
     * runBackOrders serves them before file operations.
     */
    public final LinkedList<Pair<EnumWebApi, Runnable>> mStreamingOperations = new LinkedList<>();
    public String mSetStreamingContentUri;
    /**
     * Pending-transition flags; notifyStatus and notifyEditingStatus clear them when the matching
     * status notification arrives.
     */
    public boolean mTransToInit;
    public boolean mTransToStarted;
    public boolean mTransToPaused;
    public boolean mTransToIdle;
    /**
     * Incremented by retry and reset to zero by an operation's successful callback.
     */
    public int mRetryCount;
    public EnumStreamingStatus mStreamingStatus = EnumStreamingStatus.Unknown;
    public EnumEditingStatus mEditingStatus = EnumEditingStatus.Unknown;
    /**
     * True only while runBackOrders holds the lock and starts an entry, so that entry runs instead
     * of re-queueing itself.
     */
    public boolean mIsRunningBackOrder;
    public final ConcurrentHashMap<EnumWebApi, Boolean> mSupportedApis = new ConcurrentHashMap<>();

    /**
     * Subscribes to camera-status events only, to app events when the camera has an app event
     * source, and to streaming status; the camera-status and streaming-status notifications are
     * what restart draining.
     */
    public AvContentOperation(Camera camera, WebApiExecuter executer, WebApiStreamingStatus webApiStreamingStatus) {
        AdbLog.trace();
        this.mExecuter = executer;
        this.mWebApiEvent = camera.mWebApiEvent;
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        this.mWebApiAppEvent = camera.mWebApiAppEvent;
        if (this.mWebApiAppEvent != null) {
            this.mWebApiAppEvent.addListener(this);
        }
        this.mWebApiStreaming = webApiStreamingStatus;
        this.mWebApiStreaming.addListener(this);
        this.mGetMethodTypes = camera.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AvContentService);
    }

    /**
     * True only if all eight editing APIs are supported; the && chain stops at the first
     * unsupported one.
     */
    public final boolean canEdit() {
        boolean isEditable = false;
        if (isSupported(EnumWebApi.getEditingInfo) && isSupported(EnumWebApi.startEditingMode) && isSupported(EnumWebApi.stopEditingMode) && isSupported(EnumWebApi.setEditingContent) && isSupported(EnumWebApi.checkEditing) && isSupported(EnumWebApi.getCheckedResult) && isSupported(EnumWebApi.actEditing) && isSupported(EnumWebApi.getEditedContent)) {
            isEditable = true;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return isEditable;
    }

    /**
     * Drops all waiting work and the remembered operation but leaves mIsWebApiCalling alone, so a
     * request already sent still ends through its callback, which then finds empty queues.
     */
    public final void clearBacklog() {
        synchronized (this) {
            this.mFileOperations.clear();
            this.mLastOperation = null;
            this.mStreamingOperations.clear();
        }
    }

    /**
     * The operation object decides for itself whether to send at once or join the file queue.
     */
    public final void getContentCount(String path, EnumContentKind[] contentKinds, IAvContentOperationCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        new GetContentCount(callback, this, path, contentKinds).run();
    }

    public final void getContentList(String detailLevel, int start, int end, EnumContentKind[] contentKinds, IAvContentOperationCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        new GetContentList(callback, this, detailLevel, start, end, contentKinds).run();
    }

    public final boolean isSupported(EnumWebApi api) {
        throw new UnsupportedOperationException("Method not decompiled: com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation.isSupported(com.draratro.playmemories.mobile.webapi.EnumWebApi):boolean");
    }

    @Override
    public final void notifyEditingStatus(EnumEditingStatus status) {
        this.mEditingStatus = status;
        // init is the only editing status that clears a transition flag here.
        if (status == EnumEditingStatus.init) {
            this.mTransToInit = false;
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj) {
        if (this.mDestroyed) {
            return;
        }
        // Only camera-status events are subscribed; this branch reads the payload as CameraStatus,
        // and any other event ordinal reaches the assertion.
        if (event.ordinal() == 1) {
            final EnumCameraStatus nowStatus = ((CameraStatus) obj).mCurrentStatus;
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Draining moves to the thread pool, so the notifying thread neither waits for this
            // object's lock nor runs the next operation itself.
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    synchronized (AvContentOperation.this) {
                        // A request in flight drains through its own callback, and draining here
                        // as well would start a second request. Only ContentsTransfer and Editing
                        // are statuses in which runFileOperations runs file entries.
                        if (!AvContentOperation.this.mIsWebApiCalling) {
                            if (nowStatus == EnumCameraStatus.ContentsTransfer || nowStatus == EnumCameraStatus.Editing) {
                                AvContentOperation.this.runBackOrders();
                            }
                        }
                    }
                }
            });
            return;
        }
        event.toString();
        Assertions2.shouldNeverReachHere();
    }

    @Override
    public final void notifySettings(AppSpecificSetting[] appSpecificSettingArr) {
    }

    @Override
    public final void notifyProgress(int contentKind, int totalSize, String fileName, String fileSize) {
    }

    @Override
    public final void triggeredErrorOccurred(String error, String value) {
    }

    @Override
    public final void errorOccurred(EnumErrorCode error) {
    }

    @Override
    public final void continuousErrorOccurred() {
    }

    @Override
    public final void notifyStatus(EnumStreamingStatus status, EnumStreamingStatusFactor factor) {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // The status is stored before the switch, and each case clears the flags tied to that
        // ordinal. For example, ordinal 5 clears paused and started, and ordinal 0 clears none. An
        // ordinal not listed, such as 1, reaches the assertion.
        this.mStreamingStatus = status;
        switch (status.ordinal()) {
            case 0:
                break;
            case 2:
                this.mTransToIdle = false;
                break;
            case 3:
                this.mTransToPaused = false;
                break;
            case 4:
                this.mTransToStarted = false;
                break;
            case 5:
                this.mTransToPaused = false;
                this.mTransToStarted = false;
                break;
            case 6:
                this.mTransToIdle = false;
                this.mTransToPaused = false;
                this.mTransToStarted = false;
                break;
            default:
                Objects.toString(this.mStreamingStatus);
                Assertions2.shouldNeverReachHere();
                break;
        }
        // Unlike notifyEvent, this drains on the notifying thread while holding the lock.
        synchronized (this) {
            if (!this.mIsWebApiCalling) {
                runBackOrders();
            }
        }
    }

    @Override
    public final void setupFailed(BaseCamera camera, EnumErrorCode errorCode) {
    }

    @Override
    public final void setupSucceeded(BaseCamera camera) {
    }

    @Override
    public final void errorOccurred(BaseCamera camera, EnumErrorCode errorCode) {
    }

    /**
     * Scans the whole list and keeps the last pair whose API matches. For example, entries tagged
     * [X, Y, X] with argument X select the third entry. Returns false when no entry carries the
     * API.
     */
    public final boolean removeOperation(EnumWebApi enumWebApi) {
        Pair<EnumWebApi, Runnable> pair = null;
        for (Pair<EnumWebApi, Runnable> next : this.mStreamingOperations) {
            if (next.first == enumWebApi) {
                pair = next;
            }
        }
        if (pair == null) {
            return false;
        }
        traceStreamingOperation();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mStreamingOperations.remove(pair);
        return true;
    }

    /**
     * Waits one second on the calling thread before taking the lock. It then puts mLastOperation
     * at the head of the file queue so it runs ahead of anything queued meanwhile, and drains.
     * Example: queue [B, C] with A last becomes [A, B, C].
     */
    public final void retry() {
        this.mRetryCount++;
        ThreadUtil.sleep(1000);
        synchronized (this) {
            this.mFileOperations.addFirst(this.mLastOperation);
            this.mLastOperation = null;
        }
        runBackOrders();
    }

    /**
     * Clears mIsWebApiCalling first because the previous request is finished at this point, then
     * starts at most one entry. An entry that sends a request sets the flag again and drains from
     * its callback. One that answers without a request calls back in here recursively.
     */
    public final void runBackOrders() {
        AdbLog.trace();
        synchronized (this) {
            // While set, an operation started below runs immediately instead of appending itself
            // to the queue.
            this.mIsRunningBackOrder = true;
            this.mIsWebApiCalling = false;
            if (runStreamingOperations()) {
                this.mIsRunningBackOrder = false;
                return;
            }
            runFileOperations();
            this.mIsRunningBackOrder = false;
        }
    }

    /**
     * Runs with the lock already held by runBackOrders. In a remote-shooting status the whole file
     * queue is discarded, and in ContentsTransfer or Editing the head entry is run. In any other
     * status the queue waits until notifyEvent reports one of those two.
     */
    public final void runFileOperations() {
        EnumCameraStatus status = this.mWebApiEvent.getCameraStatus();
        if (status.isRemoteShootingStatus()) {
            this.mFileOperations.clear();
        } else if (status == EnumCameraStatus.ContentsTransfer || status == EnumCameraStatus.Editing) {
            Runnable runnable = this.mFileOperations.poll();
            if (runnable == null) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                return;
            }
            runnable.run();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
    }

    /**
     * Returns true when a streaming entry was taken and run, which tells runBackOrders to skip
     * file entries this time; the trace in finally also runs if the entry throws.
     */
    public final boolean runStreamingOperations() {
        boolean z = true;
        try {
            Pair<EnumWebApi, Runnable> operation = this.mStreamingOperations.poll();
            if (operation == null) {
                z = false;
            } else {
                operation.second.run();
            }
            return z;
        } finally {
            traceStreamingOperation();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
    }

    public final void stopStreaming(IAvContentOperationCallback callback) {
        AdbLog.trace();
        new StopStreaming(callback, this).run();
    }

    /**
     * Joins the queued runnables' toString values; for example, entries printing A and B give {A,
     * B}, and an empty queue gives {}.
     */
    public final String traceStreamingOperation() {
        StringBuffer sb = new StringBuffer();
        for (Pair<EnumWebApi, Runnable> next : this.mStreamingOperations) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(next.second.toString());
        }
        return "{" + sb + "}";
    }
}
