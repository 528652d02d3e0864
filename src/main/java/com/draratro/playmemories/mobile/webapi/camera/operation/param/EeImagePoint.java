package com.draratro.playmemories.mobile.webapi.camera.operation.param;

/**
 * A point on the live-view image, as the camera takes it for touch and tracking focus.
 */
public final class EeImagePoint {
    public final double mX;
    public final double mY;

    public EeImagePoint(double x, double y) {
        this.mX = x;
        this.mY = y;
    }
}
