package com.draratro.playmemories.mobile.webapi.camera.property.value;

public enum EnumWhiteBalanceMode {
    Unknown;
}
