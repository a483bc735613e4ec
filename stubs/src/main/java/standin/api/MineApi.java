package standin.api;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: the logged-in user's password change (the old password checked),
 * feedback (kept in memory), and profile: nick name (the user's name), signature, real name, ID
 * card and a new avatar sent as base64, kept and served back under upload/.
 */
class MineApi {

    private final ApiServer api;
    final List<JSONObject> feedback = new CopyOnWriteArrayList<>();
    private final AtomicInteger uploads = new AtomicInteger();

    MineApi(ApiServer api) {
        this.api = api;
        api.on("app/Suggest/savePassword", request -> OrderApi.loggedIn(request, user -> changePwd(user, request)));
        api.on("app/Suggest/createFeedbackInfo", request -> OrderApi.loggedIn(request, user -> createFeedback(user, request)));
        api.on("app/Suggest/userInfo", request -> OrderApi.loggedIn(request, MineApi::personInfo));
        api.on("app/suggest/saveUserInfo", request -> OrderApi.loggedIn(request, user -> editPersonInfo(user, request)));
    }

    private static Reply changePwd(JSONObject user, ApiServer.Request request) {
        if (!user.getString("password").equals(request.param("password"))) {
            return new Reply(ApiServer.REFUSED, "原密码错误", null);
        }
        if (request.param("newPassword").length() < 6) {
            return new Reply(ApiServer.REFUSED, "密码至少6位", null);
        }
        if (!request.param("newPassword").equals(request.param("confirmPassword"))) {
            return new Reply(ApiServer.REFUSED, "两次输入的密码不一致", null);
        }
        user.put("password", request.param("newPassword"));
        return new Reply(ApiServer.OK, "修改成功", null);
    }

    private Reply createFeedback(JSONObject user, ApiServer.Request request) {
        if (request.param("text").trim().isEmpty()) {
            return new Reply(ApiServer.REFUSED, "请输入反馈内容", null);
        }
        feedback.add(new JSONObject().fluentPut("user_id", user.getIntValue("id"))
                .fluentPut("text", request.param("text")).fluentPut("phone", request.param("phone")));
        return new Reply(ApiServer.OK, "提交成功", null);
    }

    private static Reply personInfo(JSONObject user) {
        JSONObject info = new JSONObject().fluentPut("header_img", user.getString("header"))
                .fluentPut("nick_name", user.getString("user_name")).fluentPut("signature", user.getString("signature"))
                .fluentPut("name", user.getString("name")).fluentPut("id_card", user.getString("id_card"))
                .fluentPut("mobile", user.getString("mobile"));
        return new Reply(ApiServer.OK, "获取成功", info);
    }

    private Reply editPersonInfo(JSONObject user, ApiServer.Request request) {
        if (request.param("nick_name").trim().isEmpty()) {
            return new Reply(ApiServer.REFUSED, "昵称不能为空", null);
        }
        String idCard = request.param("id_card").trim();
        if (!idCard.isEmpty() && !idCard.matches("\\d{17}[\\dXx]")) {
            return new Reply(ApiServer.REFUSED, "身份证号格式不正确", null);
        }
        byte[] image = null;
        if (!request.param("file").isEmpty()) {
            try {
                image = Base64.getMimeDecoder().decode(request.param("file"));
            } catch (IllegalArgumentException e) {
                return new Reply(ApiServer.REFUSED, "图片格式不正确", null);
            }
        }
        if (image != null) {
            String path = "upload/header_" + user.getIntValue("id") + "_" + uploads.incrementAndGet() + ".jpg";
            api.files.put(path, image);
            user.put("header", path);
        }
        user.put("user_name", request.param("nick_name").trim());
        user.put("signature", request.param("signature").trim());
        user.put("name", request.param("name").trim());
        user.put("id_card", idCard);
        return new Reply(ApiServer.OK, "修改成功", null);
    }
}
