/*
 * Turns each OkHttp response body into a string decrypted by AES with a fixed key, leaving onError
 * and onResponse to subclasses.
 */
package com.cytedor.iroad.utils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AESCallBack extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return AES.decrypt(response.body().string(), "YOUR_16_BYTE_KEY");
    }
}
