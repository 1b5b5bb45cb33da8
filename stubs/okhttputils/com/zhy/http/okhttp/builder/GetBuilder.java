// Stand-in for the okhttputils library's GetBuilder (not served by Maven Central): keeps the URL
// and the parameters of a GET; build() gives the RequestCall that appends them to the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, params, false);
    }
}
