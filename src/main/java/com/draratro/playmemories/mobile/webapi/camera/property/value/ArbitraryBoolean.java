/*
 * Wraps a boolean as an IPropertyValue and hands out one shared instance per value through a
 * static cache, so every create(true) after the first returns the same object. Only booleanValue,
 * isEqual and toString give a real answer; the integer and object getters go through
 * Assertions2.notImplemented instead.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.HashMap;

public final class ArbitraryBoolean implements IPropertyValue {
    /**
     * Keyed by the boxed Boolean, so it holds at most two entries, one for true and one for false.
     */
    public static HashMap mCache = new HashMap();
    public final Boolean mBoolean;

    public ArbitraryBoolean(boolean z) {
        this.mBoolean = Boolean.valueOf(z);
    }

    public static ArbitraryBoolean create(boolean z) {
        ArbitraryBoolean arbitraryBoolean = (ArbitraryBoolean) mCache.get(Boolean.valueOf(z));
        if (arbitraryBoolean != null) {
            return arbitraryBoolean;
        }
        ArbitraryBoolean created = new ArbitraryBoolean(z);
        mCache.put(Boolean.valueOf(z), created);
        return created;
    }

    public final boolean booleanValue() {
        return this.mBoolean.booleanValue();
    }

    public final int integerValue() {
        Assertions2.notImplemented();
        return 0;
    }

    public final boolean isEqual(IPropertyValue iPropertyValue) {
        // Compares by the other value's booleanValue, not by identity, and gives false for null.
        return iPropertyValue != null && booleanValue() == iPropertyValue.booleanValue();
    }

    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }

    public final String toString() {
        return this.mBoolean.toString();
    }
}
