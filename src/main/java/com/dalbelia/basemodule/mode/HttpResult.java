package com.dalbelia.basemodule.mode;

import com.dalbelia.basemodule.request.ApiException;

/**
 * The server's answer to every Retrofit call: {"code": int, "message": String, "data": T}.
 * code 0 (ApiException.SUCCESS) is success; RequestInterceptor3 writes a sign error in the same
 * shape.
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == ApiException.SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }
}
