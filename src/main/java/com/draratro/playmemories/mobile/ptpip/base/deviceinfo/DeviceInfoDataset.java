/*
 * Holds the code lists a device reports as supported, and provides two static readers for
 * ByteBuffer fields: a counted array of unsigned 16-bit values and a length-prefixed string of
 * 2-byte chars. Both readers advance the buffer's position, so calls must follow the field order
 * of the incoming data.
 */
package com.draratro.playmemories.mobile.ptpip.base.deviceinfo;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class DeviceInfoDataset {
    public final List<Integer> captureFormats;
    public final List<Integer> devicePropertiesSupported;
    public final List<Integer> eventSupported;
    public final List<Integer> imageFormat;
    public final List<Integer> operationsSupported;

    public DeviceInfoDataset(
            String vendorExtensionDescription,
            ArrayList operationsSupported,
            ArrayList eventSupported,
            ArrayList devicePropertiesSupported,
            ArrayList captureFormats,
            ArrayList imageFormat,
            String manufacturer,
            String model,
            String deviceVersion,
            String serialNumber) {
        this.operationsSupported = operationsSupported;
        this.eventSupported = eventSupported;
        this.devicePropertiesSupported = devicePropertiesSupported;
        this.captureFormats = captureFormats;
        this.imageFormat = imageFormat;
    }

        // Reads an unsigned 32-bit element count followed by that many unsigned 16-bit values.
        public static ArrayList getArray(final ByteBuffer byteBuffer) {
            // Masking into a long keeps a count with the top bit set, such as 0x80000000, positive
            // (2147483648) instead of negative.
            final long count = byteBuffer.getInt() & 0xffffffffL;
            // Each element takes two bytes, so the count is checked against remaining/2 before
            // allocating: with 5 bytes left, a count of 3 exceeds 2 and throws, which also stops a
            // corrupt count from requesting a huge list capacity.
            if (count > byteBuffer.remaining() / 2) {
                throw new BufferUnderflowException();
            }
            final ArrayList list = new ArrayList((int) count);
            for (int index = 0; index < count; ++index) {
                list.add(Integer.valueOf(byteBuffer.getShort() & 0xffff));
            }
            return list;
        }

        public static String getString(final ByteBuffer byteBuffer) {
            // The length byte is read unsigned, so strings hold 0 to 255 chars; each char takes
            // two bytes in the buffer's byte order, and running out of data surfaces as
            // BufferUnderflowException from getChar.
            final int value = byteBuffer.get() & 0xff;
            final char[] value2 = new char[value];
            for (int i = 0; i < value; ++i) {
                value2[i] = byteBuffer.getChar();
            }
            return new String(value2);
        }
    
}
