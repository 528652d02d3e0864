package com.draratro.playmemories.mobile.ptpip.liveview.dataset;

/**
 * A frame's place in the live view: its centre as numerators over the frame set's denominators,
 * and its size in the same units.
 */
public final class Coordinate {
    public final int mXNumerator;
    public final int mYNumerator;
    public final int mWidth;
    public final int mHeight;

    public Coordinate(final int xNumerator, final int yNumerator, final int width, final int height) {
        mXNumerator = xNumerator;
        mYNumerator = yNumerator;
        mWidth = width;
        mHeight = height;
    }
}
