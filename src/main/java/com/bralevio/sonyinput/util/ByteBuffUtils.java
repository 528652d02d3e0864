/*
 * Static helpers that turn values into little-endian byte arrays and allocate little-endian
 * buffers for reading data in. getByteArrByEnumCode picks a width for each enum type and sends the
 * enum's value through one of the 1-, 2- or 4-byte packers. getCurrentDateTimeByte builds a local
 * timestamp with its UTC offset and encodes it as a length-prefixed, zero-terminated UTF-16LE
 * string. The class holds no state and the methods need no call order. byteArrayToLong is the only
 * decoder, and it reads in big-endian order.
 */
package com.bralevio.sonyinput.util;

import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatioMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionFileFormatMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatStillMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionSSSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumJPEGlQualityMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewImageQuality;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileTypeMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSettingMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillImageSize;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomSetting;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ByteBuffUtils {


    /**
     * Fixed 8-byte buffer in little-endian order, so getInt or getShort on it read the low-order
     * byte first; the caller fills it and flips it before reading.
     */
    public static ByteBuffer createHeadByteBuffer() {
        ByteBuffer headByteBuff = ByteBuffer.allocate(8);
        headByteBuff.order(ByteOrder.LITTLE_ENDIAN);
        return headByteBuff;
    }

    /**
     * Same as the head buffer but sized by the caller; a zero length gives an empty buffer, and a
     * negative one makes allocate throw IllegalArgumentException.
     */
    public static ByteBuffer createReceiveByteBuffer(int command_length) {
        ByteBuffer headByteBuff = ByteBuffer.allocate(command_length);
        headByteBuff.order(ByteOrder.LITTLE_ENDIAN);
        return headByteBuff;
    }


    /**
     * The cast keeps only the low 8 bits, so 0x1FF becomes {0xFF}; byte order does not matter for
     * a single byte.
     */
    public static byte[] byteToByteArray(long value) {
        ByteBuffer buf = ByteBuffer.allocate(Byte.BYTES);
        return buf.order(ByteOrder.LITTLE_ENDIAN).put((byte) value).array();
    }

    /**
     * Keeps the low 16 bits and writes them low byte first, so 0x1234 becomes {0x34, 0x12} and
     * 0x12345 is cut to 0x2345.
     */
    public static byte[] shortToByteArray(long value) {
        ByteBuffer buf = ByteBuffer.allocate(Short.BYTES);
        return buf.order(ByteOrder.LITTLE_ENDIAN).putShort((short) value).array();
    }

    /**
     * Keeps the low 32 bits, low byte first: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] intToByteArray(long value) {
        ByteBuffer buf = ByteBuffer.allocate(Integer.BYTES);
        return buf.order(ByteOrder.LITTLE_ENDIAN).putInt((int) value).array();
    }

    /**
     * No order is set, so the long is read big-endian. The array must be exactly 8 bytes long. A
     * shorter one leaves the limit below 8 after flip and getLong throws BufferUnderflowException;
     * a longer one overflows the put.
     */
    public static long byteArrayToLong(byte[] array) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(array, 0, array.length);
        // flip sets the limit to the bytes written and moves the position back to 0; without it
        // getLong would start reading after the copied bytes.
        buffer.flip();// need flip
        return buffer.getLong();
    }

    /**
     * The first instanceof match wins and fixes the field width. Exposure program, ISO sensitivity
     * and shutter speed take 4 bytes. White balance, focus, metering, flash, frame rate, exposure
     * bias and F-number take 2. Every other listed type takes 1. Each width truncates mValue to
     * its low bits.
     */
    public static byte[] getByteArrByEnumCode(AbstractEnumMode abstractEnumMode) {
        if (abstractEnumMode instanceof EnumExposureProgramMode) {
            EnumExposureProgramMode enumVal = (EnumExposureProgramMode) abstractEnumMode;
            return intToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumWhiteBalance) {
            EnumWhiteBalance enumVal = (EnumWhiteBalance) abstractEnumMode;
            return shortToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumFocusMode) {
            EnumFocusMode enumVal = (EnumFocusMode) abstractEnumMode;
            return shortToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumDynamicRangeOptimizer) {
            EnumDynamicRangeOptimizer enumVal = (EnumDynamicRangeOptimizer) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumExposureMeteringMode) {
            EnumExposureMeteringMode enumVal = (EnumExposureMeteringMode) abstractEnumMode;
            return shortToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumFlashMode) {
            EnumFlashMode enumVal = (EnumFlashMode) abstractEnumMode;
            return shortToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumWirelessFlashSetting) {
            EnumWirelessFlashSetting enumVal = (EnumWirelessFlashSetting) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumRedEyeReduction) {
            EnumRedEyeReduction enumVal = (EnumRedEyeReduction) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumFunctionOfTouchOperation) {
            EnumFunctionOfTouchOperation enumVal = (EnumFunctionOfTouchOperation) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else
        if (abstractEnumMode instanceof EnumZoomSetting) {
            EnumZoomSetting enumVal = (EnumZoomSetting) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumHighResolutionSSSetting) {
            EnumHighResolutionSSSetting enumVal = (EnumHighResolutionSSSetting) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumCompressionFileFormatMode) {
            EnumCompressionFileFormatMode enumVal = (EnumCompressionFileFormatMode) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumFileFormatStillMode) {
            EnumFileFormatStillMode enumVal = (EnumFileFormatStillMode) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumRawFileTypeMode) {
            EnumRawFileTypeMode enumVal = (EnumRawFileTypeMode) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        }
        else if (abstractEnumMode instanceof EnumJPEGlQualityMode) {
            EnumJPEGlQualityMode enumVal = (EnumJPEGlQualityMode) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumStillImageSize) {
            EnumStillImageSize enumVal = (EnumStillImageSize) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumAspectRatioMode) {
            EnumAspectRatioMode enumVal = (EnumAspectRatioMode) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumFileFormatMovie) {
            EnumFileFormatMovie enumVal = (EnumFileFormatMovie) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumRecordingFrameRateSettingMode) {
            EnumRecordingFrameRateSettingMode enumVal = (EnumRecordingFrameRateSettingMode) abstractEnumMode;
            return shortToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumPositionKeySetting) {
            EnumPositionKeySetting enumVal = (EnumPositionKeySetting) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumLiveViewImageQuality) {
            EnumLiveViewImageQuality enumVal = (EnumLiveViewImageQuality) abstractEnumMode;
            return byteToByteArray(enumVal.mValue);
        }
        else if (abstractEnumMode instanceof EnumISOSensitivity) {
            EnumISOSensitivity enumVal = (EnumISOSensitivity) abstractEnumMode;
            return intToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumExposureBiasCompensation) {
            EnumExposureBiasCompensation enumVal = (EnumExposureBiasCompensation) abstractEnumMode;
            return shortToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumShutterSpeed) {
            EnumShutterSpeed enumVal = (EnumShutterSpeed) abstractEnumMode;
            return intToByteArray(enumVal.mValue);
        } else if (abstractEnumMode instanceof EnumFNumber) {
            EnumFNumber enumVal = (EnumFNumber) abstractEnumMode;
            return shortToByteArray(enumVal.mValue);
        }

        // Reached by any unlisted subtype, and also by null, since instanceof is false for null;
        // callers get a zero-length array instead of an exception.
        return new byte[]{};
    }

    /**
     * @return the current local date/time with UTC offset, encoded as a length byte,
     * the UTF-16LE characters and a trailing zero terminator
     */
    public static byte[] getCurrentDateTimeByte() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        Locale locale = Locale.US;
        // The 's' after the dot is seconds again, printed without padding, so the text is 17
        // characters for seconds 0–9 and 18 for 10–59.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss.s", locale);
        String s = sdf.format(new Date());
        // This trims the 18-character case back to 17. For example, seconds 37 gives "…37.37",
        // which becomes "…37.3", while seconds 7 gives "…07.7" and stays unchanged.
        if (s.length() > 17) {
            s = s.substring(0, s.length() - 1);
        }
        StringBuilder sb = new StringBuilder(s);
        LogUtils.showLog("format:::" + sb);

        // The raw offset leaves out daylight saving, so the DST savings are added when the current
        // instant falls in daylight time.
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        if (tz.inDaylightTime(new Date())) {
            offset = offset + tz.getDSTSavings();
        }
        // Milliseconds are turned into whole minutes. For example, −19,800,000 ms becomes −330, so
        // the sign is '-' and 330 minutes is split into 5 hours and 30 minutes below.
        int minutes = offset / (1000 * 60);
        char sign = '+';
        if (minutes < 0) {
            sign = '-';
            minutes = -minutes;
        }
        // The offset is built as sign, then hours and minutes each padded to two digits; −330
        // minutes gives "-0530" and 0 gives "+0000". Each loop adds one '0' for a single-digit
        // value and none for two digits.
        StringBuilder zoneOffset = new StringBuilder(9).append(sign);
        String hoursStr = Integer.toString(minutes / 60);
        for (int i = 0; i < 2 - hoursStr.length(); i++) {
            zoneOffset.append('0');
        }
        zoneOffset.append(hoursStr);
        String minutesStr = Integer.toString(minutes % 60);
        for (int i = 0; i < 2 - minutesStr.length(); i++) {
            zoneOffset.append('0');
        }
        zoneOffset.append(minutesStr);

        sb.append(zoneOffset);
        String queryDate = sb.toString();
        LogUtils.showLog("sb2:::" + queryDate);

        // With a 17-character timestamp and a 5-character offset, the string is 22 characters, so
        // UTF-16LE yields 44 bytes and no byte-order mark.
        byte[] utf16Bytes = queryDate.getBytes(StandardCharsets.UTF_16LE);

        // Three extra bytes hold one leading count byte and two trailing zero bytes that form one
        // UTF-16 null character. With 44 data bytes the array is 47 long.
        byte[] encoded = new byte[utf16Bytes.length + 3];
        // The loop stops one short of the end. The last byte is never written and stays at the
        // array's default zero, which is what completes the terminator.
        for (int i = 0; i < encoded.length - 1; i++) {
            // The count is characters, not bytes, and leaves out the terminator: 22 for the usual
            // string. The mask keeps it to one byte.
            if (i == 0) {
                int length = queryDate.length();
                encoded[i] = (byte) (length & 0xff);
            } else if (encoded.length - 2 <= i) {
                encoded[i] = 0;
            } else {
                encoded[i] = utf16Bytes[i - 1];
            }
        }
        LogUtils.showLog("bArr::length:::" + encoded.length);
        // Layout for the usual case: [22][44 UTF-16LE bytes][0][0].
        return encoded;
    }

}
