/*
 * Shows one bridge's detail screen as three swipeable tabs and fills the first tab from a single
 * server lookup. onCreate reads the region, road and bridge name from the launching Intent, then
 * init builds the tabs and calls getData. getData posts those three values to the bridge search
 * endpoint. On success it turns the first returned record into label lines and hands them, with
 * the record's mgps value, to the base-info fragment. Only that first fragment receives data here.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.report.TabAdapter;
import com.cytedor.iroad.fragment.sigleReport.BridgeBaseFragment;
import com.cytedor.iroad.fragment.sigleReport.BridgeDiseaseFragment;
import com.cytedor.iroad.fragment.sigleReport.BridgeEvaluateFragment;
import com.cytedor.iroad.utils.AESCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.Call;

public class ReportActivity_sigleBridge extends AppCompatActivity {

    /**
     * Set once in onCreate from the base_url string resource plus the bridge search path, before
     * init and getData use it.
     */
    String baseUrl;
    private TabLayout title;
    private ViewPager pager;
    private TabAdapter adapter;

    private BridgeBaseFragment base;
    private BridgeDiseaseFragment disease;
    private BridgeEvaluateFragment evaluate;
    private List<Fragment> fragmentList;
    /**
     * Label lines for the base tab, appended in onResponse and passed whole to base.setListData.
     */
    private List<String> baseData;
    private List<String> titleList;

    /**
     * Created on the first getData call and cleared and refilled on any later one, so one map
     * object is reused.
     */
    private Map<String,String>  params;
    private String roadNumber;
    private String bridgeName;

    private ImageView back;
    private LinearLayout toobar;
    private TextView bridge_name;
    private String provinceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sigle_bridge);

        baseUrl = getString(R.string.base_url) +"statistic/bridge/searchById.json";

        Intent intent = getIntent();
        // The "regionCode" extra is stored in provinceName and later sent back under the key
        // "regionCode".
        provinceName = intent.getStringExtra("regionCode");
        roadNumber = intent.getStringExtra("roadNumber");
        bridgeName = intent.getStringExtra("bridgeName");

        // init runs after the extras are read because it shows bridgeName and ends by calling
        // getData, which sends all three values.
        init();
    }

    private void init() {

        pager = (ViewPager) findViewById(R.id.sigleBrigePager);
        title = (TabLayout) findViewById(R.id.sigleBridgeTitle);
        bridge_name= (TextView) findViewById(R.id.bridge_name);
        toobar= (LinearLayout) findViewById(R.id.sigleBridgeToobar);
        back= (ImageView) findViewById(R.id.sigleBridge_back);
        toobar.setBackgroundColor(Color.parseColor("#5B9CFE"));
        bridge_name.setText(bridgeName);

        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        baseData=new ArrayList<>();

        base = new BridgeBaseFragment();
        evaluate = new BridgeEvaluateFragment();
        disease = new BridgeDiseaseFragment();

        // Pages are added in the same order as the three titles below, and both lists go to
        // TabAdapter together, so tab titles and pages match by position.
        fragmentList.add(base);
        fragmentList.add(evaluate);
        fragmentList.add(disease);

        titleList.add("基本信息");
        titleList.add("评定信息");
        titleList.add("病害信息");

        adapter =new TabAdapter(getSupportFragmentManager(),fragmentList,titleList);

        pager.setAdapter(adapter);
        title.setupWithViewPager(pager);
        title.setTabsFromPagerAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any tab, so the base fragment
        // is not torn down while another tab is shown.
        pager.setOffscreenPageLimit(2);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity_sigleBridge.this.finish();
            }
        });

        // Called last because the response callback writes into base, which must already exist.
        getData();
    }

    public void getData() {

        // Both branches leave the map holding exactly these four keys with the same values.
        if (params==null) {
            params = new HashMap<>();
            params.put("regionCode",provinceName);
            params.put("roadNumber",roadNumber);
            params.put("bridgeName",bridgeName);
            params.put("user_id","1");
        }else{
            params.clear();
            params.put("regionCode",provinceName);
            params.put("roadNumber",roadNumber);
            params.put("bridgeName",bridgeName);
            params.put("user_id","1");
        }

       // The post runs asynchronously, so init returns before any data arrives; the AESCallBack
       // methods run when the request ends.
       OkHttpUtils.post().params(params).url(baseUrl).build().execute(new AESCallBack(){

           @Override
           public void onError(Call call, Exception e, int id) {
               Toast.makeText(ReportActivity_sigleBridge.this, "网络请求失败", Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onResponse(String response, int id) {
               // The body must be a JSON object whose "list" entry holds the bridge records.
               JSONObject response1 = JSONObject.fromObject(response);
               // An empty "list" only shows a toast. Only the first record is read.
               JSONArray list = JSONArray.fromObject(response1.get("list"));
               if (list.isEmpty()) {
                   Toast.makeText(ReportActivity_sigleBridge.this, "未找到数据", Toast.LENGTH_SHORT).show();
                   return;
               }

               // Each field comes from the first record through get(...).toString().
               String spanCName = JSONObject.fromObject(list.get(0)).get("spanCName").toString();
               String structureName = JSONObject.fromObject(list.get(0)).get("structureName").toString();
               // These locals shadow the fields of the same names, so the lines below show the
               // server's province and road number, not the Intent extras.
               String provinceName = JSONObject.fromObject(list.get(0)).get("provinceName").toString();
               String cityName = JSONObject.fromObject(list.get(0)).get("cityName").toString();
               String roadNumber = JSONObject.fromObject(list.get(0)).get("roadNumber").toString();
               String routeName = JSONObject.fromObject(list.get(0)).get("routeName").toString();
               String buildYear = JSONObject.fromObject(list.get(0)).get("buildYear").toString();
               String bridgeCWidth = JSONObject.fromObject(list.get(0)).get("bridgeCWidth").toString();
               String responsibleName = JSONObject.fromObject(list.get(0)).get("responsibleName").toString();

               String mgps = JSONObject.fromObject(list.get(0)).get("mgps").toString();

               // Seven lines are built in a fixed order. For example, a roadNumber of "G1" and a
               // routeName of "A" give the route line "所属路线 :  G1 A". The build-year line adds the
               // character 年 after the year.
               baseData.add("所属路线 :  " + roadNumber + " " + routeName);
               baseData.add("跨径分类 :  " + spanCName);
               baseData.add("结构分类 :  " + structureName);
               baseData.add("桥面净宽 :  " + bridgeCWidth);
               baseData.add("修建年限 :  " + buildYear+"年");
               baseData.add("所在地区 :  " + provinceName + cityName);
               baseData.add("管养单位 :  " + responsibleName);

               // The collected lines reach the fragment only when mgps is non-empty. Otherwise a
               // "no data" toast is the only result, and baseData keeps the lines.
               if(!TextUtils.isEmpty(mgps)) {
                   base.setListData(baseData, mgps);
               }else{
                   Toast.makeText(ReportActivity_sigleBridge.this, "未找到数据", Toast.LENGTH_SHORT).show();
               }
           }
       });
    }
}
