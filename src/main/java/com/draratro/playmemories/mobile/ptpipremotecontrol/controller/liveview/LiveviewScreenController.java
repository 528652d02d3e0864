/*
 * Manages the live view surface inside an on-screen-display layout. It creates a Liveview with an
 * AfFrameDrawer on create, rebuilds it on each configuration change and removes it on destroy. As
 * a stream callback registered on the camera, it is told of each downloaded frame; while the view
 * is bound, it posts UI-thread work that hides the activity circle's processing screen. It also
 * handles four events given to the superclass: selfie setting changes, start and stop drawing
 * requests, and live view orientation. mIsViewBound and mActivityCircle link the lifecycle methods
 * to the frame callbacks.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer;
import com.draratro.playmemories.mobile.camera.ptpip.liveview.Liveview;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LiveviewScreenController extends AbstractController implements LiveViewStream.ILiveViewStreamCallback {
    public ActivityCircle mActivityCircle;
    public boolean mIsLiveviewDrawingStopped = false;
    public boolean mIsViewBound;
    public Liveview mLiveView;
    /**
     * Last value delivered with the LiveviewOrientationWithUserOrientationSetting event, starting
     * at 0.
     */
    public AtomicInteger mLiveviewOrientation = new AtomicInteger(0);
    public RelativeLayout mOsdLayout;

    public LiveviewScreenController(Activity activity, BaseCamera camera) {
        // Passes the four handled events and EnumCameraGroup.All to the superclass; notifyEvent
        // asserts on any other event.
        super(activity, camera, EnumSet.of(EnumEventRooter.SelfieSettingChanged, EnumEventRooter.RequestToStopDrawingLiveview, EnumEventRooter.RequestToStartDrawingLiveview, EnumEventRooter.LiveviewOrientationWithUserOrientationSetting), EnumCameraGroup.All);
        new GridlineDrawer(true);
        // Registered here and removed in onDestroy, so frame callbacks can arrive for the
        // controller's whole life, which is why onLiveviewDownloaded checks mDestroyed.
        this.mCamera.addLiveViewStreamCallback(this);
    }

    /**
     * Creates the Liveview only when none exists, so repeated calls just set mIsViewBound.
     * mOsdLayout must be non-null by then, or addView throws. The new view gets the current selfie
     * setting because earlier SelfieSettingChanged events could not reach it.
     */
    public final void bindView() {
        if (this.mLiveView == null) {
            this.mLiveView = new Liveview(this.mActivity, null);
            Activity activity = this.mActivity;
            BaseCamera baseCamera = this.mCamera;
            this.mLiveView.mAfFrameDrawer = new AfFrameDrawer(activity, baseCamera);
            // Index 0 places it under the other OSD children.
            this.mOsdLayout.addView(this.mLiveView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            this.mLiveView.setSelfie(SelfieSettingUtil.getSelfieSetting());
        }
        this.mIsViewBound = true;
    }

    /**
     * Clears mIsViewBound first so frame callbacks stop posting UI work, then detaches and drops
     * the view and the activity circle; a later bindView builds a fresh Liveview.
     */
    public final void destroyLiveview() {
        this.mIsViewBound = false;
        this.mOsdLayout.removeView(this.mLiveView);
        this.mLiveView = null;
        this.mActivityCircle = null;
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter event, Object data) {
        if (this.mDestroyed) {
            return true;
        }
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        switch (event) {
            case SelfieSettingChanged:
                if (this.mLiveView != null) {
                    this.mLiveView.setSelfie(SelfieSettingUtil.getSelfieSetting());
                }
                return true;
            case RequestToStartDrawingLiveview:
                synchronized (this) {
                    this.mIsLiveviewDrawingStopped = false;
                }
                return true;
            case RequestToStopDrawingLiveview:
                synchronized (this) {
                    this.mIsLiveviewDrawingStopped = true;
                }
                return true;
            case LiveviewOrientationWithUserOrientationSetting:
                // data must be an Integer; null or any other type throws here.
                this.mLiveviewOrientation.set(((Integer) data).intValue());
                return true;
            default:
                Assertions2.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        destroyLiveview();
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyLiveview();
        // Unregistered after the view is removed, so a frame arriving in between sees the cleared
        // mIsViewBound and returns.
        this.mCamera.removeLiveViewStreamCallback(this);
    }

    @Override
    public final void onLiveviewDownloaded(LiveViewDataset dataset) {
        // mIsViewBound is tested before mActivityCircle because destroyLiveview nulls the circle.
        if (this.mDestroyed || !this.mIsViewBound || this.mActivityCircle == null || this.mActivityCircle.mProcessingScreen.getVisibility() != View.VISIBLE) {
            return;
        }
        // Copied to a local so the posted Runnable keeps using this circle even if destroyLiveview
        // nulls the field before it runs.
        final ActivityCircle activityCircle = this.mActivityCircle;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                boolean visible = true;
                // Because mClientBusy is cleared just before the lock is taken, the else branch
                // normally runs and hides a visible processing screen. The busy branch shows the
                // screen only if another thread sets the flag back to true in between.
                activityCircle.mClientBusy = false;
                synchronized (activityCircle) {
                    boolean currentClientBusy = activityCircle.mClientBusy;
                    if (currentClientBusy) {
                        if (activityCircle.mProcessingScreen.getVisibility() != View.VISIBLE) {
                            visible = false;
                        }
                        if (!visible) {
                            activityCircle.mProcessingScreen.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (activityCircle.mProcessingScreen.getVisibility() != View.VISIBLE) {
                            visible = false;
                        }
                        if (visible) {
                            activityCircle.mProcessingScreen.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onLiveviewDownloadFailed(EnumResponseCode responseCode) {
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset sdiInfo, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> deviceProperties) {
        super.onPtpInitialized(deviceInfo, sdiInfo, deviceProperties);
        // Requires the initial property set to include LiveViewStatus.
        Assertions2.isTrue(deviceProperties.containsKey(EnumDevicePropCode.LiveViewStatus));
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> changedDevicePropMap) {
    }
}
