/*
 * Converts between a JSON object and CheckedResult, which holds an isAvailableEditing flag plus
 * three text fields. Both directions go through Converter.REF, which has no instance fields, and
 * each direction returns null for null input.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class CheckedResult {
	public Boolean isAvailableEditing;
	public String estimatedTime;
	public String titleForAct;
	public String detailForAct;

	public static class Converter implements JsonConverter<CheckedResult> {
		public static final Converter REF = new Converter();

		@Override
		public CheckedResult fromJson(JSONObject json) {
			if (json == null) { return null; }
			CheckedResult obj = new CheckedResult();
			// The flag is given false as its fallback, and the result is autoboxed into the
			// Boolean field. The three strings below are given null instead.
			obj.isAvailableEditing = JsonUtil.getBoolean(json, "isAvailableEditing", false);
			obj.estimatedTime = JsonUtil.getString(json, "estimatedTime", null);
			obj.titleForAct = JsonUtil.getString(json, "titleForAct", null);
			obj.detailForAct = JsonUtil.getString(json, "detailForAct", null);
			return obj;
		}

		@Override
		public JSONObject toJson(CheckedResult obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			// Every key is written with putOptional, unlike the putRequired calls in
			// EditingContentUri and EditingMode.
			JsonUtil.putOptional(json, "isAvailableEditing", obj.isAvailableEditing);
			JsonUtil.putOptional(json, "estimatedTime", obj.estimatedTime);
			JsonUtil.putOptional(json, "titleForAct", obj.titleForAct);
			JsonUtil.putOptional(json, "detailForAct", obj.detailForAct);
			return json;
		}
	}
}
