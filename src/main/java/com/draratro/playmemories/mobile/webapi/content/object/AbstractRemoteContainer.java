package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;

/**
 * A container that copies and deletes its objects through its own Copy and Delete.
 */
public abstract class AbstractRemoteContainer implements IRemoteContainer {
    public Copy mCopy;
    public Delete mDelete;
    public volatile boolean mDestroyed;

    /**
     * Hands a failed deletion to its callback on the UI thread, unless this container is gone.
     */
    public final void deleteFailed(final EnumContentFilter filter, final EnumOperationErrorCode error, final IDeleteRemoteObjectsCallback callback) {
        if (this.mDestroyed || callback == null) {
            return;
        }
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                callback.deleteObjectsFailed(filter, error);
            }
        });
    }
}
