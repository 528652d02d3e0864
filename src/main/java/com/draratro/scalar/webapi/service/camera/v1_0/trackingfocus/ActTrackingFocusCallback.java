/*
 * A CallbackHandler whose returnCb takes no arguments, so it carries no tracking focus data back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;

public interface ActTrackingFocusCallback
    extends CallbackHandler
{
    public void returnCb();
}
