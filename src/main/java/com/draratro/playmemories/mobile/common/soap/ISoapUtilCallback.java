package com.draratro.playmemories.mobile.common.soap;

/**
 * Receives the outcome of one SOAP request: the response text, or a failure.
 */
public interface ISoapUtilCallback {
    void onExecuted(String response);

    void onExecutionFailed();
}
