package com.adobe.mobile;

/**
 * Compiler-made helper for enums kept as ints (1-based codes, 0 = null).
 */
public final class AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility {
    private AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility() {
    }

    public static int[] values(final int count) {
        return Config$ApplicationType$EnumUnboxingSharedUtility.values(count);
    }

    /** Identity of two codes, as == on the enum constants. */
    public static boolean equals(final int code, final int other) {
        return code == other;
    }
}
