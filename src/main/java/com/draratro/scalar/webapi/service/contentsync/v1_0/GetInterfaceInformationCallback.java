/*
 * Callback handler whose returnCb receives one InterfaceInformation struct holding version,
 * category and server name strings.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;

public interface GetInterfaceInformationCallback extends CallbackHandler {
    public void returnCb(InterfaceInformation interfaceInformation);
}
