/*
 * Sends press and release requests for one button to the camera's PTP-IP client and receives the
 * outcome through the button callback. Here that callback only logs. The S1, S2, movie and HFR
 * operations built in CameraButtonOperation extend it. Press and release are final, while the
 * outcome handlers can be overridden.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

/**
 * One camera button, pressed and released on one camera through its PTP-IP client. Without a
 * camera, client or button nothing is sent.
 */
public abstract class AbstractCameraButtonOperation implements AbstractButton.IButtonCallback {
    public final BaseCamera mCamera;
    public final EnumButton mButton;

    public AbstractCameraButtonOperation(final BaseCamera camera, final EnumButton button) {
        mCamera = camera;
        mButton = button;
    }

    /**
     * The client is looked up on each call instead of being stored, so a camera with no client at
     * that moment simply sends nothing.
     */
    public final void press() {
        final PtpIpClient client = mCamera == null ? null : mCamera.getPtpIpClient();
        if (client != null) {
            client.pressButton(mButton, this);
        }
    }

    public final void release() {
        final PtpIpClient client = mCamera == null ? null : mCamera.getPtpIpClient();
        if (client != null) {
            client.releaseButton(mButton, this);
        }
    }

    /**
     * The default outcome handlers only log. Subclasses override them to react to success or
     * failure.
     */
    @Override
    public void onExecuted(final EnumButton button) {
        AdbLog.trace();
    }

    @Override
    public void onExecutionFailed(final EnumButton button, final EnumResponseCode responseCode) {
        AdbLog.warning();
    }
}
