package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;

/**
 * returnCb receives the current remote power mode as one BluetoothRemotePowerModeParams object.
 */
public interface GetBluetoothRemotePowerModeCallback extends CallbackHandler {

    /**
     * @param bluetoothRemotePowerMode Power Mode of Remote Commander via Bluetooth.
     */
    void returnCb(BluetoothRemotePowerModeParams bluetoothRemotePowerMode);

}
