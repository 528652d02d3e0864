/*
 * Keeps one camera manager for the process in sInstance and picks its kind from the connection
 * mode: tethering multi, access-point multi or single. The create, release and most mode-query
 * methods lock this object. While sInstance is set, the mode queries answer from its type rather
 * than from settings or the hotspot state. getInstance and multiCameraManager never return null
 * and hand out do-nothing managers when no suitable one exists. Runnable3 replaces a single-mode
 * manager with a camera-AP multi manager, and MSearchSkippedRunnable reports a connection failure
 * to every listener.
 */
package com.draratro.playmemories.mobile.camera

import android.net.wifi.WifiManager
import android.text.TextUtils
import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator
import com.draratro.playmemories.mobile.camera.aggregator.LiveviewAggregator
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator
import com.draratro.playmemories.mobile.common.device.DeviceDescription
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.settings.multi.EnumApMultiProtocol
import com.draratro.playmemories.mobile.settings.property.ApMultiSettingProperty
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver
import com.dalbelia.basemodule.BaseApplication
import com.dalbelia.basemodule.utils.LogUtils
import java.util.HashSet
import java.util.LinkedHashMap

object CameraManagerUtil {
    /**
     * Null until createInstance runs, and null again after a destroy() that returns true.
     */
    var sInstance: AbstractCameraManager? = null

    class Runnable3 : Runnable {
        override fun run() {
            // Pending results are collected from the old manager before it is released, since
            // releaseInstance may clear sInstance.
            val set = HashSet<ICameraManager.ITopologySwitchResult>()

            // Locks the same monitor as this object's @Synchronized methods, so the check, release
            // and replacement run as one step against createInstance and releaseInstance.
            synchronized(CameraManagerUtil) {
                // Only a single-mode manager is switched; in any multi mode the runnable does
                // nothing.
                if (CameraManagerUtil.isSingleMode()) {
                    AdbLog.trace()
                    sInstance!!.getTopologySwitchResults(set)

                    // シングルモードからカメラアクセスポイントマルチモードに切り替えます。
                    CameraManagerUtil.releaseInstance()
                    sInstance = CameraApMultiCameraManager()

                    for (result in set) {
                        // Each pending result receives the new camera-AP multi manager.
                        result.completed(sInstance!!)
                    }
                }
            }
        }
    }

    /**
     * Runs when discovery is skipped for a camera that SSDP does not find: the listeners of every
     * group are told that no camera could be connected, as when discovery times out.
     */
    class MSearchSkippedRunnable : Runnable {
        override fun run() {
            val manager = sInstance ?: return
            val listeners = HashSet<ICameraManager.ICameraManagerListener>()
            // Listeners are copied under the map's lock and called after it is released, so a
            // callback can change the listener map. The set also means a listener registered in
            // several groups is called once.
            synchronized(manager.mListeners) {
                for (group in EnumCameraGroup.values()) {
                    // Needs an entry for every EnumCameraGroup value; a missing entry throws
                    // NullPointerException.
                    listeners.addAll(manager.mListeners.mListeners[group]!!)
                }
            }
            for (listener in listeners) {
                listener.cameraFailedToConnect()
            }
        }
    }

    /**
     * Returned by getInstance when no manager exists: calls only log a trace, and queries return
     * 0, an empty map or a new BaseCamera.
     */
    class NullCameraManager : ICameraManager {
        override fun addCamera(description: DeviceDescription) {}

        override fun addCamera(description: DeviceDescription, mode: EnumFunctionMode) {}

        override fun addCameraWithoutOneTimeConnect(description: DeviceDescription) {}

        override fun addListener(group: EnumCameraGroup, listener: ICameraManager.ICameraManagerListener) {
            AdbLog.trace()
        }

        override fun getCameraNumber(camera: BaseCamera): Int {
            return 0
        }

        override fun getCameras(group: EnumCameraGroup): LinkedHashMap<String, BaseCamera> {
            AdbLog.trace()
            return LinkedHashMap()
        }

        override fun getPrimaryCamera(): BaseCamera {
                AdbLog.trace()
                return BaseCamera()
        }

        override fun removeListener(group: EnumCameraGroup, listener: ICameraManager.ICameraManagerListener) {
            AdbLog.trace()
        }

