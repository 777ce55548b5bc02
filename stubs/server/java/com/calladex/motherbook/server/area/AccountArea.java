package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts: register, password and SMS login, WeChat login by openid, SMS codes, password reset,
 * the user's profile and the app version.
 */
public class AccountArea implements Area {

    private static final long SMS_VALID_MILLIS = 10 * 60 * 1000;
    /** SMS type of the password reset screen. */
    private static final String SMS_RESET = "2";

    /** Phones whose SMS code was verified, with the time and the SMS type. */
    private final Map<String, String[]> verified = new HashMap<>();
    private StubServer server;
    private Store.Table users;

    @Override
    public void register(StubServer server) {
        this.server = server;
        users = server.store.table("users", "userId");
        server.on("/api/Login/insert", this::register);
        server.on("api/wechat/LoginForTel", this::loginForTel);
        server.on("api/wechat/findopenid", this::findOpenId);
        server.on("api/wechat/Login", this::loginForWx);
        server.on("/api/SMS/insert", this::sendSms);
        server.on("/api/SMS/get", this::verifySms);
        server.on("/api/Login/reset", this::reset);
        server.on("/api/Login/update", this::update);
        server.on("/api/Login/getUser", req -> Env.data(view(users.need(req.need("userId"), "用户不存在"))));
        server.on("/api/Version/Getversion", this::version);
    }

    /** The user as the app reads it (UserBean), without the password. */
    public static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> copy = Store.copy(user);
        copy.remove("passWord");
        return copy;
    }

    /** The few public fields other users see of an author (nested "user" objects). */
    public static Map<String, Object> author(Store store, Object userId) {
        Map<String, Object> user = store.table("users", "userId").get(userId);
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("userId", userId);
        if (user != null) {
            author.put("nickName", user.get("nickName"));
            author.put("userName", user.get("userName"));
            author.put("imageUrl", user.get("imageUrl"));
            author.put("edcTime", user.get("edcTime"));
        }
        return author;
    }

    private Map<String, Object> newUser(String tel) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("tel", tel);
        user.put("nickName", "用户" + tel.substring(Math.max(0, tel.length() - 4)));
        user.put("userName", "");
        user.put("imageUrl", "");
        user.put("baseManualStatus", "0");
        user.put("basemanualid", "");
        user.put("basemanualstatusId", "");
        user.put("token", UUID.randomUUID().toString());
        user.put("createtime", Store.now());
        return users.insert(user);
    }

    private Object register(Req req) {
        String tel = req.need("tel");
        String password = req.need("passWord");
        if (users.first("tel", tel) != null) {
            throw new Refused("10003", "该手机号已注册");
        }
        newUser(tel).put("passWord", password);
        return Env.ok();
    }

    /**
     * With a password: checks it. Without: the phone must have passed an SMS check just before, and
     * a phone not yet known becomes a new account.
     */
    private Object loginForTel(Req req) {
        String tel = req.need("tel");
        String password = req.str("passWord");
        Map<String, Object> user = users.first("tel", tel);
        if (password != null) {
            if (user == null) {
                throw new Refused("10004", "该手机号未注册");
            }
            if (!password.equals(user.get("passWord"))) {
                throw new Refused("10005", "密码错误");
            }
        } else {
            takeVerified(tel, null);
            if (user == null) {
                user = newUser(tel);
            }
        }
        if (req.str("cid") != null) {
            user.put("cid", req.str("cid"));
        }
        return Env.data(view(user));
    }

    /** The user bound to the WeChat openid, or no data when there is none. */
    private Object findOpenId(Req req) {
        Map<String, Object> user = users.first("openid", req.need("openid"));
        return Env.data(user == null ? null : view(user));
    }

    /** WeChat registration: binds the openid to the phone's account (made when new). */
    private Object loginForWx(Req req) {
        String tel = req.need("tel");
        String openId = req.need("openid");
        takeVerified(tel, null);
        Map<String, Object> user = users.first("tel", tel);
        if (user == null) {
            user = newUser(tel);
        }
        user.put("openid", openId);
        String image = req.any("imageUrl", "imgUrl", "headimgurl");
        if (image != null) {
            user.put("imageUrl", image);
        }
        String name = req.any("nickName", "name", "nickname");
        if (name != null) {
            user.put("nickName", name);
        }
        if (req.str("cid") != null) {
            user.put("cid", req.str("cid"));
        }
        return Env.data(view(user));
    }

    private Object sendSms(Req req) {
        String tel = req.need("tel");
        String type = req.need("SMSType");
        if (!tel.matches("1\\d{10}")) {
            throw new Refused("10006", "手机号格式不正确");
        }
        if (type.equals(SMS_RESET) && users.first("tel", tel) == null) {
            throw new Refused("10004", "该手机号未注册");
        }
        server.newSmsCode(tel, type);
        return Env.ok();
    }

    private Object verifySms(Req req) {
        String tel = req.need("tel");
        String type = req.need("SMSType");
        String code = req.need("content");
        String[] sent = server.smsSent(tel);
        if (sent == null || !sent[1].equals(type)) {
            throw new Refused("10007", "请先获取验证码");
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[2]) > SMS_VALID_MILLIS) {
            throw new Refused("10008", "验证码已过期");
        }
        if (!sent[0].equals(code)) {
            throw new Refused("10009", "验证码错误");
        }
        verified.put(tel, new String[]{String.valueOf(System.currentTimeMillis()), type});
        return Env.ok();
    }

    /** Uses up the phone's recent SMS check (of the type, when given), refusing when there is none. */
    private void takeVerified(String tel, String type) {
        String[] check = verified.remove(tel);
        if (check == null || System.currentTimeMillis() - Long.parseLong(check[0]) > SMS_VALID_MILLIS
                || (type != null && !type.equals(check[1]))) {
            throw new Refused("10010", "请先完成短信验证");
        }
    }

    private Object reset(Req req) {
        String tel = req.need("tel");
        String password = req.need("passWord");
        Map<String, Object> user = users.first("tel", tel);
        if (user == null) {
            throw new Refused("10004", "该手机号未注册");
        }
        takeVerified(tel, SMS_RESET);
        user.put("passWord", password);
        return Env.ok();
    }

    /** Stores every field sent on the user (not the id, phone or password). */
    private Object update(Req req) {
        Map<String, Object> user = users.need(req.need("userId"), "用户不存在");
        for (Map.Entry<String, String> field : req.params.entrySet()) {
            String key = field.getKey();
            if (!key.equals("userId") && !key.equals("tel") && !key.equals("passWord")) {
                user.put(key, field.getValue());
            }
        }
        return Env.ok();
    }

    /** The last version entered for the app (version_affiliation) and platform (types). */
    private Object version(Req req) {
        List<Map<String, Object>> versions = server.store.table("versions").filter(v ->
                Store.same(v.get("version_affiliation"), req.str("version_affiliation", "1"))
                        && Store.same(v.get("types"), req.str("types", "1")));
        return Env.data(versions.isEmpty() ? null : versions.get(versions.size() - 1));
    }
}
