/*
 * Manages several cameras at once, discovered over SSDP. At construction it builds one aggregator
 * of each kind per camera group plus a single liveview aggregator, then starts SSDP discovery with
 * its own callback, which repeats the search every 15 seconds. Each discovered device passes a
 * chain of filters: already-managed or ignored MACs, mode-specific model checks, pairing, capacity
 * and group-owner matching. It is then added at once, parked in a waiting map until its PtpIp
 * session reports initialized, or held in a pending list until a group owner joins. Camera
 * listeners remove cameras on failures, and every removal restarts the search. Listener callbacks
 * and discovery callbacks lock on AbstractCameraManager.class, so camera adds and removes run one
 * at a time.
 */
package com.draratro.playmemories.mobile.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.LiveviewAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.ISsdpUtilCallback;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractMultiCameraManager extends AbstractCameraManager implements IMultipleCameraManager
{
    /**
     * MACs in this set are skipped by cameraFound. Entries are added after authentication or
     * version-check failures, and nothing in this class removes them, so such a camera stays out
     * for this manager's lifetime.
     */
    public final Set<String> mIgnoredCameras = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Each aggregator map holds one instance per EnumCameraGroup, filled in the constructor.
     * destroy and update cast and call methods on the result of get(group) for every group, so
     * every group must keep an entry.
     */
    public ConcurrentHashMap mOneShotOperationAggregators;
    public ConcurrentHashMap mStartStopOperationAggregators;
    public ConcurrentHashMap mPropertyAggregators;
    public ConcurrentHashMap mWebApiEventAggregators;
    public ConcurrentHashMap mCameraButtonOperationAggregators;
    public ConcurrentHashMap mDevicePropertyAggregators;
    public ConcurrentHashMap mShootingStateAggregators;
    /**
     * Holds descriptions found in camera-AP multi mode before any camera is managed and while the
     * device is not a group owner. addCamera drains the list once a group owner is added.
     */
    public ArrayList mPendingDdXmlList;
    /**
     * PtpIp cameras found but not yet initialized, keyed by UUID in discovery order. Entries leave
     * when initialized fires for the camera or when destroy tears them all down.
     */
    public LinkedHashMap<String, PtpIpCamera> mWaitingPtpIpCameras;
    public final Object mWaitingPtpIpCameraLock;
    public final BaseCamera.ICameraListener mCameraListener;
    public final BaseCamera.IPtpIpCameraListener mPtpIpCameraListener;
    public final ISsdpUtilCallback mDeviceDiscoverUtilCallback;
    public LiveviewAggregator mLiveviewAggregator;
    /**
     * The listeners are built before discovery starts, because the SSDP callback refers to them.
     * Discovery starts only if SsdpUtil is not already running, so a manager created while
     * discovery runs leaves the existing callback in place and receives no cameraFound calls.
     */
    public AbstractMultiCameraManager()
    {
        mOneShotOperationAggregators = new ConcurrentHashMap();
        mStartStopOperationAggregators = new ConcurrentHashMap();
        mPropertyAggregators = new ConcurrentHashMap();
        mWebApiEventAggregators = new ConcurrentHashMap();
        mCameraButtonOperationAggregators = new ConcurrentHashMap();
        mDevicePropertyAggregators = new ConcurrentHashMap();
        mShootingStateAggregators = new ConcurrentHashMap();
        mPendingDdXmlList = new ArrayList();
        mWaitingPtpIpCameras = new LinkedHashMap();
        mWaitingPtpIpCameraLock = new Object();
        mCameraListener = new BaseCamera.ICameraListener() {

            @Override
            public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera){
                return null;
            }

            // The MAC is ignored before removal, so the camera's next SSDP announcement is dropped
            // and does not start a new failed connection.
            @Override
            public final void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError error){
                synchronized(AbstractCameraManager.class){
                    AbstractMultiCameraManager.this.mIgnoredCameras.add(camera.mDdXml.getMacAddress());
                    AbstractMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.AuthenticationFailed);
                }
            }

            @Override
            public final void authenticationSucceeded(){}

            @Override
            public final void connected(){}

            @Override
            public final void disconnected(BaseCamera camera, BaseCamera.EnumCameraError error){
                synchronized(AbstractCameraManager.class){
                    // A late or repeated disconnect for a camera that was already removed does
                    // nothing, so removeCamera runs at most once per managed camera.
                    if(!AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).values().contains(camera)){
                        return;
                    }
                    AdbLog.anonymousTrace("ICameraListener");
                    AbstractMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.TransportError);
                }
            }

            @Override
            public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError error){
                synchronized(AbstractCameraManager.class){
                    // Like an authentication failure, a failed version check also blocks the MAC
                    // from rediscovery.
                    AbstractMultiCameraManager.this.mIgnoredCameras.add(camera.mDdXml.getMacAddress());
                    // Map the camera error (by ordinal) to the removal reason
                    ICameraManager.EnumRemovalReason reason = ICameraManager.EnumRemovalReason.UnknownError;
                    // Example: ordinal 3 gives UnsupportedVersion and ordinal 6 gives
                    // ApplicationSwtiched. Ordinals 0 and 5, and any above 6, keep UnknownError.
                    switch(error.ordinal()){
                        case 0:
                            break;
                        case 1:
                            reason = ICameraManager.EnumRemovalReason.WifiDisconnection;
                            break;
                        case 2:
                            reason = ICameraManager.EnumRemovalReason.TransportError;
                            break;
                        case 3:
                            reason = ICameraManager.EnumRemovalReason.UnsupportedVersion;
                            break;
                        case 4:
                            reason = ICameraManager.EnumRemovalReason.UnsupportedMagicWord;
                            break;
                        case 6:
                            reason = ICameraManager.EnumRemovalReason.ApplicationSwtiched;
                            break;
                        default:
                            break;
                    }
                    AbstractMultiCameraManager.this.removeCamera(camera, reason);
                }
            }

            @Override
            public final void getVersionSucceeded(){}

            @Override
            public final void startEventNotificationFailed(BaseCamera.EnumCameraError error){}

            @Override
            public final void startEventNotificationSucceeded(BaseCamera camera){}

            @Override
            public final void webApiEnabled(BaseCamera camera){}

        };
        mPtpIpCameraListener = new BaseCamera.IPtpIpCameraListener() {

            @Override
            public final void disconnected(BaseCamera camera, BaseCamera.EnumCameraError error){
                synchronized(AbstractCameraManager.class){
                    // A camera that is not managed, for example one still waiting for
                    // initialization, only loses this listener. Its waiting-map entry is not
                    // touched here.
                    if(!AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).values().contains(camera)){
                        camera.removeListener(AbstractMultiCameraManager.this.mPtpIpCameraListener);
                        return;
                    }
                    AdbLog.anonymousTrace("IPtpIpCameraListener");
                    AbstractMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.TransportError);
                }
            }

            @Override
            public final void initialized(BaseCamera camera){
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                synchronized(AbstractCameraManager.class){
                    // The camera is already managed when it was added directly, as the PtpIp path
                    // of cameraFound does, so the later initialized event adds nothing.
                    if(AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).values().contains(camera)){
                        return;
                    }
                    if(camera instanceof PtpIpCamera){
                        synchronized(AbstractMultiCameraManager.this.mWaitingPtpIpCameraLock){
                            // The waiting entry is removed before the capacity check, so a camera
                            // rejected below does not stay in the waiting map.
                            AbstractMultiCameraManager.this.mWaitingPtpIpCameras.remove(camera.getUuid());
                        }
                    }
                    // The check uses >=, so with a maximum of 2 and two cameras managed, a third
                    // camera that initializes is told ConnectionFailed and destroyed instead of
                    // being added.
                    if(AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).keySet().size() >= AbstractMultiCameraManager.this.getMaxCameraCount()){
                        camera.notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed);
                        camera.destroy(new BaseCamera.ICameraDestroyCallback() {

                            @Override
                            public final void destroyed(){}
                        });
                        return;
                    }
                    AbstractMultiCameraManager.this.addCamera(camera, camera.mDdXml.getMacAddress());
                }
            }

        };
        mDeviceDiscoverUtilCallback = new ISsdpUtilCallback() {

            @Override
            public final void cameraFound(EnumControlModel controlModel, DeviceDescription deviceDescription){
                // Only the waiting-camera paths pass this mode; the direct PtpIp path below passes
                // null.
                EnumFunctionMode mode = EnumFunctionMode.REMOTE_CONTROL_MODE;
                synchronized(AbstractCameraManager.class){
                    AdbLog.anonymousTrace("IDeviceDiscoverUtilCallback");
                    // Repeated announcements from a camera that is already managed under this MAC
                    // are dropped.
                    if(AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).containsKey(deviceDescription.getMacAddress())){
                        return;
                    }
                    if(AbstractMultiCameraManager.this.mIgnoredCameras.contains(deviceDescription.getMacAddress())){
                        return;
                    }
                    // After the adjustment below, a non-PtpIp camera goes on only when the flag is
                    // true. ApMultiCameraManager and CameraApMultiCameraManager need the camera to
                    // report camera-AP multi support, and any other manager type turns away every
                    // non-PtpIp camera.
                    if(!EnumControlModel.isPtpIpCamera(controlModel)){
                        AbstractMultiCameraManager manager = AbstractMultiCameraManager.this;
                        boolean cameraApMultiSupported = deviceDescription.mDidXml.mDeviceInfo.isCameraApMultiSupported();
                        // Tethering accepts only cameras without camera AP multi support
                        if(manager instanceof TetheringMultiCameraManager){
                            cameraApMultiSupported = !cameraApMultiSupported;
                        } else if(!(manager instanceof ApMultiCameraManager) && !(manager instanceof CameraApMultiCameraManager)){
                            cameraApMultiSupported = false;
                        }
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        if(!cameraApMultiSupported){
                            return;
                        }
                    }
                    // When the pairing-necessity ordinal is 1, the MAC must already be in the
                    // paired list. Otherwise the description is handed to WifiPairingUtil's
                    // not-paired list and discovery stops here.
                    if(Config$ApplicationType$EnumUnboxingSharedUtility.ordinal(deviceDescription.mDidXml.mPairingNecessity) == 1){
                        WifiPairingUtil pairingUtil = WifiPairingUtil.sInstance;
                        String macAddress = deviceDescription.getMacAddress();
                        boolean contains;
                        // The paired list is read under WifiPairingUtil's own lock, not the
                        // camera-manager lock held around it.
                        synchronized(pairingUtil.mPairedDeviceLock){
                            contains = WifiPairingUtil.getPairedDeviceList().contains(macAddress);
                        }
                        if(!contains){
                            WifiPairingUtil.sInstance.addToNotPairedDeviceList(deviceDescription);
                            return;
                        }
                    }
                    if(CameraManagerUtil.isApMultiMode()){
                        // With AP multi protocol value 2, only PtpIpRemoteShooting and
                        // SelectFunction models are taken, and they always go to the waiting map,
                        // skipping the capacity check here; initialized checks capacity later.
                        // Under any other protocol value, only RemoteShooting continues.
                        if(CameraManagerUtil.getApMultiProtocol() == 2){
                            if(controlModel != EnumControlModel.PtpIpRemoteShooting && controlModel != EnumControlModel.SelectFunction){
                                return;
                            }
                            AbstractMultiCameraManager.this.addWaitingPtpIpCamera(new PtpIpCamera(controlModel, deviceDescription, mode));
                            return;
                        }
                        if(controlModel != EnumControlModel.RemoteShooting){
                            return;
                        }
                    }
                    // A device dropped here for lack of room can still come back, because every
                    // removeCamera resets the finder and searches again.
                    if(AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).keySet().size() >= AbstractMultiCameraManager.this.getMaxCameraCount()){
                        AdbLog.information();
                        return;
                    }
                    if(CameraManagerUtil.isCameraApMultiMode()){
                        // Keep the description until the group owner has been added
                        if(!deviceDescription.isGroupOwner() && AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).entrySet().isEmpty()){
                            AbstractMultiCameraManager.this.mPendingDdXmlList.add(deviceDescription);
                            return;
                        }
                        // A camera joins only when its Web API support matches that of a managed
                        // group owner, or when it is itself a group owner and nothing is managed
                        // yet.
                        if(!AbstractMultiCameraManager.this.isSameConnection(deviceDescription)){
                            return;
                        }
                        // In camera-AP multi mode a PtpIp camera is not added directly; it waits
                        // until its session reports initialized.
                        if(EnumControlModel.isPtpIpCamera(controlModel)){
                            AbstractMultiCameraManager.this.addWaitingPtpIpCamera(new PtpIpCamera(controlModel, deviceDescription, mode));
                            return;
                        }
                    }
                    BaseCamera camera;
                    if(EnumControlModel.isPtpIpCamera(controlModel)){
                        // A direct PtpIp camera is added at once and also gets the PtpIp listener,
                        // mainly so that its disconnect is reported. Its later initialized event
                        // returns early because the camera is already managed.
                        camera = new PtpIpCamera(controlModel, deviceDescription, null);
                        camera.addListener(AbstractMultiCameraManager.this.mPtpIpCameraListener);
                    } else{
                        camera = new Camera(controlModel, deviceDescription);
                    }
                    AbstractMultiCameraManager.this.addCamera(camera, deviceDescription.getMacAddress());
                }
            }

            @Override
            public final void cameraMissing(String macAddress){
                synchronized(AbstractCameraManager.class){
                    AdbLog.anonymousTrace("IDeviceDiscoverUtilCallback");
                    // Cameras are keyed by MAC, so a bye-bye for a device that is only pending or
                    // waiting finds nothing and is ignored.
                    BaseCamera camera = (BaseCamera)AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).get(macAddress);
                    if(camera == null){
                        return;
                    }
                    AbstractMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.SsdpByeBye);
                }
            }

        };
        AdbLog.trace();
        EnumCameraGroup aenumcameragroup[];
        int j = (aenumcameragroup = EnumCameraGroup.values()).length;
        // Every group, All included, gets its own aggregator of each kind. The liveview aggregator
        // below is a single instance for the whole manager.
        for(int i = 0; i < j; i++){
            EnumCameraGroup enumcameragroup = aenumcameragroup[i];
            mOneShotOperationAggregators.put(enumcameragroup, new CameraOneShotOperationAggregator(this, enumcameragroup));
            mStartStopOperationAggregators.put(enumcameragroup, new CameraStartStopOperationAggregator(this, enumcameragroup));
            mPropertyAggregators.put(enumcameragroup, new CameraPropertyAggregator(this, enumcameragroup));
            mWebApiEventAggregators.put(enumcameragroup, new WebApiEventAggregator(this, enumcameragroup));
            mCameraButtonOperationAggregators.put(enumcameragroup, new CameraButtonOperationAggregator(this, enumcameragroup));
            mDevicePropertyAggregators.put(enumcameragroup, new DevicePropertyAggregator(this, enumcameragroup));
            mShootingStateAggregators.put(enumcameragroup, new ShootingStateAggregator(this, enumcameragroup));
        }

        mLiveviewAggregator = new LiveviewAggregator(this);
        NetworkUtil.initializeForOpenConnection();
        final SsdpUtil ssdpUtil = SsdpUtil.getInstance();
        final ISsdpUtilCallback mDeviceDiscoverUtilCallback = this.mDeviceDiscoverUtilCallback;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if(ssdpUtil.isRunning()) {
            ClassNameUtil.trimTag("SsdpUtil");
        }
        // The callback and running flag are set before the receiver is registered, so discovery
        // broadcasts arriving right away already reach this manager.
        if(!ssdpUtil.isRunning() && mDeviceDiscoverUtilCallback != null){
            ssdpUtil.mCallback = mDeviceDiscoverUtilCallback;
            ssdpUtil.mIsRunning.set(true);
            LocalBroadcastManager.getInstance(CameraApp.mInstance).registerReceiver(ssdpUtil.mDeviceDiscoverReceiver, ssdpUtil.mFilter);
            // The first M-SEARCH and the periodic timer start only once the network interface name
            // has been saved, inside this asynchronous callback.
            SsdpUtil.saveNetworkInterfaceName(new SsdpUtil.INetworkInterfaceNameCallback() {
                final long intervalMillis = 15000L;
                @Override
                public final void networkInterfaceSaved(String NetworkInterfaceName) {
                    final SsdpUtil ssdpUtil1 = ssdpUtil;
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    ssdpUtil1.doMSearch(NetworkInterfaceName);
                    // Any previous timer is cancelled first, so only one periodic search runs even
                    // if the interface name is saved again.
                    if(ssdpUtil1.mTimer != null){
                        ssdpUtil1.mTimer.cancel();
                        ssdpUtil1.mTimer.purge();
                        ssdpUtil1.mTimer = null;
                    }
                    // Repeat the device search periodically
                    ssdpUtil1.mTimer = new Timer();
                    // Example: the first repeat comes 15000 ms after scheduling, then one every
                    // 15000 ms. Each run checks the running flag and the finder under the SsdpUtil
                    // lock, so a stopped or released finder is not searched.
                    ssdpUtil1.mTimer.schedule(new TimerTask() {

                        @Override
                        public final void run(){
                            synchronized(ssdpUtil){
                                if(ssdpUtil.isRunning() && ssdpUtil.mFinder != null){
                                    ssdpUtil.mFinder.search();
                                }
                            }
                        }
                    }, intervalMillis, intervalMillis);
                    // In multi mode a change in tethering state restarts discovery, because the
                    // tethering interface can come up after the first search.
                    if(CameraManagerUtil.isMultiMode()){
                        ssdpUtil1.mTetheringStateReceiver = new BroadcastReceiver() {
                            @Override
                            public final void onReceive(Context context, Intent intent){
                                new StringBuilder().append("availableArray:").append(intent.getStringArrayListExtra("availableArray"));
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                new StringBuilder().append("activeArray:").append(intent.getStringArrayListExtra("activeArray"));
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                new StringBuilder().append("erroredArray:").append(intent.getStringArrayListExtra("erroredArray"));
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                // Restart the search on the tethering interface
                                synchronized(ssdpUtil){
                                    // The search restarts on the interface name captured when it
                                    // was first saved, not on a newly looked-up one.
                                    if(ssdpUtil.mFinder != null){
                                        ssdpUtil.mFinder.release();
                                        ssdpUtil.doMSearch(NetworkInterfaceName);
                                    }
                                }
                            }
                        };
                        // Tethering changes are system broadcasts, so this receiver is registered
                        // on the application context rather than with LocalBroadcastManager.
                        CameraApp.mInstance.registerReceiver(ssdpUtil1.mTetheringStateReceiver, new IntentFilter("android.net.conn.TETHER_STATE_CHANGED"));
                    }
                }
            });
        }
    }

    @Override
    public void addCamera(BaseCamera basecamera, String macAddress)
    {
        super.addCamera(basecamera, macAddress);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if(basecamera.mDdXml.isGroupOwner()){
            EnumControlModel enumcontrolmodel = basecamera.mModel;
            if(!mPendingDdXmlList.isEmpty()){
                for(Iterator iterator = mPendingDdXmlList.iterator(); iterator.hasNext();){
                    DeviceDescription description = (DeviceDescription)iterator.next();
                    if(getCameras(EnumCameraGroup.All).keySet().size() >= getMaxCameraCount()){
                        break;
                    }
                    if(isSameConnection(description)){
                        if(EnumControlModel.isPtpIpCamera(enumcontrolmodel)){
                            LogUtils.showLog("addWaitingPtpIpCamera - PtpIpCamera");
                            addWaitingPtpIpCamera(new PtpIpCamera(enumcontrolmodel, description, null));
                        } else{
                            LogUtils.showLog("addCamera - Camera");
                            addCamera(new Camera(enumcontrolmodel, description), description.getMacAddress());
                        }
                    }
                }

                // The list is cleared even for entries skipped because of a connection mismatch or
                // a full manager; those devices come back only through a later announcement.
                mPendingDdXmlList.clear();
            }
        }
    }

    /**
     * The listener is attached before the camera is stored, so an initialized event can always
     * find the manager. A second camera with the same UUID replaces the stored one without
     * destroying it.
     */
    public final void addWaitingPtpIpCamera(PtpIpCamera ptpipcamera)
    {
        synchronized(mWaitingPtpIpCameraLock)
        {
            ptpipcamera.addListener(mPtpIpCameraListener);
            mWaitingPtpIpCameras.put(ptpipcamera.getUuid(), ptpipcamera);
        }
    }

    @Override
    public boolean destroy()
    {
        EnumCameraGroup aenumcameragroup[];
        int j = (aenumcameragroup = EnumCameraGroup.values()).length;
        for(int i = 0; i < j; i++){
            EnumCameraGroup enumcameragroup = aenumcameragroup[i];
            ((CameraOneShotOperationAggregator)mOneShotOperationAggregators.get(enumcameragroup)).destroy();
            ((CameraStartStopOperationAggregator)mStartStopOperationAggregators.get(enumcameragroup)).destroy();
            ((CameraPropertyAggregator)mPropertyAggregators.get(enumcameragroup)).destroy();
            ((WebApiEventAggregator)mWebApiEventAggregators.get(enumcameragroup)).destroy();
            ((CameraButtonOperationAggregator)mCameraButtonOperationAggregators.get(enumcameragroup)).destroy();
            ((DevicePropertyAggregator)mDevicePropertyAggregators.get(enumcameragroup)).destroy();
            ((ShootingStateAggregator)mShootingStateAggregators.get(enumcameragroup)).destroy();
        }

        LiveviewAggregator liveviewaggregator = mLiveviewAggregator;
        // The liveview teardown runs under the aggregator's own monitor, so its drawer thread and
        // URL maps are not cleared while another synchronized method uses them. The listener is
        // left registered when the topology was switched.
        synchronized(liveviewaggregator){
            AdbLog.trace();
            liveviewaggregator.mDestroyed = true;
            if(!liveviewaggregator.mIsTopologySwitched){
                liveviewaggregator.mCameraManager.removeListener(EnumCameraGroup.All, liveviewaggregator);
            }
            if(liveviewaggregator.mDrawerThread != null){
                liveviewaggregator.mDrawerThread.interrupt();
                liveviewaggregator.mDrawerThread = null;
            }
            liveviewaggregator.mLiveviewUrls.clear();
            liveviewaggregator.mLiveviewSingleUrls.clear();
            liveviewaggregator.mCameras.clear();
        }
        synchronized(mWaitingPtpIpCameraLock){
        	// Waiting cameras are not known to the base class, so they are told ConnectionFailed
        	// and destroyed here, with a callback that does nothing.
        	for(Iterator iterator1 = mWaitingPtpIpCameras.values().iterator(); iterator1.hasNext();){
        		PtpIpCamera ptpipcamera = (PtpIpCamera)iterator1.next();
        		ptpipcamera.notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed);
        		ptpipcamera.destroy(new BaseCamera.ICameraDestroyCallback() {

        			@Override
        			public final void destroyed(){}
        		});

        	}
        	mWaitingPtpIpCameras.clear();
        }
        return super.destroy();
    }

    @Override
    public final void destroyCamera(BaseCamera basecamera, ICameraManager.EnumRemovalReason enumremovalreason)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        basecamera.removeListener(mCameraListener);
        super.destroyCamera(basecamera, enumremovalreason);
    }

    @Override
    public final CameraButtonOperationAggregator getButtonOperationAggregator(EnumCameraGroup enumcameragroup)
    {
        // The getters return whatever is mapped now; after update, an aggregator fetched earlier
        // for a group other than All has been destroyed.
        return (CameraButtonOperationAggregator)mCameraButtonOperationAggregators.get(enumcameragroup);
    }

    @Override
    public final BaseCamera.ICameraListener getCameraListener()
    {
    	return	mCameraListener;
    }

    @Override
    public final DevicePropertyAggregator getDevicePropertyAggregator(EnumCameraGroup enumcameragroup)
    {
        return (DevicePropertyAggregator)mDevicePropertyAggregators.get(enumcameragroup);
    }

    /**
     * Cap used by cameraFound, initialized and the pending-list drain. Each check uses >=, so the
     * value is the largest number of managed cameras allowed.
     */
    public abstract int getMaxCameraCount();

    @Override
    public final LiveviewAggregator getLiveviewAggregator()
    {
        return mLiveviewAggregator;
    }

    @Override
    public final CameraOneShotOperationAggregator getOneShotOperationAggregator(EnumCameraGroup enumcameragroup)
    {
        return (CameraOneShotOperationAggregator)mOneShotOperationAggregators.get(enumcameragroup);
    }

    @Override
    public final CameraPropertyAggregator getPropertyAggregator(EnumCameraGroup enumcameragroup)
    {
        return (CameraPropertyAggregator)mPropertyAggregators.get(enumcameragroup);
    }

    @Override
    public final BaseCamera.IPtpIpCameraListener getPtpIpCameraListener()
    {
        return mPtpIpCameraListener;
    }

    @Override
    public final ShootingStateAggregator getShootingStateAggregator(EnumCameraGroup enumcameragroup)
    {
        return (ShootingStateAggregator)mShootingStateAggregators.get(enumcameragroup);
    }

    @Override
    public final CameraStartStopOperationAggregator getStartStopOperationAggregator(EnumCameraGroup enumcameragroup)
    {
        return (CameraStartStopOperationAggregator)mStartStopOperationAggregators.get(enumcameragroup);
    }

    @Override
    public final WebApiEventAggregator getWebApiEventAggregator(EnumCameraGroup enumcameragroup)
    {
        return (WebApiEventAggregator)mWebApiEventAggregators.get(enumcameragroup);
    }

    /**
     * With no cameras managed, only a group owner matches. Otherwise the result is true if any
     * managed group owner has the same Web API support as the description. Example: the owner
     * supports it and the description does not, so false. A non-owner with nothing managed also
     * gives false, because the loop has no entries.
     */
    public final boolean isSameConnection(DeviceDescription deviceDescription)
    {
        boolean flag = false;
        if(getCameras(EnumCameraGroup.All).entrySet().isEmpty() && deviceDescription.isGroupOwner())
            flag = true;
        else
        {
            Iterator iterator = getCameras(EnumCameraGroup.All).entrySet().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Map.Entry entry = (Map.Entry)iterator.next();
                if(((BaseCamera)entry.getValue()).isGroupOwner() && ((BaseCamera)entry.getValue()).mDdXml.isWebApiSupported() == deviceDescription.isWebApiSupported())
                    flag = true;
            } while(true);
        }
        return flag;
    }

    @Override
    public void removeCamera(BaseCamera basecamera, ICameraManager.EnumRemovalReason enumremovalreason)
    {
        // The finder is reset and searched right after any removal, so a device dropped earlier
        // for capacity or leaving can be found again before the next 15-second tick.
        super.removeCamera(basecamera, enumremovalreason);
        SsdpUtil ssdpUtil = SsdpUtil.getInstance();
        synchronized(ssdpUtil)
        {
            if(ssdpUtil.isRunning() && ssdpUtil.mFinder != null)
            {
                ssdpUtil.mFinder.reset();
                ssdpUtil.mFinder.search();
            }
        }
    }

    /**
     * Rebuilds the aggregators of every group except All, destroying each old one before putting
     * in its replacement; the All aggregators stay as they are. Callers must fetch aggregators
     * again afterwards.
     */
    public final void update()
    {
        EnumCameraGroup aenumcameragroup[];
        int j = (aenumcameragroup = EnumCameraGroup.values()).length;
        for(int i = 0; i < j; i++){
            EnumCameraGroup enumcameragroup = aenumcameragroup[i];
            if(enumcameragroup == EnumCameraGroup.All){
                continue;
            }
            ((CameraOneShotOperationAggregator)mOneShotOperationAggregators.get(enumcameragroup)).destroy();
            mOneShotOperationAggregators.put(enumcameragroup, new CameraOneShotOperationAggregator(this, enumcameragroup));
            ((CameraStartStopOperationAggregator)mStartStopOperationAggregators.get(enumcameragroup)).destroy();
            mStartStopOperationAggregators.put(enumcameragroup, new CameraStartStopOperationAggregator(this, enumcameragroup));
            ((CameraPropertyAggregator)mPropertyAggregators.get(enumcameragroup)).destroy();
            mPropertyAggregators.put(enumcameragroup, new CameraPropertyAggregator(this, enumcameragroup));
            ((WebApiEventAggregator)mWebApiEventAggregators.get(enumcameragroup)).destroy();
            mWebApiEventAggregators.put(enumcameragroup, new WebApiEventAggregator(this, enumcameragroup));
            ((CameraButtonOperationAggregator)mCameraButtonOperationAggregators.get(enumcameragroup)).destroy();
            mCameraButtonOperationAggregators.put(enumcameragroup, new CameraButtonOperationAggregator(this, enumcameragroup));
            ((DevicePropertyAggregator)mDevicePropertyAggregators.get(enumcameragroup)).destroy();
            mDevicePropertyAggregators.put(enumcameragroup, new DevicePropertyAggregator(this, enumcameragroup));
            ((ShootingStateAggregator)mShootingStateAggregators.get(enumcameragroup)).destroy();
            mShootingStateAggregators.put(enumcameragroup, new ShootingStateAggregator(this, enumcameragroup));
        }

    }

    @Override
    public final void addCameraWithoutOneTimeConnect(DeviceDescription description)
    {
    }

    @Override
    public final void addCamera(DeviceDescription description)
    {
    }
}
