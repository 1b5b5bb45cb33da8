/*
 * Shows a paged list of records fetched from MobileService endpoints for the current user's id,
 * and lets the user filter, sort, switch tabs and submit ticked rows. onCreate reads the base
 * address and builds the recycler view, then starts two loads. getData fetches rows plus route and
 * type options, or reads a cached JSON row from the local database when offline. getParmaData
 * fetches one page under the current filters. Filter, sort, tab, refresh and return-from-detail
 * actions change fields and call getParmaData again, whose callback passes the page to
 * setBhselector. The row list and the static selection map are shared with CheckAdapter and kept
 * index-aligned, so row i is ticked when map key i is true.
 */
package com.cytedor.iroad.activity.check;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.LocalBean;
import com.cytedor.iroad.activity.Business.OrganActivity;
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.check.CheckAdapter;
import com.cytedor.iroad.bean.zggk.Check.UpDataBean;
import com.cytedor.iroad.bean.zggk.CheckBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.ZgCheckBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbLocal;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.DividerItemDecoration;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class CheckActivity extends AppCompatActivity {
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.check_iv_time)
    ImageView checkIvTime;
    @InjectView(R.id.check_iv_point)
    ImageView checkIvPoint;
    @InjectView(R.id.check_iv_path)
    ImageView checkIvPath;
    @InjectView(R.id.check_iv_type)
    ImageView checkIvType;
    @InjectView(R.id.check_ll)
    LinearLayout checkLl;
    @InjectView(R.id.check_recyclerview)
    XRecyclerView checkRecyclerview;
    @InjectView(R.id.bt_up)
    Button btUp;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    @InjectView(R.id.bt_all)
    Button btAll;
    @InjectView(R.id.check_ll_button)
    LinearLayout checkLlButton;
    @InjectView(R.id.check_ll_time)
    LinearLayout checkLlTime;
    @InjectView(R.id.check_ll_point)
    LinearLayout checkLlPoint;
    @InjectView(R.id.check_ll_path)
    LinearLayout checkLlPath;
    @InjectView(R.id.check_ll_type)
    LinearLayout checkLlType;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.need_dealt)
    LinearLayout need_dealt;
    @InjectView(R.id.have_dealt)
    LinearLayout have_dealt;
    @InjectView(R.id.need_dealt_tv)
    TextView need_dealt_tv;
    @InjectView(R.id.have_dealt_tv)
    TextView have_dealt_tv;
    @InjectView(R.id.need_dealt_view)
    View need_dealt_view;
    @InjectView(R.id.have_dealt_view)
    View have_dealt_view;
    private boolean time, point, unit;
    private CheckAdapter taskAdapter;
    /**
     * The same list object is handed to CheckAdapter, so clearing or appending here changes what
     * the adapter shows after notifyDataSetChanged.
     */
    private ArrayList<CheckBean.BHLISTBean> list = new ArrayList<>();
    private ArrayList<OrganBean> pathList = new ArrayList<>();
    private ArrayList<OrganBean> typeList = new ArrayList<>();
    private ArrayList<String> mlist1 = new ArrayList<>();
    private ArrayList<String> mlist2 = new ArrayList<>();
    private ArrayList<String> mlist3 = new ArrayList<>();
    private ArrayList<String> tempList1 = new ArrayList<>();
    private ArrayList<String> tempList2 = new ArrayList<>();
    private TimePickerView pvTime;
    /**
     * Static, so it is shared by all instances of this activity. Keys are row positions in list
     * and values say whether that row is ticked; both loaders clear it and refill it with false
     * before handing it to the adapter.
     */
    public static HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private boolean isAll;
    private String json;
    private MyOpenHelper helper;
    private View view;
    private PopupWindow popupWindow;
    /**
     * Current tab: 0 after need_dealt is tapped, 1 after have_dealt. It is sent to the server as
     * listtype and passed to the adapter and the detail screen.
     */
    private int positionhealt=0;
    /**
     * Page index starting at 1, sent as pageIndex. Every filter, sort, tab or detail-return action
     * sets it back to 1 so setBhselector replaces the rows instead of appending.
     */
    private long pageNO = 1;
    private long pageSize = 100;
    /**
     * True once the last page came back shorter than pageSize; pull-to-refresh sets it back to
     * false.
     */
    private boolean isLoadMore;
    private String baseUrl;
    /**
     * Ids chosen in the route and type popups, sent as lxcode and bhlx. They keep their values
     * across reloads until another popup choice.
     */
    private String luxianId = "";
    private String binghaiId = "";
    private HashMap<String, String> paramsMap;
    /**
     * Sort directions used to build orderby. Each starts as DESC, and the matching boolean records
     * whether it is currently ASC.
     */
    private String tiem_Aes = "DESC", point_Aes = "DESC";
    private boolean time_aes = false, point_aes = false, isUp;
    private boolean timeIsSort, pointIsSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_check);
        ButterKnife.inject(this);
        // baseUrl must be read before getData and getParmaData, which prefix it to every request.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        // initData creates taskAdapter, which initListener registers a click handler on, so these
        // two calls must stay in this order.
        initData();
        initListener();
        // Both loads are started here and run independently; whichever answers rewrites list and
        // map.
        getData();
        getParmaData();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    private void initData() {
        tvToolcontent.setText("验收");
        tvToolrigth.setVisibility(View.GONE);
        tvToolrigth.setText("区域");
        ivList.setVisibility(View.INVISIBLE);

        // Calendar months are zero-based, so months 0 and 11 are the first and last months of the
        // 1999 and 2099 years that bound the picker.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1999, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 28);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调


            }
        })
                .setLabel("", "", "", "", "", "")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        checkRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        checkRecyclerview.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));

        checkRecyclerview.setRefreshProgressStyle(22);
        checkRecyclerview.setLoadingMoreProgressStyle(7);
        checkRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        checkRecyclerview.setPullRefreshEnabled(true);
        // The adapter receives the shared list and the starting tab. Later updates reach it
        // through setIsSelected, setPositionhealt and notifyDataSetChanged on this same instance.
        taskAdapter = new CheckAdapter(this, list, positionhealt);
        checkRecyclerview.setAdapter(taskAdapter);
        //设置刷新监听
        checkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            //刷新
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts again from page 1 and clears the end-of-data flag so
                // load-more fetches again.
                pageNO = 1;
                isLoadMore = false;
                getParmaData();
                // The refresh spinner is stopped at once, before the request answers; the response
                // callback calls refreshComplete again.
                checkRecyclerview.refreshComplete();

            }

            //上拉加载
            @Override
            public void onLoadMore() {

                // setBhselector sets isLoadMore to true once a page comes back shorter than
                // pageSize. From then on, this branch resets the page and shows the no-more footer
                // instead of fetching.
                if (!isLoadMore) {
                    // Example: with pageSize 100 and 100 rows shown, pageNO goes from 1 to 2 and
                    // the returned rows are appended at positions 100 onward.
                    pageNO++;
                    getParmaData();
                } else {
                    pageNO = 1;
                    checkRecyclerview.loadMoreComplete();
                    checkRecyclerview.setNoMore(true);
                }
            }
        });

    }

    private void getData() {
        // The dialog opened here is closed on the error and response callbacks, on an empty cache,
        // after cached rows are shown, and on a database error.
        LoadingUtils.showDialogLoad(this);
        if (NetUtil.isNetworkAvailable(this)){
        // Online, the user's id is posted to QueryYsjl. A reply with state "1" carries the rows
        // plus the type and route options used by the popups.
        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/QueryYsjl")
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        showToast("网络出现问题");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("111111111111111111111", response);
                        ZgCheckBean zgCheckBean = JsonUtil.json2Bean(response, ZgCheckBean.class);
                        // If the reply does not convert to a bean, or its state is not "1", only a
                        // toast is shown; the current rows and options stay as they were.
                        if (zgCheckBean != null && zgCheckBean.getState().equals("1")) {
                            List<ZgCheckBean.BHLISTBean> bhlist = zgCheckBean.getBHLIST();
                            if (bhlist != null) {
                                setBhList(bhlist);
                            }
                            List<ZgCheckBean.BHLXDATABean> bhlxdata = zgCheckBean.getBHLXDATA();//病害类型
                            setBh(bhlxdata);
                            List<ZgCheckBean.LXDATABean> lxdata = zgCheckBean.getLXDATA();//路线
                            setLx(lxdata);
                        } else {
                            showToast("请求失败");
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }else{
            // Offline, the cached JSON for this user's id is read from the DbLocal table and
            // converted into the same bean type as the online reply.
            helper = MyOpenHelper.getHelper(this);
            //通过ID查找没个条目
            try {
                List<DbLocal> user_id = helper.getDao(DbLocal.class).queryBuilder().where().eq("user_id", Userutils.getZGGKuser_id()).query();
                if (user_id.size()==0){
                    LoadingUtils.closeDialogLoad();
                }else {
                // Only the first matching row is used when several exist for the user id.
                DbLocal dbLocal = user_id.get(0);
                String json = dbLocal.getJson();
                Logger.e("1111111111111111111111",json);
                LocalBean localBean = JsonUtil.json2Bean(json, LocalBean.class);
                List<LocalBean.YSBHLISTBean> ysbhlist = localBean.getYSBHLIST();
                // The offline path fills only the rows; pathList and typeList keep whatever they
                // held, which is empty on a first start.
                List<ZgCheckBean.BHLISTBean> bhlist = new ArrayList<>();
                for (int i = 0; i < ysbhlist.size(); i++) {
                    LocalBean.YSBHLISTBean ysbhlistBean = ysbhlist.get(i);
                    ZgCheckBean.BHLISTBean bhlistBean = new ZgCheckBean.BHLISTBean();
                    bhlistBean.setLXBM(ysbhlistBean.getLXBM());
                    bhlistBean.setBHZT(ysbhlistBean.getBHZT());
                    // The cached records carry no BHMC, so an empty name is set, and QDZH arrives
                    // as text and is parsed to a double.
                    bhlistBean.setBHMC("");
                    bhlistBean.setBHID(ysbhlistBean.getBHID());
                    bhlistBean.setQDZH(Double.parseDouble(ysbhlistBean.getQDZH()));
                    bhlistBean.setXFSJ(ysbhlistBean.getXFSJ());
                    bhlist.add(bhlistBean);
                }
                // The cached rows fill the list as the online ones do.
                setBhList(bhlist);
                LoadingUtils.closeDialogLoad();
            }
            } catch (SQLException e) {
                e.printStackTrace();
                LoadingUtils.closeDialogLoad();
                showToast("请求失败");
            }

        }
    }

    /**
     * Replaces the rows with the waiting ones, resets the selection map to their number and passes
     * the current tab to the adapter.
     */
    private void setBhList(List<ZgCheckBean.BHLISTBean> bhlist) {
        map.clear();
        list.clear();
        // Each row becomes a CheckBean row, with QDZH turned to text (12.5 becomes "12.5") and
        // XFSJ passed through unchanged. Key i is set to false for each row, so keys run from 0 to
        // n-1 and match list positions.
        for (int i = 0; i < bhlist.size(); i++) {
            ZgCheckBean.BHLISTBean bhlistBean = bhlist.get(i);
            double qdzh = bhlistBean.getQDZH();
            String.valueOf(qdzh);
            String date = bhlistBean.getXFSJ();
            String date1 = date.replace("T", "\r\n");
            list.add(new CheckBean.BHLISTBean(bhlistBean.getBHID(), bhlistBean.getLXBM(), String.valueOf(qdzh), bhlistBean.getBHMC(), date));
            map.put(i, false);

        }
        // The adapter is given the static map object itself.
        taskAdapter.setIsSelected(map);
        taskAdapter.setPositionhealt(positionhealt);
        taskAdapter.notifyDataSetChanged();
    }

    private void setBh(List<ZgCheckBean.BHLXDATABean> bhlxdata) {
        typeList.clear();
        // Index 0 is a fixed entry placed ahead of the server types. Popup position n therefore
        // maps to typeList index n, and choosing the first row stores that entry's empty id as
        // binghaiId.
        typeList.add(new OrganBean("", "所有类型", ""));
        for (int i = 0; i < bhlxdata.size(); i++) {
            ZgCheckBean.BHLXDATABean bhlxdataBean = bhlxdata.get(i);
            typeList.add(new OrganBean(bhlxdataBean.getBHLXID(), bhlxdataBean.getBHLX(), null));
        }


    }

    private void setLx(List<ZgCheckBean.LXDATABean> lxdata) {
        pathList.clear();
        // Same layout as typeList: a fixed first entry, then the server routes in order, so popup
        // positions index pathList directly.
        pathList.add(new OrganBean("", "所有路线", ""));
        for (int i = 0; i < lxdata.size(); i++) {
            ZgCheckBean.LXDATABean lxdataBean = lxdata.get(i);
            pathList.add(new OrganBean(lxdataBean.getLXID(), lxdataBean.getLXMC(), null));
        }
    }

    private void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    private void initListener() {
        // Tapping a row opens the detail screen with request code 100, which onActivityResult
        // watches so it can reload page 1 on return.
        taskAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // With no network the tap only shows a toast, and the detail screen is not opened.
                if (!NetUtil.isNetworkAvailable(CheckActivity.this)){
                showToast("未连接网络");
                    return;
                }
                Intent intent = new Intent(CheckActivity.this, CheckInfoActivity.class);
                intent.putExtra("bhid", list.get(position).getBHID());
                // The tab is sent as a string, "0" or "1".
                intent.putExtra("positionhealt",""+positionhealt);

                startActivityForResult(intent,100);


            }
        });
    }


    /**
     * Formats with the pattern yyyy-MM-dd: a four-digit year, then a two-digit month and day,
     * separated by hyphens. A new formatter is made on each call.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.iv_black, R.id.tv_toolrigth, R.id.bt_ok, R.id.bt_up, R.id.bt_cancle, R.id.bt_all,
            R.id.check_ll_time, R.id.check_ll_point, R.id.check_ll_path, R.id.check_ll_type,R.id.need_dealt,R.id.have_dealt,
            R.id.check_iv_point, R.id.check_iv_path, R.id.check_iv_type})
    public void onClick(View view) {
        // All bound clicks arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.tv_toolrigth:

                    Intent intent = new Intent(this, OrganActivity.class);
                    startActivity(intent);

                break;
            case R.id.bt_ok:
                // Selection mode is entered only when the adapter has rows. It hides bt_ok, shows
                // the bar holding bt_up, bt_cancle and bt_all, and calls setShowAll(true) on the
                // adapter.
                if (taskAdapter.getItemCount() != 0) {
                    checkLlButton.setVisibility(View.VISIBLE);
                    btOk.setVisibility(View.GONE);
                    taskAdapter.setShowAll(true);
                } else {
                    showToast("没有数据!");
                }
                break;
            case R.id.need_dealt:
                // First tab: bt_ok is made clickable and coloured, this tab's text and underline
                // are highlighted and the other tab's are reset. The list then reloads page 1 with
                // positionhealt 0.
                btOk.setBackgroundColor(getResources().getColor(R.color.cp_blu));
                btOk.setClickable(true);
                need_dealt_tv.setTextColor(getResources().getColor(R.color.cp_blu));
                need_dealt_view.setBackgroundColor(getResources().getColor(R.color.red));
                have_dealt_tv.setTextColor(getResources().getColor(R.color.black));
                have_dealt_view.setBackgroundColor(getResources().getColor(R.color.white));
                positionhealt=0;
                pageNO = 1;
                getParmaData();
                break;
            case R.id.have_dealt:
                // Second tab: bt_ok is greyed out and made unclickable, so selection mode cannot
                // be entered here. The list then reloads page 1 with positionhealt 1.
                btOk.setBackgroundColor(getResources().getColor(R.color.textColorSubtitle));
                btOk.setClickable(false);
                need_dealt_tv.setTextColor(getResources().getColor(R.color.black));
                need_dealt_view.setBackgroundColor(getResources().getColor(R.color.white));
                have_dealt_tv.setTextColor(getResources().getColor(R.color.cp_blu));
                have_dealt_view.setBackgroundColor(getResources().getColor(R.color.red));
                positionhealt=1;
                pageNO = 1;
                getParmaData();

                break;
            case R.id.check_ll_time:
                // Each tap flips the direction, and the icon's selected state follows time_aes.
                // Starting from DESC, one tap gives orderby "XFSJ ASC,BHMC DESC,QDZH DESC,LXBM
                // DESC".
                if (time_aes) {
                    tiem_Aes = "DESC";
                    time_aes = false;
                } else {
                    tiem_Aes = "ASC";
                    time_aes = true;
                }
                checkIvTime.setSelected(time_aes);
                pageNO = 1;
                getParmaData();
                break;
            case R.id.check_ll_point:
                // Same toggle for the second sort key, which is BHMC in the orderby string.
                if (point_aes) {
                    point_Aes = "DESC";
                    point_aes = false;
                } else {
                    point_Aes = "ASC";
                    point_aes = true;
                }

                checkIvPoint.setSelected(point_aes);
                pageNO = 1;
                getParmaData();
                break;

            case R.id.check_ll_path:

                // The popup lists whatever pathList holds now; if getData has not filled it yet,
                // the popup has no rows.
                showlxPopu(pathList);

                break;
            case R.id.check_ll_type:

                showtypePopu(typeList);

                break;
            // Submits the rows ticked in the selection map.
            case R.id.bt_up:
                upData();
                break;
            case R.id.bt_cancle:

                // Leaves selection mode: select-all is cleared on the adapter, the button bar is
                // hidden and bt_ok is shown again.
                isAll = false;
                taskAdapter.setAll(false);
                taskAdapter.setShowAll(false);
                checkLlButton.setVisibility(View.GONE);
                btOk.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_all:

                // Each tap toggles select-all on the adapter, starting from false.
                isAll = !isAll;
                taskAdapter.setAll(isAll);


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the detail screen is opened. The list reloads from
        // page 1 on any result code, including a cancel.
        if (requestCode == 100) {
            pageNO = 1;
            getParmaData();
        }
    }

    private void upData() {
        LoadingUtils.showDialogLoad(this);
        // The map is read back from the adapter, so ticks made in the list are seen here.
        HashMap<Integer, Boolean> isSelected = taskAdapter.getIsSelected();
        boolean hasSelected = false;
        // Keys are read from 0 to size-1, which matches list positions as both loaders build them.
        for (int i = 0; i < isSelected.size(); i++) {
            Boolean aBoolean = isSelected.get(i);
            // Each ticked row gets its own POST to MobileYsjl, carrying that row's BHID, the
            // user's id and name, and sfhg "0". Two ticked rows mean two requests and two
            // callbacks.
            if (aBoolean) {
                hasSelected = true;

                UpDataBean upDataBean = new UpDataBean();
                upDataBean.setBHGUID(list.get(i).getBHID());
                upDataBean.setYSDW(Userutils.getZGGKuser_id());
                upDataBean.setYSR(Userutils.getZGGKuser_ren());
                 Gson gson1 = new Gson();
                json = gson1.toJson(upDataBean);
                isUp=true;
                        OkHttpUtils
                                .post()
                                .url(baseUrl + "/MobileService.asmx/MobileYsjl")//[ MobileService ]webservice
                                .addParams("json", json)
                                .addParams("sfhg", "0")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // After the toast, getData runs again, which reopens the
                                        // loading dialog and reloads from QueryYsjl, or from the
                                        // cache when offline.
                                        LoadingUtils.closeDialogLoad();
                                        Toast.makeText(CheckActivity.this, "上传失败," + "网络出现问题", Toast.LENGTH_SHORT).show();
                                        getData();

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // state and data are read from the reply, and data is
                                        // shown as a toast whatever state says. Then selection
                                        // mode is left and page 1 is reloaded.
                                        JSONObject jsonObject = JSONObject.fromObject(response.toString());
                                        String s = (String) jsonObject.get("state");
                                        String data = (String) jsonObject.get("data");
                                        LoadingUtils.closeDialogLoad();
                                        Toast.makeText(CheckActivity.this, data, Toast.LENGTH_SHORT).show();
                                        isAll = false;
                                        taskAdapter.setAll(false);
                                        taskAdapter.setShowAll(false);
                                        taskAdapter.notifyDataSetChanged();
                                        checkLlButton.setVisibility(View.GONE);
                                        btOk.setVisibility(View.VISIBLE);
                                        pageNO = 1;
                                        getParmaData();
                                    }
                                });

                }
            }
        // nothing selected: no request will close the loading dialog
        if (!hasSelected) {
            LoadingUtils.closeDialogLoad();
        }

        }


    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss through a ParsePosition, so text that does not match
     * returns null instead of throwing. Characters after the seconds are ignored.
     */
    public static Date stringToDate(String time) {
        SimpleDateFormat sdf = null;

           ParsePosition pos = new ParsePosition(0);
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date strtodate = sdf.parse(time, pos);
            return strtodate;
    }

    private void showlxPopu(final ArrayList<OrganBean> mlist) {
        // A new view and PopupWindow are built on each call and stored in the view and popupWindow
        // fields, replacing the previous ones. Each popup row shows the GYDWMC of the OrganBean at
        // the same index.
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        //下拉列表显示更多的view
        ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_popuptext = (TextView) view.findViewById(R.id.tv_popuptext);
        tv_popuptext.setVisibility(View.GONE);
        List<String> strings = new ArrayList<String>();
        for (OrganBean s : mlist) {
            strings.add(s.getGYDWMC());
        }

        PopuAdapter popuAdapter = new PopuAdapter(this, strings);
        listView.setAdapter(popuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes mlist directly, and that entry's id becomes the
                // route filter. Page 1 is reloaded before the popup closes.
                luxianId = mlist.get(position).getGYDWID();
                pageNO = 1;
                getParmaData();
                popupWindow.dismiss();
            }
        });
        //显示出来popup
        // 设置好参数之后再show
        popupWindow = new PopupWindow(view,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow获取焦点
        popupWindow.setFocusable(true);
        //设置popup之外的点击事件
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored under the header row checkLl, and being focusable and
        // outside-touchable lets a tap elsewhere dismiss it.
        popupWindow.showAsDropDown(checkLl);
    }

    private void showtypePopu(final ArrayList<OrganBean> mlist) {
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        //下拉列表显示更多的view
        ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_popuptext = (TextView) view.findViewById(R.id.tv_popuptext);

        tv_popuptext.setVisibility(View.GONE);
        List<String> strings = new ArrayList<String>();
        for (OrganBean s : mlist) {
            strings.add(s.getGYDWMC());
        }

        PopuAdapter popuAdapter = new PopuAdapter(this, strings);
        listView.setAdapter(popuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same flow as the route popup, but the chosen id is stored in binghaiId, the type
                // filter.
                binghaiId = mlist.get(position).getGYDWID();
                pageNO = 1;
                getParmaData();
                popupWindow.dismiss();
            }
        });
        //显示出来popup
        // 设置好参数之后再show
        popupWindow = new PopupWindow(view,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow获取焦点
        popupWindow.setFocusable(true);
        //设置popup之外的点击事件
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(checkLl);
    }

    private void getParmaData() {
        // Both callbacks close this dialog.
        LoadingUtils.showDialogLoad(this);

        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        paramsMap.clear();
        Log.i("请求地址", baseUrl + "/MobileService.asmx/QueryYsjlList");
        try {
            // The orderby string puts XFSJ first and BHMC second with the chosen directions, then
            // QDZH and LXBM, both descending. pageSize and pageNO go out as strings, for example
            // "100" and "3".
            OkHttpUtils
                    .post()
                    .url(baseUrl + "/MobileService.asmx/QueryYsjlList")
                    .addParams("lxcode", luxianId)
                    .addParams("bhlx", binghaiId)
                    .addParams("listtype", "" + positionhealt)
                    .addParams("orderby", "XFSJ " + tiem_Aes + ",BHMC " + point_Aes + ",QDZH DESC,LXBM DESC")
                    .addParams("pageSize", "" + pageSize)//一页多少个
                    .addParams("pageIndex", "" + pageNO)//页码
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .addParams("time1", "")
                    .addParams("time2", "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("传入参数", e.toString());
                            // On error both spinners are stopped and the current rows stay.
                            checkRecyclerview.refreshComplete();
                            checkRecyclerview.loadMoreComplete();

                            Toast.makeText(CheckActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("返回数据", response);
                            CheckBean checkBean = JsonUtil.json2Bean(response, CheckBean.class);
                            // On success the first page replaces the rows and a later one is
                            // appended. On failure the current rows stay.
                            if (checkBean != null && checkBean.getState().equals("1")) {
                                List<CheckBean.BHLISTBean> bhlist = checkBean.getBHLIST();
                                setBhselector(bhlist);
                            }
                            if (checkRecyclerview != null) {
                                checkRecyclerview.refreshComplete();
                            }
                            if (checkRecyclerview != null) {
                                checkRecyclerview.loadMoreComplete();
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building and starting the request land here; a failed
            // call goes to onError.
            e.printStackTrace();
        }
    }

    /**
     * Page 1 replaces rows and selection flags with the new result, a later page is added below
     * them; a null first page leaves both empty.
     */
    private void setBhselector(List<CheckBean.BHLISTBean> bhlist) {
        if (pageNO == 1) {
            map.clear();
            list.clear();
        }

        // A null page returns before isLoadMore is updated, so it keeps its previous value.
        if (bhlist == null) {
            taskAdapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < bhlist.size(); i++) {
            // New keys continue after the current rows. With 100 rows shown and 40 new ones, keys
            // 100 to 139 are added and list grows to 140. isLoadMore then becomes true, since 40
            // is less than 100.
            map.put(list.size() + i, false);
        }
        list.addAll(bhlist);
        // The same static map object is passed to the adapter again, now holding the new keys.
        taskAdapter.setIsSelected(map);
        taskAdapter.setPositionhealt(positionhealt);
        isLoadMore = bhlist.size() < pageSize;
        taskAdapter.notifyDataSetChanged();

    }
}
