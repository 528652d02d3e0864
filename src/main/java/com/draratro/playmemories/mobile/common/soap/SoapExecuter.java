/*
 * Sends one SOAP request as an HTTP POST on the P2P network and passes the text body to a
 * callback. run calls postRequest, which opens the connection, sets the headers, writes the
 * envelope and reads the status and then the body into mResponse. It then closes everything
 * through releaseResource. run reports success when mResponse is non-null and failure otherwise.
 * postRequest returns the HTTP status, or -1, and leaves mResponse alone when no body is read, so
 * callers that post more than once can still see a body from an earlier attempt.
 */
package com.draratro.playmemories.mobile.common.soap;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class SoapExecuter implements Runnable {
    public String mUrl;

    public String mAction;

    public String mEnvelope;

    public ISoapUtilCallback mCallback;

    /**
     * Null until a body has been read in full; a later post that fails does not reset it.
     */
    public String mResponse;

    public SoapExecuter(final String url, final String action, final String envelope, final ISoapUtilCallback callback) {
        this.mUrl = url;
        this.mAction = action;
        this.mEnvelope = envelope;
        this.mCallback = callback;
    }

    public final void writeRequestHeader(final HttpURLConnection connection) throws ProtocolException {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Asks the server to close the connection after replying, so every post opens a fresh
        // connection.
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("X-AV-Client-Info", "av=5.0; hn=\"\"; cn=\"Example Corp.\"; mn=\"PMlib\"; mv=\"2.8.1\";");
        connection.setRequestProperty("User-Agent", "UPnP/1.0 DLNADOC/1.50");
        connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        // mAction is sent exactly as given, so any quoting the server expects must already be part
        // of the string.
        connection.setRequestProperty("SOAPACTION", this.mAction);
    }

    public final void writeRequestMessage(final DataOutputStream outputStream) throws IOException {
        // Encodes the envelope as UTF-8 to match the charset named in Content-Type. flush pushes
        // the bytes out, and releaseResource closes the stream later.
        final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
        writer.write(this.mEnvelope);
        writer.flush();
    }

    /**
     * Lines are joined with no separator, so line breaks in the body are dropped. Only &quot;,
     * &gt; and &lt; are unescaped; &amp; and other entities stay as they are.
     */
    public static String readResponseMessage(final BufferedInputStream inputStream) throws IOException {
        // No charset is given here, so the body is decoded with the platform default charset, not
        // the UTF-8 declared for the request.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        final StringBuffer buffer = new StringBuffer();
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
        }
        return buffer.toString().replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<");
    }

    /**
     * Any argument may be null, so postRequest can pass whatever it managed to open. A close
     * failure is caught, so the other stream is still closed.
     */
    public static void releaseResource(final HttpURLConnection connection, final DataOutputStream writer, final BufferedInputStream reader) {
        if (connection != null) {
            connection.disconnect();
        }
        if (writer != null) {
            try {
                writer.close();
            } catch (final IOException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
        if (reader != null) {
            try {
                reader.close();
            } catch (final IOException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
    }

    public final int postRequest() {
        // Stays -1 if the connection cannot be opened or an exception is thrown before the
        // response code is read.
        int status = -1;
        HttpURLConnection connection = null;
        DataOutputStream writer = null;
        BufferedInputStream reader = null;
        try {
            connection = (HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, new URL(this.mUrl));
            // With no connection there is nothing to write to, so the method returns -1 and leaves
            // mResponse unchanged.
            if (!Assertions2.isNotNull(connection)) {
                releaseResource(connection, null, null);
                return -1;
            }
            this.writeRequestHeader(connection);
            writer = new DataOutputStream(connection.getOutputStream());
            this.writeRequestMessage(writer);
            // The status is read before the body. HttpURLConnection throws from getInputStream for
            // error statuses, so in that case the real code is still returned and mResponse keeps
            // its old value.
            status = connection.getResponseCode();
            reader = new BufferedInputStream(connection.getInputStream());
            this.mResponse = readResponseMessage(reader);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        releaseResource(connection, writer, reader);
        return status;
    }

    @Override
    public void run() {
        this.postRequest();
        if (null != this.mResponse) {
            if (null != this.mCallback) {
                AdbLog.debug();
                this.mCallback.onExecuted(this.mResponse);
            }
        } else {
            if (null != this.mCallback) {
                AdbLog.debug();
                this.mCallback.onExecutionFailed();
            }
        }
    }
}
