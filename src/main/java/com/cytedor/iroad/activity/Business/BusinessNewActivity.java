/*
 * Shows a list of records, each with an RZID, XCSJ and GYDW, for one month and one unit, and lets
 * the user change either. onCreate binds the views and builds the list, the month labels and two
 * popups. Each onStart runs getData and then queryDb. getData flattens the unit tree saved in
 * preferences into four level lists, then loads records from the QueryRzListByTime service, or
 * from the DbLocal cache when offline. queryDb shows how many DbBus rows the user has stored.
 * Month and year buttons move the Calendar c, unit picks in showPopu change unit1ID, and both
 * reload through getParamsData into the shared list that busNewTextAdapter displays.
 */
package com.cytedor.iroad.activity.Business;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class BusinessNewActivity extends AppCompatActivity {

    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.fl_tool_right)
    FrameLayout flToolRight;
    private Dao<DbBus, Integer> dao;
    private MyOpenHelper helper;
    private Dao<DbLocal, Integer> daoDb;
    /**
     * Backing list of busNewTextAdapter. getData and getParamsData clear and refill it in place
     * and then notify the adapter, so this instance must never be replaced.
     */
    private List<XcbhBean.RZDATABean> list = new ArrayList<>();

    @InjectView(R.id.iv_show_year)
    ImageView ivShowYear;
    @InjectView(R.id.tv_selector_year)
    TextView tvSelectorYear;
    @InjectView(R.id.iv_next)
    ImageView ivNext;
    @InjectView(R.id.ll_popup1)
    LinearLayout llPopup1;
    @InjectView(R.id.tv_unit1)
    TextView tvUnit1;
    @InjectView(R.id.tv_unit2)
    TextView tvUnit2;
    @InjectView(R.id.tv_unit3)
    TextView tvUnit3;
    @InjectView(R.id.tv_unit4)
    TextView tvUnit4;
    @InjectView(R.id.ll_popup2)
    LinearLayout llPopup2;
    @InjectView(R.id.bus_rlv)
    RecyclerView busRlv;
    @InjectView(R.id.start_patrol)
    Button startPatrol;

    /**
     * Holds the selected year and month. tvSelectorYear is formatted from it, and getParamsData
     * builds its time parameter from it.
     */
    private Calendar c;
    private BusNewTextAdapter busNewTextAdapter;
    private PopupWindow popup;
    private PopupWindow monthPopup;
    private String lxSring;
    private String user_id;
    private MonthAdapter monthAdapter;
    private TaskPopuAdapter taskPopuAdapter;
    private RecyclerView popu_rlv;
    private RecyclerView month_rlv;
    private ArrayList<String> monthList;
    private SimpleDateFormat sf;
    private View view;
    /**
     * mlist1 to mlist4 hold the unit tree flattened by level, root first. Each OrganBean keeps its
     * parent id, so showPopu can find the children of a picked unit.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    private ArrayList<OrganBean> mlist2 = new ArrayList<>();
    private ArrayList<OrganBean> mlist3 = new ArrayList<>();
    private ArrayList<OrganBean> mlist4 = new ArrayList<>();
    /**
     * tempList1 to tempList3 hold the children of the last pick one level up. showPopu fills them,
     * and the tv_unit2 to tv_unit4 popups offer them.
     */
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    private ArrayList<OrganBean> tempList2 = new ArrayList<>();
    private ArrayList<OrganBean> tempList3 = new ArrayList<>();
    /**
     * The list that the unit popup adapter shows. showPopu copies a level list into it each time
     * the popup opens, so a clicked position indexes this copy.
     */
    private ArrayList<OrganBean> mList = new ArrayList<>();
    private boolean showMonth = false;
    /**
     * This is the gydwid sent with every list request. It starts as the user id. setOrganization
     * replaces it with the root unit on the first getData, and each pick in showPopu replaces it
     * again.
     */
    private String unit1ID=Userutils.getZGGKuser_id();
    /**
     * True when the activity was opened with the dialog extra; the back row then opens
     * MainActivity instead of finishing. onStop clears it, so once the activity has been stopped,
     * the back row finishes it.
     */
    private boolean dialog;
    /**
     * Server prefix read from preferences key zgBaseHttp; both loaders append
     * /MobileService.asmx/QueryRzListByTime to it.
     */
    private String baseUrl;

    @InjectView(R.id.ll_back_bus)
    LinearLayout ivBlack;
    @InjectView(R.id.ll_title)
    LinearLayout llTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_new);
        // Binding must come before initView and initPopup, because both read and set the injected
        // views.
        ButterKnife.inject(this);

        dialog = getIntent().getBooleanExtra("dialog", false);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initListener();
        // initPopup must follow initView: it reads the selected month back from the label that
        // initView sets, and it needs monthList for the month grid.
        initPopup();
    }

    private void initView() {
//获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
        // The missing permissions are requested together in one call with request code 1.
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        }
        // Twelve labels, with index 0 as the first month. This matches Calendar.MONTH, so a grid
        // position can be set on c directly.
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
        // Month mode shows a four-digit year, 年, a two-digit month and 月. Year mode trims the
        // label to the year and 年, and the click code tells the modes apart by whether 月 is
        // present.
        sf = new SimpleDateFormat("yyyy年MM月");
        c = Calendar.getInstance();
        tvSelectorYear.setText(sf.format(c.getTime()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        busRlv.setLayoutManager(linearLayoutManager);
        busNewTextAdapter = new BusNewTextAdapter(this, list);
        busRlv.setAdapter(busNewTextAdapter);
        tvUnit1.setText(Userutils.getZGGKuser_yhdwmc());
        Logger.e("unit1ID",unit1ID);
    }

    private void initListener() {
        // A tapped row opens BusinessRzNewActivity with that record's RZID. Without network it
        // only shows a toast. position indexes the shared list, which is the list the adapter's
        // rows come from.
        busRlv.addOnItemTouchListener(new RecyclerItemClickListener(BusinessNewActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetUtil.isNetworkAvailable(BusinessNewActivity.this)) {
                    XcbhBean.RZDATABean rzdataBean = list.get(position);
                    String rzid = rzdataBean.getRZID();
                    Intent intent = new Intent(BusinessNewActivity.this, BusinessRzNewActivity.class);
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
        popu_rlv = (RecyclerView) view.findViewById(R.id.bus_popup_rlv);
        popu_rlv.setLayoutManager(new LinearLayoutManager(this));
        taskPopuAdapter = new TaskPopuAdapter(this, mList);
        popu_rlv.setAdapter(taskPopuAdapter);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The unit popup is full width and two fifths of the display height, computed in integer
        // steps: a 1920-pixel display gives 1920 / 5 = 384, then 384 * 2 = 768.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, display.getHeight() / 5 * 2);
        popup.setFocusable(true);
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable());

        View viewMonth = inflater.inflate(R.layout.popup_month, null);
        month_rlv = (RecyclerView) viewMonth.findViewById(R.id.month_rlv);
        // Four columns, so the twelve months fill three rows.
        GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 4);
        month_rlv.setLayoutManager(girdLayoutManager);
        monthAdapter = new MonthAdapter(this, monthList);
        month_rlv.setAdapter(monthAdapter);
        // Reads the current month from the label. Splitting on 年 leaves the month part, for
        // example 05月; that becomes 05, then 5, then grid index 4.
        String[] years = tvSelectorYear.getText().toString().split("年");
        String mon = years[1].replace("月", "");
        monthAdapter.setSelector(Integer.parseInt(mon) - 1);

        monthPopup = new PopupWindow(viewMonth, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The grid is not focusable, so a back press while it is open reaches onBackPressed, which
        // closes it.
        monthPopup.setFocusable(false);
        monthPopup.setOutsideTouchable(false);
        monthPopup.setBackgroundDrawable(new BitmapDrawable());
        // Any dismissal, by a pick or by back, restores the calendar icon that iv_show_year
        // swapped out when it opened the grid.
        monthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivShowYear.setImageResource(R.mipmap.but_rili);
            }
        });
        monthAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // The day goes to 1 first, so a shorter month does not roll over; the year stays.
                // The label returns to month mode and the list reloads for the new month.
                showMonth = true;
                monthAdapter.setSelector(position);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, position);
                tvSelectorYear.setText(sf.format(c.getTime()));
                ivShowYear.setImageResource(R.mipmap.but_rili);
                monthPopup.dismiss();
                getParamsData();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Closing the grid with back keeps the month unchanged. The label returns to the full
        // month text from c, the selector returns to c's month, and the list reloads for that
        // month.
        if (monthPopup.isShowing()) {
            tvSelectorYear.setText(sf.format(c.getTime()));
            ivShowYear.setImageResource(R.mipmap.but_rili);
            monthPopup.dismiss();
            monthAdapter.setSelector(c.get(Calendar.MONTH));
            getParamsData();
        } else super.onBackPressed();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // getData runs on every start, so returning from another activity reloads the unit tree
        // and the list. queryDb then refreshes the stored-count badge.
        getData();
        queryDb();
    }

    /**
     * Counts the DbBus rows whose userid is the current user. Zero hides the badge with INVISIBLE,
     * which keeps its space in the layout; otherwise tvNumber shows the count, so 3 rows show 3.
     * On SQLException the badge stays as it was.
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
                tvNumber.setText(dbBuses.size() + "");
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dialog = false;
    }

    /**
     * Reloads the data for the current label and unit. setOrganization runs first because on its
     * first call it swaps unit1ID for the root unit id that the request sends. getLDData refreshes
     * lxSring for the start_patrol button. The loading dialog opens before either branch.
     */
    public void getData() {
        user_id = Userutils.getZGGKuser_id();
        // Turns the label into the request time: yyyy年MM月 becomes yyyy-MM by replacing 年 with -
        // and dropping 月.
        String ss = tvSelectorYear.getText().toString().replace("年", "-").replace("月", "");
        setOrganization();
        getLDData();
        LoadingUtils.showDialogLoad(this);
        // Offline path: the first DbLocal row for the user holds cached JSON, which is parsed as
        // LocalBean and copied into the shared list. With no row, the dialog closes and the list
        // keeps its current content.
        if (!NetUtil.isNetworkAvailable(this)) {
            try {
                Logger.e("1111111111111111111111", "1111111");
                helper = MyOpenHelper.getHelper(this);
                daoDb = helper.getDao(DbLocal.class);
                List<DbLocal> user_id = daoDb.queryBuilder().where().eq("user_id", Userutils.getZGGKuser_id()).query();
                if (user_id.size() == 0) {
                    LoadingUtils.closeDialogLoad();
                } else {
                    DbLocal dbLocal = user_id.get(0);
                    String json = dbLocal.getJson();
                    Logger.e("1111111111111111111111", json);
                    LocalBean localBean = JsonUtil.json2Bean(json, LocalBean.class);
                    List<LocalBean.RZLISTBean> rzlist = localBean.getRZLIST();
                    list.clear();
                    for (int i = 0; i < rzlist.size(); i++) {
                        LocalBean.RZLISTBean rzlistBean = rzlist.get(i);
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
            // Online path: posts time and gydwid. Only a parsed response with state 1 replaces the
            // list; any other response keeps the old rows. The adapter refresh and the dialog
            // close run in either case.
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryRzListByTime")
                    .addParams("time", ss)
                    .addParams("gydwid", unit1ID)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(BusinessNewActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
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


    private void setBHLXDATAGL(String bhlxdatagl) {
        bhlxdatagl = bhlxdatagl.replace("\\\\", "");
        bhlxdatagl = bhlxdatagl.substring(1, bhlxdatagl.length() - 1);
        String s = "{\"BHLXGLList\":" + "" + bhlxdatagl + "" + "}";
        Logger.e("++++++++++++", s);
        SharedPreferencesUtil.saveString(this, "BHLXGLList", s);
    }

    private void setBHLXDATAQL(String bhlxdataql) {
        if (!TextUtils.isEmpty(bhlxdataql)) {
            bhlxdataql = bhlxdataql.replace("\\\\", "");
            bhlxdataql = bhlxdataql.substring(1, bhlxdataql.length() - 1);
            String s = "{\"BHLXQLList\":" + "" + bhlxdataql + "" + "}";
            Logger.e("++++++++++++", s);
            SharedPreferencesUtil.saveString(this, "BHLXQLList", s);
        }
    }

    private void setBHLXDATASD(String bhlxdatasd) {
        if (!TextUtils.isEmpty(bhlxdatasd)) {
            bhlxdatasd = bhlxdatasd.replace("\\\\", "");
            bhlxdatasd = bhlxdatasd.substring(1, bhlxdatasd.length() - 1);
            String s = "{\"BHLXSDList\":" + "" + bhlxdatasd + "" + "}";
            Logger.e("++++++++++++", s);
            SharedPreferencesUtil.saveString(this, "BHLXSDList", s);
        }
    }

    private void setXCQKJL(String xcqkjl) {
        if (!TextUtils.isEmpty(xcqkjl)) {
            String lddata1 = JsonUtil.stringToJson(xcqkjl);
            String lxSring = "{\"XCJLData\":" + "" + lddata1 + "" + "}";
            Logger.e("++++++++++++", lxSring);
            SharedPreferencesUtil.saveString(this, "XCJLData", lxSring);
        }
    }

    /**
     * Reads the LXData string from preferences into lxSring, which start_patrol passes on. It also
     * returns the string, though getData ignores the result.
     */
    private String getLDData() {
        lxSring = SharedPreferencesUtil.getString(this, "LXData", "");
        Log.e("路线信息", lxSring);
        return lxSring;
    }

    /**
     * Rebuilds the four level lists from the unit tree JSON stored under preferences key
     * zg_gydw_bus. The root goes to mlist1, its children to mlist2, their children to mlist3, and
     * the level below that to mlist4.
     */
    private void setOrganization() {
        String zg_gydw_bus = SharedPreferencesUtil.getString(this,"zg_gydw_bus","");
        // Taken before the clear, since mlist1 is always empty afterwards. It stays true until a
        // parse succeeds, so after a failed parse the next call still counts as the first.
        boolean first = mlist1.isEmpty();
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        mlist4.clear();
        Logger.e("============",zg_gydw_bus+"======");
        GydwBean organizationBean = JsonUtil.json2Bean(zg_gydw_bus, GydwBean.class);
        // A missing or unparsable tree leaves all four lists empty and unit1ID unchanged.
        if (organizationBean == null) {
            return;
        }

        List<GydwBean.ChildrenBeanX> children = organizationBean.getChildren();
        if (children != null || organizationBean != null) {
            mlist1.add(new OrganBean(organizationBean.getGYDWID(), organizationBean.getGYDWMC(), organizationBean.getPARENTID()));

            if (children != null && children.size() != 0) {
                Logger.e("111111111111111111", children.size() + "d1");
                for (int i = 0; i < children.size(); i++) {
                    GydwBean.ChildrenBeanX childrenBeanX = children.get(i);
                    mlist2.add(new OrganBean(childrenBeanX.getGYDWID(), childrenBeanX.getGYDWMC(), childrenBeanX.getPARENTID()));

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
        // The root unit becomes the request unit on the first call; later calls keep the pick.
        if (first) {
            unit1ID = organizationBean.getGYDWID();
        }
    }


    /**
     * One handler for the nine bound views, chosen by the clicked view's id.
     */
    @OnClick({R.id.ll_back_bus, R.id.fl_tool_right, R.id.iv_show_year, R.id.iv_next, R.id.tv_unit1, R.id.tv_unit2, R.id.tv_unit3, R.id.tv_unit4, R.id.start_patrol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_bus:
                if (dialog) {
                    startActivity(new Intent(BusinessNewActivity.this, MainActivity.class));
                } else {
                    finish();
                }
                break;

            // Opens BusinessDbActivity through the badge, which queryDb shows only when stored
            // rows exist.
            case R.id.fl_tool_right:
                Intent intent1 = new Intent(BusinessNewActivity.this, BusinessDbActivity.class);
                startActivity(intent1);
                break;

            case R.id.iv_show_year:
                // Year mode, with no 月 in the label: steps c back one year and shows only the
                // year. The list does not reload until a month is picked or back closes the grid.
                if (!tvSelectorYear.getText().toString().contains("月")) {
                    c.add(Calendar.YEAR, -1);
                    String[] years = sf.format(c.getTime()).split("年");
                    tvSelectorYear.setText(years[0] + "年");
                } else {
                    String[] years = tvSelectorYear.getText().toString().split("年");
                    tvSelectorYear.setText(years[0] + "年");
                    ivShowYear.setImageResource(R.mipmap.icon_searchsigle_return);
                    String mon = years[1].replace("月", "");
                    monthAdapter.setSelector(Integer.parseInt(mon) - 1);
                    monthPopup.showAsDropDown(llPopup1);
                }
                break;

            case R.id.iv_next:
                // In year mode this steps the year forward, the opposite of iv_show_year. In month
                // mode it adds one month to c and Calendar carries into the year, so month twelve
                // plus one becomes month one of the next year; then the list reloads.
                if (!tvSelectorYear.getText().toString().contains("月")) {
                    c.add(Calendar.YEAR, 1);
                    String[] years = sf.format(c.getTime()).split("年");
                    tvSelectorYear.setText(years[0] + "年");
                } else {
                    System.out.println("当前日期：               " + sf.format(c.getTime()));
                    c.add(Calendar.MONTH, 1);
                    System.out.println("增加一天后日期 ：  " + sf.format(c.getTime()));
                    tvSelectorYear.setText(sf.format(c.getTime()));
                    getParamsData();
                }
                break;
            case R.id.tv_unit1:
                // A pick at the top level starts over, so the three lower labels reset to 无 before
                // the pick is made.
                showPopu(tvUnit1, "省", mlist1);
                tvUnit2.setText("无");
                tvUnit3.setText("无");
                tvUnit4.setText("无");
                break;
            case R.id.tv_unit2:
                showPopu(tvUnit2, "市", tempList1);

                break;
            case R.id.tv_unit3:
                showPopu(tvUnit3, "县", tempList2);
                break;
            case R.id.tv_unit4:
                // The lowest level opens only if the last 县-level pick had children; otherwise a
                // toast shows 无.
                if(tempList3.size() == 0){
                    showToast("无");
                }else {
                    showPopu(tvUnit4, "班", tempList3);
                }
                break;

            case R.id.start_patrol:
                // Passes lxSring, the LXData string that getLDData read during getData, on to
                // Business_Fm_Activity.
                Intent intent = new Intent(this, Business_Fm_Activity.class);
                intent.putExtra("LXData", lxSring);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reloads the list for c and unit1ID. Unlike getData it has no offline path: without network
     * it only shows a toast, and the current rows stay. The time comes from c, not from the label,
     * so it is a full yyyy-MM even in year mode.
     */
    private void getParamsData() {
        if (!NetUtil.isNetworkAvailable(this)) {
            showToast("未连接网络");
        } else {
            LoadingUtils.showDialogLoad(BusinessNewActivity.this);
            String time = sf.format(c.getTime()).replace("年", "-").replace("月", "");
            Logger.e("===============", unit1ID);
            Logger.e("===============", time);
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
                            // Same rule as getData: only state 1 replaces the rows, and the dialog
                            // closes after every response.
                            if (rzDataBean != null &&  rzDataBean.getState().equals("1")) {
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
     * Opens the unit popup for one level. The level list is copied into mList, and the item
     * listener is replaced each time, so a pick knows which label and level text it belongs to.
     */
    private void showPopu(final TextView textview, final String text, final ArrayList<OrganBean> list) {
        mList.clear();
        mList.addAll(list);
        taskPopuAdapter.notifyDataSetChanged();
        taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                textview.setText(mList.get(position).getGYDWMC());
                popup.dismiss();
                // A pick at any level becomes the request unit. Except at 班, it also fills the
                // next level's list with the units whose PARENTID equals the pick; for example,
                // picking a 市 unit with id X puts every mlist3 entry whose parent is X into
                // tempList2.
                if(text.equals("省")){
                    tempList1.clear();
                    unit1ID = mList.get(position).getGYDWID();
                    for (int i = 0; i < mlist2.size(); i++) {
                        OrganBean organBean = mlist2.get(i);
                        if(organBean.getPARENTID().equals(unit1ID)){
                            tempList1.add(new OrganBean(organBean.getGYDWID(),organBean.getGYDWMC(),organBean.getPARENTID()));
                        }
                    }
                }else if(text.equals("市")){
                    tempList2.clear();
                    unit1ID = mList.get(position).getGYDWID();
                    for (int i = 0; i < mlist3.size(); i++) {
                        OrganBean organBean = mlist3.get(i);
                        if(organBean.getPARENTID().equals(unit1ID)){
                            tempList2.add(new OrganBean(organBean.getGYDWID(),organBean.getGYDWMC(),organBean.getPARENTID()));
                        }
                    }
                }else if(text.equals("县")){
                    tempList3.clear();
                    unit1ID = mList.get(position).getGYDWID();
                    for (int i = 0; i < mlist4.size(); i++) {
                        OrganBean organBean = mlist4.get(i);
                        if(organBean.getPARENTID().equals(unit1ID)){
                            tempList3.add(new OrganBean(organBean.getGYDWID(),organBean.getGYDWMC(),organBean.getPARENTID()));
                        }
                    }
                }else if(text.equals("班")){
                    unit1ID = mList.get(position).getGYDWID();
                }

                // Every pick reloads the list for the new unit, keeping the month held in c.
                getParamsData();
            }
        });
        // Shown below llPopup2, at the two-fifths-of-screen height set in initPopup.
        popup.showAsDropDown(llPopup2);
    }
}
