/*
 * CallbackHandler subtype whose returnCb receives an array of ContentSource values as its
 * argument.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;

public interface GetSourceListCallback extends CallbackHandler{
    public void returnCb(ContentSource[] arg_returnVal);
}
