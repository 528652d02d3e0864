/*
 * Extends CallbackHandler with a returnCb that receives one quality string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetMovieQualityCallback
  extends CallbackHandler
{
  public void returnCb(String quality);
}
