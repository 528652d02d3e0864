package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

public abstract class AbstractWebApiEventCameraStartStopOperation {
}
