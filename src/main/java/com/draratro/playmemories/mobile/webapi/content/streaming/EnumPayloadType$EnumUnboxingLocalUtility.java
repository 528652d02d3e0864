/*
 * Static helpers that treat ints from 1 upward as enum constants. getMString gives a label,
 * getMValue and getMValue$1 give numeric values, and _valueOf maps a value back to a code. A code
 * outside a method's range throws NullPointerException through throw null.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;

public final class EnumPayloadType$EnumUnboxingLocalUtility {
    /**
     * Only the low 8 bits of i count. For example, 257 becomes 1 and matches code 3, whose
     * getMValue is 1, and -1 becomes 255 and matches code 1. These matches hold only when the code
     * is among those from values(4); if nothing matches, 1 is returned.
     */
    public static int _valueOf(int i) {
        for (int i2 : Config$ApplicationType$EnumUnboxingSharedUtility.values(4)) {
            if (getMValue(i2) == (i & 255)) {
                return i2;
            }
        }
        return 1;
    }

    public static String getMString(int i) {
        if (i == 1) {
            return "Undefined";
        }
        if (i == 2) {
            return "Not Overheating";
        }
        if (i == 3) {
            return "Pre Overheating";
        }
        if (i == 4) {
            return "Overheating";
        }
        throw null;
    }

    public static int getMValue(int i) {
        if (i == 1) {
            return 255;
        }
        if (i == 2) {
            return 0;
        }
        if (i == 3) {
            return 1;
        }
        if (i == 4) {
            return 2;
        }
        throw null;
    }

    public static int getMValue$1(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 17;
        }
        if (i == 3) {
            return 18;
        }
        throw null;
    }
}
