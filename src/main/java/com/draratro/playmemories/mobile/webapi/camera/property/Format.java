/*
 * Formats a recordable storage on the camera through the web API. The candidates are the IDs of
 * storages marked as record targets. They are read from mEvent on each call rather than cached,
 * and getValue offers them. setValue sends the chosen ID to actFormatStorage, allowing one pending
 * request at a time. The inner callback reports the outcome on the UI thread.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Format extends AbstractWebApiCameraProperty {
    /**
     * One callback instance serves every format request. It reports to whichever caller mCallback
     * holds when the answer is posted.
     */
    public final ConcreteActFormatStorageCallback mActFormatStorageCallback;
    /**
     * Value of the format in flight, echoed back to the caller on success.
     */
    public IPropertyValue mSetValue;

    public class ConcreteActFormatStorageCallback implements ActFormatStorageCallback {
        public final void returnCb(int result) {
            // Outcomes are posted to the UI thread and dropped after destroy. Clearing mCallback
            // frees the slot for the next setValue.
            ThreadUtil.postToUiThread(() -> {
                if (Format.this.mIsDestroyed) {
                    return;
                }
                ClassNameUtil.trimTag("WEBAPI");
                Format.this.mCallback.setValueSucceeded(Format.this.mCamera, EnumCameraProperty.Format, Format.this.mSetValue);
                Format.this.mCallback = null;
            });
        }

        public final void handleStatus(int code, String message) {
            ThreadUtil.postToUiThread(() -> {
                if (Format.this.mIsDestroyed) {
                    return;
                }
                EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                Format.this.mCallback.setValueFailed(Format.this.mCamera, EnumCameraProperty.Format, errorCode);
                Format.this.mCallback = null;
            });
        }
    }

    public Format(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        // No event set is passed to the superclass and there is no notifyEvent override, so
        // storage state is read from mEvent on each call.
        super(camera, EnumCameraProperty.Format, event, executer);
        this.mActFormatStorageCallback = new ConcreteActFormatStorageCallback();
    }

    /**
     * Collects the keys whose StorageInformation has mRecordTarget set. For example, {A: true, B:
     * false} gives [A]. The order follows the HashMap's iteration and is not fixed.
     */
    public static ArrayList<String> getRecordableStorageId(HashMap<String, StorageInformation> storageInformationMap) {
        ArrayList<String> recordableStorageIds = new ArrayList<>();
        for (Map.Entry<String, StorageInformation> storageInformations : storageInformationMap.entrySet()) {
            if (storageInformations.getValue().mRecordTarget) {
                recordableStorageIds.add(storageInformations.getKey());
            }
        }
        return recordableStorageIds;
    }

    public final boolean canGetValue() {
        // The result is discarded, so reading is always allowed. Whether any storage exists is
        // decided in getValue.
        this.mEvent.getRecordableStorageInformation();
        return true;
    }

    public final boolean canSetValue() {
        // Formatting needs at least one recordable storage and the camera offering
        // actFormatStorage.
        if (getRecordableStorageId(this.mEvent.getRecordableStorageInformation()).size() > 0 && this.mEvent.isAvailable(EnumWebApi.actFormatStorage)) {
            return true;
        }
        return false;
    }

    public final void destroy() {
        super.destroy();
        this.mSetValue = null;
    }

    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty key = EnumCameraProperty.Format;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canGetValue())) {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
                return;
            }
            ArrayList<String> recordableStorageIds = getRecordableStorageId(this.mEvent.getRecordableStorageInformation());
            // Having no recordable storage is reported as IllegalResponse rather than as an empty
            // candidate list.
            if (recordableStorageIds.size() == 0) {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.IllegalResponse);
                return;
            }
            ArbitraryString[] availableValues = new ArbitraryString[recordableStorageIds.size()];
            for (int i = 0; i < availableValues.length; i++) {
                availableValues[i] = ArbitraryString.create(recordableStorageIds.get(i));
            }
            // The current value passed is a constant string, not read from the camera. The
            // candidates are the recordable storage IDs in list order.
            callback.getValueSucceeded(this.mCamera, key, ArbitraryString.create(""), availableValues);
        }
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        EnumCameraProperty key = EnumCameraProperty.Format;
        // Unlike the flip and focus sets, this one is also ignored after destroy.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // The new caller gets Timeout once the pending format has waited 30000 ms. For
                // example, with a format pending since t=0, a call at t=31,000 fails, while a call
                // at t=5,000 is retried 300 ms later.
                if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    callback.setValueFailed(this.mCamera, key, EnumErrorCode.Timeout);
                    return;
                }
                final IPropertyKeyCallback iPropertyKeyCallback = callback;
                final IPropertyValue iPropertyValue = value;
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (!Format.this.mIsDestroyed) {
                            Format.this.setValue(iPropertyKeyCallback, iPropertyValue);
                        }
                    }
                }, 300);
            } else {
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The value's string form goes to actFormatStorage as the storage to format.
                // mSetValue and mCallback are set first so the answer finds them.
                this.mExecuter.actFormatStorage(value.toString(), this.mActFormatStorageCallback);
            }
        }
    }
}
