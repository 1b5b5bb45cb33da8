/*
 * Lets the user pick a route, a travel direction and a month before opening ConserveAty, and keeps
 * those picks in shared preferences across visits. onCreate injects the views, then init restores
 * the saved picks, builds the date picker and requests the user's route list. The reply comes back
 * through onRequestFinish into processJson, which fills the route list and only then makes the
 * route row clickable. onClick keeps the selected direction icon and the temp field in step. On
 * confirm, getThisDAta copies the screen values into conServeEntety3, which is passed on as an
 * intent extra.
 */
package com.cytedor.iroad.activity.Conserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.ConServeEntety3;
import com.cytedor.iroad.bean.Path;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.PopopUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class ConserveBeforeActivity extends AppCompatActivity implements JsonRequestCallback {

    @InjectView(R.id.con_ll_toolbar)               //toolbar
            LinearLayout conLlToolbar;
    @InjectView(R.id.con_tv_textview2)             //显示路线
            TextView conTvTextview2;
    @InjectView(R.id.conbefore_ll_path)            //路线选择器容器
            LinearLayout conbeforeLlPath;
    @InjectView(R.id.conbefore_linearlayoutpath)   //显示路线选择器容器
            LinearLayout conbeforeLinearlayoutpath;
    @InjectView(R.id.con_before_iv1)                //上行
            ImageView conBeforeIv1;
    @InjectView(R.id.con_before_tv1)
    TextView conBeforeTv1;
    @InjectView(R.id.con_before_iv_2)               //下行
            ImageView conBeforeIv2;
    @InjectView(R.id.con_before_tv2)
    TextView conBeforeTv2;
    @InjectView(R.id.con_before_iv_3)              //全部
            ImageView conBeforeIv3;
    @InjectView(R.id.con_before_tv3)
    TextView conBeforeTv3;
    @InjectView(R.id.con_tv_starttime)            //保养时间
            TextView conTvStarttime;
    @InjectView(R.id.bt_ok)
    Button btOk;                                 //确定按钮
    @InjectView(R.id.activity_conserve_before)
    LinearLayout activityConserveBefore;         //根布局

    /**
     * Filled by getThisDAta just before the confirm check and then handed to ConserveAty; each
     * call overwrites all three of its fields.
     */
    private ConServeEntety3 conServeEntety3 = new ConServeEntety3();
    /**
     * Direction code kept in step with the three selected icons: 0 up, 1 down, 2 all. It starts at
     * 2 and is stored under the con_or key.
     */
    private int temp = 2;                                   //方向
    private boolean start;
    private String path1, or, start1, stop;                   //路线,方向选项,时间
    private TreeMap<String, String> params;                  //参数
    /**
     * Route numbers from the server reply, which the popup shows. processJson appends to this
     * list, so each successful reply adds its entries after any earlier ones.
     */
    private ArrayList<String> path = new ArrayList<>();     //路线的集合
    private TimePickerView pvTime;
    private Object thisDAta;
    private String unit;
    /**
     * Read once, when the activity object is constructed, and sent as a parameter of the route
     * request.
     */
    private String user_id = Userutils.getUser_id();


    @OnClick({R.id.bt_ok, R.id.con_tv_starttime, 2131689762, R.id.con_before_iv1, R.id.con_before_tv1, R.id.con_before_iv_2, R.id.con_before_tv2,
            R.id.con_before_iv_3, R.id.con_before_tv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                getThisDAta();
                // The placeholders are the same defaults init shows when nothing is saved. The
                // toast appears only when route and time both still show them, so picking either
                // one is enough to proceed.
                if (conServeEntety3.getPath().equals("请选择检查路线") && conServeEntety3.getStarttime().equals("请选择检查时间")) {  //路线和时间都未选择时提示
                    Toast.makeText(this, "请检查选择项!", Toast.LENGTH_SHORT).show();
                } else {
                    // Saving here lets the next visit's init restore these picks. finish removes
                    // this screen, so going back from ConserveAty does not return here.
                    SharedPreferencesUtil.saveString(ConserveBeforeActivity.this, "con_path", conTvTextview2.getText().toString().trim());
                    SharedPreferencesUtil.saveInt(ConserveBeforeActivity.this, "con_or", temp);
                    SharedPreferencesUtil.saveString(ConserveBeforeActivity.this, "con_time", conTvStarttime.getText().toString().trim());
                    Intent intent = new Intent(this, ConserveAty.class);
                    intent.putExtra("conserve", conServeEntety3);
                    startActivity(intent);
                    finish();
                }
                break;

            // Works as back: it saves the current picks under the same three keys, then closes
            // without opening ConserveAty.
            case R.id.con_ll_toolbar:
                SharedPreferencesUtil.saveString(ConserveBeforeActivity.this, "con_path", conTvTextview2.getText().toString().trim());
                SharedPreferencesUtil.saveInt(ConserveBeforeActivity.this, "con_or", temp);
                SharedPreferencesUtil.saveString(ConserveBeforeActivity.this, "con_time", conTvStarttime.getText().toString().trim());
                finish();
                break;

            // Each direction case selects exactly one icon and sets temp to the matching code, so
            // the icons and the saved code always agree.
            case R.id.con_before_iv1:      //上行
            case R.id.con_before_tv1:
                conBeforeIv1.setSelected(true);
                conBeforeIv2.setSelected(false);
                conBeforeIv3.setSelected(false);
                temp = 0;
                break;

            case R.id.con_before_iv_2:      //下行
            case R.id.con_before_tv2:
                conBeforeIv1.setSelected(false);
                conBeforeIv2.setSelected(true);
                conBeforeIv3.setSelected(false);
                temp = 1;
                break;

            case R.id.con_before_iv_3:      //全部
            case R.id.con_before_tv3:
                conBeforeIv1.setSelected(false);
                conBeforeIv2.setSelected(false);
                conBeforeIv3.setSelected(true);
                temp = 2;
                break;

            // pvTime is created in init, so it is only ready once onCreate has run.
            case R.id.con_tv_starttime:    //时间选择器
                pvTime.show();
                break;
        }
    }


    /**
     * 将日期格式化为 年-月
     */
    public static String getTime(Date date) {
        // Only the year and month are kept, so the day chosen in the picker is dropped; for
        // example, a date in month 3 prints as the year followed by -03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conserve_before);
        // Injection must follow setContentView because it looks views up in that layout, and init
        // relies on the bound fields.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        conTvTextview2.setText(SharedPreferencesUtil.getString(ConserveBeforeActivity.this, "con_path", "请选择检查路线"));
        conTvStarttime.setText(SharedPreferencesUtil.getString(ConserveBeforeActivity.this, "con_time", "请选择检查时间"));
        // con_or defaults to 2, so a missing value, and any stored value other than 0 or 1, fall
        // through to the "all" branch.
        if (SharedPreferencesUtil.getInt(ConserveBeforeActivity.this, "con_or", 2) == 0) {
            conBeforeIv1.setSelected(true);
            conBeforeIv2.setSelected(false);
            conBeforeIv3.setSelected(false);
            temp = 0;
        } else if (SharedPreferencesUtil.getInt(ConserveBeforeActivity.this, "con_or", 2) == 1) {
            conBeforeIv1.setSelected(false);
            conBeforeIv2.setSelected(true);
            conBeforeIv3.setSelected(false);
            temp = 1;
        } else {
            conBeforeIv1.setSelected(false);
            conBeforeIv2.setSelected(false);
            conBeforeIv3.setSelected(true);
            temp = 2;
        }


        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 0 and 11 mean the first and last
        // month of those years. These two calendars are passed as the picker's range bounds.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {   //选中事件回调
                // Writes the year-month string straight into the time view, which getThisDAta and
                // the preference saves read later.
                conTvStarttime.setText(getTime(date));
            }
        })
                .setLabel("", "", "", "", "", "")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).setRangDate(startDate, endDate) //设置年月日的显示
                .setDate(selectedDate)
                .build();


        //请求访问路线选择器
        params = new TreeMap<>();
        params.put("userName", "admin");
        params.put("user_id", user_id);
        // The reply arrives through onRequestFinish. Until it does, the route row has no click
        // listener and cannot be opened.
        NetUtil.requestData(getString(R.string.base_url) + "statistic/user/searchRoadByUser.json", params, this);
    }

    /**
     * 按键时保存当前选择
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only back, then defers to the default handling, so back still
        // closes the activity after the picks are saved.
        SharedPreferencesUtil.saveString(ConserveBeforeActivity.this, "con_path", conTvTextview2.getText().toString().trim());
        SharedPreferencesUtil.saveInt(ConserveBeforeActivity.this, "con_or", temp);
        SharedPreferencesUtil.saveString(ConserveBeforeActivity.this, "con_time", conTvStarttime.getText().toString().trim());
        return super.onKeyDown(keyCode, event);
    }


    //处理路线选择器的json
    private void processJson(String json) {
        // An empty reply does nothing, which leaves the route row without a listener.
        if (!TextUtils.isEmpty(json)) {
            Path path_url = JsonUtil.json2Bean(json, Path.class);
            // Error 0 fills the route list, and error 2 asks the user to log in and closes the
            // screen. Any other code is ignored.
            if (path_url.getError() == 0) {    //请求成功
                List<Path.ListBean> list = path_url.getList();
                for (Path.ListBean aList : list) {
                    path.add(aList.getRoadNumber());
                }
                //显示路线选择器
                conbeforeLlPath.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopopUtils.showPopu(ConserveBeforeActivity.this, conbeforeLinearlayoutpath, conTvTextview2, path, "路线类型");
                    }
                });
            } else if (path_url.getError() == 2) {
                Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Reads the views as they are and trims them, so a placeholder text that is still showing ends
     * up in the entity as is.
     */
    public void getThisDAta() {

        path1 = conTvTextview2.getText().toString().trim();
        // For example, temp 1 gives "下行". Any value other than 0 or 1 gives "全部".
        or = temp == 0 ? "上行" : (temp == 1 ? "下行" : "全部");
        start1 = conTvStarttime.getText().toString().trim();

        conServeEntety3.setPath(path1);
        conServeEntety3.setOrientation(or);
        conServeEntety3.setStarttime(start1);
    }

    //实现回调接口
    @Override
    public void onRequestFinish(String json) {
        // Hands every reply to processJson; the activity registered itself as the callback in
        // init.
        processJson(json);
    }
}
