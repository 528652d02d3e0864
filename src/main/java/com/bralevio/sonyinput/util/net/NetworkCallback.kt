/*
 * Subclasses ConnectivityManager.NetworkCallback so that each network the system reports as
 * available is added to NetworkControl's available list and each lost network is removed from it,
 * with a log line for both events; capability changes only call the base class.
 */
package com.bralevio.sonyinput.util.net

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dalbelia.basemodule.utils.LogUtils

//网络回调
class NetworkCallback : ConnectivityManager.NetworkCallback(){
    /**
     * 网络连接启动
     * @param network
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        //当网络启动将此网络添加到可用列表
        NetworkControl.addAvailableNetworkList(network)
        LogUtils.showLog("NetworkCallback 检测到网络启用：$network")
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, capabilities)
    }

    /**
     * 当网络移除时
     * @param network
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        LogUtils.showLog("NetworkCallback 检测到网络移除：$network")
        //当网络移除时将此网络从可用列表移除
        NetworkControl.removeAvailableNetworkList(network)
    }

    /**
     * Nothing is added, removed or logged here, so the available list changes only through
     * onAvailable and onLost.
     */
    override fun onUnavailable() {
        super.onUnavailable()
    }

}
