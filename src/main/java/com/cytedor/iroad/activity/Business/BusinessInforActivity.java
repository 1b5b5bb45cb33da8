/*
 * Collects the basic details for a business-process inspection (route, travel direction and
 * weather) and passes them to BusinessGatherActivity as a list of three strings. When the screen
 * is built it requests the user's roads from the server. The JSON reply fills the route choices,
 * and only after that does the route row become clickable. Earlier selections are restored from
 * SharedPreferences. A background thread then looks for a stored Business record flagged as being
 * edited, and its values replace the restored ones on the UI thread. Selections are saved back
 * when the back arrow is tapped or when onKeyDown sees the back or home key code.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.Path;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.orm.Business;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.PopopUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 业务流程采集
 */
public class BusinessInforActivity extends AppCompatActivity implements View.OnClickListener ,JsonRequestCallback{

    private ImageView ivBlack;
    private ImageView ivList;
    private TextView tvToolcontent;
    private LinearLayout businessLlPath;
    private TextView tvPath;
    /**
     * ORMLite DAO for stored Business rows. It is assigned on the background thread started in
     * init().
     */
    private Dao<Business, Integer> dao;


    /**
     * Road numbers taken from the server reply and offered in the route popup. The list is created
     * in init() and filled by processJson().
     */
    private ArrayList<String> path;
    private String root;
    private LinearLayout businessLlTime;
    private LinearLayout businessLlWeather;
    private TextView tvWeather;
    private EditText evRoot;
    /**
     * The six fixed weather options, filled in init() and offered in the weather popup.
     */
    private ArrayList<String> weather;
    private TimePickerView pvTime;
    private TextView tvTime;
    private TextView bus_tv1;
    private TextView bus_tv2;
    private ImageView rb1_up;
    private ImageView rb1_down;
    private Button btOk;
    private LinearLayout path1;
    private LinearLayout businessLlWeather1;
    /**
     * The first Business row whose edit column is true. It is set on the background thread and
     * read by initData() on the UI thread.
     */
    private Business editInfo;
    private MyOpenHelper helper;
    private TreeMap<String, String> params;
    /**
     * false means 上行 with rb1_up shown as selected; true means 下行 with rb1_down selected.
     * getThisData() turns the flag into one of those two strings.
     */
    private boolean driection;
    private ImageView bus_iv_path;
    /**
     * Read from Userutils once, when the activity object is constructed, and sent with the road
     * request.
     */
    private String user_id = Userutils.getUser_id();
    private String[] split;
    private TextView tvUnit;
    private String unit;
    private LinearLayout businessLlPath1;
    /**
     * Reused by getThisData(), which clears and refills it on each call. Every Intent built from
     * it therefore gets this same instance.
     */
    private  ArrayList<String> strings = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_infor);
        // initView() starts the road request; init() then creates path, restores saved selections
        // and starts the database lookup; initLister() wires the clicks.
        initView();
        init();
        initLister();
    }

    private void initView() {
        ivBlack = (ImageView) findViewById(R.id.iv_black);
        ivList = (ImageView) findViewById(R.id.iv_list);
        tvToolcontent = (TextView) findViewById(R.id.tv_toolcontent);
        tvPath = (TextView) findViewById(R.id.tv_path);
        tvWeather = (TextView) findViewById(R.id.tv_weather);
        bus_tv1 = (TextView) findViewById(R.id.bus_tv1);
        bus_tv2 = (TextView) findViewById(R.id.bus_tv2);
        rb1_up = (ImageView) findViewById(R.id.rb1_up);
        rb1_down = (ImageView) findViewById(R.id.rb1_down);
        btOk = (Button) findViewById(R.id.bt_ok);
        path1 = (LinearLayout) findViewById(R.id.bus);

        businessLlWeather1 = (LinearLayout) findViewById(R.id.bus_linear_weather);

        businessLlPath = (LinearLayout) findViewById(R.id.business_ll_path);
        businessLlWeather = (LinearLayout) findViewById(R.id.bus_linear2);
        // path is created in init(), which onCreate runs right after this method; processJson()
        // appends to it when the reply arrives.
        params = new TreeMap<>();
        // The request carries a fixed userName of "admin" together with the current user_id.
        params.put("userName", "admin");
        params.put("user_id",user_id);
        NetUtil.requestData(getString(R.string.base_url) + "statistic/user/searchRoadByUser.json", params, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the same three keys as the back-arrow click. If nothing was chosen, the
        // placeholder text is saved and shown again next time. Returning super keeps the default
        // key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            SharedPreferencesUtil.saveString(this, "bus_path", tvPath.getText().toString().trim());
            SharedPreferencesUtil.saveString(this, "bus_weather", tvWeather.getText().toString().trim());
            SharedPreferencesUtil.saveBoolean(this, "bus_or", driection);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init() {

        // The defaults are the placeholder prompts. getThisData() compares against these exact
        // strings to detect that nothing was chosen.
        tvPath.setText(SharedPreferencesUtil.getString(this, "bus_path", "请选择检查路线"));
        tvWeather.setText(SharedPreferencesUtil.getString(this, "bus_weather", "请选择天气情况"));

        // A missing or false bus_or selects the up direction.
        if (!SharedPreferencesUtil.getBoolean(this, "bus_or", false)) {
            driection = false;
            rb1_up.setImageResource(R.mipmap.selected);
            rb1_down.setImageResource(R.mipmap.nor);
        } else {
            driection = true;
            rb1_up.setImageResource(R.mipmap.nor);
            rb1_down.setImageResource(R.mipmap.selected);
        }


        ivList.setVisibility(View.INVISIBLE);
        tvToolcontent.setText("基本信息");



        path = new ArrayList<>();
        weather = new ArrayList<>();


        weather.add("晴");
        weather.add("阴");
        weather.add("小雪");
        weather.add("小雨");
        weather.add("多云");
        weather.add("雷阵雨");
        // The database lookup runs off the main thread; initData() posts its view changes back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                helper = MyOpenHelper.getHelper(BusinessInforActivity.this);
                try {
                    dao = helper.getDao(Business.class);
                    // Only the first record marked as being edited is used.
                    List<Business> edit = dao.queryForEq("edit", true);
                    if (edit.size() != 0 && edit != null) {
                        editInfo = edit.get(0);

                        // Without an edited record, the values restored from SharedPreferences
                        // stay on screen.
                        if (editInfo == null || !editInfo.isEdit()) {
                            return;
                        } else {
                            // This runs after the restore above, so an edited record's values win
                            // over the saved ones.
                            initData();

                        }
                    }
                } catch (SQLException e) {
                    // A database failure is only printed, and the restored values remain.
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * The route row is not registered here; processJson() adds its listener once the road list has
     * loaded.
     */
    private void initLister() {


        bus_tv1.setOnClickListener(this);
        rb1_up.setOnClickListener(this);
        bus_tv2.setOnClickListener(this);
        rb1_down.setOnClickListener(this);
        ivBlack.setOnClickListener(this);
        btOk.setOnClickListener(this);
        businessLlWeather1.setOnClickListener(this);
    }

    /**
     * An empty reply is ignored. error 0 loads the road numbers, error 2 asks the user to log in
     * and closes the screen, and any other code does nothing.
     */
    private void processJson(String response) {
        if (!TextUtils.isEmpty(response)) {
            Path pathBean = JsonUtil.json2Bean(response, Path.class);
            if (pathBean.getError() == 0) {
                List<Path.ListBean> list = pathBean.getList();
                for (Path.ListBean bean : list) {
                    path.add(bean.getRoadNumber());
                }
                // Until this runs, tapping the route row has no effect, so the popup is never
                // shown with an unloaded list.
                businessLlPath.setOnClickListener(this);
            } else if (pathBean.getError() == 2) {
                Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }



    }

    private void initData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvPath.setText(editInfo.getPath());

                    // An orientation of 上行 or 下行 sets the flag and icons; any other value leaves
                    // the direction as restored.
                    if (editInfo.getOrientation().equals("上行")){
                        driection=false;
                        rb1_up.setImageResource(R.mipmap.selected);
                        rb1_down.setImageResource(R.mipmap.nor);
                    }else if (editInfo.getOrientation().equals("下行")){
                        driection=true;
                        rb1_up.setImageResource(R.mipmap.nor);
                        rb1_down.setImageResource(R.mipmap.selected);
                    }



                tvWeather.setText(editInfo.getWeather());


            }
        });

    }

    /**
     * Stops with a toast if any of the three values is empty. For example, a route still showing
     * its placeholder becomes "" in getThisData() and ends here.
     */
    private void isOk(ArrayList<String> thisData) {

        for (String s : thisData) {

            if (TextUtils.isEmpty(s)) {
                Toast.makeText(this, "请检查选择项!", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        Intent intent = new Intent(this, BusinessGatherActivity.class);

        // The "info" extra holds route, direction and weather, in that order.
        intent.putStringArrayListExtra("info", thisData);
        startActivity(intent);
    }

    private ArrayList<String> getThisData() {


        String trim = tvPath.getText().toString().trim();
        // The placeholder maps to an empty string so that isOk() rejects it.
        String path = trim.equals("请选择检查路线") ? "" : trim;
        String trimweather = tvWeather.getText().toString().trim();
        String weather = trimweather.equals("请选择天气情况") ? "" : trimweather;


        strings.clear();
        strings.add(path);
        // For example, driection false adds "上行" and true adds "下行"; this entry is never empty.
        strings.add(!driection?"上行":"下行");
        strings.add(weather);



        return strings;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Tapping either the icon or its label selects the direction.
            case R.id.rb1_up:
            case R.id.bus_tv1:
                driection = false;
                rb1_up.setImageResource(R.mipmap.selected);
                rb1_down.setImageResource(R.mipmap.nor);
                break;

            case R.id.rb1_down:
            case R.id.bus_tv2:
                driection = true;
                rb1_up.setImageResource(R.mipmap.nor);
                rb1_down.setImageResource(R.mipmap.selected);
                break;


            case R.id.bt_ok:

               ArrayList<String> thisData = getThisData();
                isOk(thisData);
                break;

            // Hands PopopUtils the weather options, anchored on businessLlWeather, with tvWeather
            // as the view that shows the choice.
            case R.id.bus_linear_weather:

                PopopUtils.showPopu(BusinessInforActivity.this, businessLlWeather, tvWeather, weather, "天气情况");
                break;
            // Saves the current selections under bus_path, bus_weather and bus_or before closing,
            // matching onKeyDown().
            case R.id.iv_black:
                SharedPreferencesUtil.saveString(this, "bus_path", tvPath.getText().toString().trim());
                SharedPreferencesUtil.saveString(this, "bus_weather", tvWeather.getText().toString().trim());
                SharedPreferencesUtil.saveBoolean(this, "bus_or", driection);
                finish();
                break;

            // Reached only after processJson() registered this row's listener.
            case R.id.business_ll_path:

                PopopUtils.showPopu(BusinessInforActivity.this, path1, tvPath, path, "路线类型");
                break;

        }

    }

    /**
     * NetUtil delivers the road-list reply here.
     */
    @Override
    public void onRequestFinish(String json) {
        processJson(json);
    }
}
