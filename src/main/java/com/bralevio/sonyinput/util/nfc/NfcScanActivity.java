/*
 * Screen that waits for an NFC tag carrying an NDEF record of the type registered in initNfc,
 * pulls the SSID and password out through NdefDescription and reports them to a callback before
 * closing. start stores the callback in a static field shared by every instance, then launches the
 * activity. init checks for an enabled adapter and prepares the intent filter and a single-top
 * PendingIntent. onResume and onPause switch foreground dispatch on and off, and scanned tags
 * arrive through onNewIntent into resolveIntent.
 */
package com.bralevio.sonyinput.util.nfc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.view.WindowManager;

import com.bralevio.sonyinput.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

@Deprecated
public class NfcScanActivity extends BaseActivity {
    private NfcAdapter nfcAdapter;
    /**
     * Static so the callback given to start reaches the activity instance the system creates; each
     * later start call replaces it.
     */
    private static ICallback iCallback;
    private PendingIntent pendingIntent;
    private IntentFilter[] intentFilterArr;

    public interface ICallback {
        void nfcResult(boolean result, String ssid, String password);
    }

    public static void start(Context context, ICallback callback) {
        iCallback = callback;
        context.startActivity(new Intent(context, NfcScanActivity.class));
    }


    @Override
    public int getContentView() {
        return R.layout.activity_nfc_scan;
    }

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        findViewById(R.id.tvBtnCancel).setOnClickListener(view -> {
            finish();
        });

        // 获取 NFC adapter.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Without an adapter, or with NFC switched off, the screen shows a toast and closes before
        // initNfc runs.
        if (nfcAdapter == null) {
            ToastUtil.showToast("设备不支持NFC！");
            finish();
            return;
        }
        if (!nfcAdapter.isEnabled()) {
            ToastUtil.showToast("请在系统设置中先启用NFC功能！");
            finish();
            return;
        }
        initNfc();
    }

    private void initNfc() {
        // Intent Filter
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        // Only NDEF discoveries carrying this MIME type match the filter handed to foreground
        // dispatch.
        try {
            ndef.addDataType("application/x-sony-pmm");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.getLocalizedMessage();
        }
        intentFilterArr = new IntentFilter[]{ndef};
        // Create a PendingIntent object so the Android system can
        // populate it with the details of the tag when it is scanned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // SINGLE_TOP delivers the scanned tag to this running instance through onNewIntent
            // instead of starting a new one.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        } else {
            // Android 12 and later require an explicit mutability flag; FLAG_MUTABLE lets the
            // system add the tag extras to the intent.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest tag before it is parsed.
        setIntent(intent);
        resolveIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Dispatch is re-enabled on every resume because onPause turns it off; it only routes tags
        // while this activity is in the foreground.
        if (nfcAdapter == null) {
            return;
        }

        if (!nfcAdapter.isEnabled()) {
            ToastUtil.showToast("请在系统设置中先启用NFC功能！");
        }

        // foreground mode gives the current active application priority for reading scanned tags.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilterArr, null);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch has to be switched off before the activity leaves the foreground.
        nfcAdapter.disableForegroundDispatch(this);
    }

    protected void resolveIntent(Intent intent) {
        String action = intent.getAction();
        // Any of the three discovery actions is parsed. The result flag is always true, while ssid
        // and pwd are null when the tag lacks them, and the screen closes right after the
        // callback.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            String ssid = NdefDescription.getInstance().getSSID(intent);
            LogUtils.showLog("ssid = " + ssid);
            String pwd = NdefDescription.getInstance().getPassword(intent);
            // Logs only whether a password was found, not its value.
            LogUtils.showLog("password present = " + (pwd != null));
            iCallback.nfcResult(true, ssid, pwd);
            finish();
        }
    }

    /**
     * Writes two uppercase hex digits per byte, padding values below 0x10 with a leading zero,
     * e.g. {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuffer stringBuffer = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            String hex = Integer.toHexString(src[i] & 0xFF);
            if (hex.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hex.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * Odd-length input yields an empty array; otherwise each pair of characters becomes one byte,
     * high digit first, e.g. "0AFF" gives {0x0A, (byte) 0xFF}.
     */
    public static byte[] hexStringToBytes(String hex) {
        int len = (hex.length());
        if (len % 2 != 0) {
            return new byte[0];
        }
        byte[] result;
        result = new byte[(len / 2)];

        for (int i = 0, j = 0; i < len; i += 2, j++) {
            result[j] = (byte) ((Character.digit(hex.charAt(i), 16) & 0xFF) << 4 | (Character.digit(hex.charAt(i + 1), 16) & 0xFF));
        }
        return result;
    }
}
