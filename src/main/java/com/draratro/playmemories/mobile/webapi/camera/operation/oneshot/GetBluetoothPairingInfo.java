/*
 * Asks the camera for Bluetooth pairing information about a given classic or LE device address and
 * returns the paired address to the caller. execute() checks the operation's state, the camera's
 * support and the argument type. It then splits the address into the classic, LE and
 * random-address arguments the Web API expects and runs the call on a pool thread. The shared
 * inner callback posts the reply to the UI thread, converts the pairing structure back into an
 * address object and clears the busy flag.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.bt.AbstractBluetoothDeviceAddress;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.bt.BluetoothDeviceAddressClassic;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.bt.BluetoothDeviceAddressLE;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothClassicPairingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEPairingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothPairingInfo;

import java.util.Objects;

public final class GetBluetoothPairingInfo extends AbstractWebApiEventCameraOneShotOperation {
    public final ConcreteGetBluetoothPairingInfoCallback mGetBluetoothPairingInfoCallback = new ConcreteGetBluetoothPairingInfoCallback();
    /**
     * The device description is read only by canExecute, to see whether getBluetoothPairingInfo is
     * listed under the system service.
     */
    public final DeviceDescription mDdXml;

    public GetBluetoothPairingInfo(final Camera camera, final WebApiEvent event, final WebApiExecuter webApiExecuter, final DeviceDescription deviceDescription) {
        super(camera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, webApiExecuter, event);
        this.mDdXml = deviceDescription;
    }

    @Override
    public final boolean canExecute() {
        // A missing system service entry gives null, which makes canExecute return false.
        final GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        return getMethodTypes != null && getMethodTypes.get(EnumWebApi.getBluetoothPairingInfo) != null;
    }

    @Override
    public final void execute(final Object value, final ICameraOneShotOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (!this.canExecute()) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, EnumErrorCode.IllegalRequest);
            return;
        } else if (this.mIsWebApiCalling) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, EnumErrorCode.IllegalState);
            return;
        } else if (!(value instanceof AbstractBluetoothDeviceAddress)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, EnumErrorCode.IllegalRequest);
            return;
        } else {
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            final AbstractBluetoothDeviceAddress abstractBluetoothDeviceAddress = (AbstractBluetoothDeviceAddress)value;
            abstractBluetoothDeviceAddress.getClass();
            // The random-address flag only exists on LE addresses, so a classic address always
            // sends false.
            boolean mIsRandomDeviceAddress = false;
            if (abstractBluetoothDeviceAddress instanceof BluetoothDeviceAddressLE) {
                mIsRandomDeviceAddress = ((BluetoothDeviceAddressLE) abstractBluetoothDeviceAddress).mIsRandomDeviceAddress;
            }
            final boolean isRandomDeviceAddress = mIsRandomDeviceAddress;
            final WebApiExecuter mExecuter = this.mExecuter;
            // At most one of the two address strings is non-null, chosen by subclass. For example,
            // an LE address marked random sends (null, its address, true). A base
            // AbstractBluetoothDeviceAddress that is neither subclass sends both as null.
            final String classicAddress = abstractBluetoothDeviceAddress instanceof BluetoothDeviceAddressClassic ? abstractBluetoothDeviceAddress.mDeviceAddress : null;
            final String leAddress = abstractBluetoothDeviceAddress instanceof BluetoothDeviceAddressLE ? abstractBluetoothDeviceAddress.mDeviceAddress : null;
            final ConcreteGetBluetoothPairingInfoCallback mGetBluetoothPairingInfoCallback = this.mGetBluetoothPairingInfoCallback;
            if (mExecuter.mWebApiClient != null) {
                // The Web API call blocks, so it runs on a pool thread; its reply arrives through
                // mGetBluetoothPairingInfoCallback.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.SYSTEM).getBluetoothPairingInfo(classicAddress, leAddress, isRandomDeviceAddress, mGetBluetoothPairingInfoCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception becomes handleStatus with code 13, so the caller sees
                            // executionFailed and the busy flag is reset on the UI thread.
                            mGetBluetoothPairingInfoCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
                return;
            }
        }
    }

    public class ConcreteGetBluetoothPairingInfoCallback implements GetBluetoothPairingInfoCallback {
        @Override // com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback
        public final void handleStatus(final int errorCode, final String errorMessage) {
            // Failures are reported on the UI thread; once the operation is destroyed, the caller
            // is not told and the flag is not reset.
            ThreadUtil.postToUiThread(() -> {
                if (!GetBluetoothPairingInfo.this.mIsDestroyed) {
                    GetBluetoothPairingInfo.this.mCallback.executionFailed(GetBluetoothPairingInfo.this.mCamera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, EnumErrorCode.valueOf(errorCode));
                    GetBluetoothPairingInfo.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback
        public final void returnCb(final BluetoothPairingInfo bluetoothPairingInfo) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!GetBluetoothPairingInfo.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Classic pairing info wins over LE; an empty address is reported when neither is present
                        AbstractBluetoothDeviceAddress address = new AbstractBluetoothDeviceAddress();
                        if (bluetoothPairingInfo != null) {
                            final BluetoothClassicPairingInfo classic = bluetoothPairingInfo.classic;
                            if (classic != null) {
                                // The classic device address is passed as received, without a null
                                // check on the address string itself.
                                address = new BluetoothDeviceAddressClassic(classic.deviceAddress);
                            } else {
                                final BluetoothLEPairingInfo le = bluetoothPairingInfo.le;
                                // LE info counts only when both the LE entry and its address
                                // structure are present; otherwise the empty address is kept.
                                if (le != null && le.deviceAddress != null) {
                                    final BluetoothLEDeviceAddress deviceAddress = le.deviceAddress;
                                    address = new BluetoothDeviceAddressLE(deviceAddress.address, deviceAddress.isRandomDeviceAddress);
                                }
                            }
                        }
                        // The caller always receives an address object, never null, even when the
                        // camera returned no pairing info.
                        GetBluetoothPairingInfo.this.mCallback.operationExecuted(GetBluetoothPairingInfo.this.mCamera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, address);
                        GetBluetoothPairingInfo.this.mIsWebApiCalling = false;
                    }
                }
            });
        }
    }
}
