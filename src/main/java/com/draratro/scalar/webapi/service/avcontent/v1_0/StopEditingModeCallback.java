/*
 * Extends CallbackHandler with a returnCb that receives a ContentChangedInfo value, the same type
 * StartEditingModeCallback receives.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;

public interface StopEditingModeCallback extends CallbackHandler{
    public void returnCb(ContentChangedInfo arg_returnVal);
}
