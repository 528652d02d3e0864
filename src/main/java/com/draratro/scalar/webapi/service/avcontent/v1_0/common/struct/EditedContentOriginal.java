/*
 * Converts one element of EditedContentInfo's "original" array, holding url, fileName and
 * stillObject strings. Converter.REF maps JSON to the object and back, and returns null for null
 * input.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class EditedContentOriginal {
	public String url;
	public String fileName;
	public String stillObject;

	public static class Converter implements JsonConverter<EditedContentOriginal> {
		public static final Converter REF = new Converter();

		@Override
		public EditedContentOriginal fromJson(JSONObject json) {
			if (json == null) { return null; }
			EditedContentOriginal obj = new EditedContentOriginal();
			// All three fields are given "" as their fallback, and no field here is given null.
			// stillObject is kept as a String like the other two.
			obj.url = JsonUtil.getString(json, "url", "");
			obj.fileName = JsonUtil.getString(json, "fileName", "");
			obj.stillObject = JsonUtil.getString(json, "stillObject", "");
			return obj;
		}

		@Override
		public JSONObject toJson(EditedContentOriginal obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "url", obj.url);
			JsonUtil.putOptional(json, "fileName", obj.fileName);
			JsonUtil.putOptional(json, "stillObject", obj.stillObject);
			return json;
		}
	}
}
