/*
 * Switch tables map small integer keys, from 1 upward, to constant strings or numbers, and valueOf
 * searches one table in reverse. Every table throws a NullPointerException, through throw null,
 * for a key it does not list, so callers must pass only listed keys.
 */
package com.draratro.playmemories.mobile.info.helpguide.url;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;

public final class EnumHelpGuideBlackListUtils {
    /**
     * Only the low eight bits of key are compared, so 0x103 is treated as 3. getMValue yields 3
     * for 4, so 4 is returned if values(7) includes it. getMValue's 65535 for key 1 can never
     * equal a masked value, which is at most 255, so 1 is reached only as the fallback when
     * nothing matches.
     */
    public static int valueOf(final int key) {
        // Every int yielded here is passed to getMValue, which throws for anything outside 1 to 7.
        for (int value : Config$ApplicationType$EnumUnboxingSharedUtility.values(7)) {
            if (getMValue(value) == (0xFF & key)) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Returns whatever the shared utility yields for 43, the same count as the cases in getMKey.
     */
    public static int[] values() {
        return Config$ApplicationType$EnumUnboxingSharedUtility.values(43);
    }

    /**
     * Keys 1 to 43 each return one fixed model string; any other key throws.
     */
    public static String getMKey(int key) {
        switch (key) {
            case 1:
                return "BloggieLive";
            case 2:
                return "DSC-TX300V";
            case 3:
                return "DSC-TX300";
            case 4:
                return "DSC-HX30V";
            case 5:
                return "DSC-HX30";
            case 6:
                return "NEX-5R";
            case 7:
                return "NEX-6";
            case 8:
                return "HDR-AS15";
            case 9:
                return "DSC-WX80";
            case 10:
                return "DSC-WX200";
            case 11:
                return "DSC-WX300";
            case 12:
                return "DSC-HX50V";
            case 13:
                return "DSC-HX50";
            case 14:
                return "HDR-CX430V";
            case 15:
                return "HDR-CX630V";
            case 16:
                return "HDR-PJ630V";
            case 17:
                return "HDR-PJ790V";
            case 18:
                return "DSC-RX100M2";
            case 19:
                return "DSC-RX10";
            case 20:
                return "NEX-5T";
            case 21:
                return "ILCE-7";
            case 22:
                return "ILCE-7R";
            case 23:
                return "HDR-AS30V";
            case 24:
                return "HDR-AS30";
            case 25:
                return "HDR-MV1";
            case 26:
                return "DSC-HX60V";
            case 27:
                return "DSC-HX60";
            case 28:
                return "DSC-HX400V";
            case 29:
                return "DSC-HX400";
            case 30:
                return "DSC-WX350";
            case 31:
                return "DSC-WX220";
            case 32:
                return "ILCE-5000";
            case 33:
                return "ILCE-6000";
            case 34:
                return "HDR-PJ800";
            case 35:
                return "HDR-PJ540";
            case 36:
                return "HDR-CX535";
            case 37:
                return "HDR-CX420";
            case 38:
                return "HDR-CX900";
            case 39:
                return "FDR-AX100";
            case 40:
                return "HDR-AS100V";
            case 41:
                return "HDR-AS100";
            case 42:
                return "HXR-NX3";
            case 43:
                return "HDR-AS20";
            default:
                throw null;
        }
    }

    /**
     * getMString and getMValue list the same keys 1 to 7, so a key valid in one gives a label here
     * and a number in the other.
     */
    public static String getMString(int key) {
        switch (key) {
            case 1:
                return "Undefined";
            case 2:
                return "HFR Invalid";
            case 3:
                return "HFR Setting";
            case 4:
                return "HFR Standby";
            case 5:
                return "HFR Buffering";
            case 6:
                return "HFR Recording";
            case 7:
                return "HFR Reading";
            default:
                throw null;
        }
    }

    public static int getMValue(int key) {
        switch (key) {
            case 1:
                return 65535;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            default:
                throw null;
        }
    }

    /**
     * Covers only keys 1 to 3; key 3 maps to 65535, the same number getMValue gives key 1.
     */
    public static int getValue(int key) {
        switch (key) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 65535;
            default:
                throw null;
        }
    }
}
