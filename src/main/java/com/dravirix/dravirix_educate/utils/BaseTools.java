package com.dravirix.dravirix_educate.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class BaseTools {

    /**
     * Eleven digits: a 1, then 3 to 9, then nine more, for example 13812345678. matches() needs
     * the whole string, so spaces or a country code fail.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * True for an 11-digit mainland mobile number; otherwise tells the user and returns false.
     */
    public static boolean isPhone(String phone) {
        // A null number fails and shows the toast too.
        if (phone != null && PHONE.matcher(phone).matches()) {
            return true;
        }
        ToastUtil.showToast("请输入正确的手机号");
        return false;
    }
}
