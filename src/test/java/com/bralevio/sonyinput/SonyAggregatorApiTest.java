package com.bralevio.sonyinput;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.parser.CdsItemListParser;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.draratro.playmemories.mobile.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import standin.camera.CameraMedia;
import standin.camera.StandinCamera;

/**
 * The facade's jobs as the app calls them through SonyAggregatorApi, against the stand-in camera:
 * connect, folders, files with thumbnails and import, in HTTP and in socket mode; then the rules
 * they rest on. The host's part is set up here: Wi-Fi on, its network, and a DHCP gateway of
 * 127.0.0.1, so the facade's own gateway lookup finds the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApp.class)
public class SonyAggregatorApiTest {

    private Application app;
    private Network wifiNetwork;
    private NetworkCapabilities wifiCapabilities;
    private HttpServer server;

    /** The facade's singletons hold the application they were made with; each test has its own. */
    private static void resetSingleton(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        resetSingleton(com.bralevio.sonyinput.util.net.WifiConnectUtil.class, "wifiConnectUtil");
        resetSingleton(SonyAggregatorApi.class, "aggregatorApi");
        resetSingleton(SonySocketApi.class, "sonySocketApi");
        resetSingleton(SonyHttpApi.class, "sonyHttpApi");
        app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.gateway = 0x0100007F; // 127.0.0.1, first octet in the low byte
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiNetwork = connectivityManager.getActiveNetwork();
        wifiCapabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiCapabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivityManager).setNetworkCapabilities(wifiNetwork, wifiCapabilities);
        // Requests bound to the network resolve host names on the network's own resolver, which
        // the host JVM does not have; the host resolves them here, as the system would.
        libcore.net.http.Dns hostResolver = host -> java.util.Arrays.asList(InetAddress.getAllByName(host));
        ReflectionHelpers.setField(wifiNetwork, "mUrlConnectionFactory", ReflectionHelpers.callStaticMethod(Network.class,
                "createUrlConnectionFactory", ReflectionHelpers.ClassParameter.from(libcore.net.http.Dns.class, hostResolver)));
        NetworkControl.cameraP2pNetwork = null;
    }

    @After
    public void tearDown() {
        SonySocketApi.getInstance().closeCamera();
        DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_NO);
        StandinCamera.stop();
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs a call and waits for the one result it reports. */
    private static <T> T await(Consumer<Consumer<T>> call) throws InterruptedException {
        BlockingQueue<Object[]> results = new ArrayBlockingQueue<>(8);
        call.accept(value -> results.offer(new Object[]{value}));
        Object[] result = results.poll(40, TimeUnit.SECONDS);
        assertNotNull("no result", result);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static final class ImportResult implements AggImportFileCallback {
        final BlockingQueue<Boolean> done = new ArrayBlockingQueue<>(8);

        @Override
        public void progress(int percent, AggregatorFileObjectInfo fileObjectInfo) {
        }

        @Override
        public void success(AggregatorFileObjectInfo fileObjectInfo) {
            done.offer(true);
        }

        @Override
        public void fail(int result, String msg, AggregatorFileObjectInfo fileObjectInfo) {
            done.offer(false);
        }
    }

    /** Connect, folders, files with thumbnails, import of the first file: bytes equal the camera's. */
    private void runJobs(StandinCamera camera, boolean socket) throws Exception {
        SonyAggregatorApi api = SonyAggregatorApi.getInstance();
        Boolean connected = await(done -> api.startCameraTransformMode((success, discovery, msg) -> done.accept(success && discovery)));
        assertTrue(connected);
        assertEquals(socket, DDXmlUtils.getInstance().isSocketModel());
        assertEquals(!socket, DDXmlUtils.getInstance().isHttpModel());

        List<AggregatorFolderInfo> folders = await(done -> api.aggQryMediaFolder((ok, list) -> done.accept(ok ? list : null)));
        assertEquals(camera.media.folders().size(), folders.size());
        CameraMedia.Entry folder = camera.media.folders().get(0);
        AggregatorFolderInfo folderInfo = null;
        for (AggregatorFolderInfo f : folders) {
            if (folder.name.equals(f.getmTitle())) {
                folderInfo = f;
            }
        }
        assertNotNull(folderInfo);

        AggregatorFolderInfo chosen = folderInfo;
        List<AggregatorFileObjectInfo> files = await(done -> api.aggQryFileObjectInfoList(false, chosen, (ok, list) -> done.accept(ok ? list : null)));
        assertEquals(folder.children.size(), files.size());
        AggregatorFileObjectInfo file = files.get(0);
        String thumbnail = await(done -> api.aggQryThumbnail(file, (ok, path) -> done.accept(ok ? path : null)));
        assertNotNull(thumbnail);

        CameraMedia.Entry entry = null;
        for (CameraMedia.Entry e : folder.children) {
            if (e.name.equals(file.fileName)) {
                entry = e;
            }
        }
        assertNotNull(entry);
        ImportResult result = new ImportResult();
        api.registerImportCallback(result);
        try {
            api.importPhoto(Collections.singletonList(file));
            assertEquals(Boolean.TRUE, result.done.poll(40, TimeUnit.SECONDS));
        } finally {
            api.unregisterImportCallback(result);
        }
        assertArrayEquals(entry.bytes(), Files.readAllBytes(new File(file.getSavePath()).toPath()));
    }

    @Test
    public void httpMode_connectBrowseImport() throws Exception {
        runJobs(StandinCamera.start(StandinCamera.Mode.HTTP), false);
    }

    @Test
    public void socketMode_connectBrowseImport() throws Exception {
        runJobs(StandinCamera.start(StandinCamera.Mode.SOCKET), true);
    }

    /** A socket session that ends (the camera goes away) reaches the app's connect listener as a disconnect. */
    @Test
    public void socketSessionLost_tellsTheAppDisconnected() throws Exception {
        StandinCamera.start(StandinCamera.Mode.SOCKET);
        SonyAggregatorApi api = SonyAggregatorApi.getInstance();
        Boolean connected = await(done -> api.startCameraTransformMode((success, discovery, msg) -> done.accept(success)));
        assertTrue(connected);
        BlockingQueue<Boolean> states = new ArrayBlockingQueue<>(4);
        api.registerCameraConnectListener((mode, state) -> states.offer(state));
        StandinCamera.stop();
        assertEquals(Boolean.FALSE, states.poll(40, TimeUnit.SECONDS));
        assertFalse(api.getCameraConnectState());
        api.registerCameraConnectListener(null);
    }

    /** The camera's Wi-Fi comes up in socket mode but no session opens: the app hears not connected. */
    @Test
    public void socketSessionNotOpened_tellsTheAppNotConnected() throws Exception {
        StandinCamera.start(StandinCamera.Mode.SOCKET, StandinCamera.DEFAULT_HTTP_PORT, StandinCamera.DEFAULT_PTP_PORT + 1);
        assertEquals(Boolean.FALSE, stateOnceTheWifiComesUp(onlyFacade()));
    }

    /** After one screen releases the facade, the next screen's listener still hears the camera's Wi-Fi come up. */
    @Test
    public void releasedThenRegisteredAgain_hearsTheWifiComeUp() throws Exception {
        StandinCamera.start(StandinCamera.Mode.HTTP);
        SonyAggregatorApi api = onlyFacade();
        api.releaseListener();
        assertEquals(Boolean.TRUE, stateOnceTheWifiComesUp(api));
    }

    /** This test's facade, the only one on Wi-Fi: the receiver's list is static and still holds earlier tests' facades. */
    private static SonyAggregatorApi onlyFacade() {
        ReflectionHelpers.<List<?>>getStaticField(com.bralevio.sonyinput.util.net.WifiChangeReceiver.class, "wifiChangeCallBackList").clear();
        return SonyAggregatorApi.getInstance();
    }

    /** Registers a connect listener, tells the app that Wi-Fi is up as the system does, and returns the state it hears. */
    private Boolean stateOnceTheWifiComesUp(SonyAggregatorApi api) throws InterruptedException {
        BlockingQueue<Boolean> states = new ArrayBlockingQueue<>(4);
        api.registerCameraConnectListener((mode, connected) -> states.offer(connected));
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, networkInfo));
        // The clock moves on a second at a time, so the session's delayed retries run.
        Boolean state = null;
        long end = System.currentTimeMillis() + 40000;
        while (state == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            state = states.poll(100, TimeUnit.MILLISECONDS);
        }
        api.registerCameraConnectListener(null);
        return state;
    }

    private void serve(String path, byte[] body, int status, int bytesSent) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), StandinCamera.DEFAULT_HTTP_PORT), 4);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, bytesSent);
                out.flush();
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** A dd.xml that is not 200 recognises no mode: the camera is taken as HTTP, not discovered. */
    @Test
    public void ddXmlNot200_forcesHttpUndiscovered() throws Exception {
        serve("/", new byte[0], 404, 0);
        Boolean discovered = await(done -> SonyAggregatorApi.getInstance().startCameraTransformMode((success, discovery, msg) -> done.accept(discovery)));
        assertFalse(discovered);
        assertTrue(DDXmlUtils.getInstance().isHttpModel());
    }

    /** A file that breaks off half-way fails, and nothing of it stays on disk. */
    @Test
    public void importBrokenHalfWay_failsAndLeavesNoFile() throws Exception {
        byte[] body = new byte[64 * 1024];
        serve("/content/", body, 200, body.length / 2);
        String didl = "<DIDL-Lite><item id=\"I1\" parentID=\"F1\"><dc:title>HALF.JPG</dc:title>"
                + "<res protocolInfo=\"http-get:*:image/jpeg:DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=0;DLNA.ORG_PN=PN_ORIGINAL\" size=\"65536\">"
                + "http://127.0.0.1:64321/content/HALF.JPG</res></item></DIDL-Lite>";
        CdsItemListParser items = new CdsItemListParser();
        items.parse("<s:Envelope><s:Body><u:BrowseResponse><Result>" + didl.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</Result></u:BrowseResponse></s:Body></s:Envelope>");
        AggregatorFileObjectInfo file = new AggregatorFileObjectInfo();
        file.cdsItemParser = items.getList().get(0);
        file.fileName = file.cdsItemParser.mTitle;
        new File(file.getSavePath()).delete();
        DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_HTTP);

        ImportResult result = new ImportResult();
        SonyAggregatorApi api = SonyAggregatorApi.getInstance();
        api.registerImportCallback(result);
        try {
            api.importPhoto(Collections.singletonList(file));
            assertEquals(Boolean.FALSE, result.done.poll(40, TimeUnit.SECONDS));
            // The import's bookkeeping follows its callbacks on the download thread.
            java.util.concurrent.CountDownLatch bookkept = new java.util.concurrent.CountDownLatch(1);
            NetworkControl.singleExecuteDownload(bookkept::countDown);
            assertTrue(bookkept.await(10, TimeUnit.SECONDS));
        } finally {
            api.unregisterImportCallback(result);
        }
        assertFalse(new File(file.getSavePath()).exists());
        assertTrue(api.failAggregatorFileObjectInfoList.contains(file));
    }

    /** Wi-Fi up, no camera answers, but the SSID reads DIRECT-...:...: taken as a camera in HTTP mode. */
    @Test
    public void directSsidWithoutDdXml_forcesHttpMode() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("DIRECT-ab12:STANDIN-1");
        shadowOf(wifiCapabilities).setTransportInfo(wifiInfo);
        SonyAggregatorApi api = SonyAggregatorApi.getInstance();
        BlockingQueue<Integer> states = new ArrayBlockingQueue<>(4);
        api.registerCameraConnectListener((mode, connected) -> states.offer(connected ? 1 : 0));

        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, networkInfo));
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The SSID arrives through the system's network callback, which the host calls here.
        long end = System.currentTimeMillis() + 20000;
        while (states.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadowOf(connectivityManager).getNetworkCallbacks())) {
                callback.onCapabilitiesChanged(wifiNetwork, wifiCapabilities);
            }
            Thread.sleep(100);
        }
        assertEquals(Integer.valueOf(1), states.poll(1, TimeUnit.SECONDS));
        assertTrue(DDXmlUtils.getInstance().isHttpModel());
        api.registerCameraConnectListener(null);
    }
}
