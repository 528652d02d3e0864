package com.draratro.playmemories.mobile.webapi.content.object;

public enum EnumContentFilter {
    Unknown;
}
