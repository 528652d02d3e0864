/*
 * Converts a JSON object with "status" and "factor" strings to StreamingStatus and back.
 * Converter.REF has no instance fields, does both directions, and returns null when given null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StreamingStatus {
	public String status;
	public String factor;

	public static class Converter implements JsonConverter<StreamingStatus> {
		public static final Converter REF = new Converter();

		@Override
		public StreamingStatus fromJson(JSONObject json) {
			if (json == null) { return null; }
			StreamingStatus obj = new StreamingStatus();
			// Both strings are given null as their fallback, and toJson passes them to putOptional
			// unchanged.
			obj.status = JsonUtil.getString(json, "status", null);
			obj.factor = JsonUtil.getString(json, "factor", null);
			return obj;
		}

		@Override
		public JSONObject toJson(StreamingStatus obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "status", obj.status);
			JsonUtil.putOptional(json, "factor", obj.factor);
			return json;
		}
	}
}
