package com.cytedor.iroad.utils;

import android.util.Log;

/**
 * Debug log, split into chunks because logcat cuts long lines (responses are long).
 */
public class Logger {
    private static final int CHUNK = 3000;

    public static void e(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Log.e(tag, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
    }
}
