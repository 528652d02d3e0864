package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;

/**
 * How WebApiEvent learns of the camera's events: getEvent polling in one of its versions, the
 * older receiveEvent, or the Dummy. It receives the StartRecMode and available-API-list results
 * it asks for itself.
 */
public abstract class AbstractEventMethod implements ICameraOneShotOperationCallback, IPropertyKeyCallback {

    public abstract void start(WebApiEvent event, DeviceDescription deviceDescription);

    public abstract void stop();

    /**
     * The getEvent version this method speaks, matched against the versions the camera lists.
     */
    public String getVersion() {
        return "1.0";
    }

    /**
     * An available API list learnt apart from the events. Methods that poll getEvent read the
     * list from each response instead, so by default it is not used.
     */
    public void parseAvailableApiList(EnumWebApi[] availableApiList) {
    }
}
