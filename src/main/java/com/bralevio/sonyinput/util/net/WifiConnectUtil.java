/*
 * Wraps Android Wi-Fi control for the app: a lazily created singleton holds the WifiManager and
 * ConnectivityManager taken from the application context, registers callbacks with one shared
 * receiver for Wi-Fi and connectivity broadcasts, joins a network by SSID and passphrase, and runs
 * scans. connectWifi picks a NetworkRequest path on Android Q and later or a WifiConfiguration
 * path before that. Both connect paths record the joined network in NetworkControl and report
 * through a ConnectWifiListener. Scans use ScanResultsCallback on R and later and broadcasts
 * before that, and end by handing a ScanResult list or an error to a ScanWifiListener.
 */
package com.bralevio.sonyinput.util.net;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * Obtained only through getInstance, because the constructor is private.
 */
public class WifiConnectUtil {
    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static WifiConnectUtil wifiConnectUtil;

    /**
     * Set by both connect paths when a connection comes up, but read only by the 5 s timeout in
     * connect.
     */
    private boolean isConnect = false;
    /**
     * The first call runs the constructor, which fetches both system services through getContext.
     */
    public static WifiConnectUtil getInstance(){
        if(wifiConnectUtil == null){
            wifiConnectUtil = new WifiConnectUtil();
        }
        return wifiConnectUtil;
    }

    /**
     * Every receiver registration in registerListener and connect goes through this context.
     */
    public Context getContext(){
        return BaseApplication.getApp();
    }

    /**
     * One receiver serves all listeners. It is created on the first registerListener call, and
     * unregisterListener only removes a callback from it, leaving it registered with the context.
     */
    private WifiChangeReceiver wifiChangeReceiver = null;

    /**
     * Returns false when getSystemService gave no WifiManager, not only when Wi-Fi is off.
     */
    public boolean isWifiEnabled(){
        return  (wifiManager != null && wifiManager.isWifiEnabled());
    }

    public void registerListener(WifiChangeCallBack wifiChangeCallBack) {
        // The receiver is registered with the three actions once; later calls only add another
        // callback to it.
        if(wifiChangeReceiver == null){
            wifiChangeReceiver = new WifiChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi打开与否
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//网络状态变化广播
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(wifiChangeReceiver, intentFilter);
        }
        wifiChangeReceiver.registerListener(wifiChangeCallBack);
    }

