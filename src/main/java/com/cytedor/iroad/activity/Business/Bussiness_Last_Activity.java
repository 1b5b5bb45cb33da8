/*
 * Shows one saved road-damage record as a list of labelled rows and lets the user delete it or
 * reopen it for editing. onCreate inflates the layout and binds the views. init then reads the
 * record and image paths from the launching intent, builds two parallel lists of labels and
 * values, and hands them to BusinessLastAdapter2. Clicks from both buttons and from the toolbar's
 * back icon and text all arrive in onClick, which branches on the view id and uses the ORMLite Dao
 * opened in init.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.BusinessLastAdapter2;
import android.support.v7.widget.DividerItemDecoration;
import com.cytedor.iroad.orm.Business;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 : 显示已采集病害最后的界面
 */

public class Bussiness_Last_Activity extends AppCompatActivity {

    @InjectView(R.id.business_lastRecyc)
    RecyclerView businessLastRecyc;
    @InjectView(R.id.bt_business_last_delete)
    Button btBusinessLastDelete;
    @InjectView(R.id.bt_business_last_gai)
    Button btBusinessLastGai;
    @InjectView(R.id.tv_tooltext_list)
    TextView tvToolbar;
    @InjectView(R.id.activity_business_last_)
    LinearLayout activityBusinessLast;
    /**
     * Row labels: entry i pairs with entry i of values, so both lists must keep the same order and
     * length (nine here).
     */
    private ArrayList<String> titles;

    /**
     * Stays null if getDao throws, because that exception is only printed.
     */
    private Dao<Business, Integer> dao;
    private BusinessLastAdapter2 businessLastAdapter;
    private ArrayList<String> values;
    private Business userInfo;
    private String[] images;
    private MyOpenHelper helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_last_);
        // Binding must come before init, which reads tvToolbar and businessLastRecyc.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        helper = MyOpenHelper.getHelper(Bussiness_Last_Activity.this);

        try {
            dao = helper.getDao(Business.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        tvToolbar.setVisibility(View.INVISIBLE);
        // The record arrives serialized under the key "last"; the image paths come separately
        // under "image" and are passed to the adapter unchanged.
        userInfo = (Business) getIntent().getSerializableExtra("last");
        images = getIntent().getStringArrayExtra("image");
        values = new ArrayList<>();
        titles = new ArrayList<>();
        // A "#" in a label marks two fields shown in one row; the matching value joins its two
        // fields with "#" in the same order, for example path#orientation.
        titles.add("路线信息#" + "检测方向");
        titles.add("病害位置");
        titles.add("桩    号");
        titles.add("损坏类型");
        titles.add("检查  人#" + "天气情况");
        titles.add("管养单位");
        titles.add("检查日期");
        titles.add("状态说明");
        titles.add("图片");
        values.add(userInfo.getPath() + "#" + userInfo.getOrientation());
        values.add(userInfo.getHor());
        values.add(userInfo.getStartpno());
        values.add(userInfo.getType());
        values.add(userInfo.getName() + "#" + userInfo.getWeather());
        values.add(userInfo.getUnit());
        values.add(userInfo.getTime());
        values.add(userInfo.getDescription());
        values.add(userInfo.getImage());
        businessLastRecyc.setLayoutManager(new LinearLayoutManager(Bussiness_Last_Activity.this));
        businessLastAdapter = new BusinessLastAdapter2(Bussiness_Last_Activity.this, values, titles, images);
        businessLastRecyc.setAdapter(businessLastAdapter);
        businessLastRecyc.addItemDecoration(new DividerItemDecoration(Bussiness_Last_Activity.this, LinearLayoutManager.VERTICAL));
    }

    @OnClick({R.id.bt_business_last_delete, R.id.bt_business_last_gai, R.id.iv_tooltext_black, R.id.tv_tooltext_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_business_last_delete:
                try {
                    // If the delete throws, the error is printed and the list screen still opens.
                    dao.delete(userInfo);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(Bussiness_Last_Activity.this, GatherListActivity.class));
                this.finish();
                break;
            case R.id.bt_business_last_gai:
                // An isUp of 1 blocks editing with a toast. An isUp of 0 marks the record as
                // edited, saves it and opens the info screen. Any other value does nothing.
                int isUp = userInfo.getIsUp();
                if (isUp == 1) {
                    Toast.makeText(this, "已上传，不能编辑！", Toast.LENGTH_SHORT).show();
                } else if (isUp == 0) {
                    userInfo.setEdit(true);
                    try {
                        dao.update(userInfo);
                        List<Business> userInfos = dao.queryForAll();
                        System.out.print(userInfos);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // No extras are attached, so the saved edit flag is the only change made
                    // before the next screen opens.
                    Intent intent = new Intent(Bussiness_Last_Activity.this, BusinessInforActivity.class);

                    startActivity(intent);
                    this.finish();


                }
                break;
            // The toolbar text and the back icon both just close the screen.
            case R.id.tv_tooltext_content:
                finish();
                break;
            case R.id.iv_tooltext_black:
                finish();
                break;
        }
    }
}
