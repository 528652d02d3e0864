/*
 * Extends CallbackHandler with a returnCb that receives a single StreamingStatus value as its
 * argument.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;

public interface RequestToNotifyStreamingStatusCallback extends CallbackHandler{
    public void returnCb(StreamingStatus arg_returnVal);
}
