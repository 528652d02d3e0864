package com.draratro.playmemories.mobile.settings.multi;

/**
 * The protocol used with cameras in AP multi mode, stored under its mProtocol text
 * (EnumApMultiProtocolUtil.getMProtocol gives the same texts by 1-based number).
 */
public enum EnumApMultiProtocol {
    WebAPI("WebAPI"),
    PtpIp("PTP-IP");

    public final String mProtocol;

    EnumApMultiProtocol(String protocol) {
        mProtocol = protocol;
    }
}
