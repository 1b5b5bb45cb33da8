/*
 * Collects the header of a new patrol record (inspector name, route, time and weather) and passes
 * it on to Bussiness_NewPatrolActivity. initView fills route names and route ids from the LXData
 * JSON into two parallel lists. It also prefills the name with the stored user, the time with the
 * current moment and the weather with "晴", and builds a time picker. onClick opens the pickers.
 * isOk then checks that no field still shows its prompt text, maps the chosen route name back to
 * its id and starts the next screen.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.LXbean;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.PopopUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Business_NewInfo extends AppCompatActivity {

    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.tv_toolcontent)
    TextView tv_toolcontent;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.et_bus_new_name)
    EditText etBusNewName;
    @InjectView(R.id.bus_new_tv_path)
    TextView busNewTvPath;
    @InjectView(R.id.bus_new_ll_path)
    LinearLayout busNewLlPath;
    @InjectView(R.id.bus_new_linear1)
    LinearLayout busNewLinear1;
    @InjectView(R.id.bus_new_tv_time)
    TextView busNewTvTime;
    @InjectView(R.id.bus_new_tv_weather)
    TextView busNewTvWeather;
    @InjectView(R.id.bus_new_linear_weather)
    LinearLayout busNewLinearWeather;
    @InjectView(R.id.bus_new_linear2)
    LinearLayout busNewLinear2;
    @InjectView(R.id.bt_ok)
    Button btOk;

    private TimePickerView pvTime;
    private String baseUrl;
    /**
     * path and pathid are parallel: index i of path holds a route name and the same index of
     * pathid holds its id, so isOk can translate a name back by position.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ArrayList<String> pathid = new ArrayList<>();
    private ArrayList<String> weather;
    private String pathstring = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_new_info);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        String lx = getIntent().getStringExtra("LXData");
        LXbean lXbean = JsonUtil.json2Bean(lx, LXbean.class);
        // When json2Bean gives null, both route lists stay empty.
        if (lXbean != null){
            List<LXbean.LddataBean> lddata = lXbean.getLddata();
            for (int i = 0; i < lddata.size(); i++) {
                path.add(lddata.get(i).getLDMC());
                pathid.add(lddata.get(i).getLXID());
            }
        }


        tv_toolcontent.setText("");
        ivList.setVisibility(View.GONE);
        tvToolrigth.setVisibility(View.GONE);

        String zggKuser_ren = Userutils.getZGGKuser_ren();
        etBusNewName.setText(zggKuser_ren);
        // The cursor moves to the end of the prefilled name, so typing appends to it.
        etBusNewName.setSelection(zggKuser_ren.length());//设置光标的长度

        // Fixed weather choices for the weather popup; the default shown on busNewTvWeather is the
        // first of them.
        weather = new ArrayList<>();
        weather.add("晴");
        weather.add("阴");
        weather.add("雨");
        weather.add("雪");
        weather.add("雾");

        // Same pattern as getTime, so the default time and a picked time have the same text shape.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        busNewTvTime.setText(date);
        busNewTvWeather.setText("晴");

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        /*时间选择器*/
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                busNewTvTime.setText(getTime(date));
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.ALL)
                .setDate(selectedDate)//设置选中时间
                .build();
    }

    /**
     * Formats with a 24-hour clock, year first, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @OnClick({R.id.iv_black, R.id.bus_new_ll_path, R.id.bus_new_tv_time, R.id.bus_new_linear_weather, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.bus_new_ll_path://检查路线
                PopopUtils.showBusPopu(Business_NewInfo.this, "路线信息", path,
                        busNewTvPath, busNewLinear1,0);
                break;
            case R.id.bus_new_tv_time://选择时间
                pvTime.show();
                break;
            case R.id.bus_new_linear_weather://天气情况
                PopopUtils.showBusPopu(Business_NewInfo.this, "天气情况", weather,
                        busNewTvWeather, busNewLinear2,1);
                break;
            case R.id.bt_ok:
                isOk();
                break;
        }
    }

    /**
     * Compares the three displayed texts against their prompt strings in order; the first match
     * shows that prompt as a toast, and nothing is sent.
     */
    private void isOk() {
        if (busNewTvPath.getText().toString().equals("请选择检查路线")) {
            Toast.makeText(Business_NewInfo.this, "请选择检查路线", Toast.LENGTH_SHORT).show();
        } else if (busNewTvTime.getText().toString().equals("请选择时间")) {
            Toast.makeText(Business_NewInfo.this, "请选择时间", Toast.LENGTH_SHORT).show();
        } else if (busNewTvWeather.getText().toString().equals("请选择天气情况")) {
            Toast.makeText(Business_NewInfo.this, "请选择天气情况", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Business_NewInfo.this, Bussiness_NewPatrolActivity.class);
            intent.putExtra("name", etBusNewName.getText().toString().trim());
            // The route is looked up by its exact displayed text: indexOf gives its position in
            // path, and pathid at that position is the id passed on.
            int i = path.indexOf(busNewTvPath.getText().toString());
            pathstring = pathid.get(i);
            // Only the text before the first space is sent as path; for example, "A12 north" sends
            // "A12".
            intent.putExtra("path",busNewTvPath.getText().toString().split(" ")[0]);
            intent.putExtra("pathid", pathstring);
            // Dashes become slashes, so yyyy-MM-dd HH:mm:ss is sent as yyyy/MM/dd HH:mm:ss.
            String s = busNewTvTime.getText().toString().replace("-", "/");
            intent.putExtra("time", s);
            intent.putExtra("weather", busNewTvWeather.getText().toString());
            startActivity(intent);
            // finish removes this form, so going back from the next screen does not return to it.
            finish();
        }

    }


}
