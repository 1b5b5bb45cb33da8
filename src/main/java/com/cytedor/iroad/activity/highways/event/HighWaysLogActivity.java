/*
 * Shows a month's log entries for a chosen management unit and lets the user change the month, the
 * year and the unit. onCreate binds the views and builds the list adapter and two popups. onStart
 * then calls getData, which rebuilds a four-level unit tree from preferences and sets the query
 * unit on the first run. It then either posts the year-month and unit id to the QueryRzListByTime
 * service or, when offline, loads the log list cached in the local database. Month, year and unit
 * changes update tvSelectorYear and unit1ID and call getParamsData, which repeats only the online
 * query. Both queries parse tvSelectorYear's text to get the period, so that label is the shared
 * state: it holds a year and a month, or a year alone while a month is being picked.
 */
package com.cytedor.iroad.activity.highways.event;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.BusinessDbActivity;
import com.cytedor.iroad.activity.Business.BusinessRzNewActivity;
import com.cytedor.iroad.activity.Business.Business_Fm_Activity;
import com.cytedor.iroad.activity.Business.LocalBean;
import com.cytedor.iroad.activity.Business.MonthAdapter;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.adapter.business.BusNewTextAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.bean.zggk.GydwBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.RzDataBean;
import com.cytedor.iroad.bean.zggk.XcbhBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.DbLocal;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HighWaysLogActivity extends AppCompatActivity {


    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.fl_tool_right)
    FrameLayout flToolRight;
    @InjectView(R.id.iv_show_year)
    ImageView ivShowYear;
    @InjectView(R.id.tv_selector_year)
    TextView tvSelectorYear;
    @InjectView(R.id.iv_next)
    ImageView ivNext;
    @InjectView(R.id.tv_unit1)
    TextView tvUnit1;
    @InjectView(R.id.tv_unit2)
    TextView tvUnit2;
    @InjectView(R.id.tv_unit3)
    TextView tvUnit3;
    @InjectView(R.id.tv_unit4)
    TextView tvUnit4;
    @InjectView(R.id.bus_rlv)
    RecyclerView busRlv;
    @InjectView(R.id.ll_back_bus)
    LinearLayout ivBlack;
    @InjectView(R.id.ll_popup1)
    LinearLayout llPopup1;
    @InjectView(R.id.ll_popup2)
    LinearLayout llPopup2;
    /**
     * Backing list of busNewTextAdapter: every refresh clears and refills this same instance and
     * then notifies the adapter, so it must not be reassigned.
     */
    private List<XcbhBean.RZDATABean> list = new ArrayList<>();
    private BusNewTextAdapter busNewTextAdapter;
    private View view;
    private PopupWindow popup;
    private RecyclerView popu_rlv;
    /**
     * Four flattened levels of the unit tree, root first. setOrganization refills them on each
     * getData, and each entry keeps its PARENTID so the next level can be filtered by it.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    private ArrayList<OrganBean> mlist2 = new ArrayList<>();
    private ArrayList<OrganBean> mlist3 = new ArrayList<>();
    private ArrayList<OrganBean> mlist4 = new ArrayList<>();
    /**
     * Children of the unit currently picked at levels one to three. showPopu fills them by
     * filtering mlist2, mlist3 and mlist4 on PARENTID, and the lower unit labels offer these
     * lists.
     */
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    private ArrayList<OrganBean> tempList2 = new ArrayList<>();
    private ArrayList<OrganBean> tempList3 = new ArrayList<>();
    /**
     * Backing list of taskPopuAdapter; showPopu copies the chosen level into it, so one popup
     * serves all four levels.
     */
    private ArrayList<OrganBean> mList = new ArrayList<>();
    private TaskPopuAdapter taskPopuAdapter;
    private String baseUrl;
    @InjectView(R.id.start_patrol)
    Button startPatrol;
    private String lxSring;
    private boolean showMonth = false;
    /**
     * Read from the launching intent; while true, the back control opens MainActivity instead of
     * finishing. onStop clears it.
     */
    private boolean dialog;
    private String user_id;
    private RecyclerView month_rlv;
    private MonthAdapter monthAdapter;
    private ArrayList<String> monthList;
    private PopupWindow monthPopup;
    /**
     * Set to now once in initView and never advanced, so back and onStart both reset the label to
     * the month the screen was created in.
     */
    private Time time;
    private MyOpenHelper helper;
    /**
     * This is the gydwid sent with every query. It starts as the user id, setOrganization replaces
     * it with the root unit's GYDWID once, and each picker selection in showPopu overwrites it.
     */
    private String unit1ID = Userutils.getZGGKuser_id();
    private Dao<DbLocal, Integer> daoDb;
    private Dao<DbBus, Integer> dao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initView uses them, baseUrl is read before any
        // request, and initPopup runs after initView because the month popup needs the monthList
        // and time built there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_new);
        ButterKnife.inject(this);
        dialog = getIntent().getBooleanExtra("dialog", false);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initListener();
        initPopup();
    }

    private void initView() {
        // The missing permissions are requested together in one call with request code 1, and no
        // result callback is handled here.
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        //获取录音权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        }
        // Twelve month labels, where the list index is the zero-based month, matching Time.month
        // and the selector index given to MonthAdapter.
        monthList = new ArrayList<>();
        monthList.add("一月");
        monthList.add("二月");
        monthList.add("三月");
        monthList.add("四月");
        monthList.add("五月");
        monthList.add("六月");
        monthList.add("七月");
        monthList.add("八月");
        monthList.add("九月");
        monthList.add("十月");
        monthList.add("十一月");
        monthList.add("十二月");

        time = new Time();
        time.setToNow();

        // Time.month is zero-based, so one is added. The label takes the form year, 年, month, 月,
        // which getData and getParamsData later parse back.
        tvSelectorYear.setText(time.year + "年" + (time.month+1)+"月");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        busRlv.setLayoutManager(linearLayoutManager);
        busNewTextAdapter = new BusNewTextAdapter(this, list);
        busRlv.setAdapter(busNewTextAdapter);
        // The top unit label starts with the user's unit name; unit1ID is replaced later by
        // setOrganization.
        tvUnit1.setText(Userutils.getZGGKuser_yhdwmc());
        Logger.e("unit1ID",unit1ID);
    }

    private void initListener() {

        //路政日志列表
        busRlv.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //路政日志详情
                if (NetUtil.isNetworkAvailable(HighWaysLogActivity.this)) {
                    XcbhBean.RZDATABean rzdataBean = list.get(position);
                    String rzid = rzdataBean.getRZID();
                    Intent intent = new Intent(HighWaysLogActivity.this, BusinessRzNewActivity.class);
                    intent.putExtra("rzid", rzid);
                    startActivity(intent);
                } else {
                    showToast("未连接网络");
                }
            }
        }));
    }


    private void initPopup() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.popup_bus, null);
        //=======================选择条件popup=======================================

        popu_rlv = (RecyclerView) view.findViewById(R.id.bus_popup_rlv);
        popu_rlv.setLayoutManager(new LinearLayoutManager(this));
        taskPopuAdapter = new TaskPopuAdapter(this, mList);
        popu_rlv.setAdapter(taskPopuAdapter);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        //条件弹窗popupwindow
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, display.getHeight() / 5 * 2);
        // Focusable, so the unit popup takes touches and keys while it is open.
        popup.setFocusable(true);
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable());

        //======================选择月份月份popup=======================================
        View viewMonth = inflater.inflate(R.layout.popup_month, null);
        month_rlv = (RecyclerView) viewMonth.findViewById(R.id.month_rlv);
        GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 4);
        month_rlv.setLayoutManager(girdLayoutManager);
        monthAdapter = new MonthAdapter(this, monthList);
        month_rlv.setAdapter(monthAdapter);
        // Highlights the current month at start, using the same zero-based index as time.month.
        monthAdapter.setSelector(time.month);
        monthPopup = new PopupWindow(viewMonth, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the back key still reaches onBackPressed, which closes this popup and
        // restores the period.
        monthPopup.setFocusable(false);
        monthPopup.setOutsideTouchable(false);
        monthPopup.setBackgroundDrawable(new BitmapDrawable());
        // However the month popup closes, the year arrow goes back to its default icon.
        monthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivShowYear.setImageResource(R.mipmap.administrative);

            }
        });
        // Runs while the label holds only the year, because iv_show_year removed the month before
        // showing this popup. Appending position + 1 turns "Y年" into "Y年5月" for position 4.
        monthAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                showMonth = true;
                monthAdapter.setSelector(position);
                tvSelectorYear.setText(tvSelectorYear.getText().toString() + (position + 1) + "月");
                ivShowYear.setImageResource(R.mipmap.administrative);
                monthPopup.dismiss();
                //条件改变后重新获取数据
                getParamsData();
            }
        });
    }

    @Override
    public void onBackPressed() {

        //点击返回键后，popup消失
        if (monthPopup.isShowing()) {
            tvSelectorYear.setText(time.year + "年" + (time.month+1)+"月");
            ivShowYear.setImageResource(R.mipmap.administrative);
            monthPopup.dismiss();
            monthAdapter.setSelector(time.month);
            getParamsData();
        }else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onStart() {
        // If the screen was left while only a year was shown, the label is first restored to the
        // creation month, because getData needs a month in the text to build its time parameter.
        // This runs on every return to the screen, so the list and the offline count are refreshed
        // each time.
        super.onStart();
        if (!tvSelectorYear.getText().toString().contains("月")) {
            tvSelectorYear.setText(time.year + "年" + (time.month+1)+"月");
            monthPopup.dismiss();
            monthAdapter.setSelector(time.month);
        }
        getData();
        queryDb();

    }

    /**
     * Counts the DbBus rows stored locally for the current user and shows that number on the right
     * toolbar control. With no rows the control is made INVISIBLE, which hides it but keeps its
     * space.
     */
    private void queryDb() {
        MyOpenHelper helper = MyOpenHelper.getHelper(this);
        try {
            dao = helper.getDao(DbBus.class);
            Where<DbBus, Integer> userid = dao.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id());
            List<DbBus> dbBuses = userid.query();
            if (dbBuses.size() == 0) {
                flToolRight.setVisibility(View.INVISIBLE);
            } else {
                flToolRight.setVisibility(View.VISIBLE);
                tvNumber.setText(""+dbBuses.size());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Clearing dialog means that once the screen has been stopped, the back control finishes
        // it rather than opening MainActivity.
        super.onStop();
        dialog = false;
    }

    /**
     * Unlike getParamsData, this also rebuilds the unit tree, reads the stored route data into
     * lxSring, and falls back to the local cache when offline. setOrganization runs before the
     * request so that on the first call unit1ID already holds the root unit's id.
     */
    public void getData() {
        user_id = Userutils.getZGGKuser_id();

        //获取日志条件
        String[] year = tvSelectorYear.getText().toString().split("年");
        String month = year[1].replace("月", "");
        String time;
        if (Integer.parseInt(month) < 10) {
            time = year[0] + "-0" + month;
        } else {
            time = year[0] + "-" + month;
        }
        //设置增加机构
        setOrganization();
        //获取路线数据
        getLDData();

        // Each branch below closes the loading dialog once its list is filled or its request
        // returns.
        LoadingUtils.showDialogLoad(this);

        if (!NetUtil.isNetworkAvailable(this)) {
            try {
                Logger.e("1111111111111111111111","1111111");
                helper = MyOpenHelper.getHelper(this);
                daoDb = helper.getDao(DbLocal.class);
                //如果查询到数据，则从本地获取日志
                List<DbLocal> user_id = daoDb.queryBuilder().where().eq("user_id", Userutils.getZGGKuser_id()).query();
                if (user_id.size() == 0) {
                    LoadingUtils.closeDialogLoad();
                } else {
                    DbLocal dbLocal = user_id.get(0);
                    String json = dbLocal.getJson();
                    Logger.e("1111111111111111111111",json);
                    LocalBean localBean = JsonUtil.json2Bean(json, LocalBean.class);
                    List<LocalBean.RZLISTBean> rzlist = localBean.getRZLIST();
                    // The list is cleared before the refill, so offline entries replace the old
                    // ones instead of being added to them.
                    list.clear();
                    //把本地存储的RZLIST转换成XCBHBean中RZDATA
                       for (int i = 0; i < rzlist.size(); i++) {
                        LocalBean.RZLISTBean rzlistBean = rzlist.get(i);
                        // Only RZID, XCSJ and GYDW are kept, the same three fields the online path
                        // copies, so the adapter sees one shape either way.
                        list.add(new XcbhBean.RZDATABean(rzlistBean.getRZID(), rzlistBean.getXCSJ(), rzlistBean.getGYDW()));
                    }
                    busNewTextAdapter.notifyDataSetChanged();
                    LoadingUtils.closeDialogLoad();
                }

            } catch (SQLException e) {

                showToast("111111111111111");
                e.printStackTrace();
            }
        } else {
            // The request is asynchronous; the callbacks below run later and refill list and
            // notify the adapter.
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryRzListByTime")
                    .addParams("time", time)
                    .addParams("gydwid", unit1ID)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(HighWaysLogActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("===============", response);
                            RzDataBean rzDataBean = JsonUtil.json2Bean(response, RzDataBean.class);
                            // Only state 1 replaces the list. On any other state, or a reply that
                            // does not parse, the old entries stay, though the adapter is still
                            // notified and the dialog closed.
                            if (rzDataBean != null && rzDataBean.getState().equals("1")) {
                                list.clear();
                                List<RzDataBean.RZDATABean> rzdata = rzDataBean.getRZDATA();
                                for (int i = 0; i < rzdata.size(); i++) {
                                    list.add(new XcbhBean.RZDATABean(rzdata.get(i).getRZID(), rzdata.get(i).getXCSJ(), rzdata.get(i).getGYDW()));
                                }

                            }
                            busNewTextAdapter.notifyDataSetChanged();

                            LoadingUtils.closeDialogLoad();
                        }
                    });

        }


    }


    /**
     * Removes every pair of backslashes, drops the first and last characters and stores the rest
     * as the BHLXGLList value of a JSON object. For example, "\"[{…}]\"" becomes
     * {"BHLXGLList":[{…}]}. There is no empty check here, so the input needs at least two
     * characters or substring throws.
     */
    private void setBHLXDATAGL(String bhlxdatagl) {
        //保存病害详情基本数据
        String replace = bhlxdatagl.replace("\\\\", "");
        String rep = replace.substring(1, replace.length() - 1);
        String s = "{" + "\"BHLXGLList\":" + rep + "}";
        Logger.e("++++++++++++", s);
        SharedPreferencesUtil.saveString(this, "BHLXGLList", s);
    }

    /**
     * Same transformation as setBHLXDATAGL, stored under BHLXQLList and skipped when the input is
     * null or empty.
     */
    private void setBHLXDATAQL(String bhlxdataql) {
        //保存病害详情桥梁数据
        if (!TextUtils.isEmpty(bhlxdataql)) {

            String replace = bhlxdataql.replace("\\\\", "");
            String rep = replace.substring(1, replace.length() - 1);
            String s = "{" + "\"BHLXQLList\":" + rep + "}";
            Logger.e("++++++++++++", s);
            SharedPreferencesUtil.saveString(this, "BHLXQLList", s);
        }
    }

    /**
     * Same transformation again, stored under BHLXSDList and skipped for null or empty input.
     */
    private void setBHLXDATASD(String bhlxdatasd) {
        //保存病害详情隧道数据
        if (!TextUtils.isEmpty(bhlxdatasd)){
            String replace1 = bhlxdatasd.replace("\\\\", "");

            String rep1 = replace1.substring(1, replace1.length() - 1);
            String s1 = "{" + "\"BHLXSDList\":" + rep1 + "}";

            Logger.e("++++++++++++", s1);
            SharedPreferencesUtil.saveString(this, "BHLXSDList", s1);
        }
    }

    /**
     * Wraps the converted string as the XCJLData value and stores it; empty input stores nothing.
     * The local lxSring hides the field of the same name, which stays unchanged.
     */
    private void setXCQKJL(String xcqkjl) {
        if (!TextUtils.isEmpty(xcqkjl)) {
            String lddata1 = JsonUtil.stringToJson(xcqkjl);
            String lxSring = "{" + "\"XCJLData\":" + lddata1 + "}";
            Logger.e("++++++++++++", lxSring);
            SharedPreferencesUtil.saveString(this, "XCJLData", lxSring);
        }
    }

    /**
     * Loads the route data saved under LXData into the field lxSring, which start_patrol later
     * passes on; when nothing is saved it becomes an empty string.
     */
    private String getLDData() {
        lxSring = SharedPreferencesUtil.getString(HighWaysLogActivity.this, "LXData", "");
        Log.e("路线信息", lxSring);
        return lxSring;
    }


    /**
     * Flattens the unit tree saved under zg_gydw_bus into mlist1 to mlist4 by depth. For a root R
     * whose children are A and B, with C under A, this gives [R], [A, B], [C] and an empty mlist4.
     * The lists are cleared first, so repeated calls do not duplicate entries.
     */
    private void setOrganization() {
        String zg_gydw_bus = SharedPreferencesUtil.getString(this, "zg_gydw_bus", "");
        // Whether this is the first build is read before the lists are cleared. If the JSON fails
        // to parse, the method returns with the lists empty, so the next call again counts as the
        // first.
        boolean first = mlist1.isEmpty();
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        mlist4.clear();
        Logger.e("============", zg_gydw_bus + "======");
        GydwBean organizationBean = JsonUtil.json2Bean(zg_gydw_bus, GydwBean.class);
        if (organizationBean == null) {
            return;
        }
        List<GydwBean.ChildrenBeanX> children = organizationBean.getChildren();
        if (organizationBean != null) {
            mlist1.add(new OrganBean(organizationBean.getGYDWID(), organizationBean.getGYDWMC(), organizationBean.getPARENTID()));
            if (children != null && children.size() != 0) {
                Logger.e("111111111111111111", children.size() + "d1");
                for (int i = 0; i < children.size(); i++) {
                    GydwBean.ChildrenBeanX childrenBeanX = children.get(i);
                    mlist2.add(new OrganBean(childrenBeanX.getGYDWID(), childrenBeanX.getGYDWMC(), childrenBeanX.getPARENTID()));
                    // Deeper child lists are looped over without a null check, so every unit below
                    // the root must carry a children list, even an empty one.
                    List<GydwBean.ChildrenBeanX.ChildrenBean> children1 = childrenBeanX.getChildren();
                    Logger.e("111111111111111111", children1.size() + "d2");
                    for (int j = 0; j < children1.size(); j++) {
                        GydwBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(j);
                        mlist3.add(new OrganBean(childrenBean.getGYDWID(), childrenBean.getGYDWMC(), childrenBean.getPARENTID()));
                        List<GydwBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX> children2 = childrenBean.getChildren();
                        Logger.e("111111111111111111", children2.size() + "d3");
                        for (int k = 0; k < children2.size(); k++) {
                            GydwBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX = children2.get(k);
                            Logger.e("111111111111111111", "d3子" + childrenBeanXX.getGYDWMC());
                            mlist4.add(new OrganBean(childrenBeanXX.getGYDWID(), childrenBeanXX.getGYDWMC(), childrenBeanXX.getPARENTID()));
                        }
                    }

                }
            }

        }
        // The first call points the query at the root unit; a unit picked later stays when the
        // screen is shown again.
        if (first) {
            unit1ID = organizationBean.getGYDWID();
        }
    }


    @OnClick({R.id.ll_back_bus, R.id.fl_tool_right, R.id.iv_show_year, R.id.iv_next, R.id.tv_unit1, R.id.tv_unit2, R.id.tv_unit3, R.id.tv_unit4, R.id.start_patrol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_bus:
                //返回事件
                if (dialog) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }

                break;
            case R.id.fl_tool_right:
                //离线存储
                Intent intent1 = new Intent(this, BusinessDbActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_show_year:
                //弹出月份选择popup，已选年份时切换上一年
                if (tvSelectorYear.getText().toString().contains("月")) {
                    String[] years = tvSelectorYear.getText().toString().split("年");
                    tvSelectorYear.setText(years[0] + "年");
                    ivShowYear.setImageResource(R.mipmap.icon_searchsigle_return);
                    monthPopup.showAsDropDown(llPopup1);
                } else {
                    String[] yearSplit = tvSelectorYear.getText().toString().split("年");
                    tvSelectorYear.setText((Integer.parseInt(yearSplit[0]) - 1) + "年");
                }
                break;
            case R.id.iv_next:
                //切换下一年或下一月

                if (!tvSelectorYear.getText().toString().contains("月")) {
                    String[] yearSplit = tvSelectorYear.getText().toString().split("年");
                    tvSelectorYear.setText((Integer.parseInt(yearSplit[0]) + 1) + "年");
                } else {
                    String[] split = tvSelectorYear.getText().toString().split("年");
                    String[] yues = split[1].split("月");
                    if (yues[0].equals("12")) {
                        tvSelectorYear.setText((Integer.parseInt(split[0]) + 1) + "年" + "1月");
                    } else {
                        tvSelectorYear.setText(split[0] + "年" + (Integer.parseInt(yues[0]) + 1) + "月");
                    }
                    monthAdapter.setSelector(Integer.parseInt(tvSelectorYear.getText().toString().split("年")[1].split("月")[0]) - 1);
                    getParamsData();
                }
                break;
            case R.id.tv_unit1:
                // Picking at the top level restarts the chain, so the three lower labels are
                // reset.
                showPopu(tvUnit1, "省", mlist1);
                tvUnit2.setText("无");
                tvUnit3.setText("无");
                tvUnit4.setText("无");

                break;
            case R.id.tv_unit2:
                // This list holds only the children of the unit last picked one level up, so it
                // stays empty until that pick.
                showPopu(tvUnit2, "市", tempList1);
                break;
            case R.id.tv_unit3:
                showPopu(tvUnit3, "县", tempList2);
                break;
            case R.id.tv_unit4:
                // An empty fourth level shows a toast instead of an empty popup.
                if (tempList3.size() == 0) {
                    showToast("无");
                } else {
                    showPopu(tvUnit4, "班", tempList3);
                }

                break;
            case R.id.start_patrol: {
                //开始巡检
                Intent intent = new Intent(HighWaysLogActivity.this, Business_Fm_Activity.class);
                intent.putExtra("LXData", lxSring);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Repeats getData's online query for the current label and unit1ID, without rebuilding the
     * unit tree or reading the local cache. Offline, it only shows a toast and leaves the list as
     * it was.
     */
    private void getParamsData() {
        // 联网获取数据显示列表
        if (!NetUtil.isNetworkAvailable(this)) {
            showToast("未连接网络");
        } else {
            LoadingUtils.showDialogLoad(this);
            // Same year-month derivation as in getData.
            String[] year = tvSelectorYear.getText().toString().split("年");
            String month = year[1].replace("月", "");
            String time;
            if (Integer.parseInt(month) < 10) {
                time = year[0] + "-0" + month;
            } else {
                time = year[0] + "-" + month;
            }

            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryRzListByTime")
                    .addParams("time", time)
                    .addParams("gydwid", unit1ID)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("未连接网络");
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("===============", response);
                            RzDataBean rzDataBean = JsonUtil.json2Bean(response, RzDataBean.class);
                            if (rzDataBean != null && rzDataBean.getState().equals("1")) {
                                list.clear();
                                List<RzDataBean.RZDATABean> rzdata = rzDataBean.getRZDATA();
                                for (int i = 0; i < rzdata.size(); i++) {
                                    list.add(new XcbhBean.RZDATABean(rzdata.get(i).getRZID(), rzdata.get(i).getXCSJ(), rzdata.get(i).getGYDW()));
                                }

                            }
                            busNewTextAdapter.notifyDataSetChanged();
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        }
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }


    /**
     * Copies the given level into mList, the adapter's backing list, and installs a fresh click
     * handler on every call, so the handler captures this call's label and level text. A pick
     * shows the unit's name, makes it the query unit, fills the next level's list with units whose
     * PARENTID equals its id, and fetches again.
     */
    private void showPopu(final TextView textview, final String text, final ArrayList<OrganBean> list) {
        mList.clear();
        mList.addAll(list);
        taskPopuAdapter.notifyDataSetChanged();
        taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList, which holds the level shown in this popup.
                textview.setText(mList.get(position).getGYDWMC());
                popup.dismiss();
                // The level text picks the list to filter: 省 fills tempList1 from mlist2, 市 fills
                // tempList2 from mlist3, 县 fills tempList3 from mlist4, and 班, the last level,
                // only sets the id. The 省 and 市 picks also clear tempList3.
                if (text.equals("省")) {
                    tempList1.clear();
                    tempList3.clear();
                    unit1ID = mList.get(position).getGYDWID();
                    for (int i = 0; i < mlist2.size(); i++) {
                        OrganBean organBean = mlist2.get(i);
                        if (organBean.getPARENTID().equals(unit1ID)) {
                            tempList1.add(new OrganBean(organBean.getGYDWID(), organBean.getGYDWMC(), organBean.getPARENTID()));
                        }
                    }
                } else if (text.equals("市")) {
                    tempList2.clear();
                    tempList3.clear();
                    unit1ID = mList.get(position).getGYDWID();
                    for (int i = 0; i < mlist3.size(); i++) {
                        OrganBean organBean = mlist3.get(i);
                        if (organBean.getPARENTID().equals(unit1ID)) {
                            tempList2.add(new OrganBean(organBean.getGYDWID(), organBean.getGYDWMC(), organBean.getPARENTID()));
                        }
                    }
                } else if (text.equals("县")) {
                    tempList3.clear();
                    unit1ID = mList.get(position).getGYDWID();
                    for (int i = 0; i < mlist4.size(); i++) {
                        OrganBean organBean = mlist4.get(i);
                        if (organBean.getPARENTID().equals(unit1ID)) {
                            tempList3.add(new OrganBean(organBean.getGYDWID(), organBean.getGYDWMC(), organBean.getPARENTID()));
                        }
                    }
                } else if (text.equals("班")) {
                    unit1ID = mList.get(position).getGYDWID();
                }
                getParamsData();
            }
        });
        // Shown below llPopup2 after the adapter data is set, so the popup opens with this level
        // already listed.
        popup.showAsDropDown(llPopup2);
    }
}
