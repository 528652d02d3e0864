/*
 * Represents one node of a settings tree: display texts and their text IDs, a type, device UI
 * info, an availability flag, an optional API mapping, and child nodes of the same type. The
 * Converter walks the tree recursively, passing its own REF for the settings array in both
 * directions. It hands the mapping to ApiMapping.Converter.REF.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class SettingsTreeList {
	public String      usage;
	public String      title;
	public String      titleTextID;
	public String      guide;
	public String      guideTextID;
	public String      type;
	public String      deviceUIInfo;
	public SettingsTreeList[]  settings;
	public ApiMapping  apiMapping;
	public Boolean     isAvailable;

	public static class Converter implements JsonConverter<SettingsTreeList> {
		public static final Converter REF = new Converter();

		public SettingsTreeList fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				SettingsTreeList ret = new SettingsTreeList();
				// The text fields pass an empty-string fallback while type passes null, so a node
				// read without a type key can have a null type but an empty title.
				ret.usage       =                JsonUtil.getString      (obj, "usage", "");
				ret.title       =                JsonUtil.getString       (obj, "title", "");
				ret.titleTextID =                JsonUtil.getString       (obj, "titleTextID", "");
				ret.guide       =                JsonUtil.getString       (obj, "guide", "");
				ret.guideTextID =                JsonUtil.getString       (obj, "guideTextID", "");
				ret.type        =                JsonUtil.getString       (obj, "type", null);
				ret.deviceUIInfo =               JsonUtil.getString       (obj, "deviceUIInfo", "");
				// Passing REF recurses into child nodes; the ternary keeps a null list as a null
				// array, so a leaf may hold null rather than an empty array.
				List<SettingsTreeList> settings = JsonUtil.fromJsonArray(JsonUtil.getArray(obj, "settings", null), REF);
				ret.settings = settings == null? null : settings.toArray(new SettingsTreeList[settings.size()]);
				ret.apiMapping  = ApiMapping.Converter.REF.fromJson(JsonUtil.getObject(obj, "apiMapping", null));
				// isAvailable falls back to false when read, but toJson writes whatever the field
				// holds, so a null set in code reaches putOptional as null.
				ret.isAvailable =                JsonUtil.getBoolean       (obj, "isAvailable", false);
				return ret;
			}
		}

		public JSONObject toJson(SettingsTreeList struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				JsonUtil.putOptional(ret, "usage"       , struct.usage );
				JsonUtil.putOptional(ret, "title"       , struct.title );
				JsonUtil.putOptional(ret, "titleTextID" , struct.titleTextID );
				JsonUtil.putOptional(ret, "guide"       , struct.guide );
				JsonUtil.putOptional(ret, "guideTextID" , struct.guideTextID );
				JsonUtil.putOptional(ret, "type"        , struct.type  );
				JsonUtil.putOptional(ret, "deviceUIInfo", struct.deviceUIInfo );
				JsonUtil.putOptional(ret, "settings"    , JsonUtil.toJsonArray(struct.settings, REF));
				JsonUtil.putOptional(ret, "apiMapping"  , ApiMapping.Converter.REF.toJson(struct.apiMapping));
				JsonUtil.putOptional(ret, "isAvailable" , struct.isAvailable);
				return ret;
			}
		}
	}
}
