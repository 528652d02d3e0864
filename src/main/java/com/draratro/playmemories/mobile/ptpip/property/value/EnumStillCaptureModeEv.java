/*
 * Lists the exposure steps a bracket mode can carry, from 0.3EV to 3.0EV, each with its label.
 * Like EnumStillCaptureModeCategory, it holds no wire code, and toString returns the label.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Exposure step of a bracket drive mode.
 */
public enum EnumStillCaptureModeEv {
    Undefined("Undefined"),
    Bracket0_3EV("0.3EV"),
    Bracket0_5EV("0.5EV"),
    Bracket0_7EV("0.7EV"),
    Bracket1_0EV("1.0EV"),
    Bracket1_3EV("1.3EV"),
    Bracket1_5EV("1.5EV"),
    Bracket1_7EV("1.7EV"),
    Bracket2_0EV("2.0EV"),
    Bracket2_3EV("2.3EV"),
    Bracket2_5EV("2.5EV"),
    Bracket2_7EV("2.7EV"),
    Bracket3_0EV("3.0EV");

    public final String string;

    EnumStillCaptureModeEv(final String string) {
        this.string = string;
    }

    @Override
    public String toString() {
        return string;
    }
}
