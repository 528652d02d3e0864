/*
 * Callback for reading access point info; returnCb is handed the result as one
 * CurrentAccessPointInfoParams object.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;

public interface GetAccessPointInfoCallback extends CallbackHandler {
    public void returnCb(CurrentAccessPointInfoParams currentAccessPointInfo);
}
