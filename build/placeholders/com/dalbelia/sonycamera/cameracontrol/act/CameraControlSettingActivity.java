package com.dalbelia.sonycamera.cameracontrol.act;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Build placeholder: stands in for com.dalbelia.sonycamera.cameracontrol.act.CameraControlSettingActivity until its part compiles; deleted then.
 */
public class CameraControlSettingActivity extends AppCompatActivity {
}
