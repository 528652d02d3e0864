/*
 * Adds EventRooter-driven behaviour to app properties: each instance registers with the
 * EventRooter singleton at construction, for the given event set across all camera groups. Both
 * capability flags start false. The default notifyEvent handles nothing and returns false.
 * AppProperty.destroy removes the registration for such instances.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import java.util.EnumSet;

public class AbstractPtpipAppProperty extends AbstractAppProperty implements IEventRooterListener {
    public boolean mCanGetValue;

    public boolean mCanSetValue;

    /**
     * The unused int parameter only gives this constructor a distinct signature from the EnumSet
     * overload it serves.
     */
    public AbstractPtpipAppProperty(EnumAppProperty property, BaseCamera bc, EnumSet events, int dummy) {
        super(property, bc);
        this.mCanSetValue = false;
        this.mCanGetValue = false;
        EventRooter.Holder.sInstance.addListener(this, events, EnumCameraGroup.All);
    }

    public AbstractPtpipAppProperty(EnumAppProperty property, BaseCamera baseCamera) {
        // Registers with an empty event set, so the instance is still a listener but is subscribed
        // to no events.
        this(property, baseCamera, EnumSet.noneOf(EnumEventRooter.class), 0);
    }

    public AbstractPtpipAppProperty(EnumAppProperty property, BaseCamera baseCamera, EnumSet<EnumEventRooter> events) {
        this(property, baseCamera, events, 0);
    }

    /**
     * Returns false for every event.
     */
    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener
    public boolean notifyEvent(EnumEventRooter eventType, Object data) {
        return false;
    }
}
