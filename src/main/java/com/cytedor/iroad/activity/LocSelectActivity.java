package com.cytedor.iroad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.modle.City;
import com.cytedor.iroad.utils.DBManager;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省份（地图、搜索、统计、注册共用）。extra "select_province" 是当前省份；选中后写
 * StatisticData.ProvinceName/regionCode 和 provincename/provincename_code，返回 RESULT_OK 和 extra "ProvinceName"。
 */
public class LocSelectActivity extends AppCompatActivity {
    private List<City> provinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loc_select);
        String current = getIntent().getStringExtra("select_province");
        ((TextView) findViewById(R.id.loc_select_current)).setText(getString(R.string.loc_select_current, current == null ? "" : current));
        findViewById(R.id.loc_select_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        provinces = new ArrayList<>();
        provinces.add(new City("全国", "000000"));
        provinces.addAll(new DBManager(this).getAllCities(true));
        List<String> names = new ArrayList<>();
        for (City city : provinces) {
            names.add(city.getName());
        }
        ListView listView = (ListView) findViewById(R.id.loc_select_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(provinces.get(position));
            }
        });
    }

    private void select(City city) {
        // 与地图点选省份时一样：内存里是全称，存的是前两个字和区划代码
        StatisticData.ProvinceName = city.getName();
        StatisticData.regionCode = city.getCode();
        SharedPreferencesUtil.saveString(this, "provincename", city.getName().substring(0, 2));
        SharedPreferencesUtil.saveString(this, "provincename_code", city.getCode());
        Intent data = new Intent();
        data.putExtra("ProvinceName", city.getName());
        setResult(RESULT_OK, data);
        finish();
    }
}
