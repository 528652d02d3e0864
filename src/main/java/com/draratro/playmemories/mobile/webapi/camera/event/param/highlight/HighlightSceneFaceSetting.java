package com.draratro.playmemories.mobile.webapi.camera.event.param.highlight;

/**
 * HighlightSceneFaceSetting as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class HighlightSceneFaceSetting {
    public final EnumHighlightSceneFaceSetting mCurrentHighlightSceneFaceSetting;
    public final EnumHighlightSceneFaceSetting[] mAvailableHighlightSceneFaceSetting;

    public HighlightSceneFaceSetting(EnumHighlightSceneFaceSetting current, EnumHighlightSceneFaceSetting[] available) {
        this.mCurrentHighlightSceneFaceSetting = current;
        this.mAvailableHighlightSceneFaceSetting = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public HighlightSceneFaceSetting(String current, String[] candidates) {
        this.mCurrentHighlightSceneFaceSetting = EnumHighlightSceneFaceSetting.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableHighlightSceneFaceSetting = new EnumHighlightSceneFaceSetting[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableHighlightSceneFaceSetting[i] = EnumHighlightSceneFaceSetting.parse(candidates[i]);
        }
    }
}
