/*
 * Shows the details of one plan and, when allowed, lets the user match that plan to the current
 * event. onCreateView inflates and injects the views, reads the server prefix and calls initDia.
 * initDia takes the plan and event ids from NewPlanActivity, shows btOk only when isCk is empty
 * and builds the confirm dialog. initData requests the plan details and fills the text views from
 * the first record. Tapping btOk fills in and shows the dialog; confirming runs chooseplan, which
 * posts the selection and closes the host activity on state "1".
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Maintenance.NewPlanActivity;
import com.cytedor.iroad.bean.zggk.Scheduling.SelectorPlanBean;
import com.cytedor.iroad.bean.zggk.plan.PlanDesBean;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class PlanFragment1 extends BaseFragment {
    @InjectView(R.id.tv_plan_Number)
    TextView tvPlanNumber;
    @InjectView(R.id.tv_plan_Name)
    TextView tvPlanName;
    @InjectView(R.id.tv_plan_Level)
    TextView tvPlanLevel;
    @InjectView(R.id.tv_plan_Type)
    TextView tvPlanType;
    @InjectView(R.id.tv_set_Unit)
    TextView tvSetUnit;
    @InjectView(R.id.tv_effective_date)
    TextView tvEffectiveDate;
    @InjectView(R.id.tv_plan_des)
    TextView tvPlanDes;
    @InjectView(R.id.bt_ok)
    Button btOk;

    private PlanDesBean planDesBean;
    private NewPlanActivity activity;

    private String baseUrl;
    /**
     * Holds the plan level from the host activity; it is used only in the dialog message.
     */
    private String getyadj;

    private String yaid;        //预案ID
    private String getyamc;     //预案名称
    private String getyjid;     //分派事件ID
    /**
     * When this is empty or null, the plan still needs matching. A non-empty value hides btOk and
     * makes onClick do nothing.
     */
    private String isCk;

    private CeShiDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.planfragment1, null);
        ButterKnife.inject(this, view);

        // The activity must be set before baseUrl and initDia, because both read from it.
        activity = (NewPlanActivity) getActivity();

        baseUrl = SharedPreferencesUtil.getString(activity, "zgBaseHttp", "");

        initDia();
        return view;

    }

    private void initDia() {
        //接受数据
        getyadj = activity.getyadj();
        yaid = activity.getYaid();
        getyamc = activity.getyamc();
        getyjid = activity.getyjid();
        isCk = activity.getlistCk();//为空时需要匹配预案
        if (!TextUtils.isEmpty(isCk)) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            btOk.setVisibility(View.INVISIBLE);

        } else {
            btOk.setVisibility(View.VISIBLE);

        }

        final WindowManager wm = activity.getWindowManager();
        final Display display = wm.getDefaultDisplay();//获取屏幕信息
        // The width is four fifths of the screen width in integer math, for example 720 / 5 * 4 =
        // 576 px.
        dialog = new CeShiDialog.Builder(activity)
                .cancelTouchout(false)
                .view(R.layout.savedialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthpx(display.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_no_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // chooseplan only starts the request, so the dialog closes at once and the
                        // loading dialog covers the wait.
                        chooseplan();
                        dialog.dismiss();
                    }
                }).build();


    }
    //选择预案

    private void chooseplan() {

        LoadingUtils.showDialogLoad(activity);
        // One record links the event id to the plan id, with the user's unit, the user and the
        // time of the choice.
        SelectorPlanBean selectorPlanBean = new SelectorPlanBean();

        selectorPlanBean.setYJCLGUID(getyjid);
        selectorPlanBean.setYJYUGUID(yaid);
        selectorPlanBean.setCZDW(Userutils.getZGGKuser_id());
        selectorPlanBean.setCZR(Userutils.getZGGKuser_ren());

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sDateFormat.format(new Date());
        // Swapping the dashes gives the form yyyy/MM/dd HH:mm, in the device's default time zone.
        time = time.replace("-", "/");
        selectorPlanBean.setCZSJ(time);

        // The server takes a JSON array, so the single record is wrapped in a list before Gson
        // serializes it.
        ArrayList<SelectorPlanBean> list = new ArrayList<>();
        list.add(selectorPlanBean);

        Gson gson = new Gson();
        String tojson = gson.toJson(list);

        Logger.e("tojson", tojson);
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_okplan))
                .addParams("json", tojson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(activity, "网络出现问题!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject succObj = JSONObject.fromObject(response);
                        String state = (String) succObj.get("state");
                        // On state "1", the host activity closes; otherwise the user stays on this
                        // screen. Loading is closed in both cases.
                        if (state.equals("1")) {
                            Toast.makeText(activity, "预案匹配成功", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        } else {
                            Toast.makeText(activity, "预案匹配失败", Toast.LENGTH_SHORT).show();

                        }
                        LoadingUtils.closeDialogLoad();

                    }


                });
    }


    @Override
    public void initData() {
        // Requests the plan details by yaguid, without a loading dialog.
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_plandes))
                .addParams("yaguid", activity.getYaid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Toast.makeText(activity, "网络出现问题!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("+++++++", response);
                        Logger.e("+++++++", activity.getYaid());
                        planDesBean = JsonUtil.json2Bean(response, PlanDesBean.class);
                        // If the parsed bean is null or its state is not "1", the request counts
                        // as failed.
                        if (planDesBean != null && planDesBean.getState().equals("1")) {
                            if (planDesBean != null && planDesBean.getState().equals("1")) {
                                List<PlanDesBean.YAMXDATABean> yamxdata = planDesBean.getYAMXDATA();

                                // Only the first record is shown. An empty YAMXDATA, or a view
                                // already destroyed, leaves the fields unchanged.
                                if (yamxdata.size() != 0 && tvPlanNumber != null) {
                                    PlanDesBean.YAMXDATABean yamxdataBean = yamxdata.get(0);

                                    tvPlanNumber.setText(yamxdataBean.getYABH());
                                    tvPlanName.setText(yamxdataBean.getYAMC());
                                    tvPlanLevel.setText(yamxdataBean.getYADJ());
                                    tvPlanType.setText(yamxdataBean.getYALX());
                                    tvSetUnit.setText(yamxdataBean.getDISPLAYNAME());
                                    // Keeps the text before the first "T", the date part of a
                                    // timestamp; if there is no "T", the whole string is shown.
                                    String[] ts = yamxdataBean.getSXRQ().split("T");
                                    tvEffectiveDate.setText(ts[0]);
                                    // An empty or null remark clears the field instead of leaving
                                    // earlier text.
                                    if (!TextUtils.isEmpty(yamxdataBean.getREMARK())) {
                                        tvPlanDes.setText(yamxdataBean.getREMARK());
                                    } else {
                                        tvPlanDes.setText("");
                                    }

                                }

                            }
                        } else {
                            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick(R.id.bt_ok)
    public void onClick() {

        // The message is rebuilt on each tap from the plan name and level taken in initDia.
        if (TextUtils.isEmpty(isCk)) {

            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
            tv_title.setText("确定匹配预案?");
            tv_textviewcontent.setText("\t\t是否将预案“" + getyamc + "  " + getyadj + "”\r\n匹配给当前事件？");
            tv_textviewcontent.setTextColor(Color.parseColor("#b4b4b4"));

            dialog.show();

        }
    }
}
