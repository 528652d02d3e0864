package com.draratro.playmemories.mobile.cds.object;

/**
 * The preview sizes of a content-directory item. CdsItem maps the ordinals to resources:
 * 0 JPEG_SM, 1 JPEG_TN, 2 JPEG_LRG; keep the order.
 */
public enum EnumCdsPreviewImage {
    Vga,
    Thumbnail,
    Large
}
