/*
 * Wraps a single contentChanged flag and converts it to and from a one-key JSON object via
 * Converter.REF. It returns null whenever the input object or JSON is null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentChangedInfo {
	public Boolean contentChanged;

	public static class Converter implements JsonConverter<ContentChangedInfo> {
		public static final Converter REF = new Converter();

		@Override
		public ContentChangedInfo fromJson(JSONObject json) {
			if (json == null) { return null; }
			ContentChangedInfo obj = new ContentChangedInfo();
			// false is the fallback passed to getBoolean, and the result is autoboxed into the
			// Boolean field.
			obj.contentChanged = JsonUtil.getBoolean(json, "contentChanged", false);
			return obj;
		}

		@Override
		public JSONObject toJson(ContentChangedInfo obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "contentChanged", obj.contentChanged);
			return json;
		}
	}
}
