package com.draratro.mexi.webapi;

/**
 * Result status of a web API call. The numbers are the error codes the server and the app share
 * (see EnumErrorCode); a code with no constant here maps to ANY.
 */
public enum Status {
    OK(0, "OK"),
    ANY(1, "Any"),
    ILLEGAL_ARGUMENT(3, "Illegal Argument"),
    ILLEGAL_RESPONSE(6, "Illegal Response"),
    ILLEGAL_STATE(7, "Illegal State"),
    TRANSPORT_DISCONNECTED(16, "Transport Error"),
    CLIENT_INTERNAL_ERROR(17, "Client Internal Error"),
    RESPONSE_TIMEOUT(18, "Response Timeout");

    private final int mCode;
    private final String mMessage;

    Status(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int toInt() {
        return mCode;
    }

    public String toMessage() {
        return mMessage;
    }

    public static Status valueOf(int code) {
        for (Status status : values()) {
            if (status.mCode == code) {
                return status;
            }
        }
        return ANY;
    }
}
