/*
 * Collects the byte stream of a get-all-extended-device-property-info operation, decodes it into
 * per-property datasets and hands them to a DevicePropertyUpdater. execute records the updater and
 * queues the operation on the transaction executor. progressChanged appends each incoming chunk to
 * a growing little-endian buffer. When the operation completes, onOperationRequested flips that
 * buffer, decodes entries until the count is reached or an unrecognized code appears, merges the
 * result into the updater's map under the updater's lock, and notifies the updater's listeners on
 * a thread pool. On failure, onOperationRequestFailed reports the response code to a snapshot of
 * the listeners instead, and both paths check the updater's mTearDown flag before each listener
 * call.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetAllExtDevicePropInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumControlType;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumFormFlag;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class DevicePropertyGetter extends AbstractComponent
        implements AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * Receives the bytes of every data chunk and stays null until the first chunk arrives; it is
     * written in put mode and flipped only once, just before parsing.
     */
    public ByteBuffer mDevicePropInfoDataset;
    /**
     * Target of the parsed results; set once by execute, and both completion handlers dereference
     * it, so execute must run before the operation finishes.
     */
    public DevicePropertyUpdater mDevicePropertyCallback;
    public final TransactionExecutor mTransactionExecutor;

    public DevicePropertyGetter(TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }

    /**
     * A getter runs at most one fetch, because a second call returns early once a callback is
     * stored; isStandard becomes the operation's single integer parameter, 1 or 0.
     */
    public final void execute(boolean isStandard, DevicePropertyUpdater callback) {
        if (this.mDevicePropertyCallback != null) {
            return;
        }
        this.mDevicePropertyCallback = callback;
        this.mTransactionExecutor.addUniqueOperation(new SDIO_GetAllExtDevicePropInfo(new int[]{isStandard ? 1 : 0}, this));
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode enumResponseCode) {
        final DevicePropertyUpdater devicePropertyUpdater = this.mDevicePropertyCallback;
        // Copying the listeners into a new list lets the pool thread iterate them even if
        // listeners are added or removed afterwards.
        final LinkedList<DevicePropertyUpdater.IDevicePropertyUpdaterListener> listeners =
                new LinkedList<>(devicePropertyUpdater.mDevicePropInfoListeners);
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                Iterator<DevicePropertyUpdater.IDevicePropertyUpdaterListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    DevicePropertyUpdater.IDevicePropertyUpdaterListener listener = iterator.next();
                    // Checked before each listener, so a teardown that happens partway through
                    // stops the remaining notifications.
                    if (devicePropertyUpdater.mTearDown) {
                        return;
                    }
                    listener.onDevicePropertyAcquisitionFailed(enumResponseCode);
                }
            }
        });
    }

    @Override
    public final void onOperationRequested(EnumOperationCode operationCode) {
        this.mDevicePropInfoDataset.position();
        this.mDevicePropInfoDataset.capacity();
        this.mDevicePropInfoDataset.position();
        this.mDevicePropInfoDataset.capacity();
        ((Buffer) this.mDevicePropInfoDataset).flip();
        final DevicePropertyUpdater devicePropertyUpdater = this.mDevicePropertyCallback;
        final ByteBuffer buffer = this.mDevicePropInfoDataset;
        // The payload begins with an 8-byte entry count, and the loop parses until that many
        // recognized entries have been read.
        long size = buffer.getLong();
        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets = new LinkedHashMap<>();
        // Cleared once a code outside the standard and Sony property ranges has been seen
        boolean isDevicePropCode = true;
        int index = 0;
        parse:
        while (index < size) {
            // Each entry starts with a 16-bit code read as unsigned; with little-endian order, the
            // bytes 0x07 0x50 give 0x5007.
            int code = buffer.getShort() & 0xffff;
            // The code is matched by a linear scan over the enum's mCode values, not by ordinal.
            EnumDevicePropCode[] devicePropCodes = EnumDevicePropCode.values();
            int codeIndex = 0;
            while (true) {
                if (codeIndex < devicePropCodes.length) {
                    if (devicePropCodes[codeIndex].mCode == code) {
                        if (!isDevicePropCode) {
                            // Control entries are read and skipped
                            EnumControlCode[] controlCodes = EnumControlCode.values();
                            int controlIndex = 0;
                            boolean isControlCode = true;
                            while (true) {
                                if (controlIndex < controlCodes.length) {
                                    if (controlCodes[controlIndex].mCode == code) {
                                        if (isControlCode) {
                                            EnumControlCode.valueOf(code);
                                            // The control entry layout after the code is a 2-byte
                                            // data type, a 1-byte control type, a 1-byte enable
                                            // flag, 4 bytes and a 1-byte form flag.
                                            EnumDataType.valueOf(buffer.getShort() & 0xffff);
                                            int controlType = buffer.get() & 0xff;
                                            EnumControlType[] controlTypes = EnumControlType.values();
                                            for (int typeIndex = 0; typeIndex < controlTypes.length
                                                    && controlTypes[typeIndex].mType != controlType; typeIndex++) {
                                            }
                                            EnumIsEnable.valueOf(buffer.get() & 0xff);
                                            buffer.get(new byte[4]);
                                            EnumFormFlag.valueOf(buffer.get() & 0xff);
                                        }
                                        break;
                                    }
                                    controlIndex++;
                                } else {
                                    if ((code & 0xf000) == 0xd000 && code >= 0xd2c1) {
                                        isControlCode = false;
                                    }
                                    // The layout of an unknown entry cannot be skipped
                                    break parse;
                                }
                            }
                        } else {
                            // The property entry layout after the code is a 2-byte data type, a
                            // 1-byte get/set flag, a 1-byte enable flag, the default and current
                            // values, a 1-byte form flag and then form-specific data.
                            EnumFormFlag noneFlag = EnumFormFlag.None;
                            EnumDevicePropCode devicePropCode = EnumDevicePropCode.valueOf(code);
                            EnumDataType dataType = EnumDataType.valueOf(buffer.getShort() & 0xffff);
                            EnumGetSet getSet = EnumGetSet.valueOf(buffer.get() & 0xff);
                            EnumIsEnable isEnable = EnumIsEnable.valueOf(buffer.get() & 0xff);
                            // -1 is the placeholder for numeric values that do not apply; string
                            // properties carry their values in defaultStr and currentStr instead.
                            long defaultValue = -1L;
                            long currentValue;
                            String defaultStr;
                            String currentStr;
                            DevicePropInfoDataset devicePropInfoDataset = null;
                            if (dataType == EnumDataType.STR) {
                                defaultStr = DevicePropInfoDataset.getStrValue(buffer);
                                currentStr = DevicePropInfoDataset.getStrValue(buffer);
                                currentValue = -1L;
                            } else {
                                // Both values are read with a width chosen by the data type, so a
                                // data type read wrongly would misalign every later entry.
                                defaultValue = DevicePropInfoDataset.getValue(dataType, buffer);
                                currentValue = DevicePropInfoDataset.getValue(dataType, buffer);
                                defaultStr = null;
                                currentStr = null;
                            }
                            EnumFormFlag formFlag = EnumFormFlag.valueOf(buffer.get() & 0xff);
                            // The branches depend on EnumFormFlag's declaration order: ordinals 0,
                            // 1 and 2 build datasets flagged None, Range and Enumeration
                            // respectively, so reordering that enum changes which branch runs.
                            int ordinal = formFlag.ordinal();
                            if (ordinal == 0) {
                                devicePropInfoDataset = dataType == EnumDataType.STR
                                        ? new DevicePropInfoDataset(devicePropCode, dataType, getSet, isEnable, -1L, -1L,
                                        defaultStr, currentStr, noneFlag, -1L, -1L, -1L, Collections.emptySet(),
                                        Collections.emptyList())
                                        : new DevicePropInfoDataset(devicePropCode, dataType, getSet, isEnable,
                                        defaultValue, currentValue, null, null, noneFlag, -1L, -1L, -1L,
                                        Collections.emptySet(), Collections.emptyList());
                            } else if (ordinal == 1) {
                                // A range form adds minimum, maximum and step values, each in the
                                // property's own data width.
                                long minValue = DevicePropInfoDataset.getValue(dataType, buffer);
                                long maxValue = DevicePropInfoDataset.getValue(dataType, buffer);
                                long stepValue = DevicePropInfoDataset.getValue(dataType, buffer);
                                devicePropInfoDataset = new DevicePropInfoDataset(devicePropCode, dataType, getSet,
                                        isEnable, defaultValue, currentValue, null, null, EnumFormFlag.Range, minValue,
                                        maxValue, stepValue, Collections.emptySet(), Collections.emptyList());
                            } else if (ordinal == 2) {
                                // An enumeration form holds two value lists, each prefixed with a
                                // 16-bit count; for example, the count 3 followed by 1, 2, 2
                                // yields the set {1, 2} here, while the same data in the second
                                // list keeps [1, 2, 2] in order.
                                int valueSetCount = buffer.getShort() & 0xffff;
                                HashSet<Long> valueSet = new HashSet<>();
                                for (int valueIndex = 0; valueIndex < valueSetCount; valueIndex++) {
                                    valueSet.add(DevicePropInfoDataset.getValue(dataType, buffer));
                                }
                                int valueListCount = buffer.getShort() & 0xffff;
                                LinkedList<Long> valueList = new LinkedList<>();
                                for (int valueIndex = 0; valueIndex < valueListCount; valueIndex++) {
                                    valueList.add(Long.valueOf(DevicePropInfoDataset.getValue(dataType, buffer)));
                                }
                                devicePropInfoDataset = new DevicePropInfoDataset(devicePropCode, dataType, getSet,
                                        isEnable, defaultValue, currentValue, null, null, EnumFormFlag.Enumeration,
                                        -1L, -1L, -1L, valueSet, valueList);
                            } else {
                                // Any other form flag is only logged by name and no dataset is
                                // stored, but the entry still counts toward index.
                                LogUtils.showLog(formFlag.name());
                            }
                            if (devicePropInfoDataset != null) {
                                // The map is keyed by property code, so a repeated code replaces
                                // the earlier dataset while keeping its original insertion
                                // position.
                                datasets.put(devicePropInfoDataset.mDevicePropCode, devicePropInfoDataset);
                            }
                        }
                        index++;
                        break;
                    }
                    codeIndex++;
                    continue;
                }
                // A code counts as a property code when its top nibble is 0x5, or when it is 0xD
                // and below 0xD2C1; for example, 0xD2C5 clears the flag. Either way parsing stops
                // here, and the datasets already collected are still delivered.
                int codeRange = code & 0xf000;
                if (codeRange != 0x5000 && !(codeRange == 0xd000 && code < 0xd2c1)) {
                    isDevicePropCode = false;
                }
                // The layout of an unknown entry cannot be skipped
                break parse;
            }
        }
        // This uses the same monitor as the updater's synchronized addListener and removeListener,
        // so the merge and the teardown check do not interleave with listener edits.
        synchronized (devicePropertyUpdater) {
            if (!devicePropertyUpdater.mTearDown) {
                // The first result replaces the map outright; later results only overwrite codes
                // already present. For example, if the first map holds A and B and a later fetch
                // returns B and C, then B is updated and C is not added.
                if (devicePropertyUpdater.mAllDevicePropInfoDatasets.isEmpty()) {
                    devicePropertyUpdater.mAllDevicePropInfoDatasets = datasets;
                } else {
                    for (EnumDevicePropCode enumDevicePropCode : devicePropertyUpdater.mAllDevicePropInfoDatasets.keySet()) {
                        if (datasets.containsKey(enumDevicePropCode)) {
                            devicePropertyUpdater.mAllDevicePropInfoDatasets.put(enumDevicePropCode, datasets.get(enumDevicePropCode));
                        }
                    }
                }
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        // Listeners receive only this fetch's datasets, not the merged map, and
                        // the live listener list is iterated on the pool thread.
                        for (DevicePropertyUpdater.IDevicePropertyUpdaterListener listener : devicePropertyUpdater.mDevicePropInfoListeners) {
                            if (devicePropertyUpdater.mTearDown) {
                                return;
                            }
                            listener.onDevicePropertyChanged(datasets);
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void progressChanged(EnumOperationCode operationCode, long total, long completed, byte[] temp) {
        // The first chunk sizes the buffer from completed, using 0 when that value does not fit in
        // an int, and sets little-endian order for every later multi-byte read.
        if (this.mDevicePropInfoDataset == null) {
            ByteBuffer allocate = ByteBuffer.allocate(
                    completed >= 0 && completed <= Integer.MAX_VALUE ? (int) completed : 0);
            this.mDevicePropInfoDataset = allocate;
            allocate.order(ByteOrder.LITTLE_ENDIAN);
        }
        this.mDevicePropInfoDataset = ensureCapacity(this.mDevicePropInfoDataset, temp.length);
        this.mDevicePropInfoDataset.put(temp);
    }

    /**
     * This returns the same buffer when it has room for length more bytes. Otherwise it allocates
     * the larger of position plus length and twice the capacity, copies the bytes written so far
     * and leaves the position after them. For example, capacity 100 at position 100 with 40 new
     * bytes grows to max(140, 200) = 200, and a zero-capacity buffer grows to exactly the required
     * size.
     */
    private static ByteBuffer ensureCapacity(ByteBuffer buffer, int length) {
        if (buffer.remaining() >= length) {
            return buffer;
        }
        int required = buffer.position() + length;
        ByteBuffer grown = ByteBuffer.allocate(Math.max(required, buffer.capacity() << 1));
        grown.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).flip();
        grown.put(buffer);
        return grown;
    }

    /**
     * A marker interface with no methods; DevicePropertyUpdater implements it.
     */
    public interface IDevicePropertyGetterCallback {
    }
}
