/*
 * Runs a simulated start sequence for a camera event. start stores the event and runs StartRecMode
 * with this object as the callback. When that succeeds, the available-API list property is read.
 * Its results fill the event with a fixed still shoot mode and IDLE status, listeners are
 * notified, and setup is marked successful. A failure in either step reports setupFailed, and
 * later list updates merge through parseAvailableApiList.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.Collections;
import java.util.EnumSet;

public final class Dummy extends AbstractEventMethod {

    public WebApiEvent mEvent;

    /**
     * Started means an event is attached, so mEvent is null both before start and after stop.
     */
    private boolean hasStarted() {
        if (mEvent == null) {
            return false;
        }
        return true;
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        // A failed property read during setup ends setup with the camera's error code.
        if (!hasStarted()) {
            return;
        }
        mEvent.setupFailed(errorCode);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
        if (!hasStarted()) {
            return;
        }
        // StartRecMode succeeded, so the next setup step reads the available-API list, again with
        // this object as the callback.
        EnumCameraProperty.AvailableApiList.getValue(this);
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
        if (!hasStarted()) {
            return;
        }
        // Only a StartRecMode failure aborts setup; failures of other operations are ignored.
        if (operation == EnumCameraOneShotOperation.StartRecMode) {
            mEvent.setupFailed(errorCode);
        }
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue result, final IPropertyValue[] results) {
        if (!hasStarted()) {
            return;
        }

        if (mEvent != null) {
            mEvent.mShootMode = new ShootMode(EnumShootMode.still);
        }
        // Status and shoot mode are fixed values rather than read from the camera, and the
        // received values replace the whole API list.
        mEvent.mCameraStatus = EnumCameraStatus.IDLE;
        mEvent.mAvailableApiList.clear();
        for (final IPropertyValue result2 : results) {
            mEvent.mAvailableApiList.add((EnumWebApi)result2);
        }
        // Listeners hear about the list, shoot mode and status before setup is reported done.
        mEvent.notifyAvailableApiList();
        mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
        WebApiEvent event = mEvent;
        event.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
        // mStarted is set only after every notification has gone out.
        mEvent.mStarted = true;
        mEvent.setupSucceeded();
    }

    @Override
    public final void parseAvailableApiList(final EnumWebApi[] availableApiList) {
        final EnumSet<EnumWebApi> newApis = EnumSet.noneOf(EnumWebApi.class);
        Collections.addAll(newApis, availableApiList);
        // currentApis is the same set as the event's list, not a copy, so it also holds APIs added
        // above; those stay because newApis contains them.
        final EnumSet<EnumWebApi> currentApis = mEvent.mAvailableApiList;
        boolean changed = false;
        // Add APIs that became available
        for (final EnumWebApi next : newApis) {
            if (!mEvent.mAvailableApiList.contains(next)) {
                ClassNameUtil.trimTag("EVENT");
                mEvent.mAvailableApiList.add(next);
                changed = true;
            }
        }
        // Remove APIs that are no longer available
        final EnumSet<EnumWebApi> removedApis = EnumSet.noneOf(EnumWebApi.class);
        // Removals are gathered first and applied after the loop, so the set being iterated is not
        // changed. For example, current {A, B} and new {B, C} adds C, removes A, and sends one
        // notification.
        for (final EnumWebApi next: currentApis) {
            if (!newApis.contains(next)) {
                ClassNameUtil.trimTag("EVENT");
                removedApis.add(next);
                changed = true;
            }
        }
        mEvent.mAvailableApiList.removeAll(removedApis);

        if (changed) {
            mEvent.notifyAvailableApiList();
        }
    }

    @Override
    public final void start(final WebApiEvent event, final DeviceDescription deviceDescription) {
        // A second start while an event is attached reports IllegalArgument to the attached event
        // and leaves the new event unused.
        if (this.hasStarted()) {
            mEvent.setupFailed(EnumErrorCode.IllegalArgument);
            return;
        }
        mEvent = event;
        // The sequence continues in operationExecuted or executionFailed.
        EnumCameraOneShotOperation.StartRecMode.execute(this);
    }

    @Override
    public final void stop() {
        // Later guarded callbacks become no-ops.
        mEvent = null;
    }
}
