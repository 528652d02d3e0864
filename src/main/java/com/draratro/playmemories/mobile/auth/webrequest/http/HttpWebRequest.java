/*
 * Sends one HTTP request to the web API and keeps its connection so the body can be read
 * afterwards as JSON. sendRequest builds the URL, opens an HttpConnection with a Bearer header
 * from the stored token, writes the body for POST and PUT, and maps the status to a return value
 * or an HttpException. getBodyJson must then be called on the same object to read the reply, and
 * that read closes the connection. Each attempt replaces mConnection, so only the last attempt can
 * be read.
 */
package com.draratro.playmemories.mobile.auth.webrequest.http;

import android.text.TextUtils;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpWebRequest {
    public HttpConnection mConnection;
    public final boolean mIsNeedAuth;
    public final String mOAuthToken;
    public final String mUserAgent;

    public HttpWebRequest(String userAgent, String accessToken, boolean isNeedAuth) {
        this.mUserAgent = userAgent;
        this.mOAuthToken = accessToken;
        this.mIsNeedAuth = isNeedAuth;
    }

    /**
     * The body goes into the query string only for GET, HEAD and DELETE; for example, GET on /x
     * with a=1 gives /x?a=1, while POST keeps /x and writes the body instead. An empty method or
     * body leaves the URL unchanged.
     */
    public static String createRequestUrl(String method, String url, String requestBody) {
        if (TextUtils.isEmpty(method)) {
            AdbLog.debug();
        } else if (TextUtils.isEmpty(requestBody)) {
            return url;
        } else {
            if (method.equalsIgnoreCase("GET") || method.equalsIgnoreCase("HEAD") || method.equalsIgnoreCase("DELETE")) {
                return url + "?" + requestBody;
            }
        }
        return url;
    }

    /**
     * Only POST and PUT, matched in any letter case, open an output stream; an empty method counts
     * as having no body.
     */
    public static boolean isRequiredRequestBody(String method) {
        if (TextUtils.isEmpty(method)) {
            AdbLog.debug();
            return false;
        }
        return method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT");
    }

    public static void writeRequestBody(OutputStream out, String body) throws IOException {
        // The body is encoded as UTF-8, the same charset getBodyJson uses to decode replies.
        out.write(body.getBytes("UTF-8"));
        out.flush();
    }

    /**
     * Fails with an exception when no request was sent or when the body is empty or not JSON; the
     * request classes catch any exception and return null.
     */
    public final JSONObject getBodyJson() throws JSONException {
        String result;
        if (this.mConnection == null) {
            AdbLog.debug();
            result = null;
        } else {
            result = "";
            // getResponseBytes closes the connection, so the body can be read only once per
            // request.
            byte[] buffer = this.mConnection.getResponseBytes();
            if (buffer != null) {
                try {
                    result = new String(buffer, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                }
            }
        }
        return new JSONObject(result);
    }

    // Tries the request up to three times, waiting one second longer before each retry.
    public final int sendRequest(String method, String url, String requestBody) throws InterruptedException, HttpException {
        // The counter only advances when the status lies outside the 2xx, 4xx and 5xx ranges, for
        // example 304, and the disconnect branch below is taken. Every other outcome returns or
        // throws on the first pass, so the waits of 0, 1 and 2 seconds apply only in that case,
        // and three such attempts end by returning 1.
        int retryCount = 0;
        while (retryCount < 3) {
            // Interrupts are checked before sleeping, after writing and after the status arrives,
            // so a cancelled task stops between steps; Thread.interrupted also clears the flag.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Thread.sleep(retryCount * 1000);
            String requestUrl = createRequestUrl(method, url, requestBody);
            // For an empty body the URL is returned unchanged, so this only fires for an empty url
            // and gives code 4, the same code as a malformed URL.
            if (TextUtils.isEmpty(requestUrl)) {
                throw new HttpException(4);
            }
            // The header is built even for a null token, for example "Bearer null", but open()
            // only sends it when mIsNeedAuth is true.
            this.mConnection = new HttpConnection("Bearer " + this.mOAuthToken, this.mUserAgent);
            try {
                OutputStream out = this.mConnection.open(requestUrl, method, isRequiredRequestBody(method), this.mIsNeedAuth);
                if (out != null) {
                    writeRequestBody(out, requestBody);
                }
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                try {
                    int httpStatusCode = this.mConnection.mConnection.getResponseCode();
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    // Status mapping: 2xx returns 2; 400 throws 6; 401 throws 9; 404 throws 8; any
                    // other 4xx throws 5; 5xx throws 10.
                    if (httpStatusCode < 200 || httpStatusCode > 299) {
                        if (httpStatusCode < 400 || httpStatusCode > 499) {
                            if (httpStatusCode < 500 || httpStatusCode > 599) {
                                int ordinal = Config$ApplicationType$EnumUnboxingSharedUtility.ordinal(1);
                                if (ordinal != 2 || ordinal == 9) {
                                    retryCount++;
                                    AdbLog.debug();
                                    // Only the underlying connection is dropped; the next attempt
                                    // builds a fresh HttpConnection.
                                    this.mConnection.mConnection.disconnect();
                                } else {
                                    return 1;
                                }
                            } else {
                                throw new HttpException(10);
                            }
                        } else if (httpStatusCode == 400) {
                            throw new HttpException(6);
                        } else if (httpStatusCode == 401) {
                            throw new HttpException(9);
                        } else if (httpStatusCode != 404) {
                            throw new HttpException(5);
                        } else {
                            throw new HttpException(8);
                        }
                    } else {
                        Config$ApplicationType$EnumUnboxingSharedUtility.ordinal(2);
                        AdbLog.debug();
                        return 2;
                    }
                } catch (SocketTimeoutException e) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    throw new HttpException(3);
                } catch (IOException e) {
                    String message = e.getMessage();
                    AdbLog.debug();
                    // An I/O error whose message mentions an authentication challenge is treated
                    // like a 401 and maps to 9; any other maps to 3.
                    if (message == null || !message.contains("authentication challenge")) {
                        throw new HttpException(3);
                    }
                    throw new HttpException(9);
                }
            } catch (MalformedURLException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                throw new HttpException(4);
            } catch (IOException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                throw new HttpException(3);
            }
        }
        return 1;
    }
}
