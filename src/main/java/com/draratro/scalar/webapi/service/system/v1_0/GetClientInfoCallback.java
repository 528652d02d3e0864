/*
 * Callback for reading client info; returnCb hands back the result as an array of ClientInfo.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;

public interface GetClientInfoCallback extends CallbackHandler {
    public void returnCb(ClientInfo[] clientInfos);
}
