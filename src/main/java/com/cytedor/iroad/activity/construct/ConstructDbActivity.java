/*
 * Lists the construction records saved locally for the current user, lets the user tick some and
 * upload them, and deletes each uploaded record from the local database. queryDb loads the user's
 * DbConStruct rows, parses each stored JSON text into an UpDataConBean in list, and resets the
 * static map of row index to checked state that the adapter reads. list, localList and map
 * therefore share the same indexes. onStart shows a loading dialog and runs queryDb. The upload
 * button sends one POST per checked row and one usage log, and queues a reload through the handler
 * two seconds later.
 */
package com.cytedor.iroad.activity.construct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.construct.ConstructLocalAdapter;
import com.cytedor.iroad.bean.zggk.Construct.UpDataConBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbConStruct;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * 本地列表展示
 */
public class ConstructDbActivity extends AppCompatActivity {

    /**
     * Passed to ConstructLocalAdapter through setIsSelected. The key is a row index and the value
     * is whether that row is ticked. queryDb rebuilds it with every value false.
     */
    public static HashMap<Integer, Boolean> map = new HashMap<>();
    @InjectView(R.id.ll_back_constructinfo)
    TextView llBackConstructinfo;
    @InjectView(R.id.construct_rlv)
    RecyclerView constructRlv;
    @InjectView(R.id.bt_construct_up)
    Button btConstructUp;
    @InjectView(R.id.bt_construct_cancle)
    Button btConstructCancle;
    @InjectView(R.id.bt_construct_all)
    Button btConstructAll;
    @InjectView(R.id.construct_ll_button)
    LinearLayout constructLlButton;
    @InjectView(R.id.bt_construct_ok)
    Button btConstructOk;
    private MyOpenHelper helper;
    private Dao<DbConStruct, Integer> dao;
    private List<DbConStruct> localList;
    /**
     * Cleared and refilled in place rather than replaced, because the adapter was built over this
     * same list object.
     */
    private ArrayList<UpDataConBean> list = new ArrayList<>();
    private ConstructLocalAdapter adapter;
    private boolean isAll;
    /**
     * A one-element buffer: each upload puts a single bean in it and serializes it as a JSON
     * array.
     */
    private ArrayList<UpDataConBean> upDataConBeens;
    private ArrayList<Integer> ints = new ArrayList<>();
    private String[] split;
    private HashMap<Integer, String> strings = new HashMap<>();
    /**
     * Scans every key and returns whichever matching key the HashMap iteration reaches last, or
     * null when nothing matches or the map is empty. A null value stored in the map throws
     * NullPointerException at equals.
     */
    public static Integer getKey(HashMap<Integer, String> map, String value) {
        Integer key = null;
        //Map,HashMap并没有实现Iteratable接口.不能用于增强for循环.
        for (Integer getKey : map.keySet()) {
            if (map.get(getKey).equals(value)) {
                key = getKey;
            }
        }
        return key;
    }

    /**
     * Created on the activity's thread, so messages are handled there. Message 1 deletes the local
     * record at index obj, and message 2 reloads from the database.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // obj must hold an Integer, which the cast unboxes.
                    int s = (int) msg.obj;
                    Logger.e("2222222222222222222", s + "==");
                    deleteDatDb(s);
                    break;
                case 2:
                    Logger.e("2222222222222222222", "==");
                    queryDb();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construct_ben_di);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        constructRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConstructLocalAdapter(this, list);
        constructRlv.setAdapter(adapter);
        adapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes both list and localList, which holds because queryDb fills them
                // in the same loop.
                Intent intent = new Intent(ConstructDbActivity.this, ConstructInfoActivity.class);
                UpDataConBean upDataConBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("upData",upDataConBean);
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                // A draft is still to be uploaded, so it opens editable.
                intent.putExtra("positionhealt", "0");
                // Passes the stored record along with the parsed bean, and it must be Serializable
                // for the extra.
                intent.putExtra("dbconstruct",(Serializable)localList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoadingUtils.showDialogLoad(this);
        queryDb();
    }

    private void queryDb() {
        try {
            helper = MyOpenHelper.getHelper(this);
            dao = helper.getDao(DbConStruct.class);
            if (localList != null) {
                localList.clear();
            }
            // Keeps only the rows whose userid column equals the current user's id.
            localList = dao.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id()).query();
            list.clear();
            map.clear();
            for (int i = 0; i < localList.size(); i++) {
                DbConStruct dbConStruct = localList.get(i);
                String constructinfo = dbConStruct.getConstructinfo();
                // Drops the first and last character before parsing, so a stored "[{...}]" parses
                // as the single object "{...}". Text shorter than two characters makes substring
                // throw.
                String s = constructinfo.substring(1, constructinfo.length() - 1);
                UpDataConBean upDataConBean = JsonUtil.json2Bean(s, UpDataConBean.class);
                list.add(upDataConBean);
                // Every row starts unticked after a reload.
                map.put(i, false);
            }
            // The adapter gets the rebuilt map before redrawing, so the checkboxes match the new
            // rows.
            ConstructLocalAdapter.setIsSelected(map);
            adapter.notifyDataSetChanged();
            LoadingUtils.closeDialogLoad();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties list and the selection map, passes the empty map to the adapter, redraws and closes
     * the loading dialog. It adds no rows.
     */
    private void setData() {
        list.clear();
        map.clear();
        for (int i = 0; i < localList.size(); i++) {
            DbConStruct dbConStruct = localList.get(i);
        }
        ConstructLocalAdapter.setIsSelected(map);
        adapter.notifyDataSetChanged();
        LoadingUtils.closeDialogLoad();
    }

