/*
 * Immutable event object that carries one network identifier string, set at construction and never
 * changed.
 */
package com.dalbelia.basemodule.mode;

public class AvailableNetWorkEvent {

    private final String networkID;

    public AvailableNetWorkEvent(String networkID) {
        this.networkID = networkID;
    }

    public String getNetworkID() {
        return networkID;
    }
}
