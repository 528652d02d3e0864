/*
 * Runs a camera's event channel. start stores the event holder and reads the available API list;
 * the result either triggers the start-rec-mode operation or starts polling at once, and every
 * status that comes back reposts a long-polling request. All callbacks work on the shared mEvent,
 * which stop clears. The callbacks that check it return early once it is null, so replies that
 * arrive after stop do nothing. Setup failures go to the holder's setupFailed, and API list
 * changes are merged into the holder's set and announced only when something changed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;

public final class ReceiveEvent
extends AbstractEventMethod {
    /**
     * Handed to the executer with every receiveEvent request, and it is the only one handed over;
     * only handleStatus acts.
     */
    public class ConcreteReceiveEventCallback
    implements ReceiveEventCallback {

        @Override
        public void handleStatus(final int statusCode, final String message) {
            // Runs on the UI thread, where the mEvent check ends the polling loop if stop() has
            // cleared the event instead of sending another request.
            ThreadUtil.postToUiThread(new Runnable(){

                @Override
                public void run() {
                    if (ReceiveEvent.this.mEvent == null) {
                        return;
                    }
                    // The branch changes nothing that follows: Timeout and every other status both
                    // end in the same re-request below.
                    EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(statusCode);
                    if (enumErrorCode == EnumErrorCode.Timeout) {
                        ClassNameUtil.trimTag("WEBAPI");
                    } else {
                        enumErrorCode.toString();
                    }
                    // Keep polling for the next event.
                    ReceiveEvent.this.invoke(true);
                }
            });
        }

        @Override
        public void returnCb(String text, boolean flag, int first, int second, int third, int fourth, String[] firstList, String[] secondList, boolean[] flags, String[] thirdList, String[] fourthList) {
        }
    }

    /**
     * One instance is reused for every poll.
     */
    public final ConcreteReceiveEventCallback mReceiveEventCallback = new ConcreteReceiveEventCallback();
    public EnumShootMode[] mShootModeCandidate;
    /**
     * stop resets this to Empty, together with the candidates and the event.
     */
    public EnumShootMode mCurrentShootMode = EnumShootMode.Empty;
    public WebApiEvent mEvent;

    /**
     * Records the polling mode on the event before issuing the request, so the flag matches the
     * request in flight. mEvent must be non-null, or the field write throws NullPointerException.
     */
    public void invoke(boolean longPolling) {
        this.mEvent.mLongPolling = longPolling;
        this.mEvent.mExecuter.receiveEvent(longPolling, this.mReceiveEventCallback);
    }

    @Override
    public void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode enumErrorCode) {
        if (this.mEvent == null) {
            return;
        }
        this.mEvent.setupFailed(enumErrorCode);
    }

    @Override
    public void getValueFailed(BaseCamera baseCamera, IPropertyKey propertyKey, EnumErrorCode enumErrorCode) {
        if (this.mEvent == null) {
            return;
        }
        this.mEvent.setupFailed(enumErrorCode);
    }

    @Override
    public void getValueSucceeded(BaseCamera baseCamera, IPropertyKey propertyKey, IPropertyValue propertyValue, IPropertyValue[] values) {
        if (this.mEvent == null) {
            return;
        }
        // Replaces rather than merges: values is the full list read from the camera. Each element
        // is cast to EnumWebApi, so any other value type throws ClassCastException.
        this.mEvent.mAvailableApiList.clear();
        for (IPropertyValue apiValue : values) {
            this.mEvent.mAvailableApiList.add((EnumWebApi)apiValue);
        }
        // When the camera offers startRecMode, that operation runs first and polling starts from
        // operationExecuted; otherwise a short (non-long-polling) request goes out at once.
        if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
            EnumCameraOneShotOperation.StartRecMode.execute(this);
        } else {
            this.invoke(false);
        }
    }

    @Override
    public void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object result) {
        if (this.mEvent == null) {
            return;
        }
        // The first request after setup is short (false); later ones from handleStatus use long
        // polling.
        this.invoke(false);
    }

    @Override
    public void parseAvailableApiList(EnumWebApi[] apis) {
        // Dereferences mEvent, so a call with no event throws NullPointerException before any
        // change is made.
        this.mEvent.getClass();
        EnumSet<EnumWebApi> newApis = EnumSet.noneOf(EnumWebApi.class);
        Collections.addAll(newApis, apis);
        // set is the same object as mAvailableApiList, so the second loop also sees the APIs just
        // added, but they are in newApis and skipped.
        EnumSet<EnumWebApi> set = this.mEvent.mAvailableApiList;
        boolean changed = false;
        // Add APIs that became available.
        for (EnumWebApi enumWebApi : newApis) {
            if (this.mEvent.mAvailableApiList.contains(enumWebApi)) continue;
            Objects.toString(enumWebApi);
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mAvailableApiList.add(enumWebApi);
            changed = true;
        }
        // Collect APIs that are no longer available.
        EnumSet<EnumWebApi> removedApis = EnumSet.noneOf(EnumWebApi.class);
        for (EnumWebApi enumWebApi : set) {
            if (newApis.contains(enumWebApi)) continue;
            Objects.toString(enumWebApi);
            ClassNameUtil.trimTag("EVENT");
            removedApis.add(enumWebApi);
            changed = true;
        }
        // Removal is done after the scan, not during it. Example: current {A,B}, new {B,C}: C is
        // added, A is collected and removed, the result is {B,C}, and changed is true, so
        // listeners are notified once.
        this.mEvent.mAvailableApiList.removeAll(removedApis);
        if (changed) {
            this.mEvent.notifyAvailableApiList();
        }
    }

    @Override
    public void setValueFailed(BaseCamera baseCamera, IPropertyKey propertyKey, EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public void setValueSucceeded(BaseCamera baseCamera, IPropertyKey propertyKey, IPropertyValue propertyValue) {
        Assertions2.notImplemented();
    }

    @Override
    public void start(WebApiEvent webApiEvent, DeviceDescription deviceDescription) {
        // If the check on the held mEvent does not pass, the incoming event is not stored and
        // IllegalArgument is reported through mEvent.
        if (!Assertions2.isNullThrow(this.mEvent)) {
            this.mEvent.setupFailed(EnumErrorCode.IllegalArgument);
            return;
        }
        this.mEvent = webApiEvent;
        // The result arrives in getValueSucceeded or getValueFailed, which continue the setup.
        EnumCameraProperty.AvailableApiList.getValue(this);
    }

    @Override
    public void stop() {
        // With mEvent null, the guarded callbacks ignore replies that come in later.
        this.mEvent = null;
        this.mCurrentShootMode = EnumShootMode.Empty;
        this.mShootModeCandidate = null;
    }

}
