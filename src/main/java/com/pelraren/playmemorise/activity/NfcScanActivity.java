/*
 * Reads a Wi-Fi SSID and password from an NFC tag while this screen is in the foreground and
 * passes them to the caller's callback. start first shows a guide popup, then stores the callback
 * in a static field and launches the screen. init quits with a toast when NFC is missing or
 * switched off; otherwise initNfc builds an NDEF filter and a PendingIntent that redelivers tags
 * to this same single-top activity. Foreground dispatch is turned on in onResume and off in
 * onPause, tags arrive through onNewIntent, and resolveIntent reports the result once and
 * finishes. Two hex conversion helpers are also kept here.
 */
package com.pelraren.playmemorise.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.pelraren.playmemorise.R;
import com.bralevio.sonyinput.util.nfc.NdefDescription;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.GuidePopUtil;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class NfcScanActivity extends BaseActivity {


    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] intentFilterArr;
    /**
     * Static so start can hand it over before the activity instance exists; each call to start
     * replaces it.
     */
    private static ICallback iCallback;
    /**
     * Makes sure the callback fires at most once for this activity instance, even if several tag
     * intents arrive.
     */
    private AtomicBoolean mResultCallback = new AtomicBoolean(false);

    public static void start(Context mContext, ICallback callback) {
        GuidePopUtil.showCameraSpeedPopNfc(mContext, () -> {
            // The callback is stored and the screen launched only inside the runnable passed to
            // the guide popup.
            iCallback = callback;
            Intent intent = new Intent(mContext, NfcScanActivity.class);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_nfc_scan;
    }

    @Override
    public void init() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        findViewById(R.id.tvBtnCancel).setOnClickListener(v -> finish());

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Returning here skips initNfc, so pendingIntent and the filter array stay null on a
        // device without NFC.
        if (nfcAdapter == null) {
            ToastUtil.showToast(getString(R.string.nfc_prompt_no_support));
            finish();
            return;
        }

        if (!nfcAdapter.isEnabled()) {
            ToastUtil.showToast(getString(R.string.nfc_prompt_system_setup));
            finish();
            return;
        }

        initNfc();
    }


    public interface ICallback {
        void nfcResult(boolean success, String ssid, String password);
    }


    private void initNfc() {

        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);


        try {
            // Only NDEF messages with this MIME type match. A malformed-type exception is caught
            // and nothing is done with it.
            ndef.addDataType("application/x-sony-pmm");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.getLocalizedMessage();
        }

        this.intentFilterArr = new IntentFilter[]{ndef};
        // From API 31 a PendingIntent must state its mutability; it is mutable here so the system
        // can add the tag extras when it redelivers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {    //API 31
            this.pendingIntent = PendingIntent.getActivity(
                    this.getApplicationContext(),
                    0,
                    new Intent(this, getClass()).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ),
                    0
            );
        } else {
            this.pendingIntent = PendingIntent.getActivity(
                    this.getApplicationContext(),
                    0,
                    new Intent(this, getClass()).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ),
                    PendingIntent.FLAG_MUTABLE
            );
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the tag intent instead of the launch
        // intent.
        setIntent(intent);
        resolveIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter == null) return;
        if (!nfcAdapter.isEnabled()) {
            ToastUtil.showToast(getString(R.string.nfc_prompt_system_setup));
        }
        // Foreground dispatch may only be enabled while resumed; a null tech list means only the
        // intent filters decide matching.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilterArr, null);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The platform requires dispatch to be disabled before the activity leaves the foreground.
        nfcAdapter.disableForegroundDispatch(this);
    }

    protected void resolveIntent(Intent intent) {
        // Accepts the tech, tag and NDEF actions, though the registered filter only asks for NDEF.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {

            String ssid = NdefDescription.getInstance().getSSID(intent);
            LogUtils.showLog("ssid = " + ssid);

            String password = NdefDescription.getInstance().getPassword(intent);

            LogUtils.showLog("password empty = " + TextUtils.isEmpty(password));
            LogUtils.showLog(" iCallback.nfcResult:" + ssid);
            // The callback runs only when both SSID and password are non-empty and no result has
            // been reported yet. In every case the screen finishes, so a tag without credentials
            // ends the scan with no callback.
            if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password) && mResultCallback.compareAndSet(false, true)) {
                LogUtils.showLog(" iCallback.nfcResult success:" + ssid);
                iCallback.nfcResult(true, ssid, password);
            }
            finish();
        }
    }


    /**
     * Masking with 0xFF stops negative bytes from sign-extending, and single digits get a leading
     * zero. For example, {0x0A, (byte) 0xFF} becomes "0AFF".
     */
    public static String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * An odd-length string returns an empty array. Each pair of characters becomes one byte, high
     * digit shifted left by four; for example, "0AFF" becomes {0x0A, (byte) 0xFF}.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int length = hexString.length();
        if (length % 2 != 0) {
            return new byte[0];
        }
        int len = length / 2;
        byte[] bytes = new byte[len];
        for (int byteIndex = 0; byteIndex < len; byteIndex++) {
            int charIndex = byteIndex * 2;
            bytes[byteIndex] = (byte) ((Character.digit(hexString.charAt(charIndex), 16) & 0xFF) << 4
                    | (Character.digit(hexString.charAt(charIndex + 1), 16) & 0xFF));
        }
        return bytes;
    }


}
