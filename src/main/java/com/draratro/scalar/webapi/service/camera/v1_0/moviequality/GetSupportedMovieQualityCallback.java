/*
 * Extends CallbackHandler with a returnCb that receives an array of supported quality strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedMovieQualityCallback
  extends CallbackHandler
{
  public void returnCb(String[] supportedQualities);
}
