/*
 * A CallbackHandler whose returnCb takes no arguments, so it carries no still quality data back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetStillQualityCallback
    extends CallbackHandler
{
    public void returnCb();
}
