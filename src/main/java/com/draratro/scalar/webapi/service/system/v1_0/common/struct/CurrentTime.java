/*
 * Holds a device clock reading as a dateTime string plus time zone and daylight saving offsets in
 * minutes, and converts it to and from JSON.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * 
 * CurrentTime for current time and time zone information of this device.
 *
 */
public class CurrentTime {
	public String  dateTime;
	public Integer timeZoneOffsetMinute;
	public Integer dstOffsetMinute;

	public static class Converter implements JsonConverter<CurrentTime> {
		public static final Converter REF = new Converter();

		public CurrentTime fromJson(JSONObject obj) {
			if (obj == null) {
				return null;
			} else {
				CurrentTime ret      = new CurrentTime();
				// All three fields use getters without a fallback argument, unlike the structs
				// that pass null or a default.
				ret.dateTime         =                JsonUtil.getString(obj, "dateTime");
				ret.timeZoneOffsetMinute =                JsonUtil.getInt   (obj, "timeZoneOffsetMinute");
				ret.dstOffsetMinute  =                JsonUtil.getInt   (obj, "dstOffsetMinute");
				return ret;
			}
		}

		public JSONObject toJson(CurrentTime struct) {
			if (struct == null) {
				return null;
			} else {
				JSONObject ret = new JSONObject();
				// Every key goes through putRequired; the offsets are Integer objects, so a null
				// offset reaches putRequired as null rather than as zero.
				JsonUtil.putRequired(ret,       "dateTime", struct.dateTime        );
				JsonUtil.putRequired(ret, "timeZoneOffsetMinute", struct.timeZoneOffsetMinute);
				JsonUtil.putRequired(ret, "dstOffsetMinute", struct.dstOffsetMinute);
				return ret;
			}
		}
	}
}
