/*
 * Declares an Activity subclass with no members or behavior of its own.
 */
package com.mitetec.mobilehy.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
}
