/*
 * A CallbackHandler whose returnCb reports a still size setting outcome as an int statusCode.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetStillSizeCallback 
	extends CallbackHandler
{
    public void returnCb(int statusCode);
}
