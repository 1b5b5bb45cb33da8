/*
 * Shows a paged list of road rows for one statistic category, lets the user sort them by route
 * number or by length, and lets them select rows to show on a map or open a single-road report.
 * The int extra "tag" picks one of three endpoints and the label of the third column. onCreate
 * fixes the region, init builds the views and request parameters, and getData posts them and turns
 * each response into Statistic_DetailsEntety rows in the shared data list behind the adapter.
 * Scrolling to the bottom raises pageNO and calls getData again in append mode until totalPages is
 * passed. Sorts run on worker threads that reorder data in place and post the redraw back through
 * runOnUiThread or mHandler, while the adapter keeps a row selection that a popup fills or empties
 * and the map link reads.
 */
package com.cytedor.iroad.activity.statistic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.DrawLineMap;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleRoad;
import com.cytedor.iroad.adapter.statistics.DetailsAdapter;
import com.cytedor.iroad.bean.Statistic_DetailsEntety;
import com.cytedor.iroad.bean.statistic.AdministrativeDetails;
import com.cytedor.iroad.bean.statistic.RoadDetails;
import com.cytedor.iroad.bean.statistic.TechnicalDetailsBean;
import com.cytedor.iroad.custom.SweetAlertDialog;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the click listener for every clickable view here and for both popup entries, so onClick
 * dispatches purely on view id.
 */
