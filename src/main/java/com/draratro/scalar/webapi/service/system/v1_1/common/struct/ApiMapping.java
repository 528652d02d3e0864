/*
 * Ties a setting to a service, to the APIs that get it, set it or run a command on it, and to
 * target strings, and maps all of it to and from JSON. Each of the three ApiInfo slots is
 * converted through ApiInfo.Converter.REF, so a slot without an object stays null, while the plain
 * strings are read directly.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ApiMapping {
	public String  service;
	public ApiInfo getApi;
	public ApiInfo setApi;
	public ApiInfo commandApi;
	public String  target;
	public String  targetSuppl;

	public static class Converter implements JsonConverter<ApiMapping> {
		public static final Converter REF = new Converter();

		public ApiMapping fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				ApiMapping ret = new ApiMapping();
				ret.service    =          JsonUtil.getString(obj, "service", null);
				ret.getApi     = ApiInfo.Converter.REF.fromJson(JsonUtil.getObject(obj, "getApi", null));
				ret.setApi     = ApiInfo.Converter.REF.fromJson(JsonUtil.getObject(obj, "setApi", null));
				ret.commandApi = ApiInfo.Converter.REF.fromJson(JsonUtil.getObject(obj, "commandApi", null));
				// target and targetSuppl fall back to an empty string, not null as service does,
				// so code reading them after fromJson sees "" where the key is missing.
				ret.target     =          JsonUtil.getString(obj, "target", "");
				ret.targetSuppl = JsonUtil.getString(obj, "targetSuppl", "");
				return ret;
			}
		}

		public JSONObject toJson(ApiMapping struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putOptional(ret, "service", struct.service);
				JsonUtil.putOptional(ret, "getApi", ApiInfo.Converter.REF.toJson(struct.getApi));
				JsonUtil.putOptional(ret, "setApi", ApiInfo.Converter.REF.toJson(struct.setApi));
				JsonUtil.putOptional(ret, "commandApi", ApiInfo.Converter.REF.toJson(struct.commandApi));
				JsonUtil.putOptional(ret, "target", struct.target);
				JsonUtil.putOptional(ret, "targetSuppl", struct.targetSuppl);
				return ret;
			}
		}
	}
}
