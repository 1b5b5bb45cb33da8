/*
 * Shows one category of advanced-search results (route, bridge, tunnel or service area) as a list
 * under a tappable header row, starting from the first page already held in StatisticData.response
 * and loading more pages as the user scrolls. onCreate binds the views. init then reads the
 * category and filters from the launching intent and wires the list, initData parses the first
 * page into mData and builds the category's header, and initChildViews draws the chosen filters as
 * chips. Reaching the bottom calls getdata, which posts the shared
 * StatisticData.params_searchHight with the next page number; its reply goes to addmore, which
 * appends rows and, except for routes, their mgps values to the Gps bean later sent to
 * GpsActivity. Header clicks reorder mData in place and flip the shared namesort and milesort
 * flags, and tapping a row opens the matching single-item report.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Map.GpsActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.report.ListAdapter_BaseStatistic;
import com.cytedor.iroad.bean.BaseStatisticEntety;
import com.cytedor.iroad.bean.Gps_fuwuqu;
import com.cytedor.iroad.bean.Gps_suidao;
import com.cytedor.iroad.bean.statistic.Gps;
import com.cytedor.iroad.fragment.Statistics_Fragment;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.view.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * 高级查询选择的大类（路线、隧道、桥梁、服务区）对应的具体信息内容页面
 */
public class ReportActivity_BaseStatistic extends AppCompatActivity implements View.OnClickListener {

    private TextView title;
    private ListView listView;
    /**
     * Rows shown by the list; the adapter is given this same list instance in init, so paging and
     * sorting change it in place and then call notifyDataSetChanged. Index i here is list position
     * i + 1, because the header view occupies position 0.
     */
    private List<BaseStatisticEntety> mData;
    private LinearLayout right2btn;
    /**
     * Totals shown above the list; onClick later cuts their four-character label off to send the
     * bare value to the map screen.
     */
    private TextView count;
    private TextView countmile;
    private ImageView back;
    /**
     * Category label from the "Type" extra; every switch in this class branches on one of its four
     * values, and a null extra would throw at init's switch.
     */
    private String type;
    /**
     * Passed on unchanged: as "key" to the service-area report and as "xingji" to the map screen.
     */
    private String xingji;
    private ListAdapter_BaseStatistic adapter;

    private String url;
    /**
     * Total pages from the first response's totalPages; paging stops once pageNO reaches it.
     */
    private int pageCounte;

    private String mile;
    private FlowLayout paramsSelect;

    /**
     * Raw filter summary from the "select" extra, made of '&'-separated entries that
     * initChildViews turns into chips.
     */
    private String selectVelus;
    private String[] mName;
    private ImageView map_gps;
    /**
     * Only the bean that matches type is set in init. addmore appends each later page's mgps
     * values to its list, and onClick hands it to GpsActivity. For routes all three stay null.
     */
    private Gps gps;
    private Gps_suidao suidao;
    private Gps_fuwuqu fuwuqu;
    private int itemNum;//可见区域下方剩余的item数
    /**
     * Direction toggles shared by every name and length header, so switching columns does not
     * reset them. Each sort flips its flag, so the first name click gives descending order and the
     * next ascending, while the first length click gives ascending and the next descending.
     */
    private boolean namesort = false;
    private boolean milesort = false;
    /**
     * Last page loaded. It starts at 1 because the first page arrives pre-loaded in
     * StatisticData.response, and getdata raises it before each request.
     */
    private int pageNO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup would return
        // null.
        setContentView(R.layout.activity_report__base);


        // Views are bound before init, which sets the title and map_gps visibility. init must run
        // before initChildViews, which splits the selectVelus string that init reads.
        title = (TextView) findViewById(R.id.SigleStatistic_title);
        listView = (ListView) findViewById(R.id.SigleStatistic_lv);

        //顶端控件布局的初始化
        right2btn = (LinearLayout) findViewById(R.id.hight_right2Btn);
        count = (TextView) findViewById(R.id.hight_count);
        countmile = (TextView) findViewById(R.id.hight_countmile);

        back = (ImageView) findViewById(R.id.search_hight_baseback);
        map_gps = (ImageView) findViewById(R.id.map_gps);
        // Both clicks go to onClick below: back closes the screen, and map_gps opens GpsActivity
        // with the current category's points.
        back.setOnClickListener(this);
        map_gps.setOnClickListener(this);


        //控件的初始化加载数据
        init();

