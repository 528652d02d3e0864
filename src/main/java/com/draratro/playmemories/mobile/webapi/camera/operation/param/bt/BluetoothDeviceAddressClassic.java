/*
 * Marks a Bluetooth address as classic; the address string goes unchanged to the parent's
 * mDeviceAddress.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param.bt;

/**
 * A classic Bluetooth device address.
 */
public final class BluetoothDeviceAddressClassic extends AbstractBluetoothDeviceAddress {
    public BluetoothDeviceAddressClassic(String deviceAddress) {
        super(deviceAddress);
    }
}
