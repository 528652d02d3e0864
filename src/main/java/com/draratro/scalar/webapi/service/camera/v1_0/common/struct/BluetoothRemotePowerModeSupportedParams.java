/*
 * Carries only the candidate string list for Bluetooth remote power mode and converts it to and
 * from a JSONObject with the nested Converter and its shared, field-free REF instance.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothRemotePowerModeSupportedParams
{
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<BluetoothRemotePowerModeSupportedParams>
  {
    public static final Converter REF = new Converter();

    public BluetoothRemotePowerModeSupportedParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      BluetoothRemotePowerModeSupportedParams params = new BluetoothRemotePowerModeSupportedParams();

      // No default is passed here, and toJson writes the array back with putRequired; null input
      // to either method returns null.
      params.candidate = JsonUtil.getStringArray(from, "candidate");

      return params;
    }

    public JSONObject toJson(BluetoothRemotePowerModeSupportedParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putRequired(params, "candidate", from.candidate);

      return params;
    }
  }
}
