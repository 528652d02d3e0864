/*
 * Exposes access point information as a property with no value of its own. Get and set are allowed
 * exactly when the matching one-shot operation can execute; otherwise they fail with
 * IllegalRequest. A successful get reports null for both the value and the candidates. A
 * successful set echoes the given value back without sending anything. Every reply is delivered
 * synchronously on the caller's thread.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

public final class AccessPointInfoAdapter extends AbstractCameraProperty {
    public AccessPointInfoAdapter(final Camera camera) {
        super(camera, EnumCameraProperty.AccessPointInfoAdapter);
    }

    @Override
    public final boolean canGetValue() {
        return EnumCameraOneShotOperation.GetAccessPointInfo.canExecute();
    }

    @Override
    public final boolean canSetValue() {
        return EnumCameraOneShotOperation.SetAccessPointInfo.canExecute();
    }

    @Override
    public final void getValue(final IPropertyKeyCallback propertyKeyCallback) {
        final EnumCameraProperty accessPointInfoAdapter = EnumCameraProperty.AccessPointInfoAdapter;
        // When the callback is null nothing is reported, since there is nowhere to send a result.
        if (!Assertions2.isNotNullThrow(propertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canGetValue())) {
            propertyKeyCallback.getValueFailed(this.mCamera, accessPointInfoAdapter, EnumErrorCode.IllegalRequest);
            return;
        }
        propertyKeyCallback.getValueSucceeded(this.mCamera, accessPointInfoAdapter, null, null);
    }

    @Override
    public final void setValue(final IPropertyKeyCallback propertyKeyCallback, final IPropertyValue propertyValue) {
        final EnumCameraProperty accessPointInfoAdapter = EnumCameraProperty.AccessPointInfoAdapter;
        if (!Assertions2.isNotNullThrow(propertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            propertyKeyCallback.setValueFailed(this.mCamera, accessPointInfoAdapter, EnumErrorCode.IllegalRequest);
            return;
        }
        // Echoes propertyValue unchanged; nothing is stored, so getValue still reports null
        // afterwards.
        propertyKeyCallback.setValueSucceeded(this.mCamera, accessPointInfoAdapter, propertyValue);
    }
}
