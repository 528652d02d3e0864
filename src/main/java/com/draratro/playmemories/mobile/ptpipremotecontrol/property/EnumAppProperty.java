/*
 * Enum constants double as property keys: each IPropertyKey call re-resolves the matching
 * AbstractAppProperty through getProperty and forwards to it. Because resolution happens on every
 * call, the result follows the current contents of AppProperty and is never cached in the
 * constant. Only getDevicePropCode and getDisplayStringListType answer directly, with Undefined
 * and null.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.camera.property.NullCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public enum EnumAppProperty implements IPropertyKey {
    PostviewDisplayTime,
    GridLine,
    Selfie,
    EmphasizedRecDisplay,
    LocationInfoSetting,
    RemotePowerOnOff,
    SavingDestination,
    LiveviewRotation,
    PreviewMode,
    GroupEdit,
    GroupClear;

    /**
     * Falls back step by step. If the CameraManagerUtil instance check fails, it returns a
     * NullCameraProperty. If the AppProperty singleton check fails, or the map has no entry, it
     * returns a new NullAppProperty. For example, GridLine returns its registered
     * GridLineProperty. LiveviewRotation has no entry, so it returns a NullAppProperty, and so
     * does every key after destroy clears the map.
     */
    public static IPropertyKey getProperty(EnumAppProperty property) {
        if (Assertions2.isNotNull(CameraManagerUtil.getInstance())) {
            AppProperty appProperty = AppProperty.Holder.sInstance;
            if (Assertions2.isNotNull(appProperty)) {
                AbstractAppProperty abstractAppProperty = (AbstractAppProperty) appProperty.mProperties.get(property);
                if (abstractAppProperty != null) {
                    return abstractAppProperty;
                }
                return new NullAppProperty();
            }
            return new NullAppProperty();
        }
        return new NullCameraProperty();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void addListener(IPropertyStateListener listener) {
        getProperty(this).addListener(listener);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canGetValue() {
        return getProperty(this).canGetValue();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canSetValue() {
        return getProperty(this).canSetValue();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final IPropertyValue getCurrentValue() {
        return getProperty(this).getCurrentValue();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final EnumDevicePropCode getDevicePropCode() {
        // Not forwarded: app properties have no device property code, so this reports not
        // implemented and returns Undefined.
        Assertions2.notImplemented();
        return EnumDevicePropCode.Undefined;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void getValue(IPropertyKeyCallback result) {
        getProperty(this).getValue(result);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final IPropertyValue[] getValueCandidate() {
        return getProperty(this).getValueCandidate();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void removeListener(IPropertyStateListener listener) {
        getProperty(this).removeListener(listener);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void setValue(IPropertyKeyCallback result, IPropertyValue value) {
        getProperty(this).setValue(result, value);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void setValue(AbstractProperty.PropertyKeyCallback result, byte[] value) {
        getProperty(this).setValue(result, value);
    }
}
