/*
 * Maps a JSON object with a "type" string array and a "title" string to AvailableContentTypes and
 * back through the shared Converter.REF. EditingInfo uses it for each element of its
 * "availableContentTypes" array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AvailableContentTypes {
	public String[] type;
	public String title;

	/**
	 * The converter has no instance fields, so the single REF instance serves every call. fromJson
	 * of null gives null, and toJson of null gives null.
	 */
	public static class Converter implements JsonConverter<AvailableContentTypes> {
		public static final Converter REF = new Converter();

		@Override
		public AvailableContentTypes fromJson(JSONObject json) {
			if (json == null) { return null; }
			AvailableContentTypes obj = new AvailableContentTypes();
			obj.type = JsonUtil.getStringArray(json, "type", null);
			obj.title = JsonUtil.getString(json, "title", "");
			return obj;
		}

		@Override
		public JSONObject toJson(AvailableContentTypes obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "type", obj.type);
			JsonUtil.putOptional(json, "title", obj.title);
			return json;
		}
	}
}
