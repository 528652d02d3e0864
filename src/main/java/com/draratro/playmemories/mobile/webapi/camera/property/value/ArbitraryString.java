/*
 * Wraps a string as an IPropertyValue, keeping one instance per distinct string in a static map so
 * equal strings share an object.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.HashMap;

public final class ArbitraryString implements IPropertyValue {
    public static HashMap mCache = new HashMap();
    public final String mString;

    public ArbitraryString(String str) {
        this.mString = str;
    }

    /**
     * The synchronized method and the inner block both lock ArbitraryString.class, so the check
     * and insert happen as one step and two threads asking for the same string get the same
     * instance.
     */
    public static synchronized ArbitraryString create(String str) {
        ArbitraryString arbitraryString;
        synchronized (ArbitraryString.class) {
            if (!mCache.containsKey(str)) {
                mCache.put(str, new ArbitraryString(str));
            }
            arbitraryString = (ArbitraryString) mCache.get(str);
        }
        return arbitraryString;
    }

    public final boolean booleanValue() {
        return false;
    }

    public final int integerValue() {
        return 0;
    }

    public final boolean isEqual(IPropertyValue iPropertyValue) {
        // Compares text with the other value's toString, so
        // ArbitraryString.create("On").isEqual(EnumBeepMode.On) is true.
        return this.mString.equals(iPropertyValue.toString());
    }

    public final Object objectValue() {
        return null;
    }

    public final String toString() {
        return this.mString;
    }
}
