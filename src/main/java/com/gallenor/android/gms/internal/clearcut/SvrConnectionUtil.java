/*
 * Fills in a camera model name from the connected Wi-Fi network name when the given name is
 * missing, and otherwise returns the given name unchanged.
 */
package com.gallenor.android.gms.internal.clearcut;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.analytics.app.EnumConnectionMethodType;
import com.draratro.playmemories.mobile.analytics.app.SvrConnection;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

public final class SvrConnectionUtil {
    public static final SvrConnectionUtil INSTANCE = new SvrConnectionUtil();
    public static EnumConnectionMethodType sConnectionMethod;
    public static SvrConnection sSvrConnection;

    /**
     * Only a null, empty or literal "UNKNOWN" name is replaced. The replacement comes from the
     * connected SSID, and when there is no SSID or no model part in it, the original value,
     * possibly null, is returned. Example: name "UNKNOWN" with SSID "X:AB/C" gives "AB_C".
     */
    public static String complementModelName(String strModelName) {
        if (TextUtils.isEmpty(strModelName) || strModelName.equals("UNKNOWN")) {
            String ssid = WifiUtil.getCurrentlyConnectedSsid(true);
            if (!TextUtils.isEmpty(ssid)) {
                String complemented = extractModelName(ssid);
                if (!TextUtils.isEmpty(complemented)) {
                    return complemented;
                }
                return strModelName;
            }
            return strModelName;
        }
        return strModelName;
    }

    public static void setSvrNameBySsid(String ssid) {
    }

    public static void trackSvrConnectionRequest(String ssid) {
    }

    public static void trackSvrConnectionResult(int errorCode) {
    }

    // Model name is the part of the SSID after the first colon, with '/' replaced by '_'
    public static String extractModelName(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        // Splits at the first colon only, so "A:B:C" yields "B:C". No colon gives null, and a
        // trailing colon gives an empty string, which complementModelName treats like no result.
        int indexColon = ssid.indexOf(":");
        String modelName = indexColon >= 0 ? ssid.substring(indexColon + 1) : null;
        if (!TextUtils.isEmpty(modelName) && modelName.contains("/")) {
            modelName = modelName.replace('/', '_');
        }
        return modelName;
    }
}
