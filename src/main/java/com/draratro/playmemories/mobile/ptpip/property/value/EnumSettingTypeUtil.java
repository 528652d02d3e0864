package com.draratro.playmemories.mobile.ptpip.property.value;

import android.text.TextUtils;

/**
 * Compiler-made helper for an enum kept as an int code: the type of a node of the camera app's
 * settings tree. Its callers keep only whether a node names a type: code 0 for none, 1 for one.
 */
public final class EnumSettingTypeUtil {
    private EnumSettingTypeUtil() {
    }

    public static int _parse(final String type) {
        return TextUtils.isEmpty(type) ? 0 : 1;
    }
}
