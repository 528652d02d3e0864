/*
 * Callback contract for a getSettingsTree request; returnCb receives the SettingsTree result.
 */
package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTree;

/**
 * Callback handler for getSettingsTree
 */
public interface GetSettingsTreeCallback extends CallbackHandler {

	public void returnCb(SettingsTree result);

}
