/*
 * Callback handler contract whose returnCb receives an array of Content structs decoded from JSON.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;

public interface GetContentListCallback extends CallbackHandler {
    void returnCb(Content[] result);
}
