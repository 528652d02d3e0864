/*
 * Converts a one-key JSON object carrying a "playbackUrl" string to StreamingURL and back, through
 * Converter.REF. Null input gives null output in both directions.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StreamingURL {
	public String playbackUrl;

	public static class Converter implements JsonConverter<StreamingURL> {
		public static final Converter REF = new Converter();

		@Override
		public StreamingURL fromJson(JSONObject json) {
			if (json == null) { return null; }
			StreamingURL obj = new StreamingURL();
			// The fallback given here is null, as in ContentScheme and ContentSource, not the ""
			// used by EditedContentInfo's URL fields.
			obj.playbackUrl = JsonUtil.getString(json, "playbackUrl", null);
			return obj;
		}

		@Override
		public JSONObject toJson(StreamingURL obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "playbackUrl", obj.playbackUrl);
			return json;
		}
	}
}
