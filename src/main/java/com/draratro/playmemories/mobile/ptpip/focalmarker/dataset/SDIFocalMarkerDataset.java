/*
 * Plain holder for one focal marker entry: a label, its position and the position's resolution.
 * toString joins all three into one line for logs.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

// 0.01m単位で表現された焦点距離です。
// 65534=∞
public final class SDIFocalMarkerDataset {
    public SDIFocalMarkerDataset(final LabelName labelName, final int labelPosition, final int labelPositionResolution) {
        mLabelName = labelName;
        mLabelPosition = labelPosition;
        mLabelPositionResolution = labelPositionResolution;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // The label goes through LabelName.toString, so it shows as a scaled decimal or ∞ rather
        // than the raw integer.
        builder.append("LabelName=" + mLabelName);
        builder.append(", LabelPosition=" + mLabelPosition);
        builder.append(", LabelPositionResolution=" + mLabelPositionResolution);
        return builder.toString();
    }

    public LabelName mLabelName;
    /**
     * When built by SDIFocalMarkerInfoDataset.valueOf, this and the resolution come from unsigned
     * 16-bit reads, so they lie in 0 to 65535.
     */
    public int mLabelPosition;
    public int mLabelPositionResolution;
}
