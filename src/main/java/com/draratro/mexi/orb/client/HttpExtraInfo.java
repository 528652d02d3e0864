package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;

/**
 * Extra info for HTTP transports. protocol always reports HTTP_POST.
 */
public class HttpExtraInfo implements ExtraInfo {

    @Override
    public Protocol protocol() {
        return Protocol.HTTP_POST;
    }
}
