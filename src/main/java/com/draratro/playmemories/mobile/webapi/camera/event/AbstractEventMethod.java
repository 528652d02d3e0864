package com.draratro.playmemories.mobile.webapi.camera.event;

public abstract class AbstractEventMethod {
}
