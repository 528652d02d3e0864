package com.draratro.playmemories.mobile.webapi.camera.operation.param.bt;

/**
 * A Bluetooth device address; a plain instance carries none.
 */
public class AbstractBluetoothDeviceAddress {
    public final String mDeviceAddress;

    public AbstractBluetoothDeviceAddress() {
        this(null);
    }

    public AbstractBluetoothDeviceAddress(String deviceAddress) {
        this.mDeviceAddress = deviceAddress;
    }
}
