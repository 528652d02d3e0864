package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

import android.graphics.Rect;

/**
 * One frame drawn over the live view: its rectangle and what it marks.
 */
public final class FrameData {
    public final Rect mRect = new Rect();
    public EnumFrameInfoCategory mCategory;
    public EnumFrameInfoStatus mStatus;
    public EnumFrameInfoAdditionalStatus mAdditionalStatus;
}
