/*
 * Shows messages during camera content transfer in one tracked modal alert dialog, and decides
 * what happens when the user confirms or backs out of it. It listens to camera web-API events for
 * status, triggered errors, function-change results and missing media, and turns them into message
 * ids. Requests to show a message move to the UI thread, and a visible message is replaced only by
 * a different id whose priority value is equal or lower. Confirming a message can end function
 * contexts, stop streaming or change the camera function, with ProcessingController showing
 * progress while requests run. The dialog, its id, the last status and the destroyed and no-media
 * flags are shared across these paths.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.EnumSet;

public final class MessageController implements IWebApiEventListener {
    /**
     * Callback stored with a message; on OK it runs in place of the default context handling.
     */
    public static interface IMessageControllerListener {
        void onClicked();
    }
    /**
     * The one tracked dialog, null when no message is open; showMessage and dismiss are the only
     * places that change it.
     */
    public AlertDialog mDialog;
    public IMessageControllerListener mListener;
    /**
     * Id of the message in mDialog, compared by priority in show and read by
     * endCurrentFunctionContext; null when no message is tracked.
     */
    public EnumMessageId mCurrentShowingId;
    /**
     * Last status the camera reported; endCurrentFunctionContext reads it to decide whether
     * streaming must stop first.
     */
    public EnumCameraStatus mStatus = EnumCameraStatus.Unknown;
    public final Activity mActivity;
    public final ProcessingController mProcesser;
    public final RemoteRoot mRoot;
    /**
     * Set after a stop-streaming request so that a later ContentsTransfer status report triggers
     * callCameraFunction.
     */
    public boolean mFinishTransferFunctionActivities;
    public final WebApiEvent mWebApiEvent;
    /**
     * Set by destroy; event handlers and show requests return early once it is true.
     */
    public boolean mDestroyed;
    /**
     * Set by a NoMedium event or by setupSucceeded, and never cleared in this class. While it is
     * set, canSuppressOnNoMedia blocks two message ids.
     */
    public boolean mNoMedia;

    public MessageController(final Activity activity, final ProcessingController processingController, final BaseCamera primaryCamera) {
        Assertions2.isNotNullThrow(processingController);
        mActivity = activity;
        mProcesser = processingController;
        // The root comes from the primary camera held by CameraManagerUtil, not from the
        // primaryCamera argument; only the event source uses that argument.
        mRoot = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot();
        mWebApiEvent = primaryCamera.getWebApiEvent();
        // These are the four events that the notifyEvent switch handles; any other event would hit
        // its default branch.
        mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.TriggeredError, EnumWebApiEvent.CameraFunctionResult, EnumWebApiEvent.NoMedium));
    }

    public void callCameraFunction() {
        AdbLog.trace();
        // When the camera flag is set, the app on the camera is shut down; otherwise the camera
        // function is switched to RemoteShooting. Each path shows its own progress, and on failure
        // dismisses it and shows the critical message.
        if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mIsPlayMemoriesCameraApps) {
            mProcesser.show(ProcessingController.EnumProcess.TerminateApplication);
            EnumCameraOneShotOperation.Shutdown.execute(new ICameraOneShotOperationCallback() {

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
                    mProcesser.dismiss(ProcessingController.EnumProcess.TerminateApplication);
                    MessageController.this.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }

                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object object) {
                }
            });
        } else {
            mProcesser.show(ProcessingController.EnumProcess.SetCameraFunction);
            EnumCameraProperty.CameraFunction.setValue(new IPropertyKeyCallback() {
                @Override
                public void setValueSucceeded(final BaseCamera camera, final IPropertyKey propertyKey, final IPropertyValue value) {

                }

                @Override
                public void setValueFailed(final BaseCamera camera, final IPropertyKey propertyKey, final EnumErrorCode errorCode) {
                    mProcesser.dismiss(ProcessingController.EnumProcess.SetCameraFunction);
                    MessageController.this.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }

                @Override
                public void getValueSucceeded(final BaseCamera camera, final IPropertyKey propertyKey, final IPropertyValue currentValue, final IPropertyValue[] availableValues) {

                }

                @Override
                public void getValueFailed(final BaseCamera camera, final IPropertyKey propertyKey, final EnumErrorCode errorCode) {

                }
            }, EnumCameraFunction.RemoteShooting);
        }
        // Runs right after the request is issued, without waiting for its callback. Browsing is
        // cancelled, caches are cleared and a Reload event is sent.
        AdbLog.trace();
        RemoteRoot remoteRoot = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot();
        final ObjectBrowser browser = Assertions2.isNotNullThrow(remoteRoot) ? remoteRoot.mBrowser : null;
        if (Assertions2.isNotNullThrow(browser)) {
            browser.cancelBrowseAndClearCaches(false);
            TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Reload, mActivity, null);
        }
    }

    /**
     * Passed to stopStreaming. Only the no-argument success and the single error-code failure are
     * handled here; the other overloads call notImplemented.
     */
    public final IAvContentOperationCallback mAvContentOperationCallback = new IAvContentOperationCallback() {
        @Override
        public void operationExecuted(final String id, final String path) {
            Assertions2.notImplemented();
        }

        @Override
        public void operationExecuted(final Object[] streamInfo) {
            Assertions2.notImplemented();
        }

        @Override
        public void operationExecuted(final Object streamInfo) {
            Assertions2.notImplemented();
        }

        @Override
        public void operationExecuted() {
        }

        @Override
        public void executionFailed(final String param, final EnumErrorCode errorCode) {
            Assertions2.notImplemented();
        }

        @Override
        public void executionFailed(final EnumErrorCode errorCode) {
            // A failure that arrives after destroy is ignored, so no dialog opens for a controller
            // that is gone.
            if (mDestroyed) {
                return;
            }
            AdbLog.anonymousTrace("IAvContentOperationCallback");
            mProcesser.dismiss(ProcessingController.EnumProcess.StopStreaming);
            MessageController.this.show(EnumMessageId.WebApiExecutionFailedCritially, null);
        }
    };

    /**
     * True only when the id is not null, mNoMedia is set, and the id is
     * WebApiExecutionFailedCritially or GetContentError. Example: after a NoMedium event,
     * show(GetContentError, null) does nothing, while show(ServerError, null) still goes through.
     */
    public boolean canSuppressOnNoMedia(final EnumMessageId id) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return (null == id) ? false : (mNoMedia ? ((EnumMessageId.WebApiExecutionFailedCritially == id) || (EnumMessageId.GetContentError == id)) : false);
    }

    /** Stops further messages and stops listening to camera events. */
    public void destroy() {
        mDestroyed = true;
        mWebApiEvent.removeListener(this);
    }

    public void dismiss() {
        AdbLog.trace();
        // Returns unless a dialog exists and is showing. A dialog that is no longer showing leaves
        // mDialog and mCurrentShowingId unchanged.
        if (!(null == mDialog ? false : mDialog.isShowing())) {
            return;
        }

        mDialog.dismiss();
        mDialog = null;
        mCurrentShowingId = null;
        // Sent only when the tracked dialog closes here; a dialog replaced inside showMessage
        // sends no MessageDismissed event.
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.MessageDismissed, mActivity, null);
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        if (mDestroyed) {
            return;
        }
        switch (event) {
        case CameraStatus:
            final CameraStatus oldStatus = (CameraStatus) param;
            // mStatus is updated even when the activity is in the background; the message handling
            // below runs only in the foreground.
            mStatus = oldStatus.mCurrentStatus;
            if (ContextManager.sInstance.isForegroundContext(mActivity)) {
                if (mStatus == EnumCameraStatus.Error) {
                    MessageController.this.show(EnumMessageId.ServerError, null);
                } else if ((mCurrentShowingId == EnumMessageId.ServerError) && (oldStatus.mPreviousStatus == EnumCameraStatus.Error)) {
                    dismiss();
                } else if (mFinishTransferFunctionActivities) {
                    // Example: the user confirms a message while the camera is Streaming, and
                    // stopStreaming sets the flag. When the camera then reports ContentsTransfer,
                    // the camera function is changed.
                    if (mStatus == EnumCameraStatus.ContentsTransfer) {
                        callCameraFunction();
                    }
                }
            }
            break;

        case TriggeredError:
            if (ContextManager.sInstance.isForegroundContext(mActivity)) {
                // The triggered error is converted to its matching message id and shown.
                final EnumMessageId id = EnumMessageId.valueOf((EnumTriggeredContinuousError)param);
                MessageController.this.show(id, null);
            }
            break;

        case CameraFunctionResult:
            if (ContextManager.sInstance.isForegroundContext(mActivity)) {
                // Only a Failure result opens a message; any other result is ignored.
                if (EnumChangeCameraFunctionResult.Failure == param) {
                    MessageController.this.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
            }
            break;

        case NoMedium:
            // Not limited to the foreground, unlike the other cases. A suppressible message that
            // is showing is closed first, then MediaEjected is requested.
            mNoMedia = true;
            if (canSuppressOnNoMedia(mCurrentShowingId)) {
                dismiss();
            }
            MessageController.this.show(EnumMessageId.MediaEjected, null);
            break;

        default:
            event.toString();
            // Reached only for events not listed in the subscription in the constructor.
            Assertions2.shouldNeverReachHere();
            break;
        }
    }

    @Override
    public void setupSucceeded(BaseCamera camera) {
        if (mDestroyed) {
            return;
        }
        // Handles a missing medium that the event source has already recorded at setup, in the
        // same way as the NoMedium event.
        if (mWebApiEvent.mNoMedia) {
            mNoMedia = true;
            if (canSuppressOnNoMedia(mCurrentShowingId)) {
                dismiss();
            }
            MessageController.this.show(EnumMessageId.MediaEjected, null);
        }

    }

    @Override
    public void setupFailed(BaseCamera camera, EnumErrorCode errorCode) {

    }

    @Override
    public void errorOccurred(BaseCamera camera, EnumErrorCode errorCode) {

    }

    /**
     * Maps a camera error to a message. Unsupported capability and unsupported magic word share
     * one message; any other value, null included, becomes CommunicationError.
     */
    public void show(final BaseCamera.EnumCameraError errorCode) {
        if (BaseCamera.EnumCameraError.WifiDisconnected == errorCode) {
            MessageController.this.show(EnumMessageId.WifiDisconnected, null);
        } else if ((BaseCamera.EnumCameraError.UnsupportedDeviceCapability == errorCode)
                || (BaseCamera.EnumCameraError.UnsupportedMagicWord == errorCode)) {
            MessageController.this.show(EnumMessageId.SuggestPmmUpdate, null);
        } else if (BaseCamera.EnumCameraError.UnsupportedVersion == errorCode) {
            MessageController.this.show(EnumMessageId.UnsupportedDeviceVersion, null);
        } else {
            MessageController.this.show(EnumMessageId.CommunicationError, null);
        }
    }

    public void showCouldNotSaveImage(final String detail) {
        final EnumMessageId couldNotSaveImage = EnumMessageId.CouldNotSaveImage;
        // Uses the same checks as show, but carries a detail text and the listener already stored
        // in mListener, so the new dialog keeps the last listener that was set.
        if (!mDestroyed && !mActivity.isFinishing() && !canSuppressOnNoMedia(couldNotSaveImage)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (null == mDialog) {
                        showMessage(EnumMessageId.CouldNotSaveImage, mListener, detail);
                    } else {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        // Same replacement rule as show: a different id whose priority value is
                        // equal or lower than the current one.
                        final boolean shouldReplace = (EnumMessageId.CouldNotSaveImage != mCurrentShowingId) && (EnumMessageId.CouldNotSaveImage.getPriority() <= mCurrentShowingId.getPriority());
                        if (shouldReplace) {
                            showMessage(EnumMessageId.CouldNotSaveImage, mListener, detail);
                        }
                    }
                }
            });
        }
    }

    /** Shows a plain text, such as the names of files that could not be saved. */
    public void showText(final String text) {
        // Returns without error when there is no activity or it is finishing.
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        // This dialog is not stored in mDialog, so it does not take part in priority replacement
        // and dismiss does not close it.
        new AlertDialog.Builder(mActivity).setMessage(text).setPositiveButton("确定", null).show();
    }

    /**
     * detail must not be null. An empty detail shows the message text alone.
     */
    public void showMessage(final EnumMessageId currentShowingId, final IMessageControllerListener listener, final String detail) {
        // Nothing is shown, and mDialog stays as it was, when there is no activity or it is
        // finishing.
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // The MessageShowed event is sent before the dialog is built, carrying the new id.
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.MessageShowed, mActivity, currentShowingId);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final String title = currentShowingId.getTitle();
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A non-empty detail is appended after a blank line, below the message text.
        if (detail.isEmpty()) {
            builder.setMessage(currentShowingId.getMessage());
        } else {
            builder.setMessage(currentShowingId.getMessage() + "\n\n" + detail);
        }
        // Dismiss runs before the listener, but after context handling, which reads
        // mCurrentShowingId. A stored listener takes over and
        // no context is ended.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Reads the field when the button is clicked, so it uses the listener of whichever
                // message is showing at that moment.
                if (null != mListener) {
                    dismiss();
                    mListener.onClicked();
                } else {
                    endCurrentFunctionContext(false);
                    dismiss();
                }
            }
        });
        // Back does not close the dialog by itself, so the key listener below handles Back.
        builder.setCancelable(false);
        if (null != mDialog) {
            // The previous dialog is closed directly, without dismiss, so its state is not cleared
            // and no MessageDismissed event is sent before the replacement.
            mDialog.dismiss();
        }
        mDialog = builder.create();
        mDialog.setOwnerActivity(mActivity);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Acts only on the first Back press, not on key repeats. Returning false leaves
                // the key unconsumed.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    endCurrentFunctionContext(true);
                    dismiss();
                }
                return false;
            }
        });
        mDialog.show();
        // The id and listener are set after show, so they always describe the dialog now in
        // mDialog.
        mCurrentShowingId = currentShowingId;
        mListener = listener;
    }

    /**
     * Runs before dismiss clears mCurrentShowingId, which it uses to choose the action. With no
     * root or no current id it does nothing.
     */
    private void endCurrentFunctionContext(final boolean fromBackKey) {
        final boolean hasRoot = Assertions2.isNotNull(mRoot);
        if (!hasRoot) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (null != mCurrentShowingId) {
            if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                ContextManager.sInstance.finishAllFunctionContexts();
                WifiControlUtil.getInstance().disconnectFromCamera();
            } else if (mCurrentShowingId.canFinishTransferFunctionActivities()) {
                // Confirming with OK always allows finishing; Back allows it only for
                // MediaEjected. Example: Back on a transfer-finishing message other than
                // MediaEjected does nothing here.
                final boolean canFinish = (mCurrentShowingId == EnumMessageId.MediaEjected) || !fromBackKey;
                if (canFinish) {
                    // While streaming, streaming is stopped first and the function change waits
                    // for the ContentsTransfer status. In any other status, callCameraFunction
                    // runs at once.
                    if (mStatus == EnumCameraStatus.Streaming) {
                        mProcesser.show(ProcessingController.EnumProcess.StopStreaming);
                        mRoot.mOperation.stopStreaming(mAvContentOperationCallback);
                        mFinishTransferFunctionActivities = true;
                    } else {
                        callCameraFunction();
                    }
                }
            }
        }
    }

    public void show(final EnumMessageId id, final IMessageControllerListener listener) {
        // The destroyed, finishing and suppression checks are made on the calling thread; the
        // dialog work runs later on the UI thread.
        if (!mDestroyed && !mActivity.isFinishing() && !canSuppressOnNoMedia(id)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == mDialog) {
                        showMessage(id, listener, "");
                    } else {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        // A different id replaces the current message only when its priority value
                        // is equal or lower. Example: with a current priority of 3, a new id with
                        // priority 2 or 3 replaces it, while one with 4 is dropped, as is a repeat
                        // of the same id.
                        final boolean shouldReplace = (id != mCurrentShowingId) && (id.getPriority() <= mCurrentShowingId.getPriority());
                        if (shouldReplace) {
                            showMessage(id, listener, "");
                        }
                    }
                }
            });
        }
    }
}
