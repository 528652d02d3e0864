/*
 * Wraps one HttpURLConnection for a single request. open() sets the method, 30-second connect and
 * read timeouts, the User-Agent, and optional JSON and Authorization headers, and returns the body
 * stream. getResponse() chooses the normal or the error stream by status and unwraps gzip.
 * getResponseBytes() drains that stream and closes everything. The connection and both streams
 * live in shared fields, so calls must come in the order open, write body, read response, and
 * close() nulls all three.
 */
package com.draratro.playmemories.mobile.auth.webrequest.http;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

public final class HttpConnection {
    public final String mAuthHeader;
    public HttpURLConnection mConnection;
    public InputStream mInputStream;
    public OutputStream mOutputStream;
    public final String mUserAgent;

    public HttpConnection(String authHeader, String userAgent) {
        this.mAuthHeader = authHeader;
        this.mUserAgent = userAgent;
    }

    /**
     * Returns null when isSendJson is false, because the output stream is only requested for a
     * body; getOutputStream connects, so every request property must be set before it.
     */
    public final OutputStream open(String urlString, String method, boolean isSendJson, boolean isNeedAuth) throws IOException {
        this.mConnection = (HttpURLConnection) new URL(urlString).openConnection();
        this.mConnection.setRequestMethod(method);
        this.mConnection.setConnectTimeout(30000);
        this.mConnection.setReadTimeout(30000);
        this.mConnection.setRequestProperty("User-Agent", this.mUserAgent);
        if (isSendJson) {
            this.mConnection.setRequestProperty("Content-Type", "application/json");
        }
        // The Authorization header is sent only when a header value exists and the caller asks for
        // auth.
        if (this.mAuthHeader != null && isNeedAuth) {
            this.mConnection.setRequestProperty("Authorization", this.mAuthHeader);
        }
        if (isSendJson) {
            this.mConnection.setDoOutput(true);
            this.mOutputStream = this.mConnection.getOutputStream();
        }
        return this.mOutputStream;
    }

    /**
     * Returns null unless Content-Encoding mentions gzip, and the caller then keeps the raw
     * stream; the GZIPInputStream constructor reads the gzip header at once, so a bad header
     * throws here.
     */
    public static GZIPInputStream deodeGZip(HttpURLConnection con, InputStream in) throws IOException {
        String encoding = con.getHeaderField("Content-Encoding");
        if (encoding == null || !encoding.contains("gzip")) {
            return null;
        }
        try {
            Objects.toString(con.getURL());
            AdbLog.debug();
            return new GZIPInputStream(in);
        } catch (IOException e) {
            AdbLog.debug();
            throw e;
        }
    }

    public final InputStream getResponse() {
        try {
            int status = this.mConnection.getResponseCode();
            // Statuses from 400 to 599 read the error stream, because getInputStream throws for
            // them; for example, 404 uses getErrorStream, while 200 or 302 use getInputStream.
            if (status < 400 || status > 599) {
                this.mInputStream = this.mConnection.getInputStream();
            } else {
                this.mInputStream = this.mConnection.getErrorStream();
            }
            GZIPInputStream gzipStream = deodeGZip(this.mConnection, this.mInputStream);
            if (gzipStream != null) {
                this.mInputStream = gzipStream;
            }
        } catch (IOException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            // close() also nulls mInputStream, so after a failure this method returns null.
            close();
        }
        return this.mInputStream;
    }

    /**
     * Reads the whole body into memory in 4 KB chunks and closes the connection in finally once
     * reading starts, so it works only once per request. Returns null if no stream was obtained or
     * a read fails.
     */
    public final byte[] getResponseBytes() {
        InputStream in = getResponse();
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            return null;
        } finally {
            close();
        }
    }

    /**
     * Closes the output stream, then the input stream, then disconnects, nulling each field so
     * that a second call does nothing. Close errors are caught so the later steps still run.
     */
    public final void close() {
        if (this.mOutputStream != null) {
            try {
                this.mOutputStream.close();
            } catch (IOException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
            this.mOutputStream = null;
        }
        if (this.mInputStream != null) {
            try {
                this.mInputStream.close();
            } catch (IOException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
            this.mInputStream = null;
        }
        if (this.mConnection != null) {
            this.mConnection.disconnect();
            this.mConnection = null;
        }
    }
}
