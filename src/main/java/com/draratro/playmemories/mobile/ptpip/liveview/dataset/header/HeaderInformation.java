/*
 * Holds an immutable pair of a version number and a coordinate type code, and renders them as text
 * through the nested lookup, which names codes 1 to 3.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.dataset.header;

public final class HeaderInformation {
    public final int version;
    public final int coordinateType;

    public HeaderInformation(int version, int coordinateType) {
        this.version = version;
        this.coordinateType = coordinateType;
    }

    @Override
    public final String toString() {
        return "{" + this.version + ", " + CoordinateTypeNames.getString(this.coordinateType) + "}";
    }

    public static class CoordinateTypeNames {
        public static String getString(int value) {
            switch (value) {
                case 1:
                    return "Undefined";
                case 2:
                    return "Type1";
                case 3:
                    return "Type2";
                default:
                    // Any other code throws a NullPointerException, so toString fails for it
                    // instead of printing a fallback.
                    throw null;
            }
        }

        public static String concat(String str, int number) {
            return str + number;
        }
    }
}
