package com.draratro.playmemories.mobile.webapi.camera.event.param.battery;

/**
 * One battery of a getEvent response: its id, status and level as a fraction.
 */
public final class BatteryInfo {
    public final String mBatteryId;
    public final String mStatus;
    public final String mAdditionalStatus;
    public final Integer mLevelNumer;
    public final Integer mLevelDenom;

    public BatteryInfo(String batteryId, String status, String additionalStatus, Integer levelNumer, Integer levelDenom) {
        this.mBatteryId = batteryId;
        this.mStatus = status;
        this.mAdditionalStatus = additionalStatus;
        this.mLevelNumer = levelNumer;
        this.mLevelDenom = levelDenom;
    }
}
