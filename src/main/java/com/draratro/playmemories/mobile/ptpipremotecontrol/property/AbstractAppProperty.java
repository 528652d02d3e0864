/*
 * Base for app-side properties identified by an EnumAppProperty and tied to a camera, with a set
 * of state listeners. Listeners are added and removed under the object's lock. notifyStateChanged
 * copies them under that lock, then posts one callback per listener to the UI thread. Most value
 * accessors call Assertions2.notImplemented and return empty results, and the non-final ones can
 * be overridden. Device property code and display string list type are fixed, because these
 * properties do not map to a camera device property.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import java.util.HashSet;

public abstract class AbstractAppProperty implements IPropertyKey {
    public final EnumAppProperty mProperty;

    public final HashSet<IPropertyStateListener> mListeners = new HashSet<>();

    public final BaseCamera mCamera;

    public AbstractAppProperty(EnumAppProperty property, BaseCamera camera) {
        mProperty = property;
        mCamera = camera;
    }

    @Override
    public final synchronized void addListener(final IPropertyStateListener listener) {
        // The listener is added only when the Assertions2 check on this membership result passes.
        boolean isTrue = mListeners.contains(listener);
        listener.toString();
        if (!Assertions2.isFalseThrow(isTrue)) {
            return;
        }
        mListeners.add(listener);
    }

    /**
     * Decided by concrete type: only PostviewDisplayTimeProperty reports readable here unless a
     * subclass overrides this method.
     */
    @Override
    public boolean canGetValue() {
        return this instanceof PostviewDisplayTimeProperty;
    }

    /**
     * Only PreviewModeProperty reports settable by default; other subclasses must override this
     * method to change that.
     */
    @Override
    public boolean canSetValue() {
        return this instanceof PreviewModeProperty;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        Assertions2.notImplemented();
        return null;
    }

    @Override
    public final EnumDevicePropCode getDevicePropCode() {
        return EnumDevicePropCode.Undefined;
    }

    @Override
    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    @Override
    public void getValue(IPropertyKeyCallback result) {
        Assertions2.notImplemented();
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        Assertions2.notImplemented();
        return new IPropertyValue[0];
    }

    /**
     * The snapshot is taken under the lock, so callbacks run outside it. Listeners that add or
     * remove themselves during a callback do not affect this loop. Each listener receives the enum
     * key mProperty, not this object.
     */
    public final void notifyStateChanged() {
        int size;
        IPropertyStateListener[] array;
        synchronized (this) {
            size = this.mListeners.size();
            array = new IPropertyStateListener[size];
            mListeners.toArray(array);
        }
        for (int i = 0; i < size; i++) {
            final IPropertyStateListener iPropertyStateListener = array[i];
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    new BaseCamera();
                    iPropertyStateListener.onStateChanged(mProperty);
                }
            });
        }
    }

    @Override
    public synchronized void removeListener(final IPropertyStateListener listener) {
        // The listener is removed only when the Assertions2 check on this membership result
        // passes.
        boolean isTrue = mListeners.contains(listener);
        listener.toString();
        if (!Assertions2.isTrue(isTrue)) {
            return;
        }
        mListeners.remove(listener);
    }

    @Override
    public void setValue(IPropertyKeyCallback result, IPropertyValue value) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValue(AbstractProperty.PropertyKeyCallback result, byte[] value) {
        Assertions2.notImplemented();
    }
}
