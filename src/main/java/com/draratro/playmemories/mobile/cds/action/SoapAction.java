/*
 * Holds the state that the ContentDirectory actions share for one camera: the control URL taken
 * from camera.mDdXml.mControlUrlForPull and the flags that gate and stop them.
 */
package com.draratro.playmemories.mobile.cds.action;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoapAction
{

    public AtomicBoolean mCancel;
    public String mControlUrl;
    public volatile boolean mDestroyed;
    public volatile boolean mIsExecuting;

    public SoapAction(BaseCamera camera)
    {
    	mCancel = new AtomicBoolean();
        AdbLog.trace();
        mControlUrl = camera.mDdXml.mControlUrlForPull;
    }
}
