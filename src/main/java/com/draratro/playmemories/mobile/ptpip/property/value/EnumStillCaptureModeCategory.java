/*
 * Names the drive-mode families with their display labels and no wire code, so there is no valueOf
 * from a number. hasExposureValueCategory marks the two bracket families whose modes also carry an
 * EnumStillCaptureModeEv step.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import java.util.EnumSet;
import java.util.Set;

/**
 * Drive-mode families that group the EnumStillCaptureMode values.
 */
public enum EnumStillCaptureModeCategory {
    Undefined("Undefined"),
    Single("Single Shooting"),
    Continuous("Cont. Shooting"),
    SpotBurstShooting("Spot Burst Shooting"),
    SelfTimer("Self-timer"),
    ContinuousSelfTimer("Self-timer (Cont)"),
    SingleBracket("Single Bracket"),
    ContinuousBracket("Cont. Bracket"),
    WhiteBalanceBracket("WB bracket"),
    DROBracket("DRO Bracket"),
    FocusBracket("Focus Bracket"),
    TimeLapse("Time-lapse");

    /** The categories whose modes differ by an exposure step (EnumStillCaptureModeEv). */
    public static final Set<EnumStillCaptureModeCategory> hasExposureValueCategory = EnumSet.of(SingleBracket, ContinuousBracket);

    public final String string;

    EnumStillCaptureModeCategory(final String string) {
        this.string = string;
    }

    /**
     * Returns the label, such as "Cont. Shooting" for Continuous.
     */
    @Override
    public String toString() {
        return string;
    }
}
