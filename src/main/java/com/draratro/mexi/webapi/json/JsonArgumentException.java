package com.draratro.mexi.webapi.json;

/**
 * Thrown when a JSON value is missing or has another type than the one asked for. Unchecked, so
 * it passes through callbacks and is turned into ILLEGAL_RESPONSE where results are handled.
 */
public class JsonArgumentException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public JsonArgumentException(String message) {
        super(message);
    }
}
