/*
 * Exposes the camera's view angle as a property read and written through web API calls, with
 * results handed to IPropertyKeyCallback listeners on the UI thread. When the camera offers
 * getEvent, the angle and candidates arrive through notifyEvent and reads are answered from that
 * cache; otherwise each read clears the cache and sends getAvailableViewAngle. One get and one set
 * can be pending at a time: later callers re-poll every 300 ms and fail with Timeout once 30
 * seconds have passed since the pending request was sent. The inner callbacks finish a request by
 * answering the stored listener and clearing it.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumViewAngle;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;

import java.util.EnumSet;

public final class ViewAngleProperty extends AbstractWebApiCameraProperty {
    /**
     * Listener of the get request in flight; non-null means getAvailableViewAngle was sent and not
     * yet answered, so update makes other callers wait.
     */
    public IPropertyKeyCallback mGetListener;
    /**
     * Time in milliseconds when the pending get was sent; waiting callers compare against it to
     * apply the 30 second limit.
     */
    public long mWaitForGetCallTime;
    public final WebApiVersion mWebApiVersion;
    /**
     * Cached current angle and candidate list, filled by a ViewAngle event or a successful get and
     * cleared before each fresh query.
     */
    public ViewAngle mViewAngle;
    public long mWaitForSetCallTime;
    public IPropertyKeyCallback mSetListener;
    /**
     * Value of the pending set, kept so the success callback can report it and write it into the
     * cache.
     */
    public IPropertyValue mSetValue;
    /**
     * One shared callback object per direction; each reaches the outer fields directly, so every
     * response lands on the single pending listener.
     */
    public final ConcreteGetAvailbleViewAngleCallback mGetAvailbleViewAngleCallback = new ConcreteGetAvailbleViewAngleCallback();
    public final ConcreteSetViewAngleCallback mSetViewAngleCallback = new ConcreteSetViewAngleCallback();

    public ViewAngleProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer, final WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.ViewAngle, event, executer, EnumSet.of(EnumWebApiEvent.ViewAngle));
        mWebApiVersion = webApiVersion;
    }

    /**
     * With event support a read also needs a cached value, so a camera offering getEvent that has
     * not yet pushed a ViewAngle event reports false and getValue answers IllegalRequest.
     */
    @Override
    public final boolean canGetValue() {
        return mEvent.isAvailable(EnumWebApi.getEvent) ?
                mViewAngle != null && mEvent.isAvailable(EnumWebApi.getAvailableViewAngle) :
                mEvent.isAvailable(EnumWebApi.getAvailableViewAngle);
    }

    @Override
    public final boolean canSetValue() {
        return mEvent.isAvailable(EnumWebApi.setViewAngle);
    }

    @Override
    public final void destroy() {
        super.destroy();

        mGetListener = null;
        mSetListener = null;
        mWaitForGetCallTime = 0;
        mWaitForSetCallTime = 0;
        mViewAngle = null;
        mSetValue = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback externalCallback) {
        final EnumCameraProperty name = EnumCameraProperty.ViewAngle;

        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(externalCallback)) {
            if (Assertions2.isNotNullThrow(mEvent) && Assertions2.isTrue(canGetValue())) {

                // Event-capable cameras push changes, so the cache is answered directly; otherwise
                // it is dropped to force a new getAvailableViewAngle round trip.
                if (mEvent.isAvailable(EnumWebApi.getEvent)) {
                    if (mViewAngle == null) {
                        externalCallback.getValueFailed(mCamera, name, EnumErrorCode.NotFound);
                    } else {
                        externalCallback.getValueSucceeded(mCamera, name, mViewAngle.mCurrentViewAngle, mViewAngle.mAvailableViewAngle);
                    }
                } else {
                    mViewAngle = null;
                    update(externalCallback);
                }
            } else {
                externalCallback.getValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
            }
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent e, final Object param) {
        super.notifyEvent(camera, e, param);

        // Only ViewAngle events touch the cache; the param is cast to ViewAngle and listeners are
        // told through notifyStateChanged.
        if (e == EnumWebApiEvent.ViewAngle) {
            mViewAngle = (ViewAngle)param;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        final EnumCameraProperty name = EnumCameraProperty.ViewAngle;

        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(callback)) {
            // Permission is checked before the pending check, so an unsupported set fails at once
            // instead of waiting.
            if (!Assertions2.isTrue(canSetValue())) {
                callback.setValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
                return;
            } else  if (mSetListener != null) {
                final long timeout = 30000;
                // With the pending set sent at t=0, a caller at t=10000 ms retries after 300 ms,
                // while one at t=30000 ms or later fails with Timeout; the pending request itself
                // is left as it is.
                if (timeout <= System.currentTimeMillis() - mWaitForSetCallTime) {
                    callback.setValueFailed(mCamera, name, EnumErrorCode.Timeout);
                    return;
                }

                // Another set request is pending: retry later.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A retry scheduled before destroy must not run against the cleared state.
                        if (mIsDestroyed) {
                            return;
                        }
                        setValue(callback, value);
                    }
                }, 300);
            } else {
                // Listener, value and start time are stored before the call, so a response and any
                // concurrent caller see the request as pending.
                mSetListener = callback;
                mSetValue = value;
                mWaitForSetCallTime = System.currentTimeMillis();
                // The chosen angle is sent to the camera as its integer value.
                final int viewAngle = value.integerValue();
                mExecuter.setViewAngle(viewAngle, mSetViewAngleCallback);
            }
        }
    }

    /**
     * Shared by getValue and updateValue, which both clear the cache first, so the cached branch
     * serves callers re-entering through the 300 ms retry after another request or an event has
     * filled the cache.
     */
    public final void update(final IPropertyKeyCallback callback) {
        final EnumCameraProperty name = EnumCameraProperty.ViewAngle;

        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (mViewAngle != null) {
            callback.getValueSucceeded(mCamera, name, mViewAngle.mCurrentViewAngle, mViewAngle.mAvailableViewAngle);
        } else {
            // Only the first caller sends getAvailableViewAngle and becomes the listener that the
            // response answers.
            if (mGetListener == null) {
                mGetListener = callback;
                mWaitForGetCallTime = System.currentTimeMillis();
                mExecuter.getAvailableViewAngle(mGetAvailbleViewAngleCallback);
            } else {
                // Same 30 second limit as for sets, measured from when the pending get was sent.
                final long timeout = 30000;
                if (timeout <= System.currentTimeMillis() - mWaitForGetCallTime) {
                    callback.getValueFailed(mCamera, name, EnumErrorCode.Timeout);
                    return;
                }

                // Another get request is pending: retry later.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsDestroyed) {
                            return;
                        }
                        update(callback);
                    }
                }, 300);
            }
        }
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback externalCallback) {
        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(externalCallback)) {
            mViewAngle = null;
            update(externalCallback);
        }
    }

    public class ConcreteGetAvailbleViewAngleCallback implements GetAvailableViewAngleCallback {

        @Override
        public void handleStatus(final int statusCode, final String errorMessage) {
            // Responses are handled on the UI thread, the same thread that runs the 300 ms
            // retries.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    // The camera status code is mapped to EnumErrorCode for the listener, and
                    // clearing mGetListener lets the next waiting caller send its own request.
                    mGetListener.getValueFailed(mCamera, EnumCameraProperty.ViewAngle, EnumErrorCode.valueOf(statusCode));
                    mGetListener = null;
                    // Only when getEvent is unsupported does a failed get also refresh the shared
                    // available-API list.
                    if (!mEvent.isAvailable(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }

        @Override
        public void returnCb(final int currentViewAngle, final int[] availableViewAngles) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    final EnumCameraProperty name = EnumCameraProperty.ViewAngle;

                    if (mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // A missing candidate array is reported as NotFound and nothing is cached.
                    if (!Assertions2.isNotNullThrow(availableViewAngles)) {
                        mGetListener.getValueFailed(mCamera, name, EnumErrorCode.NotFound);
                        mGetListener = null;
                    } else {
                        for (int i=0; i<availableViewAngles.length; i++) {
                            ClassNameUtil.trimTag("WEBAPI");
                        }

                        // The raw integers are cached, while the listener receives them parsed
                        // into EnumViewAngle values in the same order, so a two-element array
                        // yields a two-element candidate array.
                        mViewAngle = new ViewAngle(currentViewAngle, availableViewAngles);

                        final EnumViewAngle[] viewAngleCandidates = new EnumViewAngle[availableViewAngles.length];
                        for (int i=0; i<availableViewAngles.length; i++) {
                            viewAngleCandidates[i] = EnumViewAngle.parse(availableViewAngles[i]);
                        }
                        mGetListener.getValueSucceeded(mCamera, name, EnumViewAngle.parse(currentViewAngle), viewAngleCandidates);
                        mGetListener = null;
                    }
                }
            });
        }
    }

    public class ConcreteSetViewAngleCallback implements SetViewAngleCallback {
        @Override
        public void handleStatus(final int resultCode, final String resultString) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    mSetListener.setValueFailed(mCamera, EnumCameraProperty.ViewAngle, EnumErrorCode.valueOf(resultCode));
                    mSetListener = null;
                }
            });
        }

        @Override
        public void returnCb(final int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // mSetValue is read before the listener is cleared; the cast below expects the
                    // value given to setValue to be an EnumViewAngle.
                    final IPropertyValue value = mSetValue;
                    // When a value is cached, the current angle becomes the value just set, and the
                    // candidate list is kept from the cached value.
                    if (mViewAngle != null) {
                        mViewAngle = new ViewAngle((EnumViewAngle)mSetValue, mViewAngle.mAvailableViewAngle);
                    }
                    mSetListener.setValueSucceeded(mCamera, EnumCameraProperty.ViewAngle, value);
                    mSetListener = null;
                    // Only for app major version 1, and only with a cached value, the new value is
                    // re-sent as a ViewAngle event so event subscribers see the change.
                    if (1 == mWebApiVersion.mAppMajorVersion && mViewAngle != null) {
                        mEvent.notifyWebApiEvent(EnumWebApiEvent.ViewAngle, mViewAngle);
                    }
                }
            });
        }
    }
}
