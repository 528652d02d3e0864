/*
 * Keeps an exposure compensation reading as four integers and exposes it through IPropertyValue:
 * integerValue gives the current index and objectValue gives the instance itself. isEqual compares
 * only the shape of the setting (maximum, minimum and step index), so callers can tell a change of
 * range apart from a change of the current value.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Exposure compensation as an index, with the range and the step index the camera gives.
 */
public final class ExposureCompensation implements IPropertyValue {
    /**
     * Current compensation index, expected to lie between the minimum and maximum below;
     * integerValue returns it.
     */
    public final int mCurrentExposureCompensation;
    public final int mMaxExposureCompensation;
    public final int mMinExposureCompensation;
    public final int mStepIndexOfExposureCompensation;

    public ExposureCompensation(int current, int max, int min, int stepIndex) {
        this.mCurrentExposureCompensation = current;
        this.mMaxExposureCompensation = max;
        this.mMinExposureCompensation = min;
        this.mStepIndexOfExposureCompensation = stepIndex;
    }

    @Override
    public final boolean booleanValue() {
        Assertions2.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        return this.mCurrentExposureCompensation;
    }

    @Override
    public final Object objectValue() {
        return this;
    }

    /**
     * Equal when the range and step are; the current values are compared apart.
     */
    @Override
    public final boolean isEqual(IPropertyValue value) {
        if (!(value instanceof ExposureCompensation)) {
            return false;
        }
        ExposureCompensation other = (ExposureCompensation) value;
        // For example, two values that both have max 15, min -15 and step 1, with current values 3
        // and 0, compare equal here.
        return this.mMaxExposureCompensation == other.mMaxExposureCompensation && this.mMinExposureCompensation == other.mMinExposureCompensation
                && this.mStepIndexOfExposureCompensation == other.mStepIndexOfExposureCompensation;
    }
}
