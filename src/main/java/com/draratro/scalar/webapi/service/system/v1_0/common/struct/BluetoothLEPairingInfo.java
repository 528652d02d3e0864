/*
 * Records whether a Bluetooth LE device is paired, together with its address, and converts that
 * pair to and from JSON. Its Converter reuses BluetoothLEDeviceAddress.Converter.REF for the
 * nested address, so a null address is handed on as null in both directions.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * 
 * BluetoothLEPairingInfo for Bluetooth LE pairing information.
 *
 */
public class BluetoothLEPairingInfo {
	public Boolean                 isPaired;
	public BluetoothLEDeviceAddress deviceAddress;

	public static class Converter implements JsonConverter<BluetoothLEPairingInfo> {
		public static final Converter REF = new Converter();

		public BluetoothLEPairingInfo fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				BluetoothLEPairingInfo ret   = new BluetoothLEPairingInfo();
				// isPaired is read with the two-argument getter, which is given no fallback value,
				// unlike the getters in the optional-field structs.
				ret.isPaired                 = JsonUtil.getBoolean(obj, "isPaired"                           );
				ret.deviceAddress            = BluetoothLEDeviceAddress.Converter.REF.fromJson(JsonUtil.getObject(obj, "deviceAddress"));
				return ret;
			}
		}

		public JSONObject toJson(BluetoothLEPairingInfo struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putRequired(ret, "isPaired"              , struct.isPaired           );
				JsonUtil.putRequired(ret, "deviceAddress"         , BluetoothLEDeviceAddress.Converter.REF.toJson(struct.deviceAddress));
				return ret;
			}
		}
	}
}
