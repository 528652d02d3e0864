package com.draratro.playmemories.mobile.webapi.camera.event.param.superslow;

/**
 * Progress of a super-slow recording, as the fraction numer/denom.
 */
public final class SuperSlowRecInfo {
    public final Integer mProgressNumer;
    public final Integer mProgressDenom;

    public SuperSlowRecInfo(Integer progressNumer, Integer progressDenom) {
        this.mProgressNumer = progressNumer;
        this.mProgressDenom = progressDenom;
    }

    /**
     * A ratio between 0 and 1 with a positive denominator.
     */
    public final boolean isValid() {
        return this.mProgressNumer != null && this.mProgressDenom != null && this.mProgressDenom.intValue() > 0
                && this.mProgressNumer.intValue() >= 0 && this.mProgressNumer.intValue() <= this.mProgressDenom.intValue();
    }
}
