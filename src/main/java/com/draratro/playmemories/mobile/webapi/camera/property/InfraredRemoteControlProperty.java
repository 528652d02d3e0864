/*
 * Mirrors the camera's infrared remote control setting: notifyEvent caches each
 * InfraredRemoteControl event, the getters read that cache, and setValue sends a new value through
 * the web API. A set request is tracked by the inherited mCallback and by mSetValue. The nested
 * callback posts the camera's reply to the UI thread, reports it to that caller and clears
 * mCallback. While mCallback is non-null, further setValue calls retry every 300 ms until 30
 * seconds after the pending request began.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.InfraredRemoteControl;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class InfraredRemoteControlProperty
  extends AbstractWebApiCameraProperty
{
  /**
   * Latest event payload with the current value and candidates; null before the first event and
   * after destroy.
   */
  public InfraredRemoteControl mInfraredRemoteControl;
  /**
   * Value of the pending set request, used as the reported result and as the new cached current
   * value.
   */
  public IPropertyValue mSetValue;
  
  /**
   * Shared by all requests; it takes the caller and the value from the outer fields, so it relies
   * on only one request being pending.
   */
  public class ConcreteSetInfraredRemoteControlCallback
    implements SetInfraredRemoteControlCallback
  {
    public final void handleStatus(int statusCode, String statusDescription)
    {
      ThreadUtil.postToUiThread(() -> {
    	  if (InfraredRemoteControlProperty.this.mIsDestroyed) {
    	    return;
    	  }
    	  // Status codes map through EnumErrorCode.valueOf; an exception thrown by the call in
    	  // setValue arrives here as 13.
    	  InfraredRemoteControlProperty.this.mCallback.setValueFailed(InfraredRemoteControlProperty.this.mCamera, EnumCameraProperty.InfraredRemoteControl, EnumErrorCode.valueOf(statusCode));
    	  // Freeing mCallback lets waiting setValue retries proceed.
    	  InfraredRemoteControlProperty.this.mCallback = null;
    	});
    }
    
    public final void returnCb()
    {
      ThreadUtil.postToUiThread(new Runnable()
      {
        public final void run()
        {
          if (InfraredRemoteControlProperty.this.mIsDestroyed) {
            return;
          }
          ClassNameUtil.trimTag("WEBAPI");
          // Stores the requested value as current without a cast or an event, and keeps the
          // earlier candidates. The cache is updated only if it already holds an event, because
          // its candidate list is read here.
          if (InfraredRemoteControlProperty.this.mInfraredRemoteControl != null) {
            InfraredRemoteControlProperty.this.mInfraredRemoteControl = new InfraredRemoteControl(InfraredRemoteControlProperty.this.mSetValue, InfraredRemoteControlProperty.this.mInfraredRemoteControl.mAvailableInfraredRemoteControl);
          }
          // The reported value is the one requested, not one read back from the camera.
          InfraredRemoteControlProperty.this.mCallback.setValueSucceeded(InfraredRemoteControlProperty.this.mCamera, EnumCameraProperty.InfraredRemoteControl, InfraredRemoteControlProperty.this.mSetValue);
          InfraredRemoteControlProperty.this.mCallback = null;
        }
      });
    }
  }
  
  /**
   * Created with the property and reused for every setValue call.
   */
  public final ConcreteSetInfraredRemoteControlCallback mSetInfraredRemoteControlCallback = new ConcreteSetInfraredRemoteControlCallback();
  
  public InfraredRemoteControlProperty(Camera paramCamera, WebApiEvent paramWebApiEvent, WebApiExecuter paramWebApiExecuter)
  {
    // Only the InfraredRemoteControl event is subscribed, and notifyEvent handles that one.
    super(paramCamera, EnumCameraProperty.InfraredRemoteControl, paramWebApiEvent, paramWebApiExecuter, EnumSet.of(EnumWebApiEvent.InfraredRemoteControl));
  }
  
  public final boolean canGetValue()
  {
    // Reading needs a cached event as well as getAvailableInfraredRemoteControl being available,
    // because values come from the cache.
    return ! (mInfraredRemoteControl == null) && mEvent.isAvailable(EnumWebApi.getAvailableInfraredRemoteControl);
  }
  
  public final boolean canSetValue()
  {
    // Setting depends only on setInfraredRemoteControl being available, not on a cached event.
    return this.mEvent.isAvailable(EnumWebApi.setInfraredRemoteControl);
  }
  
  public final void destroy()
  {
    // Pending callbacks and retries check mIsDestroyed and stop; clearing the fields makes the
    // getters return null.
    super.destroy();
    this.mInfraredRemoteControl = null;
    this.mSetValue = null;
  }
  
  public final IPropertyValue getCurrentValue()
  {
    if (mInfraredRemoteControl == null) {
      return null;
    }
    return mInfraredRemoteControl.mCurrentInfraredRemoteControl;
  }
  
  public final void getValue(IPropertyKeyCallback paramIPropertyKeyCallback)
  {
    EnumCameraProperty cameraProperty = EnumCameraProperty.InfraredRemoteControl;
    if (!mIsDestroyed) {
      if (Assertions2.isNotNullThrow(paramIPropertyKeyCallback)) {
        // Without a cached event canGetValue is false, so the IllegalRequest branch is taken
        // rather than NotFound.
        if (Assertions2.isTrue(canGetValue()))
        {
          InfraredRemoteControl infraredRemoteControl = this.mInfraredRemoteControl;
          if (infraredRemoteControl == null) {
            paramIPropertyKeyCallback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.NotFound);
          } else {
            // Replies synchronously with the cached current value and candidate list.
            paramIPropertyKeyCallback.getValueSucceeded(this.mCamera, cameraProperty, infraredRemoteControl.mCurrentInfraredRemoteControl, infraredRemoteControl.mAvailableInfraredRemoteControl);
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
    if (mInfraredRemoteControl == null) {
      return null;
    }
    return mInfraredRemoteControl.mAvailableInfraredRemoteControl;
  }
  
  public final void notifyEvent(BaseCamera paramCamera, EnumWebApiEvent paramEnumWebApiEvent, Object paramObject)
  {
    super.notifyEvent(paramCamera, paramEnumWebApiEvent, paramObject);
    if (paramEnumWebApiEvent == EnumWebApiEvent.InfraredRemoteControl)
    {
      // The payload is cast unchecked and stored before notifyStateChanged, so listeners see the
      // new value.
      this.mInfraredRemoteControl = ((InfraredRemoteControl) (paramObject));
      notifyStateChanged();
    }
  }
  
  public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue paramIPropertyValue)
  {
    EnumCameraProperty cameraProperty = EnumCameraProperty.InfraredRemoteControl;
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
      // Measured from the start of the pending request: if it began at t=0, a caller retrying
      // every 300 ms gets Timeout on its first attempt at or after t=30000 ms.
      if (30000L <= System.currentTimeMillis() - mWaitForCallTime)
      {
        callback.setValueFailed(mCamera, cameraProperty, EnumErrorCode.Timeout);
        return;
      }
      // The delayed call re-enters setValue from the top, rechecking availability and the pending
      // slot.
      ThreadUtil.postDelayedOnUiThread(new Runnable()
      {
        public final void run()
        {
          if (InfraredRemoteControlProperty.this.mIsDestroyed) {
            return;
          }
          InfraredRemoteControlProperty.this.setValue(callback, paramIPropertyValue);
        }
      }, 300);
      return;
    }
    mCallback = callback;
    mSetValue = paramIPropertyValue;
    // Recorded before the call is issued, since the reply reads these fields and the timeout check
    // uses the start time.
    mWaitForCallTime = System.currentTimeMillis();
    WebApiExecuter executer = this.mExecuter;
    // The camera receives the value's string form.
    String param = paramIPropertyValue.toString();
    ConcreteSetInfraredRemoteControlCallback setCallback = this.mSetInfraredRemoteControlCallback;
    if (Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI")) {
      // The web API call runs on a worker thread; only the callbacks touch the UI thread.
      ThreadUtil.runOnThreadPool(new Runnable()
      {
        public final void run()
        {
          try
          {
            Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).setInfraredRemoteControl(param, setCallback));
            ClassNameUtil.trimTag("WEBAPI");
            ClassNameUtil.trimTag("WEBAPI");
            return;
          }
          catch (Exception localException)
          {
            ClassNameUtil.trimTag("WEBAPI");
            // A failure to call the API reuses the status path with code 13, so the pending caller
            // is still answered and released.
            setCallback.handleStatus(13, "FATAL EXCEPTION");
          }
        }
      });
    }
  }
}