    private void upData() {
        LoadingUtils.showDialogLoad(this);
        // map.get(i) is non-null for each index below list.size() only because queryDb adds a map
        // entry for every bean.
        for (int i = 0; i < list.size(); i++) {
            if (map.get(i)) {
                UpDataConBean upDataConBeen = list.get(i);
                if (null == upDataConBeens) {
                    upDataConBeens = new ArrayList<>();
                }
                upDataConBeens.clear();
                final Gson gson = new Gson();
                // Keeps only the text before the first '|' and turns a literal "null" into an
                // empty string: "abc|x" becomes "abc" and "null|x" becomes "". This changes the
                // bean held in list.
                String[] bzz = upDataConBeen.getBZ().split("\\|");
                if (bzz[0].equals("null")) {
                    upDataConBeen.setBZ("");
                } else {
                    upDataConBeen.setBZ(bzz[0]);
                }
                upDataConBeens.add(upDataConBeen);
                String s = gson.toJson(upDataConBeens);
                Logger.e("1234567890-", s);
                // Captures the row index and its local record so the callback deletes that record.
                final int index = i;
                final DbConStruct record = localList.get(i);
                // The POST is asynchronous, so the loop sends every ticked row without waiting for
                // earlier replies.
                OkHttpUtils
                        .post()
                        .url(getString(R.string.zg_base_url) + "MobileYhwx")
                        .addParams("json", s)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(ConstructDbActivity.this, "网络出现问题,上传失败", Toast.LENGTH_SHORT).show();
                                LoadingUtils.closeDialogLoad();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response.toString());
                                String data = (String) jsonObject.get("data");
                                String state = (String) jsonObject.get("state");
                                // A state of "1" deletes the captured record. The loading dialog
                                // stays open until the delayed reload closes it in queryDb.
                                if (state.equals("1")) {
                                    Toast.makeText(ConstructDbActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                    try {
                                        dao.delete(record);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                        Toast.makeText(ConstructDbActivity.this, "更新数据库第" + index + "个失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ConstructDbActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                    LoadingUtils.closeDialogLoad();
                                }
                            }
                        });
            }
        }

        // Sent once per tap, whether zero or many rows are ticked. Both callbacks are empty, so
        // its result is ignored.
        OkHttpUtils
                .post()
                .url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                .addParams("typeName", "施工")
                .addParams("paramsData", "")
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                .addParams("gps",StatisticData.Longitude+","+StatisticData.Latitude)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
        // Message 2 reloads the list 2000 ms later, which drops deleted records and closes the
        // loading dialog.
        handler.sendEmptyMessageDelayed(2,2000);
    }

    /**
     * i indexes localList as it stands when the message is handled. A failed delete is reported
     * with a toast naming that index.
     */
    private void deleteDatDb(int i) {
        try {
            DbConStruct dbConStruct = localList.get(i);
            dao.delete(dbConStruct);
        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(this, "更新数据库第" + i + "个失败", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.ll_back_constructinfo, R.id.bt_construct_up, R.id.bt_construct_cancle, R.id.bt_construct_all, R.id.bt_construct_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_constructinfo:
                finish();
                break;
            // Uploads, then leaves selection mode: untick all, hide the checkboxes and button bar,
            // and show the OK button again.
            case R.id.bt_construct_up:
                upData();
                isAll = false;
                adapter.setAll(false);
                adapter.setShowAll(false);
                constructLlButton.setVisibility(View.GONE);
                btConstructOk.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_construct_cancle:
                isAll = false;
                adapter.setAll(false);
                adapter.setShowAll(false);
                constructLlButton.setVisibility(View.GONE);
                btConstructOk.setVisibility(View.VISIBLE);
                break;
            // Toggles select-all. The same flag decides what the next tap sets.
            case R.id.bt_construct_all:
                isAll = !isAll;
                adapter.setAll(isAll);
                break;
            // Enters selection mode by showing the button bar and the checkboxes and hiding this
            // button.
            case R.id.bt_construct_ok:
                constructLlButton.setVisibility(View.VISIBLE);
                btConstructOk.setVisibility(View.GONE);
                adapter.setShowAll(true);
                break;
        }
    }


}
