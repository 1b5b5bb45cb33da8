/*
 * Shows one record from the launching intent as a vertical list of label and value rows. onCreate
 * sets the layout, binds views with ButterKnife and then runs init. init reads the serialized
 * record, builds two parallel string lists, turns the record's image field into a paths array and
 * hands all three to Map1Adapter. Both toolbar views close the screen through onClick.
 */
package com.cytedor.iroad.activity.Map;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.map.Map1Adapter;
import com.cytedor.iroad.bean.MapRequest;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;

public class Map_last1_Activity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.business_lastRecyc)
    RecyclerView businessLastRecyc;
    @InjectView(R.id.activity_map_last1_)
    LinearLayout activityMapLast1;
    @InjectView(R.id.tv_tooltext_list)
    TextView tvToolbar;
    private Map1Adapter businessLastAdapter;
    private ArrayList<String> strings;
    private ArrayList<String> strings1;
    private MapRequest.DiseListBean userInfo;

    @InjectView(R.id.iv_tooltext_black)
    ImageView iv_tooltext_black;
    @InjectView(R.id.tv_tooltext_content)
    TextView tv_tooltext_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_last1_);
        // Binding has to come before init, because init uses the injected views right away.
        ButterKnife.inject(this);

        init();
    }

    private void init() {

        //toolbar
        tvToolbar.setVisibility(View.INVISIBLE);
        iv_tooltext_black.setOnClickListener(this);
        tv_tooltext_content.setOnClickListener(this);


        // init needs the intent to carry this extra; without it userInfo is null and the first
        // getter call below throws NullPointerException.
        userInfo = (MapRequest.DiseListBean) getIntent().getSerializableExtra("yanghu");

        strings = new ArrayList<>();
        strings1 = new ArrayList<>();

        // strings1 holds the labels and strings holds the values in the same order, so row i pairs
        // strings1.get(i) with strings.get(i); both lists hold ten entries.
        strings1.add("省       份");
        strings1.add("路线信息");
        strings1.add("检测方向");
        strings1.add("病害位置");
        strings1.add("桩    号");

        strings1.add("损坏类型");
        strings1.add("状态说明");
        strings1.add("天气情况");
        strings1.add("图片");
        strings1.add("检查日期");

        strings.add(userInfo.getProvince_name());
        strings.add(userInfo.getRoad_number());
        strings.add(userInfo.getDirection());
        strings.add(userInfo.getHor_point());
        strings.add(userInfo.getStart_pno());

        strings.add(userInfo.getDise_type());
        strings.add(userInfo.getDiseaseleveldemark());
        strings.add(userInfo.getWather());
        // This empty value keeps index 8 lined up with the picture label; the image data reaches
        // the adapter separately as paths.
        strings.add("");
        strings.add(userInfo.getFind_date());

        businessLastRecyc.setLayoutManager(new LinearLayoutManager(this));

        // The image list comes as either a single String or an ArrayList of strings, and each
        // shape yields a paths array. For any other value the adapter gets an empty paths array.
        Object imageListObj = userInfo.getImgList();
        if (imageListObj instanceof String){

            String imgListArray = (String)imageListObj;
            String[] paths ={imgListArray};
            businessLastAdapter = new Map1Adapter(this, strings, strings1, paths);

        }else if(imageListObj instanceof ArrayList){

            ArrayList<String> imgList = (ArrayList<String>)imageListObj;
            String[] paths = new String[imgList.size()];
            for (int i = 0; i < imgList.size(); i++) {
                // Each entry is split on commas and the fourth field is kept, so "a,b,c,d" yields
                // "d"; an entry with fewer than four fields throws ArrayIndexOutOfBoundsException.
                paths[i] = imgList.get(i).split("\\,")[3];
            }
            businessLastAdapter = new Map1Adapter(this, strings, strings1, paths);
        }else{
            businessLastAdapter = new Map1Adapter(this, strings, strings1, new String[0]);
        }
        businessLastRecyc.setAdapter(businessLastAdapter);
        // Orientation 1 is the vertical constant, which matches the vertical LinearLayoutManager
        // set above.
        businessLastRecyc.addItemDecoration(new DividerItemDecoration(this, 1));

    }

    @Override
    public void onClick(View v) {
        // The back icon and the toolbar text both just finish the activity.
        switch (v.getId()) {
            case R.id.iv_tooltext_black:
                finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
        }
    }
}
