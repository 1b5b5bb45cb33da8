/*
 * Shows a paged list of bridges or tunnels for one statistic category, chosen by the integer tag
 * in the launching Intent, and lets the user reorder it, select rows and open the selected rows on
 * a map. onCreate reads the extras, init wires the views and fills the shared params map with the
 * category's filters, and getData posts those params, parses the response into
 * StatisticDetailsEntetyBT rows for that tag and either replaces or appends to the rows in data.
 * Scrolling to the bottom raises pageNO and calls getData(true); clicking a sort header goes
 * through sortPath, which stores the order, rewrites the params and reloads from page 1. url,
 * params, pageNO and the sort flags are fields shared by all these paths, so each request carries
 * whatever earlier steps left in the map.
 */
package com.cytedor.iroad.activity.statistic;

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
import com.cytedor.iroad.activity.DrawPointMap;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleBridge;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleTunnel;
import com.cytedor.iroad.adapter.statistics.DetailAdapterBT;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.bean.statistic.BridgeEvaluationDetai;
import com.cytedor.iroad.bean.statistic.BridgeStructure;
import com.cytedor.iroad.bean.statistic.BridgeType;
import com.cytedor.iroad.bean.statistic.TunnelBean;
import com.cytedor.iroad.bean.statistic.TunnelBeanDet;
import com.cytedor.iroad.custom.SweetAlertDialog;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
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
 * 展示不同分类的封装活动
 * <p>
 * 3:桥梁跨径分布
 * 5:隧道分布
 * 10:桥梁类型分布
 * 11:桥梁技术状况
 * 12:隧道技术状况
 */
public class StatisticDetailsActivity_bt extends AppCompatActivity implements View.OnClickListener {

    private ListView lv;
    /**
     * Rows currently listed; a fresh load clears it and each page of a response appends to it, so
     * after scrolling it holds every page fetched since the last fresh load.
     */
    private List<StatisticDetailsEntetyBT> data;
    private DetailAdapterBT adapter;
    /**
     * Category code from the Intent (3, 5, 10, 11 or 12); it picks the endpoint in init and
     * sortPath, the parsing branch in getData and the click branch in onClick. Any other value
     * leaves url null.
     */
    private int tag;

    // 标题
    private TextView title;

    /**
     * Region filter sent as "regionCode"; it also decides whether the select popup opens, and the
     * item click listener overwrites it with the tapped row's region code.
     */
    private String regionCode;
    /**
     * The default is replaced in onCreate by the "provinceName" extra, which is null if the Intent
     * lacks it; the value is only forwarded to DrawPointMap.
     */
    private String provinceName = "山东省";

    //标题
    private TextView name;
    private TextView mile;

    //title
    private ImageView details_4_iv;
    private TextView details_4_tv;

    //排序
    private ImageView nameSort;
    private ImageView mileSort;
    private LinearLayout details_4_path;
    private LinearLayout details_4_length;

    private LinearLayout linear_detail_4;

    private TextView all;//全选
    private TextView cancel;//取消全选
    /**
     * Sent as "key" in the requests unless choosepisition is "1", and forwarded to DrawPointMap
     * with the selected rows.
     */
    private String key;// 模拟请求地址后面的传值
    // 查看路线图
    private TextView details4_map;

    /**
     * Rows picked by select-all in the tunnel branch of onClick (tags 5 and 12).
     */
    private ArrayList<StatisticDetailsEntetyBT> statisticDetailsEntetyBTs;
    /**
     * Rows picked by select-all in the bridge branch of onClick (every tag other than 5 and 12).
     */
    private ArrayList<StatisticDetailsEntetyBT> statisticDetailsEntetyBTs1;

    /**
     * Rebuilt on each map click from the adapter's selected rows and passed to DrawPointMap as the
     * serializable "point" extra.
     */
    private ArrayList<Object> drawPointMaps;

    private BridgeType bridgeType1;

    // 全选弹出框
    private PopupWindow selectPopup;

    private TextView details_level;

    /**
     * Built on the first click and reused around every later sort.
     */
    private SweetAlertDialog sweetAlertDialog;

    private TunnelBeanDet bridgeType;

    /**
     * When this extra equals "1" the "key" filter is left out of the request, except for tag 11 in
     * init, which sends a fixed text instead. equals is called on it during init, so the Intent
     * has to carry it.
     */
    private String choosepisition;

    private String year;

    private LinearLayout statistic_2lvBar;

    /**
     * Current direction of the route-name sort; each click on the route header flips it after
     * sortPath has been called.
     */
    boolean nameIsSort = false;
    /**
     * Same for the length sort. sortPath reads it before the flip, so for tag 5 the first length
     * click sorts the loaded rows descending.
     */
    boolean mileIsSort = false;
    /**
     * Set by onScroll when the last row is visible and consumed by onScrollStateChanged, which
     * clears it on the next state change while loading is still allowed.
     */
    boolean isBottom = false;

    private int pageNO1;
    // 桥梁技术状况
    private BridgeStructure bridgeStructure;
    private BridgeEvaluationDetai bridgeEvaluationDetai;

    //隧道评定等级
    private TunnelBean tunnelBean;
    /**
     * Endpoint of the current category, set in init and again in sortPath; it stays null when tag
     * matches no case.
     */
    private String url;
    /**
     * Form fields of every request. Entries are only added or overwritten, never removed, so a
     * value put earlier (such as "key") stays in later requests until it is replaced.
     */
    private Map<String, String> params;
    /**
     * Page count from the latest parsed response of whichever category is shown; the scroll
     * listener stops paging once pageNO reaches it.
     */
    private int totalPages;
    /**
     * 1-based page sent as "pageNO"; it grows while scrolling and returns to 1 on a fresh load.
     */
    private int pageNO = 1;

