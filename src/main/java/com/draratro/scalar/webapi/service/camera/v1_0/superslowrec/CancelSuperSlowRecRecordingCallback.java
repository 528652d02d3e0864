/*
 * A CallbackHandler whose returnCb takes no arguments, so it carries no super slow rec data back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.superslowrec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface CancelSuperSlowRecRecordingCallback 
	extends CallbackHandler
{
    public void returnCb();
}
