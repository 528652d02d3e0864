/*
 * Converts a JSON object describing one edited content item into EditedContent and back. The
 * nested "content" object is delegated to EditedContentInfo.Converter.REF, which in turn delegates
 * its "original" array to EditedContentOriginal. Flags such as isProtected, isPlayable and
 * isBrowsable are kept as strings, not booleans. Each converter returns null for null input.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class EditedContent {
	public String uri;
	public String title;
	/**
	 * Kept as a String, like isPlayable and isBrowsable, so callers compare text rather than test
	 * a Boolean.
	 */
	public String isProtected;
	public String createdTime;
	public EditedContentInfo content;
	public String folderNo;
	public String fileNo;
	public String contentKind;
	public String isPlayable;
	public String isBrowsable;
	public String[] remotePlayType;

	public static class Converter implements JsonConverter<EditedContent> {
		public static final Converter REF = new Converter();

		@Override
		public EditedContent fromJson(JSONObject json) {
			if (json == null) { return null; }
			EditedContent obj = new EditedContent();
			// uri and remotePlayType get null as their fallback, while every other text field here
			// gets "".
			obj.uri = JsonUtil.getString(json, "uri", null);
			obj.title = JsonUtil.getString(json, "title", "");
			obj.isProtected = JsonUtil.getString(json, "isProtected", "");
			obj.createdTime = JsonUtil.getString(json, "createdTime", "");
			// getObject is given null as its fallback. EditedContentInfo's fromJson returns null
			// for a null JSONObject, so in that case content becomes null and nothing is thrown.
			obj.content = EditedContentInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "content", null));
			obj.folderNo = JsonUtil.getString(json, "folderNo", "");
			obj.fileNo = JsonUtil.getString(json, "fileNo", "");
			obj.contentKind = JsonUtil.getString(json, "contentKind", "");
			obj.isPlayable = JsonUtil.getString(json, "isPlayable", "");
			obj.isBrowsable = JsonUtil.getString(json, "isBrowsable", "");
			obj.remotePlayType = JsonUtil.getStringArray(json, "remotePlayType", null);
			return obj;
		}

		@Override
		public JSONObject toJson(EditedContent obj) {
			if (obj == null) { return null; }
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "uri", obj.uri);
			JsonUtil.putOptional(json, "title", obj.title);
			JsonUtil.putOptional(json, "isProtected", obj.isProtected);
			JsonUtil.putOptional(json, "createdTime", obj.createdTime);
			// The nested converter returns null when content is null, and putOptional then
			// receives that null.
			JsonUtil.putOptional(json, "content", EditedContentInfo.Converter.REF.toJson(obj.content));
			JsonUtil.putOptional(json, "folderNo", obj.folderNo);
			JsonUtil.putOptional(json, "fileNo", obj.fileNo);
			JsonUtil.putOptional(json, "contentKind", obj.contentKind);
			JsonUtil.putOptional(json, "isPlayable", obj.isPlayable);
			JsonUtil.putOptional(json, "isBrowsable", obj.isBrowsable);
			JsonUtil.putOptional(json, "remotePlayType", obj.remotePlayType);
			return json;
		}
	}
}
