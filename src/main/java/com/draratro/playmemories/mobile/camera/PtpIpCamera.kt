/*
 * Connects to a camera over PTP/IP and turns the client's callbacks into camera-level events for
 * the listeners in mPtpIpCameraListeners. The constructor binds the process to the current Wi-Fi
 * network, takes the host from the device description URL and picks a function mode. Only remote
 * control mode builds the shooting and postview helpers. It then creates the PtpIpClient,
 * registers itself, sets it up and connects. The initialized callbacks mark the session open, wire
 * mDevicePropertyOperation to the client and notify listeners, while the failure callbacks clear
 * the session flags and report a disconnect. Live view follows the LiveViewStatus property, and
 * mIsLiveViewStarted keeps the stream callback from being set or cleared twice.
 */
package com.draratro.playmemories.mobile.camera

import android.os.Build
import android.text.TextUtils
import com.gallenor.android.gms.internal.vision.Assertions2
import com.gallenor.android.gms.vision.PtpDataEncoder
import com.bralevio.sonyinput.util.net.NetworkControl
import com.bralevio.sonyinput.util.net.WifiConnectUtil
import com.draratro.playmemories.mobile.CameraApp
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState
import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.device.DeviceDescription
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpRoot
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.CameraButtonOperation
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class PtpIpCamera(model: EnumControlModel, description: DeviceDescription, mPtpFunctionMode: EnumFunctionMode?) : BaseCamera(model, description), PtpIpClient.IPtpIpClientListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener, LiveViewStream.ILiveViewStreamCallback {

  companion object {
    @JvmField
    val sUuid: UUID = UUID.fromString(DataShareLibraryUtil.getUuid())

    /**
     * Gives true only when the dataset exists, is enabled as True or DispOnly, and its current
     * value maps to LiveViewSupportAndEnable. A null or disabled dataset leaves the status as
     * Undefined, which gives false.
     */
    @JvmStatic
    fun canGetLiveView(devicePropInfo: DevicePropInfoDataset?): Boolean {
      var enumLiveViewStatus = EnumLiveViewStatus.Undefined
      if (devicePropInfo != null && (devicePropInfo.mIsEnable == EnumIsEnable.True || devicePropInfo.mIsEnable == EnumIsEnable.DispOnly)) {
        enumLiveViewStatus = EnumLiveViewStatus.valueOf(devicePropInfo.mCurrentValue.toInt())
      }
      return enumLiveViewStatus == EnumLiveViewStatus.LiveViewSupportAndEnable
    }
  }

  /**
   * A single slot: addLiveViewStreamCallback overwrites it and ignores null, and
   * removeLiveViewStreamCallback clears it only for the same instance. Frames go here, or are
   * recycled when it is empty.
   */
  @JvmField
  var mLiveViewDownloadCallback: LiveViewStream.ILiveViewStreamCallback? = null
  /**
   * True while this camera is registered as the client's live view stream callback, so
   * startLiveView and stopLiveView act only on a real change.
   */
  @JvmField
  val mIsLiveViewStarted = AtomicBoolean(false)
  @JvmField
  val mCameraButtonOperation: CameraButtonOperation = CameraButtonOperation()
  @JvmField
  val mDevicePropertyOperation: DevicePropertyOperation = DevicePropertyOperation()
  @JvmField
  val mMtpRoot: MtpRoot = MtpRoot(this)
  @JvmField
  var mLiveviewUrl: String? = null
  /**
   * This field and mShootingState stay null unless remote control mode is chosen in the
   * constructor or in switchFunctionMode.
   */
  @JvmField
  var mPostviewDownloader: PostviewDownloader? = null
  @JvmField
  var mShootingState: ShootingState? = null
  @JvmField
  var mPtpIpClient: PtpIpClient? = null

  init {
    TrackerUtility.setSvrModel(this.mDdXml)
    if (CameraManagerUtil.isSingleMode()) {
      Tracker.Holder.sInstance.count(EnumVariable.SvrUseFrequency)
    }
    TrackerUtility.trackDevTotalNumberOfExperiencedUsers()
    val remoteControlMode = EnumFunctionMode.REMOTE_CONTROL_MODE
    var host: String? = null
    // The process is bound to the current network, so later sockets go over the camera's Wi-Fi.
    // destroy undoes this by binding to null.
    val currNetWork = NetworkControl.getCurrNetWork()
    if (currNetWork != null) {
      val conn = WifiConnectUtil.getInstance().connectivityManager
      if (currNetWork == conn.activeNetwork) {
        AdbWifiLog.debug("mWifiNetwork is already active.")
      } else {
        conn.bindProcessToNetwork(currNetWork)
      }
      // Take the host part between "http://" and the port separator of the device description URL
      if (!TextUtils.isEmpty(this.mDdXml.mDDUrl)) {
        val length = "http://".length
        val st = this.mDdXml.mDDUrl.indexOf("http://")
        if (st >= 0) {
          val en = this.mDdXml.mDDUrl.lastIndexOf(":")
          if (en >= 0 && st + length + 1 <= en) {
            host = this.mDdXml.mDDUrl.substring(st + length, en)
          }
        }
      }
    }
    // Models other than SelectFunction always use remote control mode. SelectFunction uses the
    // mode it was given, or contents transfer when that mode is null or UNDEFINED.
    if (model != EnumControlModel.SelectFunction) {
      this.mPtpFunctionMode = remoteControlMode
    } else if (mPtpFunctionMode == null || mPtpFunctionMode == EnumFunctionMode.UNDEFINED) {
      this.mPtpFunctionMode = EnumFunctionMode.CONTENTS_TRANSFER_MODE
    } else {
      this.mPtpFunctionMode = mPtpFunctionMode
    }
    // onPtpInitialized dereferences mShootingState with !!, so it relies on these helpers having
    // been built here.
    if (this.mPtpFunctionMode == remoteControlMode) {
      this.mLiveviewUrl = this.mDdXml.mLiveviewUrl
      this.mPostviewDownloader = PostviewDownloader(this)
      this.mShootingState = ShootingState(this.mDevicePropertyOperation)
      this.mCameraButtonOperation.initialize(this)
    }
    // The last argument is true only when mMediaServerSupport equals 2.
    this.mPtpIpClient = PtpIpClient(CameraApp.mInstance, sUuid, Build.MODEL, host, this.mDdXml.mDidXml.mMediaServerSupport == 2)
    // The listener is added before setUp and connect, so callbacks fired while connecting can
    // reach this object.
    this.mPtpIpClient!!.addListener(this)
    this.mPtpIpClient!!.setUp()
    this.mPtpIpClient!!.connect(this.mPtpFunctionMode)
    // WiFiOffCommandUtil is pointed at this client with isSupported reset to false, then
    // registered as a second listener on it.
    WiFiOffCommandUtil.isSupported = false
    WiFiOffCommandUtil.targetPtpIpClient = this.mPtpIpClient!!
    this.mPtpIpClient!!.addListener(WiFiOffCommandUtil)
  }

  @Synchronized
  override fun addListener(listener: BaseCamera.ICameraListener) {
    Assertions2.notImplemented()
  }

  override fun addLiveViewStreamCallback(callback: LiveViewStream.ILiveViewStreamCallback?) {
    AdbLog.trace()
    if (callback != null) {
      this.mLiveViewDownloadCallback = callback
    }
  }

  /**
   * Teardown order: the postview downloader first, the MTP root only in contents transfer mode,
   * then the client, the listeners and live view. The process network binding is released even
   * when there is no client.
   */
  @Synchronized
  override fun destroy(destroyCallback: BaseCamera.ICameraDestroyCallback) {
    AdbLog.trace()
    if (this.mPostviewDownloader != null) {
      this.mPostviewDownloader!!.destroy()
    }
    val ptpIpClient = this.mPtpIpClient
    if (ptpIpClient != null) {
      if (this.mPtpFunctionMode == EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
        this.mMtpRoot.destroy(false)
      }
      ptpIpClient.tearDown()
      ptpIpClient.removeListener(this)
      ptpIpClient.removeDevicePropertyUpdaterListener(this)
      stopLiveView()
    }
    WifiConnectUtil.getInstance().connectivityManager.bindProcessToNetwork(null)
    this.mCameraButtonOperation.destroy()
  }

  /**
   * Clears the session flags and reports the reason, but does not tear down the client.
   */
  @Synchronized
  override fun disconnect(reason: BaseCamera.EnumCameraError) {
    AdbLog.traceDetailed()
    this.mIsPtpSessionOpened = false
    this.mIsOneTimeConnect = false
    notifyDisconnected(reason)
  }

  override fun getCameraButtonOperation(): CameraButtonOperation {
    return this.mCameraButtonOperation
  }

  override fun getDevicePropertyOperation(): DevicePropertyOperation {
    return this.mDevicePropertyOperation
  }

  override fun getMtpRoot(): MtpRoot {
    return this.mMtpRoot
  }

  override fun getPtpIpClient(): PtpIpClient? {
    return this.mPtpIpClient
  }

  override fun getPtpIpPostviewDownloader(): PostviewDownloader? {
    AdbLog.trace()
    return this.mPostviewDownloader
  }

  override fun getShootingState(): ShootingState? {
    return this.mShootingState
  }

  /**
   * Runs only while the client and its manager are not torn down and the manager is connected.
   * Under the stream's lock the callback is always replaced, but a one-shot fetch is posted only
   * when none is pending. Repeated calls therefore just swap the callback.
   */
  public override fun getSingleLiveview(callback: LiveViewStream.ILiveViewStreamCallback?) {
    val ptpIpClient = this.mPtpIpClient!!
    if (!ptpIpClient.mTearDown) {
      val ptpIpManager = ptpIpClient.mPtpIpManager
      if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
        val liveViewStream = ptpIpManager.mLiveViewStream
        synchronized(liveViewStream) {
          liveViewStream.mLiveViewCallback = callback
          if (liveViewStream.canExecute() && liveViewStream.mTransactionPostRunnable == null) {
            liveViewStream.postDelayedOnWorkerThread(liveViewStream.mOneShotLiveViewCallback)
          }
        }
      }
    }
  }

  /**
   * Gives false when there is no client or the client's property map has no LiveViewStatus entry.
   */
  public override fun isLiveViewEnabled(): Boolean {
    var enabled = false
    val camera = this.mPtpIpClient
    if (camera != null) {
      val allDevicePropInfoDatasets = camera.allDevicePropInfoDatasets
      val devicePropCode = EnumDevicePropCode.LiveViewStatus
      if (allDevicePropInfoDatasets.containsKey(devicePropCode)) {
        enabled = canGetLiveView(allDevicePropInfoDatasets[devicePropCode])
        AdbLog.traceDetailed()
        return enabled
      }
    }
    AdbLog.traceDetailed()
    return enabled
  }

  public override fun notifyDisconnected(reason: BaseCamera.EnumCameraError) {
    // state 2 means already disconnected
    if (mState == 2) {
      return
    }

    AdbLog.traceDetailed()
    // Only the first reason is kept: once mState is 2, later calls return early and listeners are
    // not told again.
    this.mError = reason
    this.mState = 2

    for (listener in mPtpIpCameraListeners) {
      listener.disconnected(this, mError)
    }
  }

  public override fun onConnectionFailed() {
    this.mIsPtpSessionOpened = false
    this.mIsOneTimeConnect = false
    Assertions2.notImplemented()
  }

  public override fun onDevicePropertyAcquisitionFailed(responseCode: EnumResponseCode) {
    AdbLog.traceDetailed()
  }

  /**
   * Reacts only when the changed set includes LiveViewStatus. Because of mIsLiveViewStarted, a
   * repeated status just repeats a start or stop that has no effect.
   */
  public override fun onDevicePropertyChanged(
    devicePropInfoDatasetMap: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>
  ) {
    val devicePropCode = EnumDevicePropCode.LiveViewStatus
    if (devicePropInfoDatasetMap.containsKey(devicePropCode)) {
      if (canGetLiveView(devicePropInfoDatasetMap[devicePropCode])) {
        this.startLiveView()
      } else {
        this.stopLiveView()
      }
    }
  }

  /**
   * Listeners hear ConnectionFailed before any pairing cleanup runs.
   */
  public override fun onInitializationFailed(reason: EnumReason?) {
    AdbLog.traceDetailed()
    this.mIsPtpSessionOpened = false
    this.mIsOneTimeConnect = false
    this.notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed)
    // Runs only when pairing is required (mPairingNecessity equals 1) and the camera rejected this
    // initiator. The paired list is read, changed and saved while holding mPairedDeviceLock. The
    // device goes onto the not-paired list even when it was not in the paired list.
    if (this.mDdXml.mDidXml.mPairingNecessity == 1 && reason == EnumReason.FailRejectedInitiator) {
      // The camera rejected this initiator: forget the pairing
      val pairingUtil = WifiPairingUtil.sInstance
      val macAddress = this.mDdXml.getMacAddress()
      synchronized(pairingUtil.mPairedDeviceLock) {
        val pairedDeviceList = WifiPairingUtil.getPairedDeviceList()
        if (pairedDeviceList.contains(macAddress)) {
          pairedDeviceList.remove(macAddress)
          WifiPairingUtil.updatePairedDeviceList(pairedDeviceList)
        }
      }
      WifiPairingUtil.sInstance.addToNotPairedDeviceList(this.mDdXml)
    }
  }

  override fun onLiveviewDownloadFailed(responseCode: EnumResponseCode) {
    if (this.mLiveViewDownloadCallback != null) {
      this.mLiveViewDownloadCallback!!.onLiveviewDownloadFailed(responseCode)
    }
  }

  /**
   * With no consumer registered, the image is recycled here, because nothing else takes it.
   */
  public override fun onLiveviewDownloaded(liveViewImage: LiveViewDataset) {
    if (this.mLiveViewDownloadCallback != null) {
      this.mLiveViewDownloadCallback!!.onLiveviewDownloaded(liveViewImage)
    } else {
      liveViewImage.mLiveViewImage.recycle()
    }
  }

  /**
   * Does the same session and property-operation wiring as onPtpInitialized, but sets up no
   * shooting state, live view or property updater.
   */
  override fun onMtpInitialized(
    deviceInfo: PtpIpDeviceInfo?,
    sdiExtDeviceInfoDataset: SDIExtDeviceInfoDataset?,
    supportedObjectPropCodeListMap: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?,
    objectPropDescDatasetList: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?
  ) {
    this.mIsPtpSessionOpened = true
    val devicePropertyOperation = this.mDevicePropertyOperation
    AdbLog.trace()
    devicePropertyOperation.mCamera = this
    devicePropertyOperation.mPtpIpClient = this.getPtpIpClient()
    if (devicePropertyOperation.mPtpIpClient != null) {
      devicePropertyOperation.mPtpIpClient!!.addListener(devicePropertyOperation)
    }
    AdbLog.trace()
    for (listener in mPtpIpCameraListeners) {
      listener.initialized(this)
    }
  }

  /**
   * Steps in order: open the session, wire the property operation, reset the shooting state,
   * register for property updates, settle live view, push the position key setting, then notify
   * listeners.
   */
  override fun onPtpInitialized(
    deviceInfo: PtpIpDeviceInfo?,
    sdiExtDeviceInfoDataset: SDIExtDeviceInfoDataset?,
    devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?
  ) {
    // The client always hands over its (possibly empty) property map.
    val devicePropInfoList = devicePropInfoDatasets!!
    this.mIsPtpSessionOpened = true
    val devicePropertyOperation = this.mDevicePropertyOperation
    AdbLog.trace()
    devicePropertyOperation.mCamera = this
    devicePropertyOperation.mPtpIpClient = this.getPtpIpClient()
    if (devicePropertyOperation.mPtpIpClient != null) {
      devicePropertyOperation.mPtpIpClient!!.addListener(devicePropertyOperation)
    }

    // Fails if mShootingState is null, so this path requires remote control mode.
    val shootingState = this.mShootingState!!
    AdbLog.trace()
    shootingState.mCurrentState = EnumShootingState.Unknown
    shootingState.mDevicePropOperation.addStateChangeListener(shootingState)
    shootingState.mIsShooting.set(false)
    this.mPtpIpClient!!.setDevicePropertyUpdaterListener(this)

    // A live view URL from the device description takes precedence. The LiveViewUrl property fills
    // it only when none was given and the property is enabled as True or DispOnly.
    if (this.mLiveviewUrl == null) {
      val dataset = devicePropInfoList[EnumDevicePropCode.LiveViewUrl]
      if (dataset != null && (dataset.mIsEnable == EnumIsEnable.True || dataset.mIsEnable == EnumIsEnable.DispOnly)) {
        this.mLiveviewUrl = dataset.mCurrentStringValue
      }
    }
    val liveViewStatus = devicePropInfoList[EnumDevicePropCode.LiveViewStatus]
    if (canGetLiveView(liveViewStatus)) {
      this.startLiveView()
    } else {
      this.stopLiveView()
    }
    // Writes the current ModeDialOperation value to PositionKeySetting only when the dataset
    // already known to the property operation is enabled and settable. The data type comes from
    // the initial map, which must then contain that code. The callbacks are empty, so the result
    // is ignored.
    val positionKeySetting = EnumDevicePropCode.PositionKeySetting
    val existingDataset = this.mDevicePropertyOperation.getDevicePropInfoDataset(positionKeySetting)
    if (existingDataset != null && existingDataset.mIsEnable == EnumIsEnable.True &&
      existingDataset.mGetSet == EnumGetSet.GetSet) {
      this.mPtpIpClient!!.setDeviceProperty(
        positionKeySetting,
        PtpDataEncoder.getBytes(devicePropInfoList[positionKeySetting]!!.mDataType, EnumCameraProperty.ModeDialOperation.getCurrentValue().integerValue().toLong()),
        object : DevicePropertySetter.IDevicePropertySetterCallback {
          override fun onSetValueFailed(enumDevicePropCode: EnumDevicePropCode, responseCode: EnumResponseCode?) {
          }

          override fun onSetValueSucceeded(enumDevicePropCode: EnumDevicePropCode) {
          }
        })
    }
    // Listeners are told last, after live view has been started or stopped.
    AdbLog.trace()
    for (listener in mPtpIpCameraListeners) {
      listener.initialized(this)
    }
  }

  override fun onTerminated() {
    Assertions2.notImplemented()
  }

  /**
   * Reports ConnectionFailed. notifyDisconnected ignores this when a disconnect was already
   * reported.
   */
  public override fun onTransportErrorOccurred() {
    this.mIsPtpSessionOpened = false
    this.mIsOneTimeConnect = false
    notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed)
  }

  @Synchronized
  public override fun removeListener(listener: BaseCamera.ICameraListener) {
    Assertions2.notImplemented()
  }

  /**
   * Compares by identity, so an equal but different callback object leaves the slot unchanged.
   */
  public override fun removeLiveViewStreamCallback(callback: LiveViewStream.ILiveViewStreamCallback?) {
    if (this.mLiveViewDownloadCallback != null && this.mLiveViewDownloadCallback === callback) {
      this.mLiveViewDownloadCallback = null
    }
  }

  /**
   * Needs a non-empty live view URL and a stream not yet started. The flag is set after the client
   * call, so a second start has no effect.
   */
  fun startLiveView() {
    this.mIsLiveViewStarted.get()
    AdbLog.traceDetailed()
    if (!this.mIsLiveViewStarted.get() && !TextUtils.isEmpty(mLiveviewUrl)) {
      this.mPtpIpClient!!.setLiveViewStreamCallback(this, this.mLiveviewUrl)
      this.mIsLiveViewStarted.set(true)
    }
  }

  /**
   * Clears the client's stream callback by passing null with the same URL, and only when a start
   * was recorded.
   */
  fun stopLiveView() {
    this.mIsLiveViewStarted.get()
    AdbLog.traceDetailed()
    if (this.mIsLiveViewStarted.get()) {
      this.mPtpIpClient!!.setLiveViewStreamCallback(null, this.mLiveviewUrl)
      this.mIsLiveViewStarted.set(false)
    }
  }

  /**
   * Switching to the current mode only logs a warning, and UNDEFINED hits an assertion. Any other
   * mode is stored first.
   */
  @Synchronized
  override fun switchFunctionMode(functionMode: EnumFunctionMode) {
    AdbLog.traceDetailed()
    if (functionMode == this.mPtpFunctionMode) {
      functionMode.toString()
      AdbLog.warning()
    } else if (functionMode == EnumFunctionMode.UNDEFINED) {
      functionMode.toString()
      Assertions2.shouldNeverReachHere()
    } else {
      this.mPtpFunctionMode = functionMode
      // Remote control mode reuses existing helpers and creates only the missing ones. The button
      // operation is initialized again on each switch.
      if (functionMode == EnumFunctionMode.REMOTE_CONTROL_MODE) {
        this.mLiveviewUrl = this.mDdXml.mLiveviewUrl
        if (this.mPostviewDownloader == null) {
          this.mPostviewDownloader = PostviewDownloader(this)
        }
        if (this.mShootingState == null) {
          this.mShootingState = ShootingState(this.mDevicePropertyOperation)
        }
        this.mCameraButtonOperation.initialize(this)
      } else {
        this.stopLiveView()
      }
      // The session stays marked closed until an initialized callback sets the flag again.
      this.mIsPtpSessionOpened = false
      this.mPtpIpClient!!.switchFunctionMode(functionMode)
    }
  }
}
