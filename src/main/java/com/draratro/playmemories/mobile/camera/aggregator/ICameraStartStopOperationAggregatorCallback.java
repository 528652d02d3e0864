package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

/**
 * Told once a start/stop operation has run on every camera of a group.
 */
public interface ICameraStartStopOperationAggregatorCallback {
    void operationCompletelyExecuted(EnumCameraStartStopOperation operation);

    void moreThanOneExecutionFailed(EnumCameraStartStopOperation operation);
}
