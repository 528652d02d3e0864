package com.draratro.playmemories.mobile.webapi.pmca.event.param;

import java.util.EnumSet;

/**
 * The editing status of the camera application; constant names are its strings. mTitle is the
 * title the camera last gave with the status.
 */
public enum EnumEditingStatus {
    Unknown,
    Empty,
    init,
    idle,
    selected,
    checking,
    checked,
    editing,
    edited;

    /**
     * The statuses editing mode may be stopped in: those with no check or edit running.
     */
    public static final EnumSet<EnumEditingStatus> sStoppable = EnumSet.of(idle, selected, checked, edited);

    public String mTitle = "";
}
