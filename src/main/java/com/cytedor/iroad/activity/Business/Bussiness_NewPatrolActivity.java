/*
 * Screen for building one patrol record. Its rows are split over three swipe-to-delete lists, all
 * filled from results returned by Bussiness_NewGatherActivity. Patrol metadata (name, path,
 * pathid, time, weather) comes from the launching intent and is stamped into each row and into the
 * final payload. On confirm, the rows are merged into one UpBusDataBean and serialised to json. If
 * a network is connected, that json is posted to the server and also sent to a statistics log; if
 * not, a save prompt appears. The three list fields are mutated in place and shared by the
 * adapters, the swipe delete handlers, setData and SaveOrUp.
 */
package com.cytedor.iroad.activity.Business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.business.BusNewMyAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.DiseaseType;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class Bussiness_NewPatrolActivity extends AppCompatActivity {
    /**
     * Request code shared by both new-record and edit launches of Bussiness_NewGatherActivity.
     * onActivityResult accepts only this code together with RESULT_OK.
     */
    private static final int ACTIVITY_ONACTIVITYRESULT = 101;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.tv_gps)
    TextView tvGps;
    @InjectView(R.id.tv_gps_str)
    TextView tvGpsStr;
    @InjectView(R.id.lu_rlv)
    SwipeMenuRecyclerView luRlv;
    @InjectView(R.id.qiao_rlv)
    SwipeMenuRecyclerView qiaoRlv;
    @InjectView(R.id.han_rlv)
    SwipeMenuRecyclerView hanRlv;
    private BusNewMyAdapter myAdapter1;
    private BusNewMyAdapter myAdapter2;
    private BusNewMyAdapter myAdapter3;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Rows for list 1 (luRlv). setData routes the road, facility, subgrade, other and greening
     * categories here. Each row wraps one XCBH entry plus its own XCRZ header.
     */
    private ArrayList<UpBusDataBean> list1 = new ArrayList<>();
    /**
     * Rows for list 2 (qiaoRlv); only the "桥梁" category lands here.
     */
    private ArrayList<UpBusDataBean> list2 = new ArrayList<>();
    /**
     * Rows for list 3 (hanRlv); only the "隧道" category lands here.
     */
    private ArrayList<UpBusDataBean> list3 = new ArrayList<>();
    private String name;
    private String path;
    private String pathid;
    private String time;
    private String weather;
    private Dao<DbBus, Integer> dbBusDao;
    /**
     * Local DbBus rows loaded by setWhoList. It stays null unless setWhoList ran, and upData
     * checks it before deleting the first row.
     */
    private List<DbBus> zgBusBendis;
    private MyOpenHelper helper;
    private UpBusDataBean getbundle;
    private CeShiDialog dialog;
    private String baseUrl;
    /**
     * Payload built by SaveOrUp. upData sends this same string to both endpoints, and save writes
     * it into a DbBus row.
     */
    private String json;
    private Dao<DiseaseType, Integer> diseaseTypeDao;
    private UpBusDataBean bus;
    /**
     * The "bhmcs" extra from the last result, copied into the Bhmc field of the row that setData
     * builds.
     */
    private String bhmcs;
    private UpBusDataBean.XCBHBean xcbhbean;
    /**
     * Row index from the last result's "position" extra, defaulting to 0. It is only read when an
     * editing flag is set.
     */
    private int positionwhere;
    /**
     * Set when an existing row of the matching list is opened for editing. The next result for
     * that list then replaces the row at positionwhere instead of appending. It is cleared when
     * such a result is applied in setData or when a new record is started.
     */
    private boolean editing1;
    private boolean editing2;
    private boolean editing3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The list restore below must run before initView, because initView passes these list
        // objects to the adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_new_patrol);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        //路面和巡查人对照信息
        name = intent.getStringExtra("name");
        path = intent.getStringExtra("path");
        pathid = intent.getStringExtra("pathid");
        time = intent.getStringExtra("time");
        weather = intent.getStringExtra("weather");
        // Only the three lists are read back here. The metadata strings are always taken from the
        // intent above.
        if (savedInstanceState != null) {
            list1 = (ArrayList<UpBusDataBean>) savedInstanceState.getSerializable("temp1");
            list2 = (ArrayList<UpBusDataBean>) savedInstanceState.getSerializable("temp2");
            list3 = (ArrayList<UpBusDataBean>) savedInstanceState.getSerializable("temp3");
        }
        initView();
        initlistener();
    }

    private void initView() {
        // Makes the GPS label blink: its alpha goes from 0.1 to 1 over 1000 ms, reverses, and
        // repeats without end.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        tvGps.setAnimation(alphaAnimation);
        alphaAnimation.start();
        //取消选项
        ivList.setVisibility(View.GONE);
        //可见新增选项
        tvToolrigth.setText("新增+");
        tvToolrigth.setVisibility(View.VISIBLE);
        tvToolcontent.setText("新巡查");
        //路线
        luRlv.setLayoutManager(new LinearLayoutManager(this));
        // All three recyclers share one menu creator, but each gets its own delete listener so
        // that a removal touches the right list and adapter.
        luRlv.setSwipeMenuCreator(swipeMenuCreator);
        luRlv.setSwipeMenuItemClickListener(menuItemClickListener1);
        myAdapter1 = new BusNewMyAdapter(this, list1);
        luRlv.setAdapter(myAdapter1);
        //桥梁
        qiaoRlv.setLayoutManager(new LinearLayoutManager(this));
        qiaoRlv.setSwipeMenuCreator(swipeMenuCreator);
        qiaoRlv.setSwipeMenuItemClickListener(menuItemClickListener2);
        myAdapter2 = new BusNewMyAdapter(this, list2);
        qiaoRlv.setAdapter(myAdapter2);
        //涵洞
        hanRlv.setLayoutManager(new LinearLayoutManager(this));
        hanRlv.setSwipeMenuCreator(swipeMenuCreator);
        hanRlv.setSwipeMenuItemClickListener(menuItemClickListener3);
        myAdapter3 = new BusNewMyAdapter(this, list3);
        hanRlv.setAdapter(myAdapter3);
    }

    private void initlistener() {
        // Tapping a row reopens Bussiness_NewGatherActivity with that row's bean and its index.
        // The index comes back in the result and lets setData overwrite the row in place.
        myAdapter1.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean upBusDataBean = list1.get(position);
                //点击上传的每个条目 （要叫父类的数据传递给每个条目的子类）
                Intent intent = new Intent(Bussiness_NewPatrolActivity.this, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean.getXCBH();
                // These get(0) lookups need a row with at least one XCBH entry holding at least
                // one PIC; otherwise an exception is thrown before the activity starts.
                UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                List<UpBusDataBean.XCBHBean.PICBean> pic = xcbhBean.getPIC();
                UpBusDataBean.XCBHBean.PICBean picBean = pic.get(0);
                String picDataBlob = picBean.getPicDataBlob();
                bundle.putSerializable("bus", upBusDataBean);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, ACTIVITY_ONACTIVITYRESULT);
                // The flag is set here, in the same click, and the result only arrives later
                // through onActivityResult, so setData sees it as set.
                editing1 = true;
                Toast.makeText(Bussiness_NewPatrolActivity.this, "公路", Toast.LENGTH_SHORT).show();
            }
        });

        // Same as the first list, but reads from list2 and sets editing2.
        myAdapter2.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean upBusDataBean = list2.get(position);
                //点击上传的每个条目 （要叫父类的数据传递给每个条目的子类）
                Intent intent = new Intent(Bussiness_NewPatrolActivity.this, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean.getXCBH();
                UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                List<UpBusDataBean.XCBHBean.PICBean> pic = xcbhBean.getPIC();
                UpBusDataBean.XCBHBean.PICBean picBean = pic.get(0);
                String picDataBlob = picBean.getPicDataBlob();
                bundle.putSerializable("bus", upBusDataBean);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, ACTIVITY_ONACTIVITYRESULT);
                editing2 = true;
                Toast.makeText(Bussiness_NewPatrolActivity.this, "桥梁", Toast.LENGTH_SHORT).show();
            }
        });

        // Same as the first list, but reads from list3 and sets editing3.
        myAdapter3.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean upBusDataBean = list3.get(position);
                //点击上传的每个条目 （要叫父类的数据传递给每个条目的子类）
                Intent intent = new Intent(Bussiness_NewPatrolActivity.this, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean.getXCBH();
                UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                List<UpBusDataBean.XCBHBean.PICBean> pic = xcbhBean.getPIC();
                UpBusDataBean.XCBHBean.PICBean picBean = pic.get(0);
                String picDataBlob = picBean.getPicDataBlob();
                bundle.putSerializable("bus", upBusDataBean);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, ACTIVITY_ONACTIVITYRESULT);
                editing3 = true;
                Toast.makeText(Bussiness_NewPatrolActivity.this, "涵洞", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("temp1", list1);
        outState.putSerializable("temp2", list2);
        outState.putSerializable("temp3", list3);
        outState.putString("name", name);
        outState.putString("path", path);
        outState.putString("pathid", pathid);
        outState.putString("time", time);
        outState.putString("weather", weather);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            // The delete button's width comes from the item_height dimension, so it matches the
            // row height. Its height is a fixed 33 dp converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int width1 = getResources().getDimensionPixelSize(R.dimen.item_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(Bussiness_NewPatrolActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width) // 宽，等于按钮的高。
                    .setHeight(ScreenUtil.dip2px(Bussiness_NewPatrolActivity.this, 33));
            swipeRightMenu.addMenuItem(deleteItem);// 各Item加入右侧菜单。
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener1 = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // The menu holds only the delete item, so index 0 is the only position acted on.
            // notifyItemRemoved lets the rows below slide up without a full rebind.
            if (menuPosition == 0) {
                list1.remove(adapterPosition);
                myAdapter1.notifyItemRemoved(adapterPosition);
            }
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener2 = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Same removal for list2 and its adapter.
            if (menuPosition == 0) {
                list2.remove(adapterPosition);
                myAdapter2.notifyItemRemoved(adapterPosition);
            }
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener3 = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Same removal for list3 and its adapter.
            if (menuPosition == 0) {
                list3.remove(adapterPosition);
                myAdapter3.notifyItemRemoved(adapterPosition);
            }
        }
    };

    /**
     * Loads every DbBus row and, if any exist, switches the screen to local mode: the add action
     * is hidden, the title changes and the button reads "上传". Only the first row is then parsed
     * from its blrz json. Its category is looked up from the BHMC of the first XCBH entry, and
     * switchList fills the lists. The lookup's get(0) needs both a non-empty XCBH list and a
     * matching DiseaseType row.
     */
    private void setWhoList() {
        helper = MyOpenHelper.getHelper(this);
        try {
            dbBusDao = helper.getDao(DbBus.class);
            zgBusBendis = dbBusDao.queryForAll();
            if (zgBusBendis.size() != 0) {
                tvToolrigth.setVisibility(View.INVISIBLE);
                tvToolcontent.setText("本地");
                btOk.setText("上传");
                DbBus zgBusBendi = zgBusBendis.get(0);
                String blrz = zgBusBendi.getBlrz();
                getbundle = JsonUtil.json2Bean(blrz, UpBusDataBean.class);
                List<UpBusDataBean.XCBHBean> xcbh = getbundle.getXCBH();
                List<UpBusDataBean.XCRZBean> xcrz = getbundle.getXCRZ();
                String bhmc = getbundle.getBhmc();
                String bhlxid = xcbh.get(0).getBHMC();
                Dao<DiseaseType, Integer> diseaseDao = helper.getDao(DiseaseType.class);
                QueryBuilder<DiseaseType, Integer> builder = diseaseDao.queryBuilder();
                builder.where().eq("bhlxid", bhlxid);
                String categorycode = builder.query().get(0).getCategorycode();
                switchList(categorycode, xcbh, xcrz, bhmc);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * For any category listed here, list1 gets one row per XCBH entry, and each row is given the
     * whole xcbh and xcrz lists. For example, three entries give three rows, each holding all
     * three. Other categories add nothing, and list2 and list3 are never touched here.
     */
    private void switchList(String categorycode, List<UpBusDataBean.XCBHBean> xcbh, List<UpBusDataBean.XCRZBean> xcrz, String bhmc) {
        switch (categorycode) {
            case "路面（水泥）":
            case "路面（沥青）":
            case "绿化":
            case "设施":
            case "路基":
            case "其它":
            case "桥梁":
            case "隧道":
                for (int i = 0; i < xcbh.size(); i++) {
                    UpBusDataBean upBusDataBean = new UpBusDataBean();
                    upBusDataBean.setXCBH(xcbh);
                    upBusDataBean.setXCRZ(xcrz);
                    upBusDataBean.setBhmc(bhmc);
                    list1.add(upBusDataBean);
                }
                myAdapter1.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.bt_ok, R.id.iv_black, R.id.tv_toolrigth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                SaveOrUp();
                break;
            case R.id.iv_black:
                showBackDialog();
                break;
            // Launches a new record, passing along the metadata received from the intent.
            case R.id.tv_toolrigth:
                // No position extra is sent and the editing flags are cleared, so the result is
                // appended as a new row.
                editing1 = false;
                editing2 = false;
                editing3 = false;
                Intent intent = new Intent(this, Bussiness_NewGatherActivity.class);
                //点击新增完成相应的item创建
                intent.putExtra("path", path);
                intent.putExtra("pathid", pathid);
                intent.putExtra("time", time);
                intent.putExtra("name", name);
                intent.putExtra("weather", weather);
                startActivityForResult(intent, ACTIVITY_ONACTIVITYRESULT);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super stops the back key from closing the screen. The
        // dialog decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the upload payload. It holds one XCRZ header with the patrol metadata, and an XCBH
     * list made of the first XCBH of every row, taken in the order list1, list2, list3. For
     * example, two rows in list1 and one in list2 give three XCBH entries.
     */
    private void SaveOrUp() {
        UpBusDataBean upBusDataBean = new UpBusDataBean();
        ArrayList<UpBusDataBean.XCRZBean> xcrzBeens = new ArrayList<>();
        UpBusDataBean.XCRZBean xcrzBean = new UpBusDataBean.XCRZBean();
        xcrzBean.setGYDW(Userutils.getZGGKuser_id());
        xcrzBean.setXCLD(pathid);
        xcrzBean.setLDMC(path);
        xcrzBean.setXCSJ(time);
        xcrzBean.setTQ(weather);
        //未传入巡查人时使用当前用户
        if (TextUtils.isEmpty(name)) {
            name = Userutils.getZGGKuser_ren();
        }
        xcrzBean.setXCR(name);
        xcrzBean.setCREATOR(Userutils.getZGGKuser_ren());
        xcrzBeens.add(xcrzBean);
        upBusDataBean.setXCRZ(xcrzBeens);
        ArrayList<UpBusDataBean.XCBHBean> xcbhBeens = new ArrayList<>();
        //第一集合
        for (int i = 0; i < list1.size(); i++) {
            UpBusDataBean item = list1.get(i);
            List<UpBusDataBean.XCBHBean> xcbh = item.getXCBH();
            UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
            xcbhBeens.add(xcbhBean);
        }
        //第二集合
        for (int i = 0; i < list2.size(); i++) {
            UpBusDataBean item = list2.get(i);
            List<UpBusDataBean.XCBHBean> xcbh = item.getXCBH();
            UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
            xcbhBeens.add(xcbhBean);
        }
        //第三集合
        for (int i = 0; i < list3.size(); i++) {
            UpBusDataBean item = list3.get(i);
            List<UpBusDataBean.XCBHBean> xcbh = item.getXCBH();
            UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
            xcbhBeens.add(xcbhBean);
        }
        upBusDataBean.setXCBH(xcbhBeens);

        Gson gson = new Gson();
        // The json is built before the emptiness check, so it is also produced when nothing will
        // be sent.
        json = gson.toJson(upBusDataBean);
        if (isNetworkAvailable(this)) {
            // Both branches refuse an empty record. With rows present, a connected network goes to
            // upload and no network shows the save prompt, with type 0 for the no-network text.
            if (list1.size() == 0 && list2.size() == 0 && list3.size() == 0) {
                Toast.makeText(this, "暂无数据上传", Toast.LENGTH_SHORT).show();
            } else {
                LoadingUtils.showDialogLoad(this);
                upData();
            }
        } else {
            if (list1.size() == 0 && list2.size() == 0 && list3.size() == 0) {
                Toast.makeText(this, "暂无数据上传", Toast.LENGTH_SHORT).show();
            } else {
                showSaveDialog(0);
            }
        }
    }

    /*上传巡查数据并处理结果*/
    private void upData() {
        // Posts the json as the "json" form field. The callback reads "state" and "data" from the
        // reply; state "1" means success, which clears all lists, opens BusinessNewActivity and
        // finishes this screen.
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/MobileXcrz")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(Bussiness_NewPatrolActivity.this, "网络出现问题,上传失败", Toast.LENGTH_SHORT).show();
                        showSaveDialog(1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("=============", response);
                        // JSONObject.fromObject expects a JSON object body. A missing "state" key
                        // leaves state null, and the equals call below would then throw.
                        JSONObject jsonObject = JSONObject.fromObject(response.toString());
                        String data = (String) jsonObject.get("data");
                        String state = (String) jsonObject.get("state");
                        LoadingUtils.closeDialogLoad();
                        if (state.equals("1")) {
                            Toast.makeText(Bussiness_NewPatrolActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            list1.clear();
                            list2.clear();
                            list3.clear();
                            myAdapter1.notifyDataSetChanged();
                            myAdapter2.notifyDataSetChanged();
                            myAdapter3.notifyDataSetChanged();
                            startActivity(new Intent(Bussiness_NewPatrolActivity.this, BusinessNewActivity.class));
                            finish();
                        } else {
                            showSaveDialog(1);
                        }
                        // Whatever the state, if setWhoList loaded local rows, the first of them
                        // is deleted from the database.
                        if (zgBusBendis != null && zgBusBendis.size() != 0) {
                            try {
                                DbBus zgBusBendi = zgBusBendis.get(0);
                                dbBusDao.delete(zgBusBendi);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
        //添加上传日志
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                .addParams("typeName", "巡查")
                .addParams("paramsData", json)
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                //Longitude:经度 ，Latitude：纬度
                .addParams("gps", StatisticData.Longitude + "," + StatisticData.Latitude)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /*没网络或者上传失败时的保存对话框*/
    private void showSaveDialog(final int type) {
        WindowManager wm = getWindowManager();
        Display defaultDisplay = wm.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.savedialog)
                .heightpx(-2)
                .widthpx(defaultDisplay.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_no_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        tv_textviewcontent.setText(type == 0 ? "无网络,是否保存到本地" : "上传失败,是否保存到本地");
        dialog.show();
    }

    /**
     * Writes the current json as one new DbBus row, which setWhoList can later read back, then
     * clears all three lists. On SQLException the loading dialog stays open and the lists are
     * kept.
     */
    private void save() {
        LoadingUtils.showDialogLoad(this);
        MyOpenHelper helper = MyOpenHelper.getHelper(this);
        try {
            Dao<DbBus, Integer> dbBusDao = helper.getDao(DbBus.class);
            DbBus zgBusBendi = new DbBus();
            zgBusBendi.setBlrz(json);
            dbBusDao.create(zgBusBendi);
            LoadingUtils.closeDialogLoad();
            list1.clear();
            list2.clear();
            list3.clear();
            myAdapter1.notifyDataSetChanged();
            myAdapter2.notifyDataSetChanged();
            myAdapter3.notifyDataSetChanged();
            Toast.makeText(getApplicationContext(), "保存本地成功！", Toast.LENGTH_LONG).show();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true as soon as any reported network is in the CONNECTED state. It returns false if
     * there is no connectivity service, no network info, or no connected entry. Each entry checked
     * is printed to standard output.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    System.out.println(i + "===状态===" + networkInfo[i].getState());
                    System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, and data is assumed non-null once RESULT_OK
        // arrives.
        if (requestCode == ACTIVITY_ONACTIVITYRESULT && resultCode == RESULT_OK) {
            bhmcs = data.getStringExtra("bhmcs");
            positionwhere = data.getIntExtra("position", 0);
            xcbhbean = (UpBusDataBean.XCBHBean) data.getSerializableExtra("bus");
            //具体病害类型id(根据病害类型判断添加那个list数组)
            String bhmc = xcbhbean.getBHMC();
            try {
                helper = MyOpenHelper.getHelper(this);
                diseaseTypeDao = helper.getDao(DiseaseType.class);
                QueryBuilder<DiseaseType, Integer> builder = diseaseTypeDao.queryBuilder();
                builder.where().eq("bhlxid", bhmc);
                String categorycode = builder.query().get(0).getCategorycode();
                setData(categorycode);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh row with its own XCRZ header and the single returned XCBH entry, then adds it
     * to the list chosen by category. If that list's editing flag is set, the row at positionwhere
     * is replaced instead; for example, with editing2 set and positionwhere 3, list2.set(3, row)
     * is used. A flag is read and cleared only by its own list's branch, and a category matching
     * no case changes nothing.
     */
    private void setData(String categorycode) {
        switch (categorycode) {
            case "路面（水泥）":
            case "路面（沥青）":
            case "设施":
            case "路基":
            case "其它":
                UpBusDataBean upBusDataBean = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean = new UpBusDataBean.XCRZBean();
                xcrzBean.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBean.setLDMC(path);
                xcrzBean.setXCLD(pathid);
                xcrzBean.setXCSJ(time);
                xcrzBean.setXCR(name);
                xcrzBeens.add(xcrzBean);
                upBusDataBean.setXCRZ(xcrzBeens);
                upBusDataBean.setBhmc(bhmcs);
                ArrayList<UpBusDataBean.XCBHBean> xcbhBeens = new ArrayList<>();
                xcbhBeens.add(xcbhbean);
                upBusDataBean.setXCBH(xcbhBeens);
                if (editing1) {
                    list1.set(positionwhere, upBusDataBean);
                    editing1 = false;
                } else {
                    list1.add(upBusDataBean);
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case "桥梁":
                UpBusDataBean upBusDataBean1 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens1 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean1 = new UpBusDataBean.XCRZBean();
                xcrzBean1.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean1.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBean1.setLDMC(path);
                xcrzBean1.setXCLD(pathid);
                xcrzBean1.setXCSJ(time);
                xcrzBean1.setXCR(name);
                xcrzBeens1.add(xcrzBean1);
                upBusDataBean1.setXCRZ(xcrzBeens1);
                upBusDataBean1.setBhmc(bhmcs);
                ArrayList<UpBusDataBean.XCBHBean> xcbhBeens1 = new ArrayList<>();
                xcbhBeens1.add(xcbhbean);
                upBusDataBean1.setXCBH(xcbhBeens1);
                if (editing2) {
                    list2.set(positionwhere, upBusDataBean1);
                    editing2 = false;
                } else {
                    list2.add(upBusDataBean1);
                }
                myAdapter2.notifyDataSetChanged();
                break;
            case "隧道":
                UpBusDataBean upBusDataBean2 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens2 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean2 = new UpBusDataBean.XCRZBean();
                xcrzBean2.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean2.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBean2.setLDMC(path);
                xcrzBean2.setXCLD(pathid);
                xcrzBean2.setXCSJ(time);
                xcrzBean2.setXCR(name);
                xcrzBeens2.add(xcrzBean2);
                upBusDataBean2.setXCRZ(xcrzBeens2);
                upBusDataBean2.setBhmc(bhmcs);
                ArrayList<UpBusDataBean.XCBHBean> xcbhBeens2 = new ArrayList<>();
                xcbhBeens2.add(xcbhbean);
                upBusDataBean2.setXCBH(xcbhBeens2);
                if (editing3) {
                    list3.set(positionwhere, upBusDataBean2);
                    editing3 = false;
                } else {
                    list3.add(upBusDataBean2);
                }
                myAdapter3.notifyDataSetChanged();
                break;
            // Greening rows go to list1 and use editing1, just like the road categories above.
            case "绿化":
                UpBusDataBean upBusDataBean3 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens3 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean3 = new UpBusDataBean.XCRZBean();
                xcrzBean3.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean3.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBean3.setLDMC(path);
                xcrzBean3.setXCLD(pathid);
                xcrzBean3.setXCSJ(time);
                xcrzBean3.setXCR(name);
                xcrzBeens3.add(xcrzBean3);
                upBusDataBean3.setXCRZ(xcrzBeens3);
                upBusDataBean3.setBhmc(bhmcs);
                ArrayList<UpBusDataBean.XCBHBean> xcbhBeens3 = new ArrayList<>();
                xcbhBeens3.add(xcbhbean);
                upBusDataBean3.setXCBH(xcbhBeens3);
                if (editing1) {
                    list1.set(positionwhere, upBusDataBean3);
                    editing1 = false;
                } else {
                    list1.add(upBusDataBean3);
                }
                myAdapter1.notifyDataSetChanged();
                break;
        }
    }
    /*返回确定对话框*/
    private void showBackDialog() {
        WindowManager wm = getWindowManager();
        Display defaultDisplay = wm.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.backdialog)
                .heightpx(-2)
                .widthpx(defaultDisplay.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_goon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(Bussiness_NewPatrolActivity.this, BusinessNewActivity.class);
                        intent.putExtra("dialog", true);
                        startActivity(intent);
                        finish();
                    }
                })
                .build();
        dialog.show();
    }
}
