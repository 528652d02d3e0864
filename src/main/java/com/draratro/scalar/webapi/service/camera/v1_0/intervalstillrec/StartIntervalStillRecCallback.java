package com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for startIntervalStillRec. */
public interface StartIntervalStillRecCallback extends CallbackHandler {
    /**
     * Method callback for success.
     * @param replyStatus Response status
     */
    void returnCb(int replyStatus);
}
