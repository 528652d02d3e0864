package com.draratro.mexi.orb.client;

/**
 * Internal connection handler notified when a connection opens or closes.
 */
public interface InternalConnectionHandler{
    /**
     * onOpen is called when the connection opens, onClose when it closes.
     */
    void onOpen();
    void onClose();
}
