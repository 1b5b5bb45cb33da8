/*
 * Shows the emergency supplies and equipment in use for one event hosted by EvenProgressActivity,
 * with a button to open a new dispatch and a button to move the host on. initView binds an empty
 * list to EventFragmentAdapter and styles the dispatch button from the event state the host
 * reports. getData posts the host's event id to the supplies endpoint and, on success, refills the
 * shared list and resizes the ListView. It runs from initData, and again in onStart after a
 * dispatch screen was opened, so returning from that screen refreshes the list.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Maintenance.EvenProgressActivity;
import com.cytedor.iroad.activity.Maintenance.SchedulingMap2Activity;
import com.cytedor.iroad.adapter.Maintenance.EventFragmentAdapter;
import com.cytedor.iroad.bean.zggk.supplies.SuppliesBeanList;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class EventFragment2 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.tv_button)
    TextView tvButton;
    @InjectView(R.id.tv_button_des)
    TextView tvButtonDes;
    @InjectView(R.id.tv_history)
    TextView tvHistory;
    @InjectView(R.id.rlv_history)
    ListView rlvHistory;
    @InjectView(R.id.tv_current)
    TextView tvCurrent;
    @InjectView(R.id.rlv_current)
    ListView rlvCurrent;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.scrollview1)
    ScrollView scrollview1;
    @InjectView(R.id.ll_fragment1)
    LinearLayout llFragment1;

    /**
     * historyAdapter is built over this same instance, so getData must clear and refill it rather
     * than assign a new list, or the adapter would keep showing the old rows.
     */
    private ArrayList<Object> mHistoryList;


    private EventFragmentAdapter historyAdapter;
    private EvenProgressActivity activity;
    /**
     * Event state copied from the host once in initView; "已结束" (ended) disables the dispatch
     * button.
     */
    private String sjzt;
    /**
     * Set when the dispatch screen is launched and consumed by the next onStart, which reloads
     * once and clears it.
     */
    private boolean isStart;
    private String baseUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eventfragment1, null);
        // Must come before initView, which reads the injected fields.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        //设置内容
        tvButton.setText("新调度");
        tvButtonDes.setText("点击为该事件调度应急物资和机具");
        tvHistory.setText("正在使用");
        tvCurrent.setVisibility(View.GONE);
        rlvCurrent.setVisibility(View.GONE);
        mHistoryList = new ArrayList<>();
        historyAdapter = new EventFragmentAdapter(getActivity(), mHistoryList);
        rlvHistory.setAdapter(historyAdapter);
        rlvHistory.setFocusableInTouchMode(false);
        // Called again in getData after the rows change, so the list's height follows the data
        // inside the scroll view.
        ListViewUtils.setListViewHeightBasedOnChildren(rlvHistory);
        rlvHistory.setOnItemClickListener(this);
        // The host must be EvenProgressActivity, since the cast fails otherwise and both sjzt and
        // the event id are read from it.
        activity = (EvenProgressActivity) getActivity();
        sjzt = activity.getSjzt();
        // An ended event gets red "事件结束" text, the alternate background and no description; any
        // other state shows the normal dispatch prompt.
        if (sjzt.equals("已结束")) {
            tvButton.setText("事件结束");
            tvButton.setTextColor(Color.parseColor("#FF0000"));
            tvButtonDes.setVisibility(View.GONE);
            tvButton.setBackground(activity.getDrawable(R.drawable.eventtext2));
        } else {
            tvButton.setBackground(activity.getDrawable(R.drawable.eventtext));
            tvButton.setText("新调度");
            tvButtonDes.setVisibility(View.VISIBLE);
            tvButton.setTextColor(Color.parseColor("#232323"));

        }
    }

    //请求数据
    private void getData() {
        // The base URL is read from shared preferences on every request, empty if unset, and the
        // endpoint path from resources is appended to it.
        baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_supplies))
                .addParams("yjguid", activity.getYjid())//事件的guid
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After onDestroyView the injected fields are null, so a late callback
                        // stops here instead of touching views that no longer exist.
                        if (llFragment1 == null) return;
                        llFragment1.setVisibility(View.INVISIBLE);

                        Toast.makeText(getActivity(), "网络出现问题!", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (llFragment1 == null) return;
                        Logger.e("++=+=+", activity.getYjid());
                        Logger.e("++=+=+", response);
                        SuppliesBeanList beanList = JsonUtil.json2Bean(response, SuppliesBeanList.class);
                        // Only state "1" counts as success; any other value hides the content and
                        // shows "请求失败" (request failed).
                        if (beanList.getState().equals("1")) {
                            ArrayList<SuppliesBeanList.WZDATABean> mList = beanList.getWZDATA();
                            // An empty result hides the whole container rather than showing an
                            // empty list.
                            if (mList.size() == 0&&mList.size() == 0){
                                llFragment1.setVisibility(View.INVISIBLE);

                            }else {
                                // Clearing before addAll makes a reload replace the rows: three
                                // items, then a reload returning two, leaves two, not five.
                                mHistoryList.clear();
                                llFragment1.setVisibility(View.VISIBLE);
                                mHistoryList.addAll(mList);
                                historyAdapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightBasedOnChildren(rlvHistory);
                            }

                        } else {
                            llFragment1.setVisibility(View.INVISIBLE);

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
    @OnClick({R.id.tv_button, R.id.bt_ok})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_button:
                // Taps are ignored once the event has ended.
                if (!sjzt.equals("已结束")) {
                    Intent intent1 = new Intent(getActivity(), SchedulingMap2Activity.class);
                    intent1.putExtra("yjguid", activity.getYjid());
                    getActivity().startActivity(intent1);
                    // Marks that onStart, on return from the dispatch screen, must reload the
                    // list.
                    isStart = true;
                }
                break;
            case R.id.bt_ok:
                // Hands 3 to the host's setNext; the host decides what follows.
                activity.setNext(3);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // On first display isStart is false, so the first load comes from initData, not from here.
        if (isStart) {
            getData();
            isStart = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void initData() {
        getData();
    }
}
