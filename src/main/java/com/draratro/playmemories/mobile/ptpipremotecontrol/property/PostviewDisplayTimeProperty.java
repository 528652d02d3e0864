/*
 * Exposes the stored postview display time as an app property. The value lives in shared
 * preferences under Postview_DisplayTime, and getValue reads it back by matching the stored
 * integer against each EnumPostviewDisplayTime constant's mValue. notifyEvent keeps a still-shoot
 * flag from each routed camera event, and canSetValue reports that flag. Listeners hear of changes
 * through notifyStateChanged, after a successful write or whenever that flag flips.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Objects;

public final class PostviewDisplayTimeProperty extends AbstractPtpipAppProperty {
    /**
     * Starts false, so canSetValue reports false until notifyEvent sees one of the still-shoot
     * rooters.
     */
    public boolean mIsStillShootMode = false;

    public final boolean canSetValue() {
        return this.mIsStillShootMode;
    }

    public final void getValue(IPropertyKeyCallback callback) {
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        int val = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).getInt(2, EnumSharedPreference.Postview_DisplayTime);
        EnumPostviewDisplayTime displayTime = EnumPostviewDisplayTime.Unknown;
        EnumPostviewDisplayTime[] times = EnumPostviewDisplayTime.values();
        int length = times.length;
        int index = 0;
        // Linear search in declaration order: the first constant whose mValue equals the stored
        // int wins. For example, a stored int equal to For2Sec's mValue yields For2Sec. If nothing
        // matches, the index check ends the loop and displayTime stays Unknown.
        while (true) {
            if (index >= length) {
                Assertions2.shouldNeverReachHere();
                break;
            }
            EnumPostviewDisplayTime candidate = times[index];
            if (candidate.mValue == val) {
                displayTime = candidate;
                break;
            }
            index++;
        }
        // An unmatched stored value leaves Unknown here, and that case is reported through
        // getValueFailed instead of getValueSucceeded.
        if (!Assertions2.isFalseThrow(displayTime == EnumPostviewDisplayTime.Unknown)) {
            new BaseCamera();
            callback.getValueFailed(EnumAppProperty.PostviewDisplayTime);
            return;
        }
        // The candidates are fixed at these three constants whatever the stored value is, so
        // Unknown is never offered as a choice.
        IPropertyValue[] candidates = {EnumPostviewDisplayTime.On, EnumPostviewDisplayTime.For2Sec, EnumPostviewDisplayTime.Off};
        new BaseCamera();
        callback.getValueSucceeded(EnumAppProperty.PostviewDisplayTime, displayTime, candidates);
    }

    public final boolean notifyEvent(EnumEventRooter eventRooter, Object eventParser) {
        // The previous flag is kept so that listeners are told only on a real transition, not on
        // every routed event.
        boolean wasStillShootMode = this.mIsStillShootMode;
        // Ordinals of the event rooters that put the camera in still shooting mode
        switch (eventRooter.ordinal()) {
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
                this.mIsStillShootMode = true;
                break;
            default:
                this.mIsStillShootMode = false;
                break;
        }
        if (wasStillShootMode != this.mIsStillShootMode) {
            notifyStateChanged();
        }
        // Returns true for every event, whatever the rooter.
        return true;
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        // A value of another type is reported through setValueFailed.
        if (!Assertions2.isTrueThrow(value instanceof EnumPostviewDisplayTime)) {
            callback.setValueFailed(new BaseCamera());
            return;
        }
        EnumPostviewDisplayTime displayTime = (EnumPostviewDisplayTime) value;
        // Unknown is rejected before anything is written, so its mValue never reaches preferences.
        if (displayTime == EnumPostviewDisplayTime.Unknown) {
            Objects.toString(displayTime);
            Assertions2.shouldNeverReachHereThrow();
            callback.setValueFailed(new BaseCamera());
            return;
        }
        // The constant's mValue is the integer that gets persisted, and it is the same integer
        // getValue later matches against.
        SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putInt(displayTime.mValue, EnumSharedPreference.Postview_DisplayTime);
        new BaseCamera();
        callback.setValueSucceeded(EnumAppProperty.PostviewDisplayTime, value);
        notifyStateChanged();
    }

    public PostviewDisplayTimeProperty(BaseCamera camera) {
        // Passes ALL_CAMERA_STATUS to the base constructor along with the property key and camera.
        super(EnumAppProperty.PostviewDisplayTime, camera, EnumEventRooter.ALL_CAMERA_STATUS);
    }
}
