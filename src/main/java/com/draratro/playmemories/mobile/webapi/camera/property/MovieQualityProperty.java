/*
 * Caches the camera's current and selectable movie quality and hands it to property listeners,
 * either from camera events or by fetching it through the executer. Reads go through update(),
 * which keeps at most one fetch in flight in mGetListener; other callers retry every 300 ms until
 * that fetch ends or has been pending 30 seconds. Writes follow the same pattern with
 * mSetListener. The camera's replies reach the two inner callback classes, which move to the UI
 * thread, do nothing once the property is destroyed, report to the stored listener and clear it so
 * the next request can start. MovieQuality events replace the cache directly.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;

import java.util.EnumSet;

public final class MovieQualityProperty extends AbstractWebApiCameraProperty {
    /**
     * Handles the reply to the getAvailableMovieQuality request started in update(). Each path
     * reports to mGetListener and then nulls it, which is what lets update() start a new fetch.
     */
    public class ConcreteGetAvailableMovieQualityCallback implements GetAvailableMovieQualityCallback {
        @Override
        public final void handleStatus(final int result, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (MovieQualityProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(result);
                    MovieQualityProperty.this.mGetListener.getValueFailed(MovieQualityProperty.this.mCamera, EnumCameraProperty.MovieQuality, errorCode);
                    MovieQualityProperty.this.mGetListener = null;
                    // When the camera offers no getEvent API, a failed fetch also triggers a
                    // refresh of the shared list of available APIs.
                    if (!MovieQualityProperty.this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }

        @Override
        public final void returnCb(final String current, final String[] available) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (MovieQualityProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // A missing choice list is reported as NotFound and the cache stays null, so
                    // the next update() asks the camera again.
                    if (!Assertions2.isNotNullThrow(available)) {
                        MovieQualityProperty.this.mGetListener.getValueFailed(MovieQualityProperty.this.mCamera, EnumCameraProperty.MovieQuality, EnumErrorCode.NotFound);
                        MovieQualityProperty.this.mGetListener = null;
                        return;
                    } else {
                        int i = 0;
                        // The loop only passes over the entries; the cache below is built from the
                        // current value and array as received.
                        while (i < available.length) {
                            String quality = available[i];
                            ClassNameUtil.trimTag("WEBAPI");
                            i += 1;
                        }
                        MovieQualityProperty.this.mMovieQuality = new MovieQuality(current, available);
                        // The listener receives the values read back from the new cache, so the
                        // listener and later cache reads report the same pair.
                        MovieQualityProperty.this.mGetListener.getValueSucceeded(MovieQualityProperty.this.mCamera, EnumCameraProperty.MovieQuality, MovieQualityProperty.this.mMovieQuality.mCurrentMovieQuality, MovieQualityProperty.this.mMovieQuality.mAvailableMovieQuality);
                        MovieQualityProperty.this.mGetListener = null;
                        return;
                    }
                }
            });
        }
    }

    /**
     * Handles the reply to the setMovieQuality request sent from setValue(); the outcome goes to
     * mSetListener, which is then cleared.
     */
    public class ConcreteSetMovieQualityCallback implements SetMovieQualityCallback {
        @Override
        public final void handleStatus(final int result, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (MovieQualityProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status becomes an EnumErrorCode; on failure the cached quality
                    // is left as it was.
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(result);
                    MovieQualityProperty.this.mSetListener.setValueFailed(MovieQualityProperty.this.mCamera, EnumCameraProperty.MovieQuality, errorCode);
                    MovieQualityProperty.this.mSetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (MovieQualityProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The reply carries no value, so the requested value becomes the cached
                    // current quality and the existing choice list is kept. With no cached list,
                    // the cache stays empty so the next update() asks the camera again.
                    if (MovieQualityProperty.this.mMovieQuality != null) {
                        MovieQualityProperty.this.mMovieQuality = new MovieQuality(MovieQualityProperty.this.mSetValue, MovieQualityProperty.this.mMovieQuality.mAvailableMovieQuality);
                    }
                    MovieQualityProperty.this.mSetListener.setValueSucceeded(MovieQualityProperty.this.mCamera, EnumCameraProperty.MovieQuality, MovieQualityProperty.this.mSetValue);
                    MovieQualityProperty.this.mSetListener = null;
                    // With app major version 1 and a cached value, the updated cache is also
                    // published as a MovieQuality event through mEvent.
                    if (1 == MovieQualityProperty.this.mWebApiVersion.mAppMajorVersion && MovieQualityProperty.this.mMovieQuality != null) {
                        MovieQualityProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.MovieQuality, MovieQualityProperty.this.mMovieQuality);
                    }
                }
            });
        }
    }

    public final ConcreteGetAvailableMovieQualityCallback mGetAvailableMovieQualityCallback;
    /**
     * Listener of the fetch in flight; non-null means update() must wait instead of sending
     * another request.
     */
    public IPropertyKeyCallback mGetListener;
    public MovieQuality mMovieQuality;
    public final ConcreteSetMovieQualityCallback mSetMovieQualityCallback;
    public IPropertyKeyCallback mSetListener;
    /**
     * Value of the set in flight, kept so the set callback can report it and store it in the
     * cache.
     */
    public IPropertyValue mSetValue;
    public final WebApiVersion mWebApiVersion;
    /**
     * Start time in milliseconds of the fetch in flight, used for the 30-second limit in update().
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;

    public MovieQualityProperty(Camera camera, WebApiEvent event, WebApiExecuter webApiExecuter, WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.MovieQuality, event, webApiExecuter, EnumSet.of(EnumWebApiEvent.MovieQuality));
        this.mGetAvailableMovieQualityCallback = new ConcreteGetAvailableMovieQualityCallback();
        this.mSetMovieQualityCallback = new ConcreteSetMovieQualityCallback();
        this.mWebApiVersion = webApiVersion;
    }

    /**
     * With getEvent available the cache is filled by events, so reading also needs a cached value;
     * without it only the fetch API has to be available.
     */
    @Override
    public final boolean canGetValue() {
        if (this.mEvent.isAvailable(EnumWebApi.getEvent)) {
            return this.mMovieQuality != null && this.mEvent.isAvailable(EnumWebApi.getAvailableMovieQuality);
        }
        return this.mEvent.isAvailable(EnumWebApi.getAvailableMovieQuality);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setMovieQuality);
    }

    /**
     * Clears pending listeners, start times and cached values; replies that arrive later see
     * mIsDestroyed and are ignored.
     */
    @Override
    public final void destroy() {
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0;
        this.mWaitForSetCallTime = 0;
        this.mMovieQuality = null;
        this.mSetValue = null;
    }

    /**
     * In event mode the answer comes straight from the cache, NotFound if it is empty. Otherwise
     * the cache is dropped and update() asks the camera, so each such call costs a round trip.
     */
    @Override
    public final void getValue(IPropertyKeyCallback listener) {
        EnumCameraProperty propertyKey = EnumCameraProperty.MovieQuality;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(listener)) {
            return;
        }
        if (!Assertions2.isNotNullThrow(this.mEvent) || !Assertions2.isTrue(canGetValue())) {
            listener.getValueFailed(this.mCamera, propertyKey, EnumErrorCode.IllegalRequest);
        } else if (this.mEvent.isAvailable(EnumWebApi.getEvent)) {
            if (this.mMovieQuality == null) {
                listener.getValueFailed(this.mCamera, propertyKey, EnumErrorCode.NotFound);
            } else {
                listener.getValueSucceeded(this.mCamera, propertyKey, this.mMovieQuality.mCurrentMovieQuality, this.mMovieQuality.mAvailableMovieQuality);
            }
        } else {
            this.mMovieQuality = null;
            update(listener);
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object eventResultObject) {
        super.notifyEvent(camera, eventType, eventResultObject);
        if (eventType != EnumWebApiEvent.MovieQuality) {
            return;
        }
        // The payload of a MovieQuality event is taken as the new cache and state listeners are
        // notified.
        this.mMovieQuality = (MovieQuality) eventResultObject;
        notifyStateChanged();
    }

    /**
     * Only one set may be in flight. A second caller re-enters setValue every 300 ms and gets
     * Timeout once the first request is 30 seconds old. Example: first set at t=0, second call at
     * t=10000 retries at 10300, 10600 and so on; if no reply has come, the retry at or after
     * t=30000 fails with Timeout. The limit counts from the pending request's start, not from the
     * waiting caller's.
     */
    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        EnumCameraProperty propertyKey = EnumCameraProperty.MovieQuality;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(listener)) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue())) {
            listener.setValueFailed(this.mCamera, propertyKey, EnumErrorCode.IllegalRequest);
        } else if (this.mSetListener != null) {
            if (30000 <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                listener.setValueFailed(this.mCamera, propertyKey, EnumErrorCode.Timeout);
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (MovieQualityProperty.this.mIsDestroyed) {
                            return;
                        }
                        MovieQualityProperty.this.setValue(listener, value);
                    }
                }, 300);
            }
        } else {
            // Listener and value are stored before the call so the reply callback finds them.
            this.mSetListener = listener;
            this.mSetValue = value;
            this.mWaitForSetCallTime = System.currentTimeMillis();
            this.mExecuter.setMovieQuality(value.toString(), this.mSetMovieQualityCallback);
        }
    }

    /**
     * A cached value answers at once. Without one, the first caller starts a fetch and later
     * callers poll every 300 ms, failing with Timeout once the pending fetch is 30 seconds old.
     * The destroyed check happens only in the delayed retry.
     */
    public final void update(final IPropertyKeyCallback listener) {
        EnumCameraProperty propertyKey = EnumCameraProperty.MovieQuality;
        if (!Assertions2.isNotNullThrow(listener)) {
            return;
        } else if (this.mMovieQuality == null) {
            if (this.mGetListener == null) {
                this.mGetListener = listener;
                this.mWaitForGetCallTime = System.currentTimeMillis();
                this.mExecuter.getAvailableMovieQuality(this.mGetAvailableMovieQualityCallback);
            } else if (30000 <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                listener.getValueFailed(this.mCamera, propertyKey, EnumErrorCode.Timeout);
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (MovieQualityProperty.this.mIsDestroyed) {
                            return;
                        }
                        MovieQualityProperty.this.update(listener);
                    }
                }, 300);
            }
        } else {
            listener.getValueSucceeded(this.mCamera, propertyKey, this.mMovieQuality.mCurrentMovieQuality, this.mMovieQuality.mAvailableMovieQuality);
        }
    }

    /**
     * Forces a fresh read by dropping the cache before update().
     */
    @Override
    public final void updateValue(IPropertyKeyCallback listener) {
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(listener)) {
            return;
        }
        this.mMovieQuality = null;
        update(listener);
    }
}