    public void unregisterListener(WifiChangeCallBack wifiChangeCallBack){
        // Does nothing if registerListener was never called.
        if(wifiChangeReceiver != null){
            wifiChangeReceiver.unregisterListener(wifiChangeCallBack);
        }
    }


    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private WifiConnectUtil(){
        // Both managers come from the application context and are kept for the life of the
        // singleton.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }



    public WifiManager getWifiManager() {
        return wifiManager;
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    /**
     * On success the message is empty, except when the network was already joined.
     */
    public interface ConnectWifiListener{
        void result(boolean success, String err);
    }

    /**
     * Checks run in order: Wi-Fi off fails at once, an already joined SSID succeeds at once, and
     * only then does the SDK level choose the connect path.
     */
    public void connectWifi(String ssid, String password, ConnectWifiListener connectWifiListener){
        if(!wifiManager.isWifiEnabled()){
            connectWifiListener.result(false, "WIFI未开启");
            return;
        }
        // getSSID wraps the name in double quotes, so for a network MyNet it returns "MyNet" in
        // quotes, and stripping them lets it equal the plain ssid argument.
        if(wifiManager.getConnectionInfo().getSSID().replace("\"", "").equals(ssid)){
            connectWifiListener.result(true, "WIFI已连接");
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            connectQ(ssid, password, connectWifiListener);
        }else {
            connect(ssid, password, connectWifiListener);
        }
    }

    /**
     * Asks the system for a WPA2 network with this SSID and passphrase, with a 60000 ms timeout
     * after which onUnavailable fires.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void connectQ(String ssid, String password, ConnectWifiListener connectWifiListener){
        LogUtils.showLog("Q 开始连接WIFI：" + ssid);
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
        builder.setSsid(ssid);
        builder.setWpa2Passphrase(password);
        final WifiNetworkSpecifier specifier = builder.build();
        NetworkRequest.Builder requestBuild = new NetworkRequest.Builder();
        requestBuild.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        requestBuild.setNetworkSpecifier(specifier);
        requestBuild.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        NetworkRequest request = requestBuild.build();
        // With no ConnectivityManager no request is made and the listener is never called.
        if (connectivityManager != null) {
            connectivityManager.requestNetwork(request,new ConnectivityManager.NetworkCallback(){
                // Guards the listener so that a repeated onAvailable for this request reports
                // success only once.
                boolean hasConnect = false;
                @Override
                public void onAvailable(@NonNull Network cameraP2pNetwork) {
                    super.onAvailable(cameraP2pNetwork);
                    LogUtils.showLog("WifiConnectUtil","requestNetwork 连接成功:" + cameraP2pNetwork + " ssid:" + ssid);
                    isConnect = true;
                    // Later network code reads the chosen network from these NetworkControl and
                    // NetworkConstants fields.
                    NetworkControl.networkType = NetworkEnum.P2P;
                    NetworkControl.cameraP2pNetwork = cameraP2pNetwork;
                    NetworkConstants.connectNetworkStr = cameraP2pNetwork.toString();
                    if(!hasConnect){
                        hasConnect = true;
                        connectWifiListener.result(true, "");
                    }
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    LogUtils.showLog("WifiConnectUtil","requestNetwork 连接失败");
                    connectWifiListener.result(false, "连接失败");
                    // Only the failure path unregisters the callback; on success it stays
                    // registered, since unregistering a request's callback releases the network it
                    // obtained.
                    connectivityManager.unregisterNetworkCallback(this);
                }
            }, 60000);
        }
    }

    /**
     * Adds a saved configuration, enables it and waits for a broadcast that the matching SSID is
     * connected. It then polls NetworkControl for the Network object, and a 5 s timeout removes
     * the configuration if no match arrives.
     */
    private void connect(String ssid, String password, ConnectWifiListener connectWifiListener){
        LogUtils.showLog("开始连接WIFI：" + ssid);
        isConnect = false;
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        // WifiConfiguration expects ASCII SSID and passphrase values in double quotes, so ssid
        // MyNet is stored as "MyNet" with the quotes included.
        wifiConfig.SSID = "\"" + ssid + "\"";
        wifiConfig.preSharedKey = "\"" + password + "\"";
        wifiConfig.hiddenSSID = false;
        wifiConfig.status = WifiConfiguration.Status.ENABLED;
        // addNetwork returns -1 when the configuration is refused; then no matching broadcast
        // arrives and the timeout reports failure.
        int netWorkId = wifiManager.addNetwork(wifiConfig);
        // Passing true disables other saved networks so the device moves to this one.
        wifiManager.enableNetwork(netWorkId, true);
        // The poll task and the timeout both run on the main thread through this handler.
        Handler handler = new Handler(getContext().getMainLooper());
        BroadcastReceiver connectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Parcelable extra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != extra) {
                    NetworkInfo networkInfo = (NetworkInfo) extra;
                    // Intermediate states such as connecting are skipped; only a fully connected
                    // Wi-Fi network is considered.
                    if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiInfo connectedWifiInfo = wifiManager.getConnectionInfo();
                        // A connection to some other SSID, such as an automatic rejoin to a
                        // previous network, is ignored. On a match the receiver unregisters itself
                        // so that later broadcasts do not start a second poll.
                        if (connectedWifiInfo.getSSID().replace("\"", "").equals(ssid)) {
                            //连接成功
                            context.unregisterReceiver(this);
                            NetworkControl.networkType = NetworkEnum.P2P;
                            isConnect = true;
                            Runnable checkTask = new Runnable() {
                                // Counts lookups that found no network. The first lookup runs 1 s
                                // after the match, and a null result retries after 1 s until three
                                // have failed, so failure is reported after about 3 s.
                                private int reStart = 0;
                                @Override
                                public void run() {
                                    Network cameraNetwork = NetworkControl.getCurrNetWork();
                                    if(cameraNetwork != null){
                                        // Stores the found network in NetworkControl before
                                        // reporting success.
                                        NetworkControl.setCameraP2pNetwork(cameraNetwork);
                                        if (connectWifiListener != null) {
                                            connectWifiListener.result(true, "");
                                        }
                                    }else{
                                        reStart += 1;
                                        if(reStart < 3){
                                            handler.postDelayed(this, 1000);
                                        }else if (connectWifiListener != null) {
                                            connectWifiListener.result(false, "连接失败");
                                        }
                                    }
                                }
                            };
                            handler.postDelayed(checkTask, 1000);
                        }
                    }
                }
            }
        };
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The receiver is registered after enableNetwork has been called, so it waits for the
        // state broadcasts that follow.
        getContext().registerReceiver(connectReceiver, statusFilter);
        // After 5 s without isConnect, the added network is removed and reconnect() returns to a
        // previously saved network. isConnect is an instance flag shared by both connect paths;
        // this path sets it back to false when it starts, so only this attempt's success counts.
        handler.postDelayed(() -> {
            // Once the match has set isConnect, the timeout does nothing and the poll task alone
            // reports the result.
            if(isConnect){
                return;
            }
            getContext().unregisterReceiver(connectReceiver);
            wifiManager.removeNetwork(netWorkId);
            wifiManager.reconnect();
            connectWifiListener.result(false, "未找到可连接WIFI");
        }, 5000);
    }

    /**
     * error is called only by startScanWifi.
     */
    public interface ScanWifiListener{
        void result(List<ScanResult> results);
        void error(String msg);
    }

    /**
     * Works like startScanWifi, but without the location permission check or exception handling,
     * and on older versions a refused scan is only logged. The local wifiManager comes from the
     * given context and hides the field.
     */
    public void getScanWifiResult(Context context, ScanWifiListener listener){
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            WifiManager.ScanResultsCallback scanResultsCallback = new WifiManager.ScanResultsCallback() {
                @Override
                public void onScanResultsAvailable() {
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    LogUtils.showLog("WifiConnectUtil","获取到扫描结果；" + scanResults.size());
                    listener.result(scanResults);
                    wifiManager.unregisterScanResultsCallback(this);
                }
            };
            // Each call creates a new single-thread executor, so on R and later the listener is
            // called off the main thread.
            wifiManager.registerScanResultsCallback(Executors.newSingleThreadExecutor(), scanResultsCallback);
            // startScan returns false when a scan is refused, for example when scans are
            // throttled. In that case the callback is unregistered and the cached results are
            // delivered at once, so a later scan does not call the listener again.
            boolean scanStarted = wifiManager.startScan();
            LogUtils.showLog("WifiConnectUtil", "开始扫描R：" + scanStarted);
            if(!scanStarted){
                wifiManager.unregisterScanResultsCallback(scanResultsCallback);
                List<ScanResult> scanResults = wifiManager.getScanResults();
                LogUtils.showLog("WifiConnectUtil","获取到扫描结果；" + scanResults.size());
                listener.result(scanResults);
            }
        }else {
            // Airplane-mode and Wi-Fi-state changes also end the wait, and whatever results are
            // cached at that moment are delivered. The Wi-Fi state's sticky broadcast, which comes
            // at once on registering, is not a change and is skipped.
            BroadcastReceiver broadReceive = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context1, Intent intent) {
                    if(isInitialStickyBroadcast()){
                        return;
                    }
                    // Unregistering on the first broadcast that is not sticky means one scan calls
                    // the listener at most once.
                    context.unregisterReceiver(this);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        // The flag is only logged; the results are read and delivered whether it
                        // is true or false.
                        LogUtils.showLog("WifiConnectUtil","扫描结果：" + intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED,false));
                    }
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    listener.result(scanResults);
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            context.registerReceiver(broadReceive, filter);
            // A refused scan is only logged here, so the receiver waits for a later broadcast,
            // such as a scan started elsewhere or a change in Wi-Fi state.
            LogUtils.showLog("WifiConnectUtil", "开始扫描：" + wifiManager.startScan());
        }
    }

    /**
     * Adds a fine location permission check at the time results arrive and reports failures from
     * getScanResults through error. On older versions a refused scan falls back to the cached
     * results as it does on R and later.
     */
    public void startScanWifi(Context context, ScanWifiListener listener){
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            WifiManager.ScanResultsCallback scanResultsCallback = new WifiManager.ScanResultsCallback() {
                @Override
                public void onScanResultsAvailable() {
                    // Unregistering first means a permission failure or an exception still leaves
                    // no callback registered.
                    wifiManager.unregisterScanResultsCallback(this);
                    // The permission is checked only after the scan ends, not before it starts;
                    // the refused-start branch below reads results without this check.
                    if(PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)){
                        listener.error("权限不足");
                        return;
                    }
                    try{
                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        LogUtils.showLog("WifiConnectUtil","获取到扫描结果；" + scanResults.size());
                        listener.result(scanResults);
                    }catch (Exception e){
                        e.printStackTrace();
                        listener.error(e.getMessage());
                    }
                }
            };
            wifiManager.registerScanResultsCallback(Executors.newSingleThreadExecutor(), scanResultsCallback);
            boolean scanStarted = wifiManager.startScan();
            LogUtils.showLog("WifiConnectUtil", "开始扫描R：" + scanStarted);
            if(!scanStarted){
                wifiManager.unregisterScanResultsCallback(scanResultsCallback);
                List<ScanResult> scanResults = wifiManager.getScanResults();
                LogUtils.showLog("WifiConnectUtil","获取到扫描结果；" + scanResults.size());
                listener.result(scanResults);
            }
        }else {
            BroadcastReceiver broadReceive = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context1, Intent intent) {
                    if(isInitialStickyBroadcast()){
                        return;
                    }
                    // Unregistered before the permission check, so a missing permission also ends
                    // the wait.
                    context.unregisterReceiver(this);
                    if(PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)){
                        listener.error("权限不足");
                        return;
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        LogUtils.showLog("WifiConnectUtil","扫描结果：" + intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED,false));
                    }
                    try{
                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        listener.result(scanResults);
                    }catch (Exception e){
                        e.printStackTrace();
                        listener.error(e.getMessage());
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            context.registerReceiver(broadReceive, filter);
            boolean scanStarted = wifiManager.startScan();
            LogUtils.showLog("WifiConnectUtil", "开始扫描：" + scanStarted);
            // A refused scan unregisters the receiver and delivers the cached results at once, so
            // the listener is not called again by a later broadcast.
            if(!scanStarted){
                context.unregisterReceiver(broadReceive);
                List<ScanResult> scanResults = wifiManager.getScanResults();
                LogUtils.showLog("WifiConnectUtil","获取到扫描结果；" + scanResults.size());
                listener.result(scanResults);
            }
        }
    }

    /**
     * 是否连接上Wi-Fi
     */
    public boolean isWifiContented() {
        // getNetworkInfo returns null when the device has no Wi-Fi network type, and the method
        // then gives false.
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
    }

    public WifiInfo getWifiInfo(){
        // Returns null when Wi-Fi is off or not connected; callers must handle null.
        if(wifiManager.isWifiEnabled() && isWifiContented()){
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

    /**
     * Wifi连接上的情况下一定能获取到地址，否则无意义
     */
    public String getHostAddress() {
        // The gateway is an int in little-endian byte order, so 0x0101A8C0 formats as 192.168.1.1.
        // Without a DHCP lease it is 0, giving 0.0.0.0.
        return Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
    }
}
