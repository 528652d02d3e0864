/*
 * CallbackHandler subtype whose returnCb receives an array of ContentScheme values as its
 * argument.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;

public interface GetSchemeListCallback extends CallbackHandler{
    public void returnCb(ContentScheme[] arg_returnVal);
}
