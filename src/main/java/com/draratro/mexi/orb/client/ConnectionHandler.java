package com.draratro.mexi.orb.client;

/**
 * Told when a client's transport has opened or closed.
 */
public interface ConnectionHandler {
    void onOpen(OrbClient client);

    void onClose(OrbClient client);
}
