/*
 * Wraps a unit code; toString gives "m" for 0x81 and null for any other code.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

public final class UnitType {
    public UnitType(final int unitType) {
        mUnitType = unitType;
    }

    @Override
    public final String toString() {
        if (0x81 == mUnitType) {
            return "m";
        }
        return null;
    }

    public final int mUnitType;
}
