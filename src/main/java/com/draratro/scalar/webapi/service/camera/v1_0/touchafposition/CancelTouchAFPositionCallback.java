/*
 * A CallbackHandler whose returnCb takes no arguments, so it carries no touch AF data back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.CallbackHandler;

public interface CancelTouchAFPositionCallback
    extends CallbackHandler
{
    public void returnCb();
}
