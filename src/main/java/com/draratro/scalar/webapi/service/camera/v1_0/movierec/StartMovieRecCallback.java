/*
 * Extends CallbackHandler; returnCb gets its result as an int, unlike StopMovieRecCallback's
 * String.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.movierec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartMovieRecCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
