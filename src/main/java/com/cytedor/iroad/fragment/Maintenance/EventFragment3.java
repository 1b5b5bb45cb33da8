/*
 * Lists the progress reports filed for one event hosted by EvenProgressActivity, with a button to
 * open a new report and a button to move the host on. initView binds an empty list to
 * EventFragment3Adapter and styles the report button from the host's event state. getData posts
 * the event id to the report-list endpoint and, on success, refills that list and resizes the
 * ListView; it runs from initData and again in onStart after the report screen was opened, so
 * returning from it refreshes the list. A null scrollview3 marks a destroyed view and makes the
 * response callback return early.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Maintenance.EvenProgressActivity;
import com.cytedor.iroad.activity.Maintenance.ProgressReportActivity;
import com.cytedor.iroad.adapter.Maintenance.EventFragment3Adapter;
import com.cytedor.iroad.bean.zggk.report.ReportList;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class EventFragment3 extends BaseFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.tv_fragment3button)
    TextView tvFragment3button;
    @InjectView(R.id.tv_fragment3button_des)
    TextView tvFragment3buttonDes;
    @InjectView(R.id.listView_report)
    ListView listViewReport;
    @InjectView(R.id.scrollview3)
    ScrollView scrollview3;
    @InjectView(R.id.bt_ok)
    Button btOk;

    /**
     * The adapter is built over this same instance, so getData clears and refills it instead of
     * assigning a new list.
     */
    private ArrayList<Object> mList;
    private EventFragment3Adapter adapter;
    private EvenProgressActivity activity;
    private String sjzt;
    /**
     * Set when ProgressReportActivity is launched; the next onStart reloads once and clears it.
     */
    private boolean isok;
    private String baseUrl;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eventfragment3, null);
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        //设置内容
        mList = new ArrayList<>();
        // Puts the scroll view back at the top each time the view is created.
        scrollview3.scrollTo(0,0);
        adapter = new EventFragment3Adapter(getActivity(), mList);
        listViewReport.setAdapter(adapter);
        listViewReport.setFocusableInTouchMode(false);
        ListViewUtils.setListViewHeightBasedOnChildren(listViewReport);
        listViewReport.setOnItemClickListener(this);
        // The host must be EvenProgressActivity; the cast fails otherwise, and both sjzt and the
        // event id are read from it.
        activity = (EvenProgressActivity) getActivity();
        sjzt = activity.getSjzt();
        // "已结束" (ended) shows red "事件结束" with the alternate background and hides the description;
        // otherwise the "新报告" prompt is shown.
        if (sjzt.equals("已结束")) {
            tvFragment3button.setText("事件结束");
            tvFragment3button.setTextColor(Color.parseColor("#FF0000"));
            tvFragment3buttonDes.setVisibility(View.GONE);
            tvFragment3button.setBackground(activity.getDrawable(R.drawable.eventtext2));
        } else {

            tvFragment3button.setText("新报告");
            tvFragment3buttonDes.setVisibility(View.VISIBLE);
            tvFragment3button.setBackground(activity.getDrawable(R.drawable.eventtext));
            tvFragment3button.setTextColor(Color.parseColor("#232323"));

        }
    }

    //请求数据
    private void getData() {
        // The base URL comes from shared preferences on each request, empty if unset, with the
        // endpoint path from resources appended.
        baseUrl = SharedPreferencesUtil.getString(activity, "zgBaseHttp", "");
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_QuerySjjzList))
                .addParams("yjguid", activity.getYjid())//事件的guid
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Toast.makeText(activity, "网络出现问题!", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Views are null after onDestroyView, so a response arriving later is
                        // dropped here.
                        if (scrollview3 == null) {
                            return;
                        }
                        Logger.e("+++++++", response);
                        Logger.e("+++++++", activity.getYjid());
                        ReportList reportList = JsonUtil.json2Bean(response, ReportList.class);
                        if (reportList.getState().equals("1")) {
                            ArrayList<ReportList.SJJZLISTBean> sjjzlistBeans = reportList.getSJJZLIST();
                            // A missing or empty SJJZLIST hides the whole scroll view; a state
                            // other than "1" does the same and also shows "请求失败" (request failed).
                            if (sjjzlistBeans == null || sjjzlistBeans.size() == 0) {
                                scrollview3.setVisibility(View.INVISIBLE);
                            } else {
                                // Clearing first makes a reload replace rows: a load of four
                                // followed by one of two leaves two.
                                mList.clear();
                                scrollview3.setVisibility(View.VISIBLE);
                                mList.addAll(sjjzlistBeans);
                                adapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightBasedOnChildren(listViewReport);
                            }
                        } else {
                            scrollview3.setVisibility(View.INVISIBLE);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }


    @OnClick({R.id.tv_fragment3button, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment3button:
                // Taps are ignored once the event has ended.
                if (!sjzt.equals("已结束")) {
                    isok = true;
                    Intent intent = new Intent(getActivity(), ProgressReportActivity.class);
                    // The event id goes under key "Yjid", unlike the "yjguid" key used in
                    // requests, so the receiving screen has to read this exact key.
                    intent.putExtra("Yjid", activity.getYjid());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.bt_ok:
                // Hands 4 to the host's setNext; the host decides what follows.
                activity.setNext(4);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // isok is false on first display, so the first load comes from initData.
        if (isok) {
            getData();
            isok = false;
        }
    }

    /**
     * Only delegates; the refresh after a report comes from onStart, not from a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initData() {
        getData();
    }


}
