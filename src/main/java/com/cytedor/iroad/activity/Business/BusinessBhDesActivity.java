/*
 * Loads the details for one record id, passed as the "bhid" intent extra, with a form POST to the
 * QueryBhmx endpoint under the base URL string. A loading dialog stays up until either callback
 * closes it. A parsed response with state "1" is handed to three setters, and the back row closes
 * the screen.
 */
package com.cytedor.iroad.activity.Business;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.RzBhDesBean;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class BusinessBhDesActivity extends AppCompatActivity {

    @InjectView(R.id.ll_back_busbhdes)
    LinearLayout llBackBusbhdes;
    private String bhid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_bh_des);
        ButterKnife.inject(this);
        bhid = getIntent().getStringExtra("bhid");
        getData();
    }

    private void getData() {
        LoadingUtils.showDialogLoad(this);

        String url = getString(R.string.zg_base_url) + "QueryBhmx";
        OkHttpUtils.post().url(url)
                .addParams("bhid", bhid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(BusinessBhDesActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                RzBhDesBean rzBhDesBean = JsonUtil.json2Bean(response, RzBhDesBean.class);
                // A null bean or a state other than "1" leaves the screen as it is, and the
                // loading dialog is closed either way.
                if (rzBhDesBean != null) {
                    if (rzBhDesBean.getState().equals("1")) {
                        setBHDATA(rzBhDesBean.getBHDATA());
                        setCZFAData(rzBhDesBean.getCZFADATA());
                        String czfatree = rzBhDesBean.getCZFATREE();
                        setCZFATREE(czfatree);
                    }
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    private void setCZFATREE(String czfatree) {
        // Drops the first and last character and every pair of backslashes, then wraps the rest as
        // a JSON object: the string "[a]" including its quotes becomes {"czfatree":[a]}. The input
        // needs at least two characters, or substring throws.
        String substring = czfatree.substring(1, czfatree.length() - 1);
        String replace = substring.replace("\\\\", "");
        String json = "{\"czfatree\":" + replace + "}";
        Log.e("replace", json);


    }

    private void setCZFAData(List<RzBhDesBean.CZFADATABean> czfadata) {
    }

    private void setBHDATA(List<RzBhDesBean.BHDATABean> bhdata) {

    }

    @OnClick(R.id.ll_back_busbhdes)
    public void onClick() {
        finish();
    }
}
