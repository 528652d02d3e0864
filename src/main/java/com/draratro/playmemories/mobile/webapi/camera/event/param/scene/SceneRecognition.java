package com.draratro.playmemories.mobile.webapi.camera.event.param.scene;

/**
 * What the camera recognises in the scene: motion, scene and steadiness, as it names them.
 */
public final class SceneRecognition {
    public final String mMotionRecognition;
    public final String mSceneRecognition;
    public final String mSteadyRecognition;

    public SceneRecognition() {
        this(null, null, null);
    }

    public SceneRecognition(String motionRecognition, String sceneRecognition, String steadyRecognition) {
        this.mMotionRecognition = motionRecognition;
        this.mSceneRecognition = sceneRecognition;
        this.mSteadyRecognition = steadyRecognition;
    }
}
