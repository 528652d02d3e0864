/*
 * Reports the camera's identity from a device description held in memory, with no Web API calls.
 * Both availability checks require a model name and a firmware version in the parsed device info.
 * Get and set report an IllegalRequest failure through the callback when either is missing, and
 * plain success otherwise.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class CameraInformationProperty extends AbstractCameraProperty {
    public final DeviceDescription mDdXml;

    public CameraInformationProperty(final Camera camera, final DeviceDescription ddXml) {
        super(camera, EnumCameraProperty.CameraInformation);
        mDdXml = ddXml;
    }

    @Override
    public boolean canGetValue() {
        // The chain mDdXml.mDidXml.mDeviceInfo is read without null checks, so the description
        // given to the constructor must already hold these nested objects.
        DeviceInfo deviceInfo = mDdXml.mDidXml.mDeviceInfo;
        return deviceInfo.mModelName != null && deviceInfo.mFirmwareVersion != null;
    }

    @Override
    public boolean canSetValue() {
        DeviceInfo deviceInfo = mDdXml.mDidXml.mDeviceInfo;
        return deviceInfo.mModelName != null && deviceInfo.mFirmwareVersion != null;
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        EnumCameraProperty name = EnumCameraProperty.CameraInformation;
        if (!Assertions2.isNotNullThrow(callback)) { return; }
        if (!Assertions2.isTrue(canGetValue())) {
            callback.getValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
            return;
        }
        // Success passes null for both the current value and the candidate list; this handler
        // keeps no value of its own.
        callback.getValueSucceeded(mCamera, name, null, null);
    }

    @Override
    public void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        EnumCameraProperty name = EnumCameraProperty.CameraInformation;
        if (!Assertions2.isNotNullThrow(callback)) { return; }
        if (!Assertions2.isTrue(canSetValue())) {
            callback.setValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
            return;
        }
        // No value is stored or sent here; the call only confirms success once the same check as
        // canGetValue passes.
        callback.setValueSucceeded(mCamera, name, null);
    }
}
