package com.draratro.playmemories.mobile.common;

/**
 * Shared constants of the SDK.
 */
public final class Consts {
    /**
     * Base URL of the account web API (OAuth token, user info, service, privacy policy). It is a
     * setting: the system property "playme.webapi.url" points it at a server, this machine by
     * default.
     */
    public static String WEB_API_URL = System.getProperty("playme.webapi.url", "http://127.0.0.1:8080");

    private Consts() {
    }

    /**
     * Camera families. The order counts: CameraConnectionLensStorage maps ordinals to categories
     * (1 DSC, 2 LSC, 3 CAM, 4 PXC, 5-6 ILC, 10 RX0, the rest OTHER).
     */
    public enum CameraType {
        OTHER,
        CYBER,
        LSC,
        CAM,
        PXC,
        A_MNT,
        E_MNT,
        BLOGGIE,
        NOT_SUPPORTED_YET,
        UNSUPPORTED,
        RX0,
        Z
    }
}
