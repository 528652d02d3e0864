package com.draratro.playmemories.mobile.webapi.camera.event.param.color;

public class ColorTemperature {
}
