package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * This class exposes internal connection process.
 * Using this class, application developers have chances to extend HTTP(S) operation of MEXI Web API.
 * For providing stubs of this class, see {@link URLConnectionProvider}, {@link SocketBinder} and
 * {@link HttpHeaderProvider}.
 *
 */
public final class RawConnectionExposure {
    /**
     * Each hook has its own lock, so replacing one hook does not wait on calls to another.
     */
    private final Object mHttpLock = new Object();
    private URLConnectionProvider mUrlConnProvider;

    private final Object mSocketLock = new Object();
    private SocketBinder mSocketBinder;

    private final Object mHeaderProviderLock = new Object();
    private HttpHeaderProvider mHeaderProvider;

    /**
     * Create default behaviour.
     */
    public RawConnectionExposure() {
        // Defaults: plain URL.openConnection, no socket binding, no extra headers.
        mUrlConnProvider = new DefaultURLConnectionProvider();
        mSocketBinder = new DefaultSocketBinder();
        mHeaderProvider = new DefaultHttpHeaderProvider();
    }

    /**
     * Create URLConnection to connect to server.
     *
     * @param url the target
     * @return URL connection to the target.
     * @throws IOException if either of any I/O occurs such as network connectivity.
     */
    public URLConnection newURLConnection(URL url) throws IOException {
        // The provider call runs under the lock, so concurrent connections go through the provider
        // one at a time.
        synchronized (mHttpLock) {
            return mUrlConnProvider.newURLConnection(url);
        }
    }

    /**
     * Notifies client developer that the HTTP header field(s) is (are) going to be
     * sent to server.
     *
     * @param headers HTTP header fields from standard configurations. NOT NULL.
     */
    public void onCreatingHttpHeader(Map<String, List<String>> headers) {
        Map<String, List<String>> fields;
        // Only fetching the map is locked. Merging it into headers happens outside the lock.
        synchronized (mHeaderProviderLock) {
            fields = mHeaderProvider.getAdditionalHeaderFields();
        }
        // Null means no additional headers. The default provider always returns null.
        if (fields == null) {
            // nothing to do
            return;
        }
        for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
            String key = entry.getKey();
            // The first unacceptable key throws. Entries merged before it remain in headers.
            if (!HttpHeaders.isAcceptableCustomHeader(key)) {
                throw new IllegalArgumentException(key + " is unacceptable custom header.");
            }
            // An existing list is appended to in place, so headers must hold mutable lists. For a
            // new key, the provider's own list object is stored.
            List<String> appendingValue = headers.get(key);
            if (appendingValue == null) {
                headers.put(key, entry.getValue());
            } else {
                appendingValue.addAll(entry.getValue());
            }
        }
    }

    /**
     * Notifies client developer that the new socket is being created.
     *
     * <p>This operation performs before socket connects to server.
     *
     * @param sock the socket.
     * @param local information of the local
     * @throws IOException if either of binding of the socket failed.
     */
    public void onUnboundSocketCreated(Socket sock, SocketAddress local) throws IOException {
        // The binder runs under the lock, before the socket connects.
        synchronized (mSocketLock) {
            mSocketBinder.bind(sock, local);
        }
    }

    /**
     * Registers the interface manipulating HTTP header.
     *
     * @param headerProvider the interface manipulating HTTP header fields. Must be NOT NULL.
     */
    public void setHttpHeaderProvider(HttpHeaderProvider headerProvider) {
        // Null is rejected here as well, because onCreatingHttpHeader calls the provider without a
        // null check.
        if (headerProvider == null) {
            throw new IllegalArgumentException("HttpHeaderProvider MUST NOT BE NULL.");
        }
        synchronized (mHeaderProviderLock) {
            mHeaderProvider = headerProvider;
        }
    }

    /**
     * Registers the interface binding socket before connection.
     *
     * @param binder the interface binding socket. Must be NOT NULL.
     */
    public void setSocketBinder(SocketBinder binder) {
        ArgsCheck.rejectNull(binder);
        synchronized (mSocketLock) {
            mSocketBinder = binder;
        }
    }

    /**
     * Registers the interface connecting with server.
     *
     * @param provider the interface creating URLConnection with server. Must be NOT NULL.
     */
    public void setURLConnectionProvider(URLConnectionProvider provider) {
        ArgsCheck.rejectNull(provider);
        synchronized (mHttpLock) {
            mUrlConnProvider = provider;
        }
    }

    // -------------------------------------------------------------------
    // default stubs

    /**
     * Simply calls URL.openConnection() and does nothing more.
     */
    public static class DefaultURLConnectionProvider implements URLConnectionProvider {
        /**
         * Private, so only the enclosing class creates instances.
         */
        private DefaultURLConnectionProvider() { }

        @Override
        public URLConnection newURLConnection(URL url) throws IOException {
            return url.openConnection();
        }
    }

    /**
     * Does nothing, does not set any bind to socket.
     */
    public static class DefaultSocketBinder implements SocketBinder {
        private DefaultSocketBinder() { }

        @Override
        public void bind(Socket socket, SocketAddress local) throws IOException {
            // do nothing, do not bind port nor NIC
        }
    }

    /**
     * Does nothing, does not set any additional HTTP header field.
     */
    public static class DefaultHttpHeaderProvider implements HttpHeaderProvider {
        private DefaultHttpHeaderProvider() { }

        @Override
        public Map<String, List<String>> getAdditionalHeaderFields() {
            // no additional header
            return null;
        }
    }

}
