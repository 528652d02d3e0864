/*
 * Argument-free callback that implementers receive once a login has succeeded.
 */
package com.pelraren.playmemorise.listener;

/**
 * 登录成功后回调
 */
public interface OnLoginSuccessListener {
    void onLoginSuccess();
}
