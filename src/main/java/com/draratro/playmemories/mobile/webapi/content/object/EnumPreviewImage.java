package com.draratro.playmemories.mobile.webapi.content.object;

public enum EnumPreviewImage {
    Unknown;
}
