package com.bralevio.sonyinput.demo_http;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.demo_http.MediaShowActivity until its part compiles; deleted then.
 */
public class MediaShowActivity extends AppCompatActivity {

    public static void start(Context context, String url) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
