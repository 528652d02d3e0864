/*
 * Reads Wi-Fi and network settings out of an NFC intent. It takes the first record of the first
 * NDEF message, checks its type against WPS_SETUP_MIME_TYPE, and walks its payload as a chain of
 * tag-length-value entries. getValueFromNfcIntent does all the parsing statically; getSSID and
 * getPassword on the lazily created shared instance only forward to it with a fixed EnumNdefInfo
 * key. Several branches choose their decoding by the key's ordinal, so the declaration order of
 * the enum is part of the format. isAllZeroData guards the fixed-offset reads, turning absent or
 * too-short data into null.
 */
package com.bralevio.sonyinput.util.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

public final class NdefDescription {

    public static NdefDescription sNdefDescription;
    public Intent mNfcIntent = null;
    public boolean mNfcTouched = false;
    public Toast mNfcToast = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static NdefDescription getInstance() {
        if (sNdefDescription == null) {
            sNdefDescription = new NdefDescription();
        }
        return sNdefDescription;
    }

    /**
     * Keys that can be asked of getValueFromNfcIntent; tag holds the bytes matched against each
     * entry header. The parser compares ordinal() against hard-coded values 3 through 12 for the
     * network keys, so inserting or reordering constants changes which decoding each key gets.
     */
    public enum EnumNdefInfo {
        Version(new byte[]{0x0, 0x1}),
        SSID(new byte[]{}),
        Password(new byte[]{}),
        IPAddress(new byte[]{}),
        SubnetMask(new byte[]{}),
        PrefixLength(new byte[]{}),
        DefaultGateway(new byte[]{}),
        MACAddress(new byte[]{}),
        WPSSetupInfo(new byte[]{}),
        GOFrequency(new byte[]{}),
        GOChannel(new byte[]{}),
        WPSPIN(new byte[]{}),
        DeviceDescriptionURL(new byte[]{}),
        WifiSetting(new byte[]{});

        EnumNdefInfo(byte[] bytes) {
            this.tag = bytes;
        }

        public final byte[] tag;
    }

