/*
 * Extends CallbackHandler; returnCb receives a current quality string plus an array of available
 * qualities.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableMovieQualityCallback
  extends CallbackHandler
{
  public void returnCb(String currentQuality, String[] availableQualities);
}
