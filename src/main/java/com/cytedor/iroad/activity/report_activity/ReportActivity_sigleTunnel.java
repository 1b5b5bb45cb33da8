/*
 * Shows one tunnel's base information in a single fragment, filled from a server lookup. onCreate
 * reads the region, road, name and an optional mgps value from the Intent. init places
 * TunnelBaseFragment in the content container and calls getData. getData posts the lookup behind a
 * loading dialog. On a non-empty result it builds label lines from the first record and the region
 * map, then passes them and a map location to the fragment.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.report.TabAdapter;
import com.cytedor.iroad.bean.SigleTunnelBean;
import com.cytedor.iroad.fragment.tunnel.TunnelBaseFragment;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ReportActivity_sigleTunnel extends AppCompatActivity {
    private TabLayout title;
    private ViewPager pager;


    private TunnelBaseFragment base;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> baseData;

    private HashMap<String,String> params;

    private ImageView back;
    private LinearLayout Bar;
    private TextView tunnel_name;
    private TabAdapter adapter;
    private ArrayList<String> titleList;
    private String regionCode;
    private String roadNumber;
    /**
     * Despite its name, this holds the "bridgeName" extra, which is the tunnel name shown in the
     * header and sent as the "name" parameter.
     */
    private String bridgeName;
    /**
     * Optional extra. When it is present it is used instead of the mgps value the server returns.
     */
    private String mgps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sigle_tunnel);

        //接受Intent
        Intent intent = getIntent();
        regionCode = intent.getStringExtra("regionCode");
        roadNumber = intent.getStringExtra("roadNumber");
        bridgeName = intent.getStringExtra("bridgeName");
        mgps = intent.getStringExtra("mgps");

        init();
    }

    private void init() {
        tunnel_name= (TextView) findViewById(R.id.tunnel_name);
        Bar= (LinearLayout) findViewById(R.id.sigletunnelBar);
        Bar.setBackgroundColor(Color.parseColor("#5B9CFE"));
        back= (ImageView) findViewById(R.id.sigletunnel_back);

        tunnel_name.setText(bridgeName);

        baseData=new ArrayList<>();
        base  = new TunnelBaseFragment();

        // The fragment is swapped into the id_content container instead of a ViewPager, so this
        // screen has one page and no tabs.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.id_content,base);
        transaction.commit();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity_sigleTunnel.this.finish();
            }
        });
        // getData runs after base is created because its response callback calls base.setListData
        // and base.setmap.
        getData();

    }

    public void getData() {
        // A loading dialog is shown on every call. onError closes it, and on success it is closed
        // after the fragment has been updated.
        LoadingUtils.showDialogLoad(this);
        // Either branch leaves exactly four keys. The user id comes from Userutils, and the name
        // goes under "name", not "bridgeName".
        if (params==null) {
            params = new HashMap<>();
            params.put("regionCode",regionCode);
            params.put("roadNumber",roadNumber);
            params.put("name",bridgeName);
            params.put("user_id", Userutils.getUser_id());
        }else{
            params.clear();
            params.put("regionCode",regionCode);
            params.put("roadNumber",roadNumber);
            params.put("name",bridgeName);
            params.put("user_id", Userutils.getUser_id());
        }
       OkHttpUtils.post().params(params).url(getString(R.string.base_url) + "statistic/tunnel/searchById.json").build().execute(new AESCallBack(){
           @Override
           public void onError(Call call, Exception e, int id) {
               LoadingUtils.closeDialogLoad();
               Toast.makeText(ReportActivity_sigleTunnel.this,"网络出现问题!", Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onResponse(String response, int id) {
               Log.i("返回数据",response);
               SigleTunnelBean singleTunnelBean= JsonUtil.json2Bean(response, SigleTunnelBean.class);
               // An empty list only shows a "no data" toast, and the fragment is not updated.
               if(singleTunnelBean.getList().size()==0){
                   Toast.makeText(ReportActivity_sigleTunnel.this, "未找到数据", Toast.LENGTH_SHORT).show();
               }else{
                   // Only the first record is used, even when the server returns several.
                   SigleTunnelBean.ListBean listBean = singleTunnelBean.getList().get(0);

                   baseData.add("所属路线 :  " + listBean.getRoadNumber());
                   baseData.add("隧道分类 :  " + listBean.getTypeName());
                   // The length line adds the unit 延米 after the value. The height and width lines
                   // have no unit.
                   baseData.add("隧道净长 :  " + listBean.getGateLength() + "延米");
                   baseData.add("隧道净高 :  " + listBean.getCHeight());
                   baseData.add("隧道净宽 :  " + listBean.getCWidth());
                   baseData.add("修建年限 :  " + listBean.getBuildYear() );
                   // The area line joins the region map's sheng, shi and xian values with no
                   // separator, taken from the top level of the response, not from the record.
                   baseData.add("所在地区 :  " + singleTunnelBean.getRegionMap().getSheng()+singleTunnelBean.getRegionMap().getShi()+singleTunnelBean.getRegionMap().getXian());
                   baseData.add("管养单位 :  " + listBean.getResponsibleName());


                   // The label lines are handed over before setmap, and both use the same image
                   // name from the response.
                   base.setListData(baseData);
                   String imgname = singleTunnelBean.getImgName();
                   // A null extra falls back to the record's mgps. Any non-null extra, even an
                   // empty one, is used as given.
                   if(mgps==null) {
                       base.setmap(listBean.getMgps(), imgname);
                   }else{
                       base.setmap(mgps,imgname);
                   }
               }
               LoadingUtils.closeDialogLoad();
           }
       });

    }
}
