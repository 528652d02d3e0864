/*
 * Defines a closed set of camera button constants, each pairing a name and id with the control
 * code sent for it, and offers lookup by exact name and a copied list of all constants. Several
 * control codes are shared by two constants, so a control code alone does not identify a button;
 * the name or id tells them apart. Constants with field initializers are built first, in
 * declaration order. The static block then builds the rest and finally VALUES.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;

/**
 * Hand-written enum in which each constant carries a name, an id and the control code sent for it.
 * Ids run from 0 to 34 and equal the position in VALUES, so a new constant needs the next id and
 * must be appended to VALUES in the same place.
 */
public final class EnumButton {
    /**
     * Field initializers run in textual order before the static block, so AEL (id 2) is created
     * before S1 (id 0); creation order affects neither ids nor positions in VALUES.
     */
    public static final EnumButton AEL = new EnumButton("AEL", 2, EnumControlCode.AELButton);
    public static final EnumButton FEL = new EnumButton("FEL", 6, EnumControlCode.FELButton);
    /**
     * Fields declared without an initializer are assigned in the static block, and being static
     * final, each must be assigned there exactly once.
     */
    public static final EnumButton CancelPixelShiftShooting;
    public static final EnumButton AWBL;
    public static final EnumButton ProgramShiftPlus;
    public static final EnumButton ProgramShiftMinus;
    public static final EnumButton ZoomOperationPlus;
    public static final EnumButton ZoomOperationMinus;
    public static final EnumButton CancelRemoteTouchOperation;
    public static final EnumButton HighResolutionSSAdjustPlus;
    public static final EnumButton AFL = new EnumButton("AFL", 3, EnumControlCode.AFLButton);
    public static final EnumButton MovieRec = new EnumButton("MovieRec", 5, EnumControlCode.MovieRecButton);
    public static final EnumButton AFMFHold;
    public static final EnumButton HFRStandby;
    public static final EnumButton FocusStepNear;
    public static final EnumButton FocusStepFar;
    public static final EnumButton RemoteTouchOperation;
    public static final EnumButton HighResolutionSSAdjustMinus;
    public static final EnumButton HighResolutionSSAdjustFastPlus;
    public static final EnumButton HighResolutionSSAdjustFastMinus;
    public static final EnumButton FlickerScan;
    public static final EnumButton S1 = new EnumButton("S1", 0, EnumControlCode.S1Button);
    public static final EnumButton S2 = new EnumButton("S2", 1, EnumControlCode.S2Button);
    public static final EnumButton RequestOneShooting = new EnumButton("RequestOneShooting", 4, EnumControlCode.RequestOneShooting);
    public static final EnumButton RemoteKeyUp = new EnumButton("RemoteKeyUp", 7, EnumControlCode.RemoteKeyUp);
    public static final EnumButton RemoteKeyDown = new EnumButton("RemoteKeyDown", 8, EnumControlCode.RemoteKeyDown);
    public static final EnumButton RemoteKeyLeft = new EnumButton("RemoteKeyLeft", 9, EnumControlCode.RemoteKeyLeft);
    public static final EnumButton RemoteKeyRight = new EnumButton("RemoteKeyRight", 10, EnumControlCode.RemoteKeyRight);
    public static final EnumButton NearFarMinus;
    public static final EnumButton NearFarPlus;
    public static final EnumButton HFRRecordingCancel;
    public static final EnumButton PixelShiftShootingMode;
    public static final EnumButton WhiteBalance;
    public static final EnumButton WiFiPowerOff;
    public static final EnumButton[] VALUES;
    public final EnumControlCode mControlCode;
    public final String name;
    public final int id;

