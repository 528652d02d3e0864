/*
 * Carries shooting progress as a numerator, a denominator and a remaining-time string, converted
 * to and from a JSONObject.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/** 撮影処理の進捗状況 */
public class AppSpecificEventProgress {
  /** 数値の分子 */
  public Integer valNumber;
  /** 数値の分母 */
  public Integer valDenom;
  /** 残り時間 */
  public String remainTime;

  public static class Converter implements JsonConverter<AppSpecificEventProgress> {
    public static final Converter REF = new Converter();

    public AppSpecificEventProgress fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificEventProgress dest = new AppSpecificEventProgress();
      // -1 is the fallback passed for both integers. Progress of 3 out of 10 arrives as valNumber
      // 3 and valDenom 10. Nothing here checks for -1 or a zero denominator, so a caller that
      // divides has to handle both.
      dest.valNumber = JsonUtil.getInt(json, "valNumber", -1);
      dest.valDenom = JsonUtil.getInt(json, "valDenom", -1);
      dest.remainTime = JsonUtil.getString(json, "remainTime", "");
      return dest;
    }

    public JSONObject toJson(AppSpecificEventProgress src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "valNumber", src.valNumber);
      JsonUtil.putOptional(dest, "valDenom", src.valDenom);
      JsonUtil.putOptional(dest, "remainTime", src.remainTime);
      return dest;
    }
  }
}
