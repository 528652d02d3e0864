package com.pelraren.playmemorise;

import java.io.IOException;

import standin.camera.StandinCamera;
import standin.server.StandinServer;

/**
 * Starts the stand-ins from stubs/ that the app's jobs talk to, once per test JVM, and points the
 * app at them. The camera runs when the setting start.camera names its mode (HTTP or SOCKET).
 */
public final class StandIns {

    private static boolean started;

    private StandIns() {
    }

    public static synchronized void startAll() {
        if (started) {
            return;
        }
        started = true;
        try {
            System.setProperty(StandinServer.URL_PROPERTY, StandinServer.start(0).baseUrl());
            if (System.getProperty("start.camera") != null) {
                StandinCamera.start(StandinCamera.Mode.valueOf(System.getProperty("start.camera")));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
