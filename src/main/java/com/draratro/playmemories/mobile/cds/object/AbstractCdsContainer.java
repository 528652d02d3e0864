/*
 * Gives containers copy control through a Copy object that subclasses must create. copyObjects
 * binds the callback to it and runs the copy, while cancelCopyObjects cancels it with the
 * Cancelled code. Both do nothing once mDestroyed is set.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.Copy;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.dlna.action.CdsCopyAction;

import java.util.ArrayList;

public abstract class AbstractCdsContainer implements ICdsContainer {
    public Copy mCopy;
    public volatile boolean mDestroyed;

    public final void cancelCopyObjects() {
        if (this.mDestroyed) {
            return;
        }
        AdbLog.trace();
        Copy aCopy = this.mCopy;
        EnumCdsOperationErrorCode aCode = EnumCdsOperationErrorCode.Cancelled;
        aCopy.cancel(aCode);
    }

    public final void copyObjects(ArrayList<ICdsObject> arrayList, CdsCopyAction.CopyCdsItemCallback copyObjectsCallback) {
        if (this.mDestroyed) {
            return;
        }
        AdbLog.trace();
        if (!Assertions2.isNotNullThrow(copyObjectsCallback)) {
            return;
        }

        Copy aCopy = this.mCopy;
        aCopy.initialize(copyObjectsCallback);
        final Copy.CopyObjectsRunnable copyObjectRunnable = new Copy.CopyObjectsRunnable(aCopy, arrayList);
        // run is invoked directly rather than handed to another thread, so the copy starts on the
        // caller's thread.
        copyObjectRunnable.run();

    }
}
