package com.pelraren.playmemorise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.widget.EditText;

import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.request.BaseObserver;
import com.pelraren.playmemorise.bean.ConfigBean;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.CameraInputActivity;
import com.pelraren.playmemorise.activity.CameraSearchNewActivity;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.camera.StandinCamera;

/**
 * Test helper: the host's part of a camera connection under Robolectric (Wi-Fi on, a scan lists the
 * stand-in camera's SSID, a request for the camera's SSID with its password comes up with a DHCP
 * gateway of 127.0.0.1 or the setting standin.camera.address, where the stand-in camera answers),
 * the splash's config step, and the activity a screen starts next.
 */
final class CameraHost {

    private static Set<ConnectivityManager.NetworkCallback> known = new HashSet<>();
    /** The scan callbacks the app registered (the system's IScanResultsCallback proxies). */
    private static final Set<Object> scans = Collections.synchronizedSet(new HashSet<>());

    private CameraHost() {
    }

    /**
     * Wi-Fi on, its gateway 127.0.0.1, the camera in its scans; the facade's singletons and the
     * activity stack made again for this test's application.
     */
    static void wifiOn() throws Exception {
        BaseApplication.activityList.clear();
        for (Class<?> type : new Class<?>[]{WifiConnectUtil.class, SonyAggregatorApi.class, SonySocketApi.class, SonyHttpApi.class, SonyFolderManager.class}) {
            for (java.lang.reflect.Field f : type.getDeclaredFields()) {
                if (f.getType() == type) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_NO);
        NetworkControl.cameraP2pNetwork = null;
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        DhcpInfo dhcpInfo = new DhcpInfo();
        byte[] camera = java.net.InetAddress.getByName(System.getProperty("standin.camera.address", "127.0.0.1")).getAddress();
        dhcpInfo.gateway = java.nio.ByteBuffer.wrap(camera).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt(); // first octet in the low byte
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        // A scan that starts finds the camera: the results, then the system's broadcast and the
        // callbacks registered for results (which the host's Wi-Fi service keeps here).
        shadowOf(wifiManager).setScanResults(java.util.Arrays.asList(ShadowScanResult.newInstance(StandinCamera.SSID, "02:00:00:00:c0:de", "[WPA2-PSK-CCMP][ESS]", -40, 2412)));
        Object service = ReflectionHelpers.getField(wifiManager, "mService");
        Class<?> type = Class.forName("android.net.wifi.IWifiManager");
        scans.clear();
        ReflectionHelpers.setField(wifiManager, "mService", java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("registerScanResultsCallback")) {
                scans.add(args[0]);
                return null;
            } else if (method.getName().equals("unregisterScanResultsCallback")) {
                scans.remove(args[0]);
                return null;
            }
            try {
                return method.invoke(service, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        }));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ReflectionHelpers.<Boolean>getField(shadowOf(wifiManager), "startScanSucceeds")) {
                    for (Object callback : scans.toArray()) {
                        ReflectionHelpers.callInstanceMethod(callback, "onScanResultsAvailable");
                    }
                }
            }
        }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Network network = connectivity().getActiveNetwork();
        shadowOf(connectivity()).setNetworkCapabilities(network, capabilities);
        // Requests bound to the network resolve names on the network's own resolver, which the
        // host JVM does not have; the host resolves them here, as the system would.
        libcore.net.http.Dns hostResolver = host -> java.util.Arrays.asList(java.net.InetAddress.getAllByName(host));
        ReflectionHelpers.setField(network, "mUrlConnectionFactory", ReflectionHelpers.callStaticMethod(Network.class,
                "createUrlConnectionFactory", ReflectionHelpers.ClassParameter.from(libcore.net.http.Dns.class, hostResolver)));
        known = new HashSet<>(shadowOf(connectivity()).getNetworkCallbacks());
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Answers the network requests made since the last answer: the camera's Wi-Fi comes up, or is
     * not found. A request for a Wi-Fi by name comes up only for the camera's SSID and password.
     */
    static boolean answerNetworkRequest(boolean available) {
        boolean answered = false;
        Network network = connectivity().getActiveNetwork();
        Map<ConnectivityManager.NetworkCallback, Object> registered = ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
        for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(connectivity()).getNetworkCallbacks())) {
            if (known.add(callback)) {
                answered = true;
                NetworkRequest request = ReflectionHelpers.getField(registered.get(callback), "request");
                WifiConfiguration asked = request.getNetworkSpecifier() instanceof WifiNetworkSpecifier
                        ? ((WifiNetworkSpecifier) request.getNetworkSpecifier()).wifiConfiguration : null;
                if (available && (asked == null || asked.SSID.equals('"' + StandinCamera.SSID + '"') && asked.preSharedKey.equals('"' + StandinCamera.PASSWORD + '"'))) {
                    callback.onAvailable(network);
                } else {
                    callback.onUnavailable();
                }
            }
        }
        return answered;
    }

    /**
     * The user joins the camera's Wi-Fi in the system settings: the system tells the app that Wi-Fi
     * is connected, and answers its network requests with the network's SSID.
     */
    static void systemJoins(String ssid) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(ssid);
        NetworkCapabilities capabilities = connectivity().getNetworkCapabilities(connectivity().getActiveNetwork());
        shadowOf(capabilities).setTransportInfo(wifiInfo);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        Ui.waitFor(() -> {
            for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(connectivity()).getNetworkCallbacks())) {
                if (known.add(callback)) {
                    callback.onCapabilitiesChanged(connectivity().getActiveNetwork(), capabilities);
                }
            }
            return false;
        });
    }

    /** The camera goes away: its Wi-Fi is lost, as the system tells the app. */
    static void cameraGone() {
        StandinCamera.stop();
        for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(connectivity()).getNetworkCallbacks())) {
            callback.onLost(connectivity().getActiveNetwork());
        }
    }

    /** The splash's config step: the server's config (pay and free-use switches) stored as the app stores it. */
    static void loadConfig() {
        boolean[] done = new boolean[1];
        MyHttpRetrofit.getConfigAll(new BaseObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean info) {
                AppUtils.saveConfigBean(info);
                done[0] = true;
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        Ui.waitFor(() -> done[0]);
    }

    /** Waits for the next activity the given one starts and builds it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        Ui.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null || !type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + (next[0] == null ? "nothing" : next[0]) + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** From the home screen to the manual entry screen, where the SSID and password are typed and Add is pressed. */
    static CameraInputActivity enter(String ssid) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btGuide).performClick();
        CameraSearchNewActivity search = next(main, CameraSearchNewActivity.class);
        search.findViewById(R.id.layout_camera_input).performClick();
        CameraInputActivity input = next(search, CameraInputActivity.class);
        ((EditText) input.findViewById(R.id.et_ssid)).setText(ssid);
        ((EditText) input.findViewById(R.id.et_password)).setText("12345678");
        input.findViewById(R.id.tv_add).performClick();
        return input;
    }

    /** Connects by manual entry to the stand-in camera, whose Wi-Fi comes up; the folder list it opens. */
    static CameraDirActivity connect() {
        CameraInputActivity input = enter("DIRECT-ab12:STANDIN-1");
        if (!Ui.waitFor(() -> answerNetworkRequest(true))) {
            throw new AssertionError("no network requested");
        }
        return next(input, CameraDirActivity.class);
    }
}
