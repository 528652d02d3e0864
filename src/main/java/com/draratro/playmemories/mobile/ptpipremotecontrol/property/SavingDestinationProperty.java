/*
 * Translates between the app's EnumSavingDestination, held by SavingDestinationSettingUtil, and
 * EnumSavingDestinationPtpip, which is the type callbacks see. Reads map the stored setting's
 * ordinal to a PTP/IP constant and offer candidates that depend on the Android version and on
 * where the SD card path lies. Writes map the other way, store the result, and then notify
 * listeners. On Android 10 or later the property also listens to shared preferences, so any
 * preference change triggers notifyStateChanged.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import android.content.SharedPreferences;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.utility.BuildImage;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Objects;

public final class SavingDestinationProperty extends AbstractAppProperty implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Uses the same ordinal mapping as getValue but without a callback; any ordinal other than 1,
     * 3 or 4 maps to Unknown.
     */
    public final IPropertyValue getCurrentValue() {
        IPropertyValue obj;
        // Ordinals of EnumSavingDestination
        switch (SavingDestinationSettingUtil.getInstance().getSavingDestination().ordinal()) {
            case 1:
                obj = EnumSavingDestinationPtpip.Default;
                break;
            case 3:
                obj = EnumSavingDestinationPtpip.StorageAccessFramework;
                break;
            case 4:
                obj = EnumSavingDestinationPtpip.MediaCollectionExternal;
                break;
            default:
                obj = EnumSavingDestinationPtpip.Unknown;
                break;
        }
        return obj;
    }

    public final boolean canGetValue() {
        return true;
    }

    public final boolean canSetValue() {
        return true;
    }

    public final void getValue(IPropertyKeyCallback callback) {
        // Starts as Unknown because the switch below has no default branch, so an unlisted ordinal
        // ends in getValueFailed.
        EnumSavingDestinationPtpip currentValue = EnumSavingDestinationPtpip.Unknown;
        if (Assertions2.isNotNullThrow(callback)) {
            // Ordinals of EnumSavingDestination
            switch (SavingDestinationSettingUtil.getInstance().getSavingDestination().ordinal()) {
                case 1:
                    currentValue = EnumSavingDestinationPtpip.Default;
                    break;
                case 3:
                    currentValue = EnumSavingDestinationPtpip.StorageAccessFramework;
                    break;
                case 4:
                    currentValue = EnumSavingDestinationPtpip.MediaCollectionExternal;
                    break;
            }
            if (Assertions2.isFalseThrow(currentValue == EnumSavingDestinationPtpip.Unknown)) {
                callback.getValueSucceeded(EnumAppProperty.SavingDestination, currentValue, getValueCandidate());
            } else {
                callback.getValueFailed(EnumAppProperty.SavingDestination);
            }
        }
    }

    /**
     * Before Android 10 the choices are Default and StorageAccessFramework. From Android 10 on,
     * MediaCollectionExternal is added only when an SD card path exists outside the internal path.
     * For example, internal /storage/emulated/0 with SD /storage/sdcard1 gives two choices, while
     * a null SD path gives Default alone.
     */
    public final IPropertyValue[] getValueCandidate() {
        if (BuildImage.isAndroid10OrLater()) {
            String internalPath = SavingDestinationSettingUtil.getInstance().getInternalPath();
            String sdCardPath = SavingDestinationSettingUtil.getInstance().getSdCardPath();
            // The startsWith test keeps a path that lies under internal storage from being offered
            // as a separate external destination.
            if (sdCardPath != null && !sdCardPath.startsWith(internalPath)) {
                return new EnumSavingDestinationPtpip[]{EnumSavingDestinationPtpip.Default, EnumSavingDestinationPtpip.MediaCollectionExternal};
            }
            return new EnumSavingDestinationPtpip[]{EnumSavingDestinationPtpip.Default};
        }
        return new EnumSavingDestinationPtpip[]{EnumSavingDestinationPtpip.Default, EnumSavingDestinationPtpip.StorageAccessFramework};
    }

    /**
     * Ignores which key changed, so every preference write notifies listeners, not only writes to
     * the saving destination.
     */
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        notifyStateChanged();
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        if (Assertions2.isNotNullThrow(callback)) {
            // A value of another type is reported through setValueFailed.
            if (!Assertions2.isTrueThrow(value instanceof EnumSavingDestinationPtpip)) {
                callback.setValueFailed(this.mCamera);
                return;
            }
            EnumSavingDestinationPtpip type = (EnumSavingDestinationPtpip) value;
            if (type == EnumSavingDestinationPtpip.Unknown) {
                Objects.toString(type);
                Assertions2.shouldNeverReachHereThrow();
                callback.setValueFailed(this.mCamera);
                return;
            }
            EnumSavingDestination result;
            // Ordinals of EnumSavingDestinationPtpip
            switch (type.ordinal()) {
                case 1:
                    result = EnumSavingDestination.Default;
                    break;
                case 2:
                    result = EnumSavingDestination.StorageAccessFramework;
                    break;
                case 3:
                    result = EnumSavingDestination.MediaCollectionExternal;
                    break;
                default:
                    result = EnumSavingDestination.Unknown;
                    break;
            }
            // The setting is stored before success is reported, so a listener reacting to
            // notifyStateChanged reads the new value.
            SavingDestinationSettingUtil.getInstance().setSavingDestination(result);
            callback.setValueSucceeded(EnumAppProperty.SavingDestination, value);
            notifyStateChanged();
        }
    }

    public SavingDestinationProperty(BaseCamera camera) {
        super(EnumAppProperty.SavingDestination, camera);
        // Registration happens only on Android 10 or later; on earlier versions, only setValue
        // raises state changes.
        if (BuildImage.isAndroid10OrLater()) {
            SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).registerChangeListener(this);
        }
    }
}
