package standin.api;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: SMS codes (written to the log), registration, login with the
 * password checked, the logged-in user's info and logout.
 */
class UserApi {

    private final ApiServer api;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    UserApi(ApiServer api) {
        this.api = api;
        api.on("app/login/sendMessage", this::sendMessage);
        api.on("app/login/registered", this::register);
        api.on("app/login/login", this::login);
        api.on("app/login/getLoginUserInfo", this::userInfo);
        api.on("app/login/logOut", this::logOut);
    }

    private Reply sendMessage(ApiServer.Request request) {
        String mobile = request.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return new Reply(ApiServer.REFUSED, "手机号格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        ApiServer.LOG.info("SMS code for " + mobile + ": " + code);
        return new Reply(ApiServer.OK, "验证码已发送", null);
    }

    private Reply register(ApiServer.Request request) {
        String mobile = request.param("mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(request.param("smsCode"))) {
            return new Reply(ApiServer.REFUSED, "验证码错误", null);
        }
        if (byMobile(mobile) != null) {
            return new Reply(ApiServer.REFUSED, "该手机号已注册", null);
        }
        if (request.param("password").length() < 6) {
            return new Reply(ApiServer.REFUSED, "密码至少6位", null);
        }
        smsCodes.remove(mobile);
        JSONObject user = new JSONObject();
        synchronized (api.users) {
            user.put("id", api.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1);
            user.put("mobile", mobile);
            user.put("password", request.param("password"));
            user.put("user_name", "用户" + mobile.substring(7));
            user.put("header", "");
            user.put("signature", "");
            api.users.put(user.getIntValue("id"), user);
        }
        return loggedIn(user, "注册成功");
    }

    private Reply login(ApiServer.Request request) {
        JSONObject user = byMobile(request.param("mobile"));
        if (user == null) {
            return new Reply(ApiServer.REFUSED, "该手机号未注册", null);
        }
        if (!user.getString("password").equals(request.param("password"))) {
            return new Reply(ApiServer.REFUSED, "密码错误", null);
        }
        return loggedIn(user, "登录成功");
    }

    private Reply userInfo(ApiServer.Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return new Reply(ApiServer.NOT_LOGGED_IN, "请先登录", null);
        }
        return new Reply(ApiServer.OK, "获取成功", shown(user, request.token()));
    }

    private Reply logOut(ApiServer.Request request) {
        if (request.session != null) {
            api.sessions.remove(request.session);
        }
        Reply reply = new Reply(ApiServer.OK, "退出成功", null);
        reply.cookie = "SESSION=; Path=/; Max-Age=0";
        return reply;
    }

    private Reply loggedIn(JSONObject user, String msg) {
        String token = api.openSession(user.getIntValue("id"));
        Reply reply = new Reply(ApiServer.OK, msg, shown(user, token));
        reply.cookie = "SESSION=" + token + "; Path=/";
        return reply;
    }

    /** The user as the app sees it: no password, the session token as its sign. */
    private static JSONObject shown(JSONObject user, String sign) {
        JSONObject shown = new JSONObject(new HashMap<>(user));
        shown.remove("password");
        shown.put("sign", sign);
        return shown;
    }

    private JSONObject byMobile(String mobile) {
        for (JSONObject user : api.users.values()) {
            if (user.getString("mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }
}