        override fun setPrimaryCamera(camera: BaseCamera) {
            AdbLog.trace()
        }

        override fun swtichCameras(group: EnumCameraGroup, fromCameraId: String, toCameraId: String) {
            AdbLog.trace()
        }
    }

    /**
     * Returned when a multi-camera manager is requested but none is active. Each aggregator getter
     * wraps this empty manager in a new aggregator on every call.
     */
    class NullMultiCameraManager : IMultipleCameraManager {
        override fun addCamera(description: DeviceDescription) {}

        override fun addCamera(description: DeviceDescription, mode: EnumFunctionMode) {}

        override fun addCameraWithoutOneTimeConnect(description: DeviceDescription) {}

        override fun addListener(group: EnumCameraGroup, listener: ICameraManager.ICameraManagerListener) {
            AdbLog.trace()
        }

        override fun getButtonOperationAggregator(group: EnumCameraGroup): CameraButtonOperationAggregator {
            return CameraButtonOperationAggregator(this, group)
        }

        override fun getCameraNumber(camera: BaseCamera): Int {
            return 0
        }

        override fun getCameras(group: EnumCameraGroup): LinkedHashMap<String, BaseCamera> {
            AdbLog.trace()
            return LinkedHashMap()
        }

        override fun getDevicePropertyAggregator(group: EnumCameraGroup): DevicePropertyAggregator {
            return DevicePropertyAggregator(this, group)
        }

        override fun getLiveviewAggregator(): LiveviewAggregator {
            return LiveviewAggregator(this)
        }

        override fun getOneShotOperationAggregator(group: EnumCameraGroup): CameraOneShotOperationAggregator {
            return CameraOneShotOperationAggregator(this, group)
        }

        override fun getPrimaryCamera(): BaseCamera {
                AdbLog.trace()
                return BaseCamera()
        }

        override fun getPropertyAggregator(group: EnumCameraGroup): CameraPropertyAggregator {
            return CameraPropertyAggregator(this, group)
        }

        override fun getShootingStateAggregator(group: EnumCameraGroup): ShootingStateAggregator {
            return ShootingStateAggregator(this, group)
        }

        override fun getStartStopOperationAggregator(group: EnumCameraGroup): CameraStartStopOperationAggregator {
            return CameraStartStopOperationAggregator(this, group)
        }

        override fun getWebApiEventAggregator(group: EnumCameraGroup): WebApiEventAggregator {
            return WebApiEventAggregator(this, group)
        }

        override fun removeListener(group: EnumCameraGroup, listener: ICameraManager.ICameraManagerListener) {
            AdbLog.trace()
        }

        override fun setPrimaryCamera(camera: BaseCamera) {
            AdbLog.trace()
        }

        override fun swtichCameras(group: EnumCameraGroup, fromCameraId: String, toCameraId: String) {}
    }

    @Synchronized
    fun createInstance() {
        // Does nothing if a manager already exists, so a mode change needs releaseInstance first.
        if (sInstance == null) {
            AdbLog.trace()
            // With sInstance null, these checks use the hotspot state and then the AP multi
            // setting; e.g. hotspot on and AP multi checked gives a TetheringMultiCameraManager.
            if (isTetheringMultiMode()) {
                sInstance = TetheringMultiCameraManager()
            } else if (isApMultiMode()) {
                sInstance = ApMultiCameraManager()
            } else {
                sInstance = SingleCameraManager()
            }
        }
    }

    @Synchronized
    fun finalReleaseInstance() {
        if (sInstance != null) {
            AdbLog.trace()

            val results = HashSet<ICameraManager.ITopologySwitchResult>()
            sInstance!!.getTopologySwitchResults(results)

            // sInstance is cleared only when destroy() returns true; otherwise the same manager
            // stays in place.
            if (sInstance!!.destroy()) {
                sInstance = null
            }
        }
    }

