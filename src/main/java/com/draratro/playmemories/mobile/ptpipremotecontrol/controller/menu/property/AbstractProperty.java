package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

/**
 * Base of the remote-control menu's properties; PropertyKeyCallback receives the result of a
 * raw-byte set.
 */
public abstract class AbstractProperty {
    public interface PropertyKeyCallback {
    }
}
