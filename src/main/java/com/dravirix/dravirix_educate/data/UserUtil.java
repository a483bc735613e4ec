package com.dravirix.dravirix_educate.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.data.room.User;
import com.dravirix.dravirix_educate.utils.SPUtils;

/**
 * Keeps the logged-in user (saved on login and registration, cleared on logout) in the app's
 * preferences, so every screen gets the same one.
 */
public class UserUtil {

    /**
     * Renaming this key orphans the stored user, so everyone would be logged out after the change.
     */
    private static final String KEY_USER = "login_user";

    public interface UserCallback {
        /** Gets null when nobody is logged in. */
        void onUser(User user);
    }

    public static void getUserInfo(UserCallback callback) {
        // The callback runs at once on the caller's thread. An absent or empty entry gives null
        // without any parse.
        String json = SPUtils.getString(KEY_USER, "");
        callback.onUser(TextUtils.isEmpty(json) ? null : JSON.parseObject(json, User.class));
    }

    public static void saveUser(User user) {
        SPUtils.putString(KEY_USER, JSON.toJSONString(user));
    }

    public static void clearUser() {
        SPUtils.remove(KEY_USER);
    }
}
