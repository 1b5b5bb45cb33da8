package com.cytedor.iroad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "config";
    private static final String PHOTO_STATE = "photo_state";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /** The chosen region (provincename, provincename_code). */
    public static String getlocation(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    /** Whether the user has been asked for the camera and storage permissions. */
    public static void savePhotoState(Context context, boolean value) {
        saveBoolean(context, PHOTO_STATE, value);
    }

    public static boolean getPhotoState(Context context) {
        return getBoolean(context, PHOTO_STATE, false);
    }

    public static void clear(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }
}
