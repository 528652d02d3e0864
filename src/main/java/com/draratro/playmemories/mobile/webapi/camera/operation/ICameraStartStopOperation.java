package com.draratro.playmemories.mobile.webapi.camera.operation;

/**
 * An operation that runs between a start and a stop, such as movie recording.
 */
public interface ICameraStartStopOperation {
    boolean canStart();

    boolean canStop();

    boolean isExecuting();

    void start(ICameraStartStopOperationCallback callback);

    void stop(ICameraStartStopOperationCallback callback);
}
