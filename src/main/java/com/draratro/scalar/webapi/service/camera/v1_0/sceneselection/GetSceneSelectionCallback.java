/*
 * Receives the current scene selection as a single SceneSelectionParams object, as a
 * CallbackHandler subtype.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;

public interface GetSceneSelectionCallback
  extends CallbackHandler
{
  public void returnCb(SceneSelectionParams params);
}
