/*
 * Maps integer codes, numbered from 1, to fixed display strings: getMProtocol names two transfer
 * protocols and getMString names twenty picture styles and creative boxes, while _values gets its
 * code array from a shared helper.
 */
package com.draratro.playmemories.mobile.settings.multi;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;

public final class EnumApMultiProtocolUtil
{

    /**
     * The argument passed to the helper is 20, the same as the number of codes getMString accepts.
     */
    public static int[] _values()
    {
        return Config$ApplicationType$EnumUnboxingSharedUtility.values(20);
    }

    public static String getMProtocol(int i)
    {
        // Code 1 gives "WebAPI" and 2 gives "PTP-IP"; any other value reaches throw null, which
        // raises a NullPointerException.
        switch(i)
        {
        case 1:
            return "WebAPI";

        case 2:
            return "PTP-IP";

        default:
            throw null;
        }
    }

    public static String getMString(int i)
    {
        // Accepts codes 1 through 20, so 7 returns "B/W(Black & White)" and 15 returns "Creative
        // BOX1"; zero, negatives or anything above 20 reach throw null and raise a
        // NullPointerException.
        switch(i)
        {
        case 1:
            return "Undefined";

        case 2:
            return "Standard";

        case 3:
            return "Vivid";

        case 4:
            return "Portrait";

        case 5:
            return "Landscape";

        case 6:
            return "Sunset";

        case 7:
            return "B/W(Black & White)";

        case 8:
            return "Light";

        case 9:
            return "Neutral";

        case 10:
            return "Clear";

        case 11:
            return "Deep";

        case 12:
            return "Night View";

        case 13:
            return "Autumn Leaves";

        case 14:
            return "Sepia";

        case 15:
            return "Creative BOX1";

        case 16:
            return "Creative BOX2";

        case 17:
            return "Creative BOX3";

        case 18:
            return "Creative BOX4";

        case 19:
            return "Creative BOX5";

        case 20:
            return "Creative BOX6";

        default:
            throw null;
        }
    }
}
