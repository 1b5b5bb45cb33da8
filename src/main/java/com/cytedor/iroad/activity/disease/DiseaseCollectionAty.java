/*
 * Shows one month of disease records as a list that merges records saved in the local ORMLite
 * table with records pulled page by page from the QueryBhList web service, and uploads the local
 * records one at a time. The month label tvTime, driven by the Calendar c, feeds every query:
 * getData, loadMore and querData each turn its text into the DCSJ parameter. mList is the one list
 * the adapter draws; the loaders edit it in place, putting local rows ahead of server rows.
 * Submitting walks localList through upData, whose callbacks post to handler, which either sends
 * the next record or, after the last one, calls querData to reload and hide the progress overlay
 * llPopu. Choosing another management unit arrives as an EventBus event that replaces the stored
 * unit id sent as gydwid.
 */
package com.cytedor.iroad.activity.disease;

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
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DiseaseBean;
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
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 病害采集
 */

public class DiseaseCollectionAty extends AppCompatActivity {


    /**
     * The seventeen views below are filled by ButterKnife.inject in onCreate. llPopu is the upload
     * progress overlay, and several handlers check its visibility to ignore input while an upload
     * runs. iv is shown only when mList is empty.
     */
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
    @InjectView(R.id.iv_dis_before)
    ImageView ivDisBefore;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.iv_dis_next)
    ImageView ivDisNext;
    @InjectView(R.id.ll_time)
    LinearLayout llTime;
    @InjectView(R.id.lu_rlv)
    XRecyclerView luRlv;
    @InjectView(R.id.bt_ok)
    TextView btOk;
    @InjectView(R.id.bt_save)
    TextView btSave;
    @InjectView(R.id.binghaicaijibendi)
    TextView binghaicaijibendi;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.line_progress)
    CircleProgressBar lineProgress;
    @InjectView(R.id.ll_popu)
    LinearLayout llPopu;
    @InjectView(R.id.iv)
    ImageView iv;

    /**
     * Paging is 1-based: onRefresh, getData and querData put it back to 1, and each onLoadMore
     * raises it by one before requesting that page.
     */
    private long pageNO = 1;    //当前页数
    /**
     * Rows requested per server page, sent as pageSize by all three loaders.
     */
    private long pageSize = 100;//每页请求行数
    /**
     * Used only by querData, where it caps the local query at (pageNO + 1) * countSize rows, which
     * is 200 when pageNO is 1.
     */
    private long countSize = pageSize; //条数规则与pageSize相同
    /**
     * Set to true when a load-more reply has a state other than "1" or cannot be parsed, and set
     * back to false after a successful page. While it is true, onLoadMore shows the no-more footer
     * instead of sending a request.
     */
    private boolean isLoadMore = false;//是否已无更多数据
    /**
     * The adapter was built with this instance, so every loader clears and refills it in place
     * rather than assigning a new list. Each change is followed by notifyDataSetChanged.
     */
    private ArrayList<DiseaseBean> mList = new ArrayList<>();
    private DiseaseAdapter mAdapter;
    private String baseUrl;
    private MonthAdapter monthAdapter;
    private ArrayList<String> monthList;
    private PopupWindow monthPopup;
    private RecyclerView month_rlv;
    /**
     * c holds the selected month, and each change to it is followed by formatting through sf into
     * tvTime. The loaders read the month back from that label text, so the label and the calendar
     * must always change together.
     */
    private SimpleDateFormat sf;
    private Calendar c;
    private int count;
    /**
     * Set in onCreate and fetched again in subMitData. If getDao throws in onCreate, initView,
     * initPopu and initListener are all skipped.
     */
    private Dao<DiseaseBean, Integer> daoDbBusTwo;
    private MyOpenHelper helper;
    /**
     * Local rows from the latest getData or querData query. The network callbacks read this list
     * later to rebuild mList, whatever the reply turns out to be.
     */
    private List<DiseaseBean> dbBuses;
    /**
     * Upload queue filled by subMitData with the current unit's local rows. upData and handler
     * index into it.
     */
    private List<DiseaseBean> localList;
    /**
     * Only successful uploads raise this count, so the progress bar stays below 100 when some
     * records fail.
     */
    private int pross; //已成功上传个数
    /**
     * Count of finished uploads, whether they succeeded or failed. It doubles as the index of the
     * next record to send, and querData resets it to 0 after the batch.
     */
    private int number2=0;
    /**
     * The order matters. Injection must come before initView, which uses luRlv and
     * binghaicaijibendi. initPopu gives tvTime the text that onStart's getData parses. Registering
     * with EventBus here is paired with unregistering in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_disease_collection);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        //网络地址
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        helper = MyOpenHelper.getHelper(this);
        try {
            daoDbBusTwo = helper.getDao(DiseaseBean.class);
            initView();
            initPopu();
            initListener();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the vertical list with pull to refresh and the swipe adapter over mList. It then
     * shows the unit name and chooses the layout variant.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        luRlv.setLayoutManager(layoutManager);
        luRlv.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        luRlv.setRefreshProgressStyle(22);
        luRlv.setLoadingMoreProgressStyle(7);
        luRlv.setArrowImageView(R.mipmap.iconfont_downgrey);
        luRlv.setPullRefreshEnabled(true);
        mAdapter = new DiseaseAdapter(this, mList);
        // Single mode lets only one row stay swiped open at a time.
        mAdapter.setMode(Attributes.Mode.Single);
        luRlv.setAdapter(mAdapter);
        // The unit name is cut to its first three characters, so a five-character name shows only
        // three; a name of three or fewer is shown whole.
        if (Userutils.getZGGKuser_yhdwmc().length()>3){
            binghaicaijibendi.setText(Userutils.getZGGKuser_yhdwmc().substring(0,3));
        }else{
            binghaicaijibendi.setText(Userutils.getZGGKuser_yhdwmc());
        }
        // An update position of "2" hides llShow and sets sameId to "1"; any other value shows it
        // and sets "0". getOrganChild repeats this choice.
        if (Userutils.getUpdatePosition().equals("2")){
            llShow.setVisibility(View.GONE);
            sameId="1";
        }else{
            llShow.setVisibility(View.VISIBLE);
            sameId="0";
        }
    }

    /**
     * Builds the month picker popup: a four-column grid of the twelve month names, whose positions
     * 0 to 11 match Calendar.MONTH, plus buttons that move the year back or forward. It also gives
     * tvTime its first text, the current month, which every loader later parses.
     */
    private void initPopu() {
        sf = new SimpleDateFormat("yyyy年MM月");
        c = Calendar.getInstance();
        tvTime.setText(sf.format(c.getTime()));
        monthList = new ArrayList<String>();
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
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewMonth = inflater.inflate(R.layout.popup_month, null);
        RecyclerView month_rlv = (RecyclerView) viewMonth.findViewById(R.id.month_rlv);
        TextView tv_up = (TextView) viewMonth.findViewById(R.id.tv_up);
        TextView tv_next = (TextView) viewMonth.findViewById(R.id.tv_next);
        tv_up.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the year changes, and the label is redrawn. No reload happens until the
                // popup is dismissed, when onDismiss calls getData.
                c.add(Calendar.YEAR, -1);
                tvTime.setText(sf.format(c.getTime()));
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                c.add(Calendar.YEAR, 1);
                tvTime.setText(sf.format(c.getTime()));
            }
        });
        GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 4);
        month_rlv.setLayoutManager(girdLayoutManager);
        month_rlv.addItemDecoration(new DividerGridItemDecoration(this));
        monthAdapter = new MonthAdapter(this, monthList);
        month_rlv.setAdapter(monthAdapter);
        // Reads the month back out of the label: "YYYY年03月" splits on 年 into "03月", which becomes
        // "03", and index 2 is selected.
        String[] years = tvTime.getText().toString().split("年");
        String mon = years[1].replace("月", "");
        monthAdapter.setSelector(Integer.parseInt(mon) - 1);
        monthPopup = new PopupWindow(viewMonth, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        monthPopup.setFocusable(true);
        // Outside touches dismiss the popup. A background drawable is set because older platform
        // versions apply outside-touch dismissal only when the popup has a background.
        monthPopup.setOutsideTouchable(true);
        monthPopup.setBackgroundDrawable(new BitmapDrawable());
        // Dismissal by any route re-enables tvTime, which the tv_time click disables while the
        // popup is open, and then reloads the month.
        monthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTime.setClickable(true);
                getData();
            }
        });
        monthAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                monthAdapter.setSelector(position);
                // The day is set to 1 before the month so that a date such as the 31st cannot roll
                // into the next month under the lenient Calendar when a shorter month is chosen.
                // For example, picking position 1, February, on the 31st would otherwise land in
                // March.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, position);
                tvTime.setText(sf.format(c.getTime()));
                monthPopup.dismiss();
                getData();

            }
        });
    }

    //监听
    private void initListener() {
        // Pulling down resets paging and reloads page 1 through getData. Scrolling to the end
        // fetches the next page unless the last load-more marked the end.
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
                    // Paging is rewound and the no-more footer is shown instead of sending another
                    // request.
                    pageNO = 1;
                    luRlv.loadMoreComplete();
                    luRlv.setNoMore(true);
                }
            }
        });
        // Returning true consumes every touch on the overlay, so the list and buttons behind it
        // cannot be used while an upload runs.
        llPopu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // While the upload overlay is shown, a row click only calls colse on the adapter.
        // Otherwise the delete button goes to deleteDatab, and a tap on the row opens
        // NewDiseaseActivity with that record.
        mAdapter.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                if (llPopu.getVisibility() == View.VISIBLE) {
                    mAdapter.colse();
                } else {
                    if (view.getId() == R.id.tv_delete) {
                        if (llPopu.getVisibility() == View.VISIBLE) {
                            mAdapter.colse();
                        } else {
                            deleteDatab(position);
                        }

                    } else if (view.getId() == R.id.ll_item) {
                            // The record, the current page, sameId and its state are passed along
                            // with position 1; bt_save sends position 2 and an empty state.
                            DiseaseBean diseaseBean = mList.get(position);
                            Intent intent = new Intent(DiseaseCollectionAty.this, NewDiseaseActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("diseaseBean", diseaseBean);
                            intent.putExtras(bundle);
                            intent.putExtra("pageNO",pageNO);
                            intent.putExtra("switch", 1);
                            intent.putExtra("sameId",sameId);
                            intent.putExtra("position", 1);
                            intent.putExtra("state", mList.get(position).getState());
                            startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 101 this only shows the loading dialog and logs the page number. It
        // starts no load itself.
        if (requestCode==101){
            LoadingUtils.showDialogLoad(this);
            Logger.e("=========>","当前页数:           "+pageNO);
        }
    }

    /**
     * One handler serves the seven views wired by the injector. Several branches do nothing while
     * llPopu is visible, and most act only when JsonUtil.isFastClick returns true, so a quick
     * repeat tap is ignored.
     */
    @OnClick({R.id.ll_back_bus, R.id.iv_dis_before, R.id.tv_time, R.id.iv_dis_next, R.id.bt_ok,R.id.bt_save, R.id.binghaicaijibendi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_bus:
                // While an upload is running, the back button on the toolbar is ignored.
                if (llPopu.getVisibility() == View.VISIBLE) {

                } else {
                    finish();
                }
                break;
            case R.id.iv_dis_before:
                if (JsonUtil.isFastClick()){
                    // Steps one month back, and Calendar rolls the year when needed, so January
                    // becomes December of the year before. The grid selection is then taken from
                    // the new label, for example "03" gives index 2, and the month is reloaded.
                    c.add(Calendar.MONTH, -1);
                    tvTime.setText(sf.format(c.getTime()));
                    String s = tvTime.getText().toString();
                    String[] split = s.split("年");
                    int dis_month = Integer.parseInt(split[1].split("月")[0]);
                    monthAdapter.setSelector(dis_month - 1);
                    getData();
                }
                break;
            case R.id.iv_dis_next:
                if (JsonUtil.isFastClick()){
                    // Same as the previous-month branch, one month forward, so December rolls into
                    // January of the next year.
                    c.add(Calendar.MONTH, 1);
                    tvTime.setText(sf.format(c.getTime()));
                    String s = tvTime.getText().toString();
                    String[] split = s.split("年");
                    int dis_month = Integer.parseInt(split[1].split("月")[0]);
                    monthAdapter.setSelector(dis_month - 1);
                    getData();
                }
                break;
            case R.id.tv_time:
                if (JsonUtil.isFastClick()){//双击去除导致弹窗两次
                    // Opens the picker only when the label holds a month and preselects that
                    // month. Clicks on the label are then blocked until onDismiss re-enables them.
                    if (tvTime.getText().toString().contains("月")) {
                        PopopUtils.showAsDropDown(monthPopup, tvTime, 0, 0);
                        String[] years = tvTime.getText().toString().split("年");
                        String mon = years[1].replace("月", "");
                        monthAdapter.setSelector(Integer.parseInt(mon) - 1);
                        tvTime.setClickable(false);
                    }
                }
                break;
            case R.id.bt_ok:
                if (llPopu.getVisibility() == View.VISIBLE){//点击防止点击多次
                }else{
                    if (JsonUtil.isFastClick()){
                        // An upload starts only when a network connection is available; otherwise
                        // a toast is shown and nothing is queued.
                        if (NetUtil.isNetworkAvailable(this)){
                            subMitData();
                        }else{
                            showToast("网络出现问题");
                        }
                    }
                }
                break;
            case R.id.bt_save:
                if (llPopu.getVisibility() == View.VISIBLE){//点击防止点击多次
                }else{
                    if (JsonUtil.isFastClick()) {
                        Intent intent = new Intent(this, NewDiseaseActivity.class);
                        intent.putExtra("switch", 1);
                        intent.putExtra("position", 2);
                        intent.putExtra("state", "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.binghaicaijibendi:
                // The chosen unit does not come back through this intent; it arrives as an
                // OrganChildBean event handled by getOrganChild.
                Intent intent=new Intent(this,OrganActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Formats a date the same way as the label, so a March date gives "YYYY年03月".
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Reloads the month on first display and each time the activity is started again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //映射数据
        getData();
    }




    //上拉加载
    private void loadMore() {
        // Turns "YYYY年03月" into "YYYY-03" for DCSJ, then asks for page pageNO of that month for
        // the current unit, newest DCSJ first.
        String replace = tvTime.getText().toString().replace("年", "-").replace("月", "");
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryBhList")
                .addParams("pageIndex", pageNO + "")
                .addParams("orderby", "DCSJ DESC")
                .addParams("pageSize", pageSize + "")
                .addParams("DCSJ", replace)
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("DiseaseCollectionAty", "loadMore: " + e.toString());
                showToast("网络出现问题");
                // pageNO is stepped back so the next load-more retries the same page.
                isLoadMore = false;
                pageNO--;
                mAdapter.notifyDataSetChanged();
                if (luRlv != null) {
                    luRlv.refreshComplete();
                }
                // After a failed load-more, the list is brought back to the top.
                luRlvscroll();
                if (mList.size() == 0) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("DiseaseCollectionAty", "loadMore: " + response);
                DiseListBean rzDataBean = JsonUtil.json2Bean(response, DiseListBean.class);
                // Server rows are appended after what mList already holds. State "1" keeps paging
                // open, while any other state or an unparsable reply marks the end.
                if (rzDataBean != null) {
                    if (rzDataBean.getState().equals("1")) {
                        List<DiseListBean.BHLISTBean> bhlist = rzDataBean.getBHLIST();
                        for (int i = 0; i < bhlist.size(); i++) {
                            DiseListBean.BHLISTBean bhlistBean = bhlist.get(i);
                            DiseaseBean diseaseBean = new DiseaseBean();
                            String bhId = bhlistBean.getBHID();
                            // Rows built from a server reply are marked 已上传 and carry a BHID, and
                            // deleteDatab checks both of these to refuse deletion.
                            diseaseBean.setState("已上传");
                            diseaseBean.setTime(bhlistBean.getDCSJ());
                            diseaseBean.setPicUrl(bhlistBean.getTPDZ());
                            diseaseBean.setBHID(bhlistBean.getBHID());
                            diseaseBean.setPath(bhlistBean.getLXBM());
                            diseaseBean.setType(bhlistBean.getBHMC());
                            diseaseBean.setSelectertime(bhlistBean.getDCSJ());
                            // Builds the stake label as "K" followed by QDZH with its dot turned
                            // into "+", so 12.5 becomes "K12+5".
                            diseaseBean.setTjPoint("K" + String.valueOf(bhlistBean.getQDZH()).replace(".", "+"));
                            mList.add(diseaseBean);
                        }
                        isLoadMore = false;
                    } else {
                        isLoadMore = true;
                    }
                } else {
                    isLoadMore = true;
                }
                mAdapter.notifyDataSetChanged();
                if (luRlv != null) {
                    luRlv.refreshComplete();
                }
                if (mList.size() == 0) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }

                LoadingUtils.closeDialogLoad();
            }
        });
    }
    /**
     * The flag passed to NewDiseaseActivity. It is "1" when Userutils.getUpdatePosition is "2" and
     * "0" otherwise, set by initView and getOrganChild.
     */
    private String sameId="0";
    //下拉刷新
    private void getData() {
        // The loading dialog is closed in both callbacks, but not when the local query throws.
        LoadingUtils.showDialogLoad(this);
        pageNO = 1;
        String replace = tvTime.getText().toString().replace("年", "-").replace("月", "");
        try {
            // Local rows are read before the request, so both callbacks can fall back on dbBuses.
            dbBuses = daoDbBusTwo.queryForAll();
            Log.i("DiseaseCollectionAty", "getData: 本地数量"+dbBuses.size());
            Log.i("DiseaseCollectionAty", "gydwid: "+Userutils.getZGGKuser_id());
            // The list is rebuilt from the first page, so paging restarts at pageNO 1.
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryBhList")
                    .addParams("pageIndex", pageNO + "")
                    .addParams("orderby", "DCSJ DESC")
                    .addParams("pageSize", pageSize + "")
                    .addParams("DCSJ", replace)
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络出现问题");
                    Log.i("DiseaseCollectionAty", "getData: "+e.toString());
                    mList.clear();
                    for (int i = 0; i < dbBuses.size(); i++) {
                        DiseaseBean diseaseBean = dbBuses.get(i);
                        mList.add(diseaseBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (luRlv != null) {
                        luRlv.refreshComplete();
                    }
                    if (mList.size() == 0) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    LoadingUtils.closeDialogLoad();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("DiseaseCollectionAty", "getData: "+response);
                    DiseListBean rzDataBean = JsonUtil.json2Bean(response, DiseListBean.class);
                    if (rzDataBean != null) {
                        if (rzDataBean.getState().equals("1")) {
                            List<DiseListBean.BHLISTBean> bhlist = rzDataBean.getBHLIST();
                            // The list is cleared only once the reply has arrived, so the old rows
                            // stay on screen while the request is pending.
                            mList.clear();
                            for (int i = 0; i < dbBuses.size(); i++) {
                                DiseaseBean diseaseBean = dbBuses.get(i);
                                mList.add(diseaseBean);
                            }
                            for (int i = 0; i < bhlist.size(); i++) {
                                DiseListBean.BHLISTBean bhlistBean = bhlist.get(i);
                                DiseaseBean diseaseBean = new DiseaseBean();
                                String bhId = bhlistBean.getBHID();
                                diseaseBean.setState("已上传");
                                diseaseBean.setTime(bhlistBean.getDCSJ());
                                diseaseBean.setPicUrl(bhlistBean.getTPDZ());
                                diseaseBean.setBHID(bhlistBean.getBHID());
                                diseaseBean.setPath(bhlistBean.getLXBM());
                                diseaseBean.setType(bhlistBean.getBHMC());
                                diseaseBean.setSelectertime(bhlistBean.getDCSJ());
                                diseaseBean.setTjPoint("K" + String.valueOf(bhlistBean.getQDZH()).replace(".", "+"));
                                mList.add(diseaseBean);
                            }

                        } else {
                            mList.clear();
                            for (int i = 0; i < dbBuses.size(); i++) {
                                DiseaseBean diseaseBean = dbBuses.get(i);
                                mList.add(diseaseBean);
                            }
                        }
                    }else{
                        mList.clear();
                        for (int i = 0; i < dbBuses.size(); i++) {
                            DiseaseBean diseaseBean = dbBuses.get(i);
                            mList.add(diseaseBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    Logger.e("==>log", mList.size() + "=");
                    if (luRlv != null) {
                        luRlv.refreshComplete();
                    }
                    // The empty-state image iv shows only when neither local nor server rows were
                    // found.
                    if (mList.size() == 0) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    LoadingUtils.closeDialogLoad();
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }






    //删除本地数据
    private void deleteDatab(int position) {
        // Only rows that are purely local and not yet uploaded can be removed. A row with a BHID
        // came from the server, and a row whose state is 已上传 has been sent. After a delete,
        // getData rebuilds the whole list.
        if (!TextUtils.isEmpty(mList.get(position).getBHID())) {
            showToast("网络数据不可删除");
        } else {
            if (mList.get(position).getState().equals("已上传")) {
                showToast("已上传不可删除");
            } else {
                try {
                    // ORMLite deletes by the bean's id, so the list entry must be the object read
                    // from the table.
                    daoDbBusTwo.delete(mList.get(position));
                    getData();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 列表滚回顶部
     */
    private void luRlvscroll() {
        // Brings the list back to position 0, jumping there directly whenever a first visible
        // position is known.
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

    @Override
    public void onBackPressed() {
        // Back is ignored while the upload overlay is shown, so the activity cannot close during
        // an upload; otherwise any refresh indicator is stopped first.
        if (llPopu.getVisibility()==View.VISIBLE){//点击防止点击多次
        } else{
            if (luRlv!=null){
                luRlv.refreshComplete();
            }
            super.onBackPressed();
        }
    }
    //上传到远程
    private void subMitData() {
        // Collects this unit's local rows into localList. If there are any, it shows the overlay
        // at 0% and starts the chain with the first record, and upData and handler then send one
        // request at a time. If there are none, only a toast is shown.
        try {
            daoDbBusTwo = helper.getDao(DiseaseBean.class);
            Where<DiseaseBean, Integer> eq = daoDbBusTwo.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id());
            localList = eq.query();
            if (localList.size() == 0) {
                showToast("已全部上传,暂无数据可上传");
            } else {
                llPopu.setVisibility(View.VISIBLE);
                lineProgress.setProgress(0);
                // Both counters must start from zero before the first send. number2 is already 0
                // here, because querData reset it at the end of the previous batch.
                pross = 0;
                upData(0);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the JSON stored on record i to MobileUpdatebh. Both callbacks count the attempt in
     * number2 and go through upDbRzLog, so the chain moves on whether the record succeeded or not.
     */
    private void upData(final int i) {
        final DiseaseBean diseaseBean = localList.get(i);
        String json = diseaseBean.getJson();
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/MobileUpdatebh")
                    .addParams("json", json)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    number2++;
                    upDbRzLog("上传失败", diseaseBean);
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.e("=============", response);
                    // The reply is parsed with json-lib, and its state field is cast to String
                    // before the comparison.
                    JSONObject object = JSONObject.fromObject(response.toString());
                    String state = (String) object.get("state");
                    number2++;
                    if (state.equals("1")) {
                        showToast("上传成功");
                        pross++;
                        // Progress is the share of successes out of all queued records, truncated
                        // to an int: 3 successes out of 8 give (int)(3 / 8f * 100) = 37.
                        lineProgress.setProgress((int) ((pross / (float) localList.size()) * 100));
                        upDbRzLog("已上传", diseaseBean);
                    } else {
                        showToast("上传失败");
                        upDbRzLog("上传失败", diseaseBean);

                    }
                }
            });


    }

    /**
     * A successful record is deleted from the local table, so only failed ones remain for the next
     * submit. In either case a message to handler schedules the next step on the main thread.
     */
    private void upDbRzLog(String s, DiseaseBean diseaseBean) {
        if (s.equals("已上传")){
            try {
                daoDbBusTwo.delete(diseaseBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        handler.sendEmptyMessage(0);
    }
    /**
     * Created on the main thread, so it runs there and drives the upload loop. While number2 is
     * below localList.size(), it sends the record at index number2, and after the last one
     * querData reloads. With 3 records, the messages after attempts 1 and 2 send indexes 1 and 2,
     * and the third message calls querData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (number2 < localList.size()) {
                upData(number2);
            } else {
                querData();
            }
        }
    };

    /**
     * Reloads the list after an upload. Unlike getData, the local rows are limited to the current
     * unit and the shown month, and are capped at (pageNO + 1) * countSize = 200. The overlay is
     * hidden in both callbacks.
     */
    private void querData() {
        pageNO = 1;
        // Here 月 also becomes "-", so "YYYY年03月" gives "YYYY-03-". That string is both the prefix
        // of the local selectertime (yyyy-MM-dd) and the DCSJ parameter.
        String replace = tvTime.getText().toString().replace("年", "-").replace("月", "-");
        try {
            // The like pattern is the month prefix followed by %, so "YYYY-03-%" matches any day
            // of that month in selectertime.
            dbBuses = daoDbBusTwo.queryBuilder().offset(0L).limit((pageNO + 1) * countSize).where().eq("userid", Userutils.getZGGKuser_id()).and().like("selectertime", replace + "%").query();
            Logger.e("time===>", "本地数量" + dbBuses.size());
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryBhList")
                    .addParams("pageIndex", pageNO + "")
                    .addParams("orderby", "DCSJ DESC")
                    .addParams("pageSize", pageSize + "")
                    .addParams("DCSJ", replace)
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络出现问题");
                    mList.clear();
                    for (int i = 0; i < dbBuses.size(); i++) {
                        DiseaseBean diseaseBean = dbBuses.get(i);
                        mList.add(diseaseBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (luRlv != null) {
                        luRlv.refreshComplete();
                    }
                    if (mList.size() == 0) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    // Hiding the overlay re-enables the guarded clicks, even though the reload
                    // fell back to local rows only.
                    llPopu.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.e("==>logbh", response);
                    DiseListBean rzDataBean = JsonUtil.json2Bean(response, DiseListBean.class);
                    if (rzDataBean != null) {
                        if (rzDataBean.getState().equals("1")) {
                            List<DiseListBean.BHLISTBean> bhlist = rzDataBean.getBHLIST();
                            mList.clear();
                            for (int i = 0; i < dbBuses.size(); i++) {
                                DiseaseBean diseaseBean = dbBuses.get(i);
                                mList.add(diseaseBean);
                            }
                            for (int i = 0; i < bhlist.size(); i++) {
                                DiseListBean.BHLISTBean bhlistBean = bhlist.get(i);
                                DiseaseBean diseaseBean = new DiseaseBean();
                                String bhId = bhlistBean.getBHID();
                                diseaseBean.setState("已上传");
                                diseaseBean.setTime(bhlistBean.getDCSJ());
                                diseaseBean.setPicUrl(bhlistBean.getTPDZ());
                                diseaseBean.setBHID(bhlistBean.getBHID());
                                diseaseBean.setPath(bhlistBean.getLXBM());
                                diseaseBean.setType(bhlistBean.getBHMC());
                                diseaseBean.setSelectertime(bhlistBean.getDCSJ());
                                diseaseBean.setTjPoint("K" + String.valueOf(bhlistBean.getQDZH()).replace(".", "+"));
                                mList.add(diseaseBean);
                            }

                        } else {
                            mList.clear();
                            for (int i = 0; i < dbBuses.size(); i++) {
                                DiseaseBean diseaseBean = dbBuses.get(i);
                                mList.add(diseaseBean);
                            }
                        }
                    } else {
                        mList.clear();
                        for (int i = 0; i < dbBuses.size(); i++) {
                            DiseaseBean diseaseBean = dbBuses.get(i);
                            mList.add(diseaseBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    Logger.e("==>log", mList.size() + "=");
                    if (luRlv != null) {
                        luRlv.refresh();
                        luRlv.refreshComplete();
                    }
                    if (mList.size() == 0) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    llPopu.setVisibility(View.GONE);
                }
            });
            // Reset as soon as the request is queued, before either callback runs, so the next
            // submit starts at index 0.
            number2 = 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    private void showToast(String s) {
        Toast.makeText(this,s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives an OrganChildBean on the main thread and stores its id, with a name cut to three
     * characters, through Userutils, so later queries send the new gydwid. It then redoes
     * initView's label and sameId choice. It starts no load itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrganChild(OrganChildBean childBean){
        String shortName = childBean.getGYDWMC().length() > 3 ? childBean.getGYDWMC().substring(0, 3) : childBean.getGYDWMC();
        Userutils.setZGGKuser_id(this,childBean.getGYDWID(),shortName);
        if (childBean.getGYDWMC().length()>3){
            binghaicaijibendi.setText(childBean.getGYDWMC().substring(0,3));
        }else{
            binghaicaijibendi.setText(childBean.getGYDWMC());
        }
        if (Userutils.getUpdatePosition().equals("2")){
            llShow.setVisibility(View.GONE);
            sameId="1";
        }else{
            llShow.setVisibility(View.VISIBLE);
            sameId="0";
        }
    }

    /**
     * Unregisters from EventBus, matching the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
