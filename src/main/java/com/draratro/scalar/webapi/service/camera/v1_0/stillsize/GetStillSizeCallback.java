/*
 * A CallbackHandler whose returnCb receives a single StillSizeParams value; the Available and
 * Supported variants pass arrays instead.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;

public interface GetStillSizeCallback
    extends CallbackHandler
{
	public void returnCb(StillSizeParams stillSize);
}
