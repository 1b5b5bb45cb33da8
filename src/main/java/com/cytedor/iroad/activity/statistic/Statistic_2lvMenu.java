/*
 * Shows one road, bridge, tunnel or service-area statistic for a region and year as a pie chart
 * above a table, and opens a detail screen for a tapped row. onCreate reads the category tag and
 * query values from the launching intent, builds every request URL through uriInit, and then
 * InitListview picks the URL and parse mode for the tag and calls getItemData to fetch it. The
 * response callback refills the shared row list data_3 and the slice list entry, refreshes the
 * table and hands the slices to setData. Picking a year in the popup rebuilds the URLs and repeats
 * the fetch. onValueSelected and onItemClick read back whatever rows the last response left
 * behind.
 */
package com.cytedor.iroad.activity.statistic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.statistics.MyListAdapter;
import com.cytedor.iroad.bean.ListViewAdapterEntety3;
import com.cytedor.iroad.bean.statistic.BridgeEvaluation;
import com.cytedor.iroad.bean.statistic.TunnelEvaluationBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.Userutils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * Activity that acts as its own listener for chart slice taps, table row taps and header clicks;
 * all three handlers work on the same fields that getItemData fills from the network.
 */
public class Statistic_2lvMenu extends AppCompatActivity implements OnChartValueSelectedListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView title;
    private PieChart mChart;
    private ArrayList<String> strings;
    /**
     * Region code and year are joined into every URL by uriInit and are also passed on to each
     * detail screen that onItemClick opens.
     */
    private String regionCode;
    private String provinceName;
    private String year;
    private LinearLayout base_ll_load, base_ll_time;
    private ImageView base_iv_back;
    /**
     * Pie slices of the last response, in chart order. onValueSelected reads the label and value
     * of the tapped slice from here, so this list must stay the same list that was handed to
     * setData.
     */
    private ArrayList<PieEntry> entry;
    private TextView base_tv_where;
    /**
     * Category chosen by the caller through the "Nameid" extra. It selects the URL and parse mode
     * in InitListview and in the year reload, and the detail screen and row check in onItemClick.
     */
    private int tag;
    private String name;
    private String name1;
    /**
     * Raw "list" array of the last mode 3 or mode 13 response. onItemClick reads row position - 1
     * from it for tag 13 and for the road categories.
     */
    private JSONArray arr0;
    /**
     * Paired arrays of a mode 4 response. Row i of list1 gives the name, count and percent, and
     * row i of list2 gives the second value column.
     */
    private JSONArray arr1;
    private JSONArray arr2;
    private ListView listview;
    /**
     * Table rows behind the adapter. After a filled response, index 0 holds a column header, so
     * table position p shows source row p - 1.
     */
    private List<ListViewAdapterEntety3> data_3;
    private MyListAdapter adapter;
    private View view;
    private PopupWindow popupWindow;
    private RelativeLayout statistic_2lvBar;
    /**
     * Open state of the year picker, mirrored onto the arrow icon's selected state.
     */
    private boolean isSelector;
    /**
     * Request URLs, one per category. uriInit rebuilds them from the current regionCode and year.
     */
    String url_0, url_1, url_2, url_3, url_5;
    private String url_10, url_11, url_12, url_13, url_14;
    private TextView base_tv_time;
    private ImageView base_iv_time;
    private ScrollView scro_menu;
    private ImageView iv_nodata_menu;
    private LinearLayout linear_2lv;
    /**
     * Intent extra. "1" keeps the region label and year picker visible with short titles; any
     * other value shows a national title that includes the year and hides both views.
     */
    private String fenlei;
    /**
     * Last parsed evaluation responses for tags 11 and 12. onItemClick reads row counts from them
     * to decide whether a detail screen opens.
     */
    private BridgeEvaluation bridgeEvaluation;
    private TunnelEvaluationBean tunnelEvaluationBean;
    private LinearLayout ll_forward_menu;
    /**
     * Raw "list" array of a mode 33 tunnel response; each element carries totals per tunnel length
     * class.
     */
    private JSONArray array;
    /**
     * Raw "list" array of a mode 10 bridge structure response; its first row's mile decides
     * whether anything is shown.
     */
    private JSONArray arrayJG;

    /**
     * Reads the launch extras first, because uriInit concatenates regionCode and year into the
     * URLs and InitListview sends one of them at once. The lists entry and data_3 must exist
     * before InitListview, which hands data_3 to the adapter and starts the request that fills
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_2lv_menu);
        Intent intent = getIntent();
        fenlei = intent.getStringExtra("fenlei");
        tag = intent.getIntExtra("Nameid", 0);
        name = intent.getStringExtra("Name");
        regionCode = intent.getStringExtra("regionCode");
        provinceName = intent.getStringExtra("provinceName");
        Log.i("provinceName", provinceName);
        year = intent.getStringExtra("year");
        String statisticProvince = StatisticData.ProvinceName;
        uriInit();
        ll_forward_menu = (LinearLayout) findViewById(R.id.ll_forward_menu);
        ll_forward_menu.setOnClickListener(this);
        iv_nodata_menu = (ImageView) findViewById(R.id.iv_nodata_menu);
        linear_2lv = (LinearLayout) findViewById(R.id.linear_2lv);
        mChart = (PieChart) findViewById(R.id.piechart);
        listview = (ListView) findViewById(R.id.statistic_2lv_lv);
        base_iv_back = (ImageView) findViewById(R.id.base_iv_back);
        base_ll_load = (LinearLayout) findViewById(R.id.base_ll_load);
        scro_menu = (ScrollView) findViewById(R.id.scro_menu);
        statistic_2lvBar = (RelativeLayout) findViewById(R.id.statistic_2lvBar);
        base_tv_where = (TextView) findViewById(R.id.base_tv_where);
        title = (TextView) findViewById(R.id.base_tv_title);
        base_ll_time = (LinearLayout) findViewById(R.id.base_ll_time);
        base_tv_time = (TextView) findViewById(R.id.base_tv_time);
        base_iv_time = (ImageView) findViewById(R.id.base_iv_time);
        statistic_2lvBar.setBackgroundColor(Color.parseColor("#5B9CFD"));
        base_iv_back.setOnClickListener(this);
        base_ll_load.setOnClickListener(this);
        base_ll_time.setOnClickListener(this);
        // The header starts on the year passed in; the year popup later rewrites both this label
        // and the year field.
        base_tv_time.setText(year);
        strings = new ArrayList<>();
        strings.add("2013");
        strings.add("2014");
        strings.add("2015");
        strings.add("2016");
        strings.add("2017");
        strings.add("2018");
        // The national branches of InitListview hide this label again, so the text only shows for
        // regional views and for tags 10 to 14.
        base_tv_where.setText(provinceName);
        entry = new ArrayList<>();
        data_3 = new ArrayList<>();
        listview.setOnItemClickListener(this);
        InitListview(tag);
        piechartinit();
    }

    /**
     * Builds one GET URL per category from the base URL resource plus regionCode, year and the
     * current user id, each as a plain query parameter. It only reads the fields at call time, so
     * it must run again after year changes, as the year listener does; otherwise later requests
     * keep the old year.
     */
    private void uriInit() {
        Log.i("年限", year);
        url_0 = getString(R.string.base_url) + "statistic/road/staticAreadmin.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_1 = getString(R.string.base_url) + "statistic/road/statisPavement.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_2 = getString(R.string.base_url) + "statistic/road/statisTechnical.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_3 = getString(R.string.base_url) + "statistic/bridge/statisCalucBridge.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_5 = getString(R.string.base_url) + "statistic/tunnel/statisResultInfo.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        Log.i("regionCode", regionCode);
        Log.i("year", year);
        Log.i("user_id", Userutils.getUser_id());
        url_10 = getString(R.string.base_url) + "statistic/bridge/statisStructureBridge.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_11 = getString(R.string.base_url) + "statistic/bridge/statisEvaluateBridge.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_12 = getString(R.string.base_url) + "statistic/tunnel/statisEvaluateTunnel.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_13 = getString(R.string.base_url) + "statistic/serviceArea/searchLevelData.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
        url_14 = getString(R.string.base_url) + "statistic/serviceArea/searchStatisType.json?regionCode=" + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
    }

    /**
     * Gives the list a fixed height covering every row. The height is the height of row 0 times
     * the row count, plus one divider between each pair of rows. Example: rows of 48 px, 6 rows
     * and a 2 px divider give 6 × 48 + 5 × 2 = 298 px. This assumes all rows are as tall as row 0
     * and needs at least one row; both call sites run only after rows were added.
     */
    private void fixListViewHight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Inflates a fresh view for position 0 only to measure it; the view is not attached to the
        // list.
        View view = adapter.getView(0, null, listView);
        // Passing 0 for both specs means MeasureSpec UNSPECIFIED with size 0, so the row reports
        // its natural height.
        view.measure(0, 0);
        int totalHeight = view.getMeasuredHeight() * adapter.getCount();
        ViewGroup.LayoutParams param = listView.getLayoutParams();
        param.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(param);
    }


    /**
     * Creates the adapter over the shared data_3 list, so later in-place changes followed by
     * notifyDataSetChanged refresh the table. It then maps the tag to a URL, header label and
     * parse mode for getItemData and sets the title. Tags 0 to 2 parse with mode 3, tag 3 with
     * mode 4 and tag 5 with mode 33; tags 10 to 14 use a mode equal to the tag. Any other tag
     * starts no request and leaves the table empty.
     */
    private void InitListview(int tag) {
        adapter = new MyListAdapter(data_3, this, tag);
        listview.setAdapter(adapter);
        switch (tag) {
            /*
            *  行政等级
            */
            case 0:
                // With fenlei "1" the region label and year picker stay visible. Otherwise the
                // title carries the year and both views are hidden, so the year cannot be changed
                // from this screen.
                if (fenlei.equals("1")) {
                    getItemData(url_0, "行政等级", 3);
                    title.setText("路线" + "行政等级统计");
                    base_tv_where.setText(provinceName);
                } else {
                    getItemData(url_0, "行政等级", 3);
                    title.setText(year+"全国公路统计图--行政等级");
                    base_tv_where.setVisibility(View.GONE);
                    base_ll_time.setVisibility(View.GONE);
                }
                break;
            /*
            * 路面类型
            * */
            case 1:
                if (fenlei.equals("1")) {
                    getItemData(url_1, "路面类型", 3);
                    title.setText("路线" + "路面类型统计");
                    base_tv_where.setText(provinceName);
                } else {
                    getItemData(url_1, "路面类型", 3);
                    title.setText(year + "全国公路统计图--路面类型");
                    base_tv_where.setVisibility(View.GONE);
                    base_ll_time.setVisibility(View.GONE);
                }
                break;

            /*
             *技术等级
             */
            case 2:
                // Unlike its sibling branches, this one does not set the region label again; the
                // label still holds provinceName from onCreate.
                if (fenlei.equals("1")) {
                    getItemData(url_2, "技术等级", 3);
                    title.setText("路线" + "技术等级统计");

                } else {
                    getItemData(url_2, "技术等级", 3);
                    title.setText(year + "全国公路统计图--技术等级");
                    base_tv_where.setVisibility(View.GONE);
                    base_ll_time.setVisibility(View.GONE);
                }
                break;
            /*
            * 桥梁分类
            * */
            case 3:
                if (fenlei.equals("1")) {
                    getItemData(url_3, "桥梁类型", 4);
                    title.setText("桥梁跨径" + "统计");
                    base_tv_where.setText(provinceName);
                } else {
                    getItemData(url_3, "桥梁类型", 4);
                    title.setText(year + "全国公路统计图--桥梁分类");
                    base_tv_where.setVisibility(View.GONE);
                    base_ll_time.setVisibility(View.GONE);
                }
                break;
            /*
            * 隧道分类
            * */
            case 5:
                if (fenlei.equals("1")) {
                    getItemData(url_5, "隧道类型", 33);
                    title.setText("隧道跨径" + "统计");
                    base_tv_where.setText(provinceName);
                } else {
                    getItemData(url_5, "隧道类型", 33);
                    title.setText(year + "全国公路统计图--隧道分类");
                    base_ll_time.setVisibility(View.GONE);
                    base_tv_where.setVisibility(View.GONE);
                }
                break;
            /*
            * 桥梁结构类型统计
            * */
            case 10:
                // Tags 10 to 14 ignore fenlei and always keep the region label and year picker
                // visible.
                getItemData(url_10, "桥梁结构类型", 10);
                title.setText("桥梁结构类型" + "统计");
                break;
            /*
            * 桥梁评定等级
            * */
            case 11:
                getItemData(url_11, "桥梁评定等级", 11);
                title.setText("桥梁评定等级" + "统计");
                break;
            /*
            * 隧道评定等级
            * */
            case 12:
                getItemData(url_12, "隧道评定等级", 12);
                title.setText("隧道评定等级" + "统计");
                break;
            /*
                    * 服务区星级
                    * */
            case 13:
                getItemData(url_13, "评定等级", 13);
                title.setText("服务区星级" + "统计");
                break;

            /*
                    * 服务区服务类型
                    * */
            case 14:
                getItemData(url_14, "服务类型", 14);
                title.setText("服务区服务类型" + "统计");
                break;
        }
    }


    /**
     * Fetches url with a GET request and rebuilds the table and pie from the response. type
     * selects how the JSON is read, and itemName is the first header cell for modes 3, 4 and 13. A
     * loading dialog opens first and is closed both in onError and at the end of onResponse. Every
     * parsing branch clears data_3 and entry before filling them, so a reload replaces the old
     * rows rather than appending to them.
     */
    public void getItemData(String url, String itemName, int type) {

        Logger.e("那年", url);
        Log.i("regionCode", regionCode);
        Log.i("year", year);
        Log.i("user_id", Userutils.getUser_id());
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new AESCallBack() {
                    // On a failed request the table and chart keep whatever the previous response
                    // left.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Statistic_2lvMenu.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Each branch ends with break, which leaves only this switch. setData and
                        // closeDialogLoad below therefore run for every type, including the early
                        // exits on empty or zero data; in those cases entry is empty and the chart
                        // receives an empty data set.
                        switch (type) {
                            /**
                             * 行政等级/路面类型/技术等级
                             */
                            case 3:
                                // Mode 3 reads the top-level "list" array of objects. Row 0 goes
                                // into the table but not into the pie (i >= 1), so slices start at
                                // source row 1. The header row is inserted at index 0 after the
                                // loop.
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                arr0 = JSONArray.fromObject((JSONObject.fromObject(response.toString())).get("list"));
                                /**
                                 * 有多少个数据
                                 */
                                if (arr0.size() != 0) {
                                    scro_menu.setVisibility(View.VISIBLE);
                                    scro_menu.fullScroll(ScrollView.FOCUS_UP);
                                    for (int i = 0; i < arr0.size(); i++) {

                                        // name, value and percent are cast to String, so in this
                                        // mode they must arrive as JSON strings.
                                        JSONObject obj = JSONObject.fromObject(arr0.get(i));
                                        name1 = (String) obj.get("name");
                                        String value = (String) obj.get("value");
                                        String percert = (String) obj.get("percent");
                                        // The percent text is cut at "%" and parsed; for example
                                        // "12.5%" gives 12.5f. The slice uses this share rather
                                        // than the raw value.
                                        float value2 = Float.parseFloat(percert.split("%")[0]);
                                        if (i >= 1) {
                                            entry.add(new PieEntry(value2, name1));
                                        }
                                        data_3.add(new ListViewAdapterEntety3(name1, value, percert));
                                    }
                                    // Inserted last at index 0, which shifts every data row down
                                    // by one. onItemClick relies on that offset when it reads
                                    // arr0.get(position - 1).
                                    data_3.add(0, new ListViewAdapterEntety3(itemName, "里程(km)", "比例(%)"));
                                    adapter.notifyDataSetChanged();
                                    // The height is fixed only after notifyDataSetChanged, so the
                                    // measurement uses the new row count.
                                    fixListViewHight(listview);
                                } else {
                                    scro_menu.setVisibility(View.INVISIBLE);
                                }
                                break;
                            /**
                             * 桥梁分类
                             */
                            case 4:
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                // Mode 4 joins list1 and list2 by index. list2 must have at least
                                // as many rows as list1, and only list1 supplies the name, the
                                // first value column and the percent. Both arrays must be
                                // non-empty for anything to show, and row 0 is again left out of
                                // the pie.
                                arr1 = JSONArray.fromObject((JSONObject.fromObject(response.toString())).get("list1"));
                                arr2 = JSONArray.fromObject((JSONObject.fromObject(response.toString())).get("list2"));
                                if (arr1.size() != 0 && arr2.size() != 0) {
                                    scro_menu.setVisibility(View.VISIBLE);
                                    scro_menu.fullScroll(ScrollView.FOCUS_UP);
                                    for (int i = 0; i < arr1.size(); i++) {
                                        JSONObject obj1 = JSONObject.fromObject(arr1.get(i));
                                        JSONObject obj2 = JSONObject.fromObject(arr2.get(i));
                                        String name = (String) obj1.get("name");
                                        String value1 = (String) obj1.get("value");
                                        String percen = (String) obj1.get("percent");
                                        // toString accepts either a number or a string for list2's
                                        // value, unlike the String casts used for list1.
                                        String value2 = obj2.get("value").toString();
                                        float per = Float.parseFloat(percen.split("%")[0]);
                                        if (i >= 1) {
                                            entry.add(new PieEntry(per, name));
                                        }
                                        data_3.add(new ListViewAdapterEntety3(name, value1, value2, percen));
                                    }
                                    // Four-column header, matching the name, value1, value2 and
                                    // percent order of the rows above.
                                    data_3.add(0, new ListViewAdapterEntety3(itemName, "数量(座)", "长度 (km)", "比例(%)"));
                                    adapter.notifyDataSetChanged();
                                    fixListViewHight(listview);
                                } else {
                                    scro_menu.setVisibility(View.INVISIBLE);
                                }
                                break;
                            /**
                             * 隧道分类
                             */
                            case 33:
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                // Mode 33 reads the tunnel totals of each object in "list" and
                                // writes six table rows: a header, a total row and four length
                                // classes. The header is added inside the loop, so each array
                                // element adds its own header and rows.
                                array = JSONArray.fromObject((JSONObject.fromObject(response.toString())).get("list"));
                                if (array.size() != 0) {
                                    scro_menu.setVisibility(View.VISIBLE);
                                    scro_menu.fullScroll(ScrollView.FOCUS_UP);
                                    for (int i = 0; i < array.size(); i++) {
                                        JSONObject obj = JSONObject.fromObject(array.get(i));
                                        data_3.add(new ListViewAdapterEntety3("隧道类型", "数量(道)","长度(km)","比例(%)"));
                                        // The total row puts mileNumTotal in the second column and
                                        // countNumTotal in the third, with a fixed share of "100".
                                        data_3.add(new ListViewAdapterEntety3("总计",obj.getString("mileNumTotal"),obj.getString("countNumTotal"), "100"));
                                        // Each class share is its mileNum value divided by
                                        // mileNumTotal, times 100, computed in double. Example: a
                                        // mileNumTotal of "40" and a mileNumBigLong of "10" give
                                        // 10 / 40 × 100 = 25.0, which m2 shows as "25.00". The
                                        // class fields go through Integer.parseInt, so they must
                                        // be whole numbers, while the total may carry decimals.
                                        Double total = Double.parseDouble(obj.getString("mileNumTotal"));
                                        int bigCount = Integer.parseInt(obj.getString("mileNumBigLong"));
                                        int longCount = Integer.parseInt(obj.getString("mileNumLong"));
                                        int middleCount = Integer.parseInt(obj.getString("mileNumMiddle"));
                                        int shortCount = Integer.parseInt(obj.getString("mileNumShort"));
                                        double bigLong =(double)bigCount/total*100;
                                        double longBili =(double)longCount/total*100;
                                        double mbile = (double)middleCount/total*100;
                                        double shortl = (double)shortCount/total*100;
                                        data_3.add(new ListViewAdapterEntety3("特长隧道", obj.getString("mileNumBigLong"),obj.getString("countNumBigLong"), m2(bigLong) ));
                                        data_3.add(new ListViewAdapterEntety3("长隧道", obj.getString("mileNumLong"),obj.getString("countNumLong"), m2(longBili)));
                                        data_3.add(new ListViewAdapterEntety3("中隧道", obj.getString("mileNumMiddle"),obj.getString("countNumMiddle"), m2(mbile)));
                                        data_3.add(new ListViewAdapterEntety3("短隧道", obj.getString("mileNumShort"),obj.getString("countNumShort"), m2(shortl)));
                                        // Unlike modes 3, 4, 11 and 12, all four classes become
                                        // slices here, with the shares computed again in float
                                        // from the same fields.
                                        float countNum = Float.parseFloat(obj.getString("mileNumTotal"));
                                        // These slices are percentages, like those of the other
                                        // branches, so the centre text shows them as such.
                                        entry.add(new PieEntry(Float.parseFloat(obj.getString("mileNumBigLong")) / countNum * 100, "特长隧道"));
                                        entry.add(new PieEntry(Float.parseFloat(obj.getString("mileNumLong")) / countNum * 100, "长隧道"));
                                        entry.add(new PieEntry(Float.parseFloat(obj.getString("mileNumMiddle")) / countNum * 100, "中隧道"));
                                        entry.add(new PieEntry(Float.parseFloat(obj.getString("mileNumShort")) / countNum * 100, "短隧道"));
                                    }
                                    // No header is inserted after the loop, because the loop
                                    // already wrote it at index 0.
                                    adapter.notifyDataSetChanged();
                                    fixListViewHight(listview);
                                } else {
                                    scro_menu.setVisibility(View.INVISIBLE);
                                }
                                break;
                            /*
                             *服务区数据填充
                             * */
                            case 13:
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                // Mode 13 uses the same layout as mode 3, but value is joined into
                                // a string so that a numeric JSON value also works, and the header
                                // columns are count and share. Its array is stored in arr0 too,
                                // and onItemClick reads it back for tag 13.
                                arr0 = JSONArray.fromObject((JSONObject.fromObject(response.toString())).get("list"));
                                /**
                                 * 有多少个数据
                                 */
                                if (arr0.size() != 0) {
                                    scro_menu.setVisibility(View.VISIBLE);
                                    scro_menu.fullScroll(ScrollView.FOCUS_UP);
                                    for (int i = 0; i < arr0.size(); i++) {
                                        JSONObject obj = JSONObject.fromObject(arr0.get(i));
                                        name1 = (String) obj.get("name");
                                        String value = "" + obj.get("value");
                                        String percert = (String) obj.get("percent");
                                        float value2 = Float.parseFloat(percert.split("%")[0]);
                                        if (i >= 1) {
                                            entry.add(new PieEntry(value2, name1));
                                        }
                                        data_3.add(new ListViewAdapterEntety3(name1, value, percert));
                                    }
                                    data_3.add(0, new ListViewAdapterEntety3(itemName, "数量(座)", "比例(%)"));
                                    adapter.notifyDataSetChanged();
                                    fixListViewHight(listview);
                                } else {
                                    scro_menu.setVisibility(View.INVISIBLE);
                                }
                                break;
                            /*
                             *服务区数据填充14
                             * */
                            case 14:
                                // Mode 14 only clears both lists. Nothing is parsed, so the pie
                                // receives an empty data set below.
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                break;
                            /**
                             * 桥梁评定等级填充
                             */
                            case 11:
                                Log.i("返回数据", response);
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                // Mode 11 maps the response onto BridgeEvaluation through
                                // JsonUtil. Each row carries name, value, count and percent as
                                // strings.
                                bridgeEvaluation = JsonUtil.json2Bean(response, BridgeEvaluation.class);
                                List<BridgeEvaluation.ListBean> list = bridgeEvaluation.getList();
                                if (list.size() != 0) {
                                    // A first row whose value is "0" hides the whole area and
                                    // skips the rest. The break leaves only the switch, so an
                                    // empty chart is still set below.
                                    if (list.get(0).getValue().equals("0")) {
                                        scro_menu.setVisibility(View.INVISIBLE);
                                        break;
                                    }
                                    linear_2lv.setVisibility(View.VISIBLE);
                                    iv_nodata_menu.setVisibility(View.VISIBLE);
                                    scro_menu.setVisibility(View.VISIBLE);
                                    scro_menu.fullScroll(ScrollView.FOCUS_UP);
                                    for (int i = 0; i < list.size(); i++) {
                                        name1 = list.get(i).getName();
                                        String value = list.get(i).getValue() + "";
                                        String count = list.get(i).getCount();
                                        String percert = list.get(i).getPercent();
                                        float value2 = Float.parseFloat(percert.split("%")[0]);
                                        if (i >= 1) {
                                            entry.add(new PieEntry(value2, name1));
                                        }
                                        // Columns are name, count, value and percent, matching the
                                        // header inserted after the loop.
                                        data_3.add(new ListViewAdapterEntety3(name1, count, value, percert));
                                    }
                                    data_3.add(0, new ListViewAdapterEntety3("评定等级", "数量", "里程(km)", "比例(%)"));
                                    adapter.notifyDataSetChanged();
                                    fixListViewHight(listview);
                                } else {
                                    // An empty list hides the table block and the no-data image
                                    // and gives the scroll area another background, instead of
                                    // hiding the area as the other modes do.
                                    linear_2lv.setVisibility(View.GONE);
                                    iv_nodata_menu.setVisibility(View.GONE);
                                    scro_menu.setBackgroundResource(R.drawable.repart_bg_two);
                                }

                                break;

                            case 12:
                                Log.i("返回数据", response);
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                // Mode 12 follows the same steps as mode 11 but uses
                                // TunnelEvaluationBean. The parsed bean is kept so onItemClick can
                                // check row counts.
                                tunnelEvaluationBean = JsonUtil.json2Bean(response, TunnelEvaluationBean.class);
                                List<TunnelEvaluationBean.ListBean> list1 = tunnelEvaluationBean.getList();
                                if (list1.size() != 0) {
                                    if (list1.get(0).getValue().equals("0")) {
                                        scro_menu.setVisibility(View.INVISIBLE);
                                        break;
                                    }
                                    linear_2lv.setVisibility(View.VISIBLE);
                                    iv_nodata_menu.setVisibility(View.VISIBLE);
                                    scro_menu.setVisibility(View.VISIBLE);
                                    scro_menu.fullScroll(ScrollView.FOCUS_UP);
                                    for (int i = 0; i < list1.size(); i++) {
                                        name1 = list1.get(i).getName();
                                        String value = list1.get(i).getValue() + "";
                                        String count = list1.get(i).getCount();
                                        String percert = list1.get(i).getPercent();
                                        float value2 = Float.parseFloat(percert.split("%")[0]);
                                        if (i >= 1) {
                                            entry.add(new PieEntry(value2, name1));
                                        }
                                        data_3.add(new ListViewAdapterEntety3(name1, count, value, percert));
                                    }
                                    data_3.add(0, new ListViewAdapterEntety3("评定等级", "数量", "里程(km)", "比例(%)"));
                                    adapter.notifyDataSetChanged();
                                    fixListViewHight(listview);
                                } else {
                                    linear_2lv.setVisibility(View.GONE);
                                    iv_nodata_menu.setVisibility(View.GONE);
                                    scro_menu.setBackgroundResource(R.drawable.repart_bg_two);
                                }
                                break;

                            /*
                              桥梁结构统计
                             */
                            case 10:
                                Statistic_2lvMenu.this.data_3.clear();
                                entry.clear();
                                // Mode 10 turns every row, row 0 included, into a slice.
                                arrayJG = JSONArray.fromObject((JSONObject.fromObject(response.toString())).get("list"));
                                //将里程测试有没有
                                JSONObject obj00 = arrayJG.size() == 0 ? null : JSONObject.fromObject(arrayJG.get(0));
                                // An empty array counts as mile "0", and either case hides the
                                // area without adding rows.
                                String mile = obj00 == null ? "0" : obj00.get("mile").toString();
                                if (mile.equals("0")) {
                                    scro_menu.setVisibility(View.INVISIBLE);
                                    break;
                                } else {
                                    scro_menu.setVisibility(View.VISIBLE);
                                    scro_menu.fullScroll(ScrollView.FOCUS_UP);
                                    for (int i = 0; i < arrayJG.size(); i++) {
                                        JSONObject obj = JSONObject.fromObject(arrayJG.get(i));
                                        String name = (String) obj.get("name");
                                        // count and mile go through toString, so they may arrive
                                        // as numbers or strings; name and percent must be strings.
                                        String value = obj.get("count").toString();
                                        String percert = (String) obj.get("percent");
                                        String m = obj.get("mile").toString();
                                        float value2 = Float.parseFloat(percert.split("%")[0]);
                                        entry.add(new PieEntry(value2, name));
                                        data_3.add(new ListViewAdapterEntety3(name, value, m, percert));
                                    }
                                    data_3.add(0, new ListViewAdapterEntety3("桥梁类型", "数量(座)", "长度 (km)", "比例(%)"));
                                    adapter.notifyDataSetChanged();
                                    fixListViewHight(listview);
                                }
                                break;
                        }
                        // Passes entry itself to the chart, so the chart's slice order is the
                        // order that onValueSelected indexes into.
                        setData(entry);
                        // The dialog closes last, after the table and chart have been refreshed.
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }


    /**
     * Sets the pie chart options once: percent values, no description, no slice labels, a white
     * hole of radius 30 inside a semi-transparent ring of radius 35, fixed rotation, and tap
     * highlighting that reports to this activity. setNoDataText("") keeps the chart blank while
     * entry is empty.
     */
    private void piechartinit() {
        mChart.setUsePercentValues(true);
        mChart.setDescription(null);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDrawSliceText(false);
        //透明圆环
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setOnChartValueSelectedListener(this);
        //中间圆的半径
        mChart.setHoleRadius(30f);
        //中间圆的颜色
        mChart.setHoleColor(Color.WHITE);
        mChart.setDrawHoleEnabled(true);
        //透明圆的半径
        mChart.setTransparentCircleRadius(35f);
        mChart.setDrawCenterText(true);
        mChart.setNoDataText("");
        mChart.setUsePercentValues(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        // The release string decides the entry animation: its leading number is compared with 7.
        // Example: "7.1.1" splits to "7", gives 7.0 and uses animateY; "6.0" gives 6.0 and uses
        // animateX.
        String version = String.valueOf(android.os.Build.VERSION.RELEASE);
        // 取主版本号（"10" 之类的两位版本也要完整取出）
        String substring = version.split("\\.")[0];
        Double two1 = Double.valueOf(substring);
        if (two1 >= 7.0) {
            mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        } else {
            mChart.animateX(1000, Easing.EasingOption.EaseInOutQuad);
        }
        // The legend sits below the chart on the left, wraps across lines and uses square markers
        // of size 12, one per slice label.
        Legend mLegend = mChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        mLegend.setFormSize(12f);
        mLegend.setXEntrySpace(2f);
        mLegend.setYEntrySpace(2f);
        mLegend.setWordWrapEnabled(true);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        mLegend.setForm(Legend.LegendForm.SQUARE);
    }

    /**
     * Wraps the slice list in a data set with no gaps between slices and a shift of 5 for the
     * selected slice. Colours come from five ColorTemplate palettes in a row, with holo blue at
     * the end; the chart assigns them in order and starts over when there are more slices than
     * colours.
     */
    private void setData(ArrayList<PieEntry> pieEntryArrayList) {
        PieDataSet dataSet = new PieDataSet(pieEntryArrayList, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Values are formatted as percentages but drawn in a transparent colour, so they never
        // show on the slices; the selected share appears only in the centre text set by
        // onValueSelected.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        mChart.setData(data);
        // Clears any old selection, whose index could point past the new slices.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Shows the tapped slice in the hole as its label, then its value, then "%". For a pie chart
     * the highlight's x is the slice's index in entry, so a slice labelled "国道" with value 12.5
     * yields "国道12.5%".
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) {
            return;
        } else {
            float x = e.getX();
            int dataSetIndex = h.getDataSetIndex();
            int stackIndex = h.getStackIndex();
            int index = (int) h.getX();
            // data_3 holds a header row plus at least as many data rows as entry has slices, so
            // index + 1 stays in range in every mode that fills both lists.
            ListViewAdapterEntety3 listViewAdapterEntety3 = data_3.get(index + 1);
            mChart.setCenterText(entry.get(index).getLabel() + entry.get(index).getValue() + "%");


        }
    }

    /**
     * Deselecting does not clear the centre text; the last label stays shown.
     */
    @Override
    public void onNothingSelected() {
    }

    /**
     * Opens a detail screen for a tapped row; position 0 is the header and is ignored. Every
     * branch passes tag, regionCode, year and provinceName. What differs is the target activity,
     * the "key" extra and the check that decides whether to open it. Because table position p
     * shows source row p - 1, the JSON arrays and bean lists are read at position - 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            /**
             * 桥梁跨径
             */
            if (tag == 3) {
                Log.i("点击条目", "" + position);
                Intent intent = new Intent(Statistic_2lvMenu.this, StatisticDetailsActivity_bt.class);
                ListViewAdapterEntety3 data = data_3.get(position);
                // The key is the row name with every "数" removed.
                String name = data.getName().replace("数", "");
                intent.putExtra("tag", tag);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("year", year);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("key", name);
                intent.putExtra("choosepisition", "" + position);
                // The detail screen opens only when list1's value for this row is not "0".
                JSONObject obj1 = JSONObject.fromObject(arr1.get(position - 1));
                String value1 = "" + (String) obj1.get("value");
                if (!(value1).equals("0")) {
                    startActivity(intent);

                }
            } else if (tag == 5) {
                // Tunnel rows open for any position except the header, with no check on their
                // numbers.
                Log.i("点击条目", "" + position);
                Intent intent = new Intent(Statistic_2lvMenu.this, StatisticDetailsActivity_bt.class);
                ListViewAdapterEntety3 data = data_3.get(position);
                intent.putExtra("tag", tag);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("year", year);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("key", data.getName());
                intent.putExtra("choosepisition", position + "");
                startActivity(intent);
            } else if (tag == 10) {
                String name2 = data_3.get(position).getName();
                // Rows named "其他桥" have no detail screen.
                if (name2.equals("其他桥")) {
                    return;
                } else {
                    Intent intent = new Intent(Statistic_2lvMenu.this, StatisticDetailsActivity_bt.class);
                    ListViewAdapterEntety3 data = data_3.get(position);
                    intent.putExtra("tag", tag);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("year", year);
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("key", data.getName());
                    intent.putExtra("choosepisition", position + "");
                    startActivity(intent);
                }
            } else if (tag == 11) {
                // The last row in the list never opens a detail screen, and neither does the
                // header at position 0; list position p shows bean row p - 1.
                int size = data_3.size() - 1;
                // Example: with a header and five data rows, size is 5, so position 5 is skipped
                // and positions 1 to 4 may open.
                if (position != size) {
                    Log.i("点击条目", "" + position);
                    Intent intent = new Intent(Statistic_2lvMenu.this, StatisticDetailsActivity_bt.class);
                    ListViewAdapterEntety3 data = data_3.get(position);
                    intent.putExtra("tag", tag);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("year", year);
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("key", data.getName());

                    List<BridgeEvaluation.ListBean> list = bridgeEvaluation.getList();
                    intent.putExtra("choosepisition", "" + position);
                    Log.i("这里的数据", list.get(position - 1).getCount());
                    // Rows whose count is "0" open nothing; the bean list is read at position - 1
                    // because the header shifts the table by one.
                    if (!list.get(position - 1).getCount().equals("0")) {
                        startActivity(intent);
                    }
                }
            } else if (tag == 12) {
                // Follows the same rule as tag 11: the header and the last row never open, and a
                // count of "0" blocks the start. Counts come from tunnelEvaluationBean.
                int size = data_3.size() - 1;
                if (position != size) {
                    Log.i("点击条目", "" + position);
                    Intent intent = new Intent(Statistic_2lvMenu.this, StatisticDetailsActivity_bt.class);
                    ListViewAdapterEntety3 data = data_3.get(position);
                    intent.putExtra("tag", tag);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("year", year);
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("key", data.getName());

                    List<TunnelEvaluationBean.ListBean> list = tunnelEvaluationBean.getList();
                    intent.putExtra("choosepisition", "" + position);
                    if (!list.get(position - 1).getCount().equals("0")) {
                        startActivity(intent);
                    }
                }
            } else if (tag == 13) {
                // Service-area rows go to StatisticDetailsActivity_ser, and only when the row's
                // value in arr0 (stored by mode 13) is not "0".
                Intent intent = new Intent(Statistic_2lvMenu.this, StatisticDetailsActivity_ser.class);
                ListViewAdapterEntety3 data = data_3.get(position);
                intent.putExtra("tag", tag);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("year", year);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("key", data.getName());
                JSONObject obj = JSONObject.fromObject(arr0.get(position - 1));
                String value = "" + obj.get("value");
                Log.i("数量", value);
                if (!value.equals("0")) {
                    startActivity(intent);
                }
            } else {
                // Road tags 0 to 2 land here. The name of source row position - 1 in arr0 becomes
                // the key: "国道" maps to "G", "省道" maps to "S", and the listed grade and surface
                // names pass unchanged. A name outside the list starts nothing.
                Intent intent = new Intent(Statistic_2lvMenu.this, StatisticDetailActivity.class);
                intent.putExtra("tag", tag);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("year", year);
                intent.putExtra("provinceName", provinceName);
                JSONObject obj = JSONObject.fromObject(arr0.get(position - 1));
                String instructions = (String) obj.get("name");
                ListViewAdapterEntety3 data = data_3.get(position);
                String name1 = data.getName();
                if (instructions.equals("国道")) {
                    intent.putExtra("key", "G");
                    startActivity(intent);
                } else if (instructions.equals("省道")) {
                    intent.putExtra("key", "S");
                    startActivity(intent);
                } else if (instructions.equals("高速公路")) {
                    intent.putExtra("key", "高速公路");
                    startActivity(intent);
                } else if (instructions.equals("一级公路")) {
                    intent.putExtra("key", "一级公路");
                    startActivity(intent);
                } else if (instructions.equals("二级公路")) {
                    intent.putExtra("key", "二级公路");
                    startActivity(intent);
                } else if (instructions.equals("三级公路")) {
                    intent.putExtra("key", "三级公路");
                    startActivity(intent);
                } else if (instructions.equals("四级公路")) {
                    intent.putExtra("key", "四级公路");
                    startActivity(intent);
                } else if (instructions.equals("等外公路")) {
                    intent.putExtra("key", "等外公路");
                    startActivity(intent);
                } else if (instructions.equals("沥青路面")) {
                    intent.putExtra("key", "沥青路面");
                    startActivity(intent);
                } else if (instructions.equals("水泥路面")) {
                    intent.putExtra("key", "水泥路面");
                    startActivity(intent);
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Three header views close the screen, and base_ll_time opens a year picker. The popup and
        // its listener are built fresh on every tap.
        switch (v.getId()) {
            case R.id.ll_forward_menu:
                finish();
                break;
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.base_ll_load:
                finish();
                break;
            case R.id.base_ll_time:
                //加载布局
                view = LayoutInflater.from(this).inflate(R.layout.yearwindouw, null);
                /**
                 * 2013
                 */
                final TextView tv_year_2013 = (TextView) view.findViewById(R.id.tv_year_2013);
                final TextView tv_year_1 = (TextView) view.findViewById(R.id.tv_year_1);
                final TextView tv_year_2 = (TextView) view.findViewById(R.id.tv_year_2);
                final TextView tv_year_3 = (TextView) view.findViewById(R.id.tv_year_3);
                final TextView tv_year_2017 = (TextView) view.findViewById(R.id.tv_year_2017);
                final TextView tv_year_2018 = (TextView) view.findViewById(R.id.tv_year_2018);
                // The arrow turns selected while the picker is open. The dismiss listener below
                // always sets it back to false, so the toggles inside the year clicks end in the
                // same state.
                isSelector = !isSelector;
                base_iv_time.setSelected(isSelector);
                //添加点击事件
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Every year view does the same thing: toggle the arrow, dismiss, show its
                        // text as the year, store it in year and in StatisticData.year, and set
                        // StatisticData.onenter to "2".
                        switch (view.getId()) {
                            case R.id.tv_year_2013:
                                isSelector = !isSelector;
                                base_iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                base_tv_time.setText(tv_year_2013.getText().toString());
                                year = tv_year_2013.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_1:
                                isSelector = !isSelector;
                                base_iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                base_tv_time.setText(tv_year_1.getText().toString());
                                year = tv_year_1.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;

                            case R.id.tv_year_2:
                                isSelector = !isSelector;
                                base_iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                base_tv_time.setText(tv_year_2.getText().toString());
                                year = tv_year_2.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_3:
                                isSelector = !isSelector;
                                base_iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                base_tv_time.setText(tv_year_3.getText().toString());
                                year = tv_year_3.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2018:
                                isSelector = !isSelector;
                                base_iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                base_tv_time.setText(tv_year_2018.getText().toString());
                                year = tv_year_2018.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2017:
                                isSelector = !isSelector;
                                base_iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                base_tv_time.setText(tv_year_2017.getText().toString());
                                year = tv_year_2017.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                        }
                        // uriInit must run before the reload, since the URLs hold the year as
                        // text. The reload below uses the same tag-to-URL and mode mapping as
                        // InitListview but leaves the titles unchanged.
                        uriInit();
                        switch (tag) {
                            /*
                            * 行政等级
                            * */
                            case 0:
                                getItemData(url_0, "行政等级", 3);
                                break;
                            /*
                            * 路面类型
                            * */
                            case 1:
                                getItemData(url_1, "路面类型", 3);
                                break;

                            /*
                             *技术等级
                             */
                            case 2:
                                getItemData(url_2, "技术等级", 3);
                                break;
                            /*
                            * 桥梁分类
                            * */
                            case 3:
                                getItemData(url_3, "桥梁类型", 4);
                                break;
                            /*
                            * 隧道分类
                            * */
                            case 5:
                                getItemData(url_5, "隧道类型", 33);
                                break;
                            /*
                          桥梁结构统计
                           */
                            case 10:
                                getItemData(url_10, "桥梁结构类型", 10);
                                break;
                            /*
                             * 桥梁评定等级
                             * */
                            case 11:
                                getItemData(url_11, "桥梁评定等级", 11);
                                break;
                            /*
                             * 隧道评定等级
                             * */
                            case 12:
                                getItemData(url_12, "隧道评定等级", 12);
                                break;
                            /*
                             * 服务区星级
                            * */
                            case 13:
                                getItemData(url_13, "评定等级", 13);
                                break;
                            /*
                             * 服务区类型
                             * */
                            case 14:
                                getItemData(url_14, "服务类型", 14);
                                break;
                        }
                    }
                };
                tv_year_2013.setOnClickListener(listener);
                tv_year_1.setOnClickListener(listener);
                tv_year_2.setOnClickListener(listener);
                tv_year_3.setOnClickListener(listener);
                tv_year_2017.setOnClickListener(listener);
                tv_year_2018.setOnClickListener(listener);
                // Width is 100 dp converted to pixels; height wraps the year list.
                popupWindow = new PopupWindow(view, ScreenUtil.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // However the popup closes, this resets the picker flag and the arrow.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isSelector = false;
                        base_iv_time.setSelected(isSelector);
                    }
                });
                // The popup opens below the anchor, shifted up by half the anchor's screen y.
                // Example: an anchor top at y = 200 px gives a y offset of -100 px.
                int[] ins = new int[2];
                base_ll_time.getLocationOnScreen(ins);
                popupWindow.showAsDropDown(base_ll_time, 0, -ins[1] / 2);
                break;
        }
    }

    private void resetAll() {
    }

    /**
     * @param d 实际计算出的值为double类型，此处格式化只保留两位小数
     */
    public String m2(double d) {
        // "#.00" keeps exactly two decimals and makes the integer part optional: 25 gives "25.00",
        // 33.333 gives "33.33" and 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(d);
    }


}
