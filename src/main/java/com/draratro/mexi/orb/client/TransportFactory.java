/*
 * Builds the Transport for an OrbClient and wires its connection events to the given handler.
 */
package com.draratro.mexi.orb.client;

public interface TransportFactory {
    /**
     * 创建传送实例
     * @param connHandler TransportHolder 返回处理的监听器
     */
    Transport create(OrbClient parent, InternalConnectionHandler connHandler)
            throws UnsupportedProtocolException;
}
