/*
 * Keeps a blocking processing overlay in step with two sources of work: operations registered
 * through show and dismiss, and a server-busy flag derived from camera status events delivered by
 * WebApiEvent. Every change goes through update, which posts to the UI thread. There it hides the
 * overlay via dismissDirect when no process is pending and the server is not busy; otherwise it
 * shows the overlay and installs GUIUtil.DO_NOTHING_TOUCH_LISTENER. Each transition is announced
 * to TransferEventRooter as ActivityCircleShowed or ActivityCircleDismissed, and after destroy,
 * events are ignored and queued updates do nothing.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** 処理中インジケータのオンオフを管理するクラスです。 */
public final class ProcessingController implements IWebApiEventListener {
    /**
     * Passed with each shown or dismissed notification, so router listeners can tell which screen
     * the overlay belongs to.
     */
    public final AppCompatActivity mActivity;

    /**
     * The overlay's visibility is the indicator state: isShowing and dismissDirect read it, update
     * sets it VISIBLE and dismissDirect sets it GONE.
     */
    public final RelativeLayout mProcessingScreen;
    public final RelativeLayout mProcessingScreenCircle;

    public final WebApiEvent mWebApiEvent;

    /**
     * When true, a status with ordinal 25 does not mark the server busy; the other busy statuses
     * ignore this flag.
     */
    public boolean mDeleting;
    /**
     * Set by destroy; it blocks event handling and any update runnable that runs afterwards.
     */
    public boolean mDestroyed;

    /**
     * Starts at Empty so that the first real status counts as a change.
     */
    public EnumCameraStatus mCurrentStatus = EnumCameraStatus.Empty;

    /**
     * Backed by a ConcurrentHashMap so show and dismiss can run off the UI thread while update's
     * runnable reads the set. Because it is a set, showing the same process twice needs only one
     * dismiss to remove it.
     */
    public final Set<EnumProcess> mProcesses = Collections.newSetFromMap(new ConcurrentHashMap<EnumProcess, Boolean>());

    /**
     * Set and cleared only on camera status changes; while true the overlay stays up even with no
     * pending processes.
     */
    public boolean mServerBusy;

    public ProcessingController(final AppCompatActivity activity, final BaseCamera camera) {
        mActivity               = activity;
        mProcessingScreen       = new RelativeLayout(mActivity);
        mProcessingScreenCircle = new RelativeLayout(mActivity);
        // Runs before the listener is registered, with no processes and mServerBusy false, so the
        // posted check hides the overlay. A new RelativeLayout starts VISIBLE, so this also sends
        // ActivityCircleDismissed once.
        update();

        mWebApiEvent = camera.getWebApiEvent();
        // Only these two event kinds are delivered here, matching the two cases handled in
        // notifyEvent.
        mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.CameraFunctionResult));
    }

    /**
     * Removing an absent process is harmless; the overlay hides only if no other process remains
     * and the server is not busy.
     */
    public final void dismiss(final EnumProcess process) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mProcesses.remove(process);
        update();
    }

    /**
     * Hides without touching mProcesses or mServerBusy, so the next update shows the overlay again
     * if either still calls for it.
     */
    public final void dismissDirect() {
        // Returning while already hidden keeps ActivityCircleDismissed from firing on every idle
        // update.
        if (mProcessingScreen.getVisibility() != View.VISIBLE) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        mProcessingScreenCircle.setVisibility(View.VISIBLE);
        mProcessingScreen.setVisibility(View.GONE);
        // Removes the listener that update installs when showing.
        mProcessingScreen.setOnTouchListener(null);

        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.ActivityCircleDismissed, mActivity, null);
    }

    public final boolean isShowing() {
		return mProcessingScreen.getVisibility() == View.VISIBLE;
    }

    public enum EnumProcess {
        SelectAll,
        Reload,
        Copy,
        Delete,
        StartEditingMode,
        StopEditingMode,
        GetEditedContent,
        SetEditingContent,
        GetCheckedResult,
        ActEditing,
        SetProperty,
        InitiateApplication,
        TerminateApplication,
        SetCameraFunction,
        StopStreaming,
        SelectItem,
        setItemDisable,
        GetContainer,
        GetContent,
        GetObjectCount,
        Initialize;
    }

    /**
     * Errors and setup results leave the overlay state unchanged.
     */
    @Override
    public final void errorOccurred(final BaseCamera camera, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumWebApiEvent, final Object data) {
        if (mDestroyed) {
            return;
        }
        switch (enumWebApiEvent) {
            case CameraStatus:
                final EnumCameraStatus currentStatus = ((CameraStatus) data).mCurrentStatus;
                // Repeated reports of the same status are ignored, so update runs only on a real
                // transition.
                if (mCurrentStatus != currentStatus) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    mCurrentStatus = currentStatus;
                    // The cases are EnumCameraStatus ordinals.
                    switch (mCurrentStatus.ordinal()) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                            if (!mServerBusy) {
                                mServerBusy = true;
                                update();
                            }
                            break;
                        // Only ordinals 6 and 27 release the busy flag.
                        case 6:
                        case 27:
                            if (mServerBusy) {
                                mServerBusy = false;
                                update();
                            }
                            break;
                        case 25:
                            if (!mDeleting && !mServerBusy) {
                                mServerBusy = true;
                                update();
                            }
                            break;
                        case 26:
                            if (!mServerBusy) {
                                mServerBusy = true;
                                update();
                            }
                            break;
                        // Any ordinal not listed above leaves mServerBusy unchanged and goes to
                        // Assertions2.shouldNeverReachHere.
                        default:
                            Objects.toString(mCurrentStatus);
                            Assertions2.shouldNeverReachHere();
                            break;
                    }
                }
                break;
            case CameraFunctionResult:
                final EnumChangeCameraFunctionResult functionResult = (EnumChangeCameraFunctionResult) data;
                // Any other result keeps SetCameraFunction pending, so the overlay stays up.
                if (functionResult == EnumChangeCameraFunctionResult.Success || functionResult == EnumChangeCameraFunctionResult.Failure) {
                    dismiss(EnumProcess.SetCameraFunction);
                }
                break;
            default:
                enumWebApiEvent.toString();
                Assertions2.shouldNeverReachHere();
                break;
        }
    }

    /** Stops further updates and stops listening to camera events. */
    public final void destroy() {
        mDestroyed = true;
        mWebApiEvent.removeListener(this);
    }

    @Override
    public final void setupFailed(final BaseCamera camera, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setupSucceeded(final BaseCamera camera) {
    }

    /**
     * Adding a process that is already present leaves the set unchanged but still schedules an
     * update.
     */
    public final void show(final EnumProcess process) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mProcesses.add(process);
        update();
    }

    /**
     * Callable from any thread; the decision runs on the UI thread, which is the only place the
     * views change.
     */
    public final void update() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // A runnable posted before destroy can run after it, so the flag is rechecked
                // here.
                if (mDestroyed) {
                    return;
                }

                // Either source alone keeps the overlay up: a pending process or a busy server.
                if (!mServerBusy && mProcesses.isEmpty()) {
                    dismissDirect();
                }
                else {
                    // This visibility check means ActivityCircleShowed is sent once per showing,
                    // not on every update.
                    if (mProcessingScreen.getVisibility() != View.VISIBLE) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

                        mProcessingScreen.setVisibility(View.VISIBLE);
                        mProcessingScreenCircle.setVisibility(View.VISIBLE);
                        mProcessingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);

                        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.ActivityCircleShowed, mActivity, null);
                    }
                }
            }
        });
    }
}
