/*
 * Receives the result of a start or stop call: operationExecuted names the camera and operation
 * that succeeded, and executionFailed adds the EnumErrorCode.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Outcome of starting or stopping an operation.
 */
public interface ICameraStartStopOperationCallback {
    void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation operation);

    void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode error);
}
