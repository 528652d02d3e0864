/*
 * Converts a JSON object whose "uri" key holds a string array to EditingContentUri and back,
 * through Converter.REF, which has no instance fields.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class EditingContentUri {
	public String[] uri;

	public static class Converter implements JsonConverter<EditingContentUri> {
		public static final Converter REF = new Converter();

		@Override
		public EditingContentUri fromJson(JSONObject json) {
			if (json == null) { return null; }
			EditingContentUri obj = new EditingContentUri();
			// Unlike most keys in these types, uri is read with the two-argument getStringArray,
			// which takes no fallback, and written with putRequired.
			obj.uri = JsonUtil.getStringArray(json, "uri");
			return obj;
		}

		@Override
		public JSONObject toJson(EditingContentUri obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putRequired(json, "uri", obj.uri);
			return json;
		}
	}
}
