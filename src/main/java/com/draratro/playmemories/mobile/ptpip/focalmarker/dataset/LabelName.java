/*
 * Holds an integer label value and renders it as text scaled down by 100, with 65534 shown as ∞.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class LabelName {
    public LabelName(final int labelName) {
        this.mLabelName = labelName;
    }

    @Override
    public final String toString() {
        if (65534 == mLabelName) {
            return "∞";
        }
        // Exact multiples of 100 print with no decimals, others with one decimal rounded down: 300
        // gives "3", 155 gives "1.5".
        return new BigDecimal(mLabelName)
                .divide(new BigDecimal(100), (0 == mLabelName % 100) ? 0 : 1, RoundingMode.FLOOR)
                .toPlainString();
    }

    public final int mLabelName;
}
