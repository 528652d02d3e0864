package com.draratro.playmemories.mobile.camera.group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

/**
 * The order of the cameras (by id) within a group other than All.
 */
public final class CameraGroup {
    private static final EnumMap<EnumCameraGroup, CameraGroup> sGroups = new EnumMap<>(EnumCameraGroup.class);

    public final List<String> mCameraIds = new ArrayList<>();

    public static synchronized CameraGroup getGroup(final EnumCameraGroup group) {
        CameraGroup cameraGroup = sGroups.get(group);
        if (cameraGroup == null) {
            cameraGroup = new CameraGroup();
            sGroups.put(group, cameraGroup);
        }
        return cameraGroup;
    }

    /** Swaps the places of two cameras of the group; a camera not in it is left out. */
    public synchronized void swtich(final String cameraId, final String otherCameraId) {
        final int index = mCameraIds.indexOf(cameraId);
        final int otherIndex = mCameraIds.indexOf(otherCameraId);
        if (index >= 0 && otherIndex >= 0) {
            Collections.swap(mCameraIds, index, otherIndex);
        }
    }
}
