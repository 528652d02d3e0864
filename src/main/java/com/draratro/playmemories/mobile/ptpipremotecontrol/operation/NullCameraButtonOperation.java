/*
 * Button operation built with neither a camera nor a button passed to its base.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

public final class NullCameraButtonOperation extends AbstractCameraButtonOperation {
    public NullCameraButtonOperation() {
        super(null, null);
    }
}
