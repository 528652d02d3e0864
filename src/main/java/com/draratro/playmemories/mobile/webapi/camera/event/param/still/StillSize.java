/*
 * Holds a still image size as two strings, aspect and size, and serves it as an IPropertyValue.
 * Its object value and its text form are both "aspect size", and equality compares those joined
 * strings.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.still;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * A still image size: aspect and size, written "aspect size" as the property sets it.
 */
public final class StillSize implements IPropertyValue {
    public final String mAspect;
    public final String mSize;

    public StillSize(String aspect, String size) {
        this.mAspect = aspect;
        this.mSize = size;
    }

    public StillSize(ArbitraryString value) {
        // value and its mString must not be null. "3:2 24M" gives aspect "3:2" and size "24M";
        // "3:2" alone gives size ""; words after the second are dropped, so "a b c" gives size
        // "b".
        String[] parts = value.mString.split(" ");
        this.mAspect = parts[0];
        this.mSize = parts.length > 1 ? parts[1] : "";
    }

    @Override
    public final boolean booleanValue() {
        Assertions2.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        Assertions2.notImplemented();
        return 0;
    }

    @Override
    public final Object objectValue() {
        return toString();
    }

    @Override
    public final boolean isEqual(IPropertyValue value) {
        // A size built from "3:2" and one built from ("3:2", "") both print "3:2 ", so they count
        // as equal.
        return value instanceof StillSize && toString().equals(value.toString());
    }

    public final String toString() {
        return this.mAspect + " " + this.mSize;
    }
}
