/*
 * Names one API by a name and a version string and converts that pair to and from JSON. ApiMapping
 * reuses this Converter for its get, set and command entries.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ApiInfo {
	public String name;
	public String version;

	public static class Converter implements JsonConverter<ApiInfo> {
		public static final Converter REF = new Converter();

		/**
		 * Both keys are read with a null fallback, so a partial object leaves the missing one
		 * null.
		 */
		public ApiInfo fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				ApiInfo ret = new ApiInfo();
				ret.name    =                JsonUtil.getString(obj, "name", null);
				ret.version =                JsonUtil.getString(obj, "version", null);
				return ret;
			}
		}

		public JSONObject toJson(ApiInfo struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putOptional(ret, "name"   , struct.name   );
				JsonUtil.putOptional(ret, "version", struct.version);
				return ret;
			}
		}
	}
}
