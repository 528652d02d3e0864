/*
 * Converts a one-key JSON object holding a "source" string to ContentSource and back.
 * Converter.REF, which has no instance fields, handles both directions and maps null input to null
 * output.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentSource {
	public String source;

	public static class Converter implements JsonConverter<ContentSource> {
		public static final Converter REF = new Converter();

		@Override
		public ContentSource fromJson(JSONObject json) {
			if (json == null) { return null; }
			ContentSource obj = new ContentSource();
			// The fallback passed here is null rather than the empty string used for most text
			// fields in EditedContent.
			obj.source = JsonUtil.getString(json, "source", null);
			return obj;
		}

		@Override
		public JSONObject toJson(ContentSource obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "source", obj.source);
			return json;
		}
	}
}
