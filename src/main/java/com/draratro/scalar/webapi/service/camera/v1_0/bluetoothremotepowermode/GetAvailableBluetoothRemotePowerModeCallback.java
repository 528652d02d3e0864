package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeAvailableParams;

/**
 * returnCb receives the available remote power modes as one
 * BluetoothRemotePowerModeAvailableParams object.
 */
public interface GetAvailableBluetoothRemotePowerModeCallback extends CallbackHandler {

    /**
     * @param availables Available Power Modes of Remote Commander via Bluetooth.
     */
    void returnCb(BluetoothRemotePowerModeAvailableParams availables);

}
