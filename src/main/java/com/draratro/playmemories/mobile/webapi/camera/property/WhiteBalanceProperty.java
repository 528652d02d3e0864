/*
 * Exposes the camera's white balance mode as a property read through getAvailableWhiteBalance and
 * written through setWhiteBalance, answering IPropertyKeyCallback listeners on the UI thread. The
 * current mode and candidate list are cached; reads use the cache when both are present and
 * otherwise go through updateValue to waitForAvailableWhiteBalance, which lets one get out at a
 * time while other callers poll every 300 ms until 30 seconds have passed. Sets follow the same
 * single-pending pattern through mSetListener. A get that fails because the camera API is not
 * prepared is re-sent after one second with the original listener still registered.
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
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;

import java.util.EnumSet;

public final class WhiteBalanceProperty extends AbstractWebApiCameraProperty {
    public EnumWhiteBalanceMode mCurrentWhiteBalanceMode;
    /**
     * Candidate list reported with the current mode; getValue uses the cache only when both this
     * and mCurrentWhiteBalanceMode are set.
     */
    public EnumWhiteBalanceMode[] mWhiteBalanceModeCandidates;

    /**
     * Non-null while a get request is in flight; waitForAvailableWhiteBalance uses it as the
     * single-pending gate.
     */
    public IPropertyKeyCallback mGetListener;
    public long mWaitForGetCallTime;
    public final ColorTemperatureProperty mColorTemperature;
    public long mWaitForSetCallTime;
    public IPropertyKeyCallback mSetListener;
    /**
     * Mode of the pending set, written into mCurrentWhiteBalanceMode on success.
     */
    public IPropertyValue mSetValue;

    public WhiteBalanceProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executers, final ColorTemperatureProperty colorTemperature) {
        super(camera, EnumCameraProperty.WhiteBalance, event, executers, EnumSet.of(EnumWebApiEvent.WhiteBalanceMode));

        mColorTemperature = colorTemperature;
    }

    /**
     * Readable whenever the camera offers getAvailableWhiteBalance; no cached value is required.
     */
    @Override
    public final boolean canGetValue() {
        mEvent.isAvailable(EnumWebApi.getAvailableWhiteBalance);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return mEvent.isAvailable(EnumWebApi.getAvailableWhiteBalance);
    }

    @Override
    public final boolean canSetValue() {
        mEvent.isAvailable(EnumWebApi.setWhiteBalance);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return mEvent.isAvailable(EnumWebApi.setWhiteBalance);
    }

    @Override
    public final void destroy() {
        super.destroy();

        mGetListener = null;
        mSetListener = null;
        mWaitForGetCallTime = 0;
        mWaitForSetCallTime = 0;
        mCurrentWhiteBalanceMode = null;
        mWhiteBalanceModeCandidates = null;
        mSetValue = null;
    }

    /**
     * Returns the cached mode without contacting the camera, so the result can be null.
     */
    @Override
    public final IPropertyValue getCurrentValue() {
        return mCurrentWhiteBalanceMode;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty name = EnumCameraProperty.WhiteBalance;

        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(callback)) {
            if (Assertions2.isTrue(canGetValue())) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Both parts of the cache must be present; with only a mode, as after a
                // WhiteBalanceMode event, the read goes to the camera.
                if (mCurrentWhiteBalanceMode != null && mWhiteBalanceModeCandidates != null) {
                    callback.getValueSucceeded(mCamera, name, mCurrentWhiteBalanceMode, mWhiteBalanceModeCandidates);
                } else {
                    updateValue(callback);
                }
            } else {
                callback.getValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return mWhiteBalanceModeCandidates;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent e, final Object param) {
        super.notifyEvent(camera, e, param);

        // Events update only the current mode; the candidate list is left as it was.
        if (e == EnumWebApiEvent.WhiteBalanceMode) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            mCurrentWhiteBalanceMode = (EnumWhiteBalanceMode)param;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        final EnumCameraProperty name = EnumCameraProperty.WhiteBalance;

        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                callback.setValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
                return;
            }
            // With the pending set sent at t=0, a caller at t=10000 ms retries after 300 ms, and
            // one at t=30000 ms or later fails with Timeout.
            if (mSetListener != null) {
                final long timeout = 30000;
                if (timeout <= System.currentTimeMillis() - mWaitForSetCallTime) {
                    callback.setValueFailed(mCamera, name, EnumErrorCode.Timeout);
                    return;
                }

                // Another set request is pending: retry later.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsDestroyed) {
                            return;
                        }
                        setValue(callback, value);
                    }
                }, 300);
            } else {
                mSetListener = callback;
                mSetValue = value;
                mWaitForSetCallTime = System.currentTimeMillis();
                // The mode is sent by its string form; the other two arguments are fixed at false
                // and -1.
                mExecuter.setWhiteBalance(value.toString(), false, -1, mSetWhiteBalanceCallback);
            }
        }
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback externalCallback) {
        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(externalCallback)) {
            // Availability is checked again here because updateValue can be called directly, not
            // only through getValue.
            if (!Assertions2.isNotNullThrow(mEvent) || !mEvent.isAvailable(EnumWebApi.getAvailableWhiteBalance)) {
                externalCallback.getValueFailed(mCamera, EnumCameraProperty.WhiteBalance, EnumErrorCode.IllegalRequest);
                return;
            }

            // The gate fields are handled on the UI thread, like the response handlers that clear
            // them.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    waitForAvailableWhiteBalance(WhiteBalanceProperty.this, externalCallback);
                }
            });
        }
    }

    public class ConcreteGetAvailableWhiteBalanceCallback implements GetAvailableWhiteBalanceCallback {

        @Override
        public final void handleStatus(final int resultCode, final String resultString) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode code = EnumErrorCode.valueOf(resultCode);
                    // A not-prepared camera gets a retry after 1000 ms while the property is still
                    // readable; mGetListener stays set, so other callers keep waiting and the 30
                    // second limit still counts from the first send.
                    if (code == EnumErrorCode.CameraApiIsNotPrepared && canGetValue()) {
                        // Camera API is not ready yet: ask again after a second.
                        final long wait = 1000;
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExecuter.getAvailableWhiteBalance(mGetAvailableWhiteBalanceCallback);
                            }
                        }, wait);
                    } else {
                        // Other errors fail the waiting listener, if there is one, and free the
                        // gate for the next request.
                        if (mGetListener != null) {
                            mGetListener.getValueFailed(mCamera, EnumCameraProperty.WhiteBalance, code);
                            mGetListener = null;
                        }
                    }
                }
            });
        }

        @Override
        public final void returnCb(final WhiteBalanceParams wbParam, final WhiteBalanceParamCandidate[] wbParamCandidateList) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * One instance shared by every get request and by the not-prepared retry.
     */
    public final ConcreteGetAvailableWhiteBalanceCallback mGetAvailableWhiteBalanceCallback = new ConcreteGetAvailableWhiteBalanceCallback();

    public class ConcreteSetWhiteBalanceCallback implements SetWhiteBalanceCallback {

        @Override
        public final void returnCb(final int tintSetCandidateMode) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The stored value becomes the cached mode, expecting the set value to be an
                    // EnumWhiteBalanceMode, and is what the listener receives.
                    final IPropertyValue value = mSetValue;
                    mCurrentWhiteBalanceMode = (EnumWhiteBalanceMode)mSetValue;
                    mSetListener.setValueSucceeded(mCamera, EnumCameraProperty.WhiteBalance, value);
                    mSetListener = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int resultCode, final String resultString) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    // Failure codes are mapped through EnumErrorCode.valueOf, and clearing the
                    // gate lets the next set go out.
                    mSetListener.setValueFailed(mCamera, EnumCameraProperty.WhiteBalance, EnumErrorCode.valueOf(resultCode));
                    mSetListener = null;
                }
            });
        }
    }

    public final ConcreteSetWhiteBalanceCallback mSetWhiteBalanceCallback = new ConcreteSetWhiteBalanceCallback();

    /**
     * Static form of the get gate taking the property explicitly: the first caller records itself
     * and sends the request, and later callers re-run this method every 300 ms. With a request
     * sent at t=0, a caller at t=29800 ms retries once more and at t=30100 ms fails with Timeout.
     */
    public static void waitForAvailableWhiteBalance(final WhiteBalanceProperty whiteBalance, final IPropertyKeyCallback listener) {
        if (!Assertions2.isNotNullThrow(listener)) {
            return;
        }
        if (whiteBalance.mGetListener == null) {
            whiteBalance.mGetListener = listener;
            whiteBalance.mWaitForGetCallTime = System.currentTimeMillis();
            whiteBalance.mExecuter.getAvailableWhiteBalance(whiteBalance.mGetAvailableWhiteBalanceCallback);
        } else {
            final long timeout = 30000;
            if (timeout <= System.currentTimeMillis() - whiteBalance.mWaitForGetCallTime) {
                listener.getValueFailed(whiteBalance.mCamera, EnumCameraProperty.WhiteBalance, EnumErrorCode.Timeout);
                return;
            }

            // Another get request is pending: retry later.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Retries stop once the property is destroyed.
                    if (whiteBalance.mIsDestroyed) {
                        return;
                    }
                    waitForAvailableWhiteBalance(whiteBalance, listener);
                }
            }, 300);
        }
    }
}
