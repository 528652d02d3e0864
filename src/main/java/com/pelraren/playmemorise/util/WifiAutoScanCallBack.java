/*
 * Receives the result of a Wi-Fi scan as a list of strings.
 */
package com.pelraren.playmemorise.util;

import java.util.List;

public interface WifiAutoScanCallBack {
    void onScanResult(List<String> notUnknownList);
}
