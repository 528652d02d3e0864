/*
 * Carries a numeric error code alongside a message for request failures, with constants naming the
 * codes.
 */
package com.dalbelia.basemodule.request;

public class ApiException extends RuntimeException {

    public static final int SUCCESS = 0; //成功
    public static final int NO_INTERNET = 444; //没有网络
    public static final int NO_MONEY = 1; //余额不足
    public static final int SIGN_ERR = 9999;  //签名错误
    public static final int TOKEN_ERR = 10000;  //Token错误
    public static final int NO_VIP = 10001;  //vip过期
    public static final int OTHER_ERR = 1000; //其他错误

    private final int errCode;
    private final String message;

    /**
     * Maps a plain success flag to a code with an empty message: true gives SUCCESS (0) and false
     * gives OTHER_ERR (1000).
     */
    public ApiException(boolean success) {
        this(success, "");
    }

    public ApiException(boolean success, String message) {
        super(message);
        this.errCode = success ? SUCCESS : OTHER_ERR;
        this.message = message;
    }

    public ApiException(int errCode, String message) {
        super(message);
        this.message = message;
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    @Override
    public String getMessage() {
        // Returns an empty string instead of null, so callers can show or concatenate the message
        // without a null check.
        return message == null ? "" : message;
    }
}
