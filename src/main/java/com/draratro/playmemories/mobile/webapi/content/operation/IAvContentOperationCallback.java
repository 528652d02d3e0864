/*
 * Callback through which content operations report results: failures by error code, optionally
 * with a content URI, and successes with no value, one object, an array, or a URI and playback
 * URL.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface IAvContentOperationCallback {
    void executionFailed(EnumErrorCode enumErrorCode);

    void executionFailed(String contentUri, EnumErrorCode enumErrorCode);

    void operationExecuted();

    void operationExecuted(Object result);

    void operationExecuted(String contentUri, String playbackUrl);

    void operationExecuted(Object[] results);
}
