// Stand-in for the okhttputils library's Callback (not served by Maven Central): the app extends
// it; parseNetworkResponse runs on okhttp's thread, onResponse/onError on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
