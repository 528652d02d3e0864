package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.MethodInfo;

/**
 * Callback of getMethodTypes: one MethodInfo per method the service offers.
 */
public interface MethodTypesHandler extends CallbackHandler {
    void returnCb(MethodInfo[] methodInfos);
}
