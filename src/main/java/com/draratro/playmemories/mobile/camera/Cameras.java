package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;

import java.util.LinkedHashMap;

/**
 * The connected cameras by id, in the order they were added.
 */
public final class Cameras {
    public final LinkedHashMap<String, BaseCamera> mCameras = new LinkedHashMap<>();

    /** A copy: every camera for All, else the group's cameras in the group's order. */
    public final synchronized LinkedHashMap<String, BaseCamera> getCameras(final EnumCameraGroup group) {
        if (group == EnumCameraGroup.All) {
            return new LinkedHashMap<>(mCameras);
        }
        final LinkedHashMap<String, BaseCamera> cameras = new LinkedHashMap<>();
        for (final String id : CameraGroup.getGroup(group).mCameraIds) {
            if (mCameras.containsKey(id)) {
                cameras.put(id, mCameras.get(id));
            }
        }
        return cameras;
    }
}
