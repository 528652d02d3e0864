/*
 * Holds a Bluetooth Classic address string and a nested LE address object, and converts them to
 * and from a JSONObject.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * BluetoothDeviceAddress.
 */
public class BluetoothDeviceAddress {
  /** Bluetooth Classicデバイスアドレス */
  public String deviceAddressClassic;
  /** Bluetooth LEデバイスアドレス */
  public BluetoothLEDeviceAddress deviceAddressLE;

  public static class Converter implements JsonConverter<BluetoothDeviceAddress> {
    public static final Converter REF = new Converter();

    public BluetoothDeviceAddress fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final BluetoothDeviceAddress dest = new BluetoothDeviceAddress();
      // The Classic address passes null as the fallback. The LE address goes through
      // BluetoothLEDeviceAddress's converter with a null fallback from getObject.
      dest.deviceAddressClassic = JsonUtil.getString(json, "deviceAddressClassic", null);
      dest.deviceAddressLE = BluetoothLEDeviceAddress.Converter.REF.fromJson(JsonUtil.getObject(json, "deviceAddressLE", null));
      return dest;
    }

    public JSONObject toJson(BluetoothDeviceAddress src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "deviceAddressClassic", src.deviceAddressClassic);
      // Both keys are written with putOptional, so either address may be present without the
      // other.
      JsonUtil.putOptional(dest, "deviceAddressLE", BluetoothLEDeviceAddress.Converter.REF.toJson(src.deviceAddressLE));
      return dest;
    }
  }
}
