package com.selvelio.body3d.wxapi;

import android.app.Activity;

/**
 * Activity subclass with no members; all behaviour comes from Activity.
 */
public class WXPayEntryActivity extends Activity {
}
