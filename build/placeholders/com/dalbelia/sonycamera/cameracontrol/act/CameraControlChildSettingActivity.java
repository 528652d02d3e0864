package com.dalbelia.sonycamera.cameracontrol.act;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Build placeholder: stands in for com.dalbelia.sonycamera.cameracontrol.act.CameraControlChildSettingActivity until its part compiles; deleted then.
 */
public class CameraControlChildSettingActivity extends AppCompatActivity {
}
