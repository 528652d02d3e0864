package com.draratro.playmemories.mobile.webapi.camera.operation.param.bt;

public abstract class AbstractBluetoothDeviceAddress {
}
