/*
 * Base for a tree of screen controllers that share one camera connection. Activity lifecycle, key
 * and menu calls are forwarded to every child in mControllers, and boolean results are OR-combined
 * so each child still sees the call. Between onCreate and onDestroy the controller listens to the
 * EventRooter singleton for the events in mEvents and to the camera's PtpIpClient. After PTP
 * initialization it also registers for device-property and display-string updates, and drops them
 * again on termination or transport error. setCamera moves these registrations to a new camera's
 * client, and the canGet, canSet and isSupported helpers read the client's property table and the
 * stored extended device-info dataset.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractController implements IEventRooterListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener, PtpIpClient.IPtpIpClientListener, DisplayStringListUpdater.IDisplayStringListUpdaterListener {
    public final Activity mActivity;
    public BaseCamera mCamera;
    /**
     * Volatile lifecycle flags: mCreated decides in setCamera whether listeners must be moved, and
     * mDestroyed makes onDestroy run at most once.
     */
    public volatile boolean mCreated;
    public volatile boolean mDestroyed;
    /**
     * Set by onPtpInitialized or onMtpInitialized and cleared on termination or transport error;
     * onTerminated and onTransportErrorOccurred remove the device-property listener only while it
     * is non-null, and isSupported answers false while it is null.
     */
    public SDIExtDeviceInfoDataset mDeviceInfoDataset;
    public final EventRooter mEventRooter;
    /**
     * Events this controller subscribes to, with their priorities; the constructor stores the
     * given map reference as is, and onCreate hands it to the EventRooter.
     */
    public final Map<EnumEventRooter, EnumEventPriority> mEvents;
    public EnumCameraGroup mGroup;
    public PtpIpClient mPtpIpClient;
    /**
     * Child controllers, filled by subclass constructors; every forwarding method walks this list
     * in insertion order.
     */
    public final ArrayList mControllers = new ArrayList();

    /**
     * Returns true as soon as any code in the set is a key of the map. For example, the set {A, B}
     * checked against a map holding only B gives true. An empty set always gives false.
     */
    public static boolean isRelated(LinkedHashMap linkedhashmap, EnumSet enumset) {
        for (Iterator iterator = enumset.iterator(); iterator.hasNext();) {
            if (linkedhashmap.containsKey((EnumDevicePropCode) iterator.next())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean notifyEvent(EnumEventRooter enumEventRooter, Object data) {
        return false;
    }

    public void onBackPressed() {
        // Only forwards to the children; the loop ends when the iterator is exhausted, so an empty
        // child list makes this a no-op.
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return;
            ((AbstractController)iterator.next()).onBackPressed();
        } while (true);
    }

    public void onConfigurationChanged(Configuration configuration) {
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return;
            ((AbstractController)iterator.next()).onConfigurationChanged(configuration);
        } while (true);
    }

    @Override
    public void onConnectionFailed() {
    }

    public void onCreate() {
        // The flag is set before the children are created, so a setCamera call made during a
        // child's onCreate already sees this controller as created and moves its listeners instead
        // of only swapping the client.
        mCreated = true;
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                break;
            ((AbstractController)iterator.next()).onCreate();
        } while (true);
        // Registration happens after all children have run onCreate, so each child is subscribed
        // to the EventRooter and client before its parent is.
        mEventRooter.addListener(this, mEvents, mGroup);
        // A camera without a client leaves this controller unsubscribed from client callbacks
        // until setCamera supplies one.
        if (mPtpIpClient != null)
            mPtpIpClient.addListener(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        boolean flag = false;
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return flag;
            // Uses |= rather than || so every child still gets to add its menu items after an
            // earlier one has returned true.
            flag |= ((AbstractController)iterator.next()).onCreateOptionsMenu(menu);
        } while (true);
    }

    public void onDestroy() {
        // Guards against a second destroy, which would forward onDestroy to the children again and
        // repeat the unregistration.
        if (mDestroyed)
            return;
        mDestroyed = true;
        // Children are torn down before this controller drops its own listeners.
        for (Iterator iterator = mControllers.iterator(); iterator.hasNext(); ((AbstractController)iterator.next()).onDestroy());
        if (mPtpIpClient != null) {
            // Removes every kind of listener this class can register, whichever of them onCreate,
            // onPtpInitialized or setCamera actually added.
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mPtpIpClient.removeDisplayStringListUpdaterListener(this);
            mPtpIpClient.removeListener(this);
        }
        mEventRooter.removeListener(this);
    }

    @Override
    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode enumResponseCode) {
    }

    @Override
    public synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedhashmap) {
    }

    @Override
    public final void onDisplayStringListAcquisitionFailed(EnumResponseCode enumResponseCode) {
    }

    @Override
    public void onDisplayStringListChanged(LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> linkedhashmap) {
    }

    @Override
    public void onInitializationFailed(EnumReason enumReason) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return flag;
            flag |= ((AbstractController)iterator.next()).onKeyDown(keyCode, event);
        } while (true);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean flag = false;
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return flag;
            flag |= ((AbstractController)iterator.next()).onKeyUp(keyCode, event);
        } while (true);
    }

    @Override
    public void onMtpInitialized(PtpIpDeviceInfo ptpipdeviceinfo, SDIExtDeviceInfoDataset sdiextdeviceinfodataset, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enummap, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enummap1) {
        // MTP initialization only records the device-info dataset; unlike onPtpInitialized, it
        // registers no updater listeners.
        mDeviceInfoDataset = sdiextdeviceinfodataset;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem) {
        boolean flag = false;
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return flag;
            flag |= ((AbstractController)iterator.next()).onOptionsItemSelected(menuitem);
        } while (true);
    }

    public void onPause() {
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return;
            ((AbstractController)iterator.next()).onPause();
        } while (true);
    }

    @Override
    public void onPtpInitialized(PtpIpDeviceInfo ptpipdeviceinfo, SDIExtDeviceInfoDataset sdiextdeviceinfodataset, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedhashmap) {
        mDeviceInfoDataset = sdiextdeviceinfodataset;
        // The device-property listener is registered only when the extended dataset is non-null,
        // but the display-string listener is registered in either case.
        if (mDeviceInfoDataset != null)
            mPtpIpClient.setDevicePropertyUpdaterListener(this);
        mPtpIpClient.setDisplayStringListUpdaterListener(this);
    }

    public void onResume() {
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return;
            ((AbstractController)iterator.next()).onResume();
        } while (true);
    }

    public void onStart() {
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return;
            ((AbstractController)iterator.next()).onStart();
        } while (true);
    }

    public void onStop() {
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                return;
            ((AbstractController)iterator.next()).onStop();
        } while (true);
    }

    @Override
    public void onTerminated() {
        // Clearing the dataset also makes isSupported return false until the next initialization.
        // The display-string listener stays registered here, unlike in onTransportErrorOccurred.
        if (mDeviceInfoDataset != null) {
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mDeviceInfoDataset = null;
        }
    }

    @Override
    public void onTransportErrorOccurred() {
        if (mDeviceInfoDataset != null) {
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mDeviceInfoDataset = null;
        }
        // Removed unconditionally, matching onPtpInitialized, which always adds it.
        mPtpIpClient.removeDisplayStringListUpdaterListener(this);
    }

    public void setCamera(BaseCamera basecamera) {
        (new StringBuilder("mCamera=")).append(mCamera).append(", camera=").append(basecamera);
        AdbLog.traceMessage();
        // For the same camera nothing changes, and the children are not told either.
        if (mCamera.equals(basecamera))
            return;
        // Children switch camera first, each applying these same rules to its own listeners.
        Iterator iterator = mControllers.iterator();
        do {
            if (!iterator.hasNext())
                break;
            ((AbstractController)iterator.next()).setCamera(basecamera);
        } while (true);
        if (!Assertions2.isNotNull(Boolean.valueOf(mDestroyed)))
            return;
        mCamera = basecamera;
        // Before onCreate no listeners are attached yet, so only the client reference is swapped
        // and onCreate registers with the new client later.
        if (!mCreated) {
            mPtpIpClient = basecamera.getPtpIpClient();
            return;
        }
        // After onCreate the listeners move. The old client loses the base, device-property and
        // display-string listeners, and the new one gets only the base listener. The updater
        // listeners come back through onPtpInitialized.
        if (mPtpIpClient != null) {
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mPtpIpClient.removeDisplayStringListUpdaterListener(this);
            mPtpIpClient.removeListener(this);
        }
        mPtpIpClient = basecamera.getPtpIpClient();
        if (mPtpIpClient != null)
            mPtpIpClient.addListener(this);
    }

    public AbstractController(Activity activity, BaseCamera basecamera, EnumCameraGroup enumcameragroup) {
        // Chains through the EnumSet constructor with an empty event set.
        this(activity, basecamera, EnumSet.noneOf(EnumEventRooter.class), enumcameragroup);
    }

    public final boolean canGet(EnumDevicePropCode enumdevicepropcode) {
        DevicePropInfoDataset devicepropinfodataset = getDevicePropInfoDataset(enumdevicepropcode);
        // A property can be read when it is enabled or display-only. A code with no dataset, or a
        // missing client, gives false.
        return devicepropinfodataset != null && (devicepropinfodataset.mIsEnable == EnumIsEnable.True || devicepropinfodataset.mIsEnable == EnumIsEnable.DispOnly);
    }

    public final boolean canSet(EnumDevicePropCode enumdevicepropcode) {
        DevicePropInfoDataset devicepropinfodataset = getDevicePropInfoDataset(enumdevicepropcode);
        // Stricter than canGet: the property must be fully enabled, so DispOnly fails, and it must
        // be marked GetSet.
        return devicepropinfodataset != null && devicepropinfodataset.mIsEnable == EnumIsEnable.True && devicepropinfodataset.mGetSet == EnumGetSet.GetSet;
    }

    public final DevicePropInfoDataset getDevicePropInfoDataset(EnumDevicePropCode enumdevicepropcode) {
        // A null client gives null, which canGet and canSet treat as unavailable.
        if (mPtpIpClient == null)
            return null;
        else
            return (DevicePropInfoDataset)mPtpIpClient.getAllDevicePropInfoDatasets().get(enumdevicepropcode);
    }

    public final boolean isFModeActivated() {
        // canGet runs first and short-circuits, so the dataset is known to be non-null before its
        // mCurrentValue is decoded with EnumExposureProgramMode.valueOf.
        if (canGet(EnumDevicePropCode.ExposureProgramMode) && EnumExposureProgramMode.FMode == EnumExposureProgramMode.valueOf(getDevicePropInfoDataset(EnumDevicePropCode.ExposureProgramMode).mCurrentValue))
            return true;
        else
            return false;
    }

    public final boolean isSupported(EnumControlCode enumcontrolcode) {
        // False before initialization and after termination, since mDeviceInfoDataset is null
        // then.
        return mDeviceInfoDataset != null && mDeviceInfoDataset.contains(enumcontrolcode);
    }

    public final boolean isSupported(EnumDevicePropCode enumdevicepropcode) {
        return mDeviceInfoDataset != null && mDeviceInfoDataset.contains(enumdevicepropcode);
    }

    public AbstractController(Activity activity, BaseCamera basecamera, EnumSet<EnumEventRooter> enumset, EnumCameraGroup enumcameragroup) {
        // Converts the event set to an event-to-priority map with EventRooter.toEvents and chains
        // to the main constructor.
        this(activity, basecamera, EventRooter.toEvents(enumset), enumcameragroup);
    }

    public AbstractController(Activity activity, BaseCamera basecamera, HashMap hashmap, EnumCameraGroup enumcameragroup) {
        mActivity = activity;
        mCamera = basecamera;
        // The client is taken from the camera at construction, so basecamera must not be null.
        mPtpIpClient = basecamera.getPtpIpClient();
        mEvents = hashmap;
        // Every controller shares the EventRooter singleton from its Holder.
        mEventRooter = com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter.Holder.sInstance;
        mGroup = enumcameragroup;
    }
}
