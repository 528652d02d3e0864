/*
 * Camera property with no camera or key, whose listener removal does nothing.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

public final class NullCameraProperty extends AbstractCameraProperty {
    public NullCameraProperty() {
        super(null, null);
    }

    @Override
    public final synchronized void removeListener(IPropertyStateListener listener) {
    }
}
