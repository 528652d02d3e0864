/*
 * Pairs a Bluetooth remote power mode string with its candidate list and converts both to and from
 * a JSONObject via the nested Converter. Its REF declares no fields and can be shared.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothRemotePowerModeAvailableParams
{
  public String bluetoothRemotePowerMode = null;
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<BluetoothRemotePowerModeAvailableParams>
  {
    public static final Converter REF = new Converter();

    public BluetoothRemotePowerModeAvailableParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      BluetoothRemotePowerModeAvailableParams params = new BluetoothRemotePowerModeAvailableParams();

      // Both keys are read with the two-argument getters, with no default passed.
      params.bluetoothRemotePowerMode = JsonUtil.getString(from, "bluetoothRemotePowerMode");
      params.candidate = JsonUtil.getStringArray(from, "candidate");

      return params;
    }

    public JSONObject toJson(BluetoothRemotePowerModeAvailableParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      // putRequired is used for both keys, which pairs with the default-free reads in fromJson; a
      // null params object returns null before any key is written.
      JsonUtil.putRequired(params, "bluetoothRemotePowerMode", from.bluetoothRemotePowerMode);
      JsonUtil.putRequired(params, "candidate", from.candidate);

      return params;
    }
  }
}
