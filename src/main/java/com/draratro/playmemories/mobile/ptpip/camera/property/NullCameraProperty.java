/*
 * Implements IPropertyKey with no camera data; its only state is a set of state listeners, touched
 * inside synchronized methods. None of the callbacks passed to getValue or either setValue
 * overload is invoked by this class.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import java.util.HashSet;

/**
 * Key that answers most calls with Assertions2.notImplemented and then returns false, null or an
 * empty array. Only listener registration does real work.
 */
public final class NullCameraProperty implements IPropertyKey {
    /**
     * A raw HashSet, so whether a listener is already present is judged by its equals and
     * hashCode.
     */
    public final HashSet mListeners;

    public NullCameraProperty() {
        this.mListeners = new HashSet();
    }

    /**
     * Calling toString makes a null listener fail with NullPointerException. The listener is added
     * only when Assertions2.isFalseThrow(contains) returns true.
     */
    public final synchronized void addListener(IPropertyStateListener iPropertyStateListener) {
        boolean contains = this.mListeners.contains(iPropertyStateListener);
        iPropertyStateListener.toString();
        if (Assertions2.isFalseThrow(contains)) {
            this.mListeners.add(iPropertyStateListener);
        }
    }

    /**
     * canGetValue and canSetValue both end by returning false, so a caller that checks them first
     * skips reading and writing.
     */
    public final boolean canGetValue() {
        Assertions2.notImplemented();
        return false;
    }

    public final boolean canSetValue() {
        Assertions2.notImplemented();
        return false;
    }

    public final IPropertyValue getCurrentValue() {
        Assertions2.notImplemented();
        return null;
    }

    public final EnumDevicePropCode getDevicePropCode() {
        // Throwing null raises a NullPointerException, so every call fails instead of returning a
        // code.
        throw null;
    }

    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        Assertions2.notImplemented();
    }

    public final IPropertyValue[] getValueCandidate() {
        Assertions2.notImplemented();
        // Returns a fresh empty array instead of null, so callers can iterate the result without a
        // null check.
        return new IPropertyValue[0];
    }

    public final synchronized void removeListener(IPropertyStateListener iPropertyStateListener) {
    }

    @Override
    public final EnumDisplayStringListType getDisplayStringListType() {
        // Unlike the other queries, this one returns null without calling
        // Assertions2.notImplemented.
        return null;
    }

    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        Assertions2.notImplemented();
    }

    public final void setValue(AbstractProperty.PropertyKeyCallback propertyKeyCallback, byte[] bArr) {
        Assertions2.notImplemented();
    }
}
