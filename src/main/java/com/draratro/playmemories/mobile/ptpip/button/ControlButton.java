package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_ControlDevice;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

/**
 * Presses or releases one button of the camera with SDIO_ControlDevice[control code] and a u16
 * little-endian value: a button is pressed with 2 and released with 1; a Plus/Minus button (one
 * control code for both directions) is pressed with +1 or -1 (0xFFFF) and released with 0.
 */
public final class ControlButton extends AbstractButton {
    public static final int DOWN = 2;
    public static final int UP = 1;

    private final boolean mPress;

    public ControlButton(final TransactionExecutor transactionExecutor, final EnumButton button,
                         final IButtonCallback callback, final boolean press) {
        super(transactionExecutor, button, callback);
        mPress = press;
    }

    /** The value sent for this button and direction. */
    public int getValue() {
        if (mButton.name.endsWith("Plus")) {
            return mPress ? 1 : 0;
        }
        if (mButton.name.endsWith("Minus")) {
            return mPress ? 0xFFFF : 0;
        }
        return mPress ? DOWN : UP;
    }

    public void execute() {
        final int value = getValue();
        mTransactionExecutor.add(new SDIO_ControlDevice(new int[]{mButton.mControlCode.mCode},
                new byte[]{(byte) value, (byte) (value >> 8)}, this));
    }
}
