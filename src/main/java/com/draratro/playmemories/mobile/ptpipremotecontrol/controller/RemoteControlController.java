/*
 * Top-level controller for the remote-control screen. It subscribes to no events, for the All
 * camera group, and may hold a LiveviewScreenController child built from the same activity and
 * camera.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller;

import android.app.Activity;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.LiveviewScreenController;

public final class RemoteControlController extends AbstractController {

    public RemoteControlController(Activity activity, BaseCamera basecamera) {
        super(activity, basecamera, EnumCameraGroup.All);
        AdbLog.trace();
        // The live-view child is added only when Assertions2.isNotNull accepts the camera's client.
        if (Assertions2.isNotNull(basecamera.getPtpIpClient())) {
            mControllers.add(new LiveviewScreenController(activity, basecamera));
        }
    }

    @Override
    public final void onCreate() {
        // The base onCreate runs first, so the child controller is created and all listeners are
        // registered before the trace call.
        super.onCreate();
        AdbLog.trace();
    }
}
