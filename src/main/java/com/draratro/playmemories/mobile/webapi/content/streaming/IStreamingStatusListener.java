/*
 * Callbacks through which streaming code reports playback position, status changes with their
 * cause factor, errors and the fetched duration. The callers shown pass null as the camera
 * argument of errorOccurred.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;

public interface IStreamingStatusListener {
    void currentPositionChanged(int i);

    void currentStatusChanged(EnumStreamingStatus enumStreamingStatus, EnumStreamingStatusFactor enumStreamingStatusFactor);

    void errorOccurred(BaseCamera baseCamera, EnumErrorCode enumErrorCode);

    void getDurationCompleted(int i);
}
