package com.draratro.mexi.orb.client;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * This interface gives a hook of socket binding when it is created.
 *
 */
public interface SocketBinder {
    /**
     * Binds specified socket.
     *
     * @param socket the target which is going to be binded.
     * @param local information of the local the target bound.
     * @throws IOException if either of any I/O occurs such as network connectivity.
     */
    void bind(Socket socket, SocketAddress local) throws IOException;
}
