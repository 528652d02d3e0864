package com.draratro.playmemories.mobile.webapi.camera.event.param.bt;

/**
 * BluetoothRemotePowerMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class BluetoothRemotePowerMode {
    public final EnumBluetoothRemotePowerMode mCurrentBluetoothRemotePowerMode;
    public final EnumBluetoothRemotePowerMode[] mAvailableBluetoothRemotePowerMode;

    public BluetoothRemotePowerMode(EnumBluetoothRemotePowerMode current, EnumBluetoothRemotePowerMode[] available) {
        this.mCurrentBluetoothRemotePowerMode = current;
        this.mAvailableBluetoothRemotePowerMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public BluetoothRemotePowerMode(String current, String[] candidates) {
        this.mCurrentBluetoothRemotePowerMode = EnumBluetoothRemotePowerMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableBluetoothRemotePowerMode = new EnumBluetoothRemotePowerMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableBluetoothRemotePowerMode[i] = EnumBluetoothRemotePowerMode.parse(candidates[i]);
        }
    }
}
