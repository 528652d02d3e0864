package com.belbeto.videolibray.activity;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Build placeholder: stands in for com.belbeto.videolibray.activity.CourseCollectActivity until its part compiles; deleted then.
 */
public class CourseCollectActivity extends AppCompatActivity {

    public static void start(Context mActivity) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
