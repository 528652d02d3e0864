/*
 * Keeps the act title and detail text from a CheckedResult.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.result;

import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;

public final class CheckedEditingResult {
    public final String mDetailForAct;
    public final String mTitleForAct;

    public CheckedEditingResult(CheckedResult checkedResult) {
        // Unboxing throws NullPointerException when isAvailableEditing is null, so construction
        // fails in that case.
        checkedResult.isAvailableEditing.booleanValue();
        this.mTitleForAct = checkedResult.titleForAct;
        this.mDetailForAct = checkedResult.detailForAct;
    }
}
