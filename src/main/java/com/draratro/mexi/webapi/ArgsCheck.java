package com.draratro.mexi.webapi;

/**
 * Argument checks for public entry points.
 */
public final class ArgsCheck {
    private ArgsCheck() {
    }

    /**
     * Throws IllegalArgumentException when any of the given arguments is null.
     */
    public static void rejectNull(Object... args) {
        for (Object arg : args) {
            if (arg == null) {
                throw new IllegalArgumentException("required parameter is not set.");
            }
        }
    }
}
