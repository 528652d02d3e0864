/*
 * Maps each device property to its 16-bit code and back. Callers such as LiveViewStream use a
 * constant as the key into the property datasets. valueOf turns a code read from the camera into a
 * constant by checking each one in turn, and falls back to Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

/**
 * Device property codes. Properties that PTP defines keep their standard codes (0x50xx); the others
 * are this SDK's vendor properties, in 0xD200-0xD2C0 (DevicePropertyGetter reads codes from 0xD2C1
 * on as control codes, see EnumControlCode).
 */
public enum EnumDevicePropCode {
    /**
     * Undefined holds 0x5000, the base of the standard range, and is also what valueOf returns for
     * any code it does not know.
     */
    Undefined(0x5000),
    WhiteBalance(0x5005),
    FNumber(0x5007),
    FocusMode(0x500A),
    ExposureMeteringMode(0x500B),
    FlashMode(0x500C),
    ExposureProgramMode(0x500E),
    ExposureBiasCompensation(0x5010),
    StillCaptureMode(0x5013),
    /**
     * The vendor codes start here and run without a gap from 0xD201 to 0xD221.
     */
    DynamicRangeOptimizer(0xD201),
    ImageSize(0xD202),
    ShutterSpeed(0xD203),
    ColorTemperature(0xD204),
    AspectRatio(0xD205),
    FocusIndication(0xD206),
    LiveViewStatus(0xD207),
    CompressionFileFormat(0xD208),
    FileFormatStill(0xD209),
    RawFileType(0xD20A),
    JPEGQuality(0xD20B),
    ExposureCompensation(0xD20C),
    AELockIndication(0xD20D),
    BatteryRemaining(0xD20E),
    ISOSensitivity(0xD20F),
    ShootingFileInfo(0xD210),
    DateTimeSetting(0xD211),
    LiveviewImageQuality(0xD212),
    LiveViewUrl(0xD213),
    FileFormatMovie(0xD214),
    RecordingSettingMovie(0xD215),
    RecordingFrameRateSetting(0xD216),
    PositionKeySetting(0xD217),
    HighResolutionSSSetting(0xD218),
    HighResolutionShutterSpeed(0xD219),
    RedEyeReduction(0xD21A),
    WirelessFlashSetting(0xD21B),
    FunctionOfTouchOperation(0xD21C),
    ZoomSetting(0xD21D),
    ContentsTransferEnableStatus(0xD21E),
    RemoteControlRestrictionStatus(0xD21F),
    WiFiPowerOffEnableStatus(0xD220),
    ShortVideoLengthSetting(0xD221);

    public final int mCode;

    EnumDevicePropCode(final int code) {
        mCode = code;
    }

    /**
     * For example, 0x5007 yields FNumber. A control code such as 0xD2C1 matches no constant here
     * and yields Undefined, so a caller can tell it apart only by its range.
     */
    public static EnumDevicePropCode valueOf(final int code) {
        for (final EnumDevicePropCode value : values()) {
            if (value.mCode == code) {
                return value;
            }
        }
        return Undefined;
    }
}
