package com.cytedor.iroad.utils;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * JSON to beans with Gson. An empty or unparseable string gives null.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();
    private static final int MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    public static <T> T json2Bean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Logger.e("JsonUtil", "json2Bean " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static Object json2Collection(String json, Class<?> clazz) {
        return json2Bean(json, clazz);
    }

    /** A JSON text that arrived as a quoted string value: drops the quotes and the escapes. */
    public static String stringToJson(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        if (s.length() > 1 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        return s.replace("\\\"", "\"").replace("\\\\", "\\");
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" to a Date; null when it can't be read. */
    public static Date stringToDate(String s) {
        if (s == null) {
            return null;
        }
        s = s.replace("T", " ").replace("/", "-");
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** True when the last accepted click is at least a second ago: rapid repeated taps are dropped. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
