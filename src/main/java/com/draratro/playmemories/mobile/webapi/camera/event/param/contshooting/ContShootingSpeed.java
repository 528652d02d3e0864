package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

/**
 * ContShootingSpeed as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ContShootingSpeed {
    public final EnumContShootingSpeed mCurrentContShootingSpeed;
    public final EnumContShootingSpeed[] mAvailableContShootingSpeed;

    public ContShootingSpeed(EnumContShootingSpeed current, EnumContShootingSpeed[] available) {
        this.mCurrentContShootingSpeed = current;
        this.mAvailableContShootingSpeed = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ContShootingSpeed(String current, String[] candidates) {
        this.mCurrentContShootingSpeed = EnumContShootingSpeed.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableContShootingSpeed = new EnumContShootingSpeed[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableContShootingSpeed[i] = EnumContShootingSpeed.parse(candidates[i]);
        }
    }
}
