package com.draratro.playmemories.mobile.cds.action;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Receives the parsed answer of one ContentDirectory action, or the error that ended it.
 */
public interface ISoapActionCallback {
    void actionExecuted(Object response);

    void actionFailed(EnumErrorCode error);
}
