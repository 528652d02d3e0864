/*
 * Ranks listener priorities; EventRooter notifies higher numbers first, so Message (4) precedes
 * None (0).
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event;

public enum EnumEventPriority {
    None(0),
    Control(1),
    Menu(2),
    SubMenu(3),
    Message(4);

    public final int priority;

    private EnumEventPriority(int priority) {
        this.priority = priority;
    }
}
