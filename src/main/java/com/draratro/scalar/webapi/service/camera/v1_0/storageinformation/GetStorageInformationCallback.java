/*
 * A CallbackHandler whose returnCb receives an array of StorageInformationParams, one struct per
 * array element, rather than one combined struct.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.storageinformation;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;

public interface GetStorageInformationCallback 
		extends CallbackHandler
{
	public void returnCb(StorageInformationParams[] result);
}
