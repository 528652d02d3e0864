/*
 * Wraps the pairing details of a device as two halves, one for classic Bluetooth and one for
 * Bluetooth LE. It converts each half to and from JSON by handing it to that half's own
 * Converter.REF.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * 
 * BluetoothPairingInfo for Bluetooth pairing information.
 *
 */
public class BluetoothPairingInfo {
	public BluetoothClassicPairingInfo		classic;
	public BluetoothLEPairingInfo			le;

	public static class Converter implements JsonConverter<BluetoothPairingInfo> {
		public static final Converter REF = new Converter();

		public BluetoothPairingInfo fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				BluetoothPairingInfo ret	= new BluetoothPairingInfo();
				// Each half is read with a null fallback, so when getObject returns null the
				// nested converter returns null and that half stays unset.
				ret.classic					= BluetoothClassicPairingInfo.Converter.REF.fromJson(JsonUtil.getObject(obj, "classic", null));
				ret.le						= BluetoothLEPairingInfo.Converter.REF.fromJson(JsonUtil.getObject(obj, "le", null));
				return ret;
			}
		}

		public JSONObject toJson(BluetoothPairingInfo struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				// The halves are written with putOptional, unlike the putRequired writes in the LE
				// structs.
				JsonUtil.putOptional(ret, "classic", BluetoothClassicPairingInfo.Converter.REF.toJson(struct.classic));
				JsonUtil.putOptional(ret, "le"     , BluetoothLEPairingInfo.Converter.REF.toJson(struct.le));
				return ret;
			}
		}
	}
}
