/*
 * Keeps the camera's audio recording setting in sync and changes it through the Web API. Event
 * notifications deliver an AudioRecording snapshot of the current value plus candidates, which is
 * cached and announced to listeners; getValue, getCurrentValue and getValueCandidate read that
 * cache. setValue allows one request in flight. It records the callback, value and start time,
 * then sends the value as a string on the thread pool. The nested callback finishes on the UI
 * thread by updating the cache and clearing the slot. A call made while another is pending retries
 * every 300 ms until the pending one is 30000 ms old.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class AudioRecordingProperty extends AbstractWebApiCameraProperty {
    /**
     * Latest snapshot from the camera; it is null until the first AudioRecording event and after
     * destroy, which makes canGetValue false.
     */
    public AudioRecording mAudioRecording;
    /**
     * Value of the pending set, used by the reply handler for the cache update and the success
     * callback.
     */
    public IPropertyValue mSetValue;
    /**
     * One callback object is reused for every request; it reads the pending state from the outer
     * instance rather than carrying its own.
     */
    public final ConcreteSetAudioRecordingCallback mSetAudioRecordingCallback = new ConcreteSetAudioRecordingCallback();

    public AudioRecordingProperty(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.AudioRecording, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.AudioRecording));
    }

    @Override
    public final boolean canGetValue() {
        return this.mAudioRecording != null && this.mEvent.isAvailable(EnumWebApi.getAvailableAudioRecording);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setAudioRecording);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mAudioRecording = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mAudioRecording == null) {
            return null;
        }
        return this.mAudioRecording.mCurrentAudioRecording;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback propertyKeyCallback) {
        final EnumCameraProperty audioRecording = EnumCameraProperty.AudioRecording;
        // A destroyed property answers nothing, not even a failure.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(propertyKeyCallback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                propertyKeyCallback.getValueFailed(this.mCamera, audioRecording, EnumErrorCode.IllegalRequest);
                return;
            }
            if (this.mAudioRecording == null) {
                propertyKeyCallback.getValueFailed(this.mCamera, audioRecording, EnumErrorCode.NotFound);
                return;
            }
            final AudioRecording mAudioRecording = this.mAudioRecording;
            propertyKeyCallback.getValueSucceeded(this.mCamera, audioRecording, mAudioRecording.mCurrentAudioRecording, mAudioRecording.mAvailableAudioRecording);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mAudioRecording == null) {
            return null;
        }
        return this.mAudioRecording.mAvailableAudioRecording;
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        // super.notifyEvent runs first, so availability is refreshed before the cached value
        // changes.
        if (enumWebApiEvent != EnumWebApiEvent.AudioRecording) {
            return;
        }
        // The event payload replaces the cache whole, candidates included, and listeners are
        // notified even if nothing differs.
        this.mAudioRecording = (AudioRecording)o;
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback propertyKeyCallback, final IPropertyValue propertyValue) {
        final EnumCameraProperty audioRecording = EnumCameraProperty.AudioRecording;
        if (!Assertions2.isNotNullThrow(propertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            propertyKeyCallback.setValueFailed(this.mCamera, audioRecording, EnumErrorCode.IllegalRequest);
            return;
        }
        // A non-null mCallback means a request is still pending.
        if (this.mCallback != null) {
            // Example: with a request started at 1000 ms, a second call at 31000 ms sees 30000 >=
            // 30000 and fails with Timeout, while a call at 20000 ms is retried 300 ms later.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                propertyKeyCallback.setValueFailed(this.mCamera, audioRecording, EnumErrorCode.Timeout);
                return;
            }
            // The retry calls setValue again with the same arguments, so every check, canSetValue
            // included, is repeated each time unless the property was destroyed.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AudioRecordingProperty.this.mIsDestroyed) {
                        return;
                    }
                    AudioRecordingProperty.this.setValue(propertyKeyCallback, propertyValue);
                }
            }, 300);
            return;
        } else {
            // Claims the slot before the request leaves, so a call arriving meanwhile waits
            // instead of overlapping.
            this.mCallback = propertyKeyCallback;
            this.mSetValue = propertyValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            final WebApiExecuter mExecuter = this.mExecuter;
            // Sends the value's string form; the reply handler casts mSetValue to
            // EnumAudioRecording when a snapshot is cached, so the value must be of that type in
            // that case.
            final String string = propertyValue.toString();
            final ConcreteSetAudioRecordingCallback mSetAudioRecordingCallback = this.mSetAudioRecordingCallback;
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                // The network call runs off the UI thread, and its result comes back through
                // mSetAudioRecordingCallback.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setAudioRecording(string, mSetAudioRecordingCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception from the call becomes a failure with status 13,
                            // delivered the same way as an error reported by the camera.
                            mSetAudioRecordingCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    public class ConcreteSetAudioRecordingCallback implements SetAudioRecordingCallback {
        public ConcreteSetAudioRecordingCallback() {
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked on the UI thread because destroy clears mCallback, which this
                    // runnable dereferences.
                    if (AudioRecordingProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // When a value is cached, replaces it with the one that was sent and keeps the
                    // previous candidate list.
                    if (AudioRecordingProperty.this.mAudioRecording != null) {
                        AudioRecordingProperty.this.mAudioRecording = new AudioRecording((EnumAudioRecording)(AudioRecordingProperty.this.mSetValue), AudioRecordingProperty.this.mAudioRecording.mAvailableAudioRecording);
                    }
                    AudioRecordingProperty.this.mCallback.setValueSucceeded(AudioRecordingProperty.this.mCamera, EnumCameraProperty.AudioRecording, AudioRecordingProperty.this.mSetValue);
                    AudioRecordingProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AudioRecordingProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status number is mapped by EnumErrorCode.valueOf, and clearing mCallback
                    // afterwards frees the slot for the next request.
                    AudioRecordingProperty.this.mCallback.setValueFailed(AudioRecordingProperty.this.mCamera, EnumCameraProperty.AudioRecording, EnumErrorCode.valueOf(n));
                    AudioRecordingProperty.this.mCallback = null;
                }
            });
        }
    }
}
