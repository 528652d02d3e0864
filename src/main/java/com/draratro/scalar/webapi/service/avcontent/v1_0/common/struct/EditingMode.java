/*
 * Converts a JSON object with an "editingType" string and a "contentType" string array to
 * EditingMode and back through the shared Converter.REF, giving null for null input.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class EditingMode {
	public String editingType;
	public String[] contentType;

	public static class Converter implements JsonConverter<EditingMode> {
		public static final Converter REF = new Converter();

		@Override
		public EditingMode fromJson(JSONObject json) {
			if (json == null) { return null; }
			EditingMode obj = new EditingMode();
			// Both keys are read without a fallback argument and written with putRequired, the
			// same pairing EditingContentUri uses for its uri key.
			obj.editingType = JsonUtil.getString(json, "editingType");
			obj.contentType = JsonUtil.getStringArray(json, "contentType");
			return obj;
		}

		@Override
		public JSONObject toJson(EditingMode obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putRequired(json, "editingType", obj.editingType);
			JsonUtil.putRequired(json, "contentType", obj.contentType);
			return json;
		}
	}
}
