/*
 * Turns a failure from a network request into a short Chinese message for display, picking it by
 * the throwable's type and, for Retrofit HTTP errors, by status code.
 */
package com.dl.common.manager;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionManager {

  public static String handleException(Throwable e) {

    if (e instanceof HttpException) {
      HttpException httpException = (HttpException) e;
      if (httpException.code() == 500) {
        return "服务器发生错误";
      } else if (httpException.code() == 404) {
        return "请求地址不存在";
      } else if (httpException.code() == 403) {
        return "请求被服务器拒绝";
      } else if (httpException.code() == 415) {
        return "请求方式不正确";
      } else if (httpException.code() == 307) {
        return "请求被重定向";
      } else {
        return "网络错误";
      }
    } else if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      // Parse failures from Gson, org.json and java.text all share this one message.
      return "解析错误";
    } else if (e instanceof SocketTimeoutException) {
      return "服务器连接超时";
    } else if (e instanceof UnknownHostException) {
      return "网络不可用";
    } else if (e instanceof ConnectException) {
      return "请求网络超时";
    } else {
      // A null argument fails every instanceof check and ends here too.
      return "请求失败";
    }
  }
}
