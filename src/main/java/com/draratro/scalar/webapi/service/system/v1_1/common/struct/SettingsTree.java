/*
 * Holds the root list of a settings tree and converts it to and from JSON. Each array element goes
 * to SettingsTreeList.Converter.REF, which recurses into child lists.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class SettingsTree {
	/**
	 * Tree root
	 */
	public SettingsTreeList[] settings;

	public static class Converter implements JsonConverter<SettingsTree> {
		public static final Converter REF = new Converter();

		public SettingsTree fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				SettingsTree ret = new SettingsTree();
				List<SettingsTreeList> settings = JsonUtil.fromJsonArray(JsonUtil.getArray(obj, "settings", null), SettingsTreeList.Converter.REF);
				// fromJsonArray returns a List, which is copied into an array of exactly its size;
				// a null list stays null rather than becoming an empty array.
				ret.settings = settings == null ? null : settings.toArray(new SettingsTreeList[settings.size()]);
				return ret;
			}
		}

		public JSONObject toJson(SettingsTree struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putOptional(ret, "settings", JsonUtil.toJsonArray(struct.settings, SettingsTreeList.Converter.REF));
				return ret;
			}
		}
	}
}