        //流式布局添加控件
        initChildViews();
    }

    /**
     * 初始化加载数据
     */
    private void init() {
        //加载URL内容
        url = getString(R.string.base_url) + "statistic/user/searchComprehensive.json";

        // Created empty here and filled by initData; the adapter receives this instance below, so
        // later appends and reorders reach the list through notifyDataSetChanged.
        mData = new ArrayList<>();
        // The launching intent is kept and reused by the row click handler, so each detail screen
        // gets every extra this screen got (Type, select, gps, xingji) along with the ones added
        // there.
        Intent intent = this.getIntent();
        type = intent.getStringExtra("Type");
        xingji = intent.getStringExtra("xingji");


        // The map button is shown only for categories that carry coordinates, and each such case
        // casts the "gps" extra to that category's bean. A type outside the four matches no case,
        // which leaves map_gps as the layout set it and all three beans null.
        switch (type) {
            case "路线":
                map_gps.setVisibility(View.GONE);
                break;
            case "桥梁":
                gps = (Gps) intent.getSerializableExtra("gps");
                map_gps.setVisibility(View.VISIBLE);
                break;
            case "隧道":
                suidao = (Gps_suidao) intent.getSerializableExtra("gps");
                map_gps.setVisibility(View.VISIBLE);
                break;
            case "服务区":
                fuwuqu = (Gps_fuwuqu) intent.getSerializableExtra("gps");
                map_gps.setVisibility(View.VISIBLE);
                break;
        }

        // Read before initChildViews runs; if the extra is absent the split there throws.
        selectVelus = intent.getStringExtra("select");


        title.setText(type + "统计");
        adapter = new ListAdapter_BaseStatistic(mData, ReportActivity_BaseStatistic.this);
        // Attached before initData fills mData, so the first notifyDataSetChanged there makes the
        // rows appear.
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view added in initData, so it is ignored and every
                // other position shifts down by one to index mData; tapping position 3 opens
                // mData[2].
                if (position != 0) {
                    position = position - 1;

                    // Each case points the reused intent at the category's detail screen and adds
                    // the row's road number and region code; the road number was stored
                    // separately, so it needs no splitting.
                    switch (type) {
                        case "路线":
                            intent.setClass(ReportActivity_BaseStatistic.this, ReportActivity_sigleRoad.class);
                            intent.putExtra("roadNumber", mData.get(position).getRoadNumber());
                            intent.putExtra("regionCode", mData.get(position).getRegionCode());
                            // Sent for routes only; the other categories leave this key unset.
                            intent.putExtra("iswhich", "two");
                            startActivity(intent);
                            break;
                        case "桥梁":
                            intent.setClass(ReportActivity_BaseStatistic.this, ReportActivity_sigleBridge.class);
                            intent.putExtra("roadNumber", mData.get(position).getRoadNumber());
                            intent.putExtra("regionCode", mData.get(position).getRegionCode());
                            // item1 was built as road number, a space, then the name. With a limit
                            // of 2, element 1 of the split is everything after the first space:
                            // "G1 A B" gives "A B".
                            intent.putExtra("bridgeName", mData.get(position).getItem1().split(" ", 2)[1]);
                            startActivity(intent);
                            break;
                        case "隧道":
                            intent.setClass(ReportActivity_BaseStatistic.this, ReportActivity_sigleTunnel.class);
                            intent.putExtra("roadNumber", mData.get(position).getRoadNumber());
                            intent.putExtra("regionCode", mData.get(position).getRegionCode());
                            // The tunnel name is sent under the key "bridgeName", split off item1
                            // in the same way as in the bridge case.
                            intent.putExtra("bridgeName", mData.get(position).getItem1().split(" ", 2)[1]);
                            startActivity(intent);
                            break;
                        case "服务区":
                            intent.setClass(ReportActivity_BaseStatistic.this, ReportActivity_sigleArea.class);
                            intent.putExtra("roadNumber", mData.get(position).getRoadNumber());
                            intent.putExtra("regionCode", mData.get(position).getRegionCode());
                            // Service-area rows were also built as road number, space, name, so
                            // the same split yields the area name.
                            intent.putExtra("areaName", mData.get(position).getItem1().split(" ", 2)[1]);
                            // The star-level filter from the search screen is sent on as "key".
                            intent.putExtra("key", xingji);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrollState 0 is SCROLL_STATE_IDLE, so together with itemNum 0 the next page
                // loads only once the list has come to rest with no rows left below the visible
                // ones.
                if (scrollState == 0 && itemNum == 0) {
                    // pageNO counts pages already loaded: with 5 pages in total, pages 2 to 5 can
                    // still be fetched, and at pageNO 5 only the toast appears.
                    if (pageNO < pageCounte) {

                        // getdata posts asynchronously, so the dialog opened next stays up until
                        // addmore or onError closes it.
                        getdata();
                        showLoading();
                    } else {
                        Toast.makeText(ReportActivity_BaseStatistic.this, "最后一页了！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The count includes the header. With 31 items, 21 as the first visible and 10
                // visible, the result is 31 - 21 - 10 = 0, meaning the last row is on screen.
                itemNum = totalItemCount - firstVisibleItem - visibleItemCount;

            }
        });
        // Runs last, so the adapter and both listeners exist before the first page is bound.
        initData();
    }


    /**
     * 初始化控件内容
     */
    private void initData() {


        // StatisticData.response holds the first page's JSON and must be filled before this screen
        // opens; it is reparsed at every read below. The cast needs totalPages to parse as an
        // integer.
        pageCounte = (int) JSONObject.fromObject(StatisticData.response.toString()).get("totalPages");


        switch (type) {
            case "路线":
                //添加head到listView中
                View roadHead = LayoutInflater.from(ReportActivity_BaseStatistic.this).inflate(R.layout.item_hight_road, null);
                // -1 is MATCH_PARENT width; the height is a fixed 150 pixels. The other three
                // headers use the same size.
                roadHead.setLayoutParams(new ActionBar.LayoutParams(-1, 150));
                roadHead.setBackgroundColor(Color.parseColor("#dddddd"));
                // Both labels are final so the sort runnables can rewrite them to show the current
                // direction.
                final TextView roadname = (TextView) roadHead.findViewById(R.id.item_hight_roadname);
                final TextView roadmile = (TextView) roadHead.findViewById(R.id.item_hight_roadmile);
                // The total comes from the first page only; later pages never update the header
                // totals.
                String mile = JSONObject.fromObject(StatisticData.response.toString()).get("countMile").toString();


                //为表头添加点击事件，点击后排序
                View.OnClickListener roadclick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.item_hight_roadname:
                                //路线名称排序
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Calling run() rather than start() runs this body
                                        // synchronously on the clicking thread. runOnUiThread then
                                        // runs its task at once, so the relabel happens before the
                                        // flag flips.
                                        if (namesort) {
                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    // With i and k both running over the whole list and
                                                    // a swap whenever row i sorts before row k, this
                                                    // pass leaves mData in ascending order. It costs n×n
                                                    // comparisons, so 200 rows mean 40,000 compareTo
                                                    // calls. The list is reordered on the UI thread,
                                                    // so the adapter never reads it mid-sort.
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) < 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }
                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    // Only the clicked column shows an arrow; the other
                                                    // label is reset to plain text.
                                                    roadname.setText("路线名称 ↑");
                                                    roadmile.setText("长度(km)");
                                                }
                                            });
                                            // The flip makes the next click on this column sort
                                            // the other way.
                                            namesort = false;
                                        } else {

                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    // Reversed test: swapping whenever row i sorts after
                                                    // row k leaves descending order, which matches the ↓
                                                    // label. Names compare as whole item1 strings, so
                                                    // the road-number prefix decides the order first.
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) > 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }

                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    roadname.setText("路线名称 ↓");
                                                    roadmile.setText("长度(km)");
                                                }
                                            });
                                            namesort = true;

                                        }
                                    }
                                }).run();


                                break;

                            case R.id.item_hight_roadmile:
                                //排序长度的大小
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (milesort) {


                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    // Lengths are parsed from item3 text on every
                                                    // comparison, so a value that is not a number throws
                                                    // NumberFormatException and stops the sort partway.
                                                    // Swapping when row i is longer leaves descending
                                                    // order.
                                                    if (Double.valueOf(mData.get(i).getItem3()) > Double.valueOf(mData.get(k).getItem3())) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }
                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    roadname.setText("路线名称");
                                                    roadmile.setText("长度(km) ↓");
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                            milesort = false;
                                        } else {

                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    // Swapping when row i is shorter leaves ascending
                                                    // order, shown as ↑.
                                                    if (Double.valueOf(mData.get(i).getItem3()) < Double.valueOf(mData.get(k).getItem3())) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }
                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    roadname.setText("路线名称");
                                                    roadmile.setText("长度(km) ↑");
                                                }
                                            });
                                            milesort = true;
                                        }
                                    }
                                }).run();
                                break;
                        }


                    }
                };

                //将点击事件添加到控件上
                roadname.setOnClickListener(roadclick);
                roadmile.setOnClickListener(roadclick);
                // The header becomes list position 0, which is why the row click handler subtracts
                // one.
                listView.addHeaderView(roadHead);

                // Route count and mileage both come from the first response's summary fields.
                count.setText("总条数：" + JSONObject.fromObject(StatisticData.response.toString()).get("roadNumberCount"));
                countmile.setText("总里程：" + mile);

                //绑定数据
                JSONArray arr = JSONArray.fromObject(JSONObject.fromObject(StatisticData.response.toString()).get("detailList"));


                // With no detailList the screen toasts and closes itself at once.
                if (JSONObject.fromObject(StatisticData.response.toString()).get("detailList") != null) {
                    int j = arr.size();
                    String s1, s1_2, s2, s3, regionCode;
                    for (int i = 0; i < j; i++) {
                        s1 = JSONObject.fromObject(arr.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr.get(i)).get("roadName").toString();
                        s2 = JSONObject.fromObject(arr.get(i)).get("gradeName").toString();
                        s3 = JSONObject.fromObject(arr.get(i)).get("mile").toString();
                        regionCode = JSONObject.fromObject(arr.get(i)).get("regionCode").toString();
                        // item1 joins road number and name with a space so the click handler can
                        // split the name back off; the road number is also kept on its own.
                        // roadNumber "A" and roadName "B C" give item1 "A B C", which the click
                        // handler splits back into "B C".
                        mData.add(new BaseStatisticEntety(s1 + " " + s1_2, s2, s3, regionCode, s1));
                    }

                    JSONObject.fromObject(StatisticData.response.toString()).get("countMile").toString();
                    // The adapter is told the category before it redraws the rows with the parsed
                    // data.
                    adapter.setType(type);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(ReportActivity_BaseStatistic.this, "查无数据", Toast.LENGTH_SHORT).show();
                    finish();
                }


                break;
            case "桥梁":
                //添加head到listView中
                View bridgeHead = LayoutInflater.from(ReportActivity_BaseStatistic.this).inflate(R.layout.item_hight_brigde, null);
                bridgeHead.setLayoutParams(new ActionBar.LayoutParams(-1, 150));
                bridgeHead.setBackgroundColor(Color.parseColor("#dddddd"));
                final TextView bridgename = (TextView) bridgeHead.findViewById(R.id.item_hight_brigdename);
                final TextView bridgeLength = (TextView) bridgeHead.findViewById(R.id.item_hight_brigdeLength);
                final TextView bridgetechGradCode = (TextView) bridgeHead.findViewById(R.id.item_hight_brigdetechGradCode);
                // For bridges, countMile is shown as the total length.
                String mile4 = JSONObject.fromObject(StatisticData.response.toString()).get("countMile").toString();


                //为表头添加点击事件，点击后排序
                View.OnClickListener bridgeclick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.item_hight_brigdename:
                                //名称排序
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same name sort as for routes, but the labels here carry
                                        // the bridge wording and the length column name in metres.
                                        if (namesort) {
                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) < 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }

                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    bridgename.setText("桥梁名称 ↑");
                                                    bridgeLength.setText("长度(米)");
                                                }
                                            });
                                            namesort = false;
                                        } else {

                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) > 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }

                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    bridgename.setText("桥梁名称 ↓");
                                                    bridgeLength.setText("长度(米)");
                                                }
                                            });
                                            namesort = true;

                                        }
                                    }
                                }).run();

                                break;
                            case R.id.item_hight_brigdeLength:
                                //排序长度的大小
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (milesort) {
                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    // Bridge lengths are read from item5, not item3,
                                                    // because bridge rows use the seven-argument form
                                                    // below.
                                                    if (Double.valueOf(mData.get(i).getItem5()) > Double.valueOf(mData.get(k).getItem5())) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }
                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    bridgename.setText("桥梁名称");
                                                    bridgeLength.setText("长度(米) ↓");
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                            milesort = false;
                                        } else {

                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (Double.valueOf(mData.get(i).getItem5()) < Double.valueOf(mData.get(k).getItem5())) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }
                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    bridgename.setText("桥梁名称");
                                                    bridgeLength.setText("长度(米) ↑");
                                                }
                                            });
                                            milesort = true;
                                        }
                                    }
                                }).run();

                                break;
                        }
                    }
                };

                //将点击事件添加到控件上
                bridgename.setOnClickListener(bridgeclick);
                bridgeLength.setOnClickListener(bridgeclick);
                bridgetechGradCode.setOnClickListener(bridgeclick);
                // Added as position 0, as for routes.
                listView.addHeaderView(bridgeHead);


                // The bridge total comes from bridgeNumberCount.
                count.setText("总数量：" + JSONObject.fromObject(StatisticData.response.toString()).get("bridgeNumberCount"));
                countmile.setText("总长度：" + mile4);

                //绑定数据
                if (JSONObject.fromObject(StatisticData.response).get("msg").toString().equals("查询成功")) {
                    JSONArray arr1 = JSONArray.fromObject(JSONObject.fromObject(StatisticData.response.toString()).get("list"));

                    String s1_1, s1_2, s2, s3, s4, s5, regionCode;
                    int j = arr1.size();
                    for (int i = 0; i < j; i++) {
                        s1_1 = JSONObject.fromObject(arr1.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr1.get(i)).get("bridgeName").toString();
                        s2 = JSONObject.fromObject(arr1.get(i)).get("spanCName").toString();
                        // First-page bridge rows leave the third field empty.
                        s3 = "";
                        s4 = JSONObject.fromObject(arr1.get(i)).get("techGrade").toString();
                        s5 = JSONObject.fromObject(arr1.get(i)).get("bridgeLength").toString();
                        regionCode = JSONObject.fromObject(arr1.get(i)).get("regionCode").toString();


                        // Seven-argument form: name, span, empty third field, tech grade, length,
                        // region code and road number. The length sort reads item5.
                        mData.add(new BaseStatisticEntety(s1_1 + " " + s1_2, s2, s3, s4, s5, regionCode, s1_1));
                    }

                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ReportActivity_BaseStatistic.this, "查无数据", Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;


            case "隧道":
                //添加head到listView中
                View tunnelHead = LayoutInflater.from(ReportActivity_BaseStatistic.this).inflate(R.layout.item_hight_tunnel, null);
                tunnelHead.setLayoutParams(new ActionBar.LayoutParams(-1, 150));
                tunnelHead.setBackgroundColor(Color.parseColor("#dddddd"));
                final TextView tunnelname = (TextView) tunnelHead.findViewById(R.id.item_hight_tunnelname);
                final TextView tunnelLength = (TextView) tunnelHead.findViewById(R.id.item_hight_tunnelLength);
                final TextView tunneltechGradCode = (TextView) tunnelHead.findViewById(R.id.item_hight_tunneltechGradCode);
                // For tunnels, countMile is shown as the total length.
                String mile3 = JSONObject.fromObject(StatisticData.response.toString()).get("countMile").toString();


                //为表头添加点击事件，点击后排序
                View.OnClickListener tunnelclick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.item_hight_tunnelname:
                                //名称排序
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (namesort) {
                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) < 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }

                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    tunnelname.setText("隧道名称 ↑");
                                                    tunnelLength.setText("长度(延米)");
                                                }
                                            });
                                            namesort = false;
                                        } else {

                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) > 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }

                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    tunnelname.setText("隧道名称 ↓");
                                                    tunnelLength.setText("长度(延米)");
                                                }
                                            });
                                            namesort = true;

                                        }
                                    }
                                }).run();

                                break;
                            case R.id.item_hight_tunnelLength:
                                //排序长度的大小
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (milesort) {
                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    // Tunnel length sorts read item3, which for tunnel
                                                    // rows holds gateLength (see the constructor call
                                                    // below).
                                                    if (Double.valueOf(mData.get(i).getItem3()) > Double.valueOf(mData.get(k).getItem3())) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }
                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    tunnelname.setText("隧道名称");
                                                    tunnelLength.setText("长度(延米) ↓");
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                            milesort = false;
                                        } else {

                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (Double.valueOf(mData.get(i).getItem3()) < Double.valueOf(mData.get(k).getItem3())) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }
                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    tunnelname.setText("隧道名称");
                                                    tunnelLength.setText("长度(延米) ↑");
                                                }
                                            });
                                            milesort = true;
                                        }
                                    }
                                }).run();

                                break;
                        }
                    }
                };

                //将点击事件添加到控件上
                tunnelname.setOnClickListener(tunnelclick);
                tunnelLength.setOnClickListener(tunnelclick);
                tunneltechGradCode.setOnClickListener(tunnelclick);
                listView.addHeaderView(tunnelHead);


                // The tunnel total comes from tunnelCount.
                count.setText("总数量：" + JSONObject.fromObject(StatisticData.response.toString()).get("tunnelCount"));
                countmile.setText("总长度：" + mile3);

                //绑定数据
                if (JSONObject.fromObject(StatisticData.response).get("msg").toString().equals("查询成功")) {
                    // Tunnel and service-area rows come from "list", like bridges.
                    JSONArray arr2 = JSONArray.fromObject(JSONObject.fromObject(StatisticData.response.toString()).get("list"));


                    String s1_1, s1_2, s2, s3, s4, regionCode;
                    int j = arr2.size();
                    for (int i = 0; i < j; i++) {
                        s1_1 = JSONObject.fromObject(arr2.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr2.get(i)).get("name").toString();
                        s2 = JSONObject.fromObject(arr2.get(i)).get("typeName").toString();
                        s3 = JSONObject.fromObject(arr2.get(i)).get("assessmentGrade").toString();
                        s4 = JSONObject.fromObject(arr2.get(i)).get("gateLength").toString();
                        regionCode = JSONObject.fromObject(arr2.get(i)).get("regionCode").toString();


                        // Note the argument order: gateLength goes third and assessmentGrade
                        // fourth, so item3 is the value the length sort parses.
                        mData.add(new BaseStatisticEntety(s1_1 + " " + s1_2, s2, s4, s3, regionCode, s1_1));

                    }


                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ReportActivity_BaseStatistic.this, "查无数据", Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;


            case "服务区":

                //隐藏里程布局
                LinearLayout ll = (LinearLayout) findViewById(R.id.hight_licheng);
                ImageView iv = (ImageView) findViewById(R.id.hight_lichengIv);

                iv.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);


                //添加head到listView中
                View roadHead1 = LayoutInflater.from(ReportActivity_BaseStatistic.this).inflate(R.layout.item_hight_road, null);
                roadHead1.setLayoutParams(new ActionBar.LayoutParams(-1, 150));
                roadHead1.setBackgroundColor(Color.parseColor("#dddddd"));
                final TextView areaName = (TextView) roadHead1.findViewById(R.id.item_hight_roadname);
                final TextView start = (TextView) roadHead1.findViewById(R.id.item_hight_roadgrade);
                // This local count shadows the count field, so the total below must be written
                // through this.count.
                final TextView count = (TextView) roadHead1.findViewById(R.id.item_hight_roadmile);


                //为表头添加点击事件，点击后排序
                View.OnClickListener roadclick1 = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.item_hight_roadname:
                                //名称排序
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the name column sorts for service areas; the star
                                        // column has a listener but no case in this switch.
                                        if (namesort) {
                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) < 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }

                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    // Only the name label changes, because no other
                                                    // column shows an arrow here.
                                                    areaName.setText("服务区名称 ↑");
                                                }
                                            });
                                            namesort = false;
                                        } else {

                                            int j = mData.size();
                                            for (int i = 0; i < j; i++) {
                                                for (int k = 0; k < j; k++) {
                                                    if (mData.get(i).getItem1().compareTo(mData.get(k).getItem1()) > 0) {
                                                        BaseStatisticEntety bean = mData.get(i);
                                                        mData.set(i, mData.get(k));
                                                        mData.set(k, bean);
                                                    }

                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    areaName.setText("服务区名称 ↓");
                                                }
                                            });
                                            namesort = true;

                                        }
                                    }
                                }).run();


                                break;

                        }


                    }
                };

                start.setText("星级");
                count.setText("服务内容");
                // These labels override the route wording the inflated layout carries.
                areaName.setText("服务区名称");

                //将点击事件添加到控件上
                areaName.setOnClickListener(roadclick1);
                start.setOnClickListener(roadclick1);
                listView.addHeaderView(roadHead1);

                //设置其他头信息

                this.count.setText("总数量：" + JSONObject.fromObject(StatisticData.response.toString()).get("serviceList").toString());


                //绑定数据
                if (JSONObject.fromObject(StatisticData.response).get("msg").toString().equals("查询成功")) {
                    JSONArray arr3 = JSONArray.fromObject(JSONObject.fromObject(StatisticData.response.toString()).get("list"));


                    String s1_1, s1_2, s2, s3, regionCode;
                    int j = arr3.size();
                    for (int i = 0; i < j; i++) {
                        s1_1 = JSONObject.fromObject(arr3.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr3.get(i)).get("serviceAreaName").toString();
                        s2 = JSONObject.fromObject(arr3.get(i)).get("level").toString();
                        s3 = JSONObject.fromObject(arr3.get(i)).get("serviceContent").toString();
                        // Service areas take their region code from run_regionCode instead of
                        // regionCode.
                        regionCode = JSONObject.fromObject(arr3.get(i)).get("run_regionCode").toString();


                        // Five-argument form: name, star level, service content, region code and
                        // road number.
                        mData.add(new BaseStatisticEntety(s1_1 + " " + s1_2, s2, s3, regionCode, s1_1));

                    }


                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ReportActivity_BaseStatistic.this, "查无数据", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    /**
     * Opens the single-item report for a category and then closes this screen. title becomes the
     * road number, bridge name or area name depending on the case, and note is used only as the
     * service area's road number.
     */
    private void setIntentActivity(String title, String note, String type) {
        switch (type) {
            case "路线":
                Intent intent = new Intent(ReportActivity_BaseStatistic.this, ReportActivity_sigleRoad.class);
                // With no stored province name, the region code falls back to
                // StatisticData.regionCode; otherwise the stored provincename_code is sent.
                if (SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename","").isEmpty()){
                    intent.putExtra("regionCode", StatisticData.regionCode);
                }else {
                    intent.putExtra("regionCode",SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename_code",""));
                }

                intent.putExtra("roadNumber", title);
                intent.putExtra("iswhich", "two");
                startActivity(intent);
                break;
            case "桥梁":
                Intent intent1 = new Intent(ReportActivity_BaseStatistic.this, ReportActivity_sigleBridge.class);
                if (SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename","").isEmpty()){
                    intent1.putExtra("regionCode", StatisticData.regionCode);
                }else {
                    intent1.putExtra("regionCode", SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename_code",""));
                }
                intent1.putExtra("bridgeName", title);
                startActivity(intent1);
                break;
            // The tunnel case sends only the region code; title and note are not used.
            case "隧道":
                Intent intent2 = new Intent(ReportActivity_BaseStatistic.this, ReportActivity_sigleTunnel.class);
                if (SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename","").isEmpty()){
                    intent2.putExtra("regionCode", StatisticData.regionCode);
                }else {
                    intent2.putExtra("regionCode", SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename_code",""));

                }
                startActivity(intent2);
                break;
            case "服务区":
                Intent intent3 = new Intent(ReportActivity_BaseStatistic.this, ReportActivity_sigleArea.class);
                if (SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename","").isEmpty()){
                    intent3.putExtra("regionCode", StatisticData.regionCode);
                }else {
                    intent3.putExtra("regionCode", SharedPreferencesUtil.getlocation(ReportActivity_BaseStatistic.this,"provincename_code",""));
                }
                intent3.putExtra("roadNumber", note);
                intent3.putExtra("serName", title);
                startActivity(intent3);
                break;
        }

        // finish runs for every type, so a type matching no case simply closes the screen.
        finish();
    }


    /**
     * @param str 添加更多內容
     */
    public void addmore(String str) {
        // Setting itemNum to 1 keeps onScrollStateChanged from starting another load until
        // onScroll recomputes it from the grown list.
        itemNum = 1;


        // Each branch appends rows parsed the same way as in initData, then closes the dialog that
        // showLoading opened, whether rows were found or not.
        switch (type) {
            case "路线":

                //绑定数据
                JSONArray arr = JSONArray.fromObject(JSONObject.fromObject(str).get("detailList"));


                // A missing detailList means no more rows; the screen stays open and only a toast
                // is shown.
                if (JSONObject.fromObject(str).get("detailList") != null) {
                    int j = arr.size();
                    String s1, s1_2, s2, s3, regionCode;
                    for (int i = 0; i < j; i++) {
                        s1 = JSONObject.fromObject(arr.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr.get(i)).get("roadName").toString();
                        s2 = JSONObject.fromObject(arr.get(i)).get("gradeName").toString();
                        s3 = JSONObject.fromObject(arr.get(i)).get("mile").toString();
                        regionCode = JSONObject.fromObject(arr.get(i)).get("regionCode").toString();
                        // New rows go to the end of mData; an earlier sort is not reapplied to
                        // them.
                        mData.add(new BaseStatisticEntety(s1 + " " + s1_2, s2, s3, regionCode, s1));
                    }

                    JSONObject.fromObject(str).get("countMile").toString();
                    adapter.setType(type);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(this, "到底了！！！", Toast.LENGTH_SHORT).show();
                }
                LoadingUtils.closeDialogLoad();
                break;


            case "桥梁":
                // this.gps is needed because the local String gps below shadows the field.
                // Appending to this list means a later map tap sends the points of every loaded
                // page, not just the first.
                List<Gps.ListBean> list1 = this.gps.getList();
                //绑定数据
                if (JSONObject.fromObject(str).get("msg").toString().equals("查询成功")) {
                    JSONArray arr1 = JSONArray.fromObject(JSONObject.fromObject(str).get("list"));


                    String s1_1, s1_2, s2, s3, s4, s5, regionCode, gps;
                    int j = arr1.size();
                    for (int i = 0; i < j; i++) {
                        s1_1 = JSONObject.fromObject(arr1.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr1.get(i)).get("bridgeName").toString();
                        s2 = JSONObject.fromObject(arr1.get(i)).get("spanCName").toString();
                        // On later pages the third field is filled from structureName.
                        s3 = JSONObject.fromObject(arr1.get(i)).get("structureName").toString();
                        s4 = JSONObject.fromObject(arr1.get(i)).get("techGrade").toString();
                        s5 = JSONObject.fromObject(arr1.get(i)).get("bridgeLength").toString();
                        regionCode = JSONObject.fromObject(arr1.get(i)).get("regionCode").toString();
                        // Each row's mgps text is kept alongside it; the bean list and mData grow
                        // together.
                        gps = JSONObject.fromObject(arr1.get(i)).get("mgps").toString();


                        mData.add(new BaseStatisticEntety(s1_1 + " " + s1_2, s2, s3, s4, s5, regionCode, s1_1));

                        //将mgps传入到gps中
                        Gps.ListBean listBean = new Gps.ListBean();
                        listBean.setMgps(gps);
                        // Routes never reach this step, which is why gps can stay null for them.
                        list1.add(listBean);

                    }

                    adapter.setType(type);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(this, "到底了！！！", Toast.LENGTH_SHORT).show();
                }
                LoadingUtils.closeDialogLoad();
                break;

            case "隧道":
                // The tunnel bean's list is extended the same way, so the map screen receives the
                // points of every loaded page.
                List<Gps_suidao.ListBean> list = suidao.getList();

                //绑定数据
                if (JSONObject.fromObject(str).get("msg").toString().equals("查询成功")) {
                    JSONArray arr2 = JSONArray.fromObject(JSONObject.fromObject(str).get("list"));


                    String s1_1, s1_2, s2, s3, s4, regionCode, gps;
                    int j = arr2.size();
                    for (int i = 0; i < j; i++) {
                        s1_1 = JSONObject.fromObject(arr2.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr2.get(i)).get("name").toString();
                        s2 = JSONObject.fromObject(arr2.get(i)).get("typeName").toString();
                        s3 = JSONObject.fromObject(arr2.get(i)).get("assessmentGrade").toString();
                        s4 = JSONObject.fromObject(arr2.get(i)).get("gateLength").toString();
                        regionCode = JSONObject.fromObject(arr2.get(i)).get("regionCode").toString();
                        gps = JSONObject.fromObject(arr2.get(i)).get("mgps").toString();


                        // Same argument order as on the first page, with gateLength third so the
                        // length sort still reads item3.
                        mData.add(new BaseStatisticEntety(s1_1 + " " + s1_2, s2, s4, s3, regionCode, s1_1));

                        //将mgps传入到gps中
                        Gps_suidao.ListBean listBean = new Gps_suidao.ListBean();
                        listBean.setMgps(gps);
                        list.add(listBean);


                    }


                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "到底了！！！", Toast.LENGTH_SHORT).show();
                }
                LoadingUtils.closeDialogLoad();
                break;


            case "服务区":
                // The service-area bean's list is extended the same way.
                List<Gps_fuwuqu.ListBean> list2 = fuwuqu.getList();
                //绑定数据
                if (JSONObject.fromObject(str).get("msg").toString().equals("查询成功")) {
                    JSONArray arr3 = JSONArray.fromObject(JSONObject.fromObject(str).get("list"));


                    String s1_1, s1_2, s2, s3, regionCode, gps;
                    int j = arr3.size();
                    for (int i = 0; i < j; i++) {
                        s1_1 = JSONObject.fromObject(arr3.get(i)).get("roadNumber").toString();
                        s1_2 = JSONObject.fromObject(arr3.get(i)).get("serviceAreaName").toString();
                        s2 = JSONObject.fromObject(arr3.get(i)).get("level").toString();
                        s3 = JSONObject.fromObject(arr3.get(i)).get("serviceContent").toString();
                        // Region code again comes from run_regionCode for service areas.
                        regionCode = JSONObject.fromObject(arr3.get(i)).get("run_regionCode").toString();
                        gps = JSONObject.fromObject(arr3.get(i)).get("mgps").toString();

                        mData.add(new BaseStatisticEntety(s1_1 + " " + s1_2, s2, s3, regionCode, s1_1));

                        //将mgps传入到gps中
                        Gps_fuwuqu.ListBean listBean = new Gps_fuwuqu.ListBean();
                        listBean.setMgps(gps);
                        list2.add(listBean);

                    }


                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "到底了！！！", Toast.LENGTH_SHORT).show();
                }
                // Closing here, not in onResponse, means the dialog is closed after any branch
                // that completes without throwing.
                LoadingUtils.closeDialogLoad();
                break;
        }
    }

    private void initChildViews() {
        // "a,b&&c,null" splits into "a,b", "" and "c,null"; only the first passes the filter below
        // and is shown as "a b".
        mName = selectVelus.split("&");
        Log.i("传递的值", selectVelus.toString());
        paramsSelect = (FlowLayout) findViewById(R.id.hight_paramsRvB);

        // One params object is shared by every chip; the margins are in pixels.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(

                ViewGroup.MarginLayoutParams.WRAP_CONTENT,

                ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        lp.leftMargin = 20;

        lp.rightMargin = 20;

        lp.topMargin = 10;

        lp.bottomMargin = 10;
        for (int i = 0; i < mName.length; i++) {
            // Skips empty entries and any entry containing "null" anywhere in its text, not only
            // an exact "null".
            if (mName[i] != null && !mName[i].equals("") && !mName[i].contains("null")) {
                TextView view = new TextView(this);
                //解析出类型和内容，重新为类型的内容设置空格
                String s = mName[i].replace(",", " ");

                view.setText(s);
                view.setTextColor(Color.BLACK);

                // Each chip gets the same drawable background from resources.
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hight_flowtv));

                paramsSelect.addView(view, lp);

            }
        }
    }

    //获取数据
    public void getdata() {

        // pageNO is raised before the request so the shared params map carries the next page.
        // Every other entry already in StatisticData.params_searchHight is sent as it stands.
        pageNO++;
        StatisticData.params_searchHight.put("pageNO", "" + pageNO);

        OkHttpUtils.post()
                .url(url)
                .params(StatisticData.params_searchHight)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoing the increment means the same page is requested on the next
                        // attempt; the dialog is closed, but no message is shown.
                        pageNO--;
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("获取数据是:", response);
                        // Successful replies go to addmore, which parses them by type and closes
                        // the dialog.
                        addmore(response);
                    }
                });


    }

    public void showLoading() {
        // Opened by the scroll listener right after getdata and closed in addmore or onError.
        LoadingUtils.showDialogLoad(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_hight_baseback:
                finish();
                break;
            // Routes have no case here because init hides the map button for them.
            case R.id.map_gps:
                Intent intent = new Intent(ReportActivity_BaseStatistic.this, GpsActivity.class);
                Bundle bundle = new Bundle();

                switch (type) {
                    case "桥梁":
                        // The bean sent here also holds the mgps values addmore appended for later
                        // pages.
                        bundle.putSerializable("gps", gps);
                        intent.putExtras(bundle);
                        intent.putExtra("provinceName",Statistics_Fragment.provinceName);
                        intent.putExtra("key", "桥梁总数:");
                        intent.putExtra("type", "桥梁");
                        // substring(4) drops the four-character label set in initData, so "总数量：12"
                        // gives "12".
                        intent.putExtra("length", count.getText().toString().trim().substring(4));
                        intent.putExtra("far", countmile.getText().toString().trim().substring(4));
                        intent.putExtra("xingji", xingji);
                        startActivity(intent);
                        break;
                    case "隧道":
                        bundle.putSerializable("gps", suidao);
                        intent.putExtras(bundle);
                        intent.putExtra("provinceName",Statistics_Fragment.provinceName);
                        intent.putExtra("key", "隧道总数:");
                        intent.putExtra("length", count.getText().toString().trim().substring(4));
                        intent.putExtra("far", countmile.getText().toString().trim().substring(4));
                        intent.putExtra("type", "隧道");
                        intent.putExtra("xingji", xingji);
                        startActivity(intent);
                        break;
                    case "服务区":
                        bundle.putSerializable("gps", fuwuqu);
                        intent.putExtras(bundle);
                        intent.putExtra("provinceName",Statistics_Fragment.provinceName);
                        // The key text here has no trailing colon, unlike the bridge and tunnel
                        // cases.
                        intent.putExtra("key", "服务区总数");
                        intent.putExtra("length", count.getText().toString().trim().substring(4));
                        intent.putExtra("far", countmile.getText().toString().trim().substring(4));
                        intent.putExtra("type", "服务区");
                        intent.putExtra("xingji", xingji);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }
}
