/*
 * Reads and writes strings and ints in one private preferences file named "dravirix_educate",
 * which it reaches through the App instance.
 */
package com.dravirix.dravirix_educate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravirix.dravirix_educate.app.App;

/**
 * The app's shared preferences.
 */
public class SPUtils {

    private static SharedPreferences sp() {
        // The file is looked up on each call; Android returns the same cached object for the same
        // name.
        return App.getInstance().getSharedPreferences("dravirix_educate", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        // defValue is returned when the key is missing.
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
