/*
 * Rewrites outgoing GET and non-multipart POST requests so their parameters travel as one encoded
 * field named data, and unwraps that field from successful responses. For GET, every query
 * parameter is moved into a JSON map, encoded with DESUtils.utilEncode, and put back as the single
 * query parameter data. For POST, the body text is encoded and sent as the JSON object {"data":
 * ...}. A 200 response is expected to be a JSON object whose data field DESUtils.utilDecode turns
 * back into JSON, which replaces the body; other methods, multipart bodies and non-200 responses
 * pass through unchanged.
 */
package com.calladex.motherbook.net;

import com.alibaba.fastjson.JSONObject;
import com.dl.common.utils.LogUtil;
import com.calladex.motherbook.util.DESUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class DataEncryptInterceptor implements Interceptor {

    /**
     * Compared case-insensitively against the request method; PUT, DELETE and other methods skip
     * the rewrite.
     */
    private static String METHOD_GET = "GET";
    private static String METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Used both for the rewritten POST body and for the rebuilt response body.
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        if (original.method().equalsIgnoreCase(METHOD_GET)) {
            Map<String, Object> params = new HashMap<>();
            HttpUrl.Builder httpUrl = original.url().newBuilder();
            //1. 将get封装成json字符串
            HttpUrl mUrl = httpUrl.build();
            // mUrl is a snapshot, so removing names from the builder while looping is fine. Only
            // the first value of a repeated key is kept. Example: ?a=1&b=2 becomes
            // {"a":"1","b":"2"} and then the single parameter data.
            Set<String> keys = mUrl.queryParameterNames();
            for (String key : keys) {
                params.put(key, mUrl.queryParameter(key));
                httpUrl.removeAllQueryParameters(key);
            }
            // With no query parameters the map serializes to {} and is still encoded and sent as
            // data.
            String bodyString = new Gson().toJson(params);//map.toJson
            LogUtil.e("get请求--加密前" + bodyString);

            //2. 将json字符串加密
            try {
                // If encoding throws, the message is logged and the unencoded JSON is still added
                // as data.
                bodyString = DESUtils.utilEncode(bodyString);
                LogUtil.e("get请求--加密后" + bodyString);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            httpUrl.addQueryParameter("data", bodyString);
            //3. 封装
            original = original
                    .newBuilder()
                    .url(httpUrl.build())
                    .build();
        } else if (original.method().equalsIgnoreCase(METHOD_POST)) {
            RequestBody originalBody = original.body();
            // Multipart bodies are forwarded untouched.
            if (!(originalBody instanceof MultipartBody)) {
                Charset charset = Charset.forName("UTF-8");
                Buffer buffer = new Buffer();
                originalBody.writeTo(buffer);
                //1. 读取body
                MediaType contentType = originalBody.contentType();
                String bodyString = "";
                if (contentType != null) {
                    // The charset comes from the content type, defaulting to UTF-8. Form bodies
                    // are URL-decoded first, so the text encoded is plain a=1&b=2 rather than
                    // percent-escaped.
                    bodyString = buffer.readString(contentType.charset(charset));
                    if ("x-www-form-urlencoded".equals(contentType.subtype())) {
                        bodyString = URLDecoder.decode(bodyString, "UTF-8");
                    }
                    LogUtil.e("post请求--加密前" + bodyString);

                }
                //2. 加密并转换为Map
                Map<String, String> map = new HashMap<>();
                try {
                    bodyString = DESUtils.utilEncode(bodyString);
                    map.put("data", bodyString);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                // Produces {"data":"..."}; if encoding threw, the map stays empty and {} is sent.
                String json = new Gson().toJson(map);
                LogUtil.e("post请求--加密后的json" + json);
                //3. 封装和原始的方法一致
                RequestBody body = RequestBody.create(JSON_TYPE, json);
                String method = original.method();
                // Keeps the original method and swaps only the body, which is now JSON.
                original = original.newBuilder()
                        .method(method, body)
                        .build();
            }
        }
        Response response = chain.proceed(original);
        // Only 200 responses are unwrapped; any other code returns the response as received.
        if (response.code() == 200) {
            ResponseBody responseBody = response.body();
            MediaType originalType = responseBody.contentType();
            // string() consumes the body, so the text is saved to rebuild the body if unwrapping
            // fails.
            String rbString = responseBody.string();
            String originalString = rbString;
            try {
                // Any failure, such as a body that is not a JSON object, a missing data field or a
                // decode error, falls through to the catch, which restores the saved text with its
                // original content type.
                Map<String, String> maps = new Gson().fromJson(rbString, Map.class);
                rbString = maps.get("data");
                rbString = DESUtils.utilDecode(rbString);
                responseBody.close();
                JSONObject translate = JSONObject.parseObject(rbString);
                LogUtil.e(translate.toJSONString());
                responseBody = ResponseBody.create(JSON_TYPE, translate.toJSONString());
                response = response.newBuilder().body(responseBody).build();
            } catch (Exception e) {
                LogUtil.e("响应的" + e.getMessage());
                response = response.newBuilder().body(ResponseBody.create(originalType, originalString)).build();
            }
        } else {
            // The request did not succeed.
            LogUtil.e(response.message());
        }
        return response;
    }
}
