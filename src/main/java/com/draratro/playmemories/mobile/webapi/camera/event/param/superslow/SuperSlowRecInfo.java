package com.draratro.playmemories.mobile.webapi.camera.event.param.superslow;

public class SuperSlowRecInfo {
}
