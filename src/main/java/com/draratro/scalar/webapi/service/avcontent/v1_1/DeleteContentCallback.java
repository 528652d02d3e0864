/*
 * Callback handler contract whose single returnCb method carries no result value.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.CallbackHandler;

public interface DeleteContentCallback extends CallbackHandler {
    void returnCb();
}
