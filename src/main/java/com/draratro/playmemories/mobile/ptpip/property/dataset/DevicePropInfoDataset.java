package com.draratro.playmemories.mobile.ptpip.property.dataset;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;

/**
 * One device property as SDIO_GetAllExtDevicePropInfo describes it: type, access, current and
 * default value, and its form (a range, or the values it may take: mSetValues can be set now,
 * mGetSetValues in the camera's order).
 */
public final class DevicePropInfoDataset {
    public final EnumDevicePropCode mDevicePropCode;
    public final EnumDataType mDataType;
    public final EnumGetSet mGetSet;
    public final EnumIsEnable mIsEnable;
    public final long mDefaultValue;
    public final long mCurrentValue;
    public final String mDefaultStringValue;
    public final String mCurrentStringValue;
    public final EnumFormFlag mFormFlag;
    public final long mMinValue;
    public final long mMaxValue;
    public final long mStepValue;
    public final Set<Long> mSetValues;
    public final List<Long> mGetSetValues;

    public DevicePropInfoDataset(final EnumDevicePropCode devicePropCode, final EnumDataType dataType,
                                 final EnumGetSet getSet, final EnumIsEnable isEnable,
                                 final long defaultValue, final long currentValue,
                                 final String defaultStringValue, final String currentStringValue,
                                 final EnumFormFlag formFlag, final long minValue, final long maxValue,
                                 final long stepValue, final Set<Long> setValues, final List<Long> getSetValues) {
        mDevicePropCode = devicePropCode;
        mDataType = dataType;
        mGetSet = getSet;
        mIsEnable = isEnable;
        mDefaultValue = defaultValue;
        mCurrentValue = currentValue;
        mDefaultStringValue = defaultStringValue;
        mCurrentStringValue = currentStringValue;
        mFormFlag = formFlag;
        mMinValue = minValue;
        mMaxValue = maxValue;
        mStepValue = stepValue;
        mSetValues = setValues;
        mGetSetValues = getSetValues;
    }

    /**
     * Reads one value of the given type from a little-endian buffer. Unsigned types are widened
     * without sign; 128-bit values keep their low 64 bits; an array is skipped and gives -1.
     */
    public static long getValue(final EnumDataType dataType, final ByteBuffer buffer) {
        switch (dataType) {
            case INT8:
                return buffer.get();
            case UINT8:
                return buffer.get() & 0xFFL;
            case INT16:
                return buffer.getShort();
            case UINT16:
                return buffer.getShort() & 0xFFFFL;
            case INT32:
                return buffer.getInt();
            case UINT32:
                return buffer.getInt() & 0xFFFFFFFFL;
            case INT64:
            case UINT64:
                return buffer.getLong();
            case INT128:
            case UINT128: {
                final long low = buffer.getLong();
                buffer.getLong();
                return low;
            }
            case STR:
                getStrValue(buffer);
                return -1L;
            case Undefined:
                return -1L;
            default: {
                final int count = buffer.getInt();
                final int size = elementSize(dataType);
                buffer.position(buffer.position() + count * size);
                return -1L;
            }
        }
    }

    private static int elementSize(final EnumDataType arrayType) {
        switch (arrayType) {
            case AINT8:
            case AUINT8:
                return 1;
            case AINT16:
            case AUINT16:
                return 2;
            case AINT32:
            case AUINT32:
                return 4;
            case AINT64:
            case AUINT64:
                return 8;
            default:
                return 16;
        }
    }

    /**
     * Reads a PTP string: u8 character count (the closing NUL included, 0 for an empty string),
     * then that many UTF-16LE characters.
     */
    public static String getStrValue(final ByteBuffer buffer) {
        final int count = buffer.get() & 0xFF;
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            final char c = buffer.getChar();
            if (c != '\0') {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
