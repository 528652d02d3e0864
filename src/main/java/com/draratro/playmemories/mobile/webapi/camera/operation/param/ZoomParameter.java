package com.draratro.playmemories.mobile.webapi.camera.operation.param;

/**
 * What actZoom is asked for: a direction, sent as its string, and a movement code (see
 * Zoom.getMString).
 */
public final class ZoomParameter {
    public final Object mDirection;
    public final int mMovement;

    public ZoomParameter(Object direction, int movement) {
        this.mDirection = direction;
        this.mMovement = movement;
    }
}
