/*
 * Maps each camera control to its vendor code and back. mCode is the value sent as the
 * SDIO_ControlDevice parameter. valueOf does the reverse lookup by scanning every constant.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

/**
 * Control codes sent with SDIO_ControlDevice: this SDK's vendor codes, from 0xD2C1 on
 * (DevicePropertyGetter tells them from property codes by that bound).
 */
public enum EnumControlCode {
    /**
     * Undefined, at 0, lies outside the vendor range, and valueOf returns it for any unmatched
     * code.
     */
    Undefined(0x0000),
    S1Button(0xD2C1),
    S2Button(0xD2C2),
    AELButton(0xD2C3),
    AFLButton(0xD2C4),
    FELButton(0xD2C5),
    AWBLButton(0xD2C6),
    MovieRecButton(0xD2C7),
    RequestOneShooting(0xD2C8),
    NearFar(0xD2C9),
    AFMFHold(0xD2CA),
    ProgramShift(0xD2CB),
    ZoomOperation(0xD2CC),
    HighResolutionSSAdjust(0xD2CD),
    HighResolutionSSAdjustInIntegralMultiples(0xD2CE),
    AFAreaPosition(0xD2CF),
    RemoteTouchOperation(0xD2D0),
    CancelRemoteTouchOperation(0xD2D1),
    FocusStepNear(0xD2D2),
    FocusStepFar(0xD2D3),
    RemoteKeyUp(0xD2D4),
    RemoteKeyDown(0xD2D5),
    RemoteKeyLeft(0xD2D6),
    RemoteKeyRight(0xD2D7),
    WhiteBalanceInitialization(0xD2D8),
    FlickerScan(0xD2D9),
    PixelShiftShootingMode(0xD2DA),
    CancelPixelShiftShooting(0xD2DB),
    HFRStandby(0xD2DC),
    HFRRecordingCancel(0xD2DD),
    WiFiPowerOff(0xD2DE);

    public final int mCode;

    EnumControlCode(final int code) {
        mCode = code;
    }

    /**
     * Checks each of the 31 constants in declaration order. For example, 0xD2C2 gives S2Button,
     * while 0xD2E0 matches nothing and falls through to Undefined.
     */
    public static EnumControlCode valueOf(final int code) {
        for (final EnumControlCode value : values()) {
            if (value.mCode == code) {
                return value;
            }
        }
        return Undefined;
    }
}
