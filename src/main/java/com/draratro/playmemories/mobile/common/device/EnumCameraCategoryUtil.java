/*
 * Maps a device description to a camera category code from 1 to 7, whose labels name gives. It
 * uses the DID model name and category, and falls back to the friendly name when either is empty.
 * The other static methods convert 1-based codes to fixed strings or numbers, and they throw
 * NullPointerException, via throw null, for codes outside their range.
 */
package com.draratro.playmemories.mobile.common.device;

import android.text.TextUtils;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;

public class EnumCameraCategoryUtil
{
    /**
     * Returns 6 for a null description if the Assertions2 call returns.
     */
    public static int getCategory(final DeviceDescription deviceDescription) {
        if (deviceDescription == null) {
            Assertions2.shouldNeverReachHereThrow();
            return 6;
        }
        DeviceInfo deviceInfo = deviceDescription.mDidXml.mDeviceInfo;
        String modelName = deviceInfo.mModelName;
        String category = deviceInfo.mCategory;
        if ((TextUtils.isEmpty(modelName)) || (TextUtils.isEmpty(category))) {
            return getCategoryFromFriendlyName(deviceDescription.mFriendlyName);
        }


        if ((TextUtils.isEmpty(modelName)) || (TextUtils.isEmpty(category))) {
            Assertions2.shouldNeverReachHere();
            return 6;
        }

        // Category strings map to codes that name() labels: "DSC" gives 1, both "ILCE" and "ILCA"
        // give 2 ("ILC"), "RX0" gives 7, and any unknown string gives 6 ("OTHER").
        switch (category) {
            case "DSC":
                return 1;
            case "ILCE":
            case "ILCA":
                return 2;
            case "LSC":
                return 3;
            case "CAM":
                if ((TextUtils.isEmpty(modelName)) || (TextUtils.isEmpty(category))) {
                    Assertions2.shouldNeverReachHere();
                    return 6;
                }
                if (!category.equals("CAM")) {
                    Assertions2.shouldNeverReachHere();
                    return 6;
                }
                // Within "CAM", model names with one of the three listed prefixes count as 5,
                // labelled "PXC", and the rest as 4.
                if ((modelName.startsWith("HDR-AS")) || (modelName.startsWith("HDR-AZ")) || (modelName.startsWith("FDR-X")))
                {
                    return 5;
                }
                return 4;
            case "PXC":
                return 5;
            case "RX0":
                return 7;
            default:
                return 6;
        }
    }

    /**
     * Needs at least three characters; null, empty or shorter names give 6. A name starting
     * "DSC-QX" gives 3, other "DSC" names give 1, the two listed "HDR" prefixes give 5, and
     * everything else gives 4, so a longer unrecognised name is never 6.
     */
    public static int getCategoryFromFriendlyName(final String friendlyName) {
        if (TextUtils.isEmpty(friendlyName)) {
            return 6;
        }
        if (friendlyName.length() < 3) {
            return 6;
        }
        String prefix = friendlyName.substring(0, 3);
        // Only a prefix whose hash code matches "DSC" is treated as a still camera name
        if (prefix.hashCode() == "DSC".hashCode()) {
            if (friendlyName.startsWith("DSC-QX")) {
                return 3;
            }
            return 1;
        }
        if ((friendlyName.startsWith("HDR-AS")) || (friendlyName.startsWith("HDR-MV"))) {
            return 5;
        }
        return 4;
    }

    public static int[] values() {
        return AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.values(11);
    }

    /**
     * Codes 1 to 11 map to fixed labels, e.g. 7 gives "RAW+JPG(STD)" and 11 gives
     * "RAW(compression)+JPG(FINE)".
     */
    public static String getMString(int value) {
        if (value == 1) {
            return "Undefined";
        }
        if (value == 2) {
            return "ECO";
        }
        if (value == 3) {
            return "STD";
        }
        if (value == 4) {
            return "FINE";
        }
        if (value == 5) {
            return "XFINE";
        }
        if (value == 6) {
            return "RAW";
        }
        if (value == 7) {
            return "RAW+JPG(STD)";
        }
        if (value == 8) {
            return "RAW+JPG(FINE)";
        }
        if (value == 9) {
            return "RAW+JPG(XFINE)";
        }
        if (value == 10) {
            return "RAW(compression)";
        }
        if (value != 11) {
            throw null;
        }
        return "RAW(compression)+JPG(FINE)";
    }

    /**
     * Uses the same 1 to 11 codes as getMString: 1 to 5 become 0 to 4, 6 gives 16, 7 to 9 give 18
     * to 20, 10 gives 32 and 11 gives 35.
     */
    public static int getMValue(int value) {
        if (value == 1) {
            return 0;
        }
        if (value == 2) {
            return 1;
        }
        if (value == 3) {
            return 2;
        }
        if (value == 4) {
            return 3;
        }
        if (value == 5) {
            return 4;
        }
        if (value == 6) {
            return 16;
        }
        if (value == 7) {
            return 18;
        }
        if (value == 8) {
            return 19;
        }
        if (value == 9) {
            return 20;
        }
        if (value == 10) {
            return 32;
        }
        if (value != 11) {
            throw null;
        }
        return 35;
    }

    /**
     * Codes 1, 2 and 3 become 0, 17 and 18.
     */
    public static int getMValueOfThreeStateEnum(int value) {
        if (value == 1) {
            return 0;
        }
        if (value == 2) {
            return 17;
        }
        if (value != 3) {
            throw null;
        }
        return 18;
    }

    /**
     * Labels for the codes returned by getCategory and getCategoryFromFriendlyName; any other
     * value throws.
     */
    public static String name(int value) {
        if (value == 1) {
            return "DSC";
        }
        if (value == 2) {
            return "ILC";
        }
        if (value == 3) {
            return "LSC";
        }
        if (value == 4) {
            return "CAM";
        }
        if (value == 5) {
            return "PXC";
        }
        if (value == 6) {
            return "OTHER";
        }
        if (value != 7) {
            throw null;
        }
        return "RX0";
    }
}
