/*
 * A CallbackHandler whose returnCb receives the current still size plus an array of candidate
 * sizes, both as StillSizeParams structs.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;

public interface GetAvailableStillSizeCallback
    extends CallbackHandler
{
	public void returnCb(StillSizeParams currentSize, StillSizeParams[] sizeCandidates);
}
