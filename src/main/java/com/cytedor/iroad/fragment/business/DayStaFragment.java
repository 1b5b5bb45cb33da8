/*
 * Shows the current month's attendance summary as a RatioCircleView and four text counts.
 * onActivityCreated calls initView, initData and getPunchClock in that order: the request needs
 * baseUrl and time from initData, and the reply writes into the views bound by initView.
 * getPunchClock posts the value of Userutils.getZGGKuser_id() as "gydwid" and the "yyyy-MM" month
 * as "time" to the QueryRKQData service. It parses the reply into a KaoQinBean and copies the
 * first four KQRTJDATA values into the circle and text views. Success and failure both close the
 * LoadingUtils dialog.
 */
package com.cytedor.iroad.fragment.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.statistic.KaoQinBean;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.widget.RatioCircleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 考勤统计界面
 */

public class DayStaFragment extends Fragment implements View.OnClickListener {

    /**
     * 上班打卡率
     */
    private RatioCircleView ratioCircleView;
    private TextView business_tv_lave;
    private TextView business_tv_notunch;
    private TextView business_tv_late;
    private TextView business_tv_leave;
    /**
     * The month sent as the "time" parameter, in "yyyy-MM" form.
     */
    private String time;
    private String baseUrl;
    private LinearLayout daysta_guiji;
    private View view;
    private KaoQinBean kaoQinBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept because initView, which runs later from onActivityCreated, looks
        // up every widget inside it.
        view = inflater.inflate(R.layout.daysta_fragment, null);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        getPunchClock();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ratioCircleView = (RatioCircleView) view.findViewById(R.id.rations);
        business_tv_lave = (TextView) view.findViewById(R.id.business_tv_lave);
        business_tv_notunch = (TextView) view.findViewById(R.id.business_tv_notunch);
        business_tv_late = (TextView) view.findViewById(R.id.business_tv_late);
        business_tv_leave = (TextView) view.findViewById(R.id.business_tv_leave);

        daysta_guiji = (LinearLayout) view.findViewById(R.id.daysta_guiji);
        // Clicks on daysta_guiji are routed to this fragment's onClick.
        daysta_guiji.setOnClickListener(this);
    }

    private void initData() {
        baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");
        // getTime yields "yyyy-MM-dd", so substring(0, 7) keeps the four year digits, the dash and
        // the two month digits.
        time = getTime(new Date()).substring(0, 7);
        Log.i("当前时间", time);
    }


    /**
     * 获取当月打卡统计数据
     */
    private void getPunchClock() {

        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryRKQData").
                addParams("gydwid", Userutils.getZGGKuser_id()).addParams("time", time).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading dialog is closed on failure as well as on success, so it never stays
                // open after the request ends.
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回打卡统计数据", response);
                kaoQinBean = JsonUtil.json2Bean(response, KaoQinBean.class);
                // An unreadable reply, a missing or an empty KQRTJDATA leaves the views unchanged.
                if (kaoQinBean == null || kaoQinBean.getKQRTJDATA() == null || kaoQinBean.getKQRTJDATA().size()==0) {

                } else {
                    // Entries 0 to 3 are read, so the reply is expected to carry at least four,
                    // and the first two must parse with Integer.valueOf. With values "20", "18",
                    // "1" and "0", the circle gets total 20 and covered 18, and the texts show 20,
                    // 18, 1 and 0.
                    ratioCircleView.setTotal(Integer.valueOf(kaoQinBean.getKQRTJDATA().get(0).getVALUE()));
                    ratioCircleView.setCoveredCount(Integer.valueOf(kaoQinBean.getKQRTJDATA().get(1).getVALUE()));
                    business_tv_lave.setText(kaoQinBean.getKQRTJDATA().get(0).getVALUE());
                    business_tv_notunch.setText(kaoQinBean.getKQRTJDATA().get(1).getVALUE());
                    business_tv_late.setText(kaoQinBean.getKQRTJDATA().get(2).getVALUE());
                    business_tv_leave.setText(kaoQinBean.getKQRTJDATA().get(3).getVALUE());
                }
                // This runs whether or not the reply held data, so the dialog closes either way.
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    /**
     * Formats any Date as "yyyy-MM-dd" in the default locale and time zone. A new SimpleDateFormat
     * is made per call, so no formatter instance is shared between callers.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void showToast(String s) {
        // A reply that comes after the screen was left has no activity to show it on.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
