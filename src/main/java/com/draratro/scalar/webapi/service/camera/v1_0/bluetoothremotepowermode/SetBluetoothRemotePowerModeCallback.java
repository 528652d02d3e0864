/*
 * Callback extending CallbackHandler whose returnCb takes no arguments and passes no result data
 * back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetBluetoothRemotePowerModeCallback extends CallbackHandler {

    void returnCb();

}
