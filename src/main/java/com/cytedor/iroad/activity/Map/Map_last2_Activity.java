/*
 * Shows one record from the launching intent as label and value rows in a vertical list, following
 * the same steps as Map_last1_Activity but with a different record type and adapter. init reads
 * the serialized record, fills two parallel lists of fifteen labels and fifteen values, builds an
 * image paths array and passes all of it to Map2Adapter. onCreate must bind the views before init
 * runs. Both toolbar views finish the activity.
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
import com.cytedor.iroad.adapter.map.Map2Adapter;
import com.cytedor.iroad.bean.MapRequest;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;

public class Map_last2_Activity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.business_lastRecyc)
    RecyclerView businessLastRecyc;
    @InjectView(R.id.activity_map_last2_)
    LinearLayout activityMapLast2;
    @InjectView(R.id.tv_tooltext_list)
    TextView tvToolbar;
    private Map2Adapter businessLastAdapter;
    private ArrayList<String> strings;
    private ArrayList<String> strings1;

    @InjectView(R.id.iv_tooltext_black)
    ImageView iv_tooltext_black;
    @InjectView(R.id.tv_tooltext_content)
    TextView tv_tooltext_content;
    private MapRequest.HandListBean patrolInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_last2_);
        ButterKnife.inject(this);
        init();
    }

    private void init() {

        //toolbar
        tvToolbar.setVisibility(View.INVISIBLE);
        iv_tooltext_black.setOnClickListener(this);
        tv_tooltext_content.setOnClickListener(this);
        // The record must be present under this key; if the extra is missing, patrolInfo is null
        // and the getter calls below throw NullPointerException.
        patrolInfo = (MapRequest.HandListBean)getIntent().getSerializableExtra("yingji");
        strings = new ArrayList<>();
        strings1= new ArrayList<>();

        // Labels line up by index with the values added below, so row i shows strings1.get(i)
        // beside strings.get(i).
        strings1.add("省         份");
        strings1.add("路线信息");
        strings1.add("检测方向");
        strings1.add("事件类型");
        strings1.add("桩      号");

        strings1.add("损害位置");
        strings1.add("损害数量");
        strings1.add("数量说明");
        strings1.add("损害金额");
        strings1.add("交通影响");
        strings1.add("状态说明");
        strings1.add("损害图像");
        strings1.add("检查日期");
        strings1.add("检 查 人");
        strings1.add("管养单位");

        strings.add(patrolInfo.getProvince_name());
        strings.add(patrolInfo.getRoad_number());
        strings.add(patrolInfo.getDirection());
        strings.add(patrolInfo.getEvent_name());
        strings.add(patrolInfo.getStart_pno());

        strings.add(patrolInfo.getPoint_demark());
        strings.add(patrolInfo.getDise_number());
        strings.add(patrolInfo.getDise_demark());
        strings.add(patrolInfo.getFlood_type());
        strings.add(patrolInfo.getIs_traffic());
        strings.add(patrolInfo.getState_des());
        // This empty value at index 11 holds the place of the image label, so the later rows stay
        // aligned.
        strings.add("");//圖片
        strings.add(patrolInfo.getCheck_date());
        strings.add(patrolInfo.getCreator());
        // The value for the last label, at index 14, is left empty, which keeps both lists at
        // fifteen entries.
        strings.add("");
        businessLastRecyc.setLayoutManager(new LinearLayoutManager(this));

        // The image list takes the same two shapes as in Map_last1_Activity, but here list entries
        // are used whole as paths, with no comma splitting. Any other value gives the adapter
        // no paths.
        Object imageListObj = patrolInfo.getImgList();
        if (imageListObj instanceof String){

            String imgListArray = (String)imageListObj;
            String[] paths ={imgListArray};
            businessLastAdapter = new Map2Adapter(this, strings, strings1, paths);

        }else if(imageListObj instanceof ArrayList){

            // The cast is unchecked, so an element that is not a String fails with
            // ClassCastException only when it is stored into paths.
            ArrayList<String> imgList = (ArrayList<String>)imageListObj;
            String[] paths = new String[imgList.size()];
            for (int i = 0; i < imgList.size(); i++) {
                // A list ["p1", "p2"] gives paths {"p1", "p2"}, and an empty list gives an empty
                // array, the same result as the fallback branch.
                paths[i] = imgList.get(i);
            }
            businessLastAdapter = new Map2Adapter(this, strings, strings1, paths);
        }else{
            businessLastAdapter = new Map2Adapter(this, strings, strings1, new String[0]);
        }

        businessLastRecyc.setAdapter(businessLastAdapter);
        // Orientation 1 is vertical, which matches the list layout.
        businessLastRecyc.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    @Override
    public void onClick(View v) {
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
