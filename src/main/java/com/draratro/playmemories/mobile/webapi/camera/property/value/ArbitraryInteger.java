/*
 * Wraps an int as an IPropertyValue and hands out one shared instance per int value through a
 * static SparseArray cache; only integerValue, isEqual and toString give a real answer.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.util.SparseArray;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class ArbitraryInteger implements IPropertyValue {
    /**
     * Keyed by the int itself; nothing here removes entries, so each distinct value passed to
     * create stays cached.
     */
    public static SparseArray<ArbitraryInteger> mCache = new SparseArray<>();

    public ArbitraryInteger(int i) {
        mInteger = Integer.valueOf(i);
    }

    public static ArbitraryInteger create(int i) {
        ArbitraryInteger arbitraryInteger = mCache.get(i);
        if (arbitraryInteger != null) {
            return arbitraryInteger;
        }
        ArbitraryInteger created = new ArbitraryInteger(i);
        mCache.put(i, created);
        return created;
    }

    public final boolean booleanValue() {
        Assertions2.notImplemented();
        return false;
    }

    public final int integerValue() {
        return mInteger.intValue();
    }

    public final boolean isEqual(IPropertyValue iPropertyValue) {
        // Compares only integerValue, so values of other types can match:
        // create(10).isEqual(EnumAutoPowerOff.Seconds10) is true because both yield 10.
        return integerValue() == iPropertyValue.integerValue();
    }

    public final Integer mInteger;

    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }

    public final String toString() {
        return mInteger.toString();
    }
}
