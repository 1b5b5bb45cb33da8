// Stand-in for the okhttputils library's OkHttpUtils (not served by Maven Central): one shared
// okhttp3 client, the post()/get() request builders, and main-thread delivery of callbacks.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs the task on the Android main thread. */
    public void runOnMain(Runnable task) {
        mainHandler.post(task);
    }

    public void cancelTag(Object tag) {
        // No request carries a tag (the builders take none), so there is nothing to cancel.
    }
}
