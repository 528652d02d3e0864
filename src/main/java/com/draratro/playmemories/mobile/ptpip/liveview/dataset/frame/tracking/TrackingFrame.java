/*
 * Holds the tracking frame entries of one frame with the x and y denominators given at
 * construction; the final list starts empty and callers fill it.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking frames of one live view frame.
 */
public final class TrackingFrame {
    public final int mXDenominator;
    public final int mYDenominator;
    public final List<TrackingFrameInformation> trackingFrameInformations = new ArrayList<>();

    public TrackingFrame(final int xDenominator, final int yDenominator) {
        mXDenominator = xDenominator;
        mYDenominator = yDenominator;
    }
}
