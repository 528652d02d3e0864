/*
 * Connects an Activity to NFC and routes tag intents into the shared NdefDescription instance.
 * enableDispatchUncatchable registers foreground dispatch for NDEF_DISCOVERED intents of the
 * expected MIME type, so that such tags are sent back to the same activity.
 * isEnableToStartOneTouchConnectionUncatchable then either passes a delivered intent to
 * NdefDescription.setNfcIntent or, when inMultiControl is set, clears state and shows a refusal
 * toast. isNfcCompatible gates these steps, and the messages go through
 * NdefDescription.showNfcToast, so a new toast replaces the previous one.
 */
package com.draratro.playmemories.mobile.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;

public final class NfcUtil
{

    public static void enableDispatchUncatchable(Activity activity)
    {
        // Does nothing on devices where isNfcCompatible is false.
        if (!isNfcCompatible(activity))
            return;
        activity.getLocalClassName();
        IntentFilter intentfilter = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");
        try
        {
            intentfilter.addDataType("application/x-sony-pmm");
        }
        catch (android.content.IntentFilter.MalformedMimeTypeException malformedmimetypeexception)
        {
            malformedmimetypeexception.getLocalizedMessage();
        }
        IntentFilter filters[] = (new IntentFilter[] {
            intentfilter
        });
        NfcAdapter nfcadapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
        if (nfcadapter != null)
        {
            // The pending intent targets the calling activity's own class, so a matching tag is
            // delivered to that same activity.
            android.content.Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(0x20000000);
            android.app.PendingIntent pendingintent;
            // The flag value passed to PendingIntent.getActivity depends on the platform level:
            // API level S and later get a non-zero flag, and earlier levels get none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                pendingintent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, 33554432);
            } else
            {
                pendingintent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, 0);
            }
            // With a null tech list, only the intent filters decide what is dispatched.
            nfcadapter.enableForegroundDispatch(activity, pendingintent, filters, null);
        }
    }

    /**
     * Always returns false; its work is the side effects on NdefDescription, and it acts only
     * while no touch is pending and NFC is available.
     */
    public static boolean isEnableToStartOneTouchConnectionUncatchable(Context context, Intent intent, boolean inMultiControl)
    {
        if (!NdefDescription.getInstance().mNfcTouched && NfcUtil.isNfcCompatible(context) && intent != null)
        {
            String action = intent.getAction();
            boolean isNdefDiscovered;
            if (action != null && action.equals("android.nfc.action.NDEF_DISCOVERED"))
            {
                isNdefDiscovered = true;
            } else
            {
                isNdefDiscovered = false;
            }
            if (isNdefDiscovered)
            {
                if (inMultiControl)
                {
                    NdefDescription.getInstance().destroy();
                    NfcUtil.showNfcToast(context, inMultiControl);
                } else
                {
                    NdefDescription.getInstance().setNfcIntent(context, intent, inMultiControl);
                }
                // After an accepted tag mNfcTouched is true, so a second toast replaces the touch
                // toast, and destroy then clears the stored intent and the flag.
                if (NdefDescription.getInstance().mNfcTouched)
                {
                    StringBuilder stringbuilder = (new StringBuilder("\u5c06\u5e94\u7528\u7a0b\u5e8f\u66f4\u65b0\u81f3\u6700\u65b0\u7248\u672c\u4e4b\u540e\uff0c\u4f7f\u7528\u6b64\u5e94\u7528\u7a0b\u5e8f\u3002")).append("").append("\u6ca1\u6709\u5bf9\u5e94\u7684\u8bbe\u5907\u3002");
                    NdefDescription.getInstance().showNfcToast(context, stringbuilder.toString());
                    NdefDescription.getInstance().destroy();
                }
            }
        }
        return false;
    }

    /**
     * False when the device lacks the NFC system feature or has no default adapter, or when either
     * check throws.
     */
    public static boolean isNfcCompatible(Context context)
    {
        boolean compatible = true;
        try
        {
            if (!context.getPackageManager().hasSystemFeature("android.hardware.nfc"))
            {
                return false;
            }
            NfcAdapter nfcadapter = NfcAdapter.getDefaultAdapter(context);
            if (nfcadapter == null)
            {
                compatible = false;
            }
            return compatible;
        }
        catch (Exception exception)
        {
            return false;
        }
    }

    /**
     * Picks one of two fixed messages by inMultiControl and shows it through the shared instance,
     * which cancels any earlier toast.
     */
    public static void showNfcToast(Context context, boolean inMultiControl)
    {
        try
        {
            if (inMultiControl)
            {
                NdefDescription.getInstance().showNfcToast(context, "\u591a\u6444\u50cf\u673a\u63a7\u5236\u8fc7\u7a0b\u4e2d\u65e0\u6cd5\u4f7f\u7528NFC\u3002");
            } else
            {
                NdefDescription.getInstance().showNfcToast(context, "\u65e0\u6cd5\u901a\u8fc7\u89e6\u78b0\u672c\u753b\u9762\u8fdb\u884c\u8fde\u63a5\u3002");
            }
        }
        catch (Exception exception)
        {
            // a failed toast is ignored
        }
    }
}
