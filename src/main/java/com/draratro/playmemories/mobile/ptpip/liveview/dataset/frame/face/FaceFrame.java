/*
 * Holds the face frame entries of one frame together with an x and y denominator fixed at
 * construction. Each entry records whose face it marks, its state and its coordinate, all in final
 * fields. The list is final but starts empty, and callers add entries after construction.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.EnumFrameStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The face frames of one live view frame.
 */
public final class FaceFrame {
    public static final class FaceFrameInformation {
        public final EnumFaceFrameType faceFrameType;
        /**
         * EnumFaceFrameType.valueOf returns null for an out-of-range code, but
         * EnumFrameStatus.valueOf returns Undefined, so a type read through valueOf may be null
         * and a status may not.
         */
        public final EnumFrameStatus faceFrameStatus;
        public final Coordinate coordinate;

        public FaceFrameInformation(final EnumFaceFrameType faceFrameType, final EnumFrameStatus faceFrameStatus, final Coordinate coordinate) {
            this.faceFrameType = faceFrameType;
            this.faceFrameStatus = faceFrameStatus;
            this.coordinate = coordinate;
        }
    }

    public final int mXDenominator;
    public final int mYDenominator;
    public final List<FaceFrameInformation> faceFrameInformations = new ArrayList<>();

    public FaceFrame(final int xDenominator, final int yDenominator) {
        mXDenominator = xDenominator;
        mYDenominator = yDenominator;
    }
}
