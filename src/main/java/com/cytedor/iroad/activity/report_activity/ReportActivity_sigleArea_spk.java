/*
 * Lists the service areas for a region and road. onCreate shows a loading dialog, reads regionCode
 * and roadNumber in initView, and adds the longitude and latitude held in StatisticData to params.
 * initData then posts these with the user id to statisAllServiceArea. The dialog closes on both
 * success and error, and a response replaces the list contents and sets the result count. Tapping
 * a row opens ReportActivity_sigleArea with that row's region code and name plus the road number.
 * The adapter shares the list field, so updates change that list in place and then notify the
 * adapter.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.cytedor.iroad.adapter.report.AreaSpkAdapter;
import com.cytedor.iroad.bean.AreaBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ReportActivity_sigleArea_spk extends AppCompatActivity implements View.OnClickListener {

    private TextView sigleBridgeSpk_titleBar, tv_result;
    private ListView sigleBridgeSpk_listview;
    private ImageView sigleBridgeSpk_remove;
    private LinearLayout bridge_spk_ll;

    private String regionCode, roadNumber;
    private Intent intent;

    /**
     * Built up across onCreate and initData before the single request is sent.
     */
    private HashMap<String, String> params = new HashMap<>();

    private AreaSpkAdapter bridgeSpkAdapter;
    private int index = 1;
    /**
     * The same instance is handed to the adapter, so it must be changed in place, never
     * reassigned, for the adapter to see new rows.
     */
    private List<AreaBean.ListBean> list = new ArrayList<>();
    /**
     * Rows from the latest response; item clicks index into it by position.
     */
    private List<AreaBean.ListBean> alist;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * While false, its default, every response replaces the list contents.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sigle_bridge_spk);

        // Closed by closeDialogLoad in both onError and onResponse.
        LoadingUtils.showDialogLoad(this);
        initView();
        // The coordinates are appended to empty strings, so numbers go into the map as text.
        params.put("lon", StatisticData.Longitude + "");
        params.put("lat", StatisticData.Latitude + "");
        initData();
        initListener();
    }


    private void initListener() {
        sigleBridgeSpk_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // The position indexes alist, which holds the same rows in the same order as list after a
        // response.
        sigleBridgeSpk_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ReportActivity_sigleArea_spk.this, ReportActivity_sigleArea.class);
                intent.putExtra("regionCode", alist.get(position).getRun_regionCode());
                intent.putExtra("roadNumber", roadNumber);
                intent.putExtra("areaName", alist.get(position).getServiceAreaName());
                intent.putExtra("areaName", alist.get(position).getServiceAreaName());
                // The key extra is always present for the detail screen, which compares it with
                // its star labels.
                intent.putExtra("key", "");
                startActivity(intent);

            }
        });
    }


    private void initView() {
        // Must run before initData, which sends regionCode and roadNumber.
        intent = getIntent();

        regionCode = intent.getStringExtra("regionCode");
        roadNumber = intent.getStringExtra("roadNumber");


        sigleBridgeSpk_remove = (ImageView) findViewById(R.id.sigleBridgeSpk_Remove);
        bridge_spk_ll = (LinearLayout) findViewById(R.id.bridge_spk_ll);
        sigleBridgeSpk_titleBar = (TextView) findViewById(R.id.sigleBridgeSpk_titleBar);
        tv_result = (TextView) findViewById(R.id.tv_result);
        sigleBridgeSpk_listview = (ListView) findViewById(R.id.sigleBridgeSpk_listview);


        bridge_spk_ll.setBackgroundColor(Color.parseColor("#5B9CFE"));


        // The activity is the click handler, and this icon is the only view registered with it.
        sigleBridgeSpk_remove.setOnClickListener(this);
        sigleBridgeSpk_titleBar.setText("服务区");


        // The adapter also receives roadNumber alongside the shared list.
        bridgeSpkAdapter = new AreaSpkAdapter(ReportActivity_sigleArea_spk.this, list,roadNumber);
        sigleBridgeSpk_listview.setAdapter(bridgeSpkAdapter);


    }

    private void initData() {
        params.put("regionCode", regionCode);
        params.put("roadNumber", roadNumber);
        params.put("user_id", Userutils.getUser_id());

        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/serviceArea/statisAllServiceArea.json").params(params).build().execute(new AESCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReportActivity_sigleArea_spk.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog closes before parsing, so it is gone even if the response turns out
                // empty.
                LoadingUtils.closeDialogLoad();
                AreaBean areaBean = JsonUtil.json2Bean(response, AreaBean.class);

                alist = areaBean.getList();
                // The count comes from the response size, so seven entries read "共找到'服务区'相关7个结果".
                tv_result.setText("共找到'服务区'相关" + alist.size() + "个结果");

                // The list is cleared and refilled, not swapped, to keep the adapter's reference
                // valid.
                if (!isLoadMore) {
                    list.clear();
                    list.addAll(alist);
                }
                bridgeSpkAdapter.notifyDataSetChanged();



            }
        });
    }


    /**
     * Only the remove icon is wired to this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
