/*
 * Implements the preview mode app property without keeping any state. Reads always succeed with a
 * NullPropertyValue, and writes ignore the passed value, report success with null and then notify
 * listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullPropertyValue;

public final class PreviewModeProperty extends AbstractAppProperty {
    public final boolean canGetValue() {
        return true;
    }

    public final void getValue(IPropertyKeyCallback callback) {
        new BaseCamera();
        // The candidates argument is null, so callers receive no list of choices.
        callback.getValueSucceeded(EnumAppProperty.PreviewMode, new NullPropertyValue(), null);
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        new BaseCamera();
        callback.setValueSucceeded(EnumAppProperty.PreviewMode, null);
        notifyStateChanged();
    }

    public PreviewModeProperty(BaseCamera camera) {
        super(EnumAppProperty.PreviewMode, camera);
    }
}
