/*
 * CallbackHandler subtype whose returnCb receives a single EditingData value as its argument.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;

public interface GetEditingInfoCallback extends CallbackHandler{
    public void returnCb(EditingData arg_returnVal);
}
