/*
 * Holds one camera's MAC address, model name and two URLs, and its mDownload runnable fetches both
 * URLs into a folder named by model and MAC under the app's files directory. The runnable makes
 * sure the folder exists, then downloads the device number before the device file, each through
 * the static download. That method opens an HTTP connection on the P2P network and streams the
 * response body into the file.
 */
package com.draratro.playmemories.mobile.analytics.camera;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a camera's log: its device number and its device file, from the URLs that its
 * DigitalImagingDesc names, into the app's files under CameraLog/&lt;model&gt;/&lt;MAC&gt;/.
 */
public final class CameraLogDownloader {
    public final String mMacAddress;
    public final String mModelName;
    public final String mDeviceNumberUrl;
    public final String mDeviceFileUrl;
    public final Runnable mDownload = new Runnable() {
        @Override
        public void run() {
            File dir = new File(CameraApp.mInstance.getFilesDir(), "CameraLog/" + mModelName + "/" + mMacAddress);
            // The folder is created with its parents when it is missing; if it is not a directory
            // and cannot be made, the run logs a warning and downloads nothing.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                AdbLog.warning();
                return;
            }
            // Both downloads share one try, so an IOException from the device number skips the
            // device file and is only logged at debug level.
            try {
                download(mDeviceNumberUrl, new File(dir, "DeviceNumber"));
                download(mDeviceFileUrl, new File(dir, "DeviceFile"));
            } catch (IOException e) {
                AdbLog.debug(e.toString());
            }
        }
    };

    public CameraLogDownloader(String macAddress, String modelName, String deviceNumberUrl, String deviceFileUrl) {
        mMacAddress = macAddress;
        mModelName = modelName;
        mDeviceNumberUrl = deviceNumberUrl;
        mDeviceFileUrl = deviceFileUrl;
    }

    public static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, new URL(url));
        // A null connection from NetworkUtil becomes an IOException, so the caller's single catch
        // handles it too.
        if (connection == null) {
            throw new IOException("no connection to " + url);
        }
        // Try-with-resources closes both streams and finally disconnects even when reading fails;
        // FileOutputStream replaces any earlier file.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }
}
