/*
 * Callback interface extending CallbackHandler, whose returnCb receives a single DeveloperKey
 * value.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperKey;

public interface ActEnableMethodsCallback extends CallbackHandler{
    public void returnCb(DeveloperKey arg_returnVal);
}
