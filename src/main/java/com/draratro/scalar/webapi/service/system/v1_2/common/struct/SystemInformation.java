/*
 * Plain data holder for system information strings, with a nested Converter that maps it to and
 * from a JSONObject. Each field uses a JSON key identical to its name. toJson writes each field
 * with JsonUtil.putOptional. fromJson builds a new instance and fills each field with
 * JsonUtil.getString, using an empty default. A null argument returns null in both directions.
 */
package com.draratro.scalar.webapi.service.system.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * System Information.
 */
public class SystemInformation {

	public String product;

	public String region;

	public String language;

	public String model;

	public String serial;

	public String macAddr;

	public String name;

	public String generation;

	public String area;

	public String cid;

	public String helpUrl;

	public String deviceID;

	public String version;

	public String duid;

	public String updatableVersion;

	public String wirelessMacAddr;

	public String esn;

	public String iconUrl;

	public String ssid;

	/**
	 * Holds no state, so the shared REF instance can be used everywhere instead of creating new
	 * converters.
	 */
	public static class Converter implements JsonConverter<SystemInformation> {

		/**
		 * {@inheritDoc}
		 */
		public JSONObject toJson(SystemInformation instance) {
			if (instance == null) {
				return null;
			}
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "product", instance.product);
			JsonUtil.putOptional(json, "region", instance.region);
			JsonUtil.putOptional(json, "language", instance.language);
			JsonUtil.putOptional(json, "model", instance.model);
			JsonUtil.putOptional(json, "serial", instance.serial);
			JsonUtil.putOptional(json, "macAddr", instance.macAddr);
			JsonUtil.putOptional(json, "name", instance.name);
			JsonUtil.putOptional(json, "generation", instance.generation);
			JsonUtil.putOptional(json, "area", instance.area);
			JsonUtil.putOptional(json, "cid", instance.cid);
			JsonUtil.putOptional(json, "helpUrl", instance.helpUrl);
			JsonUtil.putOptional(json, "deviceID", instance.deviceID);
			JsonUtil.putOptional(json, "version", instance.version);
			JsonUtil.putOptional(json, "duid", instance.duid);
			JsonUtil.putOptional(json, "updatableVersion",
					instance.updatableVersion);
			JsonUtil.putOptional(json, "wirelessMacAddr",
					instance.wirelessMacAddr);
			JsonUtil.putOptional(json, "esn", instance.esn);
			JsonUtil.putOptional(json, "iconUrl", instance.iconUrl);
			JsonUtil.putOptional(json, "ssid", instance.ssid);
			return json;
		}

		/**
		 * {@inheritDoc}
		 */
		public SystemInformation fromJson(JSONObject json) {
			// Null input gives a null result rather than an empty object.
			if (json == null) {
				return null;
			}
			SystemInformation instance = new SystemInformation();
			// A missing key becomes an empty string, so a field that was null before toJson can
			// come back as "" after a round trip.
			instance.product = JsonUtil.getString(json, "product", "");
			instance.region = JsonUtil.getString(json, "region", "");
			instance.language = JsonUtil.getString(json, "language", "");
			instance.model = JsonUtil.getString(json, "model", "");
			instance.serial = JsonUtil.getString(json, "serial", "");
			instance.macAddr = JsonUtil.getString(json, "macAddr", "");
			instance.name = JsonUtil.getString(json, "name", "");
			instance.generation = JsonUtil.getString(json, "generation", "");
			instance.area = JsonUtil.getString(json, "area", "");
			instance.cid = JsonUtil.getString(json, "cid", "");
			instance.helpUrl = JsonUtil.getString(json, "helpUrl", "");
			instance.deviceID = JsonUtil.getString(json, "deviceID", "");
			instance.version = JsonUtil.getString(json, "version", "");
			instance.duid = JsonUtil.getString(json, "duid", "");
			instance.updatableVersion = JsonUtil.getString(json,
					"updatableVersion", "");
			instance.wirelessMacAddr = JsonUtil.getString(json,
					"wirelessMacAddr", "");
			instance.esn = JsonUtil.getString(json, "esn", "");
			instance.iconUrl = JsonUtil.getString(json, "iconUrl", "");
			instance.ssid = JsonUtil.getString(json, "ssid", "");
			return instance;
		}

		public static final Converter REF = new Converter();

	}

}
