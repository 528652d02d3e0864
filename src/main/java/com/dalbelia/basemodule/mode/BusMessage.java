/*
 * Message that carries an integer code and optional text, with codes 100 to 103 defined as
 * constants.
 */
package com.dalbelia.basemodule.mode;

public class BusMessage {
    private int code;

    private String message;

    public BusMessage(int code) {
        this.code = code;
    }

    public BusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Never returns null: a message built with only a code reads as an empty string.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    public final static int CODE_OPEN_VIP = 100;

    public final static int CODE_LOGIN = 101;

    public final static int CODE_LOGIN_EXIT = 102;

    public final static int CODE_LINK_COUPON = 103;
}
