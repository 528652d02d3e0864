/*
 * Describes one tracking frame as a record of kind, state, priority and coordinate held in final
 * fields, with the mapping from kind codes nested here.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.EnumFrameStatus;

/**
 * One tracking frame: its kind, state, priority and place.
 */
public final class TrackingFrameInformation {
    public enum EnumTrackingFrameType {
        Undefined,
        Tracking,
        TrackingTarget;

        /**
         * Maps a code to the constant at that ordinal, so 1 gives Tracking and 2 gives
         * TrackingTarget; a negative code or a code of 3 or more gives Undefined rather than null.
         */
        public static EnumTrackingFrameType valueOf(final int code) {
            return code >= 0 && code < values().length ? values()[code] : Undefined;
        }
    }

    public final EnumTrackingFrameType trackingFrameType;
    public final EnumFrameStatus frameStatus;
    public final int priority;
    public final Coordinate coordinate;

    public TrackingFrameInformation(final EnumTrackingFrameType trackingFrameType, final EnumFrameStatus frameStatus, final int priority, final Coordinate coordinate) {
        this.trackingFrameType = trackingFrameType;
        this.frameStatus = frameStatus;
        this.priority = priority;
        this.coordinate = coordinate;
    }
}
