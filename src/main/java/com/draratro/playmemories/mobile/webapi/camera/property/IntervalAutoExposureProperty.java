/*
 * Tracks the camera's interval auto-exposure setting and changes it over the web API. Each
 * IntervalAutoExposure event replaces mIntervalAutoExposure and triggers notifyStateChanged, and
 * the get methods answer from that cache. setValue claims the single pending slot (mCallback,
 * mSetValue, mWaitForCallTime), then calls the camera service on a thread pool. The nested
 * callback brings the answer back to the UI thread and frees the slot. Calls arriving while the
 * slot is taken are reposted every 300 ms and fail with Timeout once the pending request is 30
 * seconds old.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.EnumIntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class IntervalAutoExposureProperty
  extends AbstractWebApiCameraProperty
{
  /**
   * Cached event with the current value and the list of allowed values; null before any event and
   * after destroy.
   */
  public IntervalAutoExposure mIntervalAutoExposure;
  /**
   * Requested value of the request in flight, reported to the caller and cached on success.
   */
  public IPropertyValue mSetValue;
  
  /**
   * Bridges the web API reply back to this property; every path posts to the UI thread and ends by
   * clearing mCallback unless the property was destroyed.
   */
  public class ConcreteIntervalAutoExposureCallback
    implements SetIntervalAutoExposureCallback
  {
    public final void handleStatus(int statusCode, String statusDescription)
    {
      ThreadUtil.postToUiThread(() -> {
    	  if (IntervalAutoExposureProperty.this.mIsDestroyed) {
    	    return;
    	  }
    	  // The numeric status becomes an EnumErrorCode; code 13 is what setValue passes when the
    	  // call itself throws.
    	  IntervalAutoExposureProperty.this.mCallback.setValueFailed(IntervalAutoExposureProperty.this.mCamera, EnumCameraProperty.IntervalAutoExposure, EnumErrorCode.valueOf(statusCode));
    	  // Releasing the slot lets the next queued setValue go ahead.
    	  IntervalAutoExposureProperty.this.mCallback = null;
    	});
    }
    
    public final void returnCb()
    {
      ThreadUtil.postToUiThread(new Runnable()
      {
        public final void run()
        {
          if (IntervalAutoExposureProperty.this.mIsDestroyed) {
            return;
          }
          ClassNameUtil.trimTag("WEBAPI");
          // Takes the requested value as current without waiting for an event. The cast expects an
          // EnumIntervalAutoExposure. The cache is updated only if it already holds an event,
          // because its candidates are read here.
          if (IntervalAutoExposureProperty.this.mIntervalAutoExposure != null) {
            IntervalAutoExposureProperty.this.mIntervalAutoExposure = new IntervalAutoExposure((EnumIntervalAutoExposure) IntervalAutoExposureProperty.this.mSetValue, IntervalAutoExposureProperty.this.mIntervalAutoExposure.mAvailableIntervalAutoExposure);
          }
          // The caller is told the requested value succeeded without waiting for a confirming
          // event.
          IntervalAutoExposureProperty.this.mCallback.setValueSucceeded(IntervalAutoExposureProperty.this.mCamera, EnumCameraProperty.IntervalAutoExposure, IntervalAutoExposureProperty.this.mSetValue);
          IntervalAutoExposureProperty.this.mCallback = null;
        }
      });
    }
  }
  
  /**
   * A single callback object is reused, which is why the value and caller are kept in outer
   * fields.
   */
  public final ConcreteIntervalAutoExposureCallback mIntervalAutoExposureCallback = new ConcreteIntervalAutoExposureCallback();
  
  public IntervalAutoExposureProperty(Camera paramCamera, WebApiEvent paramWebApiEvent, WebApiExecuter paramWebApiExecuter)
  {
    // The constructor names the one event type this property listens for.
    super(paramCamera, EnumCameraProperty.IntervalAutoExposure, paramWebApiEvent, paramWebApiExecuter, EnumSet.of(EnumWebApiEvent.IntervalAutoExposure));
  }
  
  public final boolean canGetValue()
  {
    // Requires both a cached event and the get API; without an event there is nothing to report.
    return ! (mIntervalAutoExposure == null) && mEvent.isAvailable(EnumWebApi.getIntervalAutoExposure);
  }
  
  public final boolean canSetValue()
  {
    // Setting is allowed whenever the set API is available, even before any event has been cached.
    return this.mEvent.isAvailable(EnumWebApi.setIntervalAutoExposure);
  }
  
  public final void destroy()
  {
    // After destroy the getters return null and late replies or retries are dropped by their
    // mIsDestroyed checks.
    super.destroy();
    this.mIntervalAutoExposure = null;
    this.mSetValue = null;
  }
  
  public final IPropertyValue getCurrentValue()
  {
    if (mIntervalAutoExposure == null) {
      return null;
    }
    return mIntervalAutoExposure.mCurrentIntervalAutoExposure;
  }
  
  public final void getValue(IPropertyKeyCallback paramIPropertyKeyCallback)
  {
    EnumCameraProperty cameraProperty = EnumCameraProperty.IntervalAutoExposure;
    if (!mIsDestroyed) {
      if (Assertions2.isNotNullThrow(paramIPropertyKeyCallback)) {
        // If no event is cached canGetValue is false, so the caller receives IllegalRequest and
        // the NotFound branch is not taken.
        if (Assertions2.isTrue(canGetValue()))
        {
          IntervalAutoExposure intervalAutoExposure = this.mIntervalAutoExposure;
          if (intervalAutoExposure == null) {
            paramIPropertyKeyCallback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.NotFound);
          } else {
            // The answer is given immediately from the cache, without a call to the camera.
            paramIPropertyKeyCallback.getValueSucceeded(this.mCamera, cameraProperty, intervalAutoExposure.mCurrentIntervalAutoExposure, intervalAutoExposure.mAvailableIntervalAutoExposure);
          }
        }
        else
        {
          paramIPropertyKeyCallback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
        }
      }
    }
  }
  
  public final IPropertyValue[] getValueCandidate()
  {
    if (mIntervalAutoExposure == null) {
      return null;
    }
    return mIntervalAutoExposure.mAvailableIntervalAutoExposure;
  }
  
  public final void notifyEvent(BaseCamera paramCamera, EnumWebApiEvent paramEnumWebApiEvent, Object paramObject)
  {
    super.notifyEvent(paramCamera, paramEnumWebApiEvent, paramObject);
    if (paramEnumWebApiEvent == EnumWebApiEvent.IntervalAutoExposure)
    {
      // Cast without a check, so this event's payload must be an IntervalAutoExposure; it is
      // stored before listeners are notified.
      this.mIntervalAutoExposure = ((IntervalAutoExposure) (paramObject));
      notifyStateChanged();
    }
  }
  
  public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue paramIPropertyValue)
  {
    EnumCameraProperty cameraProperty = EnumCameraProperty.IntervalAutoExposure;
    if (!Assertions2.isNotNullThrow(callback)) {
      return;
    }
    if (!Assertions2.isTrue(canSetValue()))
    {
      callback.setValueFailed(mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
      return;
    }
    // A request is still pending: retry shortly, or give up once it has waited too long.
    if (mCallback != null)
    {
      // The wait counts from the pending request's start time. Example: started at t=0, a retry at
      // t=29900 ms is reposted, while one at t=30200 ms gets Timeout.
      if (30000L <= System.currentTimeMillis() - mWaitForCallTime)
      {
        callback.setValueFailed(mCamera, cameraProperty, EnumErrorCode.Timeout);
        return;
      }
      // Re-runs setValue after 300 ms, so the availability check and the pending-slot check are
      // repeated each time.
      ThreadUtil.postDelayedOnUiThread(new Runnable()
      {
        public final void run()
        {
          if (IntervalAutoExposureProperty.this.mIsDestroyed) {
            return;
          }
          IntervalAutoExposureProperty.this.setValue(callback, paramIPropertyValue);
        }
      }, 300);
      return;
    }
    mCallback = callback;
    mSetValue = paramIPropertyValue;
    // The start time is what later callers compare against for the 30 second limit.
    mWaitForCallTime = System.currentTimeMillis();
    WebApiExecuter executer = this.mExecuter;
    // The value is sent as its string form.
    String param = paramIPropertyValue.toString();
    ConcreteIntervalAutoExposureCallback setCallback = this.mIntervalAutoExposureCallback;
    if (Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI")) {
      // The service call runs on the thread pool, and its reply reaches the callback registered
      // above.
      ThreadUtil.runOnThreadPool(new Runnable()
      {
        public final void run()
        {
          try
          {
            Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).setIntervalAutoExposure(param, setCallback));
            ClassNameUtil.trimTag("WEBAPI");
            ClassNameUtil.trimTag("WEBAPI");
            return;
          }
          catch (Exception localException)
          {
            ClassNameUtil.trimTag("WEBAPI");
            // Exceptions are turned into a failure with code 13, so the caller still hears back
            // and the slot is freed.
            setCallback.handleStatus(13, "FATAL EXCEPTION");
          }
        }
      });
    }
  }
}
