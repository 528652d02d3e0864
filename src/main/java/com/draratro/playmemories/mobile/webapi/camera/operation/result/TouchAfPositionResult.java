package com.draratro.playmemories.mobile.webapi.camera.operation.result;

/**
 * Result of a touch auto focus: whether focus was set, and the AF type.
 */
public final class TouchAfPositionResult {
    public final boolean mAfResult;
    public final int mAfType;

    public TouchAfPositionResult(Boolean afResult, int afType) {
        this.mAfResult = afResult != null && afResult.booleanValue();
        this.mAfType = afType;
    }
}
