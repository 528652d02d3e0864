/*
 * Flags parseDeviceRestriction adds when matching X_PostView elements appear.
 */
package com.draratro.playmemories.mobile.common.device.did;

public enum EnumDeviceRestriction {
    PostViewShotByBody,
    PostViewOnBulbShooting,
    PostViewOnContinuousShooting
}
