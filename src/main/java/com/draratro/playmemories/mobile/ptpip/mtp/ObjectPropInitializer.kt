/*
 * Finds out, format by format, which object properties the device supports, then fetches one
 * description per distinct property and hands both maps to the callback. It runs as a two-phase
 * state machine. state holds either a GetObjectPropsSupportedState or a GetObjectPropDescState,
 * and each completion in onOperationRequested parses that state's buffer, stores the result and
 * replaces state with the next request. The first phase walks objectFormatArray by
 * objectFormatIndex. startGetObjectPropDesc then queues (property, format) pairs, and the second
 * phase drains that queue.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumFormFlag
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet
import java.security.InvalidParameterException
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedList

class ObjectPropInitializer(@JvmField val transactionExecutor: TransactionExecutor) :
    AbstractOperationRequester.IOperationRequesterCallback {

    /**
     * The request in flight. Its type selects both how onOperationRequested parses the reply and
     * which phase advances next.
     */
    @JvmField var state: AbstractDataInState? = null

    @JvmField val objectFormatArray = EnumObjectFormatCode.values()

    val supportedObjectProps = EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>(EnumObjectFormatCode::class.java)
    val objectPropDescMap = EnumMap<EnumObjectPropCode, ObjectPropDescDataset>(EnumObjectPropCode::class.java)
    /**
     * FIFO queue of (property, format) pairs still to be described. The format travels with the
     * property so the request names a format that supports it.
     */
    val targetObjectPropList = ArrayList<Pair<EnumObjectPropCode, EnumObjectFormatCode>>()

    /**
     * The parsed set is stored under objectFormatArray[objectFormatIndex], so this index must
     * match the format the current state queried.
     */
    @JvmField var objectFormatIndex = 1

    @JvmField var callback: IObjectPropInitializerCallback? = null

    interface IObjectPropInitializerCallback {
        fun onObjectPropsInitializationFailed(responseCode: EnumResponseCode)
        fun onObjectPropsInitialized(supportedProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>, descProps: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>)
    }

    /**
     * Pops pairs from the front until it finds one whose property has no description yet, and
     * makes that the next request. A property supported by several formats is therefore requested
     * once. Returns false when the queue runs out.
     */
    fun getNextObjectPropDesc(): Boolean {
        while (this.targetObjectPropList.isNotEmpty()) {
            val pair = this.targetObjectPropList.removeAt(0)

            if (!this.objectPropDescMap.containsKey(pair.first)) {
                this.state = GetObjectPropDescState(pair.first, pair.second, this.transactionExecutor, this)
                return true
            }
        }

        return false
    }

    /**
     * Increments before building the request, so with the index at 1 the next query is for
     * objectFormatArray[2]. Returns false once the last element has been queried.
     */
    fun getNextObjectPropsSupported(): Boolean {
        if (this.objectFormatIndex < this.objectFormatArray.size - 1) {
            this.objectFormatIndex++
            this.state = GetObjectPropsSupportedState(this.objectFormatArray[this.objectFormatIndex], this.transactionExecutor, this)
            return true
        }

        return false
    }

    override fun onOperationRequestFailed(operationCode: EnumOperationCode, responseCode: EnumResponseCode) {
        // A format the device rejects is skipped rather than failed. After the last format, the
        // description phase starts.
        if (this.state is GetObjectPropsSupportedState && responseCode == EnumResponseCode.InvalidObjectFormatCode) {
            if (!getNextObjectPropsSupported()) {
                startGetObjectPropDesc()
            }
        } else if (this.state is GetObjectPropDescState && responseCode == EnumResponseCode.OperationNotSupported) {
            this.callback?.onObjectPropsInitialized(this.supportedObjectProps, this.objectPropDescMap)
        } else {
            this.callback?.onObjectPropsInitializationFailed(responseCode)
        }
    }

    override fun onOperationRequested(operationCode: EnumOperationCode) {
        this.state?.onOperationRequested(operationCode)
        var result = false
        // Every failure reported from this method uses GeneralError. On those paths result stays
        // false, so no further request is issued.
        val responseCode: EnumResponseCode = EnumResponseCode.GeneralError
        if (this.state is GetObjectPropsSupportedState) {
            val dataBuffer = this.state?.dataBuffer

            if (dataBuffer == null) {
                this.callback?.onObjectPropsInitializationFailed(responseCode)
            } else {
                val count = dataBuffer.int

                // The reply is a 32-bit count followed by 16-bit codes, so 6 remaining bytes allow
                // at most 3 codes.
                if (count < 0 || count > dataBuffer.remaining() / 2) {
                    this.callback?.onObjectPropsInitializationFailed(responseCode)
                } else {
                    val objectPropCodes = LinkedList<EnumObjectPropCode>()
                    for (i in 0 until count) {
                        // push inserts at the front and reverses the order, but the EnumSet below
                        // orders codes by ordinal anyway.
                        objectPropCodes.push(EnumObjectPropCode.valueOf(dataBuffer.short))
                    }

                    val propCodeSet = EnumSet.noneOf(EnumObjectPropCode::class.java)
                    propCodeSet.addAll(objectPropCodes)
                    this.supportedObjectProps[this.objectFormatArray[this.objectFormatIndex]] = propCodeSet
                    result = true
                }
            }
        } else if (this.state is GetObjectPropDescState) {
            val dataBuffer = (this.state as GetObjectPropDescState).dataBuffer
            if (dataBuffer == null) {
                this.callback?.onObjectPropsInitializationFailed(responseCode)
            } else {
                // Read in wire order: property code, data type, get/set byte, a default value
                // whose length depends on the data type, a 32-bit group code and a form flag byte.
                // The form-specific data chosen below comes after these.
                val propCode = EnumObjectPropCode.valueOf(dataBuffer.short)
                val dataType = EnumDataType.valueOf(dataBuffer.short)
                val getSet = EnumGetSet.valueOf(dataBuffer.get())
                val defaultValue = ObjectPropValue.valueOf(dataType, dataBuffer)
                val groupCode = dataBuffer.int
                val formFlag = EnumFormFlag.valueOf(dataBuffer.get())
                // Branches follow the declaration order of EnumFormFlag
                val fetchDataset = when (formFlag.ordinal) {
                    0, 3 -> {
                        ObjectPropDescDataset(propCode, dataType, getSet, defaultValue, groupCode, formFlag, -1, -1)
                    }

                    1 -> {
                        ObjectPropDescDataset(propCode, dataType, getSet, defaultValue, groupCode, EnumFormFlag.Range, ObjectPropValue.valueOf(dataType, dataBuffer), ObjectPropValue.valueOf(dataType, dataBuffer), ObjectPropValue.valueOf(dataType, dataBuffer), null, null, null, null)
                    }

                    2 -> {
                        // The item count is an unsigned 16-bit field. Masking turns a raw 0xFFFF
                        // into 65535 instead of -1.
                        val items = dataBuffer.short.toInt() and 0xFFFF
                        val array = arrayOfNulls<ObjectPropValue>(items)
                        for (i in 0 until items) {
                            array[i] = ObjectPropValue.valueOf(dataType, dataBuffer)
                        }
                        ObjectPropDescDataset(propCode, dataType, getSet, defaultValue, groupCode, EnumFormFlag.Enumeration, null, null, null, array.requireNoNulls(), null, null, null)
                    }

                    4 -> {
                        ObjectPropDescDataset(propCode, dataType, getSet, defaultValue, groupCode, formFlag, -1, dataBuffer.int)
                    }

                    5 -> {
                        ObjectPropDescDataset(propCode, dataType, getSet, defaultValue, groupCode, formFlag, null, null, null, null, null, null, MtpUtils.getStringValue(dataType, dataBuffer))
                    }

                    6, 8 -> {
                        ObjectPropDescDataset(propCode, dataType, getSet, defaultValue, groupCode, formFlag, dataBuffer.int, -1)
                    }

                    else -> {
                        // This propagates out of the callback, and neither callback method is
                        // called.
                        throw InvalidParameterException("Unknown FormFlag: " + formFlag)
                    }
                }

                // The first description stored for a property code is kept.
                if (this.objectPropDescMap[fetchDataset.objectPropCode] == null) {
                    this.objectPropDescMap[fetchDataset.objectPropCode] = fetchDataset
                }

                result = true
            }
        }

        if (result) {
            if (this.state is GetObjectPropsSupportedState) {
                if (!getNextObjectPropsSupported()) {
                    startGetObjectPropDesc()
                }
            } else if (this.state is GetObjectPropDescState) {
                if (!getNextObjectPropDesc()) {
                    this.callback?.onObjectPropsInitialized(this.supportedObjectProps, this.objectPropDescMap)
                }
            }
        }
    }

    override fun progressChanged(operationCode: EnumOperationCode, sendReceiveDataLength: Long, totalDataLength: Long,
                                 data: ByteArray?) {
        this.state?.progressChanged(operationCode, sendReceiveDataLength, totalDataLength, data)
    }

    fun startGetObjectPropDesc() {
        // Queued in objectFormatArray order, skipping UNDEFINED. A format with no stored set adds
        // nothing.
        for (enumObjectFormatCode: EnumObjectFormatCode in this.objectFormatArray) {
            if (enumObjectFormatCode == EnumObjectFormatCode.UNDEFINED) {
                continue
            }

            val enumSet = this.supportedObjectProps[enumObjectFormatCode]

            enumSet?.iterator()?.forEach { it ->
                this.targetObjectPropList.add(Pair(it, enumObjectFormatCode))
            }
        }

        // Fails when no queued pair needs a description, including when no format reported any
        // properties.
        if (!getNextObjectPropDesc()) {
            this.callback?.onObjectPropsInitializationFailed(EnumResponseCode.GeneralError)
        }
    }
}
