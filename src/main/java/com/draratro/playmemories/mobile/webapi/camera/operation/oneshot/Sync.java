/*
 * Sends a content-sync status to the camera and reports the camera's reply to one caller. execute
 * checks the request, marks the operation busy, attaches a device UUID and the status text, and
 * hands the request to the executer with one reusable callback object. That callback moves each
 * reply onto the UI thread and turns it into a NotifySyncStatusResult or an error code. It passes
 * that to the caller stored by execute and then clears the busy flag, so the next request can run.
 * A reply that arrives after the operation is destroyed is dropped.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumSyncStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.NotifySyncStatusResult;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;

// (set, get) = (EnumSyncStatus, NotifySyncStatusResult)
public final class Sync extends AbstractWebApiEventCameraOneShotOperation
{
    /**
     * One callback instance serves every request. The busy flag allows only one request in flight,
     * so replies never need to be told apart.
     */
    public final ConcreteNotifySyncStatusCallback mNotifySyncStatusCallback;
    /**
     * Filled from DeviceUtil.getUuid on the first execute and reused afterwards. Every
     * notification from this object carries the same UUID unless a caller first assigns a
     * different value to this public field.
     */
    public String mUuid;

    public Sync(final Camera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        super(camera, EnumCameraOneShotOperation.Sync, executer, event);
        mNotifySyncStatusCallback = new ConcreteNotifySyncStatusCallback();
    }

    @Override
    public boolean canExecute()
    {
        // Unlike the other one-shot operations here, no API-availability check is made. Only a
        // present executer is required, and a missing one makes execute fail with IllegalRequest.
        if (mExecuter == null)
        {
            return false;
        }
        return true;
    }

    @Override
    public void execute(final Object o, final ICameraOneShotOperationCallback callback)
    {
        // A destroyed operation or a null callback returns silently, since there is no one to
        // report to. Every later failure is reported through the callback and leaves the busy flag
        // as it was.
        if (mIsDestroyed) { return; }
        if (callback == null) { return; }
        if (!canExecute())
        {
            callback.executionFailed(mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalRequest);
            return;
        }
        if (mIsWebApiCalling)
        {
            callback.executionFailed(mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalState);
            return;
        }
        if (o == null)
        {
            callback.executionFailed(mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalRequest);
            return;
        }
        if (!(o instanceof EnumSyncStatus))
        {
            callback.executionFailed(mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalArgument);
            return;
        }
        // The callback and busy flag are set before sending, so a reply arriving from another
        // thread finds mCallback ready. The flag also makes a second execute fail with
        // IllegalState until a reply clears it.
        mCallback = callback;
        mIsWebApiCalling = true;

        final SyncStatusSource param = new SyncStatusSource();
        if (mUuid == null)
        {
            mUuid = DeviceUtil.getUuid();
        }
        param.uuid = mUuid;
        // The status text is the toString result of the EnumSyncStatus value passed in.
        param.status = o.toString();

        mExecuter.notifySyncStatus(param, mNotifySyncStatusCallback);
    }

    public class ConcreteNotifySyncStatusCallback implements NotifySyncStatusCallback
    {
        @Override
        public void returnCb(final SyncStatus syncStatus)
        {
            // Replies are posted to the UI thread, so mCallback, the busy flag and the destroyed
            // check are read and written there.
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.Sync;
                    if (mIsDestroyed) { return; }
                    ClassNameUtil.trimTag("WEBAPI");
                    final NotifySyncStatusResult result;
                    // A null reply becomes a null result and is reported as IllegalDataFormat.
                    // Otherwise the total count, remaining count, download URL, content type and
                    // file name are copied across unchanged.
                    if (syncStatus == null)
                    {
                        result = null;
                    }
                    else
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        result = new NotifySyncStatusResult(syncStatus.totalCnt, syncStatus.remainingCnt,
                                syncStatus.downloadableUrl, syncStatus.contentType, syncStatus.fileName);
                    }
                    if (result == null)
                    {
                        mCallback.executionFailed(mCamera, operation, EnumErrorCode.IllegalDataFormat);
                        mIsWebApiCalling = false;
                        return;
                    }
                    mCallback.operationExecuted(mCamera, operation, result);
                    mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public void handleStatus(final int statusCode, final String statusDescription)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mIsDestroyed) { return; }
                    // The numeric status is mapped through EnumErrorCode.valueOf and passed on as
                    // is. The busy flag is cleared only after the caller has been told.
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.Sync, errorCode);
                    mIsWebApiCalling = false;
                }
            });
        }
    }
}
