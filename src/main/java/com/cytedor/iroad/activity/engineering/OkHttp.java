package com.cytedor.iroad.activity.engineering;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET over okhttp3; the callback runs on okhttp's thread, so callers post to the UI themselves.
 */
public class OkHttp {
    private static final OkHttpClient client = new OkHttpClient();

    public static void doGet(String url, Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(callback);
    }
}
