package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

import java.util.LinkedList;

/**
 * A start/stop operation carried out through the web API: one API starts it and one stops it.
 * Requests made while one is in flight wait in mBacklog and run in turn once its answer has reached
 * the caller.
 */
public abstract class AbstractWebApiEventCameraStartStopOperation extends AbstractCameraStartStopOperation {
    public final WebApiExecuter mExecuter;
    public final WebApiEvent mEvent;
    public final EnumWebApi mStartApi;
    public final EnumWebApi mStopApi;
    public final LinkedList<Runnable> mBacklog = new LinkedList<>();
    public volatile boolean mIsWebApiCalling;

    public AbstractWebApiEventCameraStartStopOperation(Camera camera, EnumCameraStartStopOperation operation, WebApiExecuter executer, WebApiEvent event, EnumWebApi startApi, EnumWebApi stopApi) {
        super(camera, operation);
        this.mExecuter = executer;
        this.mEvent = event;
        this.mStartApi = startApi;
        this.mStopApi = stopApi;
    }

    /**
     * Startable while the event offers the start API.
     */
    public boolean isStartApiAvailable() {
        return this.mEvent.isAvailable(this.mStartApi);
    }

    @Override
    public boolean canStart() {
        return isStartApiAvailable();
    }

    /**
     * Stoppable while the event offers the stop API.
     */
    @Override
    public boolean canStop() {
        return this.mEvent.isAvailable(this.mStopApi);
    }

    @Override
    public boolean isExecuting() {
        return this.mIsWebApiCalling;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.mBacklog.clear();
    }

    /**
     * Runs the oldest waiting request, if any.
     */
    public final void runBackOrders() {
        Runnable next = this.mBacklog.poll();
        if (next != null) {
            next.run();
        }
    }
}
