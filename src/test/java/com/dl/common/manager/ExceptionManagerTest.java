/*
 * Checks the message that ExceptionManager.handleException returns for HTTP status errors, a Gson
 * parse failure, a socket timeout and null.
 */
package com.dl.common.manager;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ExceptionManagerTest {

    /**
     * An error Response with an empty plain-text body yields an HttpException that carries only
     * the status code.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    @Test
    public void mapsEachFailureToItsMessage() {
        assertEquals("服务器发生错误", ExceptionManager.handleException(http(500)));
        assertEquals("请求地址不存在", ExceptionManager.handleException(http(404)));
        // 502 is expected to fall through to the general network message, while 500 and 404 each
        // get their own message.
        assertEquals("网络错误", ExceptionManager.handleException(http(502)));
        assertEquals("解析错误", ExceptionManager.handleException(new JsonParseException("x")));
        assertEquals("服务器连接超时", ExceptionManager.handleException(new SocketTimeoutException()));
        // Null input is expected to give the generic "request failed" message rather than an
        // exception.
        assertEquals("请求失败", ExceptionManager.handleException(null));
    }
}
