/*
 * Copies an EditingInfo's editing type, maximum count and act title. It also maps each available
 * content type title to its type array.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.result;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingInfo;

import java.util.LinkedHashMap;

public final class EditingInformation {
    /**
     * Insertion order follows availableContentTypes. A repeated title replaces the earlier types
     * but keeps its first position, and when the array check fails the map stays empty.
     */
    public final LinkedHashMap<String, String[]> mContentTypes = new LinkedHashMap<>();
    public final String mEditingType;
    public final int mMaxNum;
    public final String mTitleForAct;

    public EditingInformation(EditingInfo editingInfo) {
        this.mEditingType = editingInfo.editingType;
        this.mMaxNum = editingInfo.maxNum;
        AvailableContentTypes[] availableContentTypesArr = editingInfo.availableContentTypes;
        if (Assertions2.isNotNull(availableContentTypesArr)) {
            for (AvailableContentTypes availableContentTypes : availableContentTypesArr) {
                Assertions2.isNotNull(availableContentTypes.type);
                this.mContentTypes.put(availableContentTypes.title, availableContentTypes.type);
            }
        }
        this.mTitleForAct = editingInfo.titleForAct;
    }
}
