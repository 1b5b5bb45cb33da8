/*
 * Shows a paged, sortable list of service areas for one region and year, with row selection that
 * can be sent to a map screen and per-row navigation to a report. onCreate reads the launch
 * extras, and initView builds the adapter over the shared data list, the scroll-to-load listener
 * and the select-all popup, then makes the first request. getData posts the shared params map and,
 * on success, either replaces or appends rows in data before refreshing the adapter. Sorting
 * clicks restart paging through sortList, while scrolling to the end advances pageNO. Only tag 13
 * has a request URL here, so a first request with any other tag ends the screen.
 */
package com.cytedor.iroad.activity.statistic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.DrawPointMap;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleArea;
import com.cytedor.iroad.adapter.statistics.ServiceXingAdapter;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.bean.statistic.ServiceXingBean;
import com.cytedor.iroad.custom.SweetAlertDialog;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class StatisticDetailsActivity_ser extends AppCompatActivity implements AdapterView.OnItemClickListener, ServiceXingAdapter.OnLayoutClickListener {

    @InjectView(R.id.detail_iv)
    ImageView detailIv;
    @InjectView(R.id.ll_back_ser)
    LinearLayout llBackSer;
    @InjectView(R.id.statistic_detailTitle_ser)
    TextView statisticDetailTitleSer;
    @InjectView(R.id.statistic_detailToMap_ser)
    TextView statisticDetailToMapSer;
    @InjectView(R.id.statistic_serBar)
    LinearLayout statisticSerBar;
    @InjectView(R.id.iv_nodata_ser)
    ImageView ivNodataSer;
    @InjectView(R.id.details_ser_name)
    TextView detailsSerName;
    @InjectView(R.id.ser_nameSort)
    ImageView serNameSort;
    @InjectView(R.id.detail_ll_service)
    LinearLayout detailLlService;
    @InjectView(R.id.details_lav_ser)
    TextView detailsLavSer;
    @InjectView(R.id.details_ser_Sort)
    ImageView detailsSerSort;
    @InjectView(R.id.detail_ll_lav_ser)
    LinearLayout detailLlLavSer;
    @InjectView(R.id.details_map)
    LinearLayout detailsMap;
    @InjectView(R.id.statistic_detailLv_ser)
    ListView statisticDetailLvSer;
    @InjectView(R.id.detail_ll_ser)
    LinearLayout detailLlSer;
    @InjectView(R.id.iv_map_detail)
    ImageView ivMapDetail;
    @InjectView(R.id.ll_detail_ser_color)
    LinearLayout ll_detail_ser_color;

    /**
     * Flipped by each tap on the filter area and mirrored in ivMapDetail's selected state;
     * resetAll sets it back to false when the popup closes.
     */
    private boolean state;

    private boolean service;
    private boolean start;

    /**
     * Chooses the request in getData and the popup setup in onClick; read once from the intent,
     * with 0 as the default.
     */
    private int tag;
    private String year;
    private String key;
    private String regionCode;
    /**
     * One map reused for every request: keys are overwritten and never removed, so values from
     * earlier calls persist until replaced.
     */
    private HashMap<String, String> params;

    private String url;
    private ServiceXingAdapter adapter;
    private TextView all;
    private TextView cancel;
    private PopupWindow selectPopup;
    private ArrayList<StatisticDetailsEntetyBT> statisticDetailsEntetyBTs;
    private ArrayList<Object> drawPointMaps;
    /**
     * Direction toggles for the two sort headers; while false, the next tap requests descending by
     * route or ascending by star level respectively.
     */
    private boolean nameIsSort;
    private boolean mileIsSort;
    /**
     * Page count from the last non-empty response; the scroll listener stops paging once pageNO
     * passes it.
     */
    private int totalPages;
    private ServiceXingBean serviceXingBean;
    private String provinceName;
    private String level;
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Rows handed to the adapter at construction; code here only changes this list in place and
     * then calls notifyDataSetChanged.
     */
    private List<StatisticDetailsEntetyBT> data = new ArrayList<>();

    private boolean isBottom = false;          //判断ListView是否滑到了底部
    private boolean isLoadMore = true; //上拉加载更多数据
    private int pageNO = 1;//page参数，每次请求的页码数


    //请求完成后，进度条消失
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LoadingUtils.closeDialogLoad();
                    break;
            }
        }

        ;
    };
    /**
     * Sort key sent with every request; starts as route-ascending and is changed only by sortList.
     */
    private String order = "路线-升序";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_details_ser);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // Missing extras give 0 for tag and null for the string values.
        tag = intent.getIntExtra("tag", 0);
        regionCode = intent.getStringExtra("regionCode");
        provinceName = intent.getStringExtra("provinceName");
        year = intent.getStringExtra("year");
        key = intent.getStringExtra("key");

        initView();
    }

    private void initView() {
        ll_detail_ser_color.setBackgroundColor(Color.parseColor("#5B9CFE"));
        statisticSerBar.setBackgroundColor(Color.parseColor("#5B9CFE"));

        // The popup must match the width of detailsMap, which is known only after layout, so it is
        // built in a one-shot global layout callback; until that runs, selectPopup, all and cancel
        // are null.
        ViewTreeObserver viewTreeObserver = detailsMap.getViewTreeObserver();
        // 要确保view树稳定后再获取view宽度
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps the popup from being rebuilt on every later
                // layout pass.
                detailsMap.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = detailsMap.getWidth();
                View view = LayoutInflater.from(StatisticDetailsActivity_ser.this).inflate(R.layout.detailselectwindow, null);
                selectPopup = new PopupWindow(view, width, WindowManager.LayoutParams.WRAP_CONTENT);
                all = (TextView) view.findViewById(R.id.DetailselectAll);
                cancel = (TextView) view.findViewById(R.id.DetailselectCancel);
                all.setOnClickListener(listener);
                cancel.setOnClickListener(listener);

            }
        });

        params = new HashMap<>();
        // user_id is set once here; getData adds the remaining keys on each call.
        params.put("user_id", Userutils.getUser_id());
        adapter = new ServiceXingAdapter(data, this, key);
        adapter.setOnLayoutClickListener(this);
        Log.e("data", data.size() + "");
        statisticDetailLvSer.setAdapter(adapter);
        statisticDetailLvSer.setOnItemClickListener(this);

        // 给listView设置拖动监听
        statisticDetailLvSer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging triggers only when the list was at its end and scrolling settles into
                // idle. Example: with totalPages 3 and pageNO 3, a stop at the bottom makes pageNO
                // 4, which exceeds 3, so isLoadMore turns false and later bottom stops do nothing
                // until sortList sets it back.
                if (isBottom && isLoadMore) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        //加载更多功能的代码
                        pageNO++;
                        params.put("pageNO", pageNO + "");
                        if (pageNO > totalPages) {
                            isLoadMore = false;
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(StatisticDetailsActivity_ser.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            getData(true);
                        }

                    }
                    // Cleared on any scroll-state change at the bottom, so the next load needs
                    // onScroll to report the end again.
                    isBottom = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is visible when the first visible index plus the visible count
                // reaches the total, for example 15 + 5 == 20.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {//判断滚动到底部
                    isBottom = true;
                }
            }
        });

        getData(false);
    }

    /**
     * isAdd true appends the next page to data; false replaces the list, as on the first load and
     * after a sort change.
     */
    private void getData(final boolean isAdd) {
        switch (tag) {
            case 13:
                url = getString(R.string.base_url) + "statistic/serviceArea/searchLevelDataDetail.json";
                params.put("regionCode", regionCode);
                params.put("year", year);
                // pageNO is written here as well, so a request started by sortList sends page 1.
                params.put("pageNO", pageNO + "");
                params.put("order", order);
                params.put("key", key);
                params.put("lon", "" + StatisticData.Longitude);
                params.put("lat", "" + StatisticData.Latitude);
                Log.e("par", key + pageNO + regionCode);
                statisticDetailTitleSer.setText("服务区明细");
                detailsSerName.setText("服务区名称");
                break;
        }
        // url keeps the last value set, so once tag 13 has run it stays non-null for later calls.
        if (url != null) {
            // The loading dialog is closed directly by onError, or by the delayed handler message
            // after a response.
            LoadingUtils.showDialogLoad(this);
            OkHttpUtils
                    .post()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LoadingUtils.closeDialogLoad();
                            // Any failed request, including a failed next page, closes the screen.
                            finish();


                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Clearing happens only when the response arrives, so the old rows
                            // stay on screen while a sort request is in flight.
                            if (!isAdd) {
                                data.clear();
                            }

                            if (tag == 13) {
                                Log.e("response", response);
                                serviceXingBean = JsonUtil.json2Bean(response, ServiceXingBean.class);
                                List<ServiceXingBean.ListBean> list = serviceXingBean.getList();
                                // An empty page hides the header row and shows the no-data image;
                                // totalPages and pageNO keep their previous values in that case.
                                if (list.size() == 0) {
                                    ivNodataSer.setVisibility(View.VISIBLE);
                                    detailLlSer.setVisibility(View.INVISIBLE);
                                    adapter.notifyDataSetChanged();

                                } else {

                                    ivNodataSer.setVisibility(View.INVISIBLE);
                                    detailLlSer.setVisibility(View.VISIBLE);
                                    totalPages = serviceXingBean.getTotalPages();
                                    // The server's page number replaces the local counter, so
                                    // paging continues from the page the server reports.
                                    pageNO = serviceXingBean.getPageNO();

                                    for (int i = 0; i < list.size(); i++) {
                                        // Joins the road number and the service area name with a
                                        // full-width space; LayoutClick splits on that same
                                        // character to recover both parts.
                                        String name = list.get(i).getRoadNumber() + "　" + list.get(i).getServiceAreaName();
                                        // Holds the level of the last row processed; that single
                                        // value is later sent to the map screen.
                                        level = list.get(i).getLevel();
                                        String len = list.get(i).getMgps();
                                        String ind = list.get(i).getId();
                                        StatisticDetailsEntetyBT bt = new StatisticDetailsEntetyBT(name, len, level, ind);
                                        bt.setDistance(list.get(i).getDistance());
                                        bt.setRoadName(list.get(i).getRoadName());
                                        bt.setServiceAreaName(list.get(i).getServiceAreaName());
                                        bt.setCenterPNO(list.get(i).getCenterPNO());
                                        bt.setGps(list.get(i).getMgps());
                                        bt.setRun_regionCode(list.get(i).getRun_regionCode());
                                        bt.setRoadNumber(list.get(i).getRoadNumber());
                                        bt.setHotCount(list.get(i).getHotCount());
                                        bt.setType("服务区");
                                        data.add(bt);

                                    }                            //动态更新ListView
                                    if (isBottom == true && order.equals("路线-降序")) {

                                    } else if (isBottom != true && order.equals("路线-升序")) {

                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            if (!isAdd) {
                            }
                            // Sent on both the empty and the non-empty path, so the loading dialog
                            // closes 500 ms after a successful reply.
                            mHandler.sendEmptyMessageDelayed(1, 500);


                        }
                    });
        } else {
            Toast.makeText(this, "请求失败... ...", Toast.LENGTH_SHORT).show();
            finish();
        }

    }


    private void sort() {


    }

    /**
     * Shared handler for the five clickable views bound by the injector; sweetAlertDialog is
     * created on the first click and reused after that.
     */
    @OnClick({R.id.detail_iv, R.id.statistic_detailToMap_ser, R.id.detail_ll_service, R.id.detail_ll_lav_ser, R.id.details_map})
    public void onClick(View view) {
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetAlertDialog(this);
        }
        switch (view.getId()) {
            // 返回
            case R.id.detail_iv:
                finish();
                break;

            // 筛选
            case R.id.details_map:
                // The filter popup is offered only when regionCode differs from "000000"; each tap
                // flips state and the icon's selected look.
                if (!regionCode.equals("000000")) {
                    state = !state;
                    ivMapDetail.setSelected(state);

                    if (tag == 13) {
                        selectPopup.setFocusable(true);
                        selectPopup.setOutsideTouchable(false);
                        // The popup gets a background and focus so it can be dismissed, and the
                        // dismiss listener calls resetAll to clear the icon state.
                        selectPopup.setBackgroundDrawable(new BitmapDrawable());
                        selectPopup.showAsDropDown(detailsMap);
                        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                resetAll();

                            }
                        });
                    } else if (tag == 14) {
                        selectPopup.showAsDropDown(detailsMap);
                        selectPopup.setFocusable(true);
                        selectPopup.setOutsideTouchable(false);
                        selectPopup.setBackgroundDrawable(new BitmapDrawable());
                        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                resetAll();
                            }
                        });
                    }
                }
                break;
            case R.id.statistic_detailToMap_ser:
                // Only the rows currently selected in the adapter are sent, and with nothing
                // selected the tap does nothing. They are copied into an ArrayList so the extra
                // can be stored as a Serializable.
                if (adapter.getSwitchNo().size() != 0) {
                    Intent intent = new Intent(StatisticDetailsActivity_ser.this, DrawPointMap.class);
                    drawPointMaps = new ArrayList<>();
                    for (int i = 0; i < adapter.getSwitchNo().size(); i++) {
                        StatisticDetailsEntetyBT bean = adapter.getSwitchNo().get(i);
                        drawPointMaps.add(bean);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("point", drawPointMaps);
                    intent.putExtras(bundle);
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("key", "服务星级");
                    intent.putExtra("length", drawPointMaps.size() + "");
                    intent.putExtra("type", "服务区");
                    intent.putExtra("level", level);
                    startActivity(intent);
                }
                break;
            // 服务区名称排序
            case R.id.detail_ll_service:
                start = false;
                service = true;

                detailsSerSort.setVisibility(View.INVISIBLE);
                if (serNameSort.getVisibility() != View.VISIBLE) {
                    serNameSort.setVisibility(View.VISIBLE);
                }

                sweetAlertDialog.show();
                // The request uses the current flag, and then the flag flips. Example: a first tap
                // with nameIsSort false requests "路线-降序", sets nameIsSort to true and shows
                // sortdown; the next tap requests "路线-升序" and shows sortup.
                if (!nameIsSort) {
                    sortList("路线-降序");
                } else {
                    sortList("路线-升序");
                }
                nameIsSort = !nameIsSort;

                if (!nameIsSort) {
                    serNameSort.setImageResource(R.mipmap.sortup);
                } else {
                    serNameSort.setImageResource(R.mipmap.sortdown);
                }
                adapter.notifyDataSetChanged();
                // The dialog is shown and cancelled within this call; the asynchronous request
                // started by sortList is covered by the loading dialog from getData.
                sweetAlertDialog.cancel();
                break;
            // 星级排序
            case R.id.detail_ll_lav_ser:
                start = true;
                service = false;

                serNameSort.setVisibility(View.INVISIBLE);
                if (detailsSerSort.getVisibility() != View.VISIBLE) {
                    detailsSerSort.setVisibility(View.VISIBLE);
                }

                sweetAlertDialog.show();
                // Works like the name toggle in the opposite sense: the first tap requests "星级-升序"
                // and shows sortup, and the next requests "星级-降序" and shows sortdown.
                if (!mileIsSort) {
                    sortList("星级-升序");
                } else {
                    sortList("星级-降序");
                }
                mileIsSort = !mileIsSort;
                if (mileIsSort) {
                    detailsSerSort.setImageResource(R.mipmap.sortup);
                } else {
                    detailsSerSort.setImageResource(R.mipmap.sortdown);
                }
                sweetAlertDialog.cancel();
                break;
        }
    }
    /**
     * Changing the order restarts paging at page 1 with loading re-enabled and sends a replacing
     * request, so rows from earlier pages are dropped when it returns.
     */
    private void sortList(String name) {
        order = name;
        pageNO = 1;
        isLoadMore = true;
        getData(false);
    }

    private void resetAll() {
        state = false;
        ivMapDetail.setSelected(state);
    }

    /**
     * Handles the two popup entries. Select-all copies only the rows loaded so far, not later
     * pages, and cancel installs an empty selection. Both dismiss the popup, which runs resetAll.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                // 全选监听
                case R.id.DetailselectAll:
                    statisticDetailsEntetyBTs = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        statisticDetailsEntetyBTs.add(data.get(i));
                    }
                    adapter.setSwitchNo(statisticDetailsEntetyBTs);
                    adapter.notifyDataSetChanged();
                    selectPopup.dismiss();
                    break;
                // 取消监听
                case R.id.DetailselectCancel:
                    adapter.setSwitchNo(new ArrayList<StatisticDetailsEntetyBT>());
                    adapter.notifyDataSetChanged();
                    selectPopup.dismiss();
                    break;
            }
        }
    };
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void LayoutClick(int index) {

        // index must be valid for data, and the name must contain the full-width separator, or
        // s[1] throws ArrayIndexOutOfBoundsException.
        StatisticDetailsEntetyBT statisticDetailsEntetyBT = data.get(index);
        String s[]=statisticDetailsEntetyBT.getName().split("　");
        Intent intent=new Intent(this,ReportActivity_sigleArea.class);
        // The row's region code goes to the report; the screen's regionCode is kept for later
        // requests and the filter check.
        intent.putExtra("regionCode",data.get(index).getRun_regionCode());
        intent.putExtra("roadNumber",s[0]);
        intent.putExtra("areaName",s[1]);
        // The report receives the row's own level under the extra name "key".
        intent.putExtra("key",statisticDetailsEntetyBT.getLevel());
        startActivity(intent);
    }
}
