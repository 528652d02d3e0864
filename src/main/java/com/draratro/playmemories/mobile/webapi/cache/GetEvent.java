/*
 * Holds one parsed event snapshot: the comma-separated API list split into an array (empty when
 * null), plus the camera status and shoot mode strings as given.
 */
package com.draratro.playmemories.mobile.webapi.cache;

public final class GetEvent {
    public final String[] mAvailableApiList;
    public final String mCameraStatus;
    public final String mShootMode;

    public GetEvent(final String availableApiList, final String cameraStatus, final String shootMode) {
        if (availableApiList != null) {
            mAvailableApiList = availableApiList.split(",");
        } else {
            mAvailableApiList = new String[0];
        }
        mCameraStatus = cameraStatus;
        mShootMode = shootMode;
    }
}
