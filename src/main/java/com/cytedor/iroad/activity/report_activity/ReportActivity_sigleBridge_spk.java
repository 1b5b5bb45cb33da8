/*
 * Lists bridges for a region and road, loaded page by page from the server, and opens a bridge's
 * detail screen when a row is tapped. onCreate shows a loading dialog, adds the stored coordinates
 * to a shared parameter map, and sends the first page request. Scrolling to the last row asks for
 * the next page. The first page replaces the shared list and later pages are appended to it. The
 * isLoadMore flag ties the scroll listener and the response callback together so that only one
 * page load runs at a time.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.report.BridgeSpkAdapter;
import com.cytedor.iroad.bean.BridgeSpkBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ReportActivity_sigleBridge_spk extends AppCompatActivity implements View.OnClickListener {

    private  String regionCode;
    private  String roadNumber;
    private TextView tv_result;
    private LinearLayout bridge_spk_ll;
    private ImageView sigleBridgeSpk_remove;
    private TextView sigleBridgeSpk_titleBar;
    private ListView  sigleBridgeSpk_listview;
    private BridgeSpkAdapter bridgeSpkAdapter;
    /**
     * The map lives for the whole activity. Every request reuses it, so lon and lat, put only in
     * onCreate, go with every page.
     */
    private HashMap<String,String> params = new HashMap<>();
    private Intent intent;
    private String bridegeNumber;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    /**
     * One-based page number sent as pageNo. It starts at 1 and only ever increases.
     */
    private int index = 1;
    private BridgeSpkBean bridgeSpkBean;

    private List<BridgeSpkBean.ListBean> list = new ArrayList<>();
    /**
     * Tells the response callback whether to append (true) or replace (false) the rows, and keeps
     * a second page load from starting.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sigle_bridge_spk);
        // The dialog is shown once, before the first request, and onError and onResponse each
        // close it.
        LoadingUtils.showDialogLoad(this);
        initView();
        // Coordinates are read from StatisticData's static fields at creation time and are not
        // refreshed for later pages.
        params.put("lon","" + StatisticData.Longitude);
        params.put("lat","" + StatisticData.Latitude);
        initData();
        initListener();
    }

    private void initListener() {
        sigleBridgeSpk_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extras match the keys ReportActivity_sigleBridge reads. Each row's region
                // and bridge name are taken by position from list, the same list given to the
                // adapter.
                Intent intent = new Intent();
                intent.putExtra("regionCode",list.get(position).getRegionCode());
                // roadNumber is this screen's own extra, not a value from the tapped row.
                intent.putExtra("roadNumber", roadNumber);
                intent.putExtra("bridgeName", list.get(position).getBridgeName());
                intent.putExtra("mgps",list.get(position).getMgps());
                intent.setClass(ReportActivity_sigleBridge_spk.this, ReportActivity_sigleBridge.class);
                startActivity(intent);
            }
        });

        sigleBridgeSpk_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page load starts only when scrolling stops with the last row in view and
                // isLoadMore is false. isLoadMore is set back to false once a page response is handled.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoadMore
                        && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    // The index is raised before initData, so the first scroll-to-end load sends
                    // pageNo "2".
                    index++;
                    isLoadMore = true;
                    initData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initView() {
        intent = getIntent();
        regionCode = intent.getStringExtra("regionCode");
        roadNumber = intent.getStringExtra("roadNumber");
        // The "bridegeNumber" extra is read under that exact key.
        bridegeNumber = intent.getStringExtra("bridegeNumber");
        sigleBridgeSpk_remove = (ImageView) findViewById(R.id.sigleBridgeSpk_Remove);
        bridge_spk_ll = (LinearLayout) findViewById(R.id.bridge_spk_ll);
        sigleBridgeSpk_titleBar = (TextView) findViewById(R.id.sigleBridgeSpk_titleBar);
        tv_result = (TextView) findViewById(R.id.tv_result);
        sigleBridgeSpk_listview = (ListView) findViewById(R.id.sigleBridgeSpk_listview);
        bridge_spk_ll.setBackgroundColor( Color.parseColor("#5B9CFE"));
        sigleBridgeSpk_remove.setOnClickListener(this);
        sigleBridgeSpk_titleBar.setText("桥梁");

        // The adapter is built over the same list that the response callback fills, together with
        // this screen's roadNumber.
        bridgeSpkAdapter = new BridgeSpkAdapter(this,list, roadNumber);
        sigleBridgeSpk_listview.setAdapter(bridgeSpkAdapter);
    }

    private void initData() {
        // Each call puts the same five keys again, overwriting the previous values. Only pageNo
        // changes between pages, so page 3 sends pageNo "3" with pageSize "100".
        params.put("regionCode", regionCode);
        params.put("roadNameOrCode",roadNumber);
        params.put("user_id", Userutils.getUser_id());
        params.put("pageSize", "100");
        params.put("pageNo", "" + index);

        OkHttpUtils.post()
                .url(getString(R.string.base_url)+"statistic/bridge/statisAllBridge.json")
                .params(params)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(ReportActivity_sigleBridge_spk.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtils.closeDialogLoad();
                        // json2Bean returning null shows a "no data" toast and leaves the current
                        // rows as they are.
                        bridgeSpkBean = JsonUtil.json2Bean(response, BridgeSpkBean.class);
                        if (bridgeSpkBean != null) {
                            // The count shown is the server's getBridgeCount total, not the number
                            // of rows loaded so far.
                            tv_result.setText("共找到'桥梁'相关" + bridgeSpkBean.getBridgeCount() + "个结果");
                            List<BridgeSpkBean.ListBean> brideglist = bridgeSpkBean.getList();
                            // On the first load the old rows are cleared before adding. On a
                            // scroll load the new page is added after the rows already shown.
                            if (!isLoadMore) {
                                list.clear();
                                list.addAll(brideglist);
                            }else{
                                list.addAll(brideglist);
                            }
                            bridgeSpkAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ReportActivity_sigleBridge_spk.this, "未找到相关数据", Toast.LENGTH_SHORT).show();
                        }
                        // isLoadMore is cleared on both the null-bean and success paths, so the
                        // next scroll-to-end can request another page.
                        isLoadMore = false;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The remove icon is the only view given this listener, so any click here closes the
        // screen.
        finish();
    }
}
