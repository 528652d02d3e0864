/*
 * Pairs a beep-volume string with its candidate list and converts both to and from a JSONObject
 * via the nested Converter, returning null when given null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BeepVolumeAvailableParams
{
  public String beepVolume = null;
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<BeepVolumeAvailableParams>
  {
    public static final Converter REF = new Converter();

    public BeepVolumeAvailableParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      BeepVolumeAvailableParams params = new BeepVolumeAvailableParams();

      // Both keys use the two-argument getters with no default, unlike the audio and color
      // classes, which pass null.
      params.beepVolume = JsonUtil.getString(from, "beepVolume");
      params.candidate = JsonUtil.getStringArray(from, "candidate");

      return params;
    }

    public JSONObject toJson(BeepVolumeAvailableParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      // Both keys are written with putRequired rather than putOptional, which pairs with the
      // default-free reads in fromJson.
      JsonUtil.putRequired(params, "beepVolume", from.beepVolume);
      JsonUtil.putRequired(params, "candidate", from.candidate);

      return params;
    }
  }
}
