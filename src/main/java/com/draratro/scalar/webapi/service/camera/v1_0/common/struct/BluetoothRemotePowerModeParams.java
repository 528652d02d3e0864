/*
 * Wraps one Bluetooth remote power mode string and converts it to and from a JSONObject through
 * the nested Converter; a null argument to either method returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothRemotePowerModeParams
{
  public String bluetoothRemotePowerMode = null;

  public static class Converter
    implements JsonConverter<BluetoothRemotePowerModeParams>
  {
    public static final Converter REF = new Converter();

    public BluetoothRemotePowerModeParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      BluetoothRemotePowerModeParams params = new BluetoothRemotePowerModeParams();

      // Read with no default and written with putRequired, the same strict pairing the beep-volume
      // classes use, under the same key name in both directions.
      params.bluetoothRemotePowerMode = JsonUtil.getString(from, "bluetoothRemotePowerMode");

      return params;
    }

    public JSONObject toJson(BluetoothRemotePowerModeParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putRequired(params, "bluetoothRemotePowerMode", from.bluetoothRemotePowerMode);

      return params;
    }
  }
}
