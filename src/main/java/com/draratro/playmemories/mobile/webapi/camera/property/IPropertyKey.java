/*
 * Interface for one camera property: listeners hear of state changes, canGetValue and canSetValue
 * say what is allowed now, and reads, writes and refreshes answer through IPropertyKeyCallback.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

/**
 * A camera property that can be read, written and watched.
 */
public interface IPropertyKey {
    void addListener(IPropertyStateListener listener);

    void removeListener(IPropertyStateListener listener);

    boolean canGetValue();

    boolean canSetValue();

    IPropertyValue getCurrentValue();

    IPropertyValue[] getValueCandidate();

    void getValue(IPropertyKeyCallback callback);

    void setValue(IPropertyKeyCallback callback, IPropertyValue value);

    void updateValue(IPropertyKeyCallback callback);
}
