/*
 * Receives the view angle mode query result as one ViewAngleModeParams struct passed to returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;

public interface GetViewAngleModeCallback extends CallbackHandler {
    public void returnCb(ViewAngleModeParams viewAngleMode);
}
