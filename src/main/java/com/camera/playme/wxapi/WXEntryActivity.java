/*
 * An activity with no behavior beyond the platform Activity.
 */
package com.camera.playme.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
        public WXEntryActivity(){
    }
}
