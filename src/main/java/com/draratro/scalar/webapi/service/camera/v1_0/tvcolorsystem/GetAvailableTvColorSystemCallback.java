/*
 * A CallbackHandler whose returnCb receives one TvColorSystemAvailableParams struct, named by its
 * fully qualified type instead of an import.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableTvColorSystemCallback
    extends CallbackHandler
{
    public void returnCb(com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams result);
}
