/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * MovieFileFormatSupportedParams object as its only argument, nothing else.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;

public interface GetSupportedMovieFileFormatCallback
  extends CallbackHandler
{
  public void returnCb(MovieFileFormatSupportedParams params);
}
