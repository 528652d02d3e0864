package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

/**
 * A labelled marker on the focal position scale, at numer/denom of it.
 */
public final class FocalPositionMarkerInfo {
    public final Integer mPositionNumer;
    public final Integer mPositionDenom;
    public final String mUnit;
    public final String mLabel;

    public FocalPositionMarkerInfo(Integer positionNumer, Integer positionDenom, String unit, String label) {
        this.mPositionNumer = positionNumer;
        this.mPositionDenom = positionDenom;
        this.mUnit = unit;
        this.mLabel = label;
    }

    /**
     * A marker needs both parts of its position, a positive denominator and a label.
     */
    public final boolean isValid() {
        return this.mPositionNumer != null && this.mPositionDenom != null && this.mPositionDenom.intValue() > 0 && this.mLabel != null;
    }
}
