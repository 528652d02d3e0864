/*
 * Extends CallbackHandler; its returnCb receives a single result given as an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetMovieQualityCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
