/*
 * Reports the remote power on/off app property as readable but not settable. Both getValue and
 * setValue succeed at once without touching any stored state, and pass null where a value or
 * candidates would go.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public final class RemotePowerOnOffProperty extends AbstractAppProperty {
    public final boolean canGetValue() {
        return true;
    }

    public final boolean canSetValue() {
        return false;
    }

    public final void getValue(IPropertyKeyCallback callback) {
        new BaseCamera();
        callback.getValueSucceeded(EnumAppProperty.RemotePowerOnOff, null, null);
    }

    /**
     * Ignores the passed value, reports success with null, and then notifies listeners of a state
     * change.
     */
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        new BaseCamera();
        callback.setValueSucceeded(EnumAppProperty.RemotePowerOnOff, null);
        notifyStateChanged();
    }

    public RemotePowerOnOffProperty(BaseCamera camera) {
        super(EnumAppProperty.RemotePowerOnOff, camera);
    }
}
