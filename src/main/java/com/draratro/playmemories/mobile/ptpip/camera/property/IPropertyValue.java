/*
 * A property value readable both as an int and as an object.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

public interface IPropertyValue {
    int integerValue();

    Object objectValue();
}
