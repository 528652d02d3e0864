/*
 * Payload kinds a parsed header reports; Unknown marks an image with no parsed header yet.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

public enum EnumPayloadType {

    Unknown, LiveviewImage, LiveviewFrameInformation
}
