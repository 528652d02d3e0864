package com.draratro.playmemories.mobile.webapi.content.object;

/**
 * One content of the camera.
 */
public interface IRemoteContent extends IRemoteObject {
    String getContentUri();

    EnumContentType getContentType();
}
