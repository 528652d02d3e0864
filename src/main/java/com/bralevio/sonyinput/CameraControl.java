package com.bralevio.sonyinput;

/**
 * 弃用 Deprecated
 */
@Deprecated
public class CameraControl extends SonyHttpApi{
}
