/*
 * Wraps a single usage string for settings and converts it to and from JSON.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SettingsUsage {
	/**
	 * Settings usage
	 */
	public String      usage;

	public static class Converter implements JsonConverter<SettingsUsage> {
		public static final Converter REF = new Converter();

		public SettingsUsage fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				SettingsUsage ret = new SettingsUsage();
				// Read with an empty-string fallback, matching the usage field of
				// SettingsTreeList, and written with putOptional.
				ret.usage       =                JsonUtil.getString      (obj, "usage", "");
				return ret;
			}
		}

		public JSONObject toJson(SettingsUsage struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putOptional(ret, "usage"       , struct.usage );
				return ret;
			}
		}
	}
}
