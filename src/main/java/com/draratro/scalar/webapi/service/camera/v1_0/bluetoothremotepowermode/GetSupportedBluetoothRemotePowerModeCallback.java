/*
 * Callback contract extending CallbackHandler; its single returnCb method receives the Bluetooth
 * remote power mode capability as one BluetoothRemotePowerModeSupportedParams object rather than a
 * plain list of strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeSupportedParams;

public interface GetSupportedBluetoothRemotePowerModeCallback extends CallbackHandler {

    /**
     * @param bluetoothRemotePowerModeSupported Bluetooth Remote Commander capability
     */
    void returnCb(BluetoothRemotePowerModeSupportedParams bluetoothRemotePowerModeSupported);

}
