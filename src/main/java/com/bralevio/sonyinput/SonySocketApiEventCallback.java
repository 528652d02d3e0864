/*
 * Callback receiving a remote picture path; the default implementation ignores it.
 */
package com.bralevio.sonyinput;

public interface SonySocketApiEventCallback {

    default void setRemotePicPath(boolean isfull, String imgUrl) {

    }
}
