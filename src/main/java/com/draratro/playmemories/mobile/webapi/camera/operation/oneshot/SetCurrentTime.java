/*
 * Pushes the phone's current time and time-zone offsets to the camera through the web API
 * executer. execute rejects unavailable or overlapping requests, stores the caller's callback,
 * sets the busy flag, builds a CurrentTime record and passes it to WebApiExecuter.setCurrentTime
 * with the shared inner callback. The inner callback posts the reply to the UI thread, notifies
 * the caller and clears the flag, unless the operation has been destroyed.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class SetCurrentTime extends AbstractWebApiEventCameraOneShotOperation
{
    public final ConcreteSetCurrentTimeCallback mSetCurrentTimeCallback;

    /**
     * Turns the executer's success or status reply into a call on the stored caller callback,
     * always run on the UI thread.
     */
    public class ConcreteSetCurrentTimeCallback implements SetCurrentTimeCallback
    {
        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    if (SetCurrentTime.this.mIsDestroyed)
                    {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The caller is notified before the flag is cleared, so re-entering execute
                    // from inside operationExecuted is rejected with IllegalState.
                    SetCurrentTime.this.mCallback.operationExecuted(SetCurrentTime.this.mCamera, EnumCameraOneShotOperation.SetCurrentTime, null);
                    SetCurrentTime.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int code, final String message)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    if (SetCurrentTime.this.mIsDestroyed)
                    {
                        return;
                    }
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                    errorCode.toString();
                    SetCurrentTime.this.mCallback.executionFailed(SetCurrentTime.this.mCamera, EnumCameraOneShotOperation.SetCurrentTime, errorCode);
                    SetCurrentTime.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public final DeviceDescription mDdXml;

    public SetCurrentTime(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter, final DeviceDescription ddXml)
    {
        super(camera, EnumCameraOneShotOperation.SetCurrentTime, webApiExecuter, webApiEvent);
        this.mSetCurrentTimeCallback = new ConcreteSetCurrentTimeCallback();
        this.mDdXml = ddXml;
    }

    @Override
    public final boolean canExecute()
    {
        // Executable only when the device description lists a "system" web API service; a null
        // service list counts as unavailable.
        if (null == this.mDdXml.mAvailableWebAPIServices)
        {
            return false;
        }
        return this.mDdXml.mAvailableWebAPIServices.contains("system");
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback)
    {
        // A destroyed operation or a null callback returns without any report.
        if (!this.mIsDestroyed && null != callback)
        {
            final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.SetCurrentTime;
            if (!this.canExecute())
            {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
                return;
            }
            if (this.mIsWebApiCalling)
            {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
                return;
            }
            // Storing the callback and setting the flag before the request means a second execute
            // while this one is pending fails with IllegalState.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            final WebApiExecuter mExecuter = this.mExecuter;
            // Current time in UTC, plus the local zone and DST offsets in minutes
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            // The pattern ends in a literal 'Z', so the formatter must use UTC for the text to be
            // right; Locale.US keeps the digits ASCII.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            final String format = simpleDateFormat.format(new Date());
            // The raw offset is in milliseconds and divided by 60000 for minutes: UTC+9 gives
            // 32400000 / 60000 = 540, and UTC-5 gives -300.
            final int n = TimeZone.getDefault().getRawOffset() / 60000;
            int dstSavings = 0;
            // DST stays 0 unless the default zone is in daylight time now; a one-hour saving gives
            // 3600000 / 60000 = 60, sent apart from the raw offset.
            if (TimeZone.getDefault().inDaylightTime(new Date()))
            {
                dstSavings = TimeZone.getDefault().getDSTSavings() / 60000;
            }
            final CurrentTime currentTime = new CurrentTime();
            currentTime.dateTime = format;
            currentTime.timeZoneOffsetMinute = n;
            currentTime.dstOffsetMinute = dstSavings;
            // The executer performs the request and replies through mSetCurrentTimeCallback; this
            // method does no thread-pool hop or exception handling itself.
            mExecuter.setCurrentTime(currentTime, this.mSetCurrentTimeCallback);
        }
    }
}
