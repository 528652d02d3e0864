/*
 * Models one Bluetooth LE device as an address, integer role and appearance codes, and a local
 * name, and maps it to and from JSON. The Converter hands the nested address to
 * BluetoothLEDeviceAddress.Converter.REF in both directions, so the address object is built or
 * written before the flat fields.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * 
 * BluetoothLEDeviceInfo for Bluetooth LE device information.
 *
 */
public class BluetoothLEDeviceInfo {
	public BluetoothLEDeviceAddress	deviceAddress;
	public Integer					role;
	public Integer					appearance;
	public String					localName;

	public static class Converter implements JsonConverter<BluetoothLEDeviceInfo> {
		public static final Converter REF = new Converter();

		public BluetoothLEDeviceInfo fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				BluetoothLEDeviceInfo ret	= new BluetoothLEDeviceInfo();
				// If getObject yields null, the address converter returns null and deviceAddress
				// stays null while the other fields are still read.
				ret.deviceAddress			= BluetoothLEDeviceAddress.Converter.REF.fromJson(JsonUtil.getObject(obj, "deviceAddress"));
				ret.role					= JsonUtil.getInt(obj, "role");
				ret.appearance 				= JsonUtil.getInt(obj, "appearance");
				ret.localName				= JsonUtil.getString (obj, "localName");
				return ret;
			}
		}

		public JSONObject toJson(BluetoothLEDeviceInfo struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putRequired(ret, "deviceAddress"  , BluetoothLEDeviceAddress.Converter.REF.toJson(struct.deviceAddress));
				JsonUtil.putRequired(ret, "role"           , struct.role          );
				JsonUtil.putRequired(ret, "appearance"     , struct.appearance    );
				JsonUtil.putRequired(ret, "localName"      , struct.localName     );
				return ret;
			}
		}
	}
}
