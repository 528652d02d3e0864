package com.draratro.mexi.orb.client;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens the connection for each HTTP request, for example on a chosen network.
 */
public interface URLConnectionProvider {
    URLConnection newURLConnection(URL url) throws IOException;
}
