/*
 * Extends CallbackHandler; returnCb receives the API list as a String array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableApiListCallback
  extends CallbackHandler
{
  public void returnCb(String[] apiList);
}
