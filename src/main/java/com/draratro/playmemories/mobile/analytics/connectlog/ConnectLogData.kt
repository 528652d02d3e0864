/*
 * Holds one connection log record: device and app identity, Wi-Fi and IP settings from before and
 * after a connection, the target SSID/BSSID, connection type, error, and SIM, tethering and
 * location state. Every property has a default, so a record can be built empty and then filled in
 * through its var properties. equals compares every property one at a time, and hashCode hashes
 * the toString text, which lists the same properties, so equal records give equal hashes. Because
 * the properties are mutable, a record's hash changes when any property is reassigned.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

/**
 * appName, appVersion and buildScheme are val, so they can be set only through the constructor and
 * keep their fixed defaults otherwise; mobileDataState defaults to -1, strings default to empty
 * and flags to false.
 */
class ConnectLogData(
    var guid: String = "", // GUID
    var date: String = "", // 現在日時
    var region: String = "", // リージョン
    var lang: String = "", // 言語
    var model: String = "", // 機種名
    var os: String = "", // OSバージョン
    var build: String = "", // ビルドバージョン
    var isMobile: Boolean = false, // スマートフォンアプリフラグ
    val appName: String = "Imaging Edge Mobile", // アプリ名
    val appVersion: String = "7.7.4", // アプリバージョン
    val buildScheme: String = "release", // ビルドスキーム

    var logVersion: String = "", // ログのバージョン
    var networkInterface: String = "", // ネットワークインターフェース

    var beforeSsid: String = "", // 接続前 SSID
    var beforeBssid: String = "", // 接続前 BSSID
    var beforeChannel: String = "", // 接続前 チャネル
    var beforeMacAddress: String = "", // 接続前 アダプタのMACアドレス
    var beforeLinkSpeed: String = "", // 接続前 リンク速度
    var beforeRssi: String = "", // 接続前 RSSI

    var afterSsid: String = "", // 接続後 SSID
    var afterBssid: String = "", // 接続後 BSSID
    var afterChannel: String = "", // 接続後 チャネル
    var afterMacAddress: String = "", // 接続後 アダプタのMACアドレス
    var afterLinkSpeed: String = "", // 接続後 リンク速度
    var afterRssi: String = "", // 接続後 受信強度 (RSSI)

    var beforeIpAddress: String = "", // 接続前 IPアドレス
    var beforeNetmask: String = "", // 接続前 ネットマスク
    var beforeGateway: String = "", // 接続前 ゲートウェイアドレス
    var beforeDns1: String = "", // 接続前 DNS1
    var beforeDns2: String = "", // 接続前 DNS2

    var afterIpAddress: String = "", // 接続後 IPアドレス
    var afterNetmask: String = "", // 接続後 ネットマスク
    var afterGateway: String = "", // 接続後 ゲートウェイアドレス
    var afterDns1: String = "", // 接続後 DNS1
    var afterDns2: String = "", // 接続後 DNS2

    var connectToSsid: String = "", // 接続先 SSID
    var connectToBssid: String = "", // 接続先 BSSID
    var connectType: EnumConnectType = EnumConnectType.Default, // 接続タイプ
    var errorInfo: EnumErrorInfo = EnumErrorInfo.Default, // エラー情報

    var isApMultiEnabled: Boolean = false, // AP-STA同時接続有効フラグ
    var isWifiTethering: Boolean = false, // Wi-Fiテザリング有効フラグ
    var isLocationEnabled: Boolean = false, // 位置情報有効フラグ
    var simCarrierName1: String = "", // SIMカード情報1 のキャリア名
    var simMccMnc1: String = "", // SIMカード情報1 のMCC+MNC
    var simCarrierName2: String = "", // SIMカード情報2 のキャリア名
    var simMccMnc2: String = "", // SIMカード情報2 のMCC+MNC
    var simCarrierName3: String = "", // SIMカード情報3 のキャリア名
    var simMccMnc3: String = "", // SIMカード情報3 のMCC+MNC
    var mobileDataState: Int = -1 // モバイルデータの状態
) {
    override fun equals(other: Any?): Boolean {
        // Comparing a record with itself returns at once without checking the properties.
        if (this === other) {
            return true
        }
        // Null and any object that is not a ConnectLogData fall through to false; the is check
        // also smart-casts other so its properties can be read below.
        if (other is ConnectLogData) {
            // The negated != chain is true only when all properties match, and it stops at the
            // first mismatch: two records that differ only in afterRssi, say "-40" and "-55", pass
            // every earlier check and then return false. Strings are compared by content, and
            // connectType and errorInfo by their enum values.
            return !(guid != other.guid || date != other.date || region != other.region || lang != other.lang || model != other.model || os != other.os || build != other.build || isMobile != other.isMobile || appName != other.appName || appVersion != other.appVersion || buildScheme != other.buildScheme || logVersion != other.logVersion || networkInterface != other.networkInterface || beforeSsid != other.beforeSsid || beforeBssid != other.beforeBssid || beforeChannel != other.beforeChannel || beforeMacAddress != other.beforeMacAddress || beforeLinkSpeed != other.beforeLinkSpeed || beforeRssi != other.beforeRssi || afterSsid != other.afterSsid || afterBssid != other.afterBssid || afterChannel != other.afterChannel || afterMacAddress != other.afterMacAddress || afterLinkSpeed != other.afterLinkSpeed || afterRssi != other.afterRssi || beforeIpAddress != other.beforeIpAddress || beforeNetmask != other.beforeNetmask || beforeGateway != other.beforeGateway || beforeDns1 != other.beforeDns1 || beforeDns2 != other.beforeDns2 || afterIpAddress != other.afterIpAddress || afterNetmask != other.afterNetmask || afterGateway != other.afterGateway || afterDns1 != other.afterDns1 || afterDns2 != other.afterDns2 || connectToSsid != other.connectToSsid || connectToBssid != other.connectToBssid || connectType != other.connectType || errorInfo != other.errorInfo || isApMultiEnabled != other.isApMultiEnabled || isWifiTethering != other.isWifiTethering || isLocationEnabled != other.isLocationEnabled || simCarrierName1 != other.simCarrierName1 || simMccMnc1 != other.simMccMnc1 || simCarrierName2 != other.simCarrierName2 || simMccMnc2 != other.simMccMnc2 || simCarrierName3 != other.simCarrierName3 || simMccMnc3 != other.simMccMnc3 || mobileDataState != other.mobileDataState)
        }
        return false
    }

    // Equal records build the same toString text, so they always get the same hash. Reassigning
    // any property changes the hash, so a record must not be modified while it is stored as a key
    // in a hash-based set or map.
    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String {
        // Lists each property as name=value in declaration order. hashCode depends on this text,
        // so a property added here must also be compared in equals, or two equal records could
        // hash differently.
        return "ConnectLogData(guid=$guid, date=$date, region=$region, lang=$lang, model=$model, os=$os, build=$build, isMobile=$isMobile, appName=$appName, appVersion=$appVersion, buildScheme=$buildScheme, logVersion=$logVersion, networkInterface=$networkInterface, beforeSsid=$beforeSsid, beforeBssid=$beforeBssid, beforeChannel=$beforeChannel, beforeMacAddress=$beforeMacAddress, beforeLinkSpeed=$beforeLinkSpeed, beforeRssi=$beforeRssi, afterSsid=$afterSsid, afterBssid=$afterBssid, afterChannel=$afterChannel, afterMacAddress=$afterMacAddress, afterLinkSpeed=$afterLinkSpeed, afterRssi=$afterRssi, beforeIpAddress=$beforeIpAddress, beforeNetmask=$beforeNetmask, beforeGateway=$beforeGateway, beforeDns1=$beforeDns1, beforeDns2=$beforeDns2, afterIpAddress=$afterIpAddress, afterNetmask=$afterNetmask, afterGateway=$afterGateway, afterDns1=$afterDns1, afterDns2=$afterDns2, connectToSsid=$connectToSsid, connectToBssid=$connectToBssid, connectType=$connectType, errorInfo=$errorInfo, isApMultiEnabled=$isApMultiEnabled, isWifiTethering=$isWifiTethering, isLocationEnabled=$isLocationEnabled, simCarrierName1=$simCarrierName1, simMccMnc1=$simMccMnc1, simCarrierName2=$simCarrierName2, simMccMnc2=$simMccMnc2, simCarrierName3=$simCarrierName3, simMccMnc3=$simMccMnc3, mobileDataState=$mobileDataState)"
    }
}
