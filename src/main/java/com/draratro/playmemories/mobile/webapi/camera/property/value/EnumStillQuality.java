package com.draratro.playmemories.mobile.webapi.camera.property.value;

public enum EnumStillQuality {
    Unknown;
}
