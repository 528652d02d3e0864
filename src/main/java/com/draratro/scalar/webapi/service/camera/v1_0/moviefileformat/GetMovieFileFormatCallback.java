/*
 * Extends CallbackHandler with one returnCb method, which passes implementers a single
 * MovieFileFormatParams object as argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;

public interface GetMovieFileFormatCallback
  extends CallbackHandler
{
  public void returnCb(MovieFileFormatParams params);
}
