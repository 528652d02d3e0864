/*
 * Exposes the emphasized-recording-display setting as an app property whose value lives in shared
 * preferences, not on the camera. getValue maps the stored int back to an EnumEmphasizedRecDisplay
 * constant and reports it together with the On/Off choices. setValue stores the constant's int,
 * broadcasts EmphasizedRecDisplaySettingChanged to all event groups, answers the callback and then
 * calls notifyStateChanged. Both methods act only when Assertions2.isNotNullThrow(callback)
 * returns true.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay

import com.gallenor.android.gms.internal.vision.Assertions2
import com.draratro.playmemories.mobile.CameraApp
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

class EmphasizedRecDisplayProperty(camera: BaseCamera) : AbstractPtpipAppProperty(EnumAppProperty.EmphasizedRecDisplay, camera) {
    /**
     * Both capabilities are unconditional and do not depend on any camera state.
     */
    override fun canGetValue(): Boolean {
        return true
    }

    override fun canSetValue(): Boolean {
        return true
    }

    override fun getValue(callback: IPropertyKeyCallback?) {
        val offDisplay = EnumEmphasizedRecDisplay.Off
        if (Assertions2.isNotNullThrow(callback)) {
            AdbLog.trace()
            val instance = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)
            var valueFromInt: EnumEmphasizedRecDisplay? = null
            val savedValue = instance!!.getInt(0, EnumSharedPreference.EmphasizedRecDisplay)
            val values = EnumEmphasizedRecDisplay.values()
            val length = values.size
            var i = 0
            // Linear scan for the first constant whose value equals the stored int; if none
            // matches, valueFromInt stays null and null is reported as the current value.
            while (true) {
                if (i >= length) {
                    break
                }
                val display = values[i]
                if (display.value == savedValue) {
                    valueFromInt = display
                    break
                }
                i++
            }
            // The choices are always offered in the order On, Off.
            val candidates = arrayOf<IPropertyValue>(EnumEmphasizedRecDisplay.On, offDisplay)
            if (callback != null) {
                BaseCamera()
                callback.getValueSucceeded(EnumAppProperty.EmphasizedRecDisplay, valueFromInt, candidates)
            }
        }
    }

    override fun setValue(callback: IPropertyKeyCallback?, value: IPropertyValue?) {
        if (Assertions2.isNotNullThrow(callback)) {
            // A null value, or any IPropertyValue that is not an EnumEmphasizedRecDisplay, makes
            // this cast throw before anything is stored.
            val display = value as EnumEmphasizedRecDisplay
            display.toString()
            AdbLog.debug()
            AdbLog.trace()
            // Persisting before the broadcast means listeners that react to the event read the new
            // value from preferences.
            SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putInt(display.value, EnumSharedPreference.EmphasizedRecDisplay)
            EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.EmphasizedRecDisplaySettingChanged, null, true)
            if (callback != null) {
                BaseCamera()
                callback.setValueSucceeded(EnumAppProperty.EmphasizedRecDisplay, value)
            }
            notifyStateChanged()
        }
    }
}
