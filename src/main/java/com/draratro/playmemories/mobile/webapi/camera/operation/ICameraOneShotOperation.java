package com.draratro.playmemories.mobile.webapi.camera.operation;

/**
 * An operation the camera carries out once per call.
 */
public interface ICameraOneShotOperation {
    boolean canExecute();

    void execute(ICameraOneShotOperationCallback callback);

    /**
     * For an operation that takes a value, such as a size or a position.
     */
    void execute(Object value, ICameraOneShotOperationCallback callback);
}
