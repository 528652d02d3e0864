/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * MovieFileFormatAvailableParams object as its only argument, nothing else.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;

public interface GetAvailableMovieFileFormatCallback
  extends CallbackHandler
{
  public void returnCb(MovieFileFormatAvailableParams params);
}
