package com.dl.common.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks of what the user typed. Those that show their own warning say so.
 */
public class CheckUtil {
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;

    /**
     * A mainland mobile number; warns when it is not.
     */
    public static boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.warn("请输入手机号");
            return false;
        }
        if (!mobile.matches("1[3-9]\\d{9}")) {
            ToastUtil.warn("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * A password of 6 to 16 characters; warns when it is not.
     */
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.warn("请输入密码");
            return false;
        }
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            ToastUtil.warn("密码长度为" + PASSWORD_MIN + "-" + PASSWORD_MAX + "位");
            return false;
        }
        return true;
    }

    /**
     * A valid password typed the same twice; warns when it is not.
     */
    public static boolean checkPassword(String password, String password1) {
        if (!checkPassword(password)) {
            return false;
        }
        if (!password.equals(password1)) {
            ToastUtil.warn("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * A verification code was typed; warns when it was not.
     */
    public static boolean checkCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.warn("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * A valid ID number, without a warning.
     */
    public static boolean checkIdCard(String id) {
        return new IdCardUtil(id).isCorrect() == 0;
    }

    /**
     * Which map apps are installed: 0 none, 1 Baidu, 2 AMap, 3 both.
     */
    public static int isMapInstall(Context context) {
        int result = 0;
        if (VersionUtil.checkAppInstalled(context, "com.baidu.BaiduMap")) {
            result += 1;
        }
        if (VersionUtil.checkAppInstalled(context, "com.autonavi.minimap")) {
            result += 2;
        }
        return result;
    }
}
