/*
 * Callback handler whose single returnCb method receives one SyncStatus struct.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;

public interface NotifySyncStatusCallback extends CallbackHandler {
    public void returnCb(SyncStatus syncStatus);
}
