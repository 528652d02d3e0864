/*
 * Operation built by passing null for both base-constructor arguments.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

public final class NullCameraOneShotOperation extends AbstractCameraOneShotOperation {
    public NullCameraOneShotOperation() {
        super(null, null);
    }
}
