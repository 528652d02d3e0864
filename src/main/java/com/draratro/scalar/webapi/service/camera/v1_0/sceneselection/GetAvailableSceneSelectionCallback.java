/*
 * Receives the available scene selection values wrapped in one SceneSelectionAvailableParams
 * object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;

public interface GetAvailableSceneSelectionCallback
  extends CallbackHandler
{
  public void returnCb(SceneSelectionAvailableParams params);
}
