package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;

public abstract interface GetMovieFileFormatCallback
  extends CallbackHandler
{
  /**
   * The current movie file format arrives as a MovieFileFormatParams struct.
   */
  public abstract void returnCb(MovieFileFormatParams params);
}
