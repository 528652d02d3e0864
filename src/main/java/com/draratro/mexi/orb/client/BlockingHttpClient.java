/*
 * Performs one synchronous POST through HttpURLConnection and returns the response body as a
 * string, turning every failure into an HttpException that carries a Status code or the HTTP
 * status code. Callers add headers and cookies, call httpPost, and then may read the response
 * headers captured by that call. httpPost gets the connection from the session's connection
 * exposure and lets it edit the headers. prepareConnection then writes the body, getResponseStream
 * insists on 200, and readStreamAsString with readLimitedLine reads the body under a size cap. The
 * connection is disconnected after each call unless the session enables connection reuse. The
 * header maps are plain HashMaps with no locking.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Status;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockingHttpClient {

    /**
     * The number of character buffer to read.
     */
    private static final int READ_BUF_SIZE = 1024;

    /**
     * The map which stores the extra directives in request. e.g. Cookie, extra headers.
     */
    private final Map<String, List<String>> mRequestHeaders = new HashMap<String, List<String>>();

    /**
     * Empty before any call, set to null at the start of each httpPost, and filled only after a
     * 200 response opens its stream. After a failed call it therefore stays null.
     */
    private Map<String, List<String>> mHttpResponseHeaders =
            new HashMap<String, List<String>>();
    /**
     * Passed to setConnectTimeout; 0 means no limit for HttpURLConnection.
     */
    private final int mConnectTimeout;

    private final PeerContext mSession;

    private static final String TAG = "BlockingHttpClient";

    public BlockingHttpClient(PeerContext session, int timeout) {
        mSession = session;
        mConnectTimeout = timeout;
    }

    /**
     * Replaces any earlier value list for the same field. Keys are case-sensitive, so
     * "content-type" and "Content-Type" become two entries.
     */
    public void addRequestField(String field, String value) {
        List<String> valueArray = new ArrayList<String>();
        valueArray.add(value);
        addRequestField(field, valueArray);
    }

    public void addRequestField(String field, List<String> value) {
        mRequestHeaders.put(field, value);
    }

    /**
     * Sends only name=value pairs, dropping cookie attributes. prepareConnection joins them with
     * ";" and no space, so cookies a=1 and b=2 become "a=1;b=2". A null or empty list leaves any
     * earlier Cookie field untouched.
     */
    public void setCookie(List<HttpCookie> cookies) {
        if (cookies == null || cookies.size() == 0) {
            return;
        }
        StringBuilder buffer = new StringBuilder();
        List<String> cookieStrings = new ArrayList<String>();
        for (HttpCookie cookie : cookies) {
            buffer.setLength(0); // Clear old data, but does not resize internal buffer.
            buffer.append(cookie.getName());
            buffer.append('=');
            buffer.append(cookie.getValue());
            cookieStrings.add(buffer.toString());
        }
        this.addRequestField("Cookie", cookieStrings);
    }

    public Map<String,List<String>> getResponseHeaders() {
        return mHttpResponseHeaders;
    }

    public String httpPost(URL url, String requestBody, int responseTimeout) throws HttpException {
        InputStream resStream = null;
        HttpURLConnection httpURLConnection;

        // Initialize all members related to the current HTTP request.
        mHttpResponseHeaders = null;

        // The response headers were nulled just above, so any failure below leaves
        // getResponseHeaders returning null.
        try {
            URI uri = url.toURI();

            try {
                // A connection that is not HTTP, for example from another URL scheme, is reported
                // as ILLEGAL_ARGUMENT.
                URLConnection urlConnection = mSession.getConnectionExposure().newURLConnection(url);
                if (!(urlConnection instanceof HttpURLConnection)) {
                    OrbLogger.warn(TAG, uri, "This is not a HttpURLConnection...");
                    throw new HttpException(Status.ILLEGAL_ARGUMENT.toInt());
                }
                httpURLConnection = (HttpURLConnection)urlConnection;

                // The hook receives the live map, so whatever it adds or removes is what
                // prepareConnection sends.
                mSession.getConnectionExposure().onCreatingHttpHeader(mRequestHeaders);

                try {
                    prepareConnection(uri, httpURLConnection, requestBody, mRequestHeaders, mConnectTimeout, responseTimeout);
                } catch (HttpException e) {
                    // Without reuse the half-prepared connection is dropped before the error goes
                    // on to the caller.
                    if (!mSession.isHttpConnectionReuseEnabled()) {
                        httpURLConnection.disconnect();
                    }
                    throw e;
                }

                try {
                    resStream = getResponseStream(uri, httpURLConnection);
                    mHttpResponseHeaders = httpURLConnection.getHeaderFields();
                    // The finally block closes the stream, and disconnects when reuse is off,
                    // before this value reaches the caller.
                    return readStreamAsString(uri, resStream);
                } finally {
                    if (resStream != null) {
                        try {
                            resStream.close();
                        } catch (IOException e) {
                            OrbLogger.stacktrace(TAG, uri, e);
                        }
                    }
                    // Disconnect unless connections are reused.
                    if (!mSession.isHttpConnectionReuseEnabled()) {
                        httpURLConnection.disconnect();
                    }
                }
            } catch (IOException e) {
                // I/O failures from creating the connection or from the hook become
                // CLIENT_INTERNAL_ERROR.
                OrbLogger.stacktrace(TAG, uri, e);
                throw new HttpException(Status.CLIENT_INTERNAL_ERROR.toInt());
            }
        } catch (URISyntaxException e) {
            // Raised when the URL cannot be expressed as a URI.
            OrbLogger.stacktrace(TAG, e);
            throw new HttpException(Status.CLIENT_INTERNAL_ERROR.toInt());
        }
    }

    /**
     * Encodes the body as UTF-8, sets each header, then POST, both timeouts and fixed-length
     * streaming, and finally writes and closes the output. Every failure is mapped to an
     * HttpException after closing the stream.
     */
    private static void prepareConnection(URI uri,
                                          HttpURLConnection urlConnection,
                                          String requestBody,
                                          Map<String, List<String>> headers,
                                          int connectTimeout,
                                          int readTimeout) throws HttpException {
        BufferedOutputStream out = null;
        try {
            byte[] bytes = requestBody.getBytes("UTF-8");

            OrbLogger.verbose(TAG, uri, "ConnectTimeout", connectTimeout + "[msec]");
            OrbLogger.verbose(TAG, uri, "ReadTimeout", readTimeout + "[msec]");

            StringBuilder valueStringBuilder = new StringBuilder();
            for (Map.Entry<String, List<String>> entryIterable : headers.entrySet()) {
                valueStringBuilder.setLength(0); // Clear old data, but does not resize internal buffer.

                // Header lists are joined by size: empty lists are skipped, one value is sent as
                // it stands, and more are joined with "," or, for Cookie, ";". For example
                // ["gzip","br"] becomes "gzip,br".
                int entriesSize = entryIterable.getValue().size();

                if (entriesSize == 0) { // Keep working safely even if empty List exists.
                    continue;
                } else if (entriesSize == 1) {
                    valueStringBuilder.append(entryIterable.getValue().get(0));
                } else {
                    String separator = ",";
                    if ("Cookie".equals(entryIterable.getKey())) {
                        separator = ";";
                    }
                    for (String item : entryIterable.getValue()) {
                        // The separator is added only when something is already in the builder, so
                        // ["","x"] yields "x" rather than ",x".
                        if (valueStringBuilder.length() != 0) {
                            valueStringBuilder.append(separator);
                        }
                        valueStringBuilder.append(item);
                    }
                }
                String key = entryIterable.getKey();
                String val = valueStringBuilder.toString();
                // Cookie values are session secrets and are kept out of the log.
                OrbLogger.verbose(TAG, uri, "setRequestProperty", key + " " + ("Cookie".equals(key) ? "***" : val));
                urlConnection.setRequestProperty(key, val);
            }

            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setDoOutput(true);
            // Uses the byte count, not the string length, so Content-Length matches the encoded
            // body; "é" is one char but two UTF-8 bytes.
            urlConnection.setFixedLengthStreamingMode(bytes.length);

            out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(bytes);
            // Closing flushes the buffered bytes; without it part of the body could stay unsent.
            out.close();
        } catch (SocketTimeoutException e) {
            OrbLogger.warn(TAG, uri, "SocketTimeoutException during getOutputStream.");
            closeOutput(uri, out);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        } catch (IOException | NullPointerException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            closeOutput(uri, out);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        } catch (Throwable e) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    OrbLogger.stacktrace(TAG, uri, e1);
                }
            }
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.CLIENT_INTERNAL_ERROR.toInt());
        }
    }

    private static void closeOutput(URI uri, BufferedOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                OrbLogger.stacktrace(TAG, uri, e);
            }
        }
    }

    /**
     * Reading the status code waits for the server's reply, so a read timeout there is
     * RESPONSE_TIMEOUT, while other I/O failures are TRANSPORT_DISCONNECTED.
     */
    private static InputStream getResponseStream(URI uri,
                                                 HttpURLConnection urlConnection) throws HttpException {
        int code;
        try {
            code = urlConnection.getResponseCode();

            // Firstly, error handling and returns HTTP status codes other than 200.
            if (code != HttpURLConnection.HTTP_OK) {
                OrbLogger.warn(TAG, uri, "HTTP status code is not 200 OK: " + code);
                throw new HttpException(code);
            }

            // return input stream
            try {
                return new BufferedInputStream(urlConnection.getInputStream());
            } catch (SocketTimeoutException e) {
                OrbLogger.warn(TAG, uri, "SocketTimeoutException during getInputStream.");
                throw new HttpException(Status.RESPONSE_TIMEOUT.toInt());
            } catch (IOException e) {
                OrbLogger.stacktrace(TAG, uri, e);
                throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
            }
        } catch (SocketTimeoutException e) {
            OrbLogger.warn(TAG, uri, "SocketTimeoutException during getResponseCode.");
            throw new HttpException(Status.RESPONSE_TIMEOUT.toInt());
        } catch (IOException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        }
    }

    /**
     * Decodes the body as UTF-8, reads it under the global character cap, logs it and closes the
     * reader. An oversize body surfaces as ILLEGAL_RESPONSE.
     */
    private String readStreamAsString(URI uri, InputStream stream) throws HttpException {
        // In this method, we are working under the assumption that
        // the InputStream from the url would not be too large
        // (hard to define but can be treated as order of megabytes)
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

            // The cap is counted in decoded chars, not bytes.
            String ret = readLimitedLine(uri, br, OrbGlobalSettings.getMaxResponseBuffer());
            OrbLogger.debug(TAG, uri, "ResponseBody", ret);

            try {
                br.close();
            } catch (IOException e) {
                OrbLogger.stacktrace(TAG, uri, e);
            }
            return ret;
        } catch (UnsupportedEncodingException e) {
            // Java language specification guarantees UTF-8 encoding support.
            throw new UnsupportedOperationException("UTF-8 encoding must be supported.");
        } catch (IOException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        } catch (Throwable e) {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e1) {
                    OrbLogger.stacktrace(TAG, uri, e1);
                }
            }
            throw e;
        }
    }

    /**
     * Reads until end of stream in chunks of up to 1024 chars and checks the running total before
     * appending. With max 2000, two full chunks give 2048 and the call fails, while a body of
     * exactly 2000 chars passes.
     */
    private static String readLimitedLine(URI uri, BufferedReader br, int max) throws IOException, HttpException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[READ_BUF_SIZE];
        int size, totalSize = 0;
        while ((size = br.read(buffer, 0, READ_BUF_SIZE)) != -1) {
            totalSize += size;
            if (totalSize > max) {
                OrbLogger.error(TAG, uri, "Text message too large > " + max + " chars.");
                throw new HttpException(Status.ILLEGAL_RESPONSE.toInt());
            }
            sb.append(buffer, 0, size);
        }

        // An empty body gives null, which AsyncHttpClient then hands to the JSON parser.
        if (sb.length() == 0) return null; // An empty body yields null.

        return sb.toString();
    }
}
