/*
 * Declares how a browsed container is queried and edited. Objects are fetched one at a time or by
 * an index list, or counted, always per content filter, with answers through
 * IGetRemoteObjectsCallback. Count listeners can be registered and removed. Copying and deleting
 * take the chosen objects with their own callbacks and can be cancelled.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import java.util.ArrayList;

/**
 * A container of the camera's contents; its objects and their count arrive through the callback.
 */
public interface IRemoteContainer extends IRemoteObject {
    String getName();

    void getObject(EnumContentFilter filter, int index, IGetRemoteObjectsCallback callback);

    void getObjects(EnumContentFilter filter, int[] indexes, IGetRemoteObjectsCallback callback);

    void getObjectsCount(EnumContentFilter filter, IGetRemoteObjectsCallback callback);

    void addObjectsCountListener(EnumContentFilter filter, IGetRemoteObjectsCallback callback);

    void removeObjectsCountListener(EnumContentFilter filter, IGetRemoteObjectsCallback callback);

    boolean canGetObjectAtOnce(EnumContentFilter filter, int maxCount);

    void copyObjects(EnumContentFilter filter, ArrayList<IRemoteObject> objects, ICopyContentCallback callback);

    void cancelCopyObjects();

    void deleteObjects(EnumContentFilter filter, ArrayList<IRemoteObject> objects, IDeleteRemoteObjectsCallback callback);

    void cancelDeleteObjects();
}
