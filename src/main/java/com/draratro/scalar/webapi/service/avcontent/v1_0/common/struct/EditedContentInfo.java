/*
 * Converts the "content" part of an edited item: an "original" array of EditedContentOriginal
 * objects plus three image URL strings. The array is read through JsonUtil.fromJsonArray with
 * EditedContentOriginal.Converter.REF, then copied into a typed Java array. Writing reverses this
 * with toJsonArray.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class EditedContentInfo {
	public EditedContentOriginal[] original;
	public String thumbnailUrl;
	public String largeUrl;
	public String smallUrl;

	public static class Converter implements JsonConverter<EditedContentInfo> {
		public static final Converter REF = new Converter();

		@Override
		public EditedContentInfo fromJson(JSONObject json) {
			if (json == null) { return null; }
			EditedContentInfo obj = new EditedContentInfo();
			List<EditedContentOriginal> originalList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "original", null), EditedContentOriginal.Converter.REF);
			// A null list from fromJsonArray leaves original null. Otherwise toArray with a
			// presized array gives an array of the same length, so a three-element list becomes a
			// length-3 array in list order.
			obj.original = (originalList == null) ? null : originalList.toArray(new EditedContentOriginal[originalList.size()]);
			obj.thumbnailUrl = JsonUtil.getString(json, "thumbnailUrl", "");
			obj.largeUrl = JsonUtil.getString(json, "largeUrl", "");
			obj.smallUrl = JsonUtil.getString(json, "smallUrl", "");
			return obj;
		}

		@Override
		public JSONObject toJson(EditedContentInfo obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			// obj.original is handed to toJsonArray as it is, even when it is null.
			JsonUtil.putOptional(json, "original", JsonUtil.toJsonArray(obj.original, EditedContentOriginal.Converter.REF));
			JsonUtil.putOptional(json, "thumbnailUrl", obj.thumbnailUrl);
			JsonUtil.putOptional(json, "largeUrl", obj.largeUrl);
			JsonUtil.putOptional(json, "smallUrl", obj.smallUrl);
			return json;
		}
	}
}
