/*
 * Declares the three answers a container gives: one object at an index, a batch of objects, and
 * the object count, each tagged with its content filter and an error code.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Receives the objects of a container and their count.
 */
public interface IGetRemoteObjectsCallback {
    void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode error);

    void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode error);

    void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode error, boolean complete);
}
