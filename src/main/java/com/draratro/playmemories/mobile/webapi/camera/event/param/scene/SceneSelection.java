package com.draratro.playmemories.mobile.webapi.camera.event.param.scene;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSceneSelection;

/**
 * SceneSelection as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class SceneSelection {
    public final EnumSceneSelection mCurrentSceneSelection;
    public final EnumSceneSelection[] mAvailableSceneSelection;

    public SceneSelection(EnumSceneSelection current, EnumSceneSelection[] available) {
        this.mCurrentSceneSelection = current;
        this.mAvailableSceneSelection = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public SceneSelection(String current, String[] candidates) {
        this.mCurrentSceneSelection = EnumSceneSelection.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableSceneSelection = new EnumSceneSelection[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableSceneSelection[i] = EnumSceneSelection.parse(candidates[i]);
        }
    }
}
