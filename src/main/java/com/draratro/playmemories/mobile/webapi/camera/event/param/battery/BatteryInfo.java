package com.draratro.playmemories.mobile.webapi.camera.event.param.battery;

public class BatteryInfo {
}
