package com.draratro.playmemories.mobile.webapi.camera.event.param.bt;

public enum EnumBluetoothRemotePowerMode {
    Unknown;
}
