package com.dalbelia.sonycamera.cameracontrol.act;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Build placeholder: stands in for com.dalbelia.sonycamera.cameracontrol.act.CameraControlActivity until its part compiles; deleted then.
 */
public class CameraControlActivity extends AppCompatActivity {

    public static void startThis(Context context) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
