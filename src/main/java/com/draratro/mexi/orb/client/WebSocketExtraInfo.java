/*
 * ExtraInfo whose only answer is the WEBSOCKET protocol.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;

public class WebSocketExtraInfo implements ExtraInfo {

	@Override
	public Protocol protocol() {
		return Protocol.WEBSOCKET;
	}

}
