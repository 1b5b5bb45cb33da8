/*
 * Shows one inspection record, received as a serialized intent extra, as a list of label and value
 * rows. init hides the delete and edit buttons and the toolbar title. It then builds two lists in
 * the same order, eleven labels and eleven values, and hands both to ConserveLastAdapter, so index
 * i of each list describes the same item. The back icon and the toolbar text both finish the
 * activity.
 */
package com.cytedor.iroad.activity.Conserve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.conserve.ConserveLastAdapter;
import com.cytedor.iroad.bean.CuringReport;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ConserveLastActivity extends AppCompatActivity {

    @InjectView(R.id.tv_tooltext_list)
    TextView tvToolbar;

    @InjectView(R.id.business_lastRecyc)    //线路信息列表
            RecyclerView businessLastRecyc;
    @InjectView(R.id.bt_business_last_delete)
    Button btBusinessLastDelete;           //删除按钮
    @InjectView(R.id.bt_business_last_gai)
    Button btBusinessLastGai;              //修改按钮
    @InjectView(R.id.activity_business_last_)
    LinearLayout activityBusinessLast;
    private ConserveLastAdapter conserveLastAdapter;
    private ArrayList<String> strings;
    private ArrayList<String> strings1;
    private CuringReport.ListBean.TypeListBean info;



    /**
     * Both ids close the screen in the same way.
     */
    @OnClick({R.id.tv_tooltext_content,R.id.iv_tooltext_black})
    public  void  onClick(View view){
        switch (view.getId()){
            case R.id.tv_tooltext_content:      //返回键
                finish();
                break;
            case R.id.iv_tooltext_black:        //返回键
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_last_);
        ButterKnife.inject(this);
        init();
    }

    private void init() {

        btBusinessLastDelete.setVisibility(View.GONE);
        btBusinessLastGai.setVisibility(View.GONE);
        tvToolbar.setVisibility(View.INVISIBLE);
        // The launching intent must carry this extra, because the lines below read info without a
        // null check.
        info = (CuringReport.ListBean.TypeListBean) getIntent().getSerializableExtra("adapter3");

        strings = new ArrayList<>();
        strings1 = new ArrayList<>();
        // This order must match the order in which values are added to strings below. Adding or
        // moving a label without its value shifts every later row.
        strings1.add("路线编号");
        strings1.add("检查方向");
        strings1.add("起点桩号");
        strings1.add("病害类型");
        strings1.add("横向位置");
        strings1.add("损坏数量");
        strings1.add("图片");
        strings1.add("天气情况");
        strings1.add("检查日期");
        strings1.add("检查人");
        strings1.add("管养单位");
        strings.add(info.getRoadNumber());
        strings.add(info.getCheckDirection());
        strings.add(info.getStartPNO());
        strings.add(info.getName());
        strings.add(info.getHorPoint());
        strings.add(info.getDiseNumber());
        // Image names are joined with "|": each name gets a bar in front, then the leading bar is
        // removed, so [a.jpg, b.jpg] becomes a.jpg|b.jpg. For an empty list, delete on the empty
        // buffer removes nothing and the value is an empty string.
        List<String> imgList = info.getImgList();
        StringBuffer sb = new StringBuffer();
        for (String s : imgList) {
            sb.append("|" + s);
        }
        String s = sb.delete(0, 1).toString();
        strings.add(s);


        strings.add(info.getWeather());
        strings.add(info.getCheckDate());
        strings.add(info.getCheckName());
        strings.add(info.getRegionName());
        businessLastRecyc.setLayoutManager(new LinearLayoutManager(this));
        conserveLastAdapter = new ConserveLastAdapter(this, strings, strings1);
        businessLastRecyc.setAdapter(conserveLastAdapter);
        // 1 is the vertical orientation constant, matching the default vertical
        // LinearLayoutManager set above.
        businessLastRecyc.addItemDecoration(new DividerItemDecoration(this, 1));
    }
}
