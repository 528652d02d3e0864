/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * TemporarilyUnavailableApiList object rather than a plain array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TemporarilyUnavailableApiList;

public interface GetTemporarilyUnavailableApiListCallback
  extends CallbackHandler
{
  public void returnCb(TemporarilyUnavailableApiList apiList);
}
