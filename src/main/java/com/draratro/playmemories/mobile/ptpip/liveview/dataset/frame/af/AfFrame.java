/*
 * Holds the AF frame entries of one frame together with an x and y denominator fixed at
 * construction. Each entry pairs a frame kind with a coordinate in final fields. The list is final
 * but starts empty, and callers add entries after construction.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate;

import java.util.ArrayList;
import java.util.List;

/**
 * The AF frames of one live view frame.
 */
public final class AfFrame {
    public static final class AfFrameInformation {
        public final EnumAfFrameType afFrameType;
        public final Coordinate coordinate;

        public AfFrameInformation(final EnumAfFrameType afFrameType, final Coordinate coordinate) {
            this.afFrameType = afFrameType;
            this.coordinate = coordinate;
        }
    }

    public final int mXDenominator;
    public final int mYDenominator;
    public final List<AfFrameInformation> afFrameInformations = new ArrayList<>();

    public AfFrame(final int xDenominator, final int yDenominator) {
        mXDenominator = xDenominator;
        mYDenominator = yDenominator;
    }
}
