package com.draratro.playmemories.mobile.webapi.camera.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Outcome of a one-shot operation; operationExecuted carries the operation's result, if any.
 */
public interface ICameraOneShotOperationCallback {
    void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object result);

    void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode error);
}
