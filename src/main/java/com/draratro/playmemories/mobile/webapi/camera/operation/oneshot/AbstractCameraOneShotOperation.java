package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

public abstract class AbstractCameraOneShotOperation {
}