    /**
     * Closes the loading dialog when message 1 arrives; getData posts that message 500 ms after a
     * response that produced rows.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LoadingUtils.closeDialogLoad();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cleared once the last page has been reached; getData(false) sets it back to true so a new
     * listing can page again.
     */
    private boolean isLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_details_4);
        // 接收数据
        Intent intent = getIntent();
        // A missing "tag" gives 0, which matches no case in init, so url stays null and getData
        // shows the failure toast and closes the activity.
        tag = intent.getIntExtra("tag", 0);
        regionCode = intent.getStringExtra("regionCode");
        provinceName      = intent.getStringExtra("provinceName");
        // Compared with "1" in init and sortPath to decide whether the key filter is sent.
        choosepisition = intent.getStringExtra("choosepisition");
        //年
        year = intent.getStringExtra("year");
        // 模拟请求地址后面的传值
        key = intent.getStringExtra("key");

        // init both builds the views and sends the first request, so nothing is shown until that
        // response arrives.
        init();
    }

    private void init() {

        LinearLayout ll_2lvMenu_color = (LinearLayout)findViewById(R.id.ll_2lvMenu_color);
        ll_2lvMenu_color.setBackgroundColor(Color.parseColor("#5B9CFE"));

        details_4_path = (LinearLayout)findViewById(R.id.details_4_path);
        details_4_length = (LinearLayout)findViewById(R.id.details_4_length);

        //点击事件
        details_4_path.setOnClickListener(this);
        details_4_length.setOnClickListener(this);

        linear_detail_4 = (LinearLayout)findViewById(R.id.linear_detail_4);

        // The popup needs the row's width, which is only known after layout, so it is built in the
        // first global-layout callback.
        ViewTreeObserver viewTreeObserver = linear_detail_4.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the popup and its two buttons are created
                // once, not on every later layout pass.
                linear_detail_4.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = linear_detail_4.getWidth();
                // 弹出框样式设置
                View popView = LayoutInflater.from(StatisticDetailsActivity_bt.this).inflate(R.layout.detailselectwindow, null);

                // The width matches linear_detail_4 so the dropdown lines up under it; the height
                // follows the content.
                selectPopup = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                all = (TextView)popView.findViewById(R.id.DetailselectAll);
                cancel = (TextView)popView.findViewById(R.id.DetailselectCancel);
                // Both popup buttons route to this activity's onClick, where DetailselectAll and
                // DetailselectCancel are handled for either branch.
                all.setOnClickListener(StatisticDetailsActivity_bt.this);
                cancel.setOnClickListener(StatisticDetailsActivity_bt.this);
            }
        });
        linear_detail_4.setOnClickListener(this);
        // 查看路线图
        details4_map = (TextView)findViewById(R.id.details4_map);
        details_level = (TextView)findViewById(R.id.details_level);
        // 标题
        title = (TextView)findViewById(R.id.statistic_detailTitle_bt);
        // 通过list布数据
        lv = (ListView)findViewById(R.id.statistic_detailLv_bt);
        // 标题
        name = (TextView)findViewById(R.id.details_roadName);
        mile = (TextView)findViewById(R.id.details_roadMile);

        statistic_2lvBar = (LinearLayout)findViewById(R.id.statistic_2lvBar);
        statistic_2lvBar.setBackgroundColor(Color.parseColor("#5B9CFE"));

        details_4_iv = (ImageView)findViewById(R.id.details_4_iv);
        details_4_tv = (TextView)findViewById(R.id.details_4_tv);

        details_4_tv.setOnClickListener(this);
        details_4_iv.setOnClickListener(this);

        nameSort = (ImageView)findViewById(R.id.details_roadNameSort);
        mileSort = (ImageView)findViewById(R.id.details_roadMileSort);

        // 实例化
        data = new ArrayList<>();

        //设置请求参数
        params = new HashMap<>();
        // The user id is the first field and stays in every request, since params is never
        // cleared.
        params.put("user_id", Userutils.getUser_id());
        //回调
        adapter = new DetailAdapterBT(data, this, tag);
        // 数据给list
        lv.setAdapter(adapter);

        // Paging by scroll: onScroll marks the bottom, and the next idle state there requests the
        // next page.
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Nothing happens unless the last row was visible and more pages may exist.
                if (isBottom && isLoadMore) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // totalPages comes from the latest response. With totalPages 3, the
                        // arrival at the bottom on page 2 requests page 3, and the next one shows
                        // the toast and stops loading until a fresh load sets isLoadMore back
                        // to true.
                        if (pageNO >= totalPages) {
                            isLoadMore = false;
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(StatisticDetailsActivity_bt.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }else{
                            pageNO++;
                            // The page number is written into the shared params map; a fresh
                            // load sets it back to 1.
                            params.put("pageNO",pageNO+"");
                            getData(true);
                        }
                        Logger.e("123456789",""+pageNO);
                    }
                    // Cleared after each state change at the bottom, so one arrival triggers at
                    // most one page request; onScroll sets it again if the last row is still on
                    // screen.
                    isBottom = false;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // First visible index plus visible count equals the item count only when the last
                // row is on screen: with 20 rows, first visible 15 and 5 visible gives 20. An
                // empty list also gives 0 + 0 == 0.
                if (i + i1 == i2) {
                    isBottom = true;
                }
            }
        });

        // 通过tag识别 界面数据
        Log.e("===================", key + "===================");
        // Each case sets the endpoint, the filters and the header texts; sortPath repeats the same
        // settings when the order changes.
        switch (tag) {
            case 3:

                // 跨径分布
                url = getString(R.string.base_url) + "statistic/bridge/statisCalucBridgeDetail.json";
                params.put("regionCode", regionCode);
                params.put("year", year);
                params.put("pageNO", pageNO + "");
                // orderlist is a field with an initial value, so the first request sends "路线-降序"
                // even though the field is declared near the end of the class.
                params.put("order", orderlist);
                // Without choosepisition "1" the caller's category key narrows the list; with it,
                // no "key" field is sent.
                if(!choosepisition.equals("1"))
                    params.put("key", key);

                title.setText("桥梁明细");
                mile.setText("长度(m)");
                // Coordinates are sent as text from StatisticData's current values at the time
                // init runs.
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");
                details_level.setText("桥梁类型");

                break;
            case 5:
                // 隧道分布
                url = getString(R.string.base_url) + "statistic/tunnel/statisResultInfoDetail.json";

                params.put("regionCode", regionCode);
                params.put("year", year);
                // Tag 5 sends the numeric order code ("0" at start) rather than the order text
                // used by the other categories.
                params.put("order",order);
                if(!choosepisition.equals("1"))
                    params.put("key", key);
                params.put("pageNO", pageNO + "");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");

                title.setText("隧道明细");
                mile.setText("长度(m)");
                details_level.setText("隧道分类");

                break;
            case 10:
                // 桥梁类型分布
                url = getString(R.string.base_url) + "statistic/bridge/statisStructureBridgeDetail.json";

                params.put("regionCode", regionCode);
                params.put("year", year);
                params.put("order",orderlist);
                if(!choosepisition.equals("1"))
                    params.put("key", key);
                params.put("pageNO", pageNO + "");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");

                title.setText("桥梁明细");
                mile.setText("长度(m)");
                details_level.setText("桥梁类型");

                break;
            case 11:

                // 桥梁技术状况
                url = getString(R.string.base_url) + "statistic/bridge/statisEvaluateBridgeDetail.json";

                params.put("regionCode", regionCode);
                params.put("year", year);
                params.put("order",orderlist);
                // Tag 11 sends a key in both cases: a fixed text when choosepisition is "1",
                // otherwise the caller's key.
                if(choosepisition.equals("1")) {
                    params.put("key", "总里程");
                }else{
                    params.put("key", key);
                }
                params.put("pageNO", pageNO + "");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");

                title.setText("桥梁明细");
                mile.setText("长度(m)");
                details_level.setText("评定等级");


                Log.e("桥梁评定等级",key);
                Log.e("桥梁评定等级",params.toString());


                break;
            case 12:

                // 隧道技术状况
                url = getString(R.string.base_url) + "statistic/tunnel/statisEvaluateTunnelDetail.json";

                params.put("regionCode", regionCode);
                params.put("year", year);
                params.put("order", orderlist);
                if(!choosepisition.equals("1"))
                    params.put("key", key);
                params.put("pageNO", pageNO + "");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");

                title.setText("隧道明细");
                mile.setText("长度(m)");
                details_level.setText("评定等级");

                Log.e("隧道评定等级",params.toString());

                break;
        }
        // Loads page 1 of the chosen category and resets paging.
        getData(false);

    }


    /**
     * 数据的获取
     *
     * @param isAdd 是否追加到已有数据
     */
    public void getData(final boolean isAdd) {

        // Every response branch uses the same params map and url, so the caller must have set
        // both; isAdd picks between appending the next page and replacing the list.
        Logger.e("那年", url + "\r\n" + params.get("year"));

        // A fresh load starts again from the first page.
        if (!isAdd) {
            pageNO = 1;
            isLoadMore = true;
            // The reset is written to params too, since the request sends the map, not the field.
            params.put("pageNO", pageNO + "");
        }

        //请求数据
        if (url != null) {
            // The loading dialog is closed on error, on an empty list, or by mHandler's delayed
            // message after rows were added.
            LoadingUtils.showDialogLoad(this);
            // Posts params as form fields; the response text reaches onResponse through
            // AESCallBack.
            OkHttpUtils
                    .post()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new AESCallBack() {

                        // Any failed request closes the screen, including a failed next-page or
                        // sort request.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LoadingUtils.closeDialogLoad();
                            finish();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            //判断是否是第一次加载
                            if (!isAdd) {
                                // 清理data数据
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }

                            //Bean包装解析
                            Log.e("123456789",response);
                            // Tag 3: the level column shows the span name.
                            if (tag == 3) {
                                bridgeType1 = JsonUtil.json2Bean(response, BridgeType.class);
                                List<BridgeType.ListBean> list = bridgeType1.getList();

                                // totalPages is taken before the empty check, so even an empty
                                // page updates the limit the scroll listener compares against.
                                totalPages = bridgeType1.getTotalPages();
                                pageNO1 = bridgeType1.getPageNO();

                                // An empty page returns early: the dialog is closed here and no
                                // delayed message is posted. On a fresh load the list stays
                                // cleared.
                                if(list == null || list.size() == 0){
                                    LoadingUtils.closeDialogLoad();
                                    return;
                                }

                                //收取数据
                                for (int i = 0; i < list.size(); i++) {
                                    // Road number and name are joined with a full-width space;
                                    // onClick and the item listener split names on that same
                                    // character.
                                    String name = list.get(i).getRoadNumber() + "　" + list.get(i).getBridgeName();
                                    String level = list.get(i).getSpanCName();
                                    String len = list.get(i).getBridgeLength();
                                    String ind = list.get(i).getId();
                                    //实例化
                                    StatisticDetailsEntetyBT bt = new StatisticDetailsEntetyBT(name, len, level, ind);
                                    // Bridge branches fill bridgeLength, which the bridge map
                                    // total reads; the tunnel branches fill gateLength instead.
                                    bt.setType("桥梁");
                                    bt.setBridgeLength(list.get(i).getBridgeLength());
                                    bt.setRun_regionCode(list.get(i).getRegionCode());
                                    bt.setCenterPNO(list.get(i).getCenterPNO());
                                    //条目数
                                    bt.setHotCount(list.get(i).getHotCount());
                                    bt.setDistance(list.get(i).getDistance());
                                    //桥梁名称
                                    bt.setBridgeName(list.get(i).getBridgeName());
                                    // The GPS string decides whether select-all includes the row.
                                    bt.setGps(list.get(i).getMgps());
                                    bt.setRoadNumber(list.get(i).getRoadNumber());
                                    bt.setStructureName(list.get(i).getStructureName());
                                    bt.setSpanCName(list.get(i).getSpanCName());
                                    Log.e("bt", bt.getGps() +"=====");
                                    data.add(bt);
                                }

                                //判断排序
                                if(isBottom && orderlist.equals( "路线-降序"));
                                else if(!isBottom && orderlist.equals("路线-升序")) {
                                }

                                sort();
                                adapter.notifyDataSetChanged();
                            } else if (tag == 10) {
                                bridgeStructure = JsonUtil.json2Bean(response, BridgeStructure.class);
                                List<BridgeStructure.ListBean> list = bridgeStructure.getList();

                                totalPages = bridgeStructure.getTotalPages();

                                if(list == null || list.size() == 0){
                                    LoadingUtils.closeDialogLoad();
                                    return;
                                }

                                for (int i = 0; i < list.size(); i++) {
                                    String level = list.get(i).getStructureName();
                                    String len = list.get(i).getBridgeLength();
                                    String name = list.get(i).getRoadNumber() + "　" + list.get(i).getBridgeName();
                                    String ind = list.get(i).getId();

                                    StatisticDetailsEntetyBT bt = new StatisticDetailsEntetyBT(name, len, level, ind);
                                    bt.setType("桥梁");
                                    bt.setBridgeLength(list.get(i).getBridgeLength());
                                    bt.setRun_regionCode(list.get(i).getRegionCode());
                                    bt.setCenterPNO(list.get(i).getCenterPNO());
                                    bt.setHotCount(list.get(i).getHotCount());
                                    bt.setDistance(list.get(i).getDistance());
                                    bt.setBridgeName(list.get(i).getBridgeName());
                                    bt.setGps(list.get(i).getMgps());
                                    bt.setRoadNumber(list.get(i).getRoadNumber());
                                    bt.setStructureName(list.get(i).getStructureName());
                                    bt.setSpanCName(list.get(i).getSpanCName());
                                    data.add(bt);
                                }
                                sort();
                                //判断排序
                                if(isBottom && orderlist.equals( "路线-降序"));
                                else if(!isBottom && orderlist.equals("路线-升序")) {
                                }

                                adapter.notifyDataSetChanged();
                            } else if (tag == 11) {
                                    Log.e("桥梁评定等级", params.get("key") +
                                            params.get("order") +
                                            params.get("pageNO")  +
                                            params.get("regionCode")
                                    );
                                //数据
                                Log.e("桥梁评定等级",response);

                                bridgeEvaluationDetai = JsonUtil.json2Bean(response, BridgeEvaluationDetai.class);
                                List<BridgeEvaluationDetai.ListBean> list = bridgeEvaluationDetai.getList();

                                totalPages = bridgeEvaluationDetai.getTotalPages();
                                if(list == null || list.size() == 0){
                                    LoadingUtils.closeDialogLoad();
                                    return;
                                }

                                for (int i = 0; i < list.size(); i++) {
                                    String level = list.get(i).getTechGrade();
                                    String len = list.get(i).getBridgeLength();
                                    String name = list.get(i).getRoadNumber() + "　" + list.get(i).getBridgeName();
                                    String ind = list.get(i).getId();
                                    StatisticDetailsEntetyBT bt = new StatisticDetailsEntetyBT(name, len, level, ind);
                                    bt.setType("桥梁");
                                    bt.setBridgeLength(list.get(i).getBridgeLength());
                                    bt.setRun_regionCode(list.get(i).getRegionCode());
                                    bt.setCenterPNO(list.get(i).getCenterPNO());
                                    bt.setHotCount(list.get(i).getHotCount());
                                    bt.setDistance(list.get(i).getDistance());
                                    bt.setBridgeName(list.get(i).getBridgeName());
                                    bt.setGps(list.get(i).getMgps());
                                    bt.setRoadNumber(list.get(i).getRoadNumber());
                                    bt.setStructureName(list.get(i).getStructureName());
                                    bt.setSpanCName(list.get(i).getSpanCName());

                                    data.add(bt);
                                }

                                //判断排序
                                Log.e("key",response);
                                sort();
                                if(isBottom && orderlist.equals( "路线-降序"));
                                else if(!isBottom && orderlist.equals("路线-升序")) {
                                }
                                adapter.notifyDataSetChanged();
                            } else if (tag == 5) {
                                bridgeType = JsonUtil.json2Bean(response, TunnelBeanDet.class);
                                final List<TunnelBeanDet.ListBean> list = bridgeType.getList();

                                totalPages = bridgeType.getTotalPages();
                                Log.e("totalPages",""+totalPages);
                                pageNO1 = bridgeType.getPageNO();

                                if(list == null || list.size() == 0){
                                    LoadingUtils.closeDialogLoad();
                                    return;
                                }

                                for (int i = 0; i < list.size(); i++) {
                                    String name = list.get(i).getRoadNumber() + "　" + list.get(i).getName();
                                    String level = list.get(i).getTypeName();
                                    String len = list.get(i).getGateLength();

                                    String ind = list.get(i).getId();
                                    //实例化
                                    StatisticDetailsEntetyBT bt  = new StatisticDetailsEntetyBT(name, len, level, ind);

                                    // gateLength feeds the tunnel map total in onClick, so
                                    // selected rows need a numeric string here.
                                    bt.setGateLength(list.get(i).getGateLength());
                                    bt.setHotCount(list.get(i).getHotCount());
                                    bt.setDistance(list.get(i).getDistance());
                                    bt.setRun_regionCode(list.get(i).getRegionCode());
                                    bt.setCenterPNO(list.get(i).getCenterPNO());
                                    bt.setRoadName(list.get(i).getRoadName());
                                    bt.setRoadNumber(list.get(i).getRoadNumber());
                                    bt.setTunnelName(list.get(i).getName());
                                    bt.setTypeName(list.get(i).getTypeName());
                                    bt.setGps(list.get(i).getMgps());
                                    bt.setType("隧道");
                                    data.add(bt);
                                }

                                //判断排序
                                sort();
                                adapter.notifyDataSetChanged();
                            } else if (tag == 12) {
                                //数据
                                Log.e("隧道评定等级",response);
                                tunnelBean = JsonUtil.json2Bean(response, TunnelBean.class);
                                List<TunnelBean.ListBean> list = tunnelBean.getList();
                                totalPages = tunnelBean.getTotalPages();
                                if(list == null || list.size() == 0){
                                    LoadingUtils.closeDialogLoad();
                                    return;
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    String level = list.get(i).getAssessmentGrade();
                                    String len = list.get(i).getGateLength();
                                    String name = list.get(i).getRoadNumber() + "　" + list.get(i).getName();
                                    String ind = list.get(i).getId();
                                    StatisticDetailsEntetyBT bt = new StatisticDetailsEntetyBT(name, len, level, ind);
                                    bt.setType("隧道");
                                    bt.setGateLength(list.get(i).getGateLength());
                                    bt.setHotCount(list.get(i).getHotCount());
                                    bt.setDistance(list.get(i).getDistance());
                                    bt.setRoadNumber(list.get(i).getRoadNumber());
                                    bt.setRun_regionCode(list.get(i).getRegionCode());
                                    bt.setCenterPNO(list.get(i).getCenterPNO());
                                    bt.setRoadName(list.get(i).getName());
                                    bt.setTunnelName(list.get(i).getName());
                                    bt.setTypeName(list.get(i).getAssessmentGrade());
                                    bt.setGps(list.get(i).getMgps());
                                    data.add(bt);
                                }

                                //判断排序
                                sort();
                                adapter.notifyDataSetChanged();
                            }

                            //判断更新
                            if(!isAdd){
                            }

                            // The dialog stays up half a second after the rows are shown, then
                            // message 1 closes it.
                            mHandler.sendEmptyMessageDelayed(1, 500);

                        }
                    });
        } else {
            Toast.makeText(StatisticDetailsActivity_bt.this, "请求失败... ...", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    private void sort() {
    }


    /**
     * One listener serves the header, the sort bars, the selection row and the popup buttons; tags
     * 5 and 12 take the tunnel branch and every other tag the bridge branch.
     */
    @Override
    public void onClick(View v) {

        // Created on the first click and reused for each later sort.
        if (sweetAlertDialog == null)
            sweetAlertDialog = new SweetAlertDialog(StatisticDetailsActivity_bt.this);

        switch (tag) {
            case 5:
            case 12:
                switch (v.getId()) {
                    case R.id.details_4_iv:
                        finish();
                        break;
                    case R.id.details_4_tv:
                        // Tunnel map: every selected row goes to DrawPointMap together with the
                        // summed gate length.
                        Intent intent = new Intent(StatisticDetailsActivity_bt.this, DrawPointMap.class);

                        drawPointMaps = new ArrayList<>();
                        double tmiles = 0.0;
                        // The total is in metres: 1250 and 830 give 2080, shown as "2.08" after
                        // the division below and m2. Each selected row's gateLength must parse as
                        // a double or Double.parseDouble throws.
                        for (int i = 0; i < adapter.getSwitchNo().size(); i++) {
                            StatisticDetailsEntetyBT bean = adapter.getSwitchNo().get(i);
                            drawPointMaps.add(bean);
                            String length1 = bean.getGateLength();
                            tmiles += Double.parseDouble(length1);
                        }
                        double kilometers = tmiles / 1000; //换成x.xx km格式
                        String Tlength = m2(kilometers);

                        Bundle bundle = new Bundle();
                        // The rows travel as one serializable list, so each
                        // StatisticDetailsEntetyBT in it has to be serializable.
                        bundle.putSerializable("point", drawPointMaps);
                        intent.putExtras(bundle);
                        intent.putExtra("provinceName", provinceName);
                        intent.putExtra("key",key);
                        intent.putExtra("length", Tlength);
                        intent.putExtra("type", "隧道");
                        // Unlike the bridge branch, this one starts the map even with no rows
                        // selected, sending an empty list and "0.00", and it adds an empty "level"
                        // extra.
                        intent.putExtra("level","");
                        startActivity(intent);
                        break;
                    // Route sort: shows only the name arrow, requests the new order through
                    // sortPath and then flips nameIsSort for the next click.
                    case R.id.details_4_path:
                        path   = true;
                        length = false;
                        sweetAlertDialog.show();
                        mileSort.setVisibility(View.INVISIBLE);
                        if (nameSort.getVisibility() != View.VISIBLE)
                            nameSort.setVisibility(View.VISIBLE);
                        // The first click asks for ascending ("1"), the next for descending ("0"),
                        // alternating from then on.
                        if(!nameIsSort)
                            sortPath("路线-升序","1");
                        else
                            sortPath("路线-降序","0");

                        nameIsSort = !nameIsSort;

                        if (tag == 5) {
                            if (!nameIsSort)
                                nameSort.setImageResource(R.mipmap.sortdown);
                            else
                                nameSort.setImageResource(R.mipmap.sortup);
                        } else {
                            if (nameIsSort)
                                nameSort.setImageResource(R.mipmap.sortup);
                            else
                                nameSort.setImageResource(R.mipmap.sortdown);
                        }
                        adapter.notifyDataSetChanged();
                        // For route sorts sortPath reloads through getData, which returns before
                        // the response, so this dialog closes before the new rows arrive; the
                        // loading dialog from getData covers the wait.
                        sweetAlertDialog.cancel();

                        break;
                    // Length sort mirrors the route sort but starts descending: the first click
                    // sends "长度-降序" with "1", the next "长度-升序" with "0".
                    case R.id.details_4_length:

                        path   = false;
                        length = true;
                        nameSort.setVisibility(View.INVISIBLE);
                        if (mileSort.getVisibility() != View.VISIBLE)
                            mileSort.setVisibility(View.VISIBLE);
                        // Dialog
                        sweetAlertDialog.show();
                        if(!mileIsSort){
                            sortPath("长度-降序","1");
                        }else{
                            sortPath("长度-升序","0");
                        }
                        mileIsSort = !mileIsSort;
                        // After the first click mileIsSort is true and the down arrow is shown,
                        // matching the descending order just applied.
                        if (mileIsSort)
                            mileSort.setImageResource(R.mipmap.sortdown);
                        else
                            mileSort.setImageResource(R.mipmap.sortup);

                        adapter.notifyDataSetChanged();
                        sweetAlertDialog.cancel();
                        break;
                    // The selection popup opens only when regionCode equals "000000"; for any
                    // other region the click does nothing.
                    case R.id.linear_detail_4:
                        // 选择
                        Log.e("regionCode",regionCode);
                        if (regionCode.equals("000000")) {
                            // 设置弹出框可获取焦点
                            selectPopup.setFocusable(true);
                            selectPopup.setOutsideTouchable(false);
                            selectPopup.setBackgroundDrawable(new BitmapDrawable());
                            selectPopup.showAsDropDown(linear_detail_4);
                        }
                        break;
                    // Select-all takes only rows with a non-empty GPS string (TextUtils.isEmpty
                    // treats null and "" alike), so rows without coordinates are left out.
                    case R.id.DetailselectAll:// 全选
                        statisticDetailsEntetyBTs = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            if (!TextUtils.isEmpty(data.get(i).getGps())) {
                                statisticDetailsEntetyBTs.add(data.get(i));
                            }
                        }
                        // The adapter's selection is replaced as a whole by the new list.
                        adapter.setSwitchNo(statisticDetailsEntetyBTs);
                        adapter.notifyDataSetChanged();
                        selectPopup.dismiss();
                        break;

                    // Clearing the selection hands the adapter a new empty list.
                    case R.id.DetailselectCancel:// 取消
                        adapter.setSwitchNo(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        selectPopup.dismiss();
                        break;
                    default:
                        break;
                }
                break;
            // Tags 3, 10 and 11 fall through to default and share the bridge branch with any other
            // tag.
            case 3:
            case 10:
            case 11:

            default:
                switch (v.getId()) {
                    case R.id.details_4_iv:
                        finish();
                        break;
                    case R.id.details_4_tv:// 查看路线图
                        // The bridge map opens only when at least one row is selected.
                        if (adapter.getSwitchNo().size() != 0) {
                            Intent intent = new Intent(StatisticDetailsActivity_bt.this, DrawPointMap.class);

                            drawPointMaps = new ArrayList<>();
                            double miles = 0.0;
                            for (int i = 0; i < adapter.getSwitchNo().size(); i++) {
                                StatisticDetailsEntetyBT bean = adapter.getSwitchNo().get(i);
                                String[] split = bean.getName().split("　");
                                Log.e("Lxbean",bean.getGps()+"@@");
                                drawPointMaps.add(bean);
                                // Each selected row's bridgeLength must parse as a double; the sum
                                // is in metres and becomes kilometres with two decimals, as in the
                                // tunnel branch.
                                String length1 = bean.getBridgeLength();
                                // 记录总路线总长度
                                miles += Double.parseDouble(length1);// 路线长度总和
                            }
                            double kilometers = miles / 1000; //换成x.xx km格式
                            Log.e("Bundle", kilometers + "===");
                            String Tlength = m2(kilometers);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("point", drawPointMaps);
                            intent.putExtras(bundle);
                            intent.putExtra("key",key);
                            intent.putExtra("length", Tlength);
                            intent.putExtra("provinceName", provinceName);
                            // The bridge branch sends the type but no "level" extra.
                            intent.putExtra("type", "桥梁");

                            startActivity(intent);
                        }
                        break;
                    // Same route toggle as the tunnel branch: ascending first, then alternating.
                    case R.id.details_4_path:// 名称排序
                        path   = true;
                        length = false;
                        // Dialog
                        sweetAlertDialog.show();
                        mileSort.setVisibility(View.INVISIBLE);
                        if (nameSort.getVisibility() != View.VISIBLE)
                            nameSort.setVisibility(View.VISIBLE);
                        if(!nameIsSort){
                            sortPath("路线-升序","1");
                        }else{
                            sortPath("路线-降序","0");
                        }
                        nameIsSort = !nameIsSort;
                        if (nameIsSort)
                            nameSort.setImageResource(R.mipmap.sortup);
                        else
                            nameSort.setImageResource(R.mipmap.sortdown);

                        adapter.notifyDataSetChanged();
                        sweetAlertDialog.cancel();
                        break;

                    case R.id.details_4_length:

                        path   = false;
                        length = true;

                        nameSort.setVisibility(View.INVISIBLE);
                        if (mileSort.getVisibility() != View.VISIBLE)
                            mileSort.setVisibility(View.VISIBLE);
                        // Dialog
                        sweetAlertDialog.show();
                        // The first length click asks for descending, matching the down arrow
                        // shown after mileIsSort flips.
                        if(!mileIsSort){
                            sortPath("长度-降序","1");
                        }else{
                            sortPath("长度-升序","0");
                        }

                        mileIsSort = !mileIsSort;
                        if (mileIsSort)
                            mileSort.setImageResource(R.mipmap.sortdown);
                        else
                            mileSort.setImageResource(R.mipmap.sortup);

                        adapter.notifyDataSetChanged();

                        sweetAlertDialog.cancel();


                        break;
                    // Same region check as the tunnel branch before the popup opens.
                    case R.id.linear_detail_4:// 选择
                        // 选择
                        Log.e("regionCode",regionCode);
                        if (regionCode.equals("000000")) {
                            // 设置弹出框可获取焦点
                            selectPopup.setFocusable(true);
                            selectPopup.setOutsideTouchable(false);
                            selectPopup.setBackgroundDrawable(new BitmapDrawable());
                            selectPopup.showAsDropDown(linear_detail_4);
                        }
                        break;

                    // Same GPS filter as the tunnel branch, kept in its own list.
                    case R.id.DetailselectAll:// 全选
                        statisticDetailsEntetyBTs1 = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            if (!TextUtils.isEmpty(data.get(i).getGps())) {
                                statisticDetailsEntetyBTs1.add(data.get(i));
                            }
                        }
                        adapter.setSwitchNo(statisticDetailsEntetyBTs1);
                        adapter.notifyDataSetChanged();
                        selectPopup.dismiss();
                        break;

                    case R.id.DetailselectCancel:// 取消
                        adapter.setSwitchNo(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        selectPopup.dismiss();
                        break;

                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Order text sent as "order" by tags 3, 10, 11 and 12; starts as descending by route until a
     * header is clicked.
     */
    private String orderlist = "路线-降序";
    /**
     * Order code "1" or "0" sent as "order" by tag 5; starts at "0".
     */
    private String order = "0";
    /**
     * Set by the header clicks to record which column was sorted last.
     */
    private boolean path;
    private boolean length;
    /**
     * Stores both forms of the order, rewrites the current category's params and reloads page 1
     * through getData(false); the tag 5 length case sorts locally instead.
     */
    private void sortPath(String s,String order) {
        orderlist = s;
        this.order = order;

        switch (tag) {
            case 3:

                // 跨径分布
                url = getString(R.string.base_url) + "statistic/bridge/statisCalucBridgeDetail.json";
                params.put("regionCode", regionCode);
                params.put("year", year);
                // pageNO is written here, but getData(false) resets it to 1 before sending, so a
                // sort always restarts at page 1.
                params.put("pageNO", pageNO + "");
                params.put("order", orderlist);
                if(!choosepisition.equals("1"))
                    params.put("key", key);

                title.setText("桥梁明细");
                mile.setText("长度(m)");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");
                details_level.setText("桥梁类型");

                getData(false);
                break;
            case 5:

                // 隧道分布
                if (!orderlist.equals("长度-降序") && !orderlist.equals("长度-升序")){
                    url = getString(R.string.base_url) + "statistic/tunnel/statisResultInfoDetail.json";

                    params.put("regionCode", regionCode);
                    params.put("year", year);
                    params.put("order",order);
                    if(!choosepisition.equals("1"))
                        params.put("key", key);
                    params.put("pageNO", pageNO + "");
                    params.put("lon", StatisticData.Longitude + "");
                    params.put("lat", StatisticData.Latitude + "");

                    title.setText("隧道明细");
                    mile.setText("长度(m)");
                    details_level.setText("隧道分类");

                }else {
                    // Sorts the rows already loaded by getNumber parsed as a float; each row's
                    // value must parse, or parseFloat throws.
                    Collections.sort(data, new Comparator<StatisticDetailsEntetyBT>() {
                        @Override
                        public int compare(StatisticDetailsEntetyBT o1, StatisticDetailsEntetyBT o2) {
                            int result;
                            // mileIsSort is read before onClick flips it: on the first click it is
                            // false, so o2 is compared with o1 and the list runs from longest to
                            // shortest, matching "长度-降序"; on the second click it is true and the
                            // list runs ascending.
                            if(mileIsSort){
                                result = Float.compare(Float.parseFloat(o1.getNumber()), Float.parseFloat(o2.getNumber()));
                            }else{
                                result = Float.compare(Float.parseFloat(o2.getNumber()), Float.parseFloat(o1.getNumber()));
                            }
                            return result;
                        }
                    });
                    // Leaves the switch without calling getData, so no request is made, the page
                    // counter is kept and the caller's notifyDataSetChanged shows the new order.
                    break;
                }
                // Only the route-sort case of tag 5 reaches this reload.
                getData(false);


                break;
            case 10:
                // 桥梁类型分布
                url = getString(R.string.base_url) + "statistic/bridge/statisStructureBridgeDetail.json";

                params.put("regionCode", regionCode);
                params.put("year", year);
                params.put("order",orderlist);
                if(!choosepisition.equals("1"))
                    params.put("key", key);
                params.put("pageNO", pageNO + "");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");

                title.setText("桥梁明细");
                mile.setText("长度(m)");
                details_level.setText("桥梁类型");
                getData(false);
                break;
            case 11:

                // 桥梁技术状况
                url = getString(R.string.base_url) + "statistic/bridge/statisEvaluateBridgeDetail.json";

                params.put("regionCode", regionCode);
                params.put("year", year);
                params.put("order",orderlist);
                // Unlike init, nothing is put for key when choosepisition is "1", so the fixed
                // text placed there by the first load stays in params.
                if(!choosepisition.equals("1"))
                    params.put("key", key);
                params.put("pageNO", pageNO + "");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");

                title.setText("桥梁明细");
                mile.setText("长度(m)");
                details_level.setText("评定等级");


                Log.e("桥梁评定等级",key);
                getData(false);
                break;
            case 12:

                // 隧道技术状况
                url = getString(R.string.base_url) + "statistic/tunnel/statisEvaluateTunnelDetail.json";

                params.put("regionCode", regionCode);
                params.put("year", year);
                params.put("order", orderlist);
                if(!choosepisition.equals("1"))
                    params.put("key", key);
                params.put("pageNO", pageNO + "");
                params.put("lon", StatisticData.Longitude + "");
                params.put("lat", StatisticData.Latitude + "");

                title.setText("隧道明细");
                mile.setText("长度(m)");
                details_level.setText("评定等级");
                getData(false);
                break;
        }

    }

    /**
     * 保留两位小数
     * @param d 小数
     */
    public String m2(double d) {
        // The pattern "0.00" always prints two decimals: 2.08 gives "2.08", 0 gives "0.00", 1.5
        // gives "1.50"; the decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    /**
     * Opens the report for a tapped row: bridge tags go to ReportActivity_sigleBridge and tunnel
     * tags to ReportActivity_sigleTunnel, each with region code, road number and name.
     */
    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            switch(tag){
                //桥梁跨径分布的点击事件
                case 3:
                    // The tapped row's region code replaces the screen's regionCode field, so
                    // later sorts request that region and the popup check uses it.
                    regionCode = data.get(position).getRun_regionCode();
                    Intent intent = new Intent(StatisticDetailsActivity_bt.this, ReportActivity_sigleBridge.class);
                    intent.putExtra("regionCode",regionCode);
                    intent.putExtra("roadNumber",data.get(position).getRoadNumber());
                    intent.putExtra("bridgeName",data.get(position).getBridgeName());
                    startActivity(intent);

                    break;
                //桥梁技术状况的点击事件
                case 11:

                    regionCode = data.get(position).getRun_regionCode();
                    Intent intent5 = new Intent(StatisticDetailsActivity_bt.this, ReportActivity_sigleBridge.class);
                    intent5.putExtra("regionCode",regionCode);
                    intent5.putExtra("roadNumber",data.get(position).getRoadNumber());
                    intent5.putExtra("bridgeName",data.get(position).getBridgeName());
                    startActivity(intent5);


                    break;
                //桥梁类型分布的点击事件
                case 10:

                    regionCode = data.get(position).getRun_regionCode();
                    Intent intent1 = new Intent(StatisticDetailsActivity_bt.this, ReportActivity_sigleBridge.class);
                    intent1.putExtra("regionCode",regionCode);
                    intent1.putExtra("roadNumber",data.get(position).getRoadNumber());
                    intent1.putExtra("bridgeName",data.get(position).getBridgeName());
                    startActivity(intent1);


                    break;
                //隧道分布的点击事件
                case 5:

                    regionCode = data.get(position).getRun_regionCode();
                    Intent intent4 = new Intent(StatisticDetailsActivity_bt.this, ReportActivity_sigleTunnel.class);
                    intent4.putExtra("regionCode",regionCode);
                    intent4.putExtra("roadNumber",data.get(position).getRoadNumber());
                    // The tunnel name is sent under the "bridgeName" key, the same key the bridge
                    // report receives.
                    intent4.putExtra("bridgeName",data.get(position).getTunnelName());
                    startActivity(intent4);

                    break;
                //隧道技术状况的点击事件
                case 12:

                    regionCode = data.get(position).getRun_regionCode();
                    Intent intent2 = new Intent(StatisticDetailsActivity_bt.this, ReportActivity_sigleTunnel.class);
                    String[] split = data.get(position).getName().split("　");
                    intent2.putExtra("regionCode",regionCode);
                    intent2.putExtra("roadNumber",data.get(position).getRoadNumber());
                    intent2.putExtra("bridgeName",data.get(position).getTunnelName());
                    startActivity(intent2);
                    break;
            }
        }
    };

}
