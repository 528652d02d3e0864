/*
 * Callback handler contract whose returnCb receives one ContentCount, the struct that
 * ContentCount.Converter builds from a JSON object.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCount;

public interface GetContentCountCallback extends CallbackHandler {
    void returnCb(ContentCount result);
}
