package com.draratro.playmemories.mobile.webapi.content.object;

/**
 * The sizes of preview image a content offers.
 */
public enum EnumPreviewImage {
    Vga
}
