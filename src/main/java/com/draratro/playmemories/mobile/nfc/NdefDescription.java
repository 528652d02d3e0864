/*
 * Reads fields from an NFC NDEF intent whose first record has the expected MIME type, and keeps
 * one accepted intent in a lazily created shared instance. setNfcIntent checks the intent, stores
 * it in mNfcIntent, and then validates it through getValueFromNfcIntent, which scans the record
 * payload for a tag and decodes the value after it. Most failed checks call destroy, and every
 * failed check returns false. A successful check sets mNfcTouched, which NfcUtil reads to decide
 * whether a touch is still pending. showNfcToast keeps at most one toast from this instance on
 * screen by cancelling the previous one.
 */
package com.draratro.playmemories.mobile.nfc;

import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class NdefDescription
{
    /**
     * Shared instance made by getInstance; NfcUtil reads and clears its state through it.
     */
    public static NdefDescription sNdefDescription;
    /**
     * Intent accepted by setNfcIntent; getSSID and getPassword read from it, so it must be set
     * before they are called.
     */
    public Intent mNfcIntent;
    /**
     * True only after setNfcIntent has passed every check; destroy resets it.
     */
    public boolean mNfcTouched;
    /**
     * Last toast shown, kept so that the next showNfcToast can cancel it.
     */
    public Toast mNfcToast;

    public NdefDescription() {
        mNfcIntent = null;
        mNfcTouched = false;
        mNfcToast = null;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so all
     * callers share mNfcIntent and mNfcTouched.
     */
    public static NdefDescription getInstance() {
        if (sNdefDescription == null) {
            sNdefDescription = (new NdefDescription());
        }
        return sNdefDescription;
    }

    // Looks up the entry for the given tag in the payload of the first NDEF record.
    // Each entry is the tag, a little-endian 16-bit length and the data.
    public static String getValueFromNfcIntent(Intent intent, NdefDescription.EnumNdefInfo info) {
        // A null intent, another action, an empty record list, or a first record whose type is not
        // the expected MIME string all give null.
        if (intent == null)
            return null;
        String action = intent.getAction();
        if (!("android.nfc.action.NDEF_DISCOVERED".equals(action)))
            return null;
        try {
            NdefMessage message = (NdefMessage)intent.getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES")[0];
            if (message.getRecords().length == 0)
                return null;
            if (!(new String(message.getRecords()[0].getType(), 0, message.getRecords()[0].getType().length, "US-ASCII").equals("application/x-sony-pmm")))
                return null;
            byte[] payload = message.getRecords()[0].getPayload();
            byte[] tag = info.tag;
            // The bound keeps the tag and its two length bytes inside the payload; the first
            // position where the tag matches wins, and later matches are never looked at.
            for (int i = 0; i + tag.length + 2 <= payload.length; i++) {
                boolean matched = true;
                for (int j = 0; j < tag.length; j++) {
                    if (payload[i + j] == tag[j])
                        continue;
                    matched = false;
                    break;
                }
                if (!matched)
                    continue;
                ByteBuffer buffer = ByteBuffer.wrap(payload, i + tag.length, 2);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // Masking with 0xffff reads the length as unsigned. Example with the Version tag
                // {0,1}: payload 00 01 02 00 31 30 matches at i = 0, the length bytes 02 00 give
                // 2, start = 4, end = 5, and the ASCII value is "10".
                int length = buffer.getShort() & 0xffff;
                int start = i + tag.length + 2;
                int end = start + length - 1;
                // Data running past the end of the payload makes the whole lookup return null
                // rather than a partial value.
                if (end >= payload.length)
                    return null;
                // All-zero data comes back as two zeros per byte, so three zero bytes give
                // "000000"; a zero-length entry has end = start - 1 and yields an empty string.
                if (isAllZeroData(payload, start, end)) {
                    String zeros = "";
                    for (int k = start; k <= end; k++) {
                        zeros = zeros + "00";
                    }
                    return zeros;
                }
                byte[] value = Arrays.copyOfRange(payload, start, end + 1);
                // MAC addresses become lowercase hex pairs joined by colons, so bytes 00 1A FF
                // give "00:1a:ff"; every other field is read as ASCII text.
                if (NdefDescription.EnumNdefInfo.MACAddress == info) {
                    StringBuilder address = new StringBuilder();
                    for (int l = 0; l < value.length; l++) {
                        if (l > 0)
                            address.append(':');
                        address.append(String.format("%02x", value[l]));
                    }
                    return address.toString();
                }
                return new String(value, 0, value.length, "US-ASCII");
            }
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The range is inclusive at both ends; an empty array counts as all zero without the range
     * being looked at.
     */
    public static boolean isAllZeroData(byte data[], int start, int end) {
        if (data.length == 0)
            return true;
        for (; start <= end; start++)
            if ((data[start] & 0xff) != 0)
                return false;

        return true;
    }

    /**
     * Clears the stored intent and the touched flag but leaves mNfcToast in place.
     */
    public final void destroy() {
        mNfcIntent = null;
        mNfcTouched = false;
    }

    public final String getPassword() {
        return getValueFromNfcIntent(mNfcIntent, NdefDescription.EnumNdefInfo.Password);
    }

    public final String getSSID() {
        return getValueFromNfcIntent(mNfcIntent, NdefDescription.EnumNdefInfo.SSID);
    }

    /**
     * Returns true only when the intent is accepted and stored. On false, earlier state is left
     * untouched when NFC is unavailable or the action differs, and is cleared through destroy in
     * every other case.
     */
    public final boolean setNfcIntent(Context context, Intent intent, boolean inMultiControl) {
        EnumNdefInfo info = EnumNdefInfo.Version;
        if (intent == null)
        {
            destroy();
            return false;
        }
        if (!NfcUtil.isNfcCompatible(context))
        {
            return false;
        }
        String action = intent.getAction();
        if (action == null || !action.equals("android.nfc.action.NDEF_DISCOVERED"))
        {
            return false;
        }
        if (inMultiControl)
        {
            destroy();
            NfcUtil.showNfcToast(context, inMultiControl);
            return false;
        }
        // Stored before validation because getValueFromNfcIntent, getSSID and getPassword read it,
        // so each failed check below calls destroy to drop it again.
        mNfcIntent = intent;
        // The Version entry must decode to exactly "10"; anything else, including a missing entry,
        // rejects the tag.
        if (!"10".equals(getValueFromNfcIntent(mNfcIntent, info)))
        {
            destroy();
            showNfcToast(context, "");
            return false;
        }
        // WifiSetting is optional, but when it is present it must be "01".
        if (getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.WifiSetting) != null && !getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.WifiSetting).equals("01"))
        {
            destroy();
            showNfcToast(context, "");
            return false;
        }
        // SSID and Password must both be present; an all-zero value still counts as present.
        if (getSSID() == null)
        {
            destroy();
            showNfcToast(context, "");
            return false;
        }
        if (getPassword() == null)
        {
            destroy();
            showNfcToast(context, "");
            return false;
        }
        getValueFromNfcIntent(mNfcIntent, info);
        getSSID();
        getPassword();
        String s;
        int i;
        try
        {
        NdefMessage ndefmessage = (NdefMessage)mNfcIntent.getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES")[0];
        if (ndefmessage.getRecords().length != 0 && (new String(ndefmessage.getRecords()[0].getType(), 0, ndefmessage.getRecords()[0].getType().length, "US-ASCII")).equals("application/x-sony-pmm"))
        {
            byte[] payload = ndefmessage.getRecords()[0].getPayload();
            s = "";
            i = 0;
            while (i < payload.length) 
            {
                s = (new StringBuilder(String.valueOf(String.format("", new Object[] {
                    Byte.valueOf(payload[i])
                })))).append(s).toString();
                if (i % 10 == 9)
                {
                    s = (new StringBuilder(String.valueOf(s))).append('\n').append("* ").toString();
                }
                i++;
            }
            getValueFromNfcIntent(mNfcIntent, info);
            getSSID();
            getPassword();
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.IPAddress);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.SubnetMask);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.PrefixLength);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.DefaultGateway);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.MACAddress);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.WPSSetupInfo);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.GOFrequency);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.GOChannel);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.WPSPIN);
            getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.DeviceDescriptionURL);
        }
        }
        catch (UnsupportedEncodingException unsupportedencodingexception)
        {
            unsupportedencodingexception.toString();
        }
        // On success the touch message is shown and mNfcTouched is set, which marks the touch for
        // NfcUtil.
        showNfcToast(context, "\u5df2\u89e6\u78b0\u62cd\u6444\u8bbe\u5907");
        mNfcTouched = true;
        return true;
    }

    /**
     * Cancels any toast still showing from this instance before showing the new one for the long
     * duration.
     */
    public final void showNfcToast(Context context, String text)
    {
        if (mNfcToast != null)
            mNfcToast.cancel();
        mNfcToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        mNfcToast.show();
    }

    /**
     * Field identifiers; the tag bytes of each constant are the marker that getValueFromNfcIntent
     * searches for in the payload.
     */
    public enum EnumNdefInfo
    {
        Version(new byte[] {
            0, 1
        }),
        SSID(new byte[0]),
        Password(new byte[0]),
        IPAddress(new byte[0]),
        SubnetMask(new byte[0]),
        PrefixLength(new byte[0]),
        DefaultGateway(new byte[0]),
        MACAddress(new byte[0]),
        WPSSetupInfo(new byte[0]),
        GOFrequency(new byte[0]),
        GOChannel(new byte[0]),
        WPSPIN(new byte[0]),
        DeviceDescriptionURL(new byte[0]),
        WifiSetting(new byte[0]);

        public final byte tag[];

        EnumNdefInfo(byte tag[])
        {
            this.tag = tag;
        }
    }

}
