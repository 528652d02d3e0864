/*
 * Reads and writes a one-key JSON object whose "scheme" string becomes the scheme field.
 * Converter.REF does both directions and returns null on null input.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentScheme {
	public String scheme;

	public static class Converter implements JsonConverter<ContentScheme> {
		public static final Converter REF = new Converter();

		@Override
		public ContentScheme fromJson(JSONObject json) {
			if (json == null) { return null; }
			ContentScheme obj = new ContentScheme();
			// null, not "", is the fallback here, as in ContentSource and StreamingURL.
			obj.scheme = JsonUtil.getString(json, "scheme", null);
			return obj;
		}

		@Override
		public JSONObject toJson(ContentScheme obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "scheme", obj.scheme);
			return json;
		}
	}
}
