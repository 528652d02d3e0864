/*
 * Keeps one client facade per Web API service and a set of listeners, and reports whether the Web
 * API is usable. The connection handler's onOpen runs under the manager's lock and tells every
 * listener the API is enabled once all clients report open. The URL connection provider sends each
 * client connection over the P2P network. destroy closes every client and clears the listeners,
 * first warning about any listener whose string form lacks "WiFiActivity".
 */
package com.draratro.playmemories.mobile.webapi.manager;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.mexi.orb.client.ConnectionHandler;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.URLConnectionProvider;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class WebApiManager {
    /**
     * Keyed by service, so there is at most one facade per service; isEnabled needs every value
     * here to be open.
     */
    public final ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> mClients = new ConcurrentHashMap<>();
    /**
     * Insertion-ordered, so listeners are notified in the order they were added; the set is not
     * thread-safe and is only touched here under the manager's lock.
     */
    public final LinkedHashSet<IWebApiManagerListener> mListeners = new LinkedHashSet<>();
    public final ConnectionHandler mConnectionHandler = new ConnectionHandler() {
        @Override
        public final void onClose(final OrbClient orbClient) {
            Objects.toString(orbClient);
            ClassNameUtil.trimTag("ORB");
        }
        
        @Override
        public final void onOpen(final OrbClient orbClient) {
            // Holding the manager's lock keeps destroy from clearing mListeners while this loop
            // iterates it.
            synchronized (WebApiManager.this) {
                Objects.toString(orbClient);
                ClassNameUtil.trimTag("ORB");
                // Notifies only once the last client opens: with two clients, the first onOpen
                // finds one still closed and does nothing, and the second notifies.
                if (isEnabled()) {
                    for (final IWebApiManagerListener iWebApiManagerListener : mListeners) {
                        iWebApiManagerListener.onWebApiEnabled();
                    }
                }
            }
        }
    };
    public final URLConnectionProvider mURLConnectionProvider = new URLConnectionProvider() {
        @Override
        public final URLConnection newURLConnection(final URL url) {
            AdbLog.anonymousTrace("URLConnectionProvider");
            // Each Web API connection is bound to the P2P network rather than the default route.
            return NetworkUtil.openConnection(EnumNetwork.P2P, url);
        }
    };
    
    public WebApiManager() {
        AdbLog.debug();
    }
    
    /**
     * Clients are closed but stay in mClients; only the listeners are removed.
     */
    public final synchronized void destroy() {
        ClassNameUtil.trimTag("WebAPIManager");
        for (final PMMInterfacesClientFacade pmmInterfacesClientFacade : this.mClients.values()) {
            pmmInterfacesClientFacade.mWebApiClient.close();
        }
        // Warn about listeners other than the Wi-Fi activity that are still registered
        if ((this.mListeners.size() != 1 || !this.mListeners.toArray()[0].toString().contains("WiFiActivity"))
                && !Assertions2.isTrue(this.mListeners.isEmpty())) {
            // Reached when the set is not exactly one WiFiActivity listener; each listener other
            // than WiFiActivity gets a warning.
            for (final IWebApiManagerListener webApiManagerListener : this.mListeners) {
                if (!webApiManagerListener.toString().contains("WiFiActivity")) {
                    webApiManagerListener.toString();
                    AdbLog.warning();
                }
            }
        }
        // Cleared after the warnings so no leftover listener is told about a later open.
        this.mListeners.clear();
    }
    
    public final boolean isEnabled() {
        boolean enabled = false;
        // An empty map counts as disabled, not as vacuously enabled.
        if (this.mClients.isEmpty()) {
            return enabled;
        }
        // Returns false at the first client that is not open.
        for (final PMMInterfacesClientFacade pmmInterfacesClientFacade : this.mClients.values()) {
            if (!pmmInterfacesClientFacade.mWebApiClient.isOpen()) {
                return enabled;
            }
        }
        enabled = true;
        return enabled;
    }
}
