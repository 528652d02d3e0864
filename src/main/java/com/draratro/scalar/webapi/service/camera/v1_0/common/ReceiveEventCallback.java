/*
 * Declares a callback, extending CallbackHandler, whose returnCb method receives a tag, an enabled
 * flag, four ints, four string arrays and one boolean array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common;

import com.draratro.mexi.webapi.CallbackHandler;

public interface ReceiveEventCallback extends CallbackHandler
{
  public void returnCb(String tag, boolean enabled, int batteryInfo1, int batteryInfo2, int batteryInfo3, int batteryInfo4, String[] aviRemainingAudio, String[] aviliableAudio, boolean[] samplingRateArray, String[] aviQualityString, String[] aviaSpanArray);
}
