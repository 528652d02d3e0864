/*
 * CallbackHandler subtype whose returnCb receives an array of EditedContent values as its
 * argument.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;

public interface GetEditedContentCallback extends CallbackHandler{
    public void returnCb(EditedContent[] arg_returnVal);
}
