package com.draratro.playmemories.mobile.webapi.camera.operation.param.bt;

/**
 * A Bluetooth LE device address, which may be a random one.
 */
public final class BluetoothDeviceAddressLE extends AbstractBluetoothDeviceAddress {
    public final Boolean mIsRandomDeviceAddress;

    public BluetoothDeviceAddressLE(String deviceAddress, Boolean isRandomDeviceAddress) {
        super(deviceAddress);
        this.mIsRandomDeviceAddress = isRandomDeviceAddress;
    }
}
