/*
 * Holds the device property codes and control codes a device reported, as Initializer builds them
 * from the extended device info reply. contains is overloaded by type, so each lookup checks the
 * matching set.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

import java.util.EnumSet;

public final class SDIExtDeviceInfoDataset {
	public SDIExtDeviceInfoDataset(final EnumSet<EnumDevicePropCode> devicePropCodes, final EnumSet<EnumControlCode> controlCodes) {
        mDevicePropCodes = devicePropCodes;
        mControlCodes = controlCodes;
    }

	public final boolean contains(final EnumDevicePropCode devicePropCode) {
		return mDevicePropCodes.contains(devicePropCode);
	}

	public final boolean contains(final EnumControlCode controlCode) {
		return mControlCodes.contains(controlCode);
	}

	/**
	 * Both sets are stored as passed, not copied, so later changes by the creator show through
	 * here.
	 */
	public final EnumSet<EnumDevicePropCode> mDevicePropCodes;
	public final EnumSet<EnumControlCode> mControlCodes;
}
