/*
 * Callback interface whose returnCb delivers a parsed SystemInformation result to the caller.
 */
package com.draratro.scalar.webapi.service.system.v1_2;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_2.common.struct.SystemInformation;

public interface GetSystemInformationCallback extends CallbackHandler {

	/**
	 * @param systemInformation
	 *            System Information
	 */
	void returnCb(SystemInformation systemInformation);

}
