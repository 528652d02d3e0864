package com.draratro.playmemories.mobile.cds.object;

/**
 * A container of a camera's content directory; its children arrive through IGetCdsObjectsCallback.
 */
public interface ICdsContainer extends ICdsObject {
    String getId();

    String getName();

    void getObject(int position, IGetCdsObjectsCallback callback);

    void getObjects(int[] positions, IGetCdsObjectsCallback callback);

    void getObjectsCount(IGetCdsObjectsCallback callback);

    void cancelCopyObjects();
}
