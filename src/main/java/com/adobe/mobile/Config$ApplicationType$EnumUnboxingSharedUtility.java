package com.adobe.mobile;

/**
 * Compiler-made helper for enums kept as ints (1-based codes): the codes of an n-valued enum and
 * a code's ordinal.
 */
public final class Config$ApplicationType$EnumUnboxingSharedUtility {
    private Config$ApplicationType$EnumUnboxingSharedUtility() {
    }

    /** The codes 1..count, in declaration order. */
    public static int[] values(final int count) {
        final int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Code 0 stands for null and throws, as ordinal() on null does. */
    public static int ordinal(final int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }
}
