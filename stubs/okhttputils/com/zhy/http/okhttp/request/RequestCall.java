// Stand-in for the okhttputils library's RequestCall (not served by Maven Central): turns the
// built URL and parameters into an okhttp3 request (form body for POST, query string for GET),
// sends it on okhttp's threads, parses the response there with the callback, and delivers
// onResponse/onError on the Android main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final String url;
    private final Map<String, String> params;
    private final boolean post;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Object tag;

    public RequestCall(String url, Map<String, String> params, boolean post) {
        this.url = url;
        this.params = params;
        this.post = post;
    }

    public RequestCall tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public RequestCall writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call;
        try {
            call = client(utils.getOkHttpClient()).newCall(request());
        } catch (final RuntimeException e) {
            // A missing or malformed URL: reported like any other failure.
            utils.runOnMain(() -> callback.onError(null, e, 0));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                utils.runOnMain(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, 0);
                    utils.runOnMain(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    utils.runOnMain(() -> callback.onError(c, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }

    private OkHttpClient client(OkHttpClient shared) {
        if (readTimeOut <= 0 && writeTimeOut <= 0 && connTimeOut <= 0) {
            return shared;
        }
        OkHttpClient.Builder builder = shared.newBuilder();
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        if (connTimeOut > 0) {
            builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private Request request() {
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            return new Request.Builder().url(url).tag(tag).post(form.build()).build();
        }
        HttpUrl parsed = HttpUrl.parse(url == null ? "" : url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder withQuery = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null) {
                withQuery.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(withQuery.build()).tag(tag).get().build();
    }
}
