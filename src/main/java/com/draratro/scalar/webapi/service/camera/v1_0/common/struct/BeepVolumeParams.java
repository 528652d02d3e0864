/*
 * Wraps one beep-volume string and converts it to and from a JSONObject through the nested
 * Converter, whose shared REF instance declares no fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BeepVolumeParams
{
  public String beepVolume = null;

  public static class Converter
    implements JsonConverter<BeepVolumeParams>
  {
    public static final Converter REF = new Converter();

    public BeepVolumeParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      BeepVolumeParams params = new BeepVolumeParams();

      params.beepVolume = JsonUtil.getString(from, "beepVolume");

      return params;
    }

    public JSONObject toJson(BeepVolumeParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      // Written with putRequired, which pairs with the default-free getString in fromJson, as in
      // the other beep-volume classes; a null argument to either method returns null.
      JsonUtil.putRequired(params, "beepVolume", from.beepVolume);

      return params;
    }
  }
}
