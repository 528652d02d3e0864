/*
 * Holds a list of object property elements and looks up one value by object handle and property
 * code.
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;

public final class ObjectPropListDataset {
    public final ObjectPropListElement[] elements;

    public ObjectPropListDataset(final ObjectPropListElement[] elements) {
        this.elements = elements;
    }

    /**
     * Scans the array in order and returns the first element whose handle and property code both
     * match, so a later element with the same pair is never returned.
     */
    public final ObjectPropValue getValue(final int objectHandle, final EnumObjectPropCode objectPropCode) {
        for (final ObjectPropListElement element : this.elements) {
            if (element.objectHandle == objectHandle &&
                    element.objectPropCode == objectPropCode) {
                return element.value;
            }
        }
        // When nothing matches, the result is a placeholder value typed Undefined rather than
        // null, so callers must check the type, not test for null.
        return new ObjectPropValue(new Object(), EnumDataType.Undefined);
    }

    @Override
    public final String toString() {
        // Builds the identity string from Object.toString plus the element count; the elements
        // themselves are not printed.
        StringBuilder append = new StringBuilder();
        append.append(super.toString());
        append.append(", size=");
        append.append(this.elements.length);
        return append.toString();
    }
}
