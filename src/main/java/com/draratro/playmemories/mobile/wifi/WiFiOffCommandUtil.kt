/*
 * Decides whether the connected camera can be asked to switch its Wi-Fi off. If it can, it sends
 * that request as a press and then a release of the WiFiPowerOff button on targetPtpIpClient. As a
 * PtpIpClient listener, it sets isSupported to true when PTP or MTP initialization reports the
 * WiFiPowerOff control code, and clears it on termination. sendWifiOffCommand checks isSupported,
 * reads the WiFiPowerOffEnableStatus property and maps its current value to a status; it proceeds
 * only for status 3, and every other path ends in onExecutionFailed.
 */
package com.draratro.playmemories.mobile.wifi

import android.widget.Toast

import com.adobe.mobile.`Config$ApplicationType$EnumUnboxingSharedUtility`
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil
import com.draratro.playmemories.mobile.CameraApp
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton
import com.draratro.playmemories.mobile.ptpip.button.EnumButton
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumEnableStatusUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap

/**
 * カメラのWiFiをOFFにする指示をするためのアクセサー群の集合です。
 */
object WiFiOffCommandUtil: PtpIpClient.IPtpIpClientListener {
    /** 現在接続中のカメラがWiFi OFF Commandに対応しているかです。 */
    @JvmField
    var isSupported = false

    /** WiFi Power OFF Commandを受け付けるためのライブラリ保持先です。 */
    lateinit var targetPtpIpClient: PtpIpClient

    /**
     * WiFi Power OFF Commandを処理の優先順位を踏まえて実行します。
     * 1. WiFi Power OFF Enable Status が常時接続OFFであることを確認
     * 2. WiFi Power OFF Command　処理の実行
     */
    @JvmStatic
    fun sendWifiOffCommand(callback: WiFiOffCommandUtil.IListener) {
        // Checked first so that an unsupported or terminated session fails at once without reading
        // targetPtpIpClient. When isSupported is true, targetPtpIpClient must already be assigned,
        // or the lateinit access throws.
        if (!isSupported) {
            AdbLog.debug();
            callback.onExecutionFailed();
            return;
        }

        // The lookup yields null when the camera reported no such property, and the next check
        // treats that as disabled.
        val devicePropInfoDataset = targetPtpIpClient.allDevicePropInfoDatasets.get(EnumDevicePropCode.WiFiPowerOffEnableStatus);
        // WiFi Power OFF Enableが有効かどうか
        if (devicePropInfoDataset == null ||
                devicePropInfoDataset.mIsEnable == EnumIsEnable.False ||
                devicePropInfoDataset.mIsEnable == EnumIsEnable.Undefined) {
            // A missing dataset and an mIsEnable of False or Undefined all count as not enabled:
            // the debug toast is shown and the caller gets onExecutionFailed without any button
            // being sent.
            showWiFiPowerOffEnableStatusToastForDebug("\"WiFi Power OFF Enable Status\"が有効ではありません。");
            AdbLog.debug();
            callback.onExecutionFailed();
            return;
        }
        // Only the low 16 bits of the current value are compared, so a value of 0x00010002 is
        // matched as 0x0002.
        val state = devicePropInfoDataset.mCurrentValue.toInt();
        // 現在値の下位16bitに一致するステータスを探し、見つからなければ先頭のステータスとする
        var status = 1
        // The first candidate whose EnumEnableStatusUtil value equals the masked state wins. If
        // none matches, status stays 1, which fails the status 3 check below and leads to
        // onExecutionFailed.
        for (candidate in `Config$ApplicationType$EnumUnboxingSharedUtility`.values(3)) {
            if ((state and 0xFFFF) == EnumEnableStatusUtil.getValue(candidate)) {
                status = candidate
                break
            }
        }
        val isAlwaysConnect = status == 3

        if (isAlwaysConnect) {
            showWiFiPowerOffEnableStatusToastForDebug("常時接続がOFFです。")
            // The release is sent only from the press callback, so the two steps run in order and
            // a failed press never sends a release. The caller hears onExecuted only when both
            // succeed, and the responseCode of either failure is not passed on.
            targetPtpIpClient.pressButton(EnumButton.WiFiPowerOff, object: AbstractButton.IButtonCallback {
                override fun onExecuted(button: EnumButton) {ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]));
                    targetPtpIpClient.releaseButton(EnumButton.WiFiPowerOff, object: AbstractButton.IButtonCallback {
                        override fun onExecuted(button: EnumButton) {ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]));
                            callback.onExecuted();
                        }
                        override fun onExecutionFailed(button: EnumButton, responseCode: EnumResponseCode) {ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]));
                            callback.onExecutionFailed();
                        }
                    });
                }
                override fun onExecutionFailed(button: EnumButton, responseCode: EnumResponseCode) {ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]));
                    callback.onExecutionFailed();
                }
            });
        } else {
            // Any status other than 3 ends here and reports failure without sending the button.
            showWiFiPowerOffEnableStatusToastForDebug("常時接続がONです。");
            AdbLog.debug();
            callback.onExecutionFailed();
        }
    }

    /**
     * 開発者オプションが有効な場合のみ、確認用のトーストを表示します。
     */
    @JvmStatic
    fun showWiFiPowerOffEnableStatusToastForDebug(message: String) {
        // The preference defaults to false, so nothing is shown unless the developer option has
        // been stored as true.
        if (!SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).getBoolean(EnumSharedPreference.DeveloperOption_ShowWiFiPowerOffEnableStatusToast, false)) {
            return;
        }
        Toast.makeText(CameraApp.mInstance.getApplicationContext(), "[開発者確認用]: " + message, Toast.LENGTH_LONG).show();
    }

    /** WiFiOffCommandの実行完了を監視するためのリスナーです。 */
    interface IListener {
        /** WiFi OFF commandが実行されました。 */
        fun onExecuted();

        /** WiFi OFF commandが実行されませんでした。 */
        fun onExecutionFailed();
    }

    /**
     * Either initialization path can mark support, but neither sets it back to false, so only
     * onTerminated clears the flag.
     */
    override fun onMtpInitialized(ptpIpDeviceInfo: PtpIpDeviceInfo?, deviceInfoDataset: SDIExtDeviceInfoDataset?, supportedProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?, objectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?) {
        if (deviceInfoDataset?.contains(EnumControlCode.WiFiPowerOff) == true) {
            isSupported = true;
        }
    }
    override fun onPtpInitialized(ptpIpDeviceInfo: PtpIpDeviceInfo?, deviceInfoDataset: SDIExtDeviceInfoDataset?, devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
        if (deviceInfoDataset?.contains(EnumControlCode.WiFiPowerOff) == true) {
            isSupported = true;
        }
    }
    /**
     * Connection, initialization and transport failures leave isSupported unchanged.
     */
    override fun onConnectionFailed() {
    }
    override fun onInitializationFailed(reason: EnumReason?) {
    }
    override fun onTransportErrorOccurred() {
    }
    /**
     * After this reset, sendWifiOffCommand fails until a new initialization reports the control
     * code again.
     */
    override fun onTerminated() {
        isSupported = false;
    }
}
