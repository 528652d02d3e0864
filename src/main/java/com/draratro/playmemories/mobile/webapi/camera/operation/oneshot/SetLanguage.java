/*
 * Sends one client-info setting, key "language" with value "zh-CN", to the camera's system service
 * and shares the single result with every caller of this instance. execute either starts the
 * request, answers at once after a reply has been received, or, while another caller's request is
 * pending, re-posts itself to the UI thread every 300 ms until that request ends or 30 s have
 * passed since it was dispatched. The reply handlers lock the instance, set mExectuted, clear the
 * busy flag, notify the stored caller and then null mCallback, which releases waiting callers.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;

import java.util.Objects;

public final class SetLanguage extends AbstractWebApiEventCameraOneShotOperation
{
    /**
     * Set by any reply, success or failure; afterwards execute reports success immediately without
     * contacting the camera.
     */
    public boolean mExectuted;
    /**
     * Milliseconds at dispatch of the pending request; the base for the 30 s limit on callers
     * waiting behind it.
     */
    public long mWaitForGetCallTime;
    public final ConcreteSetClientInfoCallback mSetClientInfoCallback;

    /**
     * Both reply paths end with mCallback set to null, which is what lets waiting execute calls
     * stop retrying.
     */
    public class ConcreteSetClientInfoCallback implements SetClientInfoCallback
    {
        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    // Taking the instance lock keeps the reply from interleaving with execute's
                    // checks of mCallback and mExectuted.
                    synchronized (SetLanguage.this)
                    {
                        if (SetLanguage.this.mIsDestroyed)
                        {
                            return;
                        }
                        ClassNameUtil.trimTag("WEBAPI");
                        SetLanguage.this.mExectuted = true;
                        // The state is updated before the caller is notified, so an execute call
                        // from inside the callback finds mExectuted set and succeeds at once.
                        SetLanguage.this.mIsWebApiCalling = false;
                        SetLanguage.this.mCallback.operationExecuted(SetLanguage.this.mCamera, EnumCameraOneShotOperation.SetLanguage, null);
                        SetLanguage.this.mCallback = null;
                    }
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
                    synchronized (SetLanguage.this)
                    {
                        if (SetLanguage.this.mIsDestroyed)
                        {
                            return;
                        }
                        final EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                        errorCode.toString();
                        ClassNameUtil.trimTag("WEBAPI");
                        // A failure also marks the operation executed, so later execute calls
                        // report success instead of sending the request again.
                        SetLanguage.this.mExectuted = true;
                        SetLanguage.this.mIsWebApiCalling = false;
                        SetLanguage.this.mCallback.executionFailed(SetLanguage.this.mCamera, EnumCameraOneShotOperation.SetLanguage, errorCode);
                        SetLanguage.this.mCallback = null;
                    }
                }
            });
        }
    }

    public final DeviceDescription mDdXml;

    public SetLanguage(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter, final DeviceDescription ddXml)
    {
        super(camera, EnumCameraOneShotOperation.SetLanguage, webApiExecuter, webApiEvent);
        this.mSetClientInfoCallback = new ConcreteSetClientInfoCallback();
        this.mDdXml = ddXml;
    }

    @Override
    public final boolean canExecute()
    {
        final GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        // Executable only when the system service's method table from the device description lists
        // setClientInfo; a missing table gives false.
        final boolean b = null != getMethodTypes && null != getMethodTypes.get(EnumWebApi.setClientInfo);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return b;
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback)
    {
        synchronized (this)
        {
            final EnumErrorCode illegalRequest = EnumErrorCode.IllegalRequest;
            final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.SetLanguage;
            synchronized (this)
            {
                AdbLog.trace();
                // A null callback is ignored with no report.
                if (null == callback)
                {
                    return;
                }
                if (!this.canExecute())
                {
                    callback.executionFailed(this.mCamera, operation, illegalRequest);
                    return;
                }
                // mCallback stays non-null from dispatch until a reply is handled, so it decides
                // between starting or answering and waiting.
                if (null == this.mCallback)
                {
                    // Once executed, each later caller gets operationExecuted with a null result
                    // and no new request is made.
                    if (this.mExectuted)
                    {
                        callback.operationExecuted(this.mCamera, operation, null);
                        return;
                    }
                    AdbLog.trace();
                    this.mCallback = callback;
                    this.mIsWebApiCalling = true;
                    // A caller arriving 10 s after this point keeps retrying every 300 ms for at
                    // most about 20 s more before it times out.
                    this.mWaitForGetCallTime = System.currentTimeMillis();
                    final WebApiExecuter mExecuter = this.mExecuter;
                    final ConcreteSetClientInfoCallback mSetClientInfoCallback = this.mSetClientInfoCallback;
                    if (mExecuter.mWebApiClient != null)
                    {
                        ThreadUtil.runOnThreadPool(new Runnable()
                        {
                            @Override
                            public final void run()
                            {
                                try
                                {
                                    final PMMInterfacesClientFacade facade = mExecuter.mWebApiClient.get(EnumWebApiService.SYSTEM);
                                    // The key and value go out as one setClientInfo request; the
                                    // reply comes back through mSetClientInfoCallback.
                                    Objects.toString(facade.setClientInfo("language", "zh-CN", mSetClientInfoCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                    ClassNameUtil.trimTag("WEBAPI");
                                    ClassNameUtil.trimTag("WEBAPI");
                                }
                                catch (Exception ex)
                                {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // An exception from the client becomes a failure reply with
                                    // status 13, which also sets mExectuted.
                                    mSetClientInfoCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
                // Another request is still pending: give up after 30 s, otherwise retry shortly
                else if (30000L <= System.currentTimeMillis() - this.mWaitForGetCallTime)
                {
                    // Only this waiting caller gets Timeout; the pending request and its stored
                    // caller are left alone.
                    callback.executionFailed(this.mCamera, operation, EnumErrorCode.Timeout);
                }
                else
                {
                    // Each retry re-enters execute and repeats every check, so a reply that lands
                    // in between lets the waiting caller be answered through the mExectuted
                    // branch.
                    ThreadUtil.postDelayedOnUiThread(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            SetLanguage.this.execute(callback);
                        }
                    }, 300);
                }
            }
        }
    }
}
