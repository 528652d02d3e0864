package com.draratro.playmemories.mobile.webapi.camera.property;

/**
 * One value of a camera property (a setting's current value or one of its candidates).
 */
public interface IPropertyValue {
    boolean booleanValue();

    int integerValue();

    Object objectValue();

    boolean isEqual(IPropertyValue value);
}
