/*
 * Keeps the signed-in user in preferences as a Gson JSON string, and the auth token as plain text.
 * Every getter parses the stored JSON afresh, so it reflects the latest write from setUserInfo,
 * update or setStageId. When no user is stored, getUid returns "0" and the other getters return
 * empty text. The static user field only holds the copy parsed by the most recent call.
 */
package com.calladex.motherbook.util;

import android.content.Context;

import com.dl.common.utils.PreferencesUtil;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class UserInfoUtils {
    public static final String USER_INFO = "userInfo";
    public static final String TOKEN = "token";

    private static UserBean user;
    public static  void setUserInfo (Context context, UserBean userBean){
        Gson gson = new Gson();
        // A null user is ignored, leaving whatever was stored before.
        if (userBean != null){
            PreferencesUtil.putString(context, USER_INFO,gson.toJson(userBean));
        }
    }
    /**
     * Puts the fields just saved on the server (sent under the user's own names) on the stored user.
     */
    public static void update(Context context, Map<String, String> fields) {
        Gson gson = new Gson();
        // Needs a stored user: with none, getUserInfo returns null, Gson turns it into a JSON
        // null, and getAsJsonObject throws.
        JsonObject user = gson.toJsonTree(getUserInfo(context)).getAsJsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Each value is written as a JSON string over the property with the same name; keys
            // that match no UserBean field are dropped when the object is rebuilt below.
            user.addProperty(field.getKey(), field.getValue());
        }
        setUserInfo(context, gson.fromJson(user, UserBean.class));
    }

    public static  void setToken (Context context, String token){
        PreferencesUtil.putString(context, TOKEN,token);
    }

    public static String getToken(Context context) {
        return PreferencesUtil.getString(context, TOKEN);
    }

    public static UserBean getUserInfo(Context context){
        String userBeanJson = PreferencesUtil.getString(context, USER_INFO);
        Gson gson = new Gson();
        // Both null and empty text mean no user has been stored.
        if (userBeanJson != null&&!userBeanJson.isEmpty()){
            return gson.fromJson(userBeanJson,UserBean.class);
        }
        return null;
    }
    public static String getUid(Context context){
        user = getUserInfo(context);
        if (user != null){
            return String.valueOf(user.getUserId());
        }
        return "0";
    }
    public static String getMobile(Context context){
        user = getUserInfo(context);
        if (user != null){
            return String.valueOf(user.getTel());
        }
        return "";
    }
    public static String getEdcTime(Context context){
        user = getUserInfo(context);
        if (user != null){
            // String.valueOf turns a missing date into the text "null" here, while getDate below
            // returns empty text for the same case.
            return String.valueOf(user.getEdcTime());
        }
        return "";
    }
    public static String getBook(Context context){
        user = getUserInfo(context);
        if (user != null){
            return String.valueOf(user.getBasemanualid());
        }
        return "";
    }

    public static String getStageId(Context context) {
        user = getUserInfo(context);
        if (user != null){
            if (user.getBasemanualstatusId() == null) {
                return "";
            }
            return user.getBasemanualstatusId();
        }
        return "";
    }

    public static void setStageId(Context context, String id) {
        user = getUserInfo(context);
        // With no stored user, the stage id is not saved anywhere.
        if (user != null){
            user.setBasemanualstatusId(id);
            setUserInfo(context, user);
        }
    }

    public static String getDoctor_id(Context context) {
        user = getUserInfo(context);
        if (user != null){
            if (user.getDoctorId() == null) {
                return "";
            }
            return String.valueOf(user.getDoctorId());
        }
        return "";
    }

    public static String getDate(Context context) {
        user = getUserInfo(context);
        if (user != null){
            if (user.getEdcTime() == null) {
                return "";
            }
            return user.getEdcTime();
        }
        return "";
    }

    public static String getBabybirthday(Context context) {
        user = getUserInfo(context);
        if (user != null){
            return String.valueOf(user.getBabyBirthday());
        }
        return "";
    }

}
