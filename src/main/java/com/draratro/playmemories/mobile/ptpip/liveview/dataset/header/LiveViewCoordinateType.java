package com.draratro.playmemories.mobile.ptpip.liveview.dataset.header;

/**
 * HeaderInformation.coordinateType values (see HeaderInformation.CoordinateTypeNames): frames in
 * live view coordinates need no offset.
 */
public final class LiveViewCoordinateType {
    public static final int CoordinatesOfLiveView = 2;
}
