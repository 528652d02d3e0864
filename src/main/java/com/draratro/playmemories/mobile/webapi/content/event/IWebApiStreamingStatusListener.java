package com.draratro.playmemories.mobile.webapi.content.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;

/**
 * Receives the streaming status the camera reports, and errors while it is watched.
 */
public interface IWebApiStreamingStatusListener {
    void notifyStatus(EnumStreamingStatus status, EnumStreamingStatusFactor factor);

    void errorOccurred(EnumErrorCode errorCode);
}
