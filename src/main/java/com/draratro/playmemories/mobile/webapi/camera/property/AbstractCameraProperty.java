/*
 * Base for camera properties. It holds the owning camera, the property identifier, one
 * pending-callback slot and a set of state listeners guarded by the instance lock. Listeners are
 * added and removed under that lock. Each change notification copies the set and posts one
 * onStateChanged call per listener to the UI thread. The value accessors only call
 * Assertions2.notImplemented and return false, null or an empty array, so subclasses override the
 * ones they support. destroy marks the instance, drops every listener and clears the callback.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.HashSet;

public abstract class AbstractCameraProperty implements IPropertyKey {
    /**
     * Callback of the request in progress; subclasses treat a non-null value as a pending set and
     * clear it when the reply arrives, and destroy nulls it.
     */
    public IPropertyKeyCallback mCallback;

    public final BaseCamera mCamera;
    public final HashSet<IPropertyStateListener> mListeners = new HashSet<>();
    /**
     * Volatile so that runnables on the UI thread and the thread pool see a destroy done on
     * another thread.
     */
    public volatile boolean mIsDestroyed;
    public final EnumCameraProperty mProperty;

    public AbstractCameraProperty(final BaseCamera baseCamera, final EnumCameraProperty property) {
        this.mCamera = baseCamera;
        this.mProperty = property;
    }

    @Override
    public final synchronized void addListener(final IPropertyStateListener propertyStateListener) {
        final boolean contains = this.mListeners.contains(propertyStateListener);
        // Dereferences the listener, so a null argument throws NullPointerException before the set
        // changes.
        propertyStateListener.toString();
        // A listener already registered is not added twice; the result of Assertions2.isFalseThrow
        // decides whether the add goes ahead.
        if (!Assertions2.isFalseThrow(contains)) {
            return;
        }
        this.mListeners.add(propertyStateListener);
    }

    public synchronized void destroy() {
        this.mIsDestroyed = true;
        this.mListeners.clear();
        this.mCallback = null;
    }

    @Override
    public boolean canGetValue() {
        Assertions2.notImplemented();
        return false;
    }

    @Override
    public boolean canSetValue() {
        Assertions2.notImplemented();
        return false;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        Assertions2.notImplemented();
        return null;
    }

    @Override
    public void getValue(final IPropertyKeyCallback propertyKeyCallback) {
        Assertions2.notImplemented();
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        Assertions2.notImplemented();
        return new IPropertyValue[0];
    }

    public final void notifyStateChanged() {
        final int size;
        final IPropertyStateListener[] array;
        // Copy the listeners under the lock, then notify them on the UI thread.
        synchronized (this) {
            size = this.mListeners.size();
            array = new IPropertyStateListener[size];
            this.mListeners.toArray(array);
        }
        // Posts one runnable per snapshot entry, so each call runs later on the UI thread,
        // including for listeners removed or a property destroyed after the copy was taken.
        for (int i = 0; i < size; ++i) {
            final IPropertyStateListener propertyStateListener = array[i];
            final AbstractCameraProperty abstractCameraProperty = this;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    propertyStateListener.onStateChanged(abstractCameraProperty.mCamera, abstractCameraProperty.mProperty);
                }
            });
        }
    }

    @Override
    public synchronized void removeListener(final IPropertyStateListener propertyStateListener) {
        final boolean contains = this.mListeners.contains(propertyStateListener);
        propertyStateListener.toString();
        // Removing a listener that is not registered is reported through Assertions2.isTrue and
        // then skipped.
        if (!Assertions2.isTrue(contains)) {
            return;
        }
        this.mListeners.remove(propertyStateListener);
    }

    @Override
    public void setValue(final IPropertyKeyCallback propertyKeyCallback, final IPropertyValue propertyValue) {
        Assertions2.notImplemented();
    }

    @Override
    public void updateValue(final IPropertyKeyCallback propertyKeyCallback) {
        Assertions2.notImplemented();
    }
}
