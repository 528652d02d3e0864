package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event;

/**
 * Receives the events EventRooter routes; true means the event was handled.
 */
public interface IEventRooterListener {
    boolean notifyEvent(EnumEventRooter event, Object data);
}
