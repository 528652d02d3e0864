package com.draratro.playmemories.mobile.webapi.camera.event.param.highlight;

public enum EnumHighlightSceneFaceSetting {
    Unknown;
}
