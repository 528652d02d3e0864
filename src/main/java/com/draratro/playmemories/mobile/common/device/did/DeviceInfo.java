/*
 * Parses the X_DeviceInfo block of a camera's description into string fields and answers
 * capability questions from them. parse reads the text of each known element into its field, hands
 * X_InstalledPlayMemoriesCameraApps to parseInstalledPlayMemoriesCameraApps, which calls
 * parsePlayMemoriesCameraApps_App for each app entry, and reads X_FunctionLaunchFrom through
 * parseFunctionLaunchFrom. At the X_DeviceInfo end tag it builds a CameraLogDownloader from the
 * MAC address, model name, device number and device file, queues its download on the thread pool
 * when the downloader's three values are present, and stops parsing. The capability checks compare
 * mServerType, mServerVersion and mFunctionLaunchFrom against fixed strings and version
 * thresholds.
 */
package com.draratro.playmemories.mobile.common.device.did;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.analytics.camera.CameraLogDownloader;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DeviceInfo {

    public String mCameraAppsPlatformVersion;
    public String mCategory;
    public String mDeviceFile;
    public String mDeviceNumber;
    public String mFirmwareVersion;
    public String mFunctionLaunchFrom;
    /**
     * Stays null until the first app entry is parsed, so callers see null rather than an empty
     * list when no app is listed.
     */
    public ArrayList<InstalledPlayMemoriesCameraApps> mInstalledCameraAppsList;
    public String mLensFirmwareVersion;
    public String mLensModelName;
    public String mLensModelNumber;
    public String mModelName;
    public String mServerType;
    public String mServerVersion;
    public final DigitalImagingDescription mDid;

    public DeviceInfo(final DigitalImagingDescription mDid) {
        mInstalledCameraAppsList = null;
        this.mDid = mDid;
    }

    public final boolean isAvailableFunctionLaunchFrom() {
        // The isEmpty check makes a null value return false instead of throwing.
        return !TextUtils.isEmpty(mFunctionLaunchFrom) && mFunctionLaunchFrom.equals("BluetoothRemotePowerControl");
    }

    public final boolean isCameraApMultiSupported() {
        final boolean empty = TextUtils.isEmpty(mServerVersion);
        boolean supported = false;
        // All three conditions must hold: a non-empty server version, a server type of exactly
        // Control with Smartphone, and a version that parses to at least 2.0.
        if (empty) {
            return false;
        }
        else {
            int controlWithSmartphone = 0;
            // The labelled block leaves controlWithSmartphone at 1 only for that exact server
            // type; a null, empty or different type ends with 0.
            serverTypeCheck: {
                if (!TextUtils.isEmpty(mServerType)) {
                    controlWithSmartphone = (mServerType.equals("Control with Smartphone") ? 1 : 0);
                    if (controlWithSmartphone != 0) {
                        break serverTypeCheck;
                    }
                }
                controlWithSmartphone = 0;
            }
            if (controlWithSmartphone == 0) {
                return false;
            }
            else {
                try {
                    // Example: 1.5 gives false while 2.0 and 2.1 give true; a value such as 2.0.1
                    // makes Double.parseDouble throw, which returns false.
                    if (!(Double.parseDouble(mServerVersion) < 2.0)) {
                        supported = true;
                    }
                    return supported;
                }
                catch (NumberFormatException ex) {
                    return false;
                }
            }
        }
    }

    public final boolean isSendToSmartphone() {
        return !TextUtils.isEmpty(mServerType) && mServerType.equals("Send to Smartphone");
    }

    /**
     * Needs only a server version of at least 3.01, whatever the server type: 3.0 gives false,
     * 3.01 and 3.1 give true, and a null, empty or unparsable version gives false.
     */
    public final boolean isUxpSupported() {
        final boolean empty = TextUtils.isEmpty(mServerVersion);
        boolean supported = false;
        if (empty) {
            return false;
        }
        try {
            if (!(Double.parseDouble(mServerVersion) < 3.01)) {
                supported = true;
            }
            return supported;
        }
        catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * True only for a Send to Smartphone server whose version parses to at least 2.0; every other
     * path, including an unparsable version, returns false.
     */
    public final boolean isXAVCSProxySupported() {
        boolean supported = false;
        boolean hasServerVersion;
        if (TextUtils.isEmpty(mServerVersion)) {
            hasServerVersion = false;
        }
        else {
            hasServerVersion = true;
        }
        boolean result = supported;
        if (hasServerVersion) {
            result = supported;
            if (this.isSendToSmartphone()) {
                try {
                    if (!(Double.parseDouble(this.mServerVersion) < 2.0)) {
                        result = true;
                        return result;
                    }
                    return result;
                }
                catch (NumberFormatException ex) {
                    return false;
                }
            }
        }
        return result;
    }

    /**
     * macAddress is only passed through to CameraLogDownloader.
     */
    public final void parse(final XmlPullParser xmlPullParser, final String macAddress) {
        AdbLog.trace();
        try {
            // Each known element is read with nextText, which leaves the parser on that element's
            // end tag so the loop's next() moves past it.
            for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
                if (eventType != XmlPullParser.START_TAG) {
                    // Reaching the X_DeviceInfo end tag ends the whole parse, because the break
                    // leaves the for loop, so any elements after the block are not read.
                    if (eventType == XmlPullParser.END_TAG && xmlPullParser.getName().equals("X_DeviceInfo")) {
                        // The result of getClass is unused; with a null mDid this line throws
                        // NullPointerException.
                        mDid.getClass();
                        DigitalImagingDescription.verbose(eventType, xmlPullParser);
                        // X_DeviceNumber and X_DeviceFile must appear before this end tag to reach
                        // the downloader; fields not yet read are passed as null.
                        final CameraLogDownloader cameraLogDownloader = new CameraLogDownloader(macAddress, mModelName, mDeviceNumber, mDeviceFile);
                        // The download is queued only when the downloader holds a model name and
                        // both URL values; otherwise parsing simply stops.
                        if (cameraLogDownloader.mModelName == null || cameraLogDownloader.mDeviceNumberUrl == null || cameraLogDownloader.mDeviceFileUrl == null) {
                            break;
                        }
                        ThreadUtil.runOnThreadPool(cameraLogDownloader.mDownload);
                        break;
                    }
                }
                else {
                    if (xmlPullParser.getName().equals("X_ModelName")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mModelName = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_FirmwareVersion")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mFirmwareVersion = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_InstalledPlayMemoriesCameraApps")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(eventType, xmlPullParser);
                        // The helper consumes events up to the X_InstalledPlayMemoriesCameraApps
                        // end tag, and continue then steps past it.
                        parseInstalledPlayMemoriesCameraApps(xmlPullParser);
                        continue;
                    }
                    else if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_PlatformVersion")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mCameraAppsPlatformVersion = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_LensModelNumber")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mLensModelNumber = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_LensFirmwareVersion")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mLensFirmwareVersion = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_LensModelName")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mLensModelName = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_Category")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mCategory = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_ServerType")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mServerType = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_ServerVersion")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        mServerVersion = xmlPullParser.nextText();
                    }
                    else if (xmlPullParser.getName().equals("X_FunctionLaunchFrom")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(xmlPullParser);
                        // The parser stands on the X_FunctionLaunchFrom start tag here, so the
                        // helper reads its name attribute rather than its text.
                        this.parseFunctionLaunchFrom(xmlPullParser);
                    }
                    else {
                        if (xmlPullParser.getName().equals("X_DeviceNumber")) {
                            mDid.getClass();
                            DigitalImagingDescription.verbose(xmlPullParser);
                            mDeviceNumber = xmlPullParser.nextText();
                            AdbLog.verbose();
                            continue;
                        }
                        if (xmlPullParser.getName().equals("X_DeviceFile")) {
                            mDid.getClass();
                            DigitalImagingDescription.verbose(xmlPullParser);
                            mDeviceFile = xmlPullParser.nextText();
                            AdbLog.verbose();
                            continue;
                        }
                        // Unrecognised elements are skipped without logging; their child tags are
                        // met as ordinary events by later passes of the loop.
                        continue;
                    }
                    AdbLog.verbose();
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (XmlPullParserException ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Reads the name attribute of the start tag the parser is on; a parser already at the end of
     * the document leaves mFunctionLaunchFrom unchanged.
     */
    public final void parseFunctionLaunchFrom(final XmlPullParser xmlPullParser) {
        try {
            final int eventType = xmlPullParser.getEventType();
            do {
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    return;
                }
            } while (eventType != XmlPullParser.START_TAG);
            // getAttributeValue returns null when the tag has no name attribute, which makes
            // isAvailableFunctionLaunchFrom return false.
            mFunctionLaunchFrom = xmlPullParser.getAttributeValue(null, "name");
        }
        catch (XmlPullParserException ex) {}
    }

    public final void parseInstalledPlayMemoriesCameraApps(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            // Starts on the container's start tag and returns on its matching end tag; start tags
            // other than X_PlayMemoriesCameraApps_App are passed over.
            for (int i = xmlPullParser.getEventType(); i != XmlPullParser.END_DOCUMENT; i = xmlPullParser.next()) {
                if (i != XmlPullParser.START_TAG) {
                    if (i == XmlPullParser.END_TAG && xmlPullParser.getName().equals("X_InstalledPlayMemoriesCameraApps")) {
                        mDid.getClass();
                        DigitalImagingDescription.verbose(i, xmlPullParser);
                        return;
                    }
                }
                else if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_App")) {
                    // The num attribute is read before the app parser moves away from this start
                    // tag; it is null when absent.
                    final String attributeValue = xmlPullParser.getAttributeValue(null, "num");
                    mDid.getClass();
                    DigitalImagingDescription.verbose(i, xmlPullParser);
                    parsePlayMemoriesCameraApps_App(xmlPullParser, attributeValue);
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (XmlPullParserException ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Called on the X_PlayMemoriesCameraApps_App start tag, which matches neither child name and
     * is skipped. Name and version stay null if their elements are missing, and an app is added
     * only when its end tag is reached, so an error or an early end of document adds nothing.
     */
    public final void parsePlayMemoriesCameraApps_App(final XmlPullParser xmlPullParser, final String num) {
        AdbLog.trace();
        String appName = null;
        String appVersion = null;
        try {
            int i = xmlPullParser.getEventType();
            while (i != XmlPullParser.END_DOCUMENT) {
                switch (i) {
                    case XmlPullParser.START_TAG: {
                        if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_AppName")) {
                            mDid.getClass();
                            DigitalImagingDescription.verbose(xmlPullParser);
                            appName = xmlPullParser.nextText();
                        }
                        else if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_AppVersion")) {
                            mDid.getClass();
                            DigitalImagingDescription.verbose(xmlPullParser);
                            appVersion = xmlPullParser.nextText();
                        }
                        i = xmlPullParser.next();
                        continue;
                    }
                    case XmlPullParser.END_TAG: {
                        // End tags of the child elements are passed over; only the app's own end
                        // tag completes the entry.
                        if (!xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_App")) {
                            i = xmlPullParser.next();
                            continue;
                        }
                        mDid.getClass();
                        DigitalImagingDescription.verbose(i, xmlPullParser);
                        AdbLog.verbose();
                        AdbLog.verbose();
                        AdbLog.verbose();
                        if (mInstalledCameraAppsList == null) {
                            mInstalledCameraAppsList = new ArrayList<>();
                        }
                        // Each app becomes one list entry in document order, even if its num
                        // repeats an earlier one.
                        mInstalledCameraAppsList.add(new InstalledPlayMemoriesCameraApps(num, appName, appVersion));
                        return;
                    }
                    default: {
                        i = xmlPullParser.next();
                        continue;
                    }
                }
            }
        }
        catch (IOException ex) {}
        catch (XmlPullParserException ex2) {}
    }
}
