/*
 * Presents the camera's application state as a property: the list of applications comes from the
 * AppControl service's getApplicationList, the running application from the System service's
 * getSystemInformation, and writes go through setActiveApp. getValue first runs the SetLanguage
 * one-shot operation and then calls update. update either answers from the cached fields or stores
 * the caller in mGetListener and starts a fetch. The web API callbacks move to the UI thread, fill
 * the cache and start the other fetch until isCompletedToGetValue holds. Gets and sets each allow
 * one pending request; later callers poll every 300 ms and fail with Timeout once 3000 ms have
 * passed since the pending request began.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryObject;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;
import com.draratro.scalar.webapi.service.system.v1_2.common.struct.SystemInformation;

import java.util.Objects;

public final class CameraApplicationProperty
extends AbstractWebApiCameraProperty
{
    /**
     * Cached list built from the application list response, one entry per application. It stays
     * null until a list response arrives and is also what getValueCandidate hands out.
     */
    public ArbitraryObject[] mApplications;

    /**
     * Running application built from the system information response (name, version, icon URL). It
     * stays null until that response arrives.
     */
    public ArbitraryObject mCurrentApplication;

    /**
     * Caller of the get request now in progress. While it is non-null, update makes other callers
     * wait. Each callback path clears it after reporting success or failure.
     */
    public IPropertyKeyCallback mGetListener;

    /**
     * These callback objects are created once and reused for every request, so a response is
     * always delivered to whichever listener is stored at that moment.
     */
    public final ConcreteGetSystemInformationCallback mGetSystemInformationCallback;
    public final ConcreteGetApplicationListCallback mGetApplicationListCallback;

    /**
     * Caller of the setActiveApp request now in progress. Both set callbacks clear it, which lets
     * queued setValue retries go ahead.
     */
    public IPropertyKeyCallback mSetListener;

    /**
     * Value passed to the pending setValue call. It is returned unchanged to the listener on
     * success.
     */
    public IPropertyValue mSetValue;

    public final ConcreteSetActiveAppCallback mSetActiveAppCallback;

    /**
     * Device description whose method tables decide which web API calls this property may issue.
     */
    public final DeviceDescription mDdXml;

    /**
     * Time in milliseconds when the current get request began. Waiting callers compare it against
     * the 3000 ms limit.
     */
    public long mWaitForGetCallTime;

    /**
     * Time in milliseconds when the current set request began. It plays the same role for
     * setValue.
     */
    public long mWaitForSetCallTime;

    /**
     * Scheduler handed to every ArbitraryObject built from a response.
     */
    public final MultiThreadedTaskScheduler mTaskExecuter;

    public CameraApplicationProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer, final DeviceDescription ddXml, final MultiThreadedTaskScheduler taskExecuter)
    {
        super(camera, EnumCameraProperty.CameraApplication, event, executer);
        this.mGetSystemInformationCallback = this.new ConcreteGetSystemInformationCallback();
        this.mGetApplicationListCallback = this.new ConcreteGetApplicationListCallback();
        this.mSetActiveAppCallback = this.new ConcreteSetActiveAppCallback();
        this.mDdXml = ddXml;
        this.mTaskExecuter = taskExecuter;
    }

    /**
     * Returns true only when the AppControl service's method table exists and contains
     * getApplicationList. A null table counts as unsupported.
     */
    public final boolean canGetApplicationList()
    {
        final GetMethodTypes methods = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);
        boolean canGetValue;
        if (methods != null && methods.get(EnumWebApi.getApplicationList) != null) {
            canGetValue = true;
        }
        else {
            canGetValue = false;
        }
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(stackTrace[3]));
        return canGetValue;
    }

    /**
     * Returns true only when the System service's method table exists and contains
     * getSystemInformation.
     */
    public final boolean canGetSystemInformation()
    {
        final GetMethodTypes methods = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        boolean canGetValue;
        if (methods != null && methods.get(EnumWebApi.getSystemInformation) != null) {
            canGetValue = true;
        }
        else {
            canGetValue = false;
        }
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(stackTrace[3]));
        return canGetValue;
    }

    @Override
    public final boolean canGetValue() {
        // Either source is enough for a read. isCompletedToGetValue then decides how much of the
        // cache must be filled.
        final boolean b = this.canGetSystemInformation() || this.canGetApplicationList();
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(stackTrace[3]));
        return b;
    }

    @Override
    public final boolean canSetValue() {
        // setActiveApp is looked up in the AppControl service's get-method table, the same table
        // used for getApplicationList.
        final GetMethodTypes methods = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);
        if (methods == null || methods.get(EnumWebApi.setActiveApp) == null) {
            return false;
        }
        return true;
    }

    /**
     * Each cached ArbitraryObject is destroyed before its reference is dropped. The timestamps are
     * reset so no stale wait state survives.
     */
    @Override
    public final void destroy() {
        super.destroy();
        this.mSetListener = null;
        this.mGetListener = null;
        this.mWaitForGetCallTime = 0L;
        this.mWaitForSetCallTime = 0L;
        if (this.mApplications != null) {
            final ArbitraryObject[] mApplications = this.mApplications;
            for (int length = mApplications.length, i = 0; i < length; ++i) {
                mApplications[i].destroy();
            }
            this.mApplications = null;
        }
        if (this.mCurrentApplication != null) {
            this.mCurrentApplication.destroy();
            this.mCurrentApplication = null;
        }
        this.mSetValue = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // A destroyed property or a null callback returns without any reply. A device with neither
        // source gets IllegalRequest straight away.
        if (this.mIsDestroyed || callback == null) {
            return;
        }
        if (!this.canGetValue()) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.IllegalRequest);
            return;
        }
        AdbLog.trace();
        // update runs whether SetLanguage succeeds or fails, so a language failure never blocks
        // reading the application property.
        EnumCameraOneShotOperation.SetLanguage.execute(new ICameraOneShotOperationCallback() {
            @Override
            public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode enumErrorCode) {
                CameraApplicationProperty.this.update(callback);
            }

            @Override
            public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object o) {
                CameraApplicationProperty.this.update(callback);
            }
        });
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return this.mApplications;
    }

    /**
     * Both sources supported: both fields must be filled. Neither supported: true at once, with
     * both values null. Exactly one supported: either field being non-null is enough. Example:
     * only system information is supported and mCurrentApplication is set while mApplications is
     * null, which returns true.
     */
    public final boolean isCompletedToGetValue() {
        if (this.canGetApplicationList() && this.canGetSystemInformation()) {
            if (this.mApplications != null && this.mCurrentApplication != null) {
                return true;
            }
        }
        else if (!this.canGetApplicationList() && !this.canGetSystemInformation()) {
            return true;
        }
        else if (this.mApplications != null || this.mCurrentApplication != null) {
            return true;
        }
        return false;
    }

    /**
     * A null listener returns silently. The value's objectValue is cast to String and sent as the
     * application argument of setActiveApp.
     */
    @Override
    public final void setValue(final IPropertyKeyCallback mSetListener, final IPropertyValue value) {
        if (mSetListener == null) {
            return;
        }
        if (!this.canSetValue()) {
            mSetListener.setValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.IllegalRequest);
        }
        else {
            // If another set is pending, the new caller either fails or retries. Example: the
            // pending set began at t=0 and a new call arrives at t=1000, so it retries at 1300,
            // 1600 and so on. The first attempt at t≥3000 fails with Timeout while the pending
            // request carries on.
            if (this.mSetListener != null) {
                if (3000L <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                    mSetListener.setValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.Timeout);
                    return;
                }
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (CameraApplicationProperty.this.mIsDestroyed) {
                            return;
                        }
                        CameraApplicationProperty.this.setValue(mSetListener, value);
                    }
                }, 300);
                return;
            }
            // The listener, value and start time are recorded before dispatch so the callbacks and
            // waiting callers can find them.
            this.mSetListener = mSetListener;
            this.mSetValue = value;
            this.mWaitForSetCallTime = System.currentTimeMillis();
            final WebApiExecuter executer = this.mExecuter;
            final String app = (String)value.objectValue();
            final ConcreteSetActiveAppCallback setActiveAppCallback = this.mSetActiveAppCallback;
            // With no client, nothing is sent and mSetListener stays set. Later calls then wait
            // behind it until the 3000 ms limit.
            if (executer.mWebApiClient != null) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The call runs on the thread pool. Any exception is turned into
                            // handleStatus with code 13, so the listener still gets a failure
                            // through the UI thread.
                            Objects.toString(executer.mWebApiClient.get(EnumWebApiService.APP_CONTROL).setActiveApp(app, setActiveAppCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (final Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            setActiveAppCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    /**
     * Answers at once when the cache is complete. Otherwise it joins the same 300 ms / 3000 ms
     * waiting scheme as setValue, or becomes the pending request and starts a fetch.
     */
    public final void update(final IPropertyKeyCallback callback) {
        if (callback == null) {
            return;
        }
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(stackTrace[3]));
        if (this.isCompletedToGetValue()) {
            callback.getValueSucceeded(this.mCamera, EnumCameraProperty.CameraApplication, this.mCurrentApplication, this.mApplications);
            return;
        }
        if (this.mGetListener != null) {
            if (3000L <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                callback.getValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    CameraApplicationProperty.this.update(callback);
                }
            }, 300);
            return;
        }
        this.mGetListener = callback;
        this.mWaitForGetCallTime = System.currentTimeMillis();
        // When the list is supported it is fetched first, and its callback chains the system
        // information fetch. System information is fetched directly only when the list is
        // unsupported.
        if (this.canGetApplicationList()) {
            if (this.mApplications == null) {
                final WebApiExecuter mExecuter = this.mExecuter;
                final ConcreteGetApplicationListCallback mGetApplicationListCallback = this.mGetApplicationListCallback;
                if (mExecuter.mWebApiClient != null) {
                    ThreadUtil.runOnThreadPool(new WebApiExecuter.GetApplicationListTask(mExecuter, mGetApplicationListCallback));
                }
            }
        }
        else if (this.canGetSystemInformation() && this.mCurrentApplication == null) {
            final WebApiExecuter mExecuter = this.mExecuter;
            final ConcreteGetSystemInformationCallback mGetSystemInformationCallback = this.mGetSystemInformationCallback;
            if (mExecuter.mWebApiClient != null) {
                ThreadUtil.runOnThreadPool(new WebApiExecuter.GetSystemInformationTask(mExecuter, mGetSystemInformationCallback));
            }
        }
    }

    /**
     * Responses arrive off the UI thread and are posted there before any field is touched. The
     * destroyed check drops responses that arrive after destroy.
     */
    public class ConcreteGetApplicationListCallback implements GetApplicationListCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is mapped through EnumErrorCode.valueOf. The pending get
                    // fails and its slot is cleared so the next update can start a fresh fetch.
                    final EnumErrorCode value = EnumErrorCode.valueOf(n);
                    CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, value);
                    CameraApplicationProperty.this.mGetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(final Application[] array) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // A null array fails the get with NotFound. An empty array yields a non-null,
                    // zero-length cache that counts as fetched.
                    if (array == null) {
                        CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.NotFound);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    CameraApplicationProperty.this.mApplications = new ArbitraryObject[array.length];
                    for (int i = 0; i < array.length; ++i) {
                        final String title = array[i].title;
                        ClassNameUtil.trimTag("WEBAPI");
                        final String uri = array[i].uri;
                        ClassNameUtil.trimTag("WEBAPI");
                        final String icon = array[i].icon;
                        ClassNameUtil.trimTag("WEBAPI");
                        final CameraApplicationProperty property = CameraApplicationProperty.this;
                        final ArbitraryObject[] mApplications = property.mApplications;
                        final int n = i;
                        final Application application = array[i];
                        // Each entry keeps the application's title, uri and icon, in that order.
                        mApplications[n] = new ArbitraryObject(application.title, application.uri, application.icon, property.mTaskExecuter);
                    }
                    // If the cache is now complete, the get reports both values. If not, the
                    // system information fetch starts, and mGetListener is kept for that response.
                    if (CameraApplicationProperty.this.isCompletedToGetValue()) {
                        CameraApplicationProperty.this.mGetListener.getValueSucceeded(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, CameraApplicationProperty.this.mCurrentApplication, CameraApplicationProperty.this.mApplications);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    if (CameraApplicationProperty.this.canGetSystemInformation() && CameraApplicationProperty.this.mCurrentApplication == null) {
                        final WebApiExecuter mExecuter = CameraApplicationProperty.this.mExecuter;
                        final ConcreteGetSystemInformationCallback mGetSystemInformationCallback = CameraApplicationProperty.this.mGetSystemInformationCallback;
                        if (mExecuter.mWebApiClient != null) {
                            ThreadUtil.runOnThreadPool(new WebApiExecuter.GetSystemInformationTask(mExecuter, mGetSystemInformationCallback));
                        }
                    }
                }
            });
        }
    }

    /**
     * Mirror of the application list callback for getSystemInformation, again switching to the UI
     * thread before updating state.
     */
    public class ConcreteGetSystemInformationCallback implements GetSystemInformationCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode value = EnumErrorCode.valueOf(n);
                    CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, value);
                    CameraApplicationProperty.this.mGetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(final SystemInformation systemInformation) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // A null response fails with NotFound and clears the pending listener.
                    if (systemInformation == null) {
                        CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.NotFound);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    final String name = systemInformation.name;
                    ClassNameUtil.trimTag("WEBAPI");
                    final String version = systemInformation.version;
                    ClassNameUtil.trimTag("WEBAPI");
                    final String iconUrl = systemInformation.iconUrl;
                    ClassNameUtil.trimTag("WEBAPI");
                    // The running application is stored with name, version and icon URL in the
                    // same argument positions that list entries use for title, uri and icon.
                    CameraApplicationProperty.this.mCurrentApplication = new ArbitraryObject(systemInformation.name, systemInformation.version, systemInformation.iconUrl, CameraApplicationProperty.this.mTaskExecuter);
                    if (CameraApplicationProperty.this.isCompletedToGetValue()) {
                        CameraApplicationProperty.this.mGetListener.getValueSucceeded(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, CameraApplicationProperty.this.mCurrentApplication, CameraApplicationProperty.this.mApplications);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    // If the cache is still incomplete, the list fetch is chained using the same
                    // pending listener.
                    if (CameraApplicationProperty.this.canGetApplicationList() && CameraApplicationProperty.this.mApplications == null) {
                        final WebApiExecuter mExecuter = CameraApplicationProperty.this.mExecuter;
                        final ConcreteGetApplicationListCallback mGetApplicationListCallback = CameraApplicationProperty.this.mGetApplicationListCallback;
                        if (mExecuter.mWebApiClient != null) {
                            ThreadUtil.runOnThreadPool(new WebApiExecuter.GetApplicationListTask(mExecuter, mGetApplicationListCallback));
                        }
                    }
                }
            });
        }
    }

    /**
     * Completes the pending setValue on the UI thread. An error status becomes setValueFailed with
     * the mapped code, and success returns mSetValue. Both paths clear mSetListener.
     */
    public class ConcreteSetActiveAppCallback implements SetActiveAppCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode value = EnumErrorCode.valueOf(n);
                    CameraApplicationProperty.this.mSetListener.setValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, value);
                    CameraApplicationProperty.this.mSetListener = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    CameraApplicationProperty.this.mSetListener.setValueSucceeded(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, CameraApplicationProperty.this.mSetValue);
                    CameraApplicationProperty.this.mSetListener = null;
                }
            });
        }
    }
}
