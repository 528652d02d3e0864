/*
 * Describes the access point this device is connected to by its SSID and security strings, and
 * maps them to and from JSON through the nested Converter. Both keys are read with a null fallback
 * and written with putOptional. For an object holding only ssid, fromJson leaves security null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * 
 * CurrentAccessPointInfoParams for information of the access point connected to this device.
 *
 */
public class CurrentAccessPointInfoParams {
	public String                  ssid;
	public String                  security;

	public static class Converter implements JsonConverter<CurrentAccessPointInfoParams> {
		public static final Converter REF = new Converter();

		public CurrentAccessPointInfoParams fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				CurrentAccessPointInfoParams ret   = new CurrentAccessPointInfoParams();
				ret.ssid                         =                JsonUtil.getString(obj, "ssid",                        null);
				ret.security                     =                JsonUtil.getString(obj, "security",                    null);
				return ret;
			}
		}

		/**
		 * A null struct returns null, so a caller can pass an unset field straight through.
		 */
		public JSONObject toJson(CurrentAccessPointInfoParams struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putOptional(ret, "ssid"              , struct.ssid              );
				JsonUtil.putOptional(ret, "security"          , struct.security          );
				return ret;
			}
		}
	}
}
