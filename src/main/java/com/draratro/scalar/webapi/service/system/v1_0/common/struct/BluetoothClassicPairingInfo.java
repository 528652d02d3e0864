/*
 * Holds whether a Bluetooth Classic device is paired, plus that device's address, and converts
 * both to and from a JSONObject.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Bluetooth Classicのペアリング情報.
 */
public class BluetoothClassicPairingInfo {
  /** ペアリング済みの端末の有無 */
  public Boolean isPaired;
  /** Bluetooth Classic端末のアドレス */
  public String deviceAddress;

  public static class Converter implements JsonConverter<BluetoothClassicPairingInfo> {
    public static final Converter REF = new Converter();

    public BluetoothClassicPairingInfo fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final BluetoothClassicPairingInfo dest = new BluetoothClassicPairingInfo();
      // Both fields use the no-fallback getters on read and putRequired on write. Adding a
      // fallback on one side without the other would break the pairing between fromJson and
      // toJson.
      dest.isPaired = JsonUtil.getBoolean(json, "isPaired");
      dest.deviceAddress = JsonUtil.getString(json, "deviceAddress");
      return dest;
    }

    public JSONObject toJson(BluetoothClassicPairingInfo src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putRequired(dest, "isPaired", src.isPaired);
      JsonUtil.putRequired(dest, "deviceAddress", src.deviceAddress);
      return dest;
    }
  }
}
