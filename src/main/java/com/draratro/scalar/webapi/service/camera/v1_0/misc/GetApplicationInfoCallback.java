/*
 * Extends CallbackHandler; returnCb receives two strings, a name followed by a version.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetApplicationInfoCallback
  extends CallbackHandler
{
  public void returnCb(String name, String version);
}
