/*
 * Relays the outcome of a device-property set operation to one callback, reporting the property
 * stored in mDevicePropCode as having succeeded or failed with a response code. Both fields must
 * be assigned before the operation completes, because each completion handler dereferences the
 * callback. Data-progress notifications are ignored.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

public final class DevicePropertySetter extends AbstractComponent
        implements AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * Only echoed back to the callback to say which property the result belongs to; it is not sent
     * anywhere from this class.
     */
    public EnumDevicePropCode mDevicePropCode;
    public IDevicePropertySetterCallback mDevicePropertySetterCallback;
    public final TransactionExecutor mTransactionExecutor;

    public DevicePropertySetter(TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode enumResponseCode) {
        this.mDevicePropertySetterCallback.onSetValueFailed(this.mDevicePropCode, enumResponseCode);
    }

    @Override
    public final void onOperationRequested(EnumOperationCode operationCode) {
        this.mDevicePropertySetterCallback.onSetValueSucceeded(this.mDevicePropCode);
    }

    @Override
    public final void progressChanged(EnumOperationCode operationCode, long total, long completed, byte[] tmp) {
    }

    public interface IDevicePropertySetterCallback {
        void onSetValueFailed(EnumDevicePropCode enumDevicePropCode, EnumResponseCode enumResponseCode);

        void onSetValueSucceeded(EnumDevicePropCode enumDevicePropCode);
    }
}
