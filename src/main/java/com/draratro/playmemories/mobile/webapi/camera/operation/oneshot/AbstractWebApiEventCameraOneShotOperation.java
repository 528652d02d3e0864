package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

/**
 * A one-shot operation carried out through the web API. By default it can be executed while the
 * event reports every API it needs as available.
 */
public abstract class AbstractWebApiEventCameraOneShotOperation extends AbstractCameraOneShotOperation {
    public final WebApiExecuter mExecuter;
    public final WebApiEvent mEvent;
    public final EnumWebApi[] mWebApis;
    /**
     * True from the request until its answer has reached the callback.
     */
    public volatile boolean mIsWebApiCalling;

    public AbstractWebApiEventCameraOneShotOperation(Camera camera, EnumCameraOneShotOperation operation, WebApiExecuter executer, WebApiEvent event, EnumWebApi... webApis) {
        super(camera, operation);
        this.mExecuter = executer;
        this.mEvent = event;
        this.mWebApis = webApis;
    }

    @Override
    public boolean canExecute() {
        for (EnumWebApi webApi : this.mWebApis) {
            if (!this.mEvent.isAvailable(webApi)) {
                return false;
            }
        }
        return true;
    }
}
