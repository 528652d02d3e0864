/*
 * Reads a camera's device-description XML into public fields that describe its web API services,
 * Bluetooth functions, restrictions and PTP support. parse(String, String) opens the URL through
 * NetworkUtil with EnumNetwork.P2P and passes the stream to parse(InputStream). That method finds
 * each X_DigitalImagingDeviceInfo element and hands one shared XmlPullParser down a chain of
 * section parsers. Each section parser starts at the start tag that triggered it and reads until
 * its own closing tag. It returns with the parser on that tag, so the caller's next() resumes
 * after the section. Each section parser catches IOException and XmlPullParserException and drops
 * them, so fields already filled stay as they are.
 */
package com.draratro.playmemories.mobile.common.device.did;

import android.util.Xml;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.cache.GetApplicationInfo;
import com.draratro.playmemories.mobile.webapi.cache.GetEvent;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.cache.GetVersions;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;
import com.dalbelia.basemodule.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DigitalImagingDescription {
    /**
     * Only parse(String, String) sets this, and only to true once a model name has been read;
     * nothing in this class sets it back to false.
     */
    public boolean mIsAvailable;
    /**
     * Must be set before parsing starts, because parseDigitalImagingDeviceInfo passes it on to
     * DeviceInfo.parse.
     */
    public String mMacAddress;
    /**
     * Raw X_PTP_Versions text, or null when the last fetched description had none, since
     * parse(String, String) clears it first.
     */
    public String mPtpVersions;
    /**
     * Replaced whenever an X_ScalarWebAPI_GetApplicationInfo section inside a camera-service
     * section reaches its closing tag.
     */
    public GetApplicationInfo mGetApplicationInfo;
    /**
     * Becomes true as soon as an X_AppSpecificInfo element is seen, whatever it contains, and is
     * never reset here.
     */
    public boolean mIsPlayMemoriesCameraApps;
    /**
     * Keyed by the service whose section held the X_ScalarWebAPI_GetVersions element; a later
     * section for the same service replaces the entry.
     */
    public final HashMap<EnumService, GetVersions> mGetVersions;
    /**
     * An entry is created for a service at its first closing X_ScalarWebAPI_Method tag, and later
     * methods of that service are added to the same object.
     */
    public final HashMap<EnumService, GetMethodTypes> mGetMethodTypes;
    /**
     * Built from the last camera-service X_ScalarWebAPI_GetEvent section that reached its closing
     * tag.
     */
    public GetEvent mGetEvent;
    public final DeviceInfo mDeviceInfo;
    /**
     * Flags are only added, never removed, so a reused instance keeps flags from earlier
     * descriptions.
     */
    public final EnumSet<EnumBluetoothFunction> mBluetoothFunctions;
    /**
     * Filled from the children of X_DeviceRestriction and, like the Bluetooth set, never cleared.
     */
    public final EnumSet<EnumDeviceRestriction> mDeviceRestrictions;
    public final CurrentContentUrl mCurrentContentUrl;
    /**
     * These three start at 1, the code EnumPairingNecessityUtil._parse also returns for empty or
     * unmatched text; parsePtpInformation overwrites each one only when its X_PTP_ element is
     * present.
     */
    public int mPairingNecessity;
    public int mMediaServerSupport;
    public int mRemoteControlSupport;

    /**
     * Logs only when the current event has a name, so text and document events are passed over.
     */
    public static void verbose(XmlPullParser parser)
    {
        if (parser.getName() != null) {
            AdbLog.information();
        }
    }

    /**
     * Only START_TAG and END_TAG events are logged.
     */
    public static void verbose(int eventType, XmlPullParser parser)
    {
        if (parser.getName() != null) {
            if (eventType == XmlPullParser.START_TAG) {
                AdbLog.information();
                return;
            }
            if (eventType == XmlPullParser.END_TAG) {
                AdbLog.information();
            }
        }
    }

    /**
     * Constant names must equal element names exactly: parseCurrentInformation compares start tags
     * with them, and the service parsers stop at the closing tag of the same name.
     */
    public enum EnumService
    {
        X_ScalarWebAPI_CameraService,
        X_ScalarWebAPI_SystemService,
        X_ScalarWebAPI_AvContentService,
        EF5,
        X_ScalarWebAPI_AppControlService;
    }

    /**
     * DeviceInfo and CurrentContentUrl receive this instance as their owner; both enum sets start
     * empty, so a flag exists only if its element was read.
     */
    public DigitalImagingDescription()
    {
        mGetVersions = new HashMap<EnumService, GetVersions>();
        mGetMethodTypes = new HashMap<EnumService, GetMethodTypes>();
        mDeviceInfo = new DeviceInfo(this);
        mBluetoothFunctions = EnumSet.noneOf(EnumBluetoothFunction.class);
        mDeviceRestrictions = EnumSet.noneOf(EnumDeviceRestriction.class);
        mCurrentContentUrl = new CurrentContentUrl(this);
        mPairingNecessity = 1;
        mMediaServerSupport = 1;
        mRemoteControlSupport = 1;
    }

    /**
     * Being static, this stores nothing; it walks the section up to its closing X_AppSpecificInfo
     * tag so the caller resumes after it, and the caller sets mIsPlayMemoriesCameraApps.
     */
    public static void parseAppSpecificInfo(XmlPullParser parser)
    {
            AdbLog.trace();
            try {
                String name = null;
                // A section whose closing tag never arrives runs to the end of input.
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (!parser.getName().equals("X_InitialFunction")) {
                            continue;
                        }
                        verbose(parser);
                        // nextText leaves the parser on the X_InitialFunction end tag; if the
                        // element holds child tags instead of text, nextText throws and the catch
                        // ends the whole section.
                        parser.nextText();
                    }
                    else if (eventType == XmlPullParser.END_TAG) {
                        name = parser.getName();
                        if (name.equals("X_AppSpecificInfo")) {
                            verbose(parser);
                            AdbLog.verbose();
                            break;
                        }
                    }
                }
            }
            catch(IOException throwable) {
            }
            catch(XmlPullParserException throwable) {
            }
    }

    /**
     * Returns null for a service whose sections held no X_ScalarWebAPI_Method, because entries are
     * only created in parseMethod.
     */
    public final GetMethodTypes getGetMethodTypes(EnumService service)
    {
        return this.mGetMethodTypes.get(service);
    }

    public final boolean isWifiPowerControlCapable()
    {
        // Only the 1_0 flag counts; an Unsupported flag, or no Wi-Fi flag at all, gives false.
        return this.mBluetoothFunctions.contains(EnumBluetoothFunction.WifiPowerControl_1_0);
    }

    /**
     * Bad URLs, connection failures and read failures are all caught here and only printed, so
     * callers learn the outcome only through mIsAvailable and the filled fields.
     */
    public final void parse(String urlString, String macAddress) {
        try {
            URL url = new URL(urlString);
            // Cleared before the fetch so that PTP versions from an earlier description do not
            // survive one whose XML lacks them.
            this.mPtpVersions = null;
            this.mMacAddress = macAddress;
            URLConnection connection = NetworkUtil.openConnection(EnumNetwork.P2P, url);
            // A null connection skips parsing and leaves mIsAvailable as it was.
            if (connection != null) {
                this.parse(connection.getInputStream());
                // A model name read by DeviceInfo is the only test this method uses to mark the
                // description as usable.
                if (this.mDeviceInfo.mModelName != null) {
                    this.mIsAvailable = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks an X_Bluetooth_4.0 element: for each X_Function child it runs the three function
     * parsers in turn on the shared parser, then stops at the closing X_Bluetooth_4.0 tag.
     */
    public final void parseBluetoothFunction(XmlPullParser parser)
    {
        AdbLog.trace();
        try {
            String name = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (!parser.getName().equals("X_Function")) continue;
                    verbose(eventType, parser);
                    this.parseRemotePowerControlFunction(parser);
                    this.parseLocationInfoFunction(parser);
                    this.parseWifiPowerControlFunction(parser);
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    // Stopping on this closing tag lets parseDeviceCapability's next() step past
                    // it and go on with the rest of X_DeviceCapability.
                    if (name.equals("X_Bluetooth_4.0")) {
                        verbose(parser);
                        this.mBluetoothFunctions.toString();
                        AdbLog.verbose();
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Handles the four sub-sections a camera service can hold. Versions and method types are
     * stored under the given service, while application info and event go into single fields, so a
     * later section replaces an earlier one. The loop stops at the closing tag named
     * service.name().
     */
    public final void parseCameraService(EnumService service, XmlPullParser parser)
    {
        try {
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("X_ScalarWebAPI_GetVersions")) {
                        verbose(eventType, parser);
                        this.parseGetVersions(service, parser);
                        continue;
                    }
                    if (parser.getName().equals("X_ScalarWebAPI_GetApplicationInfo")) {
                        verbose(eventType, parser);
                        this.parseGetApplicationInfo(parser);
                        continue;
                    }
                    if (parser.getName().equals("X_ScalarWebAPI_GetMethodTypes")) {
                        verbose(eventType, parser);
                        this.parseGetMethodTypes(service, parser);
                        continue;
                    }
                    if (!parser.getName().equals("X_ScalarWebAPI_GetEvent")) continue;
                    verbose(eventType, parser);
                    this.parseGetEvent(parser);
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    // For the camera service this is the closing X_ScalarWebAPI_CameraService tag;
                    // any other closing tag is stepped over.
                    if (name.equals(service.name())) {
                        verbose(eventType, parser);
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Walks X_ScalarWebAPI_CurrentInformation and sends each service element to its parser,
     * stopping at the section's closing tag.
     */
    public final void parseCurrentInformation(XmlPullParser parser)
    {
        AdbLog.trace();
        try {
            String name = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    EnumService[] services = EnumService.values();
                    int length = services.length;
                    int i = 0;
                    // Tries the EnumService constants in declaration order for each start tag.
                    // Example: for X_ScalarWebAPI_AvContentService the camera test fails on every
                    // pass and the name test first matches at i = 2, so parseMiscService gets that
                    // constant. A tag that matches no constant runs i to length and is skipped.
                    while (true) {
                        if (i < length) {
                            EnumService service = services[i];
                            name = parser.getName();
                            // This test does not depend on i, so it succeeds on the first pass,
                            // where services[0] is X_ScalarWebAPI_CameraService; reordering
                            // EnumService would hand a different constant to parseCameraService.
                            if (name.equals("X_ScalarWebAPI_CameraService")) {
                                verbose(eventType, parser);
                                this.parseCameraService(service, parser);
                                break;
                            }
                            if (name.equals(service.name())) {
                                verbose(eventType, parser);
                                this.parseMiscService(service, parser);
                                break;
                            }
                            ++i;
                            continue;
                        }
                        else {
                            break;
                        }
                    }
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_ScalarWebAPI_CurrentInformation")) {
                        verbose(eventType, parser);
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Reads only the X_Bluetooth_4.0 children of X_DeviceCapability and stops at the section's
     * closing tag.
     */
    public final void parseDeviceCapability(XmlPullParser parser)
    {
        AdbLog.trace();
        try {
            String name = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (!parser.getName().equals("X_Bluetooth_4.0")) continue;
                    verbose(eventType, parser);
                    this.parseBluetoothFunction(parser);
                    // Called after each X_Bluetooth_4.0 element with the whole accumulated set,
                    // including flags from earlier elements and earlier parses.
                    rememberBluetoothDeviceConnected(this.mBluetoothFunctions);
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_DeviceCapability")) {
                        verbose(parser);
                        this.mDeviceRestrictions.toString();
                        AdbLog.verbose();
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Each recognised child adds one flag. The child's text is not read, so the element's presence
     * alone sets the flag, and a repeated element has no further effect.
     */
    public final void parseDeviceRestriction(XmlPullParser parser)
    {
        AdbLog.trace();
        try {
            String name = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    if (name.equals("X_PostViewShotByBody")) {
                        verbose(parser);
                        this.mDeviceRestrictions.add(EnumDeviceRestriction.PostViewShotByBody);
                        continue;
                    }
                    if (name.equals("X_PostViewOnBulbShooting")) {
                        verbose(parser);
                        this.mDeviceRestrictions.add(EnumDeviceRestriction.PostViewOnBulbShooting);
                        continue;
                    }
                    if (!name.equals("X_PostViewOnContinuousShooting")) continue;
                    verbose(parser);
                    this.mDeviceRestrictions.add(EnumDeviceRestriction.PostViewOnContinuousShooting);
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_DeviceRestriction")) {
                        verbose(parser);
                        this.mDeviceRestrictions.toString();
                        AdbLog.verbose();
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Dispatches each known child of X_DigitalImagingDeviceInfo to its own parser and stops at
     * that element's closing tag. Names are matched at any depth inside the section, so a known
     * name nested in an unknown element is dispatched too.
     */
    public final void parseDigitalImagingDeviceInfo(XmlPullParser parser)
    {
            AdbLog.trace();
            try {
                String name = null;
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        name = parser.getName();
                        if (name.equals("X_ScalarWebAPI_CurrentInformation")) {
                            verbose(eventType, parser);
                            this.parseCurrentInformation(parser);
                            continue;
                        }
                        if (name.equals("X_CurrentContent_URL")) {
                            verbose(eventType, parser);
                            this.mCurrentContentUrl.parse(parser);
                            continue;
                        }
                        if (name.equals("X_DeviceInfo")) {
                            verbose(eventType, parser);
                            // When parse(InputStream) is called directly, whatever mMacAddress
                            // holds is passed, which is null on a fresh instance.
                            this.mDeviceInfo.parse(parser, this.mMacAddress);
                        }
                        else if (name.equals("X_DeviceCapability")) {
                            verbose(eventType, parser);
                            this.parseDeviceCapability(parser);
                        }
                        else if (name.equals("X_DeviceRestriction")) {
                            verbose(eventType, parser);
                            this.parseDeviceRestriction(parser);
                        }
                        else if (name.equals("X_AppSpecificInfo")) {
                            // Set before the section is parsed, so the flag holds even if parsing
                            // that section throws.
                            this.mIsPlayMemoriesCameraApps = true;
                            verbose(eventType, parser);
                            parseAppSpecificInfo(parser);
                        }
                        else if (name.equals("X_PTP_Information")) {
                            verbose(eventType, parser);
                            this.parsePtpInformation(parser);
                        }
                    }
                    else if (eventType == XmlPullParser.END_TAG) {
                        name = parser.getName();
                        if (name.equals("X_DigitalImagingDeviceInfo")) {
                            verbose(eventType, parser);
                            break;
                        }
                    }
                }
            }
            catch(IOException throwable) {
            }
            catch(XmlPullParserException throwable) {
            }
    }

    /**
     * Collects name and version into locals and builds GetApplicationInfo only at the closing tag.
     * A section cut short by end of input or an error leaves the old value in place. A missing
     * child is passed as null, and a repeated child keeps its last text.
     */
    public final void parseGetApplicationInfo(XmlPullParser parser)
    {
        AdbLog.trace();
        try {
            String name = null;
            String applicationName = null;
            String applicationVersion = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    if (name.equals("X_ScalarWebAPI_ApplicationName")) {
                        verbose(parser);
                        applicationName = parser.nextText();
                        continue;
                    }
                    if (!name.equals("X_ScalarWebAPI_ApplicationVersion")) continue;
                    verbose(parser);
                    applicationVersion = parser.nextText();
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_ScalarWebAPI_GetApplicationInfo")) {
                        verbose(eventType, parser);
                        this.mGetApplicationInfo = new GetApplicationInfo(applicationName, applicationVersion);
                        AdbLog.verbose();
                        AdbLog.verbose();
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Follows the same pattern as parseGetApplicationInfo with three text children. All three
     * strings go to GetEvent unparsed, and a child that is absent is passed as null.
     */
    public final void parseGetEvent(XmlPullParser parser)
    {
        AdbLog.trace();
        try {
            String name = null;
            String availableApiList = null;
            String cameraStatus = null;
            String currentShootMode = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    if (name.equals("X_ScalarWebAPI_AvailableApiList")) {
                        verbose(parser);
                        availableApiList = parser.nextText();
                        continue;
                    }
                    if (name.equals("X_ScalarWebAPI_CameraStatus")) {
                        verbose(parser);
                        cameraStatus = parser.nextText();
                        continue;
                    }
                    if (!name.equals("X_ScalarWebAPI_CurrentShootMode")) continue;
                    verbose(parser);
                    currentShootMode = parser.nextText();
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_ScalarWebAPI_GetEvent")) {
                        verbose(eventType, parser);
                        this.mGetEvent = new GetEvent(availableApiList, cameraStatus, currentShootMode);
                        AdbLog.verbose();
                        AdbLog.verbose();
                        AdbLog.verbose();
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Each X_ScalarWebAPI_Method child is handed to parseMethod, which returns on that method's
     * closing tag, so this loop continues with the next sibling.
     */
    public final void parseGetMethodTypes(EnumService service, XmlPullParser parser)
    {
        try {
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (!parser.getName().equals("X_ScalarWebAPI_Method")) continue;
                    verbose(eventType, parser);
                    this.parseMethod(service, parser);
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if (name.equals("X_ScalarWebAPI_GetMethodTypes")) {
                        verbose(eventType, parser);
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * If several X_ScalarWebAPI_Version children appear, only the last text is kept; with none,
     * GetVersions receives null.
     */
    public final void parseGetVersions(EnumService service, XmlPullParser parser)
    {
        try {
            String version = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (!parser.getName().equals("X_ScalarWebAPI_Version")) continue;
                    verbose(parser);
                    version = parser.nextText();
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if (name.equals("X_ScalarWebAPI_GetVersions")) {
                        verbose(eventType, parser);
                        // Written only once the closing tag is reached; put replaces any
                        // GetVersions from an earlier section of the same service.
                        this.mGetVersions.put(service, new GetVersions(version));
                        AdbLog.verbose();
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Adds a location flag for each matching element met before the closing X_Function tag, so
     * more than one version flag can be set if the device lists several.
     */
    public final void parseLocationInfoFunction(XmlPullParser parser)
    {
        String name = null;
        try {
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    if (name.equals("X_LocationInfoFromSmartPhone_1_0")) {
                        verbose(parser);
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_0);
                        continue;
                    }
                    if (name.equals("X_LocationInfoFromSmartPhone_1_1")) {
                        verbose(parser);
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_1);
                        continue;
                    }
                    if (name.equals("X_LocationInfoFromSmartPhone_Unsupported")) {
                        verbose(parser);
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.LocationInfoFromSmartPhone_Unsupported);
                        continue;
                    }
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_Function")) {
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Reads one X_ScalarWebAPI_Method element. The API name becomes an EnumWebApi constant and the
     * version text is split at commas; the pair is stored under the service when the method's
     * closing tag arrives.
     */
    public final void parseMethod(EnumService service, XmlPullParser parser)
    {
            try {
                EnumWebApi api = null;
                String name = null;
                String version = null;
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        name = parser.getName();
                        if (name.equals("X_ScalarWebAPI_APIName")) {
                            verbose(parser);
                            try {
                                // valueOf needs an exact constant name, so any other text,
                                // including a name with surrounding whitespace or an empty string,
                                // becomes EnumWebApi.Unknown.
                                api = EnumWebApi.valueOf(parser.nextText());
                                continue;
                            }
                            catch(IllegalArgumentException throwable) {
                                api = EnumWebApi.Unknown;
                                continue;
                            }
                        }
                        else if (!name.equals("X_ScalarWebAPI_APIVersion")) continue;
                        verbose(parser);
                        version = parser.nextText();
                    }
                    else if (eventType == XmlPullParser.END_TAG) {
                        String endName = parser.getName();
                        if (endName.equals("X_ScalarWebAPI_Method")) {
                            verbose(eventType, parser);
                            // The GetMethodTypes object is created even when the method has no
                            // version, so getGetMethodTypes can return an object that has no entry
                            // for this API.
                            if (!this.mGetMethodTypes.containsKey(service)) {
                                this.mGetMethodTypes.put(service, new GetMethodTypes());
                            }
                            GetMethodTypes types = this.mGetMethodTypes.get(service);
                            types.getClass();
                            // Example: "1.0,1.1" is stored as {"1.0", "1.1"}; split keeps spaces,
                            // so "1.0, 1.1" gives " 1.1" as the second item.
                            if (version != null) {
                                types.mVersins.put(api, version.split(","));
                            }
                            Objects.toString(api);
                            AdbLog.verbose();
                            AdbLog.verbose();
                            break;
                        }
                        // Closing tags other than the method's own are passed over, and the loop
                        // goes on.
                        continue;
                    }
                }
            }
            catch(IOException throwable) {
            }
            catch(XmlPullParserException throwable) {
            }
    }

    /**
     * Services other than the camera service carry only versions and method types; any other child
     * is stepped over until the closing tag named service.name().
     */
    public final void parseMiscService(EnumService service, XmlPullParser parser)
    {
        try {
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("X_ScalarWebAPI_GetVersions")) {
                        verbose(eventType, parser);
                        this.parseGetVersions(service, parser);
                        continue;
                    }
                    if (!parser.getName().equals("X_ScalarWebAPI_GetMethodTypes")) continue;
                    verbose(eventType, parser);
                    this.parseGetMethodTypes(service, parser);
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if (name.equals(service.name())) {
                        verbose(eventType, parser);
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * X_PTP_Versions is kept as raw text, while the three support values are turned into int codes
     * by their utility _parse methods.
     */
    public final void parsePtpInformation(XmlPullParser parser)
    {
            AdbLog.trace();
            try {
                String name = null;
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        name = parser.getName();
                        if (name.equals("X_PTP_Versions")) {
                            verbose(parser);
                            // A later X_PTP_Versions, in this section or another, replaces this
                            // text.
                            this.mPtpVersions = parser.nextText();
                            continue;
                        }
                        if (name.equals("X_PTP_PairingNecessity")) {
                            verbose(parser);
                            // Empty or unmatched text gives 1, the same value the constructor
                            // starts with.
                            this.mPairingNecessity = EnumPairingNecessityUtil._parse(parser.nextText());
                            continue;
                        }
                        if (name.equals("X_PTP_MediaServerSupport")) {
                            verbose(parser);
                            this.mMediaServerSupport = EnumMediaServerSupportUtil._parse(parser.nextText());
                            continue;
                        }
                        if (!name.equals("X_PTP_RemoteControlSupport")) continue;
                        verbose(parser);
                        this.mRemoteControlSupport = EnumRemoteControlSupportUtil._parse(parser.nextText());
                    }
                    else if (eventType == XmlPullParser.END_TAG) {
                        name = parser.getName();
                        if (name.equals("X_PTP_Information")) {
                            verbose(parser);
                            AdbLog.verbose();
                            break;
                        }
                    }
                }
            }
            catch(IOException throwable) {
            }
            catch(XmlPullParserException throwable) {
            }
    }

    /**
     * Stops at the closing X_Function tag and leaves the parser there, so parseBluetoothFunction's
     * next() resumes after this function element.
     */
    public final void parseRemotePowerControlFunction(XmlPullParser parser) {
        String name = null;
        try {
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    if (name.equals("X_RemotePowerControl_1_0")) {
                        verbose(parser);
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.RemotePowerControl_1_0);
                        continue;
                    }
                    if (name.equals("X_RemotePowerControl_Unsupported")) {
                        verbose(parser);
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.RemotePowerControl_Unsupported);
                        continue;
                    }
                    // This loop consumes the whole X_Function element, so sibling location and
                    // Wi-Fi capabilities are recorded here as well.
                    if (name.equals("X_LocationInfoFromSmartPhone_1_0")) {
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_0);
                    } else if (name.equals("X_LocationInfoFromSmartPhone_1_1")) {
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_1);
                    } else if (name.equals("X_LocationInfoFromSmartPhone_Unsupported")) {
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.LocationInfoFromSmartPhone_Unsupported);
                    } else if (name.equals("X_WifiPowerControl_1_0")) {
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.WifiPowerControl_1_0);
                    } else if (name.equals("X_WifiPowerControl_Unsupported")) {
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.WifiPowerControl_Unsupported);
                    }
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_Function")) {
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Records the Wi-Fi power-control flag found before the closing X_Function tag;
     * isWifiPowerControlCapable and rememberBluetoothDeviceConnected both read
     * WifiPowerControl_1_0.
     */
    public final void parseWifiPowerControlFunction(XmlPullParser parser) {
        String name = null;
        try {
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    if (name.equals("X_WifiPowerControl_1_0")) {
                        verbose(parser);
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.WifiPowerControl_1_0);
                        continue;
                    }
                    else if (name.equals("X_WifiPowerControl_Unsupported")) {
                        verbose(parser);
                        this.mBluetoothFunctions.add(EnumBluetoothFunction.WifiPowerControl_Unsupported);
                        continue;
                    }
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    name = parser.getName();
                    if (name.equals("X_Function")) {
                        break;
                    }
                }
            }
        }
        catch(IOException throwable) {
        }
        catch(XmlPullParserException throwable) {
        }
    }

    /**
     * Preferences are only ever set to true here, never cleared. Example:
     * {LocationInfoFromSmartPhone_1_1, RemotePowerControl_1_0} turns on both preferences, but the
     * same set with WifiPowerControl_1_0 added writes neither.
     */
    public static void rememberBluetoothDeviceConnected(EnumSet functions)
    {
            if (functions.contains(EnumBluetoothFunction.WifiPowerControl_1_0)) {
            }
            else {
                if (functions.contains(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_0)
                        || functions.contains(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_1)) {
                    SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).putBoolean(EnumSharedPreference.LocationInfoTransferEnabled, true);
                }
                if (functions.contains(EnumBluetoothFunction.RemotePowerControl_1_0)) {
                    SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).putBoolean(EnumSharedPreference.RemotePowerOnOffEnabled, true);
                }
            }
    }

    /**
     * Takes ownership of the stream and closes it in finally, on success and after a caught error.
     * The encoding is passed explicitly, so the input is read as UTF-8.
     */
    public final void parse(InputStream stream)
    {
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(stream, "UTF-8");
                String name = null;
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        name = parser.getName();
                        // Only X_DigitalImagingDeviceInfo start tags matter at this level and
                        // everything else is skipped; several such sections all run through the
                        // same parser into the same fields.
                        if (!name.equals("X_DigitalImagingDeviceInfo")) continue;
                        verbose(eventType, parser);
                        this.parseDigitalImagingDeviceInfo(parser);
                    }
                }
            }
            catch(IOException throwable) {
            }
            catch(XmlPullParserException throwable) {
            }
            finally {
                if (stream != null) {
                    try {
                        stream.close();
                    }
                    catch(IOException throwable) {
                    }
                }
            }
    }

}
