/*
 * Builds a data-out SDIO_SetExtDevicePropValue transaction whose parameters go in the request and
 * whose data bytes follow it, with a DevicePropertySetter where other transactions pass their
 * callback.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;

public final class SDIO_SetExtDevicePropValue extends AbstractTransaction {
    public SDIO_SetExtDevicePropValue(int[] mParameters, byte[] data, DevicePropertySetter devicePropertySetter) {
        super(EnumDataPhaseInfo.DataOutPhase, EnumOperationCode.SDIO_SetExtDevicePropValue, mParameters, data, devicePropertySetter);
    }
}
