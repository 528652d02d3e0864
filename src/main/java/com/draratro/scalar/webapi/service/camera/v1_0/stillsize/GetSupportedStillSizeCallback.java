/*
 * A CallbackHandler whose returnCb receives an array of StillSizeParams sizes, with no separate
 * current size argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;

public interface GetSupportedStillSizeCallback
    extends CallbackHandler
{
	public void returnCb(StillSizeParams[] sizes);
}
