/*
 * Settings row that reports whether access-point multi mode is on. isChecked combines the
 * tethering multi-mode state from CameraManagerUtil with a stored preference, and getValue turns
 * that flag plus the current protocol code into one of three fixed display strings. A static
 * first-time flag limits the stack-trace call in isChecked to the first check in the process.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.dalbelia.basemodule.utils.LogUtils;

public final class ApMultiSettingProperty extends AbstractSettingsProperty
{

    public static boolean mIsFirstTime = true;

    public ApMultiSettingProperty(Activity activity)
    {
        super(activity);
    }

    public static boolean isChecked()
    {
        boolean flag;
        // True only when tethering multi mode is off and the ApMultiEnabled preference is true; a
        // missing preference counts as false.
        if(!CameraManagerUtil.isTetheringMultiMode() && SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).getBoolean(EnumSharedPreference.ApMultiEnabled, false))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if(mIsFirstTime)
        {
            // Element 3 of the current thread's stack trace goes through getClassName to trimTag;
            // because mIsFirstTime is static, this happens once per process, not once per row
            // instance.
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            mIsFirstTime = false;
        }
        return flag;
    }

    @Override
    public final String getKey()
    {
        // The key is a fixed string and does not depend on any state.
        return "\u901a\u8fc7\u63a5\u5165\u70b9\u8fde\u63a5\u62cd\u6444\u88c5\u7f6e";
    }

    @Override
    public final String getValue()
    {
        if(isChecked())
        {
            // Protocol code 2 selects the first "on" string; any other code, when checked, selects
            // the second.
            if(CameraManagerUtil.getApMultiProtocol() == 2)
            {
                return "\u5f00 : \u8fde\u63a5\u5230RX0M2";
            } else
            {
                return "\u5f00 : \u8fde\u63a5\u5230RX0";
            }
        } else
        {
            return "\u5173";
        }
    }

    @Override
    public final void onItemClick()
    {
        LogUtils.showLog("\u5237\u65b0 ApMultiSettingActivity \u9875\u9762\uff1a onItemClick");
    }
}
