/*
 * Keeps the merged table of device-property datasets and the listeners that hear about changes to
 * it. Each event received from the EventReceiver starts a new DevicePropertyGetter for the
 * standard property set, which parses the reply and then writes into this object's map and
 * notifies these listeners under this object's lock. The add and remove methods synchronize on the
 * same monitor, and mTearDown is checked to stop new fetches and pending notifications.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public final class DevicePropertyUpdater extends AbstractComponent implements EventReceiver.IEventReceiverCallback,
        DevicePropertyGetter.IDevicePropertyGetterCallback {
    /**
     * Written by DevicePropertyGetter while holding this object's lock; the first fetch replaces
     * it outright, and later fetches only update codes already present.
     */
    public LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> mAllDevicePropInfoDatasets = new LinkedHashMap<>();
    public final LinkedList<IDevicePropertyUpdaterListener> mDevicePropInfoListeners = new LinkedList<>();
    public final EventReceiver mEventReceiver;
    public final TransactionExecutor mTransactionExecutor;

    public DevicePropertyUpdater(TransactionExecutor transactionExecutor, EventReceiver eventReceiver) {
        this.mTransactionExecutor = transactionExecutor;
        this.mEventReceiver = eventReceiver;
    }

    public final synchronized void addListener(IDevicePropertyUpdaterListener iDevicePropertyUpdaterListener) {
        // The hashCode call makes a null listener throw NullPointerException before anything is
        // added.
        iDevicePropertyUpdaterListener.hashCode();
        this.mDevicePropInfoListeners.add(iDevicePropertyUpdaterListener);
    }

    @Override
    public final void onEventReceived(List<Integer> list) {
        if (!this.mTearDown) {
            // A fresh getter is created for every event, because each getter runs only one fetch;
            // the event codes in the list are not inspected.
            new DevicePropertyGetter(this.mTransactionExecutor).execute(true, this);
        }
    }

    public final synchronized void removeListener(IDevicePropertyUpdaterListener iDevicePropertyUpdaterListener) {
        iDevicePropertyUpdaterListener.hashCode();
        this.mDevicePropInfoListeners.remove(iDevicePropertyUpdaterListener);
    }

    public interface IDevicePropertyUpdaterListener {
        void onDevicePropertyAcquisitionFailed(EnumResponseCode enumResponseCode);

        void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap);
    }

}
