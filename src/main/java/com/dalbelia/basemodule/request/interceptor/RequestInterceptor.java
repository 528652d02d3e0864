/*
 * Sends each request's parameters as a single "parameter" value produced by EnDeHelp's enCode, and
 * runs each JSON response's "data" string through deCode. A request header encryptEnable equal to
 * "false" skips all of this. A non-empty body is replaced with {"parameter": ...}. Otherwise the
 * URL query is collected into a JSON map, encoded and put back as one query parameter, or an empty
 * parameter is added when there is no query. On the way back the decoded data is stored again as
 * an array, object, string or removed value before the body is rebuilt.
 */
package com.dalbelia.basemodule.request.interceptor;

import android.text.TextUtils;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.request.EnDeHelp;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String headerEnEnable=request.header("encryptEnable");
        // Only the exact string "false" bypasses processing; a missing header or any other value
        // lets it run, and the header itself stays on the request.
        if("false".equals(headerEnEnable)){
            return chain.proceed(request);
        }
        Request.Builder newBuilder = request.newBuilder();
        //这里将请求参数和加密参数进行分离
        RequestBody requestBody = request.body();
        // Stays true when there is no body or the body reads as empty, so such requests fall
        // through to query processing.
        boolean isQueryParam = true;
        if (requestBody != null) {
            // Writing the body into an okio Buffer is how its bytes are read as text here.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String requestBodyString = buffer.readString(StandardCharsets.UTF_8);
            LogUtils.showLog("请求Body明文 --> " + requestBodyString);
            if (!TextUtils.isEmpty(requestBodyString)) {
                requestBodyString = EnDeHelp.getHelp().enCode(BaseApplication.getApp(), requestBodyString);
                LogUtils.showLog("请求Body密文 --> " + requestBodyString);
                // When enCode returns null the body is sent as it was.
                if (requestBodyString != null) {
                    requestBodyString = URLEncoder.encode(requestBodyString, "utf-8");
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("parameter", requestBodyString);
                    String postData = GsonUtils.toJson(paramMap);
                    // The new body reuses the original content type; only the bytes change to
                    // {"parameter":"<url-encoded text>"}.
                    requestBody = RequestBody.create(requestBody.contentType(), postData);
                    request = newBuilder.method(request.method(), requestBody).build();
                }
                // Cleared whenever the body had content, even if enCode returned null, so a
                // request never has both its body and its query rewritten.
                isQueryParam = false;
            }
        }

        if (isQueryParam) {
            //原路径
            HttpUrl originUrl = request.url();
            String oldUrl = originUrl.toString();
            String queryString = originUrl.encodedQuery();
            if (!TextUtils.isEmpty(queryString)) {
                // Decoded only for logging and the prefix check; the split below works on the
                // still-encoded query and decodes each key and value on its own, so an encoded '&'
                // or '=' inside a value does not break the pairs.
                String queryStringUtf = URLDecoder.decode(queryString, "utf-8");
                LogUtils.showLog("请求Query明文 = " + queryStringUtf);
                // A query that already starts with "parameter" is treated as processed and left
                // unchanged.
                if (!queryStringUtf.startsWith("parameter")) {//正常加密
                    String[] data = queryString.split("&");
                    Map<String, String> paramMap = new HashMap<>();
                    for (String pair : data) {
                        // Limit 2 keeps any later '=' in the value, e.g. "a=b=c" gives key "a" and
                        // value "b=c", and a bare "flag" gives value "".
                        String[] kv = pair.split("=", 2);
                        String value = kv.length > 1 ? URLDecoder.decode(kv[1], "utf-8") : "";
                        // The HashMap keeps only the last value of a repeated key, e.g.
                        // "id=1&id=2" becomes {"id":"2"}, and it does not keep the query's order.
                        paramMap.put(URLDecoder.decode(kv[0], "utf-8"), value);
                    }
                    String json = new JSONObject(paramMap).toString();
                    String enStr = EnDeHelp.getHelp().enCode(BaseApplication.getApp(), json);
                    //取 "?"之前的路径，即contextPath
                    String contextPath = oldUrl.substring(0, oldUrl.indexOf("?"));
                    HttpUrl newHttpUrl = HttpUrl.parse(contextPath);
                    if (newHttpUrl != null) {
                        enStr = URLEncoder.encode(enStr, "utf-8");
                        LogUtils.showLog("请求Query密文 --> " + enStr);
                        HttpUrl newUrl = newHttpUrl.newBuilder().addQueryParameter("parameter",
                                enStr).build();
                        request = newBuilder.url(newUrl).build();
                    }

                }
            } else {
                // A request with no body content and no query still gets an empty parameter, e.g.
                // /api/list becomes /api/list?parameter=.
                HttpUrl newUrl = originUrl.newBuilder().addQueryParameter("parameter", "").build();
                request = newBuilder.url(newUrl).build();
            }
        }
        //解密结果数据
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB (1024 * 1024 bytes) without consuming the original body,
        // so the unchanged response can still be returned on every failure path.
        ResponseBody oldResponseBody = response.peekBody(1024 * 1024);
        String responseBodyStr = oldResponseBody.string();
        try {
            JSONObject responseJson = new JSONObject(responseBodyStr);
            // getString throws when "data" is missing; the catch then returns the original
            // response.
            String dataJson = responseJson.getString("data");

            if (!TextUtils.isEmpty(dataJson)) {
                dataJson = URLDecoder.decode(dataJson, "utf-8");
                String result = EnDeHelp.getHelp().deCode(BaseApplication.getApp(), dataJson);
                if (result != null) {
                    // org.json's put with a null value removes the name, so a decoded "null"
                    // leaves the rebuilt body with no data field at all.
                    if (result.equals("null")) {
                        responseJson.put("data", null);
                    } else if (result.startsWith("[")) {
                        try {
                            JSONArray arr = new JSONArray(result);
                            responseJson.put("data", arr);
                        } catch (JSONException e) {
                            responseJson.put("data", result);
                        }
                    } else if (result.startsWith("{")) {
                        try {
                            JSONObject json = new JSONObject(result);
                            responseJson.put("data", json);
                        } catch (JSONException e) {
                            responseJson.put("data", result);
                        }
                    } else if (result.startsWith("\"")) {
                        // A quoted string has its Java escapes resolved and its outer quotes
                        // dropped, e.g. the text "hi" with its quotes becomes hi.
                        String jdata = StringEscapeUtils.unescapeJava(result);
                        responseJson.put("data", jdata.substring(1, jdata.length() - 1));
                    } else {
                        // Anything else, such as a number or boolean, is stored as a string, e.g.
                        // 42 becomes "42".
                        responseJson.put("data", result);
                    }
                }
                // Also reached when deCode returned null, in which case the body is rebuilt with
                // data as received.
                String newResponseStr = responseJson.toString();
                ResponseBody newResponseBody = ResponseBody
                        .create(oldResponseBody.contentType(), newResponseStr);
                return response.newBuilder().body(newResponseBody).build();

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.showLog("解密错误，数据格式有误");
        }

        return response;
    }

}
