/*
 * Carries a target and value string pair and converts it to and from JSON. Each key is read with a
 * null fallback and written with putOptional, so either string may be left unset.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * 
 * ClientInfo for struct ClientInfo.
 *
 */
public class ClientInfo {
	public String target;
	public String value;

	public static class Converter implements JsonConverter<ClientInfo> {
		public static final Converter REF = new Converter();

		/**
		 * Nothing ties the two fields together, so a result can hold a value with a null target.
		 */
		public ClientInfo fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				ClientInfo ret   = new ClientInfo();
				ret.target       =                JsonUtil.getString(obj, "target", null);
				ret.value        =                JsonUtil.getString(obj, "value", null);
				return ret;
			}
		}

		public JSONObject toJson(ClientInfo struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putOptional(ret, "target"   , struct.target);
				JsonUtil.putOptional(ret, "value"    , struct.value );
				return ret;
			}
		}
	}
}
