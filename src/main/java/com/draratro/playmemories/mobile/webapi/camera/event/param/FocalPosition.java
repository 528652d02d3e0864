/*
 * Holds a focal position with its minimum and maximum; the no-argument constructor sets all three
 * to -1.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

/**
 * The focal position and the range it can take.
 */
public final class FocalPosition {
    public final int mCurrentFocalPosition;
    public final int mMinFocalPosition;
    public final int mMaxFocalPosition;

    /**
     * No position known yet.
     */
    public FocalPosition() {
        this(-1, -1, -1);
    }

    public FocalPosition(int current, int min, int max) {
        this.mCurrentFocalPosition = current;
        this.mMinFocalPosition = min;
        this.mMaxFocalPosition = max;
    }

    /**
     * Shows the current value, then the range, e.g. current 5 with min 0 and max 100 gives "5 [0,
     * 100]".
     */
    public final String toString() {
        return this.mCurrentFocalPosition + " [" + this.mMinFocalPosition + ", " + this.mMaxFocalPosition + "]";
    }
}
