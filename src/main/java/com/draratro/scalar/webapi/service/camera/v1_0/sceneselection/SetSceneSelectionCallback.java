/*
 * Callback for setting the scene selection; unlike the int-result setters, its method takes no
 * arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetSceneSelectionCallback
  extends CallbackHandler
{
  public void returnCb();
}
