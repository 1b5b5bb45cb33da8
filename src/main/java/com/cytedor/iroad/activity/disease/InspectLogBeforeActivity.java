/*
 * Lists one user's inspection logs for the month shown in tvSelectorYear. Local ORMLite rows that
 * are not in the uploaded state "已上传" come first, followed by server rows fetched in pages of 100.
 * The selected month lives in Calendar c and in its formatted label, and every loader re-parses
 * that label into a "yyyy-MM" string for both the database filter and the request, so c and the
 * label must be changed together. Pending rows are uploaded one at a time through a chain: upData
 * posts a row, upDbRzLog saves its new state and messages the Handler, and the Handler either
 * uploads the next index or reloads through querData. Choosing an organ arrives as an EventBus
 * event, which stores the organ and reloads the list.
 */
package com.cytedor.iroad.activity.disease;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytedor.iroad.activity.Business.MonthAdapter;
import com.cytedor.iroad.activity.Business.OrganActivity;
import com.cytedor.iroad.bean.OrganChildBean;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.RzDataBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbRzLog;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.DividerGridItemDecoration;
import com.cytedor.iroad.utils.DividerItemDecoration;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.PopopUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.daimajia.swipe.util.Attributes;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectLogBeforeActivity extends AppCompatActivity {
    @InjectView(R.id.iv_show_year)
    ImageView ivShowYear;
    @InjectView(R.id.tv_selector_year)
    TextView tvSelectorYear;
    @InjectView(R.id.iv_next)
    ImageView ivNext;
    @InjectView(R.id.ll_popup1)
    LinearLayout llPopup1;
    @InjectView(R.id.lu_rlv)
    XRecyclerView luRlv;
    @InjectView(R.id.ll_back_bus)
    LinearLayout llBackBus;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.fl_tool_right)
    FrameLayout flToolRight;
    @InjectView(R.id.ll_sh)
    LinearLayout llSh;
    /**
     * The adapter is built over mList. Each loader clears or extends mList in place and then calls
     * notifyDataSetChanged.
     */
    private MyInLogAdapter mAdapter;
    private PopupWindow monthPopup;
    private ArrayList<String> monthList;
    private MonthAdapter monthAdapter;
    /**
     * Pattern "yyyy年MM月" gives a two-digit month. The month-parsing code relies on the single 年
     * and 月 separators it produces.
     */
    private SimpleDateFormat sf;
    /**
     * The currently selected month. The arrow clicks, the popup's year buttons and the month grid
     * change it, and the label is then rewritten from it.
     */
    private Calendar c;
    /**
     * Reassigned by each query method. deleteDatab and upDbRzLog reuse whichever instance was set
     * last, which getData sets when the activity starts.
     */
    private Dao<DbRzLog, Integer> dao;
    /**
     * Every row of the user in state "未上传", across all months. It is filled by subMitData and
     * walked by index during an upload batch.
     */
    private List<DbRzLog> localList;
    private MyOpenHelper helper;
    /**
     * Local rows for the user and the selected month. It is read inside the network callbacks, so
     * those callbacks see whatever the most recent query stored.
     */
    private List<DbRzLog> queryList;
    private String userId;
    /**
     * Mixed list shown on screen. Local rows carry json, while server-built rows have state "已上传"
     * and no json. deleteDatab and the item click rely on that difference.
     */
    private ArrayList<DbRzLog> mList = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex. Every full reload resets it to 1, onLoadMore
     * increments it, and a failed load-more steps it back.
     */
    private long pageNO = 1;
    private long pageSize = 100;
    /**
     * Set true when a load-more response is not a success, so the next onLoadMore stops paging and
     * shows no-more instead of requesting again.
     */
    private boolean isLoadMore;
    private String baseUrl;
    private int count;
    @InjectView(R.id.bt_ok)
    TextView btOk;
    @InjectView(R.id.bt_save)
    TextView btSave;
    @InjectView(R.id.local_choose)
    TextView local_choose;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.line_progress)
    CircleProgressBar lineProgress;
    @InjectView(R.id.ll_popu)
    LinearLayout llPopu;
    /**
     * Count of successful uploads in the current batch. It drives the circular progress value.
     */
    private int pross;
    @InjectView(R.id.iv)
    ImageView iv;

    /**
     * The order matters: inject first, so the fields exist; initView before initPopu, because
     * initPopu parses the label text set in initView and uses monthList; initView before
     * initListener, because initListener attaches to mAdapter. The EventBus registration is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_log_before);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        userId = Userutils.getZGGKuser_id();
        helper = MyOpenHelper.getHelper(InspectLogBeforeActivity.this);
        initView();
        initPopu();
        initListener();
    }

    /**
     * Sets up the toolbar, the month label and the log list, and fills monthList.
     */
    private void initView() {
//        判断层级是养护单位还是分离云
        if (Userutils.getUpdatePosition().equals("2")) {
            llShow.setVisibility(View.GONE);
        } else {
            llShow.setVisibility(View.VISIBLE);
        }
        // The organ name is cut to its first three characters, so a five-character name shows only
        // characters 0 to 2.
        if (Userutils.getZGGKuser_yhdwmc().length() > 3) {
            local_choose.setText(Userutils.getZGGKuser_yhdwmc().substring(0, 3));
        } else {
            local_choose.setText(Userutils.getZGGKuser_yhdwmc());
        }
        sf = new SimpleDateFormat("yyyy年MM月");
        c = Calendar.getInstance();
        tvSelectorYear.setText(sf.format(c.getTime()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        luRlv.setLayoutManager(layoutManager);
        luRlv.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        luRlv.setRefreshProgressStyle(22);
        luRlv.setLoadingMoreProgressStyle(7);
        luRlv.setArrowImageView(R.mipmap.iconfont_downgrey);
        luRlv.setPullRefreshEnabled(true);
        // mList is handed to the adapter once and never replaced, only cleared and refilled.
        mAdapter = new MyInLogAdapter(this, mList);
        mAdapter.setMode(Attributes.Mode.Single);
        luRlv.setAdapter(mAdapter);

        // Twelve labels in calendar order. Position 0 to 11 matches Calendar.MONTH, which is
        // zero-based, so a grid position can be passed straight to c.set(Calendar.MONTH,
        // position).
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
    }

    /**
     * Builds the month picker: a four-column grid of monthList plus previous- and next-year
     * buttons. Year changes only update c and the label; the list is reloaded when the popup
     * closes.
     */
    private void initPopu() {
        View viewMonth = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_month, null);
        RecyclerView month_rlv = (RecyclerView) viewMonth.findViewById(R.id.month_rlv);
        //上一年和下一年
        TextView tv_up = (TextView) viewMonth.findViewById(R.id.tv_up);
        TextView tv_next = (TextView) viewMonth.findViewById(R.id.tv_next);
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.add(Calendar.YEAR, -1);
                tvSelectorYear.setText(sf.format(c.getTime()));
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.add(Calendar.YEAR, 1);
                tvSelectorYear.setText(sf.format(c.getTime()));
            }
        });

        GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 4);
        month_rlv.setLayoutManager(girdLayoutManager);
        month_rlv.addItemDecoration(new DividerGridItemDecoration(this));
        monthAdapter = new MonthAdapter(this, monthList);
        month_rlv.setAdapter(monthAdapter);

        // For a label whose month part is "03", splitting on 年 leaves "03月", removing 月 gives
        // "03", parseInt gives 3, and subtracting 1 yields grid index 2.
        String[] years = tvSelectorYear.getText().toString().split("年");
        String mon = years[1].replace("月", "");
        monthAdapter.setSelector(Integer.parseInt(mon) - 1);
        monthPopup = new PopupWindow(viewMonth, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        monthPopup.setFocusable(true); // 设置PopupWindow可获得焦点
        monthPopup.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        // A background drawable is set alongside outside-touchable because, on older platform
        // versions, a PopupWindow dismisses on an outside touch only when it has a background.
        monthPopup.setBackgroundDrawable(new BitmapDrawable());
        // Re-enables the label, which was disabled when the popup opened, and reloads. A year
        // changed with tv_up or tv_next takes effect here even if no month is tapped.
        monthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSelectorYear.setClickable(true);
                getParamsData();
            }
        });

        monthAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // The day is set to 1 before the month because Calendar is lenient. From day 31,
                // choosing position 3 (the fourth month, with 30 days) would otherwise roll over
                // into the following month.
                monthAdapter.setSelector(position);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, position);
                tvSelectorYear.setText(sf.format(c.getTime()));
                monthPopup.dismiss();
                getParamsData();
            }
        });
    }

    /**
     * Wires touch blocking for the upload overlay, paging on the list, and row clicks.
     */
    private void initListener() {
        // Returning true consumes every touch on llPopu, so while the upload overlay is visible
        // nothing underneath receives input.
        llPopu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        luRlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNO = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                if (!isLoadMore) {
                    pageNO++;
                    loadMore();
                } else {
                    pageNO = 1;
                    luRlv.loadMoreComplete();
                    luRlv.setNoMore(true);
                }
            }
        });
        mAdapter.setItem(new MyInLogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While the upload overlay is showing, any row click only closes the open swipe
                // menu.
                if (llPopu.getVisibility() == View.VISIBLE) {
                    mAdapter.colse();
                } else if (view.getId() == R.id.tv_delete) {
                    if (llPopu.getVisibility() != View.VISIBLE) {
                        deleteDatab(position);
                    }
                } else if (view.getId() == R.id.ll_item) {
                    // An empty json marks a server-built row. Its details can only be opened by
                    // rzid, which needs the network.
                    if (TextUtils.isEmpty(mList.get(position).getJson())) {
                        if (!NetUtil.isNetworkAvailable(InspectLogBeforeActivity.this)) {
                            showToast("网络不可用,无法查看详情");
                        } else {
                            Intent intent = new Intent(InspectLogBeforeActivity.this, InspectLogActivity.class);
                            intent.putExtra("rzid", mList.get(position).getRzid());
                            startActivity(intent);
                        }
                    } else {
                        // A row in state "上传失败" cannot be opened.
                        if (mList.get(position).getState().equals("上传失败")) {
                            showToast("努力上传中,不可操作!");
                        } else {
                            DbRzLog dbRzLog = mList.get(position);
                            Intent intent = new Intent(InspectLogBeforeActivity.this, InspectLogActivity.class);
                            Bundle bundle = new Bundle();
                            String json = dbRzLog.getJson();
                            // A local row is opened by deserialising its json into UpBusDataBean
                            // and stamping it with the row's current state. The bean, the DbRzLog
                            // row and the list position all travel in the intent.
                            UpBusDataBean upBusDataBean = JsonUtil.json2Bean(json, UpBusDataBean.class);
                            upBusDataBean.setState(mList.get(position).getState());
                            bundle.putSerializable("bus", upBusDataBean);
                            bundle.putSerializable("dbRzLog", dbRzLog);
                            intent.putExtra("position", position);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    /**
     * Single handler for the seven views bound with listeners. Every case except back runs only
     * when JsonUtil.isFastClick() returns true.
     */
    @OnClick({R.id.bt_ok, R.id.bt_save, R.id.ll_back_bus, R.id.fl_tool_right,R.id.iv_show_year, R.id.tv_selector_year, R.id.iv_next})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.bt_ok:
                if (JsonUtil.isFastClick()) {
                 subMitData();
                }
                break;
            case R.id.bt_save:
                if (JsonUtil.isFastClick()) {
                    intent = new Intent(this, InspectLogActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_back_bus:
                finish();
                break;
            case R.id.fl_tool_right:
                if (JsonUtil.isFastClick()) {
                    intent = new Intent(this, OrganActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_show_year:
                if (JsonUtil.isFastClick()) {
                    System.out.println("当前日期：               " + sf.format(c.getTime()));
                    // Calendar.add rolls the year as needed, so stepping back from month index 0
                    // lands on index 11 of the previous year. The label and grid selection are
                    // then recomputed from c.
                    c.add(Calendar.MONTH, -1);//上一个月
                    System.out.println("增加一天后日期 ：  " + sf.format(c.getTime()));
                    tvSelectorYear.setText(sf.format(c.getTime()));
                    // The selection is re-derived from the new label the same way as in initPopu:
                    // the month part minus 1.
                    monthAdapter.setSelector(Integer.parseInt(tvSelectorYear.getText().toString().split("年")[1].split("月")[0]) - 1);
                    getParamsData();
                }
                break;
            case R.id.tv_selector_year:
                if (JsonUtil.isFastClick()) {
                    // The label always contains 月 under the sf pattern; the check guards the month
                    // parse that follows.
                    if (tvSelectorYear.getText().toString().contains("月")) {
                        PopopUtils.showAsDropDown(monthPopup, llPopup1, 0, 0);
                        String[] years = tvSelectorYear.getText().toString().split("年");
                        String mon = years[1].replace("月", "");
                        monthAdapter.setSelector(Integer.parseInt(mon) - 1);
                        // The label stays unclickable while the popup is open. onDismiss makes it
                        // clickable again.
                        tvSelectorYear.setClickable(false);
                    }
                }
                break;
            case R.id.iv_next:
                if (JsonUtil.isFastClick()) {
                    System.out.println("当前日期：               " + sf.format(c.getTime()));
                    c.add(Calendar.MONTH, 1);//下一个月
                    System.out.println("增加一天后日期 ：  " + sf.format(c.getTime()));
                    tvSelectorYear.setText(sf.format(c.getTime()));
                    monthAdapter.setSelector(Integer.parseInt(tvSelectorYear.getText().toString().split("年")[1].split("月")[0]) - 1);
                    getParamsData();
                }
                break;
        }
    }

    /**
     * Runs on every return to this screen, including after InspectLogActivity or OrganActivity.
     * Reloading from page 1 picks up edits, deletions and organ changes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pageNO = 1;
        getData();
    }

    /**
     * Shows the loading dialog, reads the local rows for the month, then requests page pageNO from
     * the server. Both callbacks rebuild mList from scratch and close the dialog.
     */
    private void getData() {
        LoadingUtils.showDialogLoad(this);
        // Turns the label "yyyy年MM月" into "yyyy-MM" by replacing 年 with "-" and removing 月. This
        // one string is used both as the to_time filter and as the time parameter.
        String ss = tvSelectorYear.getText().toString().replace("年", "-").replace("月", "");
        try {
            dao = helper.getDao(DbRzLog.class);
            // Matches only rows whose userid equals the current user id and whose to_time equals
            // the converted month string exactly.
            Where<DbRzLog, Integer> all = dao.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id()).and().eq("to_time", ss);
            queryList = all.query();
            Logger.e("========>", "本地有" + queryList.size() + "条");
            // Requests up to pageSize rows, newest first by XCSJ. gydwid carries the same id used
            // for the local filter.
            OkHttpUtils.post()
                    .url(baseUrl + "/MobileService.asmx/QueryRzListByTime")
                    .addParams("pageIndex", pageNO + "")
                    .addParams("orderby", "XCSJ DESC")
                    .addParams("pageSize", pageSize + "")
                    .addParams("time", ss)
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络出现问题");
                            // On a network error only the local rows that are not in state "已上传"
                            // are shown, so pending work stays visible offline.
                            mList.clear();
                            for (int i = 0; i < queryList.size(); i++) {
                                DbRzLog dbRzLog = queryList.get(i);
                                if (!dbRzLog.getState().equals("已上传")) {
                                    mList.add(dbRzLog);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            if (luRlv != null) {
                                luRlv.refreshComplete();
                            }
                            // iv is the empty-state image. It is shown only when mList ends up
                            // with no rows.
                            if(mList.size()==0){
                                iv.setVisibility(View.VISIBLE);
                            }else {
                                iv.setVisibility(View.GONE);
                            }
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("==>log", response);
                            RzDataBean rzDataBean = JsonUtil.json2Bean(response, RzDataBean.class);
                            // Only state "1" counts as success. A null parse result or any other
                            // state falls back to local rows only.
                            if (rzDataBean != null && rzDataBean.getState().equals("1")) {
                                List<RzDataBean.RZDATABean> rzdata = rzDataBean.getRZDATA();
                                // Local pending rows are added first, so they stay at the top
                                // above the server rows.
                                mList.clear();
//                                将未上传的本地数据添加进去
                                for (int i = 0; i < queryList.size(); i++) {
                                    DbRzLog dbRzLog = queryList.get(i);
                                    if (!dbRzLog.getState().equals("已上传")) {
                                        mList.add(dbRzLog);
                                    }
                                }
//                                网络数据
                                for (int i = 0; i < rzdata.size(); i++) {
                                    // Server rows are rebuilt as DbRzLog objects with state "已上传"
                                    // and no json. They are never saved to the database here.
                                    DbRzLog dbRzLog = new DbRzLog();
                                    dbRzLog.setTime(rzdata.get(i).getXCSJ());
                                    dbRzLog.setState("已上传");
                                    dbRzLog.setUnit(rzdata.get(i).getGYDW());
                                    dbRzLog.setRzid(rzdata.get(i).getRZID());
                                    dbRzLog.setUser_id(userId);
                                    mList.add(dbRzLog);
                                }
                            } else {
                                // A non-success response still clears the list and shows local
                                // pending rows, in the same way as the error path.
                                mList.clear();
                                for (int i = 0; i < queryList.size(); i++) {
                                    DbRzLog dbRzLog = queryList.get(i);
                                    if (!dbRzLog.getState().equals("已上传")) {
                                        mList.add(dbRzLog);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            Logger.e("==>log", mList.size() + "=");
                            if (luRlv != null) {
                                luRlv.refreshComplete();
                            }
                            if(mList.size()==0){
                                iv.setVisibility(View.VISIBLE);
                            }else {
                                iv.setVisibility(View.GONE);
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the next server page to mList without clearing it and without reading local rows. It
     * runs only from onLoadMore, after pageNO has been incremented.
     */
    private void loadMore() {
        Logger.e("==>log", "已有" + mList.size());
        Logger.e("==>log", "" + pageNO);
        String ss = tvSelectorYear.getText().toString().replace("年", "-").replace("月", "");
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/QueryRzListByTime")
                .addParams("pageIndex", pageNO + "")
                .addParams("pageSize", pageSize + "")
                .addParams("time", ss)
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络出现问题");
                        // Clears the end-of-paging flag and steps pageNO back, so another pull
                        // requests the page that failed again.
                        isLoadMore = false;
                        pageNO--;
                        mAdapter.notifyDataSetChanged();
                        if (luRlv != null) {
                            luRlv.refreshComplete();
                        }
                        // After an error, the list is scrolled back so the failed pull does not
                        // leave it stretched.
                        luRlvscroll();
                        if(mList.size()==0){
                            iv.setVisibility(View.VISIBLE);
                        }else {
                            iv.setVisibility(View.GONE);
                        }
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("==>log", response);
                        RzDataBean rzDataBean = JsonUtil.json2Bean(response, RzDataBean.class);
                        // A success appends the page's rows and clears the end flag. Any other
                        // response sets isLoadMore, so the following onLoadMore ends paging.
                        if (rzDataBean != null && rzDataBean.getState().equals("1")) {
                            List<RzDataBean.RZDATABean> rzdata = rzDataBean.getRZDATA();
                            for (int i = 0; i < rzdata.size(); i++) {
                                DbRzLog dbRzLog = new DbRzLog();
                                dbRzLog.setTime(rzdata.get(i).getXCSJ());
                                dbRzLog.setState("已上传");
                                dbRzLog.setUnit(rzdata.get(i).getGYDW());
                                dbRzLog.setRzid(rzdata.get(i).getRZID());
                                dbRzLog.setUser_id(userId);
                                mList.add(dbRzLog);
                            }
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        mAdapter.notifyDataSetChanged();
                        Logger.e("==>log", mList.size() + "=");
                        if (luRlv != null) {
                            luRlv.refreshComplete();
                        }
                        if(mList.size()==0){
                            iv.setVisibility(View.VISIBLE);
                        }else {
                            iv.setVisibility(View.GONE);
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Same reload as getData but without the loading dialog. It is used after the month or the
     * organ changes, and it starts again from page 1.
     */
    private void getParamsData() {
        // Resetting the page means a later onLoadMore asks for page 2 of the newly selected month
        // or organ.
        pageNO = 1;
        String replace = tvSelectorYear.getText().toString().replace("年", "-").replace("月", "");
        Logger.e("========>", "getParamsData" + replace);
        try {
            dao = helper.getDao(DbRzLog.class);
            // Same filter as getData, built from the label as it is right now, after the month or
            // organ change.
            Where<DbRzLog, Integer> all = dao.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id()).and().eq("to_time",replace);
            queryList = all.query();
            Logger.e("========>", "本地有" + queryList.size() + "条");
            OkHttpUtils.post()
                    .url(baseUrl + "/MobileService.asmx/QueryRzListByTime")
                    .addParams("pageIndex", pageNO + "")
                    .addParams("pageSize", pageSize + "")
                    .addParams("orderby", "XCSJ DESC")
                    .addParams("time", replace)
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络出现问题");
                            mList.clear();
                            for (int i = 0; i < queryList.size(); i++) {
                                DbRzLog dbRzLog = queryList.get(i);
                                if (!dbRzLog.getState().equals("已上传")) {
                                    mList.add(dbRzLog);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            if (luRlv != null) {
                                luRlv.refreshComplete();
                            }
                            if(mList.size()==0){
                                iv.setVisibility(View.VISIBLE);
                            }else {
                                iv.setVisibility(View.GONE);
                            }
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("==>log", response);
                            RzDataBean rzDataBean = JsonUtil.json2Bean(response, RzDataBean.class);
                            if (rzDataBean != null && rzDataBean.getState().equals("1")) {
                                List<RzDataBean.RZDATABean> rzdata = rzDataBean.getRZDATA();
                                mList.clear();
//                                将未上传的本地数据添加进去
                                for (int i = 0; i < queryList.size(); i++) {
                                    DbRzLog dbRzLog = queryList.get(i);
                                    if (!dbRzLog.getState().equals("已上传")) {
                                        mList.add(dbRzLog);
                                    }
                                }
//                                网络数据
                                for (int i = 0; i < rzdata.size(); i++) {
                                    DbRzLog dbRzLog = new DbRzLog();
                                    dbRzLog.setTime(rzdata.get(i).getXCSJ());
                                    dbRzLog.setState("已上传");
                                    dbRzLog.setUnit(rzdata.get(i).getGYDW());
                                    dbRzLog.setRzid(rzdata.get(i).getRZID());
                                    dbRzLog.setUser_id(userId);
                                    mList.add(dbRzLog);
                                }
                            } else {
                                mList.clear();
                                for (int i = 0; i < queryList.size(); i++) {
                                    DbRzLog dbRzLog = queryList.get(i);
                                    if (!dbRzLog.getState().equals("已上传")) {
                                        mList.add(dbRzLog);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            Logger.e("==>log", mList.size() + "=");
                            if (luRlv != null) {
                                luRlv.refreshComplete();
                            }
                            if(mList.size()==0){
                                iv.setVisibility(View.VISIBLE);
                            }else {
                                iv.setVisibility(View.GONE);
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a local row and reloads. Rows in state "已上传" with no json came from the server and
     * are refused with a toast.
     */
    private void deleteDatab(int position) {
        if (mList.get(position).getState().equals("已上传") && TextUtils.isEmpty(mList.get(position).getJson())) {
            showToast("网络数据不可删除");
        } else {
            try {
                // Deletes through the dao last set by a query, using the row object taken from
                // mList.
                dao.delete(mList.get(position));
                // The reload starts again from page 1 with the loading dialog, so the removed row
                // disappears from the list.
                pageNO = 1;
                getData();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Index of the next row in localList to upload. Both upload callbacks increment it before the
     * Handler runs, and querData resets it to 0 after the batch.
     */
    private int number2=0;
    /**
     * Drives the upload chain. Each message comes from upDbRzLog after a row's state is saved.
     * With 3 pending rows, indexes 0, 1 and 2 are uploaded in turn; when number2 reaches 3,
     * querData reloads instead.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (number2<localList.size()){
                upData(number2);
            }else {
                querData();
            }

        }
    };

    /**
     * The reload run at the end of an upload batch. It works like getParamsData, but every
     * callback path hides the llPopu overlay, which unlocks touches and the back key.
     */
    private void querData() {
        pageNO = 1;
        String ss = tvSelectorYear.getText().toString().replace("年", "-").replace("月", "");
        try {
            dao = helper.getDao(DbRzLog.class);
            Where<DbRzLog, Integer> all = dao.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id()).and().eq("to_time", ss);
            queryList = all.query();
            Logger.e("========>", "本地有" + queryList.size() + "条");
            OkHttpUtils.post()
                    .url(baseUrl + "/MobileService.asmx/QueryRzListByTime")
                    .addParams("pageIndex", pageNO + "")
                    .addParams("orderby", "XCSJ DESC")
                    .addParams("pageSize", pageSize + "")
                    .addParams("time", ss)
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络出现问题");
                            mList.clear();
                            for (int i = 0; i < queryList.size(); i++) {
                                DbRzLog dbRzLog = queryList.get(i);
                                if (!dbRzLog.getState().equals("已上传")) {
                                    mList.add(dbRzLog);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            if (luRlv != null) {
                                luRlv.refreshComplete();
                            }
                            if(mList.size()==0){
                                iv.setVisibility(View.VISIBLE);
                            }else {
                                iv.setVisibility(View.GONE);
                            }
                            // The overlay is hidden even on a network error, so a failed reload
                            // never leaves the screen blocked.
                            llPopu.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("==>log", response);
                            RzDataBean rzDataBean = JsonUtil.json2Bean(response, RzDataBean.class);
                            if (rzDataBean != null && rzDataBean.getState().equals("1")) {
                                List<RzDataBean.RZDATABean> rzdata = rzDataBean.getRZDATA();
                                mList.clear();
//                                将未上传的本地数据添加进去
                                for (int i = 0; i < queryList.size(); i++) {
                                    DbRzLog dbRzLog = queryList.get(i);
                                    if (!dbRzLog.getState().equals("已上传")) {
                                        mList.add(dbRzLog);
                                    }
                                }
//                                网络数据
                                for (int i = 0; i < rzdata.size(); i++) {
                                    DbRzLog dbRzLog = new DbRzLog();
                                    dbRzLog.setTime(rzdata.get(i).getXCSJ());
                                    dbRzLog.setState("已上传");
                                    dbRzLog.setUnit(rzdata.get(i).getGYDW());
                                    dbRzLog.setRzid(rzdata.get(i).getRZID());
                                    dbRzLog.setUser_id(userId);
                                    mList.add(dbRzLog);
                                }
                            } else {
                                mList.clear();
                                for (int i = 0; i < queryList.size(); i++) {
                                    DbRzLog dbRzLog = queryList.get(i);
                                    if (!dbRzLog.getState().equals("已上传")) {
                                        mList.add(dbRzLog);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            Logger.e("==>log", mList.size() + "=");
                            if (luRlv != null) {
                                luRlv.refreshComplete();
                            }
                            if(mList.size()==0){
                                iv.setVisibility(View.VISIBLE);
                            }else {
                                iv.setVisibility(View.GONE);
                            }
                            llPopu.setVisibility(View.GONE);
                        }
                    });
            // Runs right after the request is queued, before its callbacks, so the next batch
            // starts counting from index 0.
            number2=0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * onLoadMore取消回弹
     */
    private void luRlvscroll() {
        // Used after a failed load-more. When any item is visible (fir is 0 or more), the list
        // jumps back to position 0.
        LinearLayoutManager manager = (LinearLayoutManager) luRlv.getLayoutManager();
        int fir = manager.findFirstVisibleItemPosition();
        int end = manager.findLastVisibleItemPosition();
        if (fir >= 0) {
            luRlv.scrollToPosition(0);
        } else if (end >= 0) {
            int top = luRlv.getChildAt(0 - fir).getTop();
            luRlv.scrollBy(0, top);
        } else {
            luRlv.scrollToPosition(0);
        }
    }

    /**
     * The back key is ignored while the upload overlay is visible, so the screen cannot be left in
     * the middle of a batch.
     */
    @Override
    public void onBackPressed() {
        if (llPopu.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * Starts an upload batch. Rows are selected by user and state "未上传" only, with no month
     * filter, so pending rows from any month are uploaded.
     */
    private void subMitData() {
        try {
            dao = helper.getDao(DbRzLog.class);
            Where<DbRzLog, Integer> all = dao.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id()).and().eq("state", "未上传");
            localList = all.query();
            // No pending rows shows a toast and leaves the overlay hidden.
            if (localList.size() == 0) {
                showToast("已全部上传,暂无数据可上传");
            } else {
                // The overlay goes up and progress resets before the first upload. The Handler
                // chain then takes over from index 0.
                llPopu.setVisibility(View.VISIBLE);
                lineProgress.setProgress(0);
                pross =0;
                upData(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one row's stored json to MobileXcrz. Every outcome ends in upDbRzLog, which keeps the
     * chain moving whether the upload succeeded or not.
     */
    private void upData(int i) {
        final DbRzLog dbRzLog = localList.get(i);
        String json = dbRzLog.getJson();
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/MobileXcrz")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        number2++;
                        upDbRzLog("未上传",dbRzLog);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("=============", response);
                        String state;
                        try {
                            // The reply is parsed with json-lib. A parse failure or a missing key
                            // leaves state null, which the check below treats as a failure.
                            state = (String) JSONObject.fromObject(response.toString()).get("state");
                        } catch (Exception e) {
                            state = null;
                        }
                        number2++;
                        // Only a reply state of "1" marks the row uploaded and advances the
                        // progress.
                        if ("1".equals(state)) {
                            showToast("上传成功");
                            pross++;
                            // The float division keeps the fraction. For example, 2 of 3 gives
                            // about 0.667, times 100 is about 66.7, and the cast yields 66. The
                            // last success gives exactly 100.
                            lineProgress.setProgress((int) (100*((float) pross/localList.size())));
                            upDbRzLog("已上传",dbRzLog);
                        }else {
                            showToast("上传失败");
                            upDbRzLog("未上传",dbRzLog);
                        }
                    }
                });
    }

    /**
     * Saves the row's new state through the shared dao, then messages the Handler to continue. If
     * the update throws, no message is sent and the chain does not advance.
     */
    private void upDbRzLog(String s, DbRzLog dbRzLog) {
        dbRzLog.setState(s);
        try {
            dao.update(dbRzLog);
            handler.sendEmptyMessage(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示toast的统一方式
     */
    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    //    eventBus 选择精细化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrganChild(OrganChildBean childBean) {
        // Stores the chosen organ and keeps at most the first three characters of its name. The
        // list is then reloaded for that organ.
        Userutils.setZGGKuser_id(this, childBean.getGYDWID(), childBean.getGYDWMC().length() > 3 ? childBean.getGYDWMC().substring(0, 3) : childBean.getGYDWMC());
        // Logs whether the stored update position is "2".
        Log.i("保存id", (Userutils.getUpdatePosition().equals("2")) + "");
//        判断层级是养护单位还是分离云
        if (Userutils.getUpdatePosition().equals("2")) {
            llShow.setVisibility(View.GONE);
        } else {
            llShow.setVisibility(View.VISIBLE);
        }

        if (Userutils.getZGGKuser_yhdwmc().length() > 3) {
            local_choose.setText(Userutils.getZGGKuser_yhdwmc().substring(0, 3));
        } else {
            local_choose.setText(Userutils.getZGGKuser_yhdwmc());
        }
        // Reloads the first page for the current month under the new organ id that Userutils now
        // returns.
        getParamsData();
    }

    /**
     * Unregistering pairs with the register in onCreate, so EventBus stops delivering organ events
     * to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
