/*
 * Start/stop operation that adds nothing, passing null for both base-constructor arguments.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

public final class NullCameraStartStopOperation extends AbstractCameraStartStopOperation {
    public NullCameraStartStopOperation() {
        super(null, null);
    }
}
