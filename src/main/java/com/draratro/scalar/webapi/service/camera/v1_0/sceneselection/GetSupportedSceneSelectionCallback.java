/*
 * Receives the supported scene selections wrapped in one SceneSelectionSupportedParams object, not
 * a raw array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;

public interface GetSupportedSceneSelectionCallback
  extends CallbackHandler
{
  public void returnCb(SceneSelectionSupportedParams params);
}
