/*
 * Shows the details of one service area. The region code, road number, area name and star key come
 * from the launching intent and are posted, with the user id, to the searchById endpoint. From the
 * response, only the first list entry is used: its road number and pile number form the address,
 * and its service-content string is split into entries. An entry's first two characters pick an
 * icon, which is added to the imageContent row. onCreate reads all extras before init and getData,
 * since init uses serName and key, and getData sends the fields through the params map that init
 * creates.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.statistic.SindleArea;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ReportActivity_sigleArea extends AppCompatActivity {

    TextView carport, intro,adres, tel, state, titleBar;
    ImageView back, starlv;
    LinearLayout toobar;
    /**
     * Copied from intent extras in onCreate and sent as request parameters by getData; key only
     * picks the star image.
     */
    String roadNumber, provinceName, serName,baseUrl,key;
    /**
     * Filled in onResponse and read by setCon, which runs right after it is set.
     */
    String[] Content;
    Map<String, String> params;

    ViewGroup linearLayout;

    private ScrollView scrollview_area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_single_area);

        // The endpoint path is appended to the shared base URL resource.
        baseUrl=getString(R.string.base_url)+"statistic/serviceArea/searchById.json";

        Intent intent = getIntent();
        provinceName = intent.getStringExtra("regionCode");
        roadNumber = intent.getStringExtra("roadNumber");
        serName = intent.getStringExtra("areaName");

        toobar = (LinearLayout) findViewById(R.id.sigleArea_toobar);
        toobar.setBackgroundColor(Color.parseColor("#5B9CFE"));

        // Read before init, which compares it against the star labels.
        key = intent.getStringExtra("key");
        //界面
        init();
        Log.e("params", provinceName + roadNumber + serName);
        getData();
    }

    private void init() {
        // Created here and filled by getData, so init has to run first.
        params = new HashMap<>();

        titleBar = (TextView) findViewById(R.id.sigleAreaTitleBar);
        titleBar.setText(serName);


        tel = (TextView) findViewById(R.id.sigleArea_tel);
        adres = (TextView) findViewById(R.id.sigleArea_adr);
        state = (TextView) findViewById(R.id.sigleArea_state);
        starlv = (ImageView) findViewById(R.id.sigleArea_starlv);
        carport = (TextView) findViewById(R.id.sigleArea_carport);
        intro = (TextView) findViewById(R.id.sigleArea_intro);
        linearLayout = (ViewGroup) findViewById(R.id.imageContent);

        back = (ImageView) findViewById(R.id.sigleArea_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        intro.setText("服务区是高速公路上必不可少的设施，能够为高速公路的使用者提供服务，对保障行车安全、保证运输效率、缓解驾驶员在生理上的过度疲劳和车辆使用上的极限状况十分重要");

        scrollview_area = (ScrollView) findViewById(R.id.scrollview_area);




        // Only these five exact labels set an image; any other key leaves starlv unchanged.
        if (key.equals("一星")){
            starlv.setImageResource(R.mipmap.star1);
        }else if (key.equals("二星")){
            starlv.setImageResource(R.mipmap.star2);
        }else if (key.equals("三星")){
            starlv.setImageResource(R.mipmap.star3);
        }else if (key.equals("四星")){
            starlv.setImageResource(R.mipmap.star4);
        }else if (key.equals("五星")){
            starlv.setImageResource(R.mipmap.star5);
        }
    }

    /**
     * Posts the four parameters; the views are updated only from the callback.
     */
    public void getData(){
        params.put("regionCode", provinceName);
        params.put("roadNumber", roadNumber);
        params.put("serName", serName);
        params.put("user_id", Userutils.getUser_id());
        OkHttpUtils.post().params(params).url(baseUrl).build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the request id is shown, and the fields stay as init left them.
                Toast.makeText(ReportActivity_sigleArea.this,""+id,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("androidrun", response);
                SindleArea bean = JsonUtil.json2Bean(response, SindleArea.class);
                // An empty list leaves the address and icon row untouched.
                if (bean.getList().size()>=1) {
                    SindleArea.ListBean beans = bean.getList().get(0);
                    // Dots in the pile number become plus signs, so 12.300 is shown as 12+300
                    // after the road number and a space.
                    adres.setText(beans.getRoadNumber() + " " + beans.getPileno().replace(".", "+"));

                    // Splits on the ideographic comma, so "住宿、加油站" gives "住宿" and "加油站", and the
                    // second still matches "加油" in setCon.
                    Content = beans.getServiceContent().split("、");
                    Log.e("Content", ""+Content);
                    setCon();
                }




            }
        });
    }

    /**
     * Appends one icon per recognised entry to linearLayout without clearing it first, so each
     * successful response adds to the row.
     */
    private void setCon() {
        for (int i = 0; i <Content.length ; i++) {
            ImageView im=new ImageView(this);
            // Each icon is fixed at 100 by 50 pixels and scaled to fit inside that box.
            im.setLayoutParams(new ActionBar.LayoutParams(100,50));
            im.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The first two characters pick the icon, so entries shorter than two characters are
            // skipped. Unmatched prefixes add no view.
            if (Content[i].length() < 2) continue;
            // Unrecognised two-character prefixes fall through the switch, so the new ImageView is
            // just dropped.
            switch (Content[i].substring(0,2)){
                case "住宿":
                    im.setImageResource(R.mipmap.area_sleep);
                    linearLayout.addView(im);
                    break;
                case "加油":
                    im.setImageResource(R.mipmap.area_add);
                    linearLayout.addView(im);
                    break;
                case "汽修":
                    im.setImageResource(R.mipmap.area_xiu);
                    linearLayout.addView(im);
                    break;
                case "停车":
                    im.setImageResource(R.mipmap.area_stop);
                    linearLayout.addView(im);
                    break;
                case "餐饮":
                    im.setImageResource(R.mipmap.area_eat);
                    linearLayout.addView(im);
                    break;
                case "超市":
                    im.setImageResource(R.mipmap.area_mark);
                    linearLayout.addView(im);
                    break;
                case "公厕":
                    im.setImageResource(R.mipmap.area_wc);
                    linearLayout.addView(im);
                    break;
            }
        }
    }

}
