/*
 * Fetches a JSON file with kf_tell, kf_wx and kf_work_time values over HTTP, stores it in
 * SharedPrefUtil and pushes the parsed values into BaseConstants. The static lastTime and loading
 * fields limit fetches to one success per ten minutes and block overlapping requests. A failed
 * request falls back to the last stored JSON.
 */
package com.dalbelia.basemodule.utils;

import android.text.TextUtils;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KfLinkUtil {

    private static long lastTime;

    private static boolean loading;

    public static void loadKfInfo() {
        // lastTime is read from preferences only while it is still zero, so the throttle carries
        // over between runs.
        if (lastTime == 0) lastTime = SharedPrefUtil.getLong("kf_info_time");
        // 10 * 60 * 1000 is 600000 ms. Only a successful fetch updates lastTime, so after a
        // failure the next call tries again.
        if (System.currentTimeMillis() - lastTime < 10 * 60 * 1000) return;
        if (loading) return;
        loading = true;
        // The server base comes from a system property with a built-in default. The current time
        // is appended as a query parameter so that each request has a distinct URL.
        String url = System.getProperty("playme.server.url", "https://config.example/") + "AndroidInfo/kf_info.json?time=" + System.currentTimeMillis();
        HttpUtil.baseGet(url, new HttpUtil.HttpRequestCallback() {
            @Override
            public void success(String json) {
                LogUtils.showLog("获取最新客服信息成功：" + json);
                lastTime = System.currentTimeMillis();
                SharedPrefUtil.saveLong("kf_info_time", lastTime);
                SharedPrefUtil.saveString("kf_info", json);
                parseKfInfo(json);
            }

            @Override
            public void fail(String msg) {
                LogUtils.showLog("获取最新客服信息失败：" + msg);
                String json = SharedPrefUtil.getString("kf_info");
                parseKfInfo(json);
            }

            @Override
            public void complete() {
                // Resets the guard that was set just before the request.
                loading = false;
            }
        });
    }

    /**
     * getString and getJSONArray throw when a key is missing, which stops the rest of the parse.
     * An empty kf_tell or kf_wx keeps the previous value.
     */
    private static void parseKfInfo(String kfMsg) {
        if (!TextUtils.isEmpty(kfMsg)) {
            try {
                JSONObject jsonObject = new JSONObject(kfMsg);
                String kfTell = jsonObject.getString("kf_tell");
                if (kfTell.length() > 0) BaseConstants.setKfTell(kfTell);

                String kfWx = jsonObject.getString("kf_wx");
                if (kfWx.length() > 0) BaseConstants.setKfWx(kfWx);

                JSONArray kfWorkTime = jsonObject.getJSONArray("kf_work_time");
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < kfWorkTime.length(); i++) list.add(kfWorkTime.getInt(i));
                BaseConstants.setKfWorkTime(getWorkTimeMsg(list));
            } catch (Exception e) {
                LogUtils.showLog("客服联系信息数据异常");
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats [start hour, start minute, end hour, end minute] as H:MM-H:MM, padding only the
     * minutes: [9, 0, 18, 30] gives 9:00-18:30 and [8, 5, 17, 45] gives 8:05-17:45. Extra values
     * are ignored, and fewer than four give an empty string.
     */
    private static String getWorkTimeMsg(List<Integer> list) {
        if (list != null && list.size() >= 4) {
            StringBuilder builder = new StringBuilder();
            builder.append(list.get(0)).append(":");
            if (list.get(1) == 0) {
                builder.append("00");
            } else if (list.get(1) < 10) {
                builder.append("0").append(list.get(1));
            } else {
                builder.append(list.get(1));
            }
            builder.append("-").append(list.get(2)).append(":");
            if (list.get(3) == 0) {
                builder.append("00");
            } else if (list.get(3) < 10) {
                builder.append("0").append(list.get(3));
            } else {
                builder.append(list.get(3));
            }
            return builder.toString();
        }
        return "";
    }
}
