/*
 * Processes requests and responses under per-request switches: the encryptEnable and signEnable
 * headers override EnDeHelp's global isOpen and isSignOpen. For POST, the body's JSON is passed to
 * encryptHead, which folds the current headers into one enCode'd "data" header and adds a "sign"
 * header over the parameters. When encoding is on, the body is also replaced by {"parameter":
 * ...}. Other methods collect the URL query into a map for the same two uses. The response's
 * "data" is deCode'd when encoding is on, stored back by parseData and checked against the
 * response "sign" header through getDataSign. A mismatch or a missing sign on object data yields
 * the body from createSignErrorResponse.
 */
package com.dalbelia.basemodule.request.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.request.ApiException;
import com.dalbelia.basemodule.request.EnDeHelp;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.endelib.SortUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestInterceptor3 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        /*
         * 请求头 encryptEnable 为 "false" 时关闭加解密，signEnable 为 "false" 时关闭验签，
         * 未设置时使用 EnDeHelp 的全局开关
         */
        Request request = chain.request();
        String encryptEnable = request.header("encryptEnable");
        String signEnable = request.header("signEnable");

        HttpUrl originUrl = request.url();
        String urlPath = originUrl.encodedPath();
        String urlMethod = request.method();

        //默认使用全局的签名和加密配置
        boolean enableEnEncode = EnDeHelp.isOpen();
        boolean enableEnSign = EnDeHelp.isSignOpen();
        // Any header value other than "false" turns the feature on, e.g. encryptEnable "0" or ""
        // still enables encoding.
        if (encryptEnable != null) {
            enableEnEncode = !"false".equals(encryptEnable);
        }
        if (signEnable != null) {
            enableEnSign = !"false".equals(signEnable);
        }
        LogUtils.showLog("本次请求加解密开关：" + enableEnEncode);

        Request.Builder newBuilder = request.newBuilder();
        // Removed before encryptHead runs, so this switch is not folded into the data header;
        // signEnable is not removed and is folded in with the other headers.
        newBuilder.removeHeader("encryptEnable");//移除加解密标识


        // The check ignores case, and every other method, PUT and DELETE included, takes the query
        // branch with its body left as is.
        if ("POST".equalsIgnoreCase(urlMethod)) {
            //这里将请求参数和加密参数进行分离
            RequestBody requestBody = request.body();
            // A POST with no body object skips encryptHead, so it gets neither the data header nor
            // the sign header.
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String requestBodyString = buffer.readString(StandardCharsets.UTF_8);
                LogUtils.showLog("请求Body明文 --> " + requestBodyString);
                // An empty body becomes "{}" so it parses as an empty JSON object and is signed as
                // such; the non-empty test below then always passes.
                if (TextUtils.isEmpty(requestBodyString)) {
                    requestBodyString = "{}";
                }
                try {
                    // A body that is not a JSON object, a form body such as a=1&b=2 for example,
                    // throws here, so encryptHead is skipped and only the encoding below can still
                    // apply.
                    encryptHead(newBuilder, new JSONObject(requestBodyString));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (enableEnEncode && !TextUtils.isEmpty(requestBodyString)) {
                    requestBodyString = EnDeHelp.getHelp().enCode(BaseApplication.getApp(), requestBodyString);
                    LogUtils.showLog("请求Body密文 --> " + requestBodyString);
                    requestBodyString = URLEncoder.encode(requestBodyString, "utf-8");
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("parameter", requestBodyString);
                    String postData = GsonUtils.toJson(paramMap);
                    // The original content type is reused; only the bytes change to
                    // {"parameter":"<url-encoded text>"}.
                    requestBody = RequestBody.create(requestBody.contentType(), postData);
                    // post() sets the method and body on the same builder that already carries the
                    // header changes from encryptHead.
                    newBuilder = newBuilder.post(requestBody);
                }
            }

        }else{
            String queryString = originUrl.encodedQuery();
            Map<String, String> paramMap = new HashMap<>();
            // Set from the "parameter" prefix check below; paramMap stays empty when the query is
            // missing or already has that prefix.
            boolean isQueryParam = true;
            if (queryString != null && queryString.length() > 0) {
                String queryStringUtf = URLDecoder.decode(queryString, "utf-8");
                LogUtils.showLog("请求Query明文 = " + queryStringUtf);

                // A query already starting with "parameter" is left unchanged, and its empty map
                // is signed as {}.
                isQueryParam = queryStringUtf.startsWith("parameter");
                if (!isQueryParam) {//正常加密
                    String[] data = queryString.split("&");
                    for (String pair : data) {
                        // Limit 2 keeps later '=' in the value, e.g. "q=a=b" gives q -> "a=b"; a
                        // repeated key keeps only its last value.
                        String[] kv = pair.split("=", 2);
                        String value = kv.length > 1 ? URLDecoder.decode(kv[1], "utf-8") : "";
                        paramMap.put(URLDecoder.decode(kv[0], "utf-8"), value);
                    }

                    // The map is filled even when encoding is off, because encryptHead signs it
                    // below.
                    if (enableEnEncode) {
                        String oldUrl = originUrl.toString();
                        int indexOfQuestionMark = oldUrl.indexOf("?");
                        // indexOf cannot be -1 here because encodedQuery was non-empty.
                        String contextPath = oldUrl.substring(0, indexOfQuestionMark);
                        HttpUrl newHttpUrl = HttpUrl.parse(contextPath);
                        if (newHttpUrl != null) {
                            // The enCode output goes straight to addQueryParameter, which applies
                            // OkHttp's own query encoding.
                            queryStringUtf = EnDeHelp.getHelp().enCode(BaseApplication.getApp(),
                                    new JSONObject(paramMap).toString());
                            LogUtils.showLog("请求Query密文 --> " + queryStringUtf);

                            HttpUrl newUrl = newHttpUrl.newBuilder().addQueryParameter("parameter",
                                    queryStringUtf).build();
                            newBuilder.url(newUrl);
                        }
                    }
                }
            }
            // Runs for every non-POST request, so a GET with no query is still signed over {} and
            // has its headers folded.
            encryptHead(newBuilder, new JSONObject(paramMap));
        }
        //解密结果数据
        request = newBuilder.build();
        Response response = chain.proceed(request);

        // peekBody copies at most 10 * 1024 * 1024 = 10,485,760 bytes without consuming the
        // original, which lets each failure path return the untouched response.
        ResponseBody oldResponseBody = response.peekBody(10 * 1024 * 1024);//10M
        String responseBodyStr = oldResponseBody.string();
        try {
            JSONObject responseJsonObj = new JSONObject(responseBodyStr);
            // optString gives "" when data is missing, so such a response passes through
            // unchanged.
            String dataJson = responseJsonObj.optString("data");
            if (dataJson.length() == 0) {
                return response;
            }
            // With encoding on, data is URL-decoded and deCode'd first; with it off, the received
            // text goes straight to parseData.
            if (enableEnEncode) {
                LogUtils.showLog("Data 开始解密");
                dataJson = URLDecoder.decode(dataJson, "utf-8");
                String result = EnDeHelp.getHelp().deCode(BaseApplication.getApp(), dataJson);
                // A null or empty deCode result leaves data as received, and the response is
                // rebuilt with no sign check.
                if (!TextUtils.isEmpty(result)) {
                    parseData(responseJsonObj, result);
                    String headSign = response.header("sign");
                    // A non-empty sign header is checked whatever enableEnSign says.
                    if (headSign != null && headSign.length() > 0) {
                        String responseDataSign = getDataSign(responseJsonObj);
                        LogUtils.showLog("接口Sign = " + headSign + ", 自己计算的Sign=" + responseDataSign);
                        // Exact string match between the header and the locally computed sign.
                        if (headSign.equals(responseDataSign)) {
                            LogUtils.showLog("Sign解密效验通过");
                            String newResponseStr = responseJsonObj.toString();
                            ResponseBody newResponseBody = ResponseBody
                                    .create(oldResponseBody.contentType(), newResponseStr);
                            return response.newBuilder().body(newResponseBody).build();
                        } else {
                            //签名异常拦截
                            return createSignErrorResponse(response, oldResponseBody.contentType());
                        }
                    } else if (enableEnSign && responseJsonObj.opt("data") instanceof JSONObject) {
                        //缺少签名拦截
                        return createSignErrorResponse(response, oldResponseBody.contentType());
                    } else {
                        String newResponseStr = responseJsonObj.toString();
                        ResponseBody newResponseBody = ResponseBody
                                .create(oldResponseBody.contentType(), newResponseStr);
                        return response.newBuilder().body(newResponseBody).build();
                    }
                } else {
                    String newResponseStr = responseJsonObj.toString();
                    ResponseBody newResponseBody = ResponseBody
                            .create(oldResponseBody.contentType(), newResponseStr);
                    return response.newBuilder().body(newResponseBody).build();
                }
            } else {
                LogUtils.showLog("Data 不需要解密结果数据");
                parseData(responseJsonObj, dataJson);
                // When signing is on but no sign header came back and data is not an object, no
                // branch returns and the method falls through to return the original, unparsed
                // response.
                if (enableEnSign) {
                    LogUtils.showLog("Data 开始验签");
                    String headSign = response.header("sign");
                    LogUtils.showLog("结果数据Sign：" + headSign);
                    if (headSign != null && headSign.length() > 0) {
                        String responseDataSign = getDataSign(responseJsonObj);
                        LogUtils.showLog("结果数据待效验Sign：" + responseDataSign);
                        if (headSign.equals(responseDataSign)) {
                            LogUtils.showLog("Sign效验通过");
                            String newResponseStr = responseJsonObj.toString();
                            ResponseBody newResponseBody = ResponseBody
                                    .create(oldResponseBody.contentType(), newResponseStr);
                            return response.newBuilder().body(newResponseBody).build();
                        } else {
                            //签名异常拦截
                            return createSignErrorResponse(response, oldResponseBody.contentType());
                        }
                    } else if (responseJsonObj.opt("data") instanceof JSONObject) {
                        //缺少签名拦截
                        return createSignErrorResponse(response, oldResponseBody.contentType());
                    }
                } else {
                    String newResponseStr = responseJsonObj.toString();
                    ResponseBody newResponseBody = ResponseBody
                            .create(oldResponseBody.contentType(), newResponseStr);
                    return response.newBuilder().body(newResponseBody).build();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on any exception and on the fall-through case above; both return the response
        // exactly as received.
        return response;
    }

    /**
     * Keeps the real response's status and headers but replaces the body with {"code":
     * ApiException.SIGN_ERR, "message": ...}, so callers see the failure through the body's code.
     */
    private Response createSignErrorResponse(Response response, MediaType contentType) {
        JSONObject responseJsonObj = new JSONObject();
        try {
            responseJsonObj.put("code", ApiException.SIGN_ERR);
            responseJsonObj.put("message", "Sign错误");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response.newBuilder().body(ResponseBody
                .create(contentType, responseJsonObj.toString())).build();
    }

    /**
     * 将data值解析后放回结果数据，
     * data可能是json Object ,json array,json基本类型数据
     */
    private void parseData(JSONObject responseJsonObject, String dataJson) throws JSONException {
        LogUtils.showLog("结果数据data：" + dataJson);
        // org.json's put with a null value removes the name, so "null" deletes the data key;
        // getDataSign then throws on it and the caller returns the original response.
        if ("null".equals(dataJson)) {
            responseJsonObject.put("data", null);
        } else if (dataJson.startsWith("[")) {
            // A leading '[' or '{' that fails to parse is stored as the raw string.
            try {
                JSONArray arr = new JSONArray(dataJson);
                responseJsonObject.put("data", arr);
            } catch (JSONException e) {
                responseJsonObject.put("data", dataJson);
            }
        } else if (dataJson.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(dataJson);
                responseJsonObject.put("data", json);
            } catch (JSONException e) {
                responseJsonObject.put("data", dataJson);
            }
        } else if (dataJson.startsWith("\"")) {
            // Escapes are resolved and the first and last characters dropped; a data value that is
            // a lone quote has length 1, so substring(1, 0) throws and the caller's catch returns
            // the original response.
            String jdata = StringEscapeUtils.unescapeJava(dataJson);
            responseJsonObject.put("data", jdata.substring(1, jdata.length() - 1));
        } else {
            // Numbers and booleans are stored as strings, e.g. 7 becomes "7".
            responseJsonObject.put("data", dataJson);
        }
    }

    /**
     * 获取结果数据里面对应的Data字段，如果字段值是Object ，则按签名字符串的要求，各字段排序后计算签名
     */
    private String getDataSign(JSONObject responseJsonObject) throws JSONException {
        // get throws JSONException when data is absent, and the callers' catch then returns the
        // original response.
        Object object = responseJsonObject.get("data");

        if (object instanceof JSONObject) {
            // SortUtil.sortJson builds the string that is signed; non-object data returns "",
            // which can never equal the non-empty header sign the callers compare against, so it
            // leads to the sign error.
            String josnString = SortUtil.sortJson((JSONObject) object);//按字符串进行排序拼接
            return EnDeHelp.getHelp().enSign(BaseApplication.getApp(), josnString);
        }
        return "";
    }

    private void encryptHead(Request.Builder newBuilder, JSONObject jsonObject) {
        Context context = BaseApplication.getApp();
        //<editor-fold desc="加密请求头">
        try {
            //加密请求头
            Headers headers = newBuilder.build().headers();
            JSONObject headJson = new JSONObject();
            for (int i = 0; i < headers.size(); i++) {
                String name = headers.name(i);
                // headers.get returns the last value of a repeated name, so only one value per
                // name reaches headJson.
                headJson.put(name, headers.get(name));
                //删除原始header
                newBuilder.removeHeader(name);
            }
            String headStr = headJson.toString();
            LogUtils.showLog("请求Head明文 --> " + headStr);
            headStr = EnDeHelp.getHelp().enCode(BaseApplication.getApp(), headStr);
            // If enCode yields null or "", the original headers are still removed and no data
            // header is added.
            if (headStr != null && !TextUtils.isEmpty(headStr)) {
                newBuilder.addHeader("data", headStr);
            }
            // Added after the removal loop, so enType and appName stay plain and are not folded
            // into data.
            newBuilder.addHeader("enType", "" + EnDeHelp.getHelp().getVersionCode());
            newBuilder.addHeader("appName", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //</editor-fold>
        LogUtils.showLog("请求参数签名：" + jsonObject);
        // Outside the try, so sign is sent even if header folding failed; it covers the parameter
        // JSON (body object or query map), not the headers.
        newBuilder.addHeader("sign",
                EnDeHelp.getHelp().enSign(BaseApplication.getApp(), jsonObject));
        // Added last in plain form, after the folding, so market never goes into the data header.
        newBuilder.addHeader("market", BaseConstants.MARKET);
    }
}
