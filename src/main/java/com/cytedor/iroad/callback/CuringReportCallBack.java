/*
 * Abstract OkHttp callback that reads the whole response body as text and maps it with Gson into a
 * CuringReport, while onError and onResponse default to doing nothing.
 */
package com.cytedor.iroad.callback;

import com.cytedor.iroad.bean.CuringReport;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CuringReportCallBack extends Callback<CuringReport> {
    @Override
    public CuringReport parseNetworkResponse(Response response, int i) throws Exception {
        // The body stream can be read only once, so the text is taken here in a single call.
        String string = response.body().string();
        CuringReport bean = new Gson().fromJson(string, CuringReport.class);
        return bean;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public void onResponse(CuringReport response, int id) {
    }
}
