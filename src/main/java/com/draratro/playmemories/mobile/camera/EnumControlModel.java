package com.draratro.playmemories.mobile.camera;

/**
 * How a camera found by its device description is controlled: over the web API (remote shooting,
 * contents transfer, pairing, contents sync), over DLNA, or over PTP-IP (select function, remote
 * shooting).
 */
public enum EnumControlModel {
    Unknown,
    RemoteShooting,
    ContentsTransfer,
    Pairing,
    ContentsSync,
    DlnaPullContentTransfer,
    DlnaPushContentTransfer,
    SelectFunction,
    PtpIpRemoteShooting;

    /** The models that PtpIpCamera serves; the others are web API or DLNA cameras. */
    public static boolean isPtpIpCamera(final EnumControlModel model) {
        return model == SelectFunction || model == PtpIpRemoteShooting;
    }
}
