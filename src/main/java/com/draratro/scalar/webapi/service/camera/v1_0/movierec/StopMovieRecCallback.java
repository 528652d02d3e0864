/*
 * Extends CallbackHandler; returnCb gets its result as a String, unlike StartMovieRecCallback's
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.movierec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StopMovieRecCallback
  extends CallbackHandler
{
  public void returnCb(String result);
}
