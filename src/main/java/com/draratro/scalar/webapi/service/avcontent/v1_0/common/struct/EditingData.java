/*
 * Wraps an "editingInfo" array, converting each element through EditingInfo.Converter.REF. Reading
 * collects a List via JsonUtil.fromJsonArray and copies it into a Java array, and writing turns
 * the array back with toJsonArray. Null input in either direction yields null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class EditingData {
	public EditingInfo[] editingInfo;

	public static class Converter implements JsonConverter<EditingData> {
		public static final Converter REF = new Converter();

		@Override
		public EditingData fromJson(JSONObject json) {
			if (json == null) { return null; }
			EditingData obj = new EditingData();
			List<EditingInfo> editingInfoList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "editingInfo", null), EditingInfo.Converter.REF);
			// When fromJsonArray returns null, the field stays null instead of becoming an empty
			// array, so code reading editingInfo has to allow for null.
			obj.editingInfo = (editingInfoList == null) ? null : editingInfoList.toArray(new EditingInfo[editingInfoList.size()]);
			return obj;
		}

		@Override
		public JSONObject toJson(EditingData obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "editingInfo", JsonUtil.toJsonArray(obj.editingInfo, EditingInfo.Converter.REF));
			return json;
		}
	}
}
