/*
 * Abstract OkHttp callback that reads the response body as one string and converts it to a
 * CuringReportCount through JsonUtil.json2Bean, with empty error and response handlers for
 * subclasses to override.
 */
package com.cytedor.iroad.callback;

import com.cytedor.iroad.bean.CuringReportCount;
import com.cytedor.iroad.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CuringReportCountCallBack extends Callback<CuringReportCount> {
    @Override
    public CuringReportCount parseNetworkResponse(Response response, int i) throws Exception {
        String string = response.body().string();
        CuringReportCount bean = JsonUtil.json2Bean(string, CuringReportCount.class);
        return bean;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public void onResponse(CuringReportCount response, int id) {
    }
}
