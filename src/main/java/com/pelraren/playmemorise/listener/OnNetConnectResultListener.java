/*
 * Callback reporting the outcome of a network connection attempt as one boolean.
 */
package com.pelraren.playmemorise.listener;

public interface OnNetConnectResultListener {

    void onResult(boolean isSuccess);
}
