/*
 * Reports the camera's live-view size and the sizes it offers; the size cannot be written through
 * this property. Values are fetched on demand with getAvailableLiveviewSize and cached in
 * mLiveviewSize, and getValue answers from that cache once it is filled. updateValue empties the
 * cache to force a fresh fetch. Only one fetch runs at a time. mCallback holds the waiting caller
 * and others poll through update every 300 ms. Once the first fetch fills the cache, their next
 * poll is answered from it without a second request.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.LiveviewSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;

public final class LiveviewSizeProperty extends AbstractWebApiCameraProperty {
    /**
     * Results are reposted to the UI thread. Each branch checks mCallback before answering and
     * clears it afterwards, which frees update for the next fetch.
     */
    public class ConcreteGetAvailableLiveviewSizeCallback implements GetAvailableLiveviewSizeCallback {
        /**
         * A failed fetch leaves the cache empty, so the next getValue starts another request.
         */
        public final void handleStatus(final int i, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (LiveviewSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                    if (LiveviewSizeProperty.this.mCallback != null) {
                        LiveviewSizeProperty.this.mCallback.getValueFailed(LiveviewSizeProperty.this.mCamera, EnumCameraProperty.LiveviewSize, valueOf);
                        LiveviewSizeProperty.this.mCallback = null;
                    }
                }
            });
        }

        public final void returnCb(final String current, final String[] candidates) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    EnumCameraProperty enumCameraProperty = EnumCameraProperty.LiveviewSize;
                    if (LiveviewSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // Null candidates count as NotFound and leave the cache empty.
                    if (!Assertions2.isNotNullThrow(candidates)) {
                        if (LiveviewSizeProperty.this.mCallback != null) {
                            LiveviewSizeProperty.this.mCallback.getValueFailed(LiveviewSizeProperty.this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                            LiveviewSizeProperty.this.mCallback = null;
                            return;
                        }
                        return;
                    }
                    for (int i = 0; i < candidates.length; i++) {
                        boolean equals = candidates[i].equals(current);
                        String size = candidates[i];
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    // The cache holds current as the current size and candidates as the choices.
                    LiveviewSizeProperty.this.mLiveviewSize = new LiveviewSize(current, candidates);
                    // The caller is answered with new ArbitraryString wrappers of current and of
                    // each candidate, in the camera's order.
                    ArbitraryString[] arbitraryStringArr = new ArbitraryString[candidates.length];
                    for (int i = 0; i < candidates.length; i++) {
                        arbitraryStringArr[i] = ArbitraryString.create(candidates[i]);
                    }
                    if (LiveviewSizeProperty.this.mCallback != null) {
                        LiveviewSizeProperty.this.mCallback.getValueSucceeded(LiveviewSizeProperty.this.mCamera, enumCameraProperty, ArbitraryString.create(current), arbitraryStringArr);
                        LiveviewSizeProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    /**
     * One instance serves every fetch; the caller to answer is read from mCallback when the result
     * lands.
     */
    public final ConcreteGetAvailableLiveviewSizeCallback mGetAvailableLiveviewSizeCallback = new ConcreteGetAvailableLiveviewSizeCallback();
    /**
     * Null until a fetch succeeds, and again after destroy or updateValue.
     */
    public LiveviewSize mLiveviewSize;
    public long mWaitForCallTime;

    public LiveviewSizeProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.LiveviewSize, webApiEvent, webApiExecuter);
    }

    public final boolean canGetValue() {
        // Only availability of the fetch API matters. An empty cache is no reason to refuse, since
        // getValue then fetches.
        return this.mEvent.isAvailable(EnumWebApi.getAvailableLiveviewSize);
    }

    public final boolean canSetValue() {
        return false;
    }

    public final void destroy() {
        super.destroy();
        this.mLiveviewSize = null;
    }

    public final IPropertyValue getCurrentValue() {
        IPropertyValue iPropertyValue;
        if (this.mLiveviewSize == null) {
            iPropertyValue = null;
        } else {
            iPropertyValue = this.mLiveviewSize.mCurrentLiveviewSize;
        }
        return iPropertyValue;
    }

    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LiveviewSize;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(canGetValue())) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
        } else if (this.mLiveviewSize != null) {
            iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, this.mLiveviewSize.mCurrentLiveviewSize, this.mLiveviewSize.mAvailableLiveviewSize);
        } else {
            this.mLiveviewSize = null;
            update(iPropertyKeyCallback);
        }
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mLiveviewSize == null) {
            return null;
        }
        return this.mLiveviewSize.mAvailableLiveviewSize;
    }

    /**
     * This request path is shared by getValue and updateValue and re-entered by its own 300 ms
     * retries. Example: caller A starts a fetch at 0 ms, and caller B arrives at 100 ms, finds
     * mCallback set, and reposts. If the result lands at 250 ms, B's retry at 400 ms hits the
     * cached branch and succeeds. If no result comes, B gets Timeout on its first retry at or
     * after 30 000 ms from A's start.
     */
    public final void update(final IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LiveviewSize;
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (this.mLiveviewSize != null) {
                iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, this.mLiveviewSize.mCurrentLiveviewSize, this.mLiveviewSize.mAvailableLiveviewSize);
            } else if (this.mCallback == null) {
                // mCallback and the timestamp are set before the executer is called, so callers
                // arriving meanwhile see the fetch as pending.
                this.mCallback = iPropertyKeyCallback;
                this.mWaitForCallTime = System.currentTimeMillis();
                this.mExecuter.getAvailableLiveviewSize(this.mGetAvailableLiveviewSizeCallback);
            } else if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (LiveviewSizeProperty.this.mIsDestroyed) {
                            return;
                        }
                        LiveviewSizeProperty.this.update(iPropertyKeyCallback);
                    }
                }, 300);
            }
        }
    }

    public final void updateValue(IPropertyKeyCallback iPropertyKeyCallback) {
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            // Fails with IllegalRequest when the fetch API is not listed as available.
            if (!Assertions2.isNotNullThrow(this.mEvent) || !this.mEvent.isAvailable(EnumWebApi.getAvailableLiveviewSize)) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, EnumCameraProperty.LiveviewSize, EnumErrorCode.IllegalRequest);
                return;
            }
            // Emptying the cache is what makes update ask the camera instead of returning the
            // stored size.
            this.mLiveviewSize = null;
            update(iPropertyKeyCallback);
        }
    }
}
