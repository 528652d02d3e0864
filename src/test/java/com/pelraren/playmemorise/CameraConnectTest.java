/*
 * Runs the app's find-and-connect screens under Robolectric, driving the search, add-new, manual
 * entry, QR scan and settings-join paths. Each test starts its camera in HTTP or SOCKET mode as
 * needed, moves between activities with CameraHost.next, and answers the system's network request
 * with CameraHost.answerNetworkRequest. Results are checked in three places: the camera info saved
 * in SharedPrefUtil, the CameraConnectEvents this class collects from EventBus, and the usage
 * records the rule's server received. setUp grants location, turns Wi-Fi on, loads config and
 * signs in before registering on EventBus; tearDown unregisters and stops the camera.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.dalbelia.basemodule.mode.CameraConnectEvent;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.google.gson.JsonObject;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.pelraren.playmemorise.activity.CameraAddNewActivity;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.CameraInputActivity;
import com.pelraren.playmemorise.activity.CameraSearchNewActivity;
import com.dalbelia.zxinglibrary.ZxingActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.pelraren.playmemorise.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.camera.StandinCamera;
import standin.server.StandinServerRule;

/** Find and connect: the home screen's guide button, the search screen, manual entry, the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class CameraConnectTest {

    /**
     * The rule owns the server whose backend submissions record() searches.
     */
    @Rule
    public StandinServerRule server = new StandinServerRule();

    /**
     * Filled on whatever thread EventBus posts on; tests read only its last entry, the outcome of
     * the latest connect.
     */
    private final List<CameraConnectEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(CameraConnectEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CameraHost.wifiOn();
        CameraHost.loadConfig();
        Ui.signIn("camera-test");
        // Registration comes last, after setup; tearDown unregisters, so this instance stops
        // receiving events once its test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        StandinCamera.stop();
    }

    /** The usage record the server holds with this field and value. */
    private JsonObject record(String field, String value) {
        // Walks the submissions in order and returns the first whose field, read as a string,
        // equals value, or null when none match. Two calls can match different submissions.
        for (JsonObject s : server.server.backend.submissions) {
            if (s.has(field) && value.equals(s.get(field).getAsString())) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void manualEntryConnectsSavesTheCameraAndOpensItsFolders() throws Exception {
        StandinCamera.start(StandinCamera.Mode.HTTP);
        CameraHost.connect();
        // The saved info is keyed by the full SSID and keeps the password that was used.
        assertTrue(SharedPrefUtil.getCameraInfo("DIRECT-ab12:STANDIN-1").isConnectSuccessState);
        assertEquals("12345678", SharedPrefUtil.getCameraInfo("DIRECT-ab12:STANDIN-1").password);
        assertTrue(events.get(events.size() - 1).isSuccess());
        // The record is sent asynchronously, so it is waited for rather than read at once.
        assertTrue(Ui.waitFor(() -> record("connectState", "1") != null));
        assertEquals("connectRecord", record("connectType", "hand").get("recordType").getAsString());
    }

    /** A camera already listed: "add new camera" opens the options screen, whose manual entry ("hand") connects the typed camera. */
    @Test
    public void addingANewCameraByManualEntryConnectsIt() throws Exception {
        StandinCamera.start(StandinCamera.Mode.HTTP);
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // With startScan refused, the search is answered from these cached results, giving a list
        // with one camera.
        shadowOf(wifiManager).setStartScanSucceeds(false);
        shadowOf(wifiManager).setScanResults(Arrays.asList(ShadowScanResult.newInstance("DIRECT-cd34:STANDIN-2", "", "", 0, 2412)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btGuide).performClick();
        CameraSearchNewActivity search = CameraHost.next(main, CameraSearchNewActivity.class);
        // The add-new button is on the screen shown after a successful search, so its visibility
        // is awaited first.
        assertTrue(Ui.waitFor(() -> search.findViewById(R.id.btSuccessAddNewCamera).isShown()));
        search.findViewById(R.id.btSuccessAddNewCamera).performClick();
        CameraAddNewActivity addNew = CameraHost.next(search, CameraAddNewActivity.class);

        Ui.click(Ui.find(addNew.getWindow().getDecorView(), "Enter the SSID and password"));
        CameraInputActivity input = CameraHost.next(addNew, CameraInputActivity.class);
        ((EditText) input.findViewById(R.id.et_ssid)).setText("DIRECT-ab12:STANDIN-1");
        ((EditText) input.findViewById(R.id.et_password)).setText("12345678");
        input.findViewById(R.id.tv_add).performClick();
        // answerNetworkRequest returns false while no request is pending, as the HomeWifi case
        // below relies on, so it is retried inside waitFor until the connect asks.
        assertTrue(Ui.waitFor(() -> CameraHost.answerNetworkRequest(true)));
        CameraHost.next(input, CameraDirActivity.class);
        assertTrue(SharedPrefUtil.getCameraInfo("DIRECT-ab12:STANDIN-1").isConnectSuccessState);
        assertEquals("connectRecord", record("connectType", "hand").get("recordType").getAsString());
    }

    /** The location permission asked on entry is refused: the add-new screen closes. */
    @Test
    public void theAddNewScreenClosesWhenLocationIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CameraAddNewActivity addNew = Robolectric.buildActivity(CameraAddNewActivity.class).setup().get();
        // The screen asks for location on entry; the intent it starts is answered with a denial in
        // the platform's permission-result extras.
        Intent request = shadowOf(addNew).getNextStartedActivity();
        shadowOf(addNew).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        assertTrue(addNew.isFinishing());
    }

    /** Only SSIDs that read as a camera's (DIRECT-...:...) are listed; a typed SSID without "direct" is not tried. */
    @Test
    public void networksThatAreNotCamerasAreLeftOut() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setStartScanSucceeds(false);
        // Three entries: one that matches DIRECT-...:..., one without the prefix, and one with the
        // prefix but no colon.
        shadowOf(wifiManager).setScanResults(Arrays.asList(ShadowScanResult.newInstance("DIRECT-ab12:STANDIN-1", "", "", 0, 2412),
                ShadowScanResult.newInstance("HomeWifi", "", "", 0, 2412), ShadowScanResult.newInstance("DIRECT-nocolon", "", "", 0, 2412)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btGuide).performClick();
        CameraSearchNewActivity search = CameraHost.next(main, CameraSearchNewActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.shows(search.getWindow().getDecorView(), "DIRECT-ab12:STANDIN-1")));
        assertFalse(Ui.shows(search.getWindow().getDecorView(), "HomeWifi"));
        assertFalse(Ui.shows(search.getWindow().getDecorView(), "DIRECT-nocolon"));
        // The search also sends a usage record with searchState 1.
        assertTrue(Ui.waitFor(() -> record("searchState", "1") != null));

        search.findViewById(R.id.layout_camera_input).performClick();
        CameraInputActivity input = CameraHost.next(search, CameraInputActivity.class);
        ((EditText) input.findViewById(R.id.et_ssid)).setText("HomeWifi");
        input.findViewById(R.id.tv_add).performClick();
        // A typed SSID without "direct" brings up a dialog with a dismiss button, and no network
        // request is made.
        assertNotNull(Ui.inWindows(R.id.bt_dismiss));
        assertFalse(CameraHost.answerNetworkRequest(true));
    }

    /** A refused scan answers the search at once with the cached results; a later scan does not answer it again. */
    @Test
    public void aRefusedScanAnswersTheSearchOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setStartScanSucceeds(false);
        AtomicInteger answers = new AtomicInteger();
        WifiConnectUtil.getInstance().startScanWifi(app, new WifiConnectUtil.ScanWifiListener() {
            @Override
            public void result(List<ScanResult> results) {
                answers.incrementAndGet();
            }

            @Override
            public void error(String msg) {
            }
        });
        // The count is already 1 as startScanWifi returns, so the refused scan answers at once
        // with the cached results.
        assertEquals(1, answers.get());

        shadowOf(wifiManager).setStartScanSucceeds(true);
        // A scan-results broadcast afterwards is what could answer a second time.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The looper idle runs main-thread work; the sleep leaves 300 ms for work on other threads
        // before the count is checked again.
        Thread.sleep(300);
        assertEquals(1, answers.get());
    }

    /** The camera's Wi-Fi does not come up: the failure popup, the camera saved as not connected, a failed connect record. */
    @Test
    public void aConnectThatFailsShowsTheFailurePopup() {
        CameraInputActivity input = CameraHost.enter("DIRECT-ab12:STANDIN-1");
        // Answering false makes the camera's network fail to come up.
        assertTrue(Ui.waitFor(() -> CameraHost.answerNetworkRequest(false)));

        assertTrue(Ui.waitFor(() -> Ui.inWindows(R.id.bt_retry) != null));
        assertFalse(SharedPrefUtil.getCameraInfo("DIRECT-ab12:STANDIN-1").isConnectSuccessState);
        assertFalse(events.get(events.size() - 1).isSuccess());
        assertTrue(Ui.waitFor(() -> record("connectState", "0") != null));
        // No further activity is started, so the failure stays on the input screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    /** The camera goes away (its session ends): the disconnect popup, whose button closes the camera screens. */
    @Test
    public void whenTheCameraGoesAwayTheDisconnectPopupClosesTheCameraScreens() throws Exception {
        // SOCKET mode here; stopping the camera below ends its session, and that triggers the
        // disconnect.
        StandinCamera.start(StandinCamera.Mode.SOCKET);
        CameraDirActivity dir = CameraHost.connect();
        // The connect state reads true after connecting; it is checked again after the camera
        // stops.
        assertTrue(SonyAggregatorApi.getInstance().getCameraConnectState());

        StandinCamera.stop();
        assertTrue(Ui.waitFor(() -> Ui.inWindows(R.id.tv_zxx) != null));
        assertFalse(SonyAggregatorApi.getInstance().getCameraConnectState());
        // Clicking the popup's button is what finishes the folders screen.
        Ui.inWindows(R.id.tv_zxx).performClick();
        assertTrue(dir.isFinishing());
    }

    /** The camera's QR code read on the scan screen gives the SSID and password that are connected. */
    @Test
    public void aScannedQrCodeConnects() throws Exception {
        // The scan screen needs the camera permission as well as location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandinCamera.start(StandinCamera.Mode.HTTP);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btGuide).performClick();
        CameraSearchNewActivity search = CameraHost.next(main, CameraSearchNewActivity.class);
        search.findViewById(R.id.layout_camera_scan).performClick();
        ZxingActivity scan = CameraHost.next(search, ZxingActivity.class);
        // The scan result is delivered straight to the activity with no raw bytes or points. The
        // checks below expect the camera saved under DIRECT-ab12:STANDIN-1 and a "qrcode" connect
        // record.
        scan.barcodeResult(new BarcodeResult(new Result("W01:S:STANDIN-1;P:12345678;C:ab12;", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(Ui.waitFor(() -> CameraHost.answerNetworkRequest(true)));

        // The folders screen is looked for as started from the search screen, not from the scan
        // screen.
        CameraHost.next(search, CameraDirActivity.class);
        assertTrue(SharedPrefUtil.getCameraInfo("DIRECT-ab12:STANDIN-1").isConnectSuccessState);
        assertEquals("connectRecord", record("connectType", "qrcode").get("recordType").getAsString());
    }

    /** The camera's Wi-Fi joined in the system settings: the app records the camera, home shows it, and the guide opens its folders. */
    @Test
    public void aCameraJoinedInTheSettingsIsNoticedAndTheGuideOpensItsFolders() throws Exception {
        StandinCamera.start(StandinCamera.Mode.HTTP);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Joining happens outside the app's screens, yet the camera is added to last_camera_list
        // and home shows it with home_state_yet_connect.
        CameraHost.systemJoins("DIRECT-ab12:STANDIN-1");

        assertTrue(SharedPrefUtil.getString("last_camera_list").contains("DIRECT-ab12:STANDIN-1"));
        assertTrue(Ui.shows(main.getWindow().getDecorView(), main.getString(R.string.home_state_yet_connect, "DIRECT-ab12:STANDIN-1")));
        // Once the camera is known, the guide button goes straight to its folders instead of the
        // search screen.
        main.findViewById(R.id.btGuide).performClick();
        CameraHost.next(main, CameraDirActivity.class);
    }
}
