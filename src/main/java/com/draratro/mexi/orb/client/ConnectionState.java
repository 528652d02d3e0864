package com.draratro.mexi.orb.client;

/**
 * State of a client's transport. Calls are sent only while it is open.
 */
public enum ConnectionState {
    CLOSED,
    OPENING,
    OPENED,
    CLOSING;

    public boolean isOpen() {
        return this == OPENED;
    }
}
