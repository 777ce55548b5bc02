package com.calladex.motherbook.wxapi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat's OAuth web API (base URL https://api.weixin.qq.com/): trades the code of a login for a
 * token, then reads the user's profile with it.
 */
public interface WxApi {

    @GET("sns/oauth2/access_token")
    Call<WxToken> WeiXinToken(@Query("appid") String appId, @Query("secret") String secret,
                              @Query("code") String code, @Query("grant_type") String grantType);

    @GET("sns/userinfo")
    Call<WxUserInfo> getWeiXinUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);
}
