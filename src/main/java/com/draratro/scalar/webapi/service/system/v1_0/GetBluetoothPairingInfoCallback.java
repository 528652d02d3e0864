/*
 * Callback for reading Bluetooth pairing info; returnCb delivers the result as a single
 * BluetoothPairingInfo object.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothPairingInfo;

public interface GetBluetoothPairingInfoCallback extends CallbackHandler {
    public void returnCb(BluetoothPairingInfo bluetoothPairingInfo);
}
