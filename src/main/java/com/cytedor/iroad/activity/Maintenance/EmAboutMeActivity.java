/*
 * Shows one warning record fetched from the server by its guid. Two modes are chosen by the intent
 * extra "marking": a value of 1 changes the headings, the endpoint and the record fields shown.
 * onCreate reads the base URL and the extras, builds a dialog, then calls getData. getData posts
 * the request and, on success, passes the first returned record to setBase, which fills the
 * injected views.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.emwarning.EmwarningDes;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class EmAboutMeActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_emName)
    TextView tvEmName;
    @InjectView(R.id.tv_emLevle)
    TextView tvEmLevle;
    @InjectView(R.id.tv_emUnint)
    TextView tvEmUnint;
    @InjectView(R.id.tv_emTime)
    TextView tvEmTime;
    @InjectView(R.id.ll_eventType)
    LinearLayout llEventType;
    @InjectView(R.id.et_des)
    TextView etDes;
    @InjectView(R.id.tv_aboutme)
    TextView tv_aboutme;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.ll_et)
    LinearLayout llEt;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_des)
    TextView tvDes;

    /**
     * baseUrl comes from shared preferences and guid_obj from the intent, and both are read in
     * onCreate before getData uses them.
     */
    private String guid_obj,baseUrl;
    private CeShiDialog dialog;

    /**
     * A value of 1 selects the alternative mode, and any other value, including the default 0 when
     * the extra is missing, selects the standard mode.
     */
    private int marking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_em_about_me);
        // Injection must come after setContentView so the ids can be found, and before getData,
        // whose callbacks write to these fields.
        ButterKnife.inject(this);
        // If the key is absent the base is "", so the request URL is only the endpoint string
        // resource.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        guid_obj = getIntent().getStringExtra("guid_obj");
        marking = getIntent().getIntExtra("marking",0);
        if(marking == 1){
            tvName.setText("预警内容");
            tvDes.setText("详细内容");
            // INVISIBLE hides tv_aboutme but keeps its space in the layout, so the other views do
            // not shift.
            tv_aboutme.setVisibility(View.INVISIBLE);
        }
        inDialog();
        getData();
        initListener();
    }

    private void getData() {
        // The loading dialog is closed in both onError and onResponse, so every finished request
        // removes it.
        LoadingUtils.showDialogLoad(this);
        if(marking == 1){
            // Both branches send the same "yjguid" parameter and parse into the same bean, and
            // they differ only in the endpoint resource.
            OkHttpUtils
                    .post()
                    .url(baseUrl + getString(R.string.zg_GetYjyjMx_zs))
                    .addParams("yjguid", guid_obj)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(EmAboutMeActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("+++++++++++", response);
                            EmwarningDes emwarningDes = JsonUtil.json2Bean(response, EmwarningDes.class);
                            // A state of "1" means success, and any other state shows a failure
                            // toast. On success with an empty YJYJDATA list the views keep their
                            // layout defaults, and only the first record of a longer list is
                            // shown.
                            if (emwarningDes.getState().equals("1")) {
                                List<EmwarningDes.YJYJDATABean> yjyjdata = emwarningDes.getYJYJDATA();
                                if (yjyjdata.size() != 0) {
                                    EmwarningDes.YJYJDATABean yjyjdataBean = yjyjdata.get(0);
                                    setBase(yjyjdataBean);
                                }

                            } else {
                                Toast.makeText(EmAboutMeActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        }else{
            OkHttpUtils
                    .post()
                    .url(baseUrl + getString(R.string.zg_GetYjyjMx))
                    .addParams("yjguid", guid_obj)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(EmAboutMeActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("+++++++++++", response);
                            EmwarningDes emwarningDes = JsonUtil.json2Bean(response, EmwarningDes.class);
                            if (emwarningDes.getState().equals("1")) {
                                List<EmwarningDes.YJYJDATABean> yjyjdata = emwarningDes.getYJYJDATA();
                                if (yjyjdata.size() != 0) {
                                    EmwarningDes.YJYJDATABean yjyjdataBean = yjyjdata.get(0);
                                    setBase(yjyjdataBean);
                                }

                            } else {
                                Toast.makeText(EmAboutMeActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        }
    }

    /**
     * The mode decides which fields fill the views. With marking 1, YJNR is the name, YJDJ is the
     * level shown in red, and XXNR is the detail. Otherwise YJNAME, YJJB and YJNR fill those
     * roles.
     */
    private void setBase(EmwarningDes.YJYJDATABean yjyjdataBean) {
        if(marking == 1) {
            tvEmName.setText(yjyjdataBean.getYJNR());
            tvEmLevle.setText(yjyjdataBean.getYJDJ());
            tvEmLevle.setTextColor(Color.RED);
            tvEmUnint.setText(yjyjdataBean.getFBJG());
            // Every "T" in FBSJ becomes a full-width space, so a value with a date part, "T" and
            // "08:30:00" shows the time after a space. A T anywhere else in the text is replaced
            // as well.
            tvEmTime.setText(yjyjdataBean.getFBSJ().replace("T", "　"));
            // With no detail text, the bordered background is removed and etDes keeps whatever
            // text the layout gave it.
            if (TextUtils.isEmpty(yjyjdataBean.getXXNR())) {
                llEt.setBackground(null);
            } else {
                etDes.setText(yjyjdataBean.getXXNR());
                llEt.setBackground(getDrawable(R.drawable.textbiankuang2));
            }
        }else{
            tvEmName.setText(yjyjdataBean.getYJNAME());
            yjyjdataBean.getYJJB();
            tvEmLevle.setText(yjyjdataBean.getYJJB());
            tvEmUnint.setText(yjyjdataBean.getFBJG());
            tvEmTime.setText(yjyjdataBean.getFBSJ().replace("T", "　"));
            if (TextUtils.isEmpty(yjyjdataBean.getYJNR())) {
                llEt.setBackground(null);
            } else {
            etDes.setText(yjyjdataBean.getYJNR());
              llEt.setBackground(getDrawable(R.drawable.textbiankuang2));
            }
        }
    }

    /**
     * Builds a dialog at four fifths of the display width with three controls, tv_back, tv_ok and
     * iv_close, and each of them only dismisses it.
     */
    private void inDialog() {
        WindowManager wm = EmAboutMeActivity.this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(EmAboutMeActivity.this)
                .cancelTouchout(false)
                .view(R.layout.call_dialog)
                .heightpx(-2)
                .widthpx(display.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();
    }


    private void initListener() {

    }

    /**
     * Back and OK both close the activity. A click on tv_aboutme matches no case and does nothing.
     */
    @OnClick({R.id.tv_back, R.id.bt_ok, R.id.tv_aboutme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_ok:
                finish();
                break;
        }
    }
}
