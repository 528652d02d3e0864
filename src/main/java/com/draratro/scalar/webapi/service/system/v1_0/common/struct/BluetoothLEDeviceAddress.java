/*
 * Holds a Bluetooth LE device address and a flag for whether it is a random address. It converts
 * to and from a JSON object through the nested Converter, whose shared REF instance the other
 * structs reuse when they nest an address.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * 
 * BluetoothLEDeviceAddress for Bluetooth LE device address.
 *
 */
public class BluetoothLEDeviceAddress {
	public String  address;
	public Boolean isRandomDeviceAddress; 

	/**
	 * Both directions map null to null, so a struct whose nested address is absent gets a null
	 * field instead of an empty object.
	 */
	public static class Converter implements JsonConverter<BluetoothLEDeviceAddress> {
		public static final Converter REF = new Converter();

		public BluetoothLEDeviceAddress fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				BluetoothLEDeviceAddress ret = new BluetoothLEDeviceAddress();
				ret.address                  = JsonUtil.getString (obj, "address"                 );
				ret.isRandomDeviceAddress    = JsonUtil.getBoolean(obj, "isRandomDeviceAddress"   );
				return ret;
			}
		}

		public JSONObject toJson(BluetoothLEDeviceAddress struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putRequired(ret, "address"                , struct.address                );
				JsonUtil.putRequired(ret, "isRandomDeviceAddress"  , struct.isRandomDeviceAddress  );
				return ret;
			}
		}
	}
}
