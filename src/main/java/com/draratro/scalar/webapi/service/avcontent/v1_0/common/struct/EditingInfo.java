/*
 * Converts one editing entry: its editingType, a maxNum count, an array of AvailableContentTypes,
 * and title and icon URL text. The nested array is decoded element by element through
 * AvailableContentTypes.Converter.REF and copied into a Java array. toJson reverses each step with
 * putOptional.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class EditingInfo {
	public String editingType;
	public Integer maxNum;
	public AvailableContentTypes[] availableContentTypes;
	public String titleForAct;
	public String iconUrlForAct;

	public static class Converter implements JsonConverter<EditingInfo> {
		public static final Converter REF = new Converter();

		@Override
		public EditingInfo fromJson(JSONObject json) {
			if (json == null) { return null; }
			EditingInfo obj = new EditingInfo();
			obj.editingType = JsonUtil.getString(json, "editingType", null);
			// getInt is given 0 as its fallback, and the result is autoboxed into the Integer
			// field.
			obj.maxNum = JsonUtil.getInt(json, "maxNum", 0);
			List<AvailableContentTypes> availableContentTypesList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "availableContentTypes", null), AvailableContentTypes.Converter.REF);
			// A null list leaves availableContentTypes null. A list of n elements becomes an array
			// of length n, so two entries give a length-2 array in the same order.
			obj.availableContentTypes = (availableContentTypesList == null) ? null : availableContentTypesList.toArray(new AvailableContentTypes[availableContentTypesList.size()]);
			obj.titleForAct = JsonUtil.getString(json, "titleForAct", "");
			obj.iconUrlForAct = JsonUtil.getString(json, "iconUrlForAct", "");
			return obj;
		}

		@Override
		public JSONObject toJson(EditingInfo obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "editingType", obj.editingType);
			// maxNum is an Integer, so a null value reaches putOptional as null rather than being
			// unboxed.
			JsonUtil.putOptional(json, "maxNum", obj.maxNum);
			JsonUtil.putOptional(json, "availableContentTypes", JsonUtil.toJsonArray(obj.availableContentTypes, AvailableContentTypes.Converter.REF));
			JsonUtil.putOptional(json, "titleForAct", obj.titleForAct);
			JsonUtil.putOptional(json, "iconUrlForAct", obj.iconUrlForAct);
			return json;
		}
	}
}
