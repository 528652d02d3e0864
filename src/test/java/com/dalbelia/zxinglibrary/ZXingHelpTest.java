/*
 * Starts a scan from a plain caller activity through ZXingHelp, then builds the scan activity from
 * the intent that call started. It feeds the scan activity's decode callback the same result
 * twice. The listener given to startScanQrCode must receive the text exactly once, and the scan
 * activity must be finishing afterwards.
 */
package com.dalbelia.zxinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZXingHelpTest {

    @Test
    public void scannedTextGoesToTheCallerOnce() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder got = new StringBuilder();
        // got::append collects every delivery, so a second delivery would leave the text in got
        // twice and fail the equality check below.
        ZXingHelp.startScanQrCode(caller, got::append);

        Intent started = shadowOf(caller).getNextStartedActivity();
        ZxingActivity scan = Robolectric.buildActivity(ZxingActivity.class, started).setup().get();
        // The decoder hands its callback a BarcodeResult, as the library does after a decode.
        Result decoded = new Result("W01:S:DIRECT-ab;P:secret;;", null, null, BarcodeFormat.QR_CODE);
        scan.barcodeResult(new BarcodeResult(decoded, null));
        // The repeated call checks that deliveries after the first are dropped.
        scan.barcodeResult(new BarcodeResult(decoded, null));

        assertEquals("W01:S:DIRECT-ab;P:secret;;", got.toString());
        assertTrue(scan.isFinishing());
    }
}
