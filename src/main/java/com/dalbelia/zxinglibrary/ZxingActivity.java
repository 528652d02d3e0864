/*
 * The scan screen. Codes can come from a single camera decode, from a picture picked from the
 * album, or from text typed in InputCodeActivity. All three sources end in onScanned, which closes
 * the screen and passes the text to ZXingHelp. The camera preview is resumed and paused along with
 * the activity.
 */
package com.dalbelia.zxinglibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dalbelia.zxinglibrary.databinding.ActZxingBinding;
import com.dalbelia.zxinglibrary.databinding.LayoutZxingBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.io.IOException;
import java.io.InputStream;

/**
 * QR scan screen: the camera decoder (act_zxing with the layout_zxing overlay), a torch switch,
 * decoding a picture from the album, and typing the code by hand (InputCodeActivity).
 */
public class ZxingActivity extends AppCompatActivity implements BarcodeCallback {

    private ActZxingBinding binding;
    private boolean torchOn;

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity is started.
     */
    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::decodeImage);

    private final ActivityResultLauncher<Intent> inputCode =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Cancelling or getting no data leaves the scan screen open.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    onScanned(result.getData().getStringExtra(InputCodeActivity.EXTRA_CODE));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActZxingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // layout_zxing is the scanner layout DecoratedBarcodeView inflates into itself.
        LayoutZxingBinding scan = LayoutZxingBinding.bind(binding.decoratedBarcodeView);
        scan.imgClose.setOnClickListener(v -> finish());
        scan.tvLamp.setOnClickListener(v -> {
            // The torch state is kept only in this field. The label shows the action the next tap
            // will perform.
            torchOn = !torchOn;
            if (torchOn) {
                binding.decoratedBarcodeView.setTorchOn();
            } else {
                binding.decoratedBarcodeView.setTorchOff();
            }
            scan.tvLamp.setText(torchOn ? R.string.scan_lamp_off : R.string.scan_lamp_on);
        });
        scan.imgSelectImage.setOnClickListener(v -> pickImage.launch("image/*"));
        scan.llManualConnect.setOnClickListener(v -> inputCode.launch(new Intent(this, InputCodeActivity.class)));
        // decodeSingle reports only the first barcode found.
        binding.decoratedBarcodeView.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the activity is resumed.
        binding.decoratedBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.decoratedBarcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        onScanned(result.getText());
    }

    private void onScanned(String content) {
        // The screen closes before the callback runs. ZXingHelp drops its callback after the first
        // result, so any later result is lost.
        finish();
        ZXingHelp.onScanResult(content);
    }

    private void decodeImage(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data that is not an image. The resulting
            // NullPointerException is caught below and shown as "no code".
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Holds one int per pixel at full resolution.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // MultiFormatReader tries every supported format. When nothing is found it throws a
            // ReaderException, which shows the toast.
            onScanned(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        } catch (IOException | ReaderException | NullPointerException e) {
            Toast.makeText(this, R.string.scan_no_code, Toast.LENGTH_SHORT).show();
        }
    }
}
