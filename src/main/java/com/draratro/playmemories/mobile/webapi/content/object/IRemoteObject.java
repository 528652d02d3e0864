package com.draratro.playmemories.mobile.webapi.content.object;

/**
 * A container or a content of the camera, as browsed.
 */
public interface IRemoteObject {
    IRemoteContainer getParent();
}
