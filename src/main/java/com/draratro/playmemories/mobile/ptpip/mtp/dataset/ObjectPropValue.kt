/*
 * Wraps one decoded property value with the data type it was read as, and decodes such values from
 * a ByteBuffer. valueOf reads one value at the buffer's current position and advances past it.
 * Fixed-size integers map onto the Kotlin type of the same width, 128-bit values become
 * BigInteger, array types read a 4-byte element count through readArrayLength and then that many
 * elements, and strings go to MtpUtils. Unsigned types up to 64 bits share the signed Kotlin type
 * of their width, so the stored dataType is the only record of signedness. toString formats the
 * value by its runtime type.
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset

import com.draratro.playmemories.mobile.ptpip.mtp.MtpUtils
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import java.math.BigInteger
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class ObjectPropValue(val value: Any, val dataType: EnumDataType) {

    companion object {
        /**
         * Reads the 4-byte element count, then rejects a negative count or one larger than the
         * whole elements still left, before any array is allocated. Integer division drops a
         * partial element: with 10 bytes left and elementSize 4, at most 2 fit, so a count of 3
         * throws BufferUnderflowException. The count's 4 bytes stay consumed even when it throws.
         */
        private fun readArrayLength(buffer: ByteBuffer, elementSize: Int): Int {
            val length = buffer.int
            if (length < 0 || length > buffer.remaining() / elementSize) {
                throw BufferUnderflowException()
            }
            return length
        }

        fun valueOf(dataType: EnumDataType, buffer: ByteBuffer): ObjectPropValue {
            when (dataType) {
                // UINT8 0xFF is stored as the Byte -1; the same holds for each wider unsigned
                // width up to 64 bits.
                EnumDataType.INT8,
                EnumDataType.UINT8 -> return ObjectPropValue(buffer.get(), dataType)
                EnumDataType.INT16,
                EnumDataType.UINT16 -> return ObjectPropValue(buffer.short, dataType)
                EnumDataType.INT32,
                EnumDataType.UINT32 -> return ObjectPropValue(buffer.int, dataType)
                EnumDataType.INT64,
                EnumDataType.UINT64 -> return ObjectPropValue(buffer.long, dataType)
                // BigInteger reads the bytes as big-endian two's complement, so the first byte
                // read is the most significant whatever order the buffer uses; sixteen 0xFF bytes
                // give -1.
                EnumDataType.INT128 -> {
                    val int128Array = ByteArray(16)
                    for (i in 0..15) {
                        int128Array[i] = buffer.get()
                    }
                    return ObjectPropValue(BigInteger(int128Array), dataType)
                }
                EnumDataType.UINT128 -> {
                    val uInt128Array = ByteArray(16)
                    for (i in 0..15) {
                        uInt128Array[i] = buffer.get()
                    }
                    // The signum-1 constructor treats the bytes as a non-negative magnitude, so
                    // sixteen 0xFF bytes give 2^128 - 1 instead of -1.
                    return ObjectPropValue(BigInteger(1, uInt128Array), dataType)
                }
                EnumDataType.AINT8,
                EnumDataType.AUINT8 -> {
                    // A count of 0 gives an empty array, since the range 0..-1 runs no iterations.
                    val aInt8ArrayLength = readArrayLength(buffer, 1)
                    val aInt8Array = ByteArray(aInt8ArrayLength)
                    for (i in 0..aInt8ArrayLength - 1) {
                        aInt8Array[i] = buffer.get()
                    }
                    return ObjectPropValue(aInt8Array, dataType)
                }
                EnumDataType.AINT16,
                EnumDataType.AUINT16 -> {
                    val aInt16ArrayLength = readArrayLength(buffer, 2)
                    val aInt16Array = ShortArray(aInt16ArrayLength)
                    for (i in 0..aInt16ArrayLength - 1) {
                        aInt16Array[i] = buffer.short
                    }
                    return ObjectPropValue(aInt16Array, dataType)
                }
                EnumDataType.AINT32,
                EnumDataType.AUINT32 -> {
                    val aInt32ArrayLength = readArrayLength(buffer, 4)
                    val aInt32Array = IntArray(aInt32ArrayLength)
                    for (i in 0..aInt32ArrayLength - 1) {
                        aInt32Array[i] = buffer.int
                    }
                    return ObjectPropValue(aInt32Array, dataType)
                }
                EnumDataType.AINT64,
                EnumDataType.AUINT64 -> {
                    val aInt64ArrayLength = readArrayLength(buffer, 8)
                    val aInt64Array = LongArray(aInt64ArrayLength)
                    for (i in 0..aInt64ArrayLength - 1) {
                        aInt64Array[i] = buffer.long
                    }
                    return ObjectPropValue(aInt64Array, dataType)
                }
                EnumDataType.AINT128,
                EnumDataType.AUINT128 -> {
                    // Each element takes 16 bytes, so the bound check uses 16 as the element size.
                    val aInt128ArrayLength = readArrayLength(buffer, 16)
                    // Each element consumes its own 16 bytes in order, read as signed for AINT128
                    // and as a magnitude for AUINT128.
                    return ObjectPropValue(Array<BigInteger>(aInt128ArrayLength, { index ->
                        val int128Array = ByteArray(16).apply {
                            for (i in 0..15) {
                                this[i] = buffer.get()
                            }
                        }
                        if (dataType == EnumDataType.AUINT128) BigInteger(1, int128Array) else BigInteger(int128Array)
                    }), dataType)
                }
                // The !! throws NullPointerException if MtpUtils yields null for the string.
                EnumDataType.STR -> return ObjectPropValue(MtpUtils.getStringValue(EnumDataType.STR, buffer)!!, dataType)
                else -> {}
            }
            // Any other data type consumes no bytes and wraps a fresh Any(), so a caller's next
            // read starts at the same position.
            return ObjectPropValue(Any(), dataType)
        }
    }

    override fun toString(): String {
        // Negative fixed-width values print as their unsigned bit pattern, so the Byte -1 prints
        // as 0xFF and the Int -1 as 0xFFFFFFFF.
        if (value is Byte) {
            return String.format("" + dataType + ", 0x%02X", value)
        } else if (value is Short) {
            return String.format("" + dataType + ", 0x%04X", value)
        } else if (value is Int) {
            return String.format("" + dataType + ", 0x%08X", value)
        } else if (value is Long) {
            return String.format("" + dataType + ", 0x%016X", value)
        } else if (value is BigInteger) {
            // A BigInteger is zero-padded to 32 hex digits but keeps its sign, so a negative
            // INT128 prints with a minus sign, not as a bit pattern.
            return String.format("" + dataType + ", 0x%032X", value)
        } else if (value is ByteArray) {
            // Arrays print their default identity string and their size, not their elements.
            return "" + dataType + ", " + value + ", " + value.size
        } else if (value is ShortArray) {
            return "" + dataType + ", " + value + ", " + value.size
        } else if (value is IntArray) {
            return "" + dataType + ", " + value + ", " + value.size
        } else if (value is LongArray) {
            return "" + dataType + ", " + value + ", " + value.size
        } else if (value is Array<*>) {
            return "" + dataType + ", " + value + ", " + value.size
        } else if (value is String) {
            return "" + dataType + ", " + value
        }
        // Reached for any other runtime type, such as the Any() from valueOf's fallback.
        return "" + dataType + ", " + value
    }
}
