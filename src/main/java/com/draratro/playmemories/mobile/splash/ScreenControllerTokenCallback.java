/*
 * Acts as the token-check callback, whose onFinish only stringifies the error and writes a verbose
 * log, and also carries static code-to-string helpers: getMString names zoom kinds for codes 1 to
 * 5, _parse maps such a name back to its code, and stringValueOf names codes 1 to 8 of a second
 * set.
 */
package com.draratro.playmemories.mobile.splash;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult;
import com.draratro.playmemories.mobile.common.dataShare.AuthUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Objects;

public final class ScreenControllerTokenCallback
    implements AuthUtil.CheckTokenAvailableCallback
{

    public static int _parse(String s)
    {
        // Scans the codes the helper returns for 5 and returns the first whose name equals s
        // exactly, so "Smart zoom" gives 3; with no match shouldNeverReachHere is called and 1 is
        // returned if that call comes back.
        for(int i : AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.values(5))
        {
            if(getMString(i).equals(s))
            {
                return i;
            }
        }
        Assertions2.shouldNeverReachHere();
        return 1;
    }

    public static int[] _values()
    {
        return AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.values(8);
    }

    public static String getMString(int i)
    {
        if(i == 1)
        {
            return "Undefined";
        }
        if(i == 2)
        {
            return "Optical zoom";
        }
        if(i == 3)
        {
            return "Smart zoom";
        }
        if(i == 4)
        {
            return "ClearImage Zoom";
        }
        // Codes outside 1 to 5 reach throw null and raise a NullPointerException.
        if(i != 5)
        {
            throw null;
        }
        return "Digital Zoom";
    }

    @Override
    public final void onFinish(boolean available, GetAuthTokenResult.GetAuthTokenError error)
    {
        Objects.toString(error);
        AdbLog.verbose();
    }

    public static String stringValueOf(int i)
    {
        // Unlike getMString, unknown codes do not throw: anything outside 1 to 8 returns the
        // literal text "null".
        return i == 1 ? "Undefined"
                : i == 2 ? "Failed"
                : i == 3 ? "Focused"
                : i == 4 ? "Measurement"
                : i == 5 ? "Touching" : i == 6 ? "RangeLimit" : i == 7 ? "Registration" : i == 8 ? "Island" : "null";
    }
}
