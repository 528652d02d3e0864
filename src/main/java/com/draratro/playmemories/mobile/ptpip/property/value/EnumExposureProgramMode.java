/*
 * Maps exposure program codes to constants labelled for display: the standard modes get their
 * single-letter names, and the vendor modes get their constant names. Codes are treated as
 * unsigned 32-bit values held in a long, so both the constructor and the int lookup mask to the
 * low 32 bits. Without that mask, the vendor codes, which are negative as int literals, would
 * never match a value read as unsigned.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Exposure program (u32). Codes 1-7 are the PTP standard ones; the others are this SDK's vendor codes (0x8000xxxx).
 */
public enum EnumExposureProgramMode implements AbstractEnumMode {
    /**
     * Code 0 is Undefined's own code, so a zero value and an unknown value give the same constant.
     */
    Undefined(0, "Undefined"),
    Manual(1, "M"),
    Automatic(2, "P"),
    AperturePriority(3, "A"),
    ShutterPriority(4, "S"),
    ProgramCreative(5, "Program Creative"),
    ProgramAction(6, "Program Action"),
    Portrait(7, "Portrait"),
    /**
     * As an int literal, 0x80000001 is negative; the constructor's mask turns it into 2147483649
     * as a long.
     */
    Auto(0x80000001, "Auto"),
    AutoPlus(0x80000002, "AutoPlus"),
    P_A(0x80000003, "P_A"),
    P_S(0x80000004, "P_S"),
    Landscape(0x80000005, "Landscape"),
    Macro(0x80000006, "Macro"),
    SportsAction(0x80000007, "SportsAction"),
    Sunset(0x80000008, "Sunset"),
    NightScene(0x80000009, "NightScene"),
    NightPortrait(0x8000000a, "NightPortrait"),
    HandHeldTwilight(0x8000000b, "HandHeldTwilight"),
    AntiMotionBlur(0x8000000c, "AntiMotionBlur"),
    Pet(0x8000000d, "Pet"),
    Gourmet(0x8000000e, "Gourmet"),
    Fireworks(0x8000000f, "Fireworks"),
    HighSensitivity(0x80000010, "HighSensitivity"),
    FlashOff(0x80000011, "FlashOff"),
    PictureEffect(0x80000012, "PictureEffect"),
    MemoryRecall(0x80000013, "MemoryRecall"),
    SweepPanoramaShooting(0x80000014, "SweepPanoramaShooting"),
    ThreeDSweepPanoramaShooting(0x80000015, "ThreeDSweepPanoramaShooting"),
    ContinuousPriorityAE(0x80000016, "ContinuousPriorityAE"),
    ContinuousPriorityAE12pics(0x80000017, "ContinuousPriorityAE12pics"),
    TeleZoomContinuousPriorityAE8pics(0x80000018, "TeleZoomContinuousPriorityAE8pics"),
    TeleZoomContinuousPriorityAE10pics(0x80000019, "TeleZoomContinuousPriorityAE10pics"),
    Movie(0x8000001a, "Movie"),
    Still(0x8000001b, "Still"),
    EF15(0x8000001c, "EF15"),
    FMode(0x8000001d, "FMode"),
    SlowAndQuickFMode(0x8000001e, "SlowAndQuickFMode"),
    MovieRecordingP(0x8000001f, "MovieRecordingP"),
    MovieRecordingA(0x80000020, "MovieRecordingA"),
    MovieRecordingS(0x80000021, "MovieRecordingS"),
    MovieRecordingM(0x80000022, "MovieRecordingM"),
    MovieRecordingAUTO(0x80000023, "MovieRecordingAUTO"),
    MovieRecordingSlowAndQuickMotionP(0x80000024, "MovieRecordingSlowAndQuickMotionP"),
    MovieRecordingSlowAndQuickMotionA(0x80000025, "MovieRecordingSlowAndQuickMotionA"),
    MovieRecordingSlowAndQuickMotionS(0x80000026, "MovieRecordingSlowAndQuickMotionS"),
    MovieRecordingSlowAndQuickMotionM(0x80000027, "MovieRecordingSlowAndQuickMotionM"),
    MovieRecordingSlowAndQuickMotionAUTO(0x80000028, "MovieRecordingSlowAndQuickMotionAUTO"),
    SlowAndQuickMotionP(0x80000029, "SlowAndQuickMotionP"),
    SlowAndQuickMotionA(0x8000002a, "SlowAndQuickMotionA"),
    SlowAndQuickMotionS(0x8000002b, "SlowAndQuickMotionS"),
    SlowAndQuickMotionM(0x8000002c, "SlowAndQuickMotionM"),
    HighFrameRateP(0x8000002d, "HighFrameRateP"),
    HighFrameRateA(0x8000002e, "HighFrameRateA"),
    HighFrameRateS(0x8000002f, "HighFrameRateS"),
    HighFrameRateM(0x80000030, "HighFrameRateM");

    public final long mValue;
    public final String mString;

    EnumExposureProgramMode(final long value, final String string) {
        // Masking with 0xFFFFFFFFL clears the sign bits that widening a negative int adds, so
        // -2147483647 becomes 2147483649, which is 0x80000001.
        mValue = value & 0xFFFFFFFFL;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumExposureProgramMode valueOf(final long value) {
        for (final EnumExposureProgramMode mode : values()) {
            // The long overload compares directly, so the value must already be unsigned; a
            // sign-extended long such as -2147483647 finds no match and returns Undefined.
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumExposureProgramMode valueOf(final int value) {
        // The int overload masks the same way, so an int read from a u32 field still finds its
        // constant even when it is negative for a vendor code. For example, Movie's code read as
        // an int is -2147483622, and it maps back to 0x8000001a.
        return valueOf(value & 0xFFFFFFFFL);
    }
}
