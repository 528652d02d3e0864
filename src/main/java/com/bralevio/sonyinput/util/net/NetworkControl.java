package com.bralevio.sonyinput.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.dalbelia.basemodule.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The camera's network: which Network the camera is on, and the threads and connections that
 * requests to the camera run on.
 */
public class NetworkControl {
    /**
     * Networks reported available by {@link NetworkCallback}, oldest first.
     */
    public static final List<Network> AVAILABLE_NETWORK_LIST = new CopyOnWriteArrayList<>();
    public static NetworkEnum networkType = NetworkEnum.NONE;
    public static Network cameraP2pNetwork;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Downloads run one after another.
     */
    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newSingleThreadExecutor();
    private static NetworkCallback networkCallback;

    /**
     * Starts following the Wi-Fi networks that come and go; once is enough.
     */
    public static synchronized void init() {
        if (networkCallback != null) {
            return;
        }
        ConnectivityManager connectivityManager = WifiConnectUtil.getInstance().getConnectivityManager();
        networkCallback = new NetworkCallback();
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), networkCallback);
    }

    public static void addAvailableNetworkList(Network network) {
        if (!AVAILABLE_NETWORK_LIST.contains(network)) {
            AVAILABLE_NETWORK_LIST.add(network);
        }
    }

    public static void removeAvailableNetworkList(Network network) {
        AVAILABLE_NETWORK_LIST.remove(network);
    }

    public static void setCameraP2pNetwork(Network network) {
        cameraP2pNetwork = network;
    }

    public static boolean isP2p() {
        return networkType == NetworkEnum.P2P;
    }

    /**
     * The camera's Network: the one the connection was made over, else the Wi-Fi network the
     * system reports; null without Wi-Fi.
     */
    public static Network getCurrNetWork() {
        if (cameraP2pNetwork != null) {
            return cameraP2pNetwork;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) WifiConnectUtil.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return network;
            }
        }
        return null;
    }

    /**
     * Opens the connection over the camera's Network, or the default route when there is none.
     */
    public static URLConnection openConnection(URL url) throws IOException {
        Network network = getCurrNetWork();
        return network != null ? network.openConnection(url) : url.openConnection();
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void singleExecuteDownload(Runnable runnable) {
        DOWNLOAD_EXECUTOR.execute(runnable);
    }

    public static String readResponseMessage(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * GETs a description XML. The callback gets the HTTP status and the body, or -1 and the error
     * when the request fails.
     */
    public static void initDDXml(String url, DDXmlCallback callback) {
        execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) openConnection(new URL(url));
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                int code = connection.getResponseCode();
                String body = code == 200 ? readResponseMessage(connection.getInputStream()) : connection.getResponseMessage();
                callback.onResult(code, body);
            } catch (IOException e) {
                LogUtils.showLog("initDDXml " + url + " : " + e);
                callback.onResult(-1, String.valueOf(e.getMessage()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    public interface DDXmlCallback {
        void onResult(int code, String response);
    }
}
