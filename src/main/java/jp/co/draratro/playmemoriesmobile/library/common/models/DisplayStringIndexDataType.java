package jp.co.draratro.playmemoriesmobile.library.common.models;

/**
 * The integer data types of a display string list's index, as codes 1..11
 * (1 undefined, then INT8, UINT8, INT16, UINT16, INT32, UINT32, INT64, UINT64, INT128, UINT128)
 * and their PTP data type codes (0x0000..0x000A).
 */
public final class DisplayStringIndexDataType {
    private DisplayStringIndexDataType() {
    }

    public static int[] _values() {
        final int[] values = new int[11];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int getCode(final int value) {
        if (value < 1 || value > 11) {
            throw null;
        }
        return value - 1;
    }
}
