/*
 * Shows the tunnels of one region and road as a list fetched from the server, and opens a detail
 * screen for the tapped tunnel. initView reads the region and road codes from the launching
 * intent, then initData posts them with the stored position and the user id. The reply fills the
 * list that backs the adapter and updates the result count. Item taps read from alist, so rows can
 * be opened only after a reply has arrived.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.cytedor.iroad.adapter.statistics.TunnelSpkAdapter;
import com.cytedor.iroad.bean.TunnelApkBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ReportActivity_sigleTunnel_spk extends AppCompatActivity implements View.OnClickListener {

    private ListView sigleBridgeSpk_listview;
    private ImageView sigleBridgeSpk_remove;
    private TextView sigleBridgeSpk_titleBar;
    private Intent intent;
    private String regionCode;
    private String roadNumber;
    /**
     * Tunnels from the latest reply; item clicks index into it, so its order must match the rows
     * the adapter shows.
     */
    private List<TunnelApkBean.ListBean> alist;
    /**
     * Request form fields: onCreate adds lon and lat, and initData adds the codes and user id, all
     * before the single post.
     */
    private HashMap<String, String> params = new HashMap<>();
    private int index;
    private boolean isLoadMore;
    private TunnelSpkAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place rather than replaced, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<TunnelApkBean.ListBean> list = new ArrayList<>();
    private LinearLayout bridge_spk_ll;
    private TextView tv_result;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sigle_bridge_spk);
        // Shown before the request starts; onError and onResponse both close it.
        LoadingUtils.showDialogLoad(this);
        initView();
        // Position comes from shared static fields, appended to "" to turn the numbers into
        // strings.
        params.put("lon", StatisticData.Longitude + "");
        params.put("lat", StatisticData.Latitude + "");
        // initView must run first, because it reads regionCode and roadNumber from the intent and
        // creates the adapter that the reply updates.
        initData();
        initListener();
    }

    private void initListener() {
        sigleBridgeSpk_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ReportActivity_sigleTunnel_spk.this, ReportActivity_sigleTunnel.class);
                // position is the row index in alist; the tunnel name goes out under the key
                // "bridgeName", so the detail screen must read that key.
                intent.putExtra("regionCode", alist.get(position).getRegionCode());//位置Code
                intent.putExtra("roadNumber", roadNumber);//路段Number
                intent.putExtra("bridgeName", alist.get(position).getName());//隧道名字
                intent.putExtra("mgps", alist.get(position).getMgps());//地址
                startActivity(intent);
            }
        });
    }

    private void initView() {
        intent = getIntent();
        regionCode = intent.getStringExtra("regionCode");
        roadNumber = intent.getStringExtra("roadNumber");
        sigleBridgeSpk_remove = (ImageView) findViewById(R.id.sigleBridgeSpk_Remove);
        bridge_spk_ll = (LinearLayout) findViewById(R.id.bridge_spk_ll);
        sigleBridgeSpk_titleBar = (TextView) findViewById(R.id.sigleBridgeSpk_titleBar);
        sigleBridgeSpk_listview = (ListView) findViewById(R.id.sigleBridgeSpk_listview);
        tv_result = (TextView) findViewById(R.id.tv_result);
        bridge_spk_ll.setBackgroundColor(Color.parseColor("#5B9CFE"));
        sigleBridgeSpk_remove.setOnClickListener(this);
        sigleBridgeSpk_titleBar.setText("隧道信息");
        adapter = new TunnelSpkAdapter(this, list);
        sigleBridgeSpk_listview.setAdapter(adapter);
    }

    private void initData() {
        params.put("regionCode", regionCode);//位置Code
        params.put("roadNumber", roadNumber);//路段code
        params.put("user_id", Userutils.getUser_id());//用户ID
        OkHttpUtils
                .post()//
                .url(getString(R.string.base_url) + "statistic/tunnel/searchAllTunnel.json")//隧道列表
                .params(params)//
                .build()//
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(ReportActivity_sigleTunnel_spk.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("返回数据", response);
                        LoadingUtils.closeDialogLoad();
                        TunnelApkBean areaBean = JsonUtil.<TunnelApkBean>json2Bean(response, TunnelApkBean.class);
                        // alist is replaced by the reply's list; if getList returns null, the
                        // size() call below throws.
                        alist = areaBean.getList();
                        tv_result.setText("共找到'隧道'相关" + alist.size() + "个结果");
                        // While isLoadMore is false, the contents of list are swapped for the new
                        // rows; when it is true, list is left as is and only the count label
                        // changes.
                        if (!isLoadMore) {
                            list.clear();
                            list.addAll(alist);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so any click that reaches here
        // closes the screen.
        finish();
    }
}
