/*
 * Tracks application state reported by a camera's system and app-control web services and passes
 * it to registered IWebApiAppEventListener instances. initialize must run first: it reads which
 * methods the device description supports, builds the AppProperty, and sends the first
 * terminate-notification request plus the first settings-tree and app-specific-event requests on
 * the thread pool. Replies arrive in the three inner callback classes. The app-specific-event
 * callback writes errors, progress, editing status and setting updates into the shared fields,
 * then sends its request again, so events keep arriving until destroy sets mDestroyed. Timeouts
 * lead to a new request; other failures reach listeners through errorOccurred.
 */
package com.draratro.playmemories.mobile.webapi.pmca.event;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumSettingTypeUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.playmemories.mobile.webapi.pmca.property.AppProperty;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventContinuousError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventProgress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSettingsUpdate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventTriggeredError;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTree;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WebApiAppEvent implements IWebApiEventListener {
    /**
     * Camera event source. initialize registers this object for CameraStatus events on it, and
     * destroy unregisters it and sets it to null.
     */
    public WebApiEvent mWebApiEvent;
    /**
     * Methods the device description lists for each service. A request is skipped when its table
     * is null or has no entry for the method.
     */
    public GetMethodTypes mSystemServiceMethodTypes;
    public GetMethodTypes mAppControlServiceMethodTypes;
    public AppProperty mAppProperty;
    public WebApiExecuter mExecuter;

    /**
     * One callback instance per request type is reused for every request, so state such as
     * mPreviousStatus carries over between replies.
     */
    public final ConcreateGetSettingsTreeCallback mGetSettingsTreeCallback = new ConcreateGetSettingsTreeCallback();
    public final ConcreateRequestToNotifyAppSpecificEventCallback mRequestToNotifyAppSpecificEventCallback = new ConcreateRequestToNotifyAppSpecificEventCallback();
    public final ConcreateRequestToNotifyTerminateAppCallback mRequestToNotifyTerminateAppCallback = new ConcreateRequestToNotifyTerminateAppCallback();

    /**
     * Set at the end of initialize so that later calls return at once.
     */
    public boolean mIsInitialized;
    /**
     * Each callback checks this flag before touching state. Nothing in this class clears it again.
     */
    public boolean mDestroyed;
    /**
     * This class never assigns this after construction, and the notifyEvent override is empty.
     */
    public EnumCameraStatus mCameraStatus = EnumCameraStatus.Unknown;

    /**
     * The title lives in mTitle on the enum constant itself, so every holder of the same constant
     * sees a title change.
     */
    public EnumEditingStatus mEditingStatus = EnumEditingStatus.Unknown;
    public String mRemainTime;
    /**
     * -1 means "not reported yet". parseProgress only overwrites these with values other than -1.
     */
    public int mNumber = -1;
    public int mDenom = -1;

    /**
     * Non-null while the camera reports a continuing error; cleared once it stops.
     */
    public String mContinuousErrorTitle;
    public String mContinuousErrorDetail;

    /**
     * Top-level entries of the settings tree. The settings-tree reply fills it, and setting-update
     * events change entries in place.
     */
    public AppSpecificSetting[] mSettings;

    /**
     * Backed by a ConcurrentHashMap, so listeners can iterate it while the unsynchronized
     * removeListener changes it, without a ConcurrentModificationException.
     */
    public final Set<IWebApiAppEventListener> mListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<IWebApiAppEventListener, Boolean>());

    /**
     * Depth-first search for the setting whose mTarget equals the update's apiMapping.target. It
     * returns true at the first match. Example: a tree A("x") with child B("y") and an update
     * aimed at "y": A does not match, the recursion reaches B, B's title and target are set, and
     * true stops the caller's loop.
     */
    public static boolean updateSetting(final AppSpecificSetting setting, final AppSpecificEventSettingsUpdate settingsUpdate) {
        // An update without an apiMapping can never match any setting.
        if (!Assertions2.isNotNull(settingsUpdate.apiMapping)) {
            return false;
        }
        String update = settingsUpdate.apiMapping.target;
        // 設定のターゲットが更新のターゲットと一致するかを判定します。
        boolean equals;
        // A null target on either side counts as no match.
        if (Assertions2.isNotNull(update) && setting.mTarget != null) {
            equals = setting.mTarget.equals(update);
        } else {
            equals = false;
        }
        if (equals) {
            // A destroyed setting still counts as matched, which ends the search, but its fields
            // stay unchanged.
            if (!setting.mDestroyed && Assertions2.isNotNullThrow(settingsUpdate)) {
                ClassNameUtil.trimTag("WEBAPI");
                setting.mTitle = settingsUpdate.title;
                ClassNameUtil.trimTag("WEBAPI");
                EnumSettingTypeUtil._parse(settingsUpdate.type);
                settingsUpdate.isAvailable.booleanValue();
                if (settingsUpdate.apiMapping != null) {
                    ClassNameUtil.trimTag("WEBAPI");
                    String target = settingsUpdate.apiMapping.target;
                    setting.mTarget = target;
                    AppProperty property = setting.mProperty;
                    // Creating the property entry and updating it happen under one lock on the
                    // shared AppProperty.
                    synchronized (property) {
                        property.newAppSpecificSettingsIfNotContain(target);
                        ((AppProperty.AppSpecificSetting) property.mAppSpecificSettings.get(target))
                                .updateValue(target);
                    }
                }
            }
            return true;
        }

        // No match on this node, so the children are searched in order, and the first one that
        // matches ends the search.
        if (setting.mChildren != null) {
            for (AppSpecificSetting childSetting : setting.mChildren) {
                if (updateSetting(childSetting, settingsUpdate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * インスタンスを作ります。
     */
    public WebApiAppEvent() {
    }

    /**
     * Adding a listener that is already registered has no effect, because the set holds no
     * duplicates.
     */
    public final synchronized void addListener(final IWebApiAppEventListener listener) {
        if (!Assertions2.isNotNullThrow(listener)) {
            return;
        }
        mListeners.add(listener);
    }

    /**
     * Does nothing until the settings-tree reply has filled mSettings. Every listener receives the
     * same array object.
     */
    public final synchronized void notifySettings() {
        if ((mSettings != null) == false) {
            return;
        }
        for (final IWebApiAppEventListener listener : mListeners) {
            listener.notifySettings(mSettings);
        }
    }

    /**
     * True while checking or editing, or once any of title, count, total or remaining time is
     * known. Example: status Unknown, empty title, both counters -1 and remaining time null gives
     * false; after a progress event with valNumber 2 it gives true.
     */
    public final boolean canNotifyProgress() {
        boolean shouldNotify =
                (mEditingStatus == EnumEditingStatus.checking || mEditingStatus == EnumEditingStatus.editing) ||
                        !TextUtils.isEmpty(mEditingStatus.mTitle) ||
                        mNumber != -1 ||
                        mDenom != -1 ||
                        !TextUtils.isEmpty(mRemainTime);

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(
                Thread.currentThread().getStackTrace()[2 + 1]));

        return shouldNotify;
    }

    /**
     * Not synchronized; it relies on the concurrent set. It removes the listener only when the set
     * already contains it.
     */
    public final void removeListener(final IWebApiAppEventListener listener) {
        if (!Assertions2.isNotNullThrow(listener)) {
            return;
        }
        boolean contains = mListeners.contains(listener);
        listener.toString();
        if (Assertions2.isTrue(contains)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(
                    Thread.currentThread().getStackTrace()[2 + 1]));
            mListeners.remove(listener);
        }
    }

    /**
     * Order matters here. The method tables, executer and AppProperty must be set before the
     * requests go out, because the request methods check the tables and the settings-tree reply
     * uses mAppProperty.
     */
    public final synchronized void initialize(final BaseCamera camera, final WebApiExecuter executer) {
        if (mIsInitialized) {
            return;
        }
        AdbLog.trace();

        DigitalImagingDescription did = camera.mDdXml.mDidXml;
        mSystemServiceMethodTypes = did.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        mAppControlServiceMethodTypes = did.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);

        mExecuter = executer;
        mWebApiEvent = camera.getWebApiEvent();
        mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));

        mAppProperty = new AppProperty(this, mExecuter, camera.mDdXml, camera.getTaskExecuter());

        requestToNotifyTerminateApp();
        requestToNotifyAppSpecificEvent(false);

        mIsInitialized = true;
    }

    /**
     * With reRequest false (the first call), it also fetches the settings tree when that method is
     * supported. Re-requests skip the tree and only renew the event subscription. Both calls run
     * on the thread pool.
     */
    public final void requestToNotifyAppSpecificEvent(final boolean reRequest) {
        // APIをキャッシュから取得します。
        if (!reRequest && mSystemServiceMethodTypes != null && mSystemServiceMethodTypes.get(EnumWebApi.getSettingsTree) != null) {
            final WebApiExecuter webApiExecuter = mExecuter;
            final ConcreateGetSettingsTreeCallback concreateGetSettingsTreeCallback = mGetSettingsTreeCallback;
            // Without a web API client nothing is sent and the callback is never called.
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    private final String usage = "";

                    public void run() {
                        try {
                            PMMInterfacesClientFacade webApiService = webApiExecuter.mWebApiClient.get(EnumWebApiService.SYSTEM);

                            webApiService.getSettingsTree(this.usage, concreateGetSettingsTreeCallback);
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception exception) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Exceptions from the client lookup or the call go to the callback as
                            // status 13. For the settings tree, handleStatus only converts the
                            // code and takes no other action.
                            concreateGetSettingsTreeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
        // APIをキャッシュから取得します。
        if (mSystemServiceMethodTypes != null && mSystemServiceMethodTypes.get(EnumWebApi.requestToNotifyAppSpecificEvent) != null) {
            final WebApiExecuter webApiExecuter = mExecuter;
            final ConcreateRequestToNotifyAppSpecificEventCallback concreateRequestToNotifyAppSpecificEventCallback = mRequestToNotifyAppSpecificEventCallback;
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {

                    public void run() {
                        try {
                            PMMInterfacesClientFacade webApiService = webApiExecuter.mWebApiClient.get(EnumWebApiService.SYSTEM);

                            webApiService.requestToNotifyAppSpecificEvent(reRequest, concreateRequestToNotifyAppSpecificEventCallback);
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception exception) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Routed through handleStatus, which sends the request again or
                            // notifies listeners, depending on how EnumErrorCode.valueOf maps the
                            // code.
                            concreateRequestToNotifyAppSpecificEventCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks the app-control service to report when the app terminates. It is sent only if the
     * device description lists the method and a web API client exists.
     */
    public final void requestToNotifyTerminateApp() {
        // APIをキャッシュから取得します。
        if (mAppControlServiceMethodTypes != null && mAppControlServiceMethodTypes.get(EnumWebApi.requestToNotifyTerminateApp) != null) {
            final WebApiExecuter webApiExecuter = mExecuter;
            final ConcreateRequestToNotifyTerminateAppCallback concreateRequestToNotifyTerminateAppCallback = mRequestToNotifyTerminateAppCallback;
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {

                    public final void run() {
                        try {
                            webApiExecuter.mWebApiClient.get(EnumWebApiService.APP_CONTROL).requestToNotifyTerminateApp(concreateRequestToNotifyTerminateAppCallback);
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception exception) {
                            ClassNameUtil.trimTag("WEBAPI");
                            concreateRequestToNotifyTerminateAppCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    /**
     * mDestroyed is set first so that callbacks still in flight return early. Requests already
     * sent are not cancelled. After that it unregisters from camera events, destroys each setting
     * and empties the listener set.
     */
    public final synchronized void destroy() {
        AdbLog.trace();
        mDestroyed = true;

        if (mWebApiEvent != null) {
            mWebApiEvent.removeListener(this);
            mWebApiEvent = null;
        }
        if (mSettings != null) {
            for (final AppSpecificSetting setting : mSettings) {
                setting.destroy();
            }
            mSettings = null;
        }

        // この時点でリスナーが残っていることは想定外です。
        for (final IWebApiAppEventListener listener : mListeners) {
            listener.toString();
            Assertions2.shouldNeverReachHere();
        }
        mListeners.clear();
    }

    /**
     * Registered only for CameraStatus events, yet all four listener methods are empty.
     */
    @Override
    public final void errorOccurred(
            final BaseCamera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupFailed(
            final BaseCamera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupSucceeded(final BaseCamera camera) {
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent type, Object result) {
    }

    /**
     * Receives the settings tree requested by the first requestToNotifyAppSpecificEvent call.
     */
    public class ConcreateGetSettingsTreeCallback implements GetSettingsTreeCallback {
        public ConcreateGetSettingsTreeCallback() {
        }

        /**
         * Converts the code but takes no other action, so a failed settings-tree request is not
         * retried here.
         */
        @Override
        public final void handleStatus(int errorCode, String errorMessage) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            EnumErrorCode responseTimeout = EnumErrorCode.valueOf(errorCode);
            responseTimeout.toString();
        }

        /**
         * A reply whose length matches the current array updates the existing entries in place.
         * Any other length builds a new array with fresh entries. Example: 3 stored and 3 received
         * means three updates; 3 stored and 4 received means four new AppSpecificSetting objects.
         */
        @Override
        public final void returnCb(final SettingsTree settings) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }

            synchronized (WebApiAppEvent.this) {
                ClassNameUtil.trimTag("WEBAPI");
                // A reply without a settings list leaves the state unchanged and notifies no one.
                if (settings.settings == null) {
                    return;
                }

                ClassNameUtil.trimTag(ClassNameUtil.getClassName(
                        Thread.currentThread().getStackTrace()[2 + 1]));

                if (mSettings == null || mSettings.length != settings.settings.length) {
                    mSettings = new AppSpecificSetting[settings.settings.length];
                }

                for (int i = 0; i < settings.settings.length; i++) {
                    if (mSettings[i] == null) {
                        mSettings[i] = new AppSpecificSetting(settings.settings[i], mAppProperty);
                    } else {
                        mSettings[i].update(settings.settings[i]);
                    }
                }

                // Called while the monitor is still held, so listeners see the finished array.
                WebApiAppEvent.this.notifySettings();
            }
        }
    }

    /**
     * Handles the repeated app-specific-event subscription: it parses each reply into the outer
     * fields and then subscribes again.
     */
    public class ConcreateRequestToNotifyAppSpecificEventCallback implements RequestToNotifyAppSpecificEventCallback {
        /**
         * Editing status before the latest parse, used to spot changes.
         */
        public EnumEditingStatus mPreviousStatus;

        public ConcreateRequestToNotifyAppSpecificEventCallback() {
            mPreviousStatus = EnumEditingStatus.Unknown;
        }

        /**
         * Timeout and ResponseTimeout send the subscription again with reRequest true. Every other
         * code goes to all listeners.
         */
        @Override
        public final void handleStatus(int errorCode, String errorMessage) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }

            EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(errorCode);
            if (enumErrorCode == EnumErrorCode.Timeout || enumErrorCode == EnumErrorCode.ResponseTimeout) {
                ClassNameUtil.trimTag("WEBAPI");
                WebApiAppEvent.this.requestToNotifyAppSpecificEvent(true);
                return;
            }

            enumErrorCode.toString();
            for (IWebApiAppEventListener listener : WebApiAppEvent.this.mListeners) {
                listener.errorOccurred(enumErrorCode);
            }
        }

        /**
         * Only the first entry is read. While it reports isContinued, title and detail are stored
         * and listeners are told on every event. Example: event 1 continued with title "T" stores
         * it and notifies; event 2 with an empty array notifies once more and clears both fields;
         * event 3 empty does nothing.
         */
        public final void parseContinuousError(AppSpecificEventContinuousError[] continuousErrors) {
            if (continuousErrors == null || continuousErrors.length == 0 || !continuousErrors[0].isContinued) {
                // Listeners hear an end notification only if an error had been recorded before.
                if (WebApiAppEvent.this.mContinuousErrorTitle != null || WebApiAppEvent.this.mContinuousErrorDetail != null) {
                    ClassNameUtil.trimTag("WEBAPI");
                    String detail = WebApiAppEvent.this.mContinuousErrorDetail;
                    ClassNameUtil.trimTag("WEBAPI");
                    ClassNameUtil.trimTag("WEBAPI");

                    boolean notify = (WebApiAppEvent.this.mContinuousErrorTitle != null ||
                            WebApiAppEvent.this.mContinuousErrorDetail != null);
                    if (notify) {
                        for (IWebApiAppEventListener listener : WebApiAppEvent.this.mListeners) {
                            listener.continuousErrorOccurred();
                        }
                    }
                    WebApiAppEvent.this.mContinuousErrorTitle = null;
                    WebApiAppEvent.this.mContinuousErrorDetail = null;
                }
                return;
            }

            AppSpecificEventContinuousError error = continuousErrors[0];
            WebApiAppEvent.this.mContinuousErrorTitle = error.title;
            WebApiAppEvent.this.mContinuousErrorDetail = error.detail;

            ClassNameUtil.trimTag("WEBAPI");
            String detail = WebApiAppEvent.this.mContinuousErrorDetail;
            ClassNameUtil.trimTag("WEBAPI");
            ClassNameUtil.trimTag("WEBAPI");

            boolean notify = (WebApiAppEvent.this.mContinuousErrorTitle != null ||
                    WebApiAppEvent.this.mContinuousErrorDetail != null);
            if (notify) {
                for (IWebApiAppEventListener listener : WebApiAppEvent.this.mListeners) {
                    listener.continuousErrorOccurred();
                }
            }
        }

        /**
         * Only the first entry is forwarded, once per event that carries it. Nothing is stored.
         */
        public final void parseTriggeredError(AppSpecificEventTriggeredError[] triggeredErrors) {
            if (triggeredErrors == null || triggeredErrors.length == 0) {
                return;
            }

            AppSpecificEventTriggeredError error = triggeredErrors[0];
            String title = error.title;

            ClassNameUtil.trimTag("WEBAPI");
            ClassNameUtil.trimTag("WEBAPI");

            for (IWebApiAppEventListener listener : WebApiAppEvent.this.mListeners) {
                listener.triggeredErrorOccurred(error.title, error.detail);
            }
        }

        /**
         * Notifies progress when the title changes and progress can be shown, and notifies editing
         * status when the status constant differs from the one before this parse.
         */
        public final void parseEditingStatus(AppSpecificEventEditingStatus editingStatus) {
            if (editingStatus == null) {
                return;
            }
            mPreviousStatus = mEditingStatus;

            if (!TextUtils.isEmpty(editingStatus.status)) {
                ClassNameUtil.trimTag("WEBAPI");

                // The status string must match a constant name exactly. An unknown name leaves
                // Unknown after the assertion.
                EnumEditingStatus status = EnumEditingStatus.Unknown;
                String name = editingStatus.status;
                if (TextUtils.isEmpty(name)) {
                    status = EnumEditingStatus.Empty;
                } else {
                    try {
                        status = EnumEditingStatus.valueOf(name);
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
                mEditingStatus = status;
            }

            if (!TextUtils.isEmpty(editingStatus.title)) {
                ClassNameUtil.trimTag("WEBAPI");

                // Calls equals on the stored title, so this relies on the current constant's
                // mTitle being non-null.
                if (!mEditingStatus.mTitle.equals(editingStatus.title)) {
                    mEditingStatus.mTitle = editingStatus.title;

                    if (canNotifyProgress()) {
                        AdbLog.trace();
                        for (IWebApiAppEventListener listener : mListeners) {
                            listener.notifyProgress(mNumber, mDenom, mEditingStatus.mTitle, mRemainTime);
                        }
                    }
                }
            }

            // A change of title alone does not count; only a different constant triggers
            // notifyEditingStatus.
            if (mPreviousStatus != mEditingStatus) {
                for (IWebApiAppEventListener list : mListeners) {
                    list.notifyEditingStatus(mEditingStatus);
                }
            }
        }

        /**
         * An empty remainTime or a value of -1 means "not reported" and keeps the old value.
         * Example: mNumber 2 and mDenom 10 stored, then a progress of 3, -1 and "" sets mNumber to
         * 3, keeps 10, and notifies with (3, 10, title, remainTime).
         */
        public final void parseProgress(AppSpecificEventProgress progress) {
            if (progress == null) {
                return;
            }

            boolean changed = false;
            if (!TextUtils.isEmpty(progress.remainTime)) {
                changed = true;
                mRemainTime = progress.remainTime;
            }
            if (progress.valNumber.intValue() != -1) {
                changed = true;
                mNumber = progress.valNumber.intValue();
            }
            if (progress.valDenom.intValue() != -1) {
                changed = true;
                mDenom = progress.valDenom.intValue();
            }
            if (changed) {
                if (canNotifyProgress()) {
                    AdbLog.trace();
                    for (IWebApiAppEventListener listener : mListeners) {
                        listener.notifyProgress(mNumber, mDenom, mEditingStatus.mTitle, mRemainTime);
                    }
                }
            }
        }

        /**
         * mDestroyed is checked again after the lock is taken, because destroy may run in between.
         * Parts are handled in this order: errors, shooting progress, editing status and then
         * editing progress, and finally setting updates. Shooting and editing progress write the
         * same fields.
         */
        @Override
        public final void returnCb(final AppSpecificEventParams events) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }

            synchronized (WebApiAppEvent.this) {
                if (WebApiAppEvent.this.mDestroyed) {
                    return;
                }
                ClassNameUtil.trimTag("WEBAPI");

                if (events.error != null) {
                    parseContinuousError(events.error.continuousError);
                    parseTriggeredError(events.error.triggeredError);
                }

                if (events.shooting != null) {
                    if (events.shooting.progress != null) {
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    parseProgress(events.shooting.progress);
                }

                if (events.editing != null) {
                    if (events.editing.progress != null) {
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    parseEditingStatus(events.editing.editingStatus);
                    parseProgress(events.editing.progress);
                }

                // Each update is tried against the top-level settings in order, stopping at the
                // first match. An update that matches nothing fails the isTrue check. Listeners
                // are notified once, after all updates.
                if ((events.settingsUpdate != null) && mSettings != null) {
                    for (int i = 0; i < events.settingsUpdate.length; i++) {
                        boolean updated = false;
                        for (AppSpecificSetting setting : mSettings) {
                            if (WebApiAppEvent.updateSetting(setting, events.settingsUpdate[i])) {
                                updated = true;
                                break;
                            }
                        }
                        String value = events.settingsUpdate[i].title;
                        Assertions2.isTrue(updated);
                    }
                    WebApiAppEvent.this.notifySettings();
                }
            }

            // Subscribes again after the lock is released, with reRequest true, so the settings
            // tree is not fetched again.
            WebApiAppEvent.this.requestToNotifyAppSpecificEvent(true);
        }
    }

    /**
     * Any successful reply means the app terminated, so listeners receive TransportError and the
     * request is not sent again. Timeouts send the request again.
     */
    public class ConcreateRequestToNotifyTerminateAppCallback implements RequestToNotifyTerminateAppCallback {
        public ConcreateRequestToNotifyTerminateAppCallback() {
        }

        @Override
        public final void handleStatus(int errorCode, String errorMessage) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }

            EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(errorCode);
            if (enumErrorCode == EnumErrorCode.Timeout || enumErrorCode == EnumErrorCode.ResponseTimeout) {
                WebApiAppEvent.this.requestToNotifyTerminateApp();
                return;
            }

            enumErrorCode.toString();
            for (IWebApiAppEventListener listener : WebApiAppEvent.this.mListeners) {
                listener.errorOccurred(enumErrorCode);
            }
        }

        @Override
        public final void returnCb() {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");

            for (IWebApiAppEventListener listener : WebApiAppEvent.this.mListeners) {
                listener.errorOccurred(EnumErrorCode.TransportError);
            }
        }
    }
}