    /**
     * 保存されている AP マルチのプロトコルを 1 始まりの番号で返す。見つからなければ 1。
     */
    @JvmStatic
    fun getApMultiProtocol(): Int {
            val sharedPreference = SharedPreferenceReaderWriter.getInstance(
                BaseApplication.getApp()
            )
            val holdMode = sharedPreference.getString(EnumSharedPreference.ApMultiProtocol, "WebAPI")
            if (!TextUtils.isEmpty(holdMode)) {
                for (protocol in EnumApMultiProtocol.values()) {
                    if (protocol.mProtocol == holdMode) {
                        // Matches the stored string against each mProtocol and shifts the ordinal
                        // to start at 1, e.g. the second enum value gives 2. An unset key uses
                        // "WebAPI" as the value to match.
                        return protocol.ordinal + 1
                    }
                }
            }
            return 1
    }

    @JvmStatic
    @Synchronized
    fun getInstance(): ICameraManager = sInstance ?: NullCameraManager()

    val multiCameraManager: IMultipleCameraManager
        /**
         * Any manager that is not an AbstractMultiCameraManager yields a new
         * NullMultiCameraManager.
         */
        @Synchronized get() = if (sInstance != null) {
            if (sInstance !is AbstractMultiCameraManager) {
                NullMultiCameraManager()
            } else sInstance as IMultipleCameraManager
        } else {
            NullMultiCameraManager()
        }

    @Synchronized
    fun getNumberedFriendlyName(camera: BaseCamera): String {

        return if (sInstance != null) {
            // In multi mode the manager's number for the camera becomes a prefix, e.g. camera 2
            // named "A" gives "2 : A".
            if (isMultiMode()) {
                sInstance!!.getCameraNumber(camera).toString() + " : " + camera.mDdXml.mFriendlyName
            } else {
                camera.mDdXml.mFriendlyName
            }
        } else camera.mDdXml.mFriendlyName
    }

    @JvmStatic
    @Synchronized
    fun isApMultiMode(): Boolean {
            // The setting is read even when sInstance is set, but then only the manager's type
            // decides the answer.
            val isMode = ApMultiSettingProperty.isChecked()
            if (sInstance != null) {
                return sInstance is ApMultiCameraManager
            }
            return isMode
    }

    @JvmStatic
    @Synchronized
    fun isCameraApMultiMode(): Boolean {
            if (sInstance != null) {
                val isCameraApMulti = sInstance is CameraApMultiCameraManager
                return isCameraApMulti
            }
            return false
    }

    @JvmStatic
    fun isMultiMode(): Boolean {
            // Each of the three checks takes the object lock on its own, not under one shared
            // lock.
            return isTetheringMultiMode() || isCameraApMultiMode() || isApMultiMode()
    }

    @JvmStatic
    fun isSingleMode(): Boolean {
            return !isMultiMode()
    }

    @JvmStatic
    @Synchronized
    fun isTetheringMultiMode(): Boolean {
            var tetheringEnabled = false
            // While ConnectionObserver reports destroyed, the hotspot is not queried and false is
            // used.
            if (ConnectionObserver.mIsDestroyed) {
                LogUtils.showLog("This is destroyed")
            } else {
                tetheringEnabled = isTetheringEnabled
            }
            // An existing manager overrides the hotspot state, which has already been read above.
            if (sInstance != null) {
                return sInstance is TetheringMultiCameraManager
            }
            return tetheringEnabled
    }

    val isTetheringEnabled: Boolean
        get() {
            var result = false
            // A null reply from getSystemService("wifi") throws
            // UninitializedPropertyAccessException instead of returning false.
            val wifiManager = BaseApplication.getApp().applicationContext
                .getSystemService("wifi") as WifiManager?
                ?: throw UninitializedPropertyAccessException("lateinit property mWifiManager has not been initialized")
            try {
                // isWifiApEnabled is found by reflection on the WifiManager's runtime class. Any
                // failure in the lookup, call or cast is logged, and the result stays false.
                val method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
                val `object` = method.invoke(wifiManager)
                result = `object` as Boolean
            } catch (e: Exception) {
                LogUtils.showLog("isWifiApEnabled() invoke error: " + e.message)
            }
            return result
        }

    @JvmStatic
    @Synchronized
    fun releaseInstance() {
        if (sInstance != null) {
            AdbLog.trace()

            // As in finalReleaseInstance, a false from destroy() keeps the manager, and a later
            // createInstance then reuses it.
            if (sInstance!!.destroy()) {
                sInstance = null
            }
        }
    }

}
