package com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff;

/**
 * ShootingFromPowerOff as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ShootingFromPowerOff {
    public final EnumShootingFromPowerOff mCurrentShootingFromPowerOff;
    public final EnumShootingFromPowerOff[] mAvailableShootingFromPowerOff;

    public ShootingFromPowerOff(EnumShootingFromPowerOff current, EnumShootingFromPowerOff[] available) {
        this.mCurrentShootingFromPowerOff = current;
        this.mAvailableShootingFromPowerOff = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ShootingFromPowerOff(String current, String[] candidates) {
        this.mCurrentShootingFromPowerOff = EnumShootingFromPowerOff.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableShootingFromPowerOff = new EnumShootingFromPowerOff[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableShootingFromPowerOff[i] = EnumShootingFromPowerOff.parse(candidates[i]);
        }
    }
}
