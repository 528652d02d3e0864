/*
 * Checked exception a TransportFactory throws when it cannot build a transport.
 */
package com.draratro.mexi.orb.client;

public class UnsupportedProtocolException extends Exception {

    private static final long serialVersionUID = -7060565617723601929L;

}