    static {
        // NearFarMinus and NearFarPlus share one control code and differ only in name and id (11
        // and 12); ProgramShift, ZoomOperation and both HighResolutionSSAdjust codes are shared by
        // their pairs in the same way.
        EnumControlCode nearFar = EnumControlCode.NearFar;
        NearFarMinus = new EnumButton("NearFarMinus", 11, nearFar);
        NearFarPlus = new EnumButton("NearFarPlus", 12, nearFar);
        AFMFHold = new EnumButton("AFMFHold", 13, EnumControlCode.AFMFHold);
        CancelPixelShiftShooting = new EnumButton("CancelPixelShiftShooting", 14, EnumControlCode.CancelPixelShiftShooting);
        PixelShiftShootingMode = new EnumButton("PixelShiftShootingMode", 15, EnumControlCode.PixelShiftShootingMode);
        HFRStandby = new EnumButton("HFRStandby", 16, EnumControlCode.HFRStandby);
        HFRRecordingCancel = new EnumButton("HFRRecordingCancel", 17, EnumControlCode.HFRRecordingCancel);
        FocusStepNear = new EnumButton("FocusStepNear", 18, EnumControlCode.FocusStepNear);
        FocusStepFar = new EnumButton("FocusStepFar", 19, EnumControlCode.FocusStepFar);
        AWBL = new EnumButton("AWBL", 20, EnumControlCode.AWBLButton);
        EnumControlCode programShift = EnumControlCode.ProgramShift;
        ProgramShiftPlus = new EnumButton("ProgramShiftPlus", 21, programShift);
        ProgramShiftMinus = new EnumButton("ProgramShiftMinus", 22, programShift);
        // Here and for the Fast pair, the control code's name differs from the constant's name,
        // and valueOf matches only the constant's name, e.g. "WhiteBalance".
        WhiteBalance = new EnumButton("WhiteBalance", 23, EnumControlCode.WhiteBalanceInitialization);
        // AFAreaPosition has no field of its own; it is only reachable through values() and valueOf()
        EnumButton afAreaPosition = new EnumButton("AFAreaPosition", 24, EnumControlCode.AFAreaPosition);
        EnumControlCode zoomOperation = EnumControlCode.ZoomOperation;
        ZoomOperationPlus = new EnumButton("ZoomOperationPlus", 25, zoomOperation);
        ZoomOperationMinus = new EnumButton("ZoomOperationMinus", 26, zoomOperation);
        RemoteTouchOperation = new EnumButton("RemoteTouchOperation", 27, EnumControlCode.RemoteTouchOperation);
        CancelRemoteTouchOperation = new EnumButton("CancelRemoteTouchOperation", 28, EnumControlCode.CancelRemoteTouchOperation);
        EnumControlCode highResolutionSSAdjust = EnumControlCode.HighResolutionSSAdjust;
        HighResolutionSSAdjustPlus = new EnumButton("HighResolutionSSAdjustPlus", 29, highResolutionSSAdjust);
        HighResolutionSSAdjustMinus = new EnumButton("HighResolutionSSAdjustMinus", 30, highResolutionSSAdjust);
        EnumControlCode highResolutionSSAdjustFast = EnumControlCode.HighResolutionSSAdjustInIntegralMultiples;
        HighResolutionSSAdjustFastPlus = new EnumButton("HighResolutionSSAdjustFastPlus", 31, highResolutionSSAdjustFast);
        HighResolutionSSAdjustFastMinus = new EnumButton("HighResolutionSSAdjustFastMinus", 32, highResolutionSSAdjustFast);
        WiFiPowerOff = new EnumButton("WiFiPowerOff", 33, EnumControlCode.WiFiPowerOff);
        FlickerScan = new EnumButton("FlickerScan", 34, EnumControlCode.FlickerScan);
        // Built last so every constant above is already assigned; a constant given a field
        // initializer below this block would still be null when this line runs. The array holds 35
        // entries, from S1 at index 0 to FlickerScan at index 34, each at the index equal to its
        // id.
        VALUES = new EnumButton[]{S1, S2, AEL, AFL, RequestOneShooting, MovieRec, FEL, RemoteKeyUp, RemoteKeyDown,
                RemoteKeyLeft, RemoteKeyRight, NearFarMinus, NearFarPlus, AFMFHold, CancelPixelShiftShooting,
                PixelShiftShootingMode, HFRStandby, HFRRecordingCancel, FocusStepNear, FocusStepFar, AWBL,
                ProgramShiftPlus, ProgramShiftMinus, WhiteBalance, afAreaPosition, ZoomOperationPlus, ZoomOperationMinus,
                RemoteTouchOperation, CancelRemoteTouchOperation, HighResolutionSSAdjustPlus,
                HighResolutionSSAdjustMinus, HighResolutionSSAdjustFastPlus, HighResolutionSSAdjustFastMinus,
                WiFiPowerOff, FlickerScan};
    }

    /**
     * Nothing checks that names or ids are unique. With a duplicate name, valueOf returns the
     * first match in VALUES.
     */
    public EnumButton(String name, int id, EnumControlCode enumControlCode) {
        // EnumButton defines no equals, so comparison is by identity; an instance made elsewhere
        // with this public constructor is not in VALUES and is never returned by valueOf or
        // values.
        this.name = name;
        this.id = id;
        this.mControlCode = enumControlCode;
    }

    /**
     * Linear scan of VALUES that compares names with String.equals, so matching is exact and
     * case-sensitive: valueOf("S1") returns S1, while valueOf("s1") returns null.
     */
    public static EnumButton valueOf(String name) {
        for (EnumButton enumButton : VALUES) {
            if (enumButton.name.equals(name)) {
                return enumButton;
            }
        }
        // Reached for any unmatched name, including null, because String.equals(null) is false;
        // unlike java.lang.Enum.valueOf, no IllegalArgumentException is thrown.
        return null;
    }

    public static EnumButton[] values() {
        // Each call returns a new 35-element array holding the same constant objects, so changing
        // the returned array leaves VALUES and later calls unaffected.
        return VALUES.clone();
    }
}
