package com.draratro.playmemories.mobile.webapi.camera.operation;

/**
 * An operation the camera carries out once per call.
 */
public interface ICameraOneShotOperation {
    boolean canExecute();

    void execute(ICameraOneShotOperationCallback callback);
}
