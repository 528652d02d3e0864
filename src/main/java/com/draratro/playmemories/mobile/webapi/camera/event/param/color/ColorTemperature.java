package com.draratro.playmemories.mobile.webapi.camera.event.param.color;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

/**
 * A white balance mode with its colour temperature and the range the camera allows for it; -1
 * where the camera gave none.
 */
public final class ColorTemperature implements IPropertyValue {
    public final EnumWhiteBalanceMode mWhiteBalanceMode;
    public final int mCurrentColorTemperature;
    public final int mMaxColorTemperature;
    public final int mMinColorTemperature;
    public final int mStepSizeOfColorTemperature;

    public ColorTemperature(String whiteBalanceMode, int current, int max, int min, int stepSize) {
        this.mWhiteBalanceMode = EnumWhiteBalanceMode.parse(whiteBalanceMode);
        this.mCurrentColorTemperature = current;
        this.mMaxColorTemperature = max;
        this.mMinColorTemperature = min;
        this.mStepSizeOfColorTemperature = stepSize;
    }

    /**
     * True once the camera has given the range and step that values are chosen from.
     */
    public final boolean isValidValueCandidate() {
        return this.mMaxColorTemperature != -1 && this.mMinColorTemperature != -1 && this.mStepSizeOfColorTemperature > 0;
    }

    @Override
    public final boolean booleanValue() {
        Assertions2.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        return this.mCurrentColorTemperature;
    }

    @Override
    public final Object objectValue() {
        return this;
    }

    /**
     * Equal when the mode and range are; the current temperatures are compared apart.
     */
    @Override
    public final boolean isEqual(IPropertyValue value) {
        if (!(value instanceof ColorTemperature)) {
            return false;
        }
        ColorTemperature other = (ColorTemperature) value;
        return this.mWhiteBalanceMode == other.mWhiteBalanceMode && this.mMaxColorTemperature == other.mMaxColorTemperature
                && this.mMinColorTemperature == other.mMinColorTemperature && this.mStepSizeOfColorTemperature == other.mStepSizeOfColorTemperature;
    }
}
