/*
 * Parses a camera QR code's text once, in the constructor, into the Wi-Fi SSID and password. A
 * null content leaves both as empty strings, which isEmpty then reports.
 */
package com.bralevio.sonyinput.bean;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.ptpip.base.PtpUtil;

/**
 * The camera's Wi-Fi as its QR code gives it: the SSID is DIRECT-model:info.
 */
public class QrCodeInfo {
    private final String ssid;
    private final String password;

    public QrCodeInfo(String content) {
        String information = content == null ? "" : PtpUtil.getData(content, 2);
        // The SSID is built only when field 2 of the content is present, combining it with field
        // 4; otherwise it stays empty.
        ssid = TextUtils.isEmpty(information) ? "" : PtpUtil.getSsid(PtpUtil.getData(content, 4), information);
        password = content == null ? "" : PtpUtil.getData(content, 3);
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    /**
     * True when either the SSID or the password is missing.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password);
    }
}
