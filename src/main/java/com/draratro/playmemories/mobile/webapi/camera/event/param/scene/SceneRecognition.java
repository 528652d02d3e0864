package com.draratro.playmemories.mobile.webapi.camera.event.param.scene;

public class SceneRecognition {
}
