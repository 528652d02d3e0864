/*
 * Callback that delivers an SSID and password pair for a camera.
 */
package com.pelraren.playmemorise.listener;

/**
 * 相机信息回调接口
 */
public interface CameraInfoCallback {

    void onObtainCameraInfo(String ssid, String password);
}
