package com.draratro.playmemories.mobile.webapi.content.object;

/**
 * How the camera's contents are grouped when browsed.
 */
public enum EnumContentFilter {
    Unknown,
    All,
    Date,
    Ratings,
    BestShot,
    TimeLine,
    Description
}
