package com.draratro.playmemories.mobile.webapi.camera.event.param.still;

public class StillSize {
}
