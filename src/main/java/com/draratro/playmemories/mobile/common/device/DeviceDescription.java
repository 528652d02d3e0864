/*
 * Parses the text of a UPnP device-description XML document into public fields: the device type,
 * web-API endpoint URLs, friendly name, UDN, the advertised service-type URNs and the web-API
 * service names. For the DigitalImaging service it resolves the SCPD URL against mDDUrl and hands
 * it, with the key from getMacAddress, to mDidXml for a second parse. getControlModel then derives
 * the connection mode from these fields. While mAvailableFunctions is still null it falls back to
 * mDidXml's PTP data, so parse must run first for a web-API or DLNA result. The synchronized
 * liveview methods share mLiveviewController, replace it on stop and destroy, and use
 * getControlModel to leave the controller of a PTP/IP camera in place.
 */
package com.draratro.playmemories.mobile.common.device;

import android.net.Uri;
import android.text.TextUtils;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class DeviceDescription
{
    /**
     * Web-API service names from X_ScalarWebAPI_ServiceType elements; only the seven names listed
     * in parse are kept. The field is null until parse runs, and the has*Service checks treat null
     * as absent.
     */
    public HashSet<String> mAvailableWebAPIServices;
    public BaseCamera mCamera;
    public String mControlUrlForPull;
    /**
     * Set by parse when a modelName starts with one of the two listed prefixes; parse never resets
     * it, so once true it stays true for this object. It feeds the single-ContentDirectory branch
     * of getControlModel.
     */
    public boolean mIsSonyImagingDeviceFound;
    /**
     * URL the description was fetched from; everything before its last '/' is the base for
     * relative control and SCPD URLs, and its host is compared with the gateway in isGroupOwner.
     */
    public final String mDDUrl;
    public String mDefaultFunction = null;
    /**
     * Service-type URNs from serviceType elements, except DigitalImaging, which is not recorded;
     * null until parse, and getControlModel uses that null to choose its PTP branch.
     */
    public Set<String> mAvailableFunctions = null;
    public String mControlUrlForPush = null;
    public String mLiveviewUrl = null;
    public String mLiveviewSingleUrl = null;
    public String mContentSyncMode = null;
    public String mActionListUrl = null;
    public String mFriendlyName = null;
    public String mUuid = null;
    public final DigitalImagingDescription mDidXml = new DigitalImagingDescription();
    /**
     * Replaced rather than reused on stop and destroy; reads and swaps go through synchronized
     * methods.
     */
    public LiveviewController mLiveviewController = new LiveviewController(null);

    public DeviceDescription()
    {
        mDDUrl = "";
    }

    public DeviceDescription(final String ddUrl)
    {
        mDDUrl = ddUrl;
    }

    /**
     * Takes the last 12 characters of the UDN: "uuid:00000000-0000-0000-0000-0123456789ab" gives
     * "0123456789ab". A UDN shorter than 12 characters comes back whole, and a missing one comes
     * back as an empty string.
     */
    public final String getMacAddress()
    {
        if (mUuid == null)
        {
            return "";
        }
        if (mUuid.length() < 12)
        {
            return mUuid;
        }
        else
        {
            return mUuid.substring(mUuid.length() - 12);
        }
    }

    // deviceDescriptionを解析する
    // return:
    //  解析されたdeviceDescriptionのタイプ [0x01:MediaServer 0x02:Basic 0x00:不明]
    public int parse(final String deviceDescription)
    {
        final StringReader sReader = new StringReader(deviceDescription);

        // Stays 0x00 unless a deviceType matches one of the two URNs. Any exception from the
        // parser or from URL building is caught below, and the value reached so far is returned
        // with the fields filled up to that point.
        int deviceDescriptionType = 0x00;

        // Each call rebuilds the two service sets but leaves the string fields and
        // mIsSonyImagingDeviceFound as they were, so values from an earlier parse survive unless
        // this document overwrites them.
        mAvailableFunctions =
            Collections.newSetFromMap(new HashMap<String, Boolean>());
        mAvailableWebAPIServices = new HashSet<String>();
        XmlPullParserFactory factory;
        try
        {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            final XmlPullParser xmlr = factory.newPullParser();
            xmlr.setInput(sReader);
            int eventType = xmlr.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    final String name = xmlr.getName();
                    if ("deviceType".equals(name))
                    {
                        final String deviceType = xmlr.nextText();
                        // With several deviceType elements, the last recognised one wins; an
                        // unrecognised type does not reset an earlier match.
                        if ("urn:schemas-upnp-org:device:MediaServer:1".equals(deviceType))
                        {
                            deviceDescriptionType = 0x01;
                        }
                        else if ("urn:schemas-upnp-org:device:Basic:1".equals(deviceType))
                        {
                            deviceDescriptionType = 0x02;
                        }
                        LogUtils.showLog("deviceType===" + deviceDescriptionType);
                    }
                    else if ("X_ScalarWebAPI_ActionList_URL".equals(name))
                    {
                        mActionListUrl = xmlr.nextText();
                    }
                    else if ("X_ScalarWebAPI_LiveView_URL".equals(name))
                    {
                        mLiveviewUrl = xmlr.nextText();
                    }
                    else if ("X_ScalarWebAPI_LiveView_Single_URL".equals(name))
                    {
                        mLiveviewSingleUrl = xmlr.nextText();
                    }
                    else if ("friendlyName".equals(name))
                    {
                        mFriendlyName = xmlr.nextText();
                    }
                    else if ("UDN".equals(name))
                    {
                        mUuid = xmlr.nextText();
                    }
                    else if ("X_ScalarWebAPI_ServiceType".equals(name))
                    {
                        // Values other than the seven listed are dropped, and duplicates collapse
                        // in the set.
                        final String serviceType = xmlr.nextText();
                        if (serviceType.equals("guide"))
                        {
                            mAvailableWebAPIServices.add("guide");
                        }
                        else if (serviceType.equals("camera"))
                        {
                            mAvailableWebAPIServices.add("camera");
                        }
                        else if (serviceType.equals("contentSync"))
                        {
                            mAvailableWebAPIServices.add("contentSync");
                        }
                        else if (serviceType.equals("system"))
                        {
                            mAvailableWebAPIServices.add("system");
                        }
                        else if (serviceType.equals("accessControl"))
                        {
                            mAvailableWebAPIServices.add("accessControl");
                        }
                        else if (serviceType.equals("avContent"))
                        {
                            mAvailableWebAPIServices.add("avContent");
                        }
                        else if (serviceType.equals("appControl"))
                        {
                            mAvailableWebAPIServices.add("appControl");
                        }
                    }
                    else if ("X_ScalarWebAPI_DefaultFunction".equals(name))
                    {
                        mDefaultFunction = xmlr.nextText();
                    }
                    else if ("serviceType".equals(name))
                    {
                        // サービス種別ごとに利用可能な機能と各URLを取得
                        final String serviceType = xmlr.nextText();
                        // Each inner loop advances the shared parser through this service's
                        // elements until it reaches controlURL (or SCPDURL) or the closing service
                        // tag, and the outer loop resumes from there. Elements passed on the way
                        // are never seen by the outer dispatch.
                        int inEvent;
                        switch (serviceType)
                        {
                            case "urn:schemas-sony-com:service:ScalarWebAPI:1":
                                mAvailableFunctions.add(serviceType);
                                break;
                            case "urn:schemas-upnp-org:service:ContentDirectory:1":
                                mAvailableFunctions.add(serviceType);

                                // XML解析
                                inEvent = xmlr.next();
                                while (inEvent != XmlPullParser.END_DOCUMENT)
                                {
                                    eventType = xmlr.getEventType();
                                    if ((eventType == XmlPullParser.START_TAG)
                                            && "controlURL".equals(xmlr.getName()))
                                    {
                                        // ControlUrlを取得
                                        final String controlUrl = xmlr.nextText();
                                        // mControlUrlForPullにControlUrlを詰める
                                        mControlUrlForPull = mDDUrl.substring(0, mDDUrl.lastIndexOf('/')) + controlUrl;
                                        break;
                                    }
                                    if ((eventType == XmlPullParser.END_TAG) && "service".equals(xmlr.getName()))
                                    {
                                        break;
                                    }
                                    inEvent = xmlr.next();
                                }
                                break;
                            case "urn:schemas-sony-com:service:XPushList:1":
                                mAvailableFunctions.add(serviceType);

                                // XML解析
                                inEvent = xmlr.next();
                                while (inEvent != XmlPullParser.END_DOCUMENT)
                                {
                                    eventType = xmlr.getEventType();
                                    if ((eventType == XmlPullParser.START_TAG)
                                            && "controlURL".equals(xmlr.getName()))
                                    {
                                        // ControlUrlを取得
                                        final String controlUrl = xmlr.nextText();
                                        // mControlUrlForPushにControlUrlを詰める
                                        mControlUrlForPush = mDDUrl.substring(0, mDDUrl.lastIndexOf('/')) + controlUrl;
                                        break;
                                    }
                                    if ((eventType == XmlPullParser.END_TAG) && "service".equals(xmlr.getName()))
                                    {
                                        break;
                                    }
                                    inEvent = xmlr.next();
                                }
                                break;
                            // This service is not added to mAvailableFunctions; its SCPD document
                            // is parsed at once by mDidXml.
                            case "urn:schemas-sony-com:service:DigitalImaging:1":
                                // XML解析
                                inEvent = xmlr.next();
                                while (inEvent != XmlPullParser.END_DOCUMENT)
                                {
                                    eventType = xmlr.getEventType();
                                    if ((eventType == XmlPullParser.START_TAG)
                                            && "SCPDURL".equals(xmlr.getName()))
                                    {
                                        // SCPDUrlを取得
                                        final String scpdUrl = xmlr.nextText();
                                        // SCPDUrlの指すDigitalImagingDescriptionを解析する
                                        mDidXml.parse(mDDUrl.substring(0, mDDUrl.lastIndexOf('/')) + scpdUrl,
                                                getMacAddress());

                                        break;
                                    }
                                    if ((eventType == XmlPullParser.END_TAG) && "service".equals(xmlr.getName()))
                                    {
                                        break;
                                    }
                                    inEvent = xmlr.next();
                                }
                                break;

                            default:
                                // 何もしない
                                break;
                        }
                    }
                    else if ("X_ScalarWebAPI_ContentSync_Mode".equals(name))
                    {
                        mContentSyncMode = xmlr.nextText();
                    }
                    else if ("modelName".equals(name))
                    {
                        final String modelName = xmlr.nextText();
                        // Only a prefix match sets the flag; other model names leave it unchanged.
                        if (modelName.startsWith("Bloggie") || modelName.startsWith("SonyImaging"))
                        {
                            mIsSonyImagingDeviceFound = true;
                        }
                    }
                }
                eventType = xmlr.next();
            }
        }
        catch (Exception e)
        {
            // Only a stack trace is printed; the caller learns nothing beyond the returned type.
            e.printStackTrace();
        }

        return deviceDescriptionType;
    }

    /**
     * Synchronized with stopPrefetch and destroy, so callers never read the field while it is
     * being replaced.
     */
    public final synchronized LiveviewController getLiveviewController() {
        return mLiveviewController;
    }

    /**
     * When there is no camera yet, or the camera's control model is not PTP/IP, the current
     * controller is destroyed and a fresh one bound to mCamera is installed. For a PTP/IP camera
     * the existing controller is kept.
     */
    public final synchronized void stopPrefetch() {
        AdbLog.trace();
        if (this.mCamera == null || !EnumControlModel.isPtpIpCamera(getControlModel() ) ) {
            this.mLiveviewController.destroy();
            this.mLiveviewController = new LiveviewController(this.mCamera);
        }
    }

    public final synchronized void startPrefetch() {
        AdbLog.trace();
        // Stopping first means each prefetch starts on a newly created controller rather than the
        // previous one.
        stopPrefetch();

        if (this.mCamera == null || !EnumControlModel.isPtpIpCamera(getControlModel() ) ) {
            // Nothing is prefetched until parse has supplied a liveview URL.
            if (this.mLiveviewUrl != null) {
                this.mLiveviewController.mState.prefetch(this.mLiveviewController, this.mLiveviewUrl);
            }
        }
    }

    /**
     * Clears the version and method-type maps and the installed-app list held by mDidXml, and
     * swaps in a controller with no camera; mCamera and the parsed fields stay set.
     */
    public final synchronized void destroy() {
        AdbLog.trace();
        DigitalImagingDescription digitalImageDescription = this.mDidXml;
        digitalImageDescription.mGetVersions.clear();
        digitalImageDescription.mGetMethodTypes.clear();

        DeviceInfo mDeviceInfo = digitalImageDescription.mDeviceInfo;
        if (mDeviceInfo.mInstalledCameraAppsList != null) {
            mDeviceInfo.mInstalledCameraAppsList.clear();
            mDeviceInfo.mInstalledCameraAppsList = null;
        }

        this.mLiveviewController.destroy();
        this.mLiveviewController = new LiveviewController(null);
    }

    public final EnumControlModel getControlModel()
    {
        EnumControlModel controlModel = EnumControlModel.Unknown;
        // Null only before parse. This branch relies on mDidXml alone and returns Unknown when it
        // has no PTP versions.
        if (mAvailableFunctions == null)
        {
            final String ptpVersions = mDidXml.mPtpVersions;
            if (ptpVersions != null && !ptpVersions.isEmpty())
            {
                final DeviceInfo deviceInfo = mDidXml.mDeviceInfo;
                final String serverVersion = deviceInfo.mServerVersion;
                AdbLog.traceValue();
                // サーバーバージョンが3.0以上か確認
                boolean isServerVersion3OrLater = false;
                try
                {
                    if (!TextUtils.isEmpty(deviceInfo.mServerVersion))
                    {
                        // The version is compared as a decimal: "2.5" gives false, while "3.0" and
                        // "3.1" give true. An empty value, or a non-numeric one once the
                        // Assertions2 call returns, leaves false, so such devices become
                        // PtpIpRemoteShooting.
                        isServerVersion3OrLater = !(Double.parseDouble(deviceInfo.mServerVersion) < 3.0);
                    }
                }
                catch (NumberFormatException e)
                {
                    Assertions2.shouldNeverReachHere();
                }
                if (isServerVersion3OrLater)
                {
                    // From server version 3.0, the two equals checks against 2 decide the mode,
                    // and a media-server match takes precedence over remote control.
                    if (AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.equals(mDidXml.mMediaServerSupport, 2))
                    {
                        controlModel = EnumControlModel.SelectFunction;
                    }
                    else if (!AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.equals(mDidXml.mRemoteControlSupport, 2))
                    {
                        controlModel = EnumControlModel.Unknown;
                    }
                    else
                    {
                        controlModel = EnumControlModel.PtpIpRemoteShooting;
                    }
                }
                else
                {
                    controlModel = EnumControlModel.PtpIpRemoteShooting;
                }
            }
        }
        else if (mAvailableFunctions.size() != 1)
        {
            if (mDefaultFunction != null)
            {
                // Any default function other than exactly "ContentsTransfer" gives RemoteShooting,
                // e.g. "Foo" or "RemoteShooting"; only a null default moves on to the service
                // checks.
                controlModel = mDefaultFunction.equals("RemoteShooting") || !mDefaultFunction.equals("ContentsTransfer")
                        ? EnumControlModel.RemoteShooting : EnumControlModel.ContentsTransfer;
            }
            else if (mAvailableFunctions.contains("urn:schemas-sony-com:service:ScalarWebAPI:1"))
            {
                if (hasCameraService())
                {
                    controlModel = EnumControlModel.RemoteShooting;
                }
                else if (hasContentSyncService())
                {
                    // A contentSync service whose mode is missing, or is neither "Pairing" nor
                    // "Sync", leaves the result Unknown.
                    if (mContentSyncMode != null)
                    {
                        if (mContentSyncMode.equals("Pairing"))
                        {
                            controlModel = EnumControlModel.Pairing;
                        }
                        else if (mContentSyncMode.equals("Sync"))
                        {
                            controlModel = EnumControlModel.ContentsSync;
                        }
                    }
                }
            }
            else if (mAvailableFunctions.contains("urn:schemas-sony-com:service:XPushList:1"))
            {
                controlModel = EnumControlModel.DlnaPushContentTransfer;
            }
        }
        else if (mAvailableFunctions.contains("urn:schemas-sony-com:service:ScalarWebAPI:1"))
        {
            if (hasCameraService())
            {
                // With the camera service, only a default function of "ContentsTransfer" switches
                // away from RemoteShooting; a null default gives RemoteShooting.
                controlModel = "ContentsTransfer".equals(mDefaultFunction) ? EnumControlModel.ContentsTransfer
                        : EnumControlModel.RemoteShooting;
            }
            else if (hasContentSyncService())
            {
                // Same mode rules as the multi-service branch; other modes stay Unknown.
                if (mContentSyncMode != null)
                {
                    if (mContentSyncMode.equals("Pairing"))
                    {
                        controlModel = EnumControlModel.Pairing;
                    }
                    else if (mContentSyncMode.equals("Sync"))
                    {
                        controlModel = EnumControlModel.ContentsSync;
                    }
                }
            }
        }
        else if (mAvailableFunctions.contains("urn:schemas-upnp-org:service:ContentDirectory:1"))
        {
            // A lone ContentDirectory service counts as pull transfer only when parse saw a
            // matching modelName prefix; otherwise the result is Unknown.
            if (mIsSonyImagingDeviceFound)
            {
                controlModel = EnumControlModel.DlnaPullContentTransfer;
            }
        }
        else if (mAvailableFunctions.contains("urn:schemas-sony-com:service:XPushList:1"))
        {
            controlModel = EnumControlModel.DlnaPushContentTransfer;
        }
        final CameraApp app = CameraApp.mInstance;
        final EnumControlModel pushModel = EnumControlModel.DlnaPushContentTransfer;
        return controlModel;
    }

    /**
     * These checks read the web-API service names, so before parse they return false instead of
     * failing on null.
     */
    public final boolean hasAccessControlService() {
        return (this.mAvailableWebAPIServices != null) && this.mAvailableWebAPIServices.contains("accessControl");
    }

    public final boolean hasCameraService() {
        return (this.mAvailableWebAPIServices != null) && this.mAvailableWebAPIServices.contains("camera");
    }

    public final boolean hasContentSyncService() {
        return (this.mAvailableWebAPIServices != null) && this.mAvailableWebAPIServices.contains("contentSync");
    }

    /**
     * True only when the host of the description URL is the very same text as the current default
     * gateway. A null gateway, or a URL without a host, gives false, and no address normalisation
     * is done.
     */
    public final boolean isGroupOwner() {
        String gateway = WifiUtil.getCurrentlyConnectedDefaultGateway();
        if (gateway == null) {
            return false;
        }
        Uri localUri = Uri.parse(this.mDDUrl);
        if ((localUri == null) || (localUri.getHost() == null)) {
            AdbLog.verbose();
            return false;
        }
        localUri.getHost();
        return localUri.getHost().equals(gateway);
    }

    /**
     * Reads the service-type URNs, not the web-API service names, so it depends on a serviceType
     * element that carries the web-API URN.
     */
    public final boolean isWebApiSupported() {
        return (this.mAvailableFunctions != null) && this.mAvailableFunctions.contains("urn:schemas-sony-com:service:ScalarWebAPI:1");
    }
}
