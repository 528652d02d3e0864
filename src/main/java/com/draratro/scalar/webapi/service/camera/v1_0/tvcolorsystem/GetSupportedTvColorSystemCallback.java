/*
 * A CallbackHandler whose returnCb receives one TvColorSystemSupportedParams struct, named by its
 * fully qualified type instead of an import.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedTvColorSystemCallback
    extends CallbackHandler
{
    public void returnCb(com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams result);
}
