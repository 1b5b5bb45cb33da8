/*
 * First step of starting a patrol: the user picks a route and a travel direction, then continues
 * to Patrol_2lvActivity with both. onCreate finds the views and restores the last route text and
 * direction from shared preferences. It then requests the user's routes from the server and, if a
 * Patrol row flagged edit exists in the local database, shows that row's route and direction
 * instead. The route row becomes clickable only after the route list loads in processJson.
 * Pressing back, or the toolbar back icon or title, saves the current route text and direction for
 * next time.
 */
package com.cytedor.iroad.activity.Patrol;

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

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.Path;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.orm.Patrol;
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

public class PatrolActivity extends AppCompatActivity implements View.OnClickListener, JsonRequestCallback {

    private ImageView ivTooltextBlack;
    private TextView tvTooltextContent;
    private TextView tvTooltextList;
    private TimePickerView pvTime;
    private TextView patrolCheck;
    private ArrayList<String> weather;
    /**
     * Road numbers from the server, shown in the route popup and filled in processJson.
     */
    private ArrayList<String> path = new ArrayList<>();
    private LinearLayout pat_linear_path;
    private LinearLayout patrol_ll_path;
    private Button patrolBtOk;
    /**
     * Direction flag: false pairs with "上行" and true with "下行". The two arrow views are kept
     * selected to match it.
     */
    private boolean driection;
    private ImageView patrol_iv_up;
    private ImageView patrol_iv_down;
    private TextView bus_patrol_tv1;
    private TextView bus_patrol_tv2;
    private MyOpenHelper helper;
    private Dao<Patrol, Integer> dao;
    private Patrol editInfo;
    private TreeMap<String, String> params;
    private String user_id = Userutils.getUser_id();
    /**
     * Reused list of [route, direction], built by getThisData and passed on by isOk.
     */
    private ArrayList<String> thisData=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol);
        initView();
        init();
        initLister();
    }

    private void initView() {
        ivTooltextBlack = (ImageView) findViewById(R.id.iv_tooltext_black);
        tvTooltextContent = (TextView) findViewById(R.id.tv_tooltext_content);
        tvTooltextList = (TextView) findViewById(R.id.tv_tooltext_list);
        pat_linear_path = (LinearLayout) findViewById(R.id.pat_linearlayout);
        patrol_ll_path = (LinearLayout) findViewById(R.id.patrol_ll_path);
        patrolCheck = (TextView) findViewById(R.id.patrol_check);
        patrolBtOk = (Button) findViewById(R.id.patrol_bt_ok);
        patrol_iv_up = (ImageView) findViewById(R.id.patrol_iv_up);
        patrol_iv_down = (ImageView) findViewById(R.id.patrol_iv_down);
        bus_patrol_tv1 = (TextView) findViewById(R.id.bus_patrol_tv1);
        bus_patrol_tv2 = (TextView) findViewById(R.id.bus_patrol_tv2);
    }

    private void init() {
        // The toolbar's right-hand text is hidden because this screen has no action there.
        tvTooltextList.setVisibility(View.INVISIBLE);
        // Saved values are applied first; an entry being edited in the database overrides them
        // below.
        patrolCheck.setText(SharedPreferencesUtil.getString(PatrolActivity.this, "ptr_path", "请选择检查路线"));
        boolean ptr_or = SharedPreferencesUtil.getBoolean(PatrolActivity.this, "ptr_or", false);
        driection = ptr_or;
        if (!ptr_or) {
            patrol_iv_up.setSelected(true);
            patrol_iv_down.setSelected(false);
        } else {
            patrol_iv_up.setSelected(false);
            patrol_iv_down.setSelected(true);
        }

        //        巡查路线
        params = new TreeMap<>();
        params.put("userName", "admin");
        params.put("user_id", user_id);
        // The result arrives in onRequestFinish.
        NetUtil.requestData(getString(R.string.base_url) + "statistic/user/searchRoadByUser.json", params, this);

        //        更新表单的数据
        helper = MyOpenHelper.getHelper(this);
        try {
            dao = helper.getDao(Patrol.class);
            // Only the first row with edit set to true is used. Its values are applied through
            // initData, which runs at once because onCreate is already on the UI thread.
            List<Patrol> edit = dao.queryForEq("edit", true);
            if (edit.size() != 0 && edit != null) {
                editInfo = edit.get(0);
                if (editInfo != null && editInfo.isEdit() == true) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    });
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initLister() {
        ivTooltextBlack.setOnClickListener(this);
        tvTooltextContent.setOnClickListener(this);
        patrolBtOk.setOnClickListener(this);
        patrol_iv_up.setOnClickListener(this);
        bus_patrol_tv1.setOnClickListener(this);
        patrol_iv_down.setOnClickListener(this);
        bus_patrol_tv2.setOnClickListener(this);
    }

    //巡查路线的接口回调
    @Override
    public void onRequestFinish(String json) {
        processJson(json);
    }

    private void processJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            // Error 0 appends every road number to path and only then makes the route row
            // clickable. Error 2 closes the screen after asking the user to log in. Any other
            // code, or an empty body, leaves the row unclickable.
            Path path1 = JsonUtil.json2Bean(json, Path.class);
            //2是没有登录
            if (path1.getError() == 0) {
                List<Path.ListBean> list = path1.getList();
                for (Path.ListBean listBean : list) {
                    path.add(listBean.getRoadNumber());
                }
                patrol_ll_path.setOnClickListener(this);
            } else if (path1.getError() == 2) {
                Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

    }

    private void initData() {
        patrolCheck.setText(editInfo.getPath());
        // An orientation that matches neither string leaves the restored direction and arrows
        // unchanged.
        if (editInfo.getOrientation().equals("上行")) {
            driection = false;
            patrol_iv_up.setSelected(true);
            patrol_iv_down.setSelected(false);
        } else if (editInfo.getOrientation().equals("下行")) {
            driection = true;
            patrol_iv_up.setSelected(false);
            patrol_iv_down.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.patrol_ll_path:
                // PopopUtils.showPopu gets the anchor layout, the patrolCheck TextView and the
                // loaded routes; getThisData later reads the route from that TextView's text.
                PopopUtils.showPopu(PatrolActivity.this, pat_linear_path, patrolCheck, path, "路线类型");
                break;
            case R.id.patrol_iv_up:
            case R.id.bus_patrol_tv1:
                driection = false;
                patrol_iv_up.setSelected(true);
                patrol_iv_down.setSelected(false);
                break;
            case R.id.patrol_iv_down:
            case R.id.bus_patrol_tv2:
                driection = true;
                patrol_iv_up.setSelected(false);
                patrol_iv_down.setSelected(true);
                break;
            case R.id.patrol_bt_ok:
                getThisData();
                isOk(thisData);
                break;
            case R.id.iv_tooltext_black:
            case R.id.tv_tooltext_content:
                // The trimmed route text is saved exactly as shown. With no route picked, the
                // placeholder itself is stored, init restores it as display text, and getThisData
                // still treats it as empty.
                SharedPreferencesUtil.saveString(this, "ptr_path", patrolCheck.getText().toString().trim());
                SharedPreferencesUtil.saveBoolean(this, "ptr_or", driection);
                finish();
                break;
        }
    }

    //    判断添加非空
    private void isOk(ArrayList<String> thisData) {
        // Any empty entry stops with a toast. The direction entry is never empty, so in practice
        // this rejects only an unpicked route.
        for (String data : thisData) {
            if (TextUtils.isEmpty(data)) {
                Toast.makeText(this, "请检查选择项!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(this, Patrol_2lvActivity.class);
        // Patrol_2lvActivity receives the list under "patrolinfo", for example ["G1", "上行"].
        intent.putStringArrayListExtra("patrolinfo", thisData);
        startActivity(intent);
    }

    public void getThisData() {
        String patrolC = patrolCheck.getText().toString().trim();
        // The placeholder shown before any pick becomes an empty string so that isOk rejects it.
        if (patrolC.equals("请选择检查路线")) {
            patrolC = "";
        }
        // The list is cleared first because it is kept across clicks; it always ends with exactly
        // two entries, route then direction.
        thisData.clear();
        thisData.add(patrolC);
        thisData.add(driection == false ? "上行" : "下行");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the same two preferences as the toolbar back. The event is still passed on, so
        // back closes the screen as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            SharedPreferencesUtil.saveString(this, "ptr_path", patrolCheck.getText().toString().trim());
            SharedPreferencesUtil.saveBoolean(this, "ptr_or", driection);
        }
        return super.onKeyDown(keyCode, event);
    }
}