public class StatisticDetailActivity extends AppCompatActivity implements View.OnClickListener {
    // 路线与里程排序按钮
    private ImageView nameSort, mileSort;
    /**
     * These hold the direction the next press will apply, not the current order. Both start false,
     * so the first press of either column sorts descending, shows the down icon and sets its flag
     * true; the next press sorts ascending and sets it back to false.
     */
    boolean nameIsSort = false, mileIsSort = false;
    private ListView lv;
    private TechnicalDetailsBean technicalDetailsBean;
    private AdministrativeDetails administrativeDetails;
    private RoadDetails roadDetails;
    /**
     * Passed to the adapter when it is built; each clear, add or reorder of this list is followed
     * by notifyDataSetChanged so the list view redraws.
     */
    private List<Statistic_DetailsEntety> data;
    private DetailsAdapter adapter;
    /**
     * Overwritten in onCreate from StatisticData.ProvinceName before init runs, and only read
     * later when the map screen is opened.
     */
    private String provinceName = "山东省";
    private String regionCode;
    /**
     * Which column was pressed last for sorting. detail_ll_path sets path and clears length,
     * detail_ll_length does the reverse, and sort() tests path before length.
     */
    private boolean length, path;
    /**
     * tag is the request type from the intent: 0, 1 and 2 each select an endpoint, and any other
     * value leaves url null. width is the measured width of selectBtn, used as the popup width.
     */
    private int tag, width;
    /**
     * Built once in the layout listener in init, then shown under selectBtn by the details_map
     * click and dismissed by either of its entries.
     */
    private PopupWindow selectPopup;
    private LinearLayout selectBtn;
    private LinearLayout detail_ll_123;
    private LinearLayout detail_ll_path;
    private LinearLayout detail_ll_length;
    private TextView name, mile, details_level;
    /**
     * Created on the first click in onClick, shown while a sort runs and cancelled by that sort's
     * UI update.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Created with no Looper argument while the activity's fields are set up, so messages are
     * handled on the main thread. What 1 closes the loading dialog opened by getData. What 2 and 3
     * finish a route-number sort: they set the up or down icon, refresh the list, close the sort
     * dialog and flip nameIsSort.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 关闭加载提示框
                case 1:
                    LoadingUtils.closeDialogLoad();
                    break;
                case 2:
                    // handleMessage already runs on the main thread, so runOnUiThread executes
                    // this block at once instead of queuing it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nameSort.setImageResource(R.mipmap.sortup);
                            adapter.notifyDataSetChanged();
                            sweetAlertDialog.cancel();
                        }
                    });
                    nameIsSort = false;
                    break;
                case 3:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nameSort.setImageResource(R.mipmap.sortdown);
                            adapter.notifyDataSetChanged();
                            sweetAlertDialog.cancel();
                        }
                    });
                    nameIsSort = true;
                    break;
            }

        }
    };
    private String lens;
    private Dialog mDialog;
    private TextView toMap;
    private TextView title;
    private String url;
    private TextView all, cancel;
    private String year;
    private ImageView detail_iv;
    private LinearLayout ll_back_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_detail);

        Intent intent = getIntent();
        // Without a "tag" extra the default 20 matches no case in init, so url stays null, and
        // getData shows the failure toast and closes the screen.
        tag = intent.getIntExtra("tag", 20);
        // An empty stored province name means no region was chosen, so the static StatisticData
        // fields fall back to the national name and the region code "000000". onClick checks that
        // code to keep the selection popup closed. Otherwise both values come from the stored
        // location.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(this, "provincename", ""))) {
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        } else {
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(this, "provincename", "");
            StatisticData.regionCode = SharedPreferencesUtil.getlocation(this, "provincename_code", "");
        }
        // Copied into fields once here, so this screen keeps the region it started with for its
        // requests and for the extras it passes on.
        regionCode = StatisticData.regionCode;
        year = intent.getStringExtra("year");
        provinceName = StatisticData.ProvinceName;
        // Passed through unchanged as the "key" request parameter for tags 0 to 2.
        key = intent.getStringExtra("key");
        init();
    }

    private String key;

    /**
     * Binds the views, prepares the popup once layout is known, wires paging, fills the request
     * parameters for the chosen tag and sends the first request. It must run after setContentView,
     * and params and data are created here before any request or scroll callback can use them.
     */
    private void init() {
        LinearLayout ll_datail_color = (LinearLayout) findViewById(R.id.ll_datail_color);
        ll_datail_color.setBackgroundColor(Color.parseColor("#5B9CFE"));
        lv = (ListView) findViewById(R.id.statistic_detailLv);
        detail_ll_123 = (LinearLayout) findViewById(R.id.detail_ll_123);
        iv_nodata_123 = (ImageView) findViewById(R.id.iv_nodata_123);
        detail_ll_path = (LinearLayout) findViewById(R.id.detail_ll_path);
        detail_ll_length = (LinearLayout) findViewById(R.id.detail_ll_length);
        detail_ll_path.setOnClickListener(this);
        detail_ll_length.setOnClickListener(this);
        name = (TextView) findViewById(R.id.details_name);
        mile = (TextView) findViewById(R.id.details_mile);
        details_level = (TextView) findViewById(R.id.details_level);
        selectBtn = (LinearLayout) findViewById(R.id.details_map);
        statistic_2lvBar = (LinearLayout) findViewById(R.id.statistic_2lvBar);
        statistic_2lvBar.setBackgroundColor(Color.parseColor("#5B9CFE"));
        title = (TextView) findViewById(R.id.statistic_detailTitle);
        toMap = (TextView) findViewById(R.id.statistic_detailToMap);
        detail_iv = (ImageView) findViewById(R.id.detail_iv);
        ll_back_menu = (LinearLayout) findViewById(R.id.ll_back_menu);
        // The popup needs selectBtn's width, which is zero until the first layout pass. The
        // listener removes itself on its first call, so the popup and its two entries are built
        // exactly once, and the details_map click relies on that pass having run.
        ViewTreeObserver viewTreeObserver = selectBtn.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                selectBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = selectBtn.getWidth();
                View popView = LayoutInflater.from(StatisticDetailActivity.this).inflate(R.layout.detailselectwindow, null);
                selectPopup = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                all = (TextView) popView.findViewById(R.id.DetailselectAll);
                cancel = (TextView) popView.findViewById(R.id.DetailselectCancel);
                all.setOnClickListener(StatisticDetailActivity.this);
                cancel.setOnClickListener(StatisticDetailActivity.this);
            }
        });
        nameSort = (ImageView) findViewById(R.id.details_nameSort);
        mileSort = (ImageView) findViewById(R.id.details_mileSort);
        toMap.setOnClickListener(this);
        selectBtn.setOnClickListener(this);
        detail_iv.setOnClickListener(this);
        ll_back_menu.setOnClickListener(this);
        // One map is shared by every request from this screen. user_id is set once here, the tag
        // switch adds the filter values, and paging overwrites pageNO in place before each further
        // request.
        params = new HashMap<>();
        params.put("user_id", Userutils.getUser_id());
        data = new ArrayList<>();
        adapter = new DetailsAdapter(data, StatisticDetailActivity.this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(listener);
        // Paging works in two steps. onScroll marks isBottom when the last row is visible, and the
        // next scroll-state change acts on it only while isLoadMore is still true; isBottom is
        // then reset so one bottom visit triggers at most one load.
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isBottom && isLoadMore) {
                    //当翻到最后一条并且停止滚动时，进行底部刷新
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // pageNO is raised before the bound check. With totalPages 3, stopping at
                        // the bottom of page 3 sets pageNO to 4, turns off further loading and
                        // shows the no-more-data toast without sending a request; otherwise
                        // getData(true) appends the next page.
                        pageNO++;
                        params.put("pageNO", pageNO + "");
                        if (pageNO > totalPages) {
                            //表示不能进行滚动刷新
                            isLoadMore = false;

                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(StatisticDetailActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            getData(true);
                        }
                    }
                    //此项必须执行
                    isBottom = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True whenever the visible window reaches the last row, including when every row
                // fits on screen, e.g. first 0 plus 8 visible equals 8 total.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    isBottom = true;
                }
            }
        });
        // Each case sets its endpoint, the same four filter values and the label of the third
        // column: administrative grade, pavement type or technical grade. All three share the same
        // title.
        switch (tag) {
            case 0:
                url = getString(R.string.base_url) + "statistic/road/staticAreadminDetail.json";
                params.put("regionCode", regionCode);
                params.put("pageNO", pageNO + "");
                params.put("year", year);
                params.put("key", key);
                title.setText("路线明细");
                details_level.setText("行政等级");
                break;
            case 1:
                url = getString(R.string.base_url) + "statistic/road/staticPavementDetail.json";
                title.setText("路线明细");
                params.put("regionCode", regionCode);
                params.put("pageNO", pageNO + "");
                params.put("year", year);
                params.put("key", key);
                details_level.setText("路面类型");
                break;
            case 2:
                url = getString(R.string.base_url) + "statistic/road/staticTechnicalDetail.json";
                title.setText("路线明细");
                params.put("regionCode", regionCode);
                params.put("pageNO", pageNO + "");
                params.put("year", year);
                params.put("key", key);
                details_level.setText("技术等级");
                break;
        }
        // The first load passes false, so it replaces the list instead of appending to it.
        getData(false);
    }

    private Map<String, String> params;
    private boolean isBottom = false;
    private boolean isLoadMore = true;
    private LinearLayout statistic_2lvBar;
    /**
     * Starts at 1 and is only ever increased, by the scroll listener; totalPages is overwritten by
     * every parsed response.
     */
    private int pageNO = 1;
    private int totalPages;
    private ImageView iv_nodata_123;

    /**
     * Shows the loading dialog, then posts params to url with a 60 second read timeout. With isAdd
     * false the callback clears data first, and with true it appends the next page. Each tag
     * parses its own response bean, but all three map into Statistic_DetailsEntety with name,
     * length, a grade or type label and route number. A parsed response closes the loading dialog
     * through message 1 half a second later, while the early returns and the error path close it
     * directly.
     */
    public void getData(final boolean isAdd) {
        LoadingUtils.showDialogLoad(this);
        Log.i("请求地址", String.valueOf(url));
        if (url != null) {
            OkHttpUtils.post().url(url).params(params).build().readTimeOut((long) 60000).execute(new AESCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(StatisticDetailActivity.this, "网络请求错误... ...", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // On failure the screen is closed rather than retried, after the toast has
                    // been posted.
                    LoadingUtils.closeDialogLoad();
                    finish();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Clearing inside the callback keeps the old rows on screen until the new
                    // response has arrived.
                    if (!isAdd) {
                        data.clear();
                    }
                    if (tag == 0) {
                        administrativeDetails = JsonUtil.json2Bean(response, AdministrativeDetails.class);
                        totalPages = administrativeDetails.getTotalPages();
                        List<AdministrativeDetails.ListBean> list = administrativeDetails.getList();
                        for (int i = 0; i < list.size(); i++) {
                            // The bean holds the length as a string; parseDouble turns e.g.
                            // "12.35" into 12.35, which the length sort and the map total then
                            // use.
                            double len = Double.parseDouble(list.get(i).getNumber());
                            String name = list.get(i).getName();
                            String level = list.get(i).getGrade();
                            String roadNumber = list.get(i).getRoadNumber();
                            Statistic_DetailsEntety statistic_detailsEntety = new Statistic_DetailsEntety(name, len, level, roadNumber);
                            statistic_detailsEntety.setRegionCode(list.get(i).getRegionCode());
                            data.add(statistic_detailsEntety);
                            Logger.e("================", statistic_detailsEntety.toString());
                        }
                        adapter.notifyDataSetChanged();
                    } else if (tag == 1) {
                        roadDetails = JsonUtil.json2Bean(response, RoadDetails.class);
                        totalPages = roadDetails.getTotalPages();
                        List<RoadDetails.ListBean> list = roadDetails.getList();
                        for (int i = 0; i < list.size(); i++) {
                            double len = Double.parseDouble(list.get(i).getNumber());
                            String name = list.get(i).getName();
                            String level = list.get(i).getType();
                            String roadNumber = list.get(i).getRoadNumber();
                            Statistic_DetailsEntety statistic_detailsEntety = new Statistic_DetailsEntety(name, len, level, roadNumber);
                            // Pavement rows take their region from getRun_regionCode, unlike the
                            // other two tags, and onItemClick passes this value on to the report
                            // screen.
                            statistic_detailsEntety.setRegionCode(list.get(i).getRun_regionCode());
                            data.add(statistic_detailsEntety);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (tag == 2) {
                        technicalDetailsBean = JsonUtil.json2Bean(response, TechnicalDetailsBean.class);
                        // The technical bean reports totalPages as a string, so it is parsed and
                        // stored into the field of the same name through the outer-class
                        // reference.
                        String totalPages = technicalDetailsBean.getTotalPages();
                        StatisticDetailActivity.this.totalPages = Integer.parseInt(totalPages);
                        List<TechnicalDetailsBean.ListBean> list = technicalDetailsBean.getList();
                        // Only this branch checks the page bound against the response itself. Its
                        // early return skips message 1, so it closes the loading dialog here.
                        if (pageNO > Integer.parseInt(totalPages)) {
                            //表示不能进行滚动刷新
                            isLoadMore = false;
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(StatisticDetailActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An empty page shows the no-data image, hides detail_ll_123 and stops
                        // before any rows are added. It also skips message 1 and so closes the
                        // dialog itself.
                        if (list.size() == 0) {
                            iv_nodata_123.setVisibility(View.VISIBLE);
                            detail_ll_123.setVisibility(View.INVISIBLE);
                            LoadingUtils.closeDialogLoad();
                            return;
                        }
                        iv_nodata_123.setVisibility(View.INVISIBLE);
                        detail_ll_123.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.size(); i++) {
                            double len = Double.parseDouble(list.get(i).getNumber());
                            String name = list.get(i).getName();
                            String level = list.get(i).getTechGrade();
                            String roadNumber = list.get(i).getRoadNumber();
                            Statistic_DetailsEntety statistic_detailsEntety = new Statistic_DetailsEntety(name, len, level, roadNumber);
                            statistic_detailsEntety.setRegionCode(list.get(i).getRegionCode());
                            data.add(statistic_detailsEntety);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Sent with a 500 ms delay, so the loading dialog stays up briefly after the
                    // list has refreshed.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }
            });
        } else {
            // Reached when tag was not 0, 1 or 2, so init never set an endpoint.
            Toast.makeText(StatisticDetailActivity.this, "请求失败... ...", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // 按路线编号或里程排序
    private void sort() {
        // Reorders data for whichever column was pressed last. For route numbers it wraps each row
        // in a map under "roadNumber", sorts on a worker thread with key 1 when nameIsSort is true
        // and key 0 otherwise, writes the result back and sends message 2 or 3. For length it
        // sorts in place, descending when mileIsSort is true and ascending otherwise.
        if (path) {
            new Thread(new Runnable() {
                private ArrayList<Map<String, Statistic_DetailsEntety>> mapArrayList;

                @Override
                public void run() {
                    if (nameIsSort) {
                        if (mapArrayList == null) {
                            mapArrayList = new ArrayList<Map<String, Statistic_DetailsEntety>>();
                        }
                        mapArrayList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            Statistic_DetailsEntety statistic_detailsEntety = data.get(i);
                            HashMap<String, Statistic_DetailsEntety> map = new HashMap<>();
                            map.put("roadNumber", statistic_detailsEntety);
                            mapArrayList.add(map);
                        }
                        List<Map<String, Object>> resultList = sortRoadNumber(mapArrayList, 1);
                        data.clear();
                        for (int i = 0; i < resultList.size(); i++) {
                            Statistic_DetailsEntety roadNumber = (Statistic_DetailsEntety) resultList.get(i).get("roadNumber");
                            data.add(roadNumber);
                        }
                        mHandler.sendEmptyMessage(2);
                    } else {
                        if (mapArrayList == null) {
                            mapArrayList = new ArrayList<Map<String, Statistic_DetailsEntety>>();
                        }
                        mapArrayList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            Statistic_DetailsEntety statistic_detailsEntety = data.get(i);
                            HashMap<String, Statistic_DetailsEntety> map = new HashMap<>();
                            map.put("roadNumber", statistic_detailsEntety);
                            mapArrayList.add(map);
                        }
                        List<Map<String, Object>> resultList = sortRoadNumber(mapArrayList, 0);
                        data.clear();
                        for (int i = 0; i < resultList.size(); i++) {
                            Statistic_DetailsEntety roadNumber = (Statistic_DetailsEntety) resultList.get(i).get("roadNumber");
                            data.add(roadNumber);
                        }
                        mHandler.sendEmptyMessage(3);
                    }
                }
            }).start();

        } else if (length) {
            Collections.sort(data, new Comparator<Statistic_DetailsEntety>() {
                @Override
                public int compare(Statistic_DetailsEntety o1, Statistic_DetailsEntety o2) {
                    if (mileIsSort) {
                        double number = o2.getNumber();

                        return (o2.getNumber() > o1.getNumber() ? 1 : -1);
                    } else {
                        return (o1.getNumber() > o2.getNumber() ? 1 : -1);
                    }
                }
            });
        }

    }

    /**
     * Holds the copy of all loaded rows made by the select-all entry and handed to the adapter as
     * its selection.
     */
    private ArrayList<Statistic_DetailsEntety> statistic_detailsEnteties;

    /**
     * The sort dialog is created on the first click of any view, so it exists before either sort
     * branch shows it.
     */
    @Override
    public void onClick(View view) {
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetAlertDialog(this);
        }
        Intent intent;
        String s;
        switch (view.getId()) {
            // 返回
            case R.id.ll_back_menu:
            case R.id.detail_iv:
                finish();
                break;
            case R.id.statistic_detailToMap:
                // Nothing happens when no rows are selected. Otherwise each selected name is split
                // on whitespace and its first token kept, joined by commas with none trailing, and
                // the lengths are summed. For example, names "G104 A" and "S201 B" with lengths
                // 12.5 and 3 give "G104,S201" and "15.50".
                if (adapter.getSwitchNo().size() != 0) {
                    intent = new Intent(StatisticDetailActivity.this, DrawLineMap.class);

                    StringBuilder sb = new StringBuilder();
                    double number = 0;
                    for (int i = 0; i < adapter.getSwitchNo().size(); i++) {
                        if (i != adapter.getSwitchNo().size() - 1) {

                            String[] split = adapter.getSwitchNo().get(i).getName().split("\\s");
                            sb.append(split[0] + ",");
                        } else {
                            String[] split = adapter.getSwitchNo().get(i).getName().split("\\s");
                            String trim = split[0].trim();
                            sb.append(trim);
                        }
                        number += adapter.getSwitchNo().get(i).getNumber();
                    }
                    s = m2(number);
                    // This local variable hides the field url, so the list endpoint stays as it
                    // was and only this GPS endpoint is passed to the map screen.
                    String url = getString(R.string.base_url) + "statistic/road/statisGPS.json";

                    intent.putExtra("roadArray", sb.toString());
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("point", 2);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("url", url);
                    intent.putExtra("key", "路线明细");
                    intent.putExtra("length", s);
                    intent.putExtra("tag", "detail");
                    startActivity(intent);
                }

                break;
            case R.id.detail_ll_path:
                // Makes route number the active column and shows only its sort icon.
                path = true;
                length = false;
                mileSort.setVisibility(View.INVISIBLE);
                if (nameSort.getVisibility() != View.VISIBLE) {
                    nameSort.setVisibility(View.VISIBLE);
                }

                sweetAlertDialog.show();
                // The sort runs off the main thread, then data is cleared and refilled on the UI
                // thread. Messages 2 and 3 then redraw the list and close the dialog. Each row is
                // wrapped in a single-entry map under "roadNumber" because sortRoadNumber reads
                // that key.
                new Thread(new Runnable() {
                    private ArrayList<Map<String, Statistic_DetailsEntety>> mapArrayList;

                    @Override
                    public void run() {
                        // nameIsSort true uses key 0: groups G, S, X, Y, Z, C, D in that order,
                        // each ascending by number. False uses key 1, the exact reverse. Message 2
                        // then shows the up icon and sets the flag false, and message 3 shows the
                        // down icon and sets it true.
                        if (nameIsSort) {
                            if (mapArrayList == null) {
                                mapArrayList = new ArrayList<Map<String, Statistic_DetailsEntety>>();
                            }
                            mapArrayList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                Statistic_DetailsEntety statistic_detailsEntety = data.get(i);
                                HashMap<String, Statistic_DetailsEntety> map = new HashMap<>();
                                map.put("roadNumber", statistic_detailsEntety);
                                mapArrayList.add(map);
                            }
                            final List<Map<String, Object>> resultList = sortRoadNumber(mapArrayList, 0);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    data.clear();
                                    for (int i = 0; i < resultList.size(); i++) {
                                        Statistic_DetailsEntety roadNumber = (Statistic_DetailsEntety) resultList.get(i).get("roadNumber");
                                        data.add(roadNumber);
                                    }
                                    mHandler.sendEmptyMessage(2);
                                }
                            });
                        } else {
                            if (mapArrayList == null) {
                                mapArrayList = new ArrayList<Map<String, Statistic_DetailsEntety>>();
                            }
                            mapArrayList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                Statistic_DetailsEntety statistic_detailsEntety = data.get(i);
                                HashMap<String, Statistic_DetailsEntety> map = new HashMap<>();
                                map.put("roadNumber", statistic_detailsEntety);
                                mapArrayList.add(map);
                            }
                            final List<Map<String, Object>> resultList = sortRoadNumber(mapArrayList, 1);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    data.clear();
                                    for (int i = 0; i < resultList.size(); i++) {
                                        Statistic_DetailsEntety roadNumber = (Statistic_DetailsEntety) resultList.get(i).get("roadNumber");
                                        data.add(roadNumber);
                                    }
                                    mHandler.sendEmptyMessage(3);
                                }
                            });
                        }
                    }
                }).start();
                break;
            case R.id.detail_ll_length:

                // Makes length the active column and shows only its sort icon.
                length = true;
                path = false;
                nameSort.setVisibility(View.INVISIBLE);
                if (mileSort.getVisibility() != View.VISIBLE) {
                    mileSort.setVisibility(View.VISIBLE);
                }
                sweetAlertDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Both loops compare every pair (i, k) and swap when the test holds, which
                        // leaves data ascending with < and descending with >. Tracing [3, 1, 2]
                        // with <: at i=1, k=0 it swaps to [1, 3, 2], and at i=2, k=1 it swaps to
                        // [1, 2, 3].
                        if (mileIsSort) {
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (data.get(i).getNumber() < data.get(k).getNumber()) {
                                        Statistic_DetailsEntety bean = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, bean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mileSort.setImageResource(R.mipmap.sortup);
                                    adapter.notifyDataSetChanged();
                                    //关闭加载提示框
                                    sweetAlertDialog.cancel();
                                }
                            });
                            // Flipped so the next press reverses the order, matching the up icon
                            // just set.
                            mileIsSort = false;
                        } else {
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (data.get(i).getNumber() > data.get(k).getNumber()) {
                                        Statistic_DetailsEntety bean = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, bean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mileSort.setImageResource(R.mipmap.sortdown);
                                    adapter.notifyDataSetChanged();
                                    //关闭加载提示框
                                    sweetAlertDialog.cancel();
                                }
                            });
                            mileIsSort = true;
                        }
                    }
                }).start();
                break;

            case R.id.details_map:

                // The popup is not offered for the national region code "000000" set in onCreate.
                // selectPopup comes from the layout listener in init.
                if (!regionCode.equals("000000")) {
                    selectPopup.setFocusable(true);
                    selectPopup.setOutsideTouchable(false);
                    selectPopup.setBackgroundDrawable(new BitmapDrawable());
                    selectPopup.showAsDropDown(selectBtn);
                }

                break;
            case R.id.DetailselectAll:
                //全部
                statistic_detailsEnteties = new ArrayList<>();
                for (int i=0;i<data.size();i++){
                    statistic_detailsEnteties.add(data.get(i));
                }
                adapter.setSwitchNo(statistic_detailsEnteties);
                adapter.notifyDataSetChanged();
                selectPopup.dismiss();

                break;
            case R.id.DetailselectCancel:
                // An empty list rather than null clears the selection, which the map link then
                // finds by its size of zero.
                adapter.setSwitchNo(new ArrayList<Statistic_DetailsEntety>());
                adapter.notifyDataSetChanged();
                selectPopup.dismiss();
                break;
        }
    }

    /**
     * DecimalFormat "#.00" always prints exactly two decimals, rounds half-even and does not force
     * a leading zero, so 15.5 gives "15.50" and 0.5 gives ".50".
     */
    public String m2(double i) {
        DecimalFormat df = new DecimalFormat("#.00");
        String format = df.format(i);
        return format;
    }

    /**
     * Opens the single-road report for the tapped row with its route number and its own region
     * code. The switch has only a default branch, so every tag takes this path, and position
     * indexes data directly.
     */
    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Statistic_DetailsEntety statistic_detailsEntety = data.get(position);
            String roadNumber = statistic_detailsEntety.getRoadNumber();
            Intent intent = new Intent(StatisticDetailActivity.this, ReportActivity_sigleRoad.class);
            intent.putExtra("roadNumber", roadNumber);
            switch (tag) {
                default:
                    intent.putExtra("regionCode", statistic_detailsEntety.getRegionCode());
                    intent.putExtra("iswhich", "two");
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * 线路编号排序
     */
    public static List<Map<String, Object>> sortRoadNumber(List list, int key) {
        // 存放排序过的数据
        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();

        // 获取高速
        List<Map<String, Object>> gList = new ArrayList<Map<String, Object>>();
        // 获取省道
        List<Map<String, Object>> sList = new ArrayList<Map<String, Object>>();
        // 获取县道
        List<Map<String, Object>> xList = new ArrayList<Map<String, Object>>();
        // 获取乡道
        List<Map<String, Object>> yList = new ArrayList<Map<String, Object>>();
        // 获取专用公路
        List<Map<String, Object>> zList = new ArrayList<Map<String, Object>>();
        // 获取村道
        List<Map<String, Object>> cList = new ArrayList<Map<String, Object>>();
        // 获取其他道路
        List<Map<String, Object>> dList = new ArrayList<Map<String, Object>>();

        // 按线路编号首字母将道路分到不同级别
        for (int i = 0; i < list.size(); i++) {
            // Elements must be maps holding a "roadNumber" entry, and the route text is that
            // value's toString(). For the wrapped Statistic_DetailsEntety rows, the order
            // therefore follows what that toString returns. The first character, upper-cased,
            // picks the group, and a number starting with any other character lands in no group
            // and is left out of the result.
            Map<String, Object> mm = (Map<String, Object>) list.get(i);
            String lev = mm.get("roadNumber").toString().substring(0, 1).toUpperCase();
            Logger.e("=================", mm.get("roadNumber").toString()+"=");
            if(lev.equals("G")){
                gList.add(mm);
            }
            if(lev.equals("S")){
                sList.add(mm);
            }
            if(lev.equals("X")){
                xList.add(mm);
            }
            if(lev.equals("Y")){
                yList.add(mm);
            }
            if(lev.equals("Z")){
                zList.add(mm);
            }
            if(lev.equals("C")){
                cList.add(mm);
            }
            if(lev.equals("D")){
                dList.add(mm);
            }
        }

        // 对每个级别道路数据排序
        gList = sortRoadNumberTmp(gList,key);
        sList = sortRoadNumberTmp(sList,key);
        xList = sortRoadNumberTmp(xList,key);
        yList = sortRoadNumberTmp(yList,key);
        zList = sortRoadNumberTmp(zList,key);
        cList = sortRoadNumberTmp(cList,key);
        dList = sortRoadNumberTmp(dList,key);

        // 排序后的所有数据
        if(key==0){
            // With key 0 the groups follow G, S, X, Y, Z, C, D, each ascending; e.g. [S12, G3, X5]
            // becomes [G3, S12, X5].
            resultList.addAll(gList);
            resultList.addAll(sList);
            resultList.addAll(xList);
            resultList.addAll(yList);
            resultList.addAll(zList);
            resultList.addAll(cList);
            resultList.addAll(dList);
        }else{
            // Any other key reverses the group order. With key 1 each group is also descending, so
            // [S12, G3, X5] becomes [X5, S12, G3], and for keys other than 0 and 1 every group
            // comes back empty.
            resultList.addAll(dList);
            resultList.addAll(cList);
            resultList.addAll(zList);
            resultList.addAll(yList);
            resultList.addAll(xList);
            resultList.addAll(sList);
            resultList.addAll(gList);
        }
        return resultList;
    }

    /**
     * 线路编号排序
     */
    private static List<Map<String, Object>> sortRoadNumberTmp(List<Map<String,Object>> list,int key) {
        // Orders one group by the characters after the first, with letters removed. It sorts first
        // by how many such characters remain, then by numeric value within each length. With key
        // 0, shorter numbers come first and each length is ascending, so G104, G3, G20 and G010
        // give G3, G20, G010, G104; key 1 reverses both, and any other key returns an empty list.
        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        // 获取线路编号长度（字母后面位数）
        int count = 1;
        for (Map<String, Object> mm : list) {
            // count ends as the largest letter-stripped digit length, at least 1; for "G104" then
            // "S1001" it goes 3, then 4. An entry whose digit count is 0 falls into no group and
            // is left out of the result.
            if(mm.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]","").length()>count){
                count = mm.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]","").length();
            }
        }

        if(key==0){

            // 从小到大数字长度排序
            for (int i = 1; i <= count; i++) {
                List<Map<String, Object>> tList = new ArrayList<Map<String, Object>>();
                // 长度相等
                for (Map<String, Object> mm : list) {
                    if (mm.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]","").length() == i) {
                        tList.add(mm);
                    }
                }
                Collections.sort(tList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        // Letters after the first character are removed before parsing, so "X12A"
                        // compares as 12. Leading zeros count toward the length test but are
                        // dropped by parseInt, which is why G010 sorts among three-digit numbers
                        // as 10.
                        int a = Integer.parseInt(o1.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]",""));
                        int b = Integer.parseInt(o2.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]",""));
                        return (a < b ? -1 : (a == b ? 0 : 1));
                    }
                });
                resultList.addAll(tList);
            }
        }else if(key==1){
            // 从大到小数字长度排序
            for (int i = count; i >= 1; i--) {
                List<Map<String, Object>> tList = new ArrayList<Map<String, Object>>();
                // 长度相等
                for (Map<String, Object> mm : list) {
                    if (mm.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]","").length() == i) {
                        tList.add(mm);
                    }
                }

                Collections.sort(tList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        int a = Integer.parseInt(o1.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]",""));
                        int b = Integer.parseInt(o2.get("roadNumber").toString().substring(1).replaceAll("[a-zA-Z]",""));
                        return (a > b ? -1 : (a == b ? 0 : 1));
                    }
                });

                resultList.addAll(tList);
            }
        }

        return resultList;
    }
}
