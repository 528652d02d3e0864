/*
 * CallbackHandler subtype whose returnCb receives a single CheckedResult value as its argument.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;

public interface GetCheckedResultCallback extends CallbackHandler{
    public void returnCb(CheckedResult arg_returnVal);
}