    /*
     * ===== NDEF =====
     * Parse Intent from Reader
     */
    public static String getValueFromNfcIntent(Intent intent, EnumNdefInfo tag) {
        // Returns null for any missing piece: no intent, no NDEF message, no record, a record of
        // another type, a tag array that is not exactly two bytes, or no matching entry in the
        // payload.
        byte[] tagBytes = tag.tag;
        /* Get valid Ndef Message */
        if (intent == null) {
            return null;
        }
        Parcelable[] rawNdef = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawNdef == null || rawNdef.length == 0 || !(rawNdef[0] instanceof NdefMessage)) {
            return null;
        }
        NdefMessage ndefMsg = (NdefMessage) rawNdef[0];
        if (ndefMsg.getRecords().length == 0) {
            return null;
        }
        NdefRecord ndefRecord = ndefMsg.getRecords()[0];
        if (ndefRecord == null) {
            return null;
        }
        // The record type is read as US-ASCII and must equal WPS_SETUP_MIME_TYPE exactly; only the
        // first record of the first message is ever examined.
        String type = new String(ndefRecord.getType(), 0, ndefRecord.getType().length, StandardCharsets.US_ASCII);
        if (!WPS_SETUP_MIME_TYPE.equals(type)) {
            return null;
        }
        /* Get value from ndef */
        if (tagBytes == null) {
            return null;
        }
        // Only a two-byte tag can be compared against the two tag bytes of an entry header, so any
        // other size ends the lookup with null.
        if (tagBytes.length != 2) {
            return null;
        }
        byte payload[] = ndefRecord.getPayload();
        if (payload == null) {
            return null;
        }
        // Each entry is two tag bytes, two length bytes, then the value; the loop condition
        // requires the whole four-byte header to fit before it is read.
        int position = 0;
        while (position + 3 < payload.length) {
            // The length is ten times the first length byte plus the second, e.g. bytes 0x01, 0x05
            // give 10*1+5 = 15 value bytes.
            int length = (10 * (payload[position + 2] & 0xff)) + (payload[position + 3] & 0xff);
            if ((payload[position] == tagBytes[0]) && (payload[position + 1] == tagBytes[1])) {
                // Version and WifiSetting: the result stays null unless at least one value byte is
                // nonzero.
                if (tag.ordinal() == EnumNdefInfo.Version.ordinal() || tag.ordinal() == EnumNdefInfo.WifiSetting.ordinal()) {
                    position += 4;
                    int pos = position + length;
                    // A value running past the payload end is treated as truncated, so the lookup
                    // stops with null instead of reading outside the array.
                    if (pos > payload.length) {
                        return null;
                    }
                    length = pos - position;
                    byte[] data = new byte[length];
                    System.arraycopy(payload, position, data, 0, length);
                    String res = null;
                    for (byte datum : data) {
                        if ((datum & 0xff) != 0x00) {
                            res = String.format("", data[0]);
                        }
                    }
                    return res;
                } else if (tag.ordinal() == EnumNdefInfo.SSID.ordinal() || tag.ordinal() == EnumNdefInfo.Password.ordinal()) {
                    int start = position + 4;
                    int pos = start + length;
                    if (pos > payload.length) {
                        return null;
                    }
                    length = pos - start;
                    byte[] data = new byte[length];
                    System.arraycopy(payload, start, data, 0, length);
                    if (length == 0) {
                        return null;
                    }
                    if ((data[0] & 0xff) != 0x00) {
                        return new String(data);
                    }
                } else if (tag.ordinal() >= EnumNdefInfo.IPAddress.ordinal() && tag.ordinal() <= EnumNdefInfo.DeviceDescriptionURL.ordinal()) {
                    // The remaining network keys each read their own bytes at fixed offsets inside
                    // the matched value: address 0-3, mask and prefix 4-7, gateway 8-11, MAC
                    // 12-17, setup byte 18, frequency byte 19, channel byte 20, PIN from 21 to the
                    // end; DeviceDescriptionURL uses its own layout from byte 0.
                    position += 4;
                    int pos = position + length;
                    if (pos > payload.length) {
                        return null;
                    }
                    length = pos - position;
                    byte[] data = new byte[length];
                    System.arraycopy(payload, position, data, 0, length);
                    // Case labels are the ordinals of the constants named beside them, not the
                    // constants themselves.
                    switch (tag.ordinal()) {
                        case 3: // EnumNdefInfo.IPAddress
                            // An all-zero or too-short range counts as absent and returns null.
                            if (!isAllZeroData(data, 0, 3)) {
                                return (data[0] & 0xff) + "." + (data[1] & 0xff) + "." + (data[2] & 0xff) + "." + (data[3] & 0xff);
                            } else {
                                return null;
                            }
                        case 4: // EnumNdefInfo.SubnetMask
                            if (!isAllZeroData(data, 4, 7)) {
                                return (data[4] & 0xff) + "." + (data[5] & 0xff) + "." + (data[6] & 0xff) + "." + (data[7] & 0xff);
                            } else {
                                return null;
                            }
                        case 5: // EnumNdefInfo.PrefixLength
                            if (isAllZeroData(data, 4, 7)) {
                                return null;
                            } else {
                                int res = 0;
                                for (int i = 4; i < 8; i++) {
                                    int num = (data[i] & 0xff);
                                    for (int j = 0; j < 8; j++) {
                                        res += (num & 0x01);
                                        num >>= 1;
                                    }
                                }
                                return String.valueOf(res);
                            }
                        case 6: // EnumNdefInfo.DefaultGateway
                            if (!isAllZeroData(data, 8, 11)) {
                                return (data[8] & 0xff) + "." + (data[9] & 0xff) + "." + (data[10] & 0xff) + "." + (data[11] & 0xff);
                            } else {
                                return null;
                            }
                        case 7: // EnumNdefInfo.MACAddress
                            if (!isAllZeroData(data, 12, 17)) {
                                return String.format("", data[12], data[13], data[14], data[15], data[16], data[17]);
                            } else {
                                return null;
                            }
                        case 8: // EnumNdefInfo.WPSSetupInfo
                            // A byte 18 of 2 or 3 maps to the PIN display or PIN input name; other
                            // nonzero values give null.
                            if (!isAllZeroData(data, 18, 18)) {
                                if (data[18] == 0x01) {
                                    return "";
                                } else if (data[18] == 0x02) {
                                    return "WPS_SETUP_PIN_DISPLAY";
                                } else if (data[18] == 0x03) {
                                    return "WPS_SETUP_PIN_INPUT";
                                } else {
                                    return null;
                                }
                            } else {
                                return null;
                            }
                        case 9: // EnumNdefInfo.GOFrequency
                            // Only values 1 and 2 of byte 19 are accepted; anything else returns
                            // null.
                            if (!isAllZeroData(data, 19, 19)) {
                                if (data[19] == 0x01) {
                                    return "";
                                } else if (data[19] == 0x02) {
                                    return "";
                                } else {
                                    return null;
                                }
                            } else {
                                return null;
                            }
                        case 10: // EnumNdefInfo.GOChannel
                            if (isAllZeroData(data, 20, 20)) {
                                return null;
                            } else {
                                // The channel is byte 20 read unsigned, so 0xA5 gives 165 rather
                                // than a negative number.
                                return String.valueOf((data[20] & 0xff));
                            }
                        case 11: // EnumNdefInfo.WPSPIN
                            // PIN bytes from 21 to the end are folded high byte first into an int,
                            // e.g. 0x01, 0x02 gives 1*256+2 = 258; with more than four bytes the
                            // earliest ones are shifted out.
                            if (isAllZeroData(data, 21, length - 1)) {
                                return null;
                            } else {
                                byte[] datum = new byte[length - 21];
                                System.arraycopy(data, 21, datum, 0, datum.length);
                                int res = 0;
                                for (byte aDatum : datum) {
                                    res = (res << 8) + (aDatum & 0xff);
                                }
                                return String.format("", res);
                            }
                        case 12: // EnumNdefInfo.DeviceDescriptionURL
                            // The URL layout needs at least eight bytes: scheme in byte 0 (1 for
                            // http, 2 for https), IPv4 host in bytes 1-4, port in bytes 5-6 high
                            // byte first, path length in byte 7 and the path from byte 8.
                            if (isAllZeroData(data, 0, length - 1) || length < 8) {
                                return null;
                            } else {
                                String scheme = null;
                                if (data[0] == 0x01) {
                                    scheme = "http://";
                                } else if (data[0] == 0x02) {
                                    scheme = "https://";
                                }
                                if (scheme == null) {
                                    return null;
                                } else {
                                    String res = scheme + (data[1] & 0xff) + "." + (data[2] & 0xff) + "." + (data[3] & 0xff) + "." + (data[4] & 0xff);
                                    String add = res + ":";
                                    if (7 <= length) {
                                        byte[] tmp = new byte[2];
                                        System.arraycopy(data, 5, tmp, 0, tmp.length);
                                    }
                                    String port = null;
                                    String resTmp = null;
                                    boolean end = false;
                                    while (true) {
                                        res = add + port + "/";
                                        // The path occupies bytes 8 up to 8 plus the unsigned
                                        // length in byte 7.
                                        int index = 8 + (data[7] & 0xff);
                                        if (index > length) {
                                            return res + resTmp + ".xml";
                                        }
                                        end = (index - 8) == 0;
                                        byte[] tmp = new byte[index - 8];
                                        System.arraycopy(data, 8, tmp, 0, tmp.length);
                                        end = (tmp.length - 0) <= 0 || port != null;
                                        if (!end && (tmp[0] & 0xff) != 0x00) {
                                            if (end) {
                                                return res + resTmp + ".xml";
                                            }
                                            resTmp = new String(tmp);
                                        }
                                        if (end) {
                                            return res + resTmp + ".xml";
                                        } else {
                                            resTmp = new String(tmp);
                                            byte[] tmp2 = new byte[2];
                                            // Port bytes 0x1F, 0x90 give 31*256+144 = 8080.
                                            System.arraycopy(data, 5, tmp2, 0, tmp2.length);
                                            int value = 0;
                                            for (byte aTmp2 : tmp2) {
                                                value = (value << 8) + (aTmp2 & 0xff);
                                            }
                                            port = String.valueOf(value);
                                        }
                                    }
                                }
                            }
                        default:
                            return null;
                    }

                }
            }
            // A non-matching entry, or a matched SSID or Password value starting with a zero byte,
            // is skipped by its value length plus the four header bytes.
            position = position + length + 4;
        }
        return null;
    }


    private static final String WPS_SETUP_MIME_TYPE = "application/x-sony-pmm";

    /**
     * Checks the inclusive range beg..end. An empty array, a negative start or an end past the
     * last index also counts as all zero, so a value too short for a field reads as absent, e.g. a
     * 10-byte block asked for bytes 12-17 returns true.
     */
    public static boolean isAllZeroData(byte[] bytes, int beg, int end) {
        if (bytes.length == 0 || beg < 0 || end >= bytes.length) {
            return true;
        }
        for (int i = beg; i <= end; i++) {
            if ((bytes[i] & 0xff) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both getters use no instance state and only forward to the static parser with their key.
     */
    public String getPassword(Intent intent) {
        return getValueFromNfcIntent(intent, EnumNdefInfo.Password);
    }

    public String getSSID(Intent intent) {
        return getValueFromNfcIntent(intent, EnumNdefInfo.SSID);
    }

}
