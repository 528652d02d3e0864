/*
 * CallbackHandler subtype whose returnCb receives a single StreamingURL value as its argument.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;

public interface SetStreamingContentCallback extends CallbackHandler{
    public void returnCb(StreamingURL arg_returnVal);
}
