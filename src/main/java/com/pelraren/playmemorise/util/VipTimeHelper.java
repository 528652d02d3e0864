/*
 * Computes a daily countdown. The first call of each calendar day stores the current time in
 * shared preferences, and later calls that day return 24 hours minus the time elapsed since then.
 * getFormatRemainTime splits that value into padded hour, minute, second and millisecond strings.
 */
package com.pelraren.playmemorise.util;

import android.text.TextUtils;

import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class VipTimeHelper {

    /**
     * 获取会员卡剩余时间
     *
     * @return 获取会员卡剩余时间
     */
    public static long getRemainTime() {
        long startTime = SharedPrefUtil.getLong("today_first_enter_app_time", 0L);
        long totalTime = 24 * 60 * 60 * 1000;
        // A stored 0 means no start time yet, so the countdown starts now at the full 24 hours.
        if (startTime == 0) {
            SharedPrefUtil.saveLong("today_first_enter_app_time", System.currentTimeMillis());
            return totalTime;
        } else {
            // Days are compared as yyyy-MM-dd strings in the default time zone, so the first call
            // after local midnight restarts the countdown. Example: start at 09:00 and now 15:30
            // on the same day gives 86,400,000 − 23,400,000 = 63,000,000 ms.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String startData = sdf.format(startTime);
            String currentData = sdf.format(System.currentTimeMillis());
            if (TextUtils.equals(startData, currentData)) {
                return totalTime - (System.currentTimeMillis() - startTime);
            } else {
                SharedPrefUtil.saveLong("today_first_enter_app_time", System.currentTimeMillis());
                return totalTime;
            }
        }
    }

    public static String[] getFormatRemainTime() {
        long remainTime = VipTimeHelper.getRemainTime();
        // Example: 63,000,123 ms gives 63,000 s, so hour 17, minutes 1,800 / 60 = 30, seconds 0
        // and millis 123, returned as "17", "30", "00", "123".
        long formatSeconds = remainTime / 1000;

        String[] formatTimeStrings = new String[4];
        DecimalFormat format = new DecimalFormat("00");

        long hour = formatSeconds / 3600;
        long minutes = (formatSeconds % 3600) / 60;
        long seconds = formatSeconds % 60;
        long millSeconds = remainTime % 1000;

        formatTimeStrings[0] = format.format(hour);
        formatTimeStrings[1] = format.format(minutes);
        formatTimeStrings[2] = format.format(seconds);
        DecimalFormat format1 = new DecimalFormat("000");
        formatTimeStrings[3] = format1.format(millSeconds);
        return formatTimeStrings;
    }
}
