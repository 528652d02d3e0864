/*
 * Keeps the camera's list of MTP containers and switches its contents transfer mode on in
 * initialize and off in destroy. initialize registers this object and the caller's listener on the
 * browser and subscribes the browser to the PTP-IP client. It then either runs the ON task at
 * once, or leaves it as the browser's pending task until MTP is initialized. getObjectsCount fills
 * containers from a property-list request and afterwards answers from that cache until
 * clearContents resets isObjectsCountCompleted. destroy does its work only once until initialize
 * runs again.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.browse.EnumObjectBrowserErrorCode
import com.draratro.playmemories.mobile.mtp.browse.GetObjectPropList
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.mtp.browse.SetContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.dalbelia.basemodule.utils.LogUtils

import java.util.concurrent.atomic.AtomicBoolean

class MtpRoot (camera: BaseCamera) :
    MtpObjectBrowser.IListener {
    /**
     * Filled only by a successful getObjectsCount. clearContents, destroy and onBrowseUnavailable
     * empty it.
     */
    val containers = ArrayList<MtpContainer>()
    val objectBrowser: MtpObjectBrowser
    /**
     * Set by initialize and passed to both transfer-mode tasks; it also decides whether the
     * listing is re-sorted.
     */
    var contentsSelectType = EnumContentsSelectType.INVALID

    /**
     * Makes repeated destroy calls return early until initialize resets it; while it is set,
     * onBrowseUnavailable does nothing.
     */
    var destroyed = false
    /**
     * While true, getObjectsCount reports containers.size without sending a request.
     */
    val isObjectsCountCompleted = AtomicBoolean(false)

    /**
     * A LinkedHashSet keeps registration order and ignores duplicate listeners. Each listener gets
     * the new count after every successful listing.
     */
    val objectCountChangedListeners = LinkedHashSet<IMtpObjectsCountChangedListener>()

    init {
        objectBrowser = MtpObjectBrowser(camera)
    }

    /**
     * The result arrives only through the callback, either at once from the cache or later from
     * the getter's callbacks.
     */
    fun getObjectsCount(callback: IGetMtpObjectsCallback) {
        if (isObjectsCountCompleted.get()) {
            callback.onGetObjectsCountCompleted(containers.size, EnumResponseCode.OK)
            return
        }
        // Requests the file-name property of association-format objects. Each returned element
        // becomes one MtpContainer that shares the whole dataset.
        val getter = GetObjectPropList(0, EnumObjectFormatCode.PTP_OFC_ASSOCIATION, EnumObjectPropCode.OBJECT_FILE_NAME, 1, object : ObjectPropListGetter.IObjectPropListGetterCallback {
            override fun onObjectPropListAcquired(objectPropListObject: ObjectPropListDataset) {
                LogUtils.showLog("onObjectPropListAcquired length = "+objectPropListObject.elements.size)
                // The old list is cleared before refilling, so a repeated listing does not
                // duplicate containers.
                containers.clear()
                objectPropListObject.elements.forEach { objectPropListElement ->
                    containers.add(MtpContainer(objectPropListElement.objectHandle, objectBrowser, objectPropListObject))
                }
                // Remote device containers are listed newest first
                if (contentsSelectType === EnumContentsSelectType.REMOTE_DEVICE) {
                    // Sorting ascending and then reversing yields descending dates: for example,
                    // 1,3,2 becomes 1,2,3 and then 3,2,1. Containers with equal dates end up in
                    // reverse of their listed order.
                    containers.sortWith(Comparator<MtpContainer> { o1, o2 -> o1.date.compareTo(o2.date) })
                    containers.reverse()
                }
                // The flag is set before any notification, so a getObjectsCount call made from
                // inside the callback is answered from the cache.
                isObjectsCountCompleted.set(true)
                callback.onGetObjectsCountCompleted(containers.size, EnumResponseCode.OK)
                for (listener in objectCountChangedListeners) {
                    listener.onChanged(containers.size)
                }
            }

            override fun onObjectPropListAcquisitionFailed(response: EnumResponseCode) {
                LogUtils.showLog("onObjectPropListAcquisitionFailed code = "+response.mCode)
                // On failure the flag stays false and containers are left untouched. Listeners are
                // not told, and the next call sends the request again.
                callback.onGetObjectsCountCompleted(0, response)
            }
        }, { false }, objectBrowser)
        // Nothing is returned here; the outcome comes only through the two callbacks above.
        getter.add()
    }

    /**
     * With the flag reset, the next getObjectsCount lists the containers again.
     */
    fun clearContents() {
        containers.clear()
        isObjectsCountCompleted.set(false)
    }

    fun destroy(forceTurnOff: Boolean) {
        if (destroyed) {
            return
        }

        AdbLog.trace()
        destroyed = true

        // The count argument is 2 when forceTurnOff is set and 1 otherwise.
        val count = if (forceTurnOff) 2 else 1
        val contentSelectType = contentsSelectType
        val objectBrowser = this.objectBrowser
        // If the browser is not browsable, no OFF request is made and only the local state is
        // cleared.
        if (!objectBrowser.isBrowsable.get()) {
            clearContents()
            return
        }

        objectBrowser.addListener(this)
        // The OFF task is run directly rather than queued, and the containers are cleared after
        // run returns.
        SetContentsTransferMode(
            contentSelectType,
            EnumContentsTransferMode.OFF, count, objectBrowser.transferModeCallback, objectBrowser
        ).run()
        clearContents()
    }

    fun initialize(
        contentSelectType: EnumContentsSelectType,
        browserListener: MtpObjectBrowser.IListener
    ) {
        LogUtils.showLog("MtpRoot initialize : " + contentSelectType.name)
        // Clearing the flag lets a later destroy do its work again.
        destroyed = false
        contentsSelectType = contentSelectType
        val objectBrowser = this.objectBrowser
        objectBrowser.addListener(this)
        // With no client, the browser is not subscribed to client or store-change events.
        val ptpIpClient: PtpIpClient? = objectBrowser.camera.ptpIpClient
        if (ptpIpClient != null) {
            ptpIpClient.addListener(objectBrowser)
            ptpIpClient.addStoreChangedListener(objectBrowser)
        }
        objectBrowser.contentSelectType = contentSelectType

        val startBrowseTask = SetContentsTransferMode(
            contentSelectType,
            EnumContentsTransferMode.ON, 1,
            objectBrowser.transferModeCallback, objectBrowser
        )
        objectBrowser.addListener(browserListener)
        var isMtpInitialized = false
        // Reading isMtpInitialized and setting pendingStartBrowseTask happen as one step under the
        // browser's monitor. An already pending task is kept, and the new one is then dropped.
        synchronized(objectBrowser) {
            isMtpInitialized = objectBrowser.isMtpInitialized
            if (!isMtpInitialized && objectBrowser.pendingStartBrowseTask == null) {
                LogUtils.showLog("设置稍后执行任务 SetContentsTransferMode")
                objectBrowser.pendingStartBrowseTask = startBrowseTask
            }
        }

        // The task runs after the lock is released.
        if (isMtpInitialized) {
            LogUtils.showLog("立即执行任务 SetContentsTransferMode")
            startBrowseTask.run()
        }
    }

    override fun onBrowseUnavailable(browseFailureCode: EnumObjectBrowserErrorCode) {
        if (destroyed) {
            return
        }
        clearContents()
    }

    override fun onBrowseAvailable() {
    }
}
