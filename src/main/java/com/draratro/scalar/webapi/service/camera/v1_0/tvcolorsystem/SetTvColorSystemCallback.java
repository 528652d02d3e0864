/*
 * A CallbackHandler whose returnCb takes no arguments, so it carries no TV color system data back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetTvColorSystemCallback
    extends CallbackHandler
{
    public void returnCb();
}
