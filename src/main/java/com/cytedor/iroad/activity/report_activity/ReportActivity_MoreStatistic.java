/*
 * Shows a road-condition report parsed from the JSON string in StatisticData.response: a pie chart
 * of the five grade shares, a table of length and percent per grade, and a detail list of roads
 * that can be sorted and filtered by grade. init binds the views and listeners and builds the
 * grade filter popup, then calls initChildViews, piechartinit and getData in that order, so the
 * chips and the chart styling exist before the data arrives. Header clicks reorder detailListData
 * in place and refresh the detail adapter. Filter clicks hand grade subsets to that adapter, and
 * jumpMap reads the adapter's current selection to open the map.
 */
package com.cytedor.iroad.activity.report_activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.DrawLineMap;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.report.ListAdapter_RoadDetai;
import com.cytedor.iroad.adapter.report.ListAdapter_RoadPercent;
import com.cytedor.iroad.adapter.statistics.HightSelectAdapter;
import com.cytedor.iroad.bean.PercentEntety;
import com.cytedor.iroad.bean.RoadReportEntety;
import com.cytedor.iroad.callback.MySelectIsCheck;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.view.FlowLayout;
import com.cytedor.iroad.view.ListenedScrollView;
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
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity_MoreStatistic extends AppCompatActivity implements View.OnClickListener, MySelectIsCheck
        , OnChartValueSelectedListener, ListAdapter_RoadDetai.OnLayoutClickListener{

    /**
     * Shows the report's average evaluation indicator, filled once in getData.
     */
    private TextView countm;
    private TextView milem;
    /**
     * Row 0 is a header row whose name is "路况等级:" followed by the type name, and rows 1 to 5 hold
     * one grade each. jumpMap strips that prefix from row 0 to recover the type.
     */
    private List<PercentEntety> percentListData;
    /**
     * Shared by the detail adapter, the in-place sorts, the grade filters and LayoutClick. Each of
     * them reads or reorders this one list object, so its order is what the user currently sees.
     */
    private List<RoadReportEntety.DetailListBean> detailListData;
    private ListAdapter_RoadPercent percentAdapter;
    private ListAdapter_RoadDetai detaiAdapter;
    private PieChart mChart;
    private ImageView back;
    private ListView percentLv, detailLv;
    /**
     * Raw "select" extra, split on '&' into mName. The intent must carry this extra, because init
     * calls split on it without a null check.
     */
    private String selectVelus;
    private FlowLayout paramsSelect;

    /**
     * Sortable column headers. Each has a twin in the next line, and every sort updates both texts
     * so the two header rows show the same arrow.
     */
    private TextView roadNumber, mile, tomap, kpi;
    private TextView roadNumber2, mile2, tomap2, kpi2;
    /**
     * The header pair that currently shows a sort arrow, together with its plain label. When
     * another column is sorted, that label is written back so only one column keeps an arrow.
     */
    private TextView sortTag, sortTag2;
    private String sortTagName;
    /**
     * Each flag is the direction the next click on that column will use: true sorts descending and
     * false ascending. Both header copies of a column share the same flag.
     */
    private boolean sortName = false, sortMile = false, sortKpi = false;
    private TextView level;
    private TextView search_h_toMap;

    /**
     * Pie entries in grade order. onValueSelected indexes this list by the highlighted x. getData
     * appends five entries each time it runs and never clears the list.
     */
    private ArrayList<PieEntry> pieData;
    private ArrayList<Object> drawPointMaps;
    private String[] mName;
    private ListView selectlv;
    private HightSelectAdapter selectAdapter;
    private PopupWindow selectPopup;
    /**
     * The item order must match the case numbers in the popup's onItemClick: position 0 is
     * select-all and positions 1 to 5 are the grades in the same order as the pie entries.
     */
    private List<String> selectData;
    /**
     * all is set by the select-all item and cleared by the first grade click after it. Each grade
     * flag records whether that grade's rows were last passed to the adapter as selected (true) or
     * unselected (false).
     */
    public boolean all, you, liang, zhong, ci, cha;
    /**
     * Holds the grade subset built by the most recent filter click; each click replaces it with a
     * new list.
     */
    private List<RoadReportEntety.DetailListBean> switchNo;
    private ImageView iv_hight_mapbtn, iv_hight_detailbtn;
    /**
     * Built once and reused by every LayoutClick. Each click overwrites the same extra keys, so no
     * value from an earlier row is left behind.
     */
    private Intent intent_more;
    private ListenedScrollView sc;
    /**
     * The scroll listener keeps exactly one of these visible: listViewBar while it is still below
     * the top of the scroll view, suspension_bar once it has scrolled past the top.
     */
    private LinearLayout suspension_bar, listViewBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.activity_report__more);
        // Read before init, since both init and initChildViews split this value.
        selectVelus = getIntent().getStringExtra("select");
        init();
    }

    /**
     * Binds all views and listeners and builds the filter popup. It ends with initChildViews,
     * piechartinit and getData, so data is loaded only after the chart is configured and the
     * adapters are attached.
     */
    private void init() {
        mChart = (PieChart) findViewById(R.id.report__statistic_piechart);
        pieData = new ArrayList<>();
        percentLv = (ListView) findViewById(R.id.report__statistic_lv1);
        detailLv = (ListView) findViewById(R.id.report__statistic_lv2);
        sc = (ListenedScrollView) findViewById(R.id.report__statistic_sc);

        back = (ImageView) findViewById(R.id.MoreStatistic_back);

        roadNumber = (TextView) findViewById(R.id.report_more_roadNumber);
        search_h_toMap = (TextView) findViewById(R.id.search_h_toMap);

        mile = (TextView) findViewById(R.id.report_more_mile);
        kpi = (TextView) findViewById(R.id.report_more_typename);
        level = (TextView) findViewById(R.id.report_more_level);
        tomap = (TextView) findViewById(R.id.report_more_map);

        roadNumber2 = (TextView) findViewById(R.id.report_more_roadNumber2);
        mile2 = (TextView) findViewById(R.id.report_more_mile2);
        kpi2 = (TextView) findViewById(R.id.report_more_typename2);
        tomap2 = (TextView) findViewById(R.id.report_more_map2);

        countm = (TextView) findViewById(R.id.hight_count_m);
        milem = (TextView) findViewById(R.id.hight_countmile_m);

        iv_hight_mapbtn = (ImageView) findViewById(R.id.iv_hight_mapbtn);
        iv_hight_detailbtn = (ImageView) findViewById(R.id.iv_hight_detailbtn);
        suspension_bar = (LinearLayout) findViewById(R.id.suspension_bar);
        listViewBar = (LinearLayout) findViewById(R.id.listViewBar);
        percentListData = new ArrayList<>();
        detailListData = new ArrayList<>();

        // Both adapters wrap the list objects held in the fields. getData and the sorts change
        // those lists in place and call notifyDataSetChanged; no adapter is ever replaced.
        percentAdapter = new ListAdapter_RoadPercent(this, percentListData);
        detaiAdapter = new ListAdapter_RoadDetai(this, detailListData);
        detaiAdapter.setOnLayoutClickListener(this);

        percentLv.setAdapter(percentAdapter);
        detailLv.setAdapter(detaiAdapter);

        // Produces the same array that initChildViews computes again before it builds the chips.
        mName = selectVelus.split("&");

        iv_hight_mapbtn.setOnClickListener(this);
        iv_hight_detailbtn.setOnClickListener(this);

        roadNumber.setOnClickListener(this);
        mile.setOnClickListener(this);
        kpi.setOnClickListener(this);
        tomap.setOnClickListener(this);

        roadNumber2.setOnClickListener(this);
        mile2.setOnClickListener(this);
        kpi2.setOnClickListener(this);

        search_h_toMap.setOnClickListener(this);

        tomap2.setOnClickListener(this);
        back.setOnClickListener(this);

        // Labels for the filter popup, listed in the same order as the case numbers handled in
        // onItemClick below.
        selectData = new ArrayList<>();
        selectData.add("全选");
        selectData.add("优");
        selectData.add("良");
        selectData.add("中");
        selectData.add("次");
        selectData.add("差");
        View popView = LayoutInflater.from(this).inflate(R.layout.detailselectwindowkpi, null);
        // The popup wraps its content. Focus, outside touch and background are set each time it is
        // shown in onClick rather than here.
        selectPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectlv = (ListView) popView.findViewById(R.id.detailselectwindowLv);
        selectAdapter = new HightSelectAdapter(this, selectData, this);
        selectlv.setAdapter(selectAdapter);
        selectlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects every row. Positions 1 to 5 each toggle one grade, and the
                // flag for that grade remembers the current state.
                switch (position) {
                    case 0:
                        all = true;
                        you = false;
                        liang = false;
                        zhong = false;
                        ci = false;
                        cha = false;
                        // Passes the full list with all as the state, so every row is handed to
                        // the adapter as selected, and every per-grade flag is reset to false.
                        detaiAdapter.setSwitchNo(detailListData, all);
                        detaiAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // The first grade click after select-all calls removeAll once, so the
                        // grade selection starts from nothing instead of being added on top of
                        // every row.
                        if (all) {
                            all = false;
                            detaiAdapter.removeAll();
                        }
                        // A fresh subset of rows whose grade name equals "优". getGradeName must
                        // not return null for any row, because equals is called on its result.
                        switchNo = new ArrayList<>();
                        for (int i = 0; i < detailListData.size(); i++) {
                            if (detailListData.get(i).getGradeName().equals("优")) {
                                switchNo.add(detailListData.get(i));
                            }
                        }
                        // The second argument is the state the grade moves to, and the flag takes
                        // that value just after. Clicking 优 twice passes true and then false.
                        detaiAdapter.setSwitchNo(switchNo, !you);
                        detaiAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        you = !you;
                        break;
                    case 2:
                        if (all) {
                            all = false;
                            detaiAdapter.removeAll();
                        }
                        // Same steps as position 1, applied to the "良" rows with the liang flag.
                        switchNo = new ArrayList<>();
                        for (int i = 0; i < detailListData.size(); i++) {
                            if (detailListData.get(i).getGradeName().equals("良")) {
                                switchNo.add(detailListData.get(i));
                            }
                        }
                        detaiAdapter.setSwitchNo(switchNo, !liang);
                        detaiAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        liang = !liang;
                        break;
                    case 3:
                        if (all) {
                            all = false;
                            detaiAdapter.removeAll();
                        }
                        // Same steps as position 1, applied to the "中" rows with the zhong flag.
                        switchNo = new ArrayList<>();
                        for (int i = 0; i < detailListData.size(); i++) {
                            if (detailListData.get(i).getGradeName().equals("中")) {
                                switchNo.add(detailListData.get(i));
                            }
                        }
                        detaiAdapter.setSwitchNo(switchNo, !zhong);
                        detaiAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        zhong = !zhong;
                        break;
                    case 4:
                        if (all) {
                            all = false;
                            detaiAdapter.removeAll();
                        }
                        // Same steps as position 1, applied to the "次" rows with the ci flag.
                        switchNo = new ArrayList<>();
                        for (int i = 0; i < detailListData.size(); i++) {
                            if (detailListData.get(i).getGradeName().equals("次")) {
                                switchNo.add(detailListData.get(i));
                            }
                        }
                        detaiAdapter.setSwitchNo(switchNo, !ci);
                        detaiAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        ci = !ci;
                        break;
                    case 5:
                        // Calls removeAll before clearing all, the reverse of the other cases.
                        // Nothing reads all in between, so the effect is the same.
                        if (all) {
                            detaiAdapter.removeAll();
                            all = false;
                        }
                        switchNo = new ArrayList<>();
                        for (int i = 0; i < detailListData.size(); i++) {
                            if (detailListData.get(i).getGradeName().equals("差")) {
                                switchNo.add(detailListData.get(i));
                            }
                        }
                        detaiAdapter.setSwitchNo(switchNo, !cha);
                        detaiAdapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        cha = !cha;
                        break;
                }
            }
        });
        // Target of row clicks; LayoutClick fills in its extras before each start.
        intent_more = new Intent(this, ReportActivity_sigleRoad.class);
        sc.setOnScrollListener(new ListenedScrollView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(ListenedScrollView view, int scrollState) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Compares the scroll offset with the list header's top. With a top of 600, t =
                // 650 gives 50, so the inline bar hides and the floating bar shows; t = 599 gives
                // -1 and switches them back.
                int openbtnHeight = listViewBar.getTop();

                int trantop_int = t - openbtnHeight;

                if (trantop_int >= 0) {
                    listViewBar.setVisibility(View.GONE);
                    suspension_bar.setVisibility(View.VISIBLE);
                } else {
                    listViewBar.setVisibility(View.VISIBLE);
                    suspension_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBottomArrived() {

            }

        });

        // Chips first, then chart styling, then data: getData calls setData, which needs the chart
        // already configured.
        initChildViews();
        piechartinit();
        getData();

    }

    public void getData() {
        Gson gson = new Gson();
        // StatisticData.response must hold a report whose percent list has at least one entry;
        // every value below reads entry 0.
        RoadReportEntety entety = gson.fromJson(StatisticData.response, RoadReportEntety.class);
        percentListData.clear();
        // Header row for the percent table. jumpMap later removes the "路况等级:" prefix from this
        // name to recover the type.
        percentListData.add(new PercentEntety("路况等级:" + entety.getPercentList().get(0).getName(), "长度(km)", "比例(%)"));
        percentListData.add(new PercentEntety("优等路", entety.getPercentList().get(0).getLev1() + "", entety.getPercentList().get(0).getLev1Percent() + ""));
        percentListData.add(new PercentEntety("良等路", entety.getPercentList().get(0).getLev2() + "", entety.getPercentList().get(0).getLev2Percent() + ""));
        percentListData.add(new PercentEntety("中等路", entety.getPercentList().get(0).getLev3() + "", entety.getPercentList().get(0).getLev3Percent() + ""));
        percentListData.add(new PercentEntety("次等路", entety.getPercentList().get(0).getLev4() + "", entety.getPercentList().get(0).getLev4Percent() + ""));
        percentListData.add(new PercentEntety("差等路", entety.getPercentList().get(0).getLev5() + "", entety.getPercentList().get(0).getLev5Percent() + ""));
        // The five entries follow the table order 优, 良, 中, 次, 差. onValueSelected depends on this
        // order, because it looks up the label by index.
        pieData.add(new PieEntry((float) entety.getPercentList().get(0).getLev1Percent(), "优"));
        pieData.add(new PieEntry((float) entety.getPercentList().get(0).getLev2Percent(), "良"));
        pieData.add(new PieEntry((float) entety.getPercentList().get(0).getLev3Percent(), "中"));
        pieData.add(new PieEntry((float) entety.getPercentList().get(0).getLev4Percent(), "次"));
        pieData.add(new PieEntry((float) entety.getPercentList().get(0).getLev5Percent(), "差"));
        countm.setText("评定指标：" + entety.getAvgMile() + " ");
        milem.setText("评定长度：" + entety.getCountMile() + "km");
        // Replaces the rows in place so the detail adapter, which holds this same list, sees the
        // new rows.
        detailListData.clear();
        detailListData.addAll(entety.getDetailList());
        percentAdapter.notifyDataSetChanged();
        detaiAdapter.notifyDataSetChanged();
        // Called after the adapters are notified, so the height is measured from the new rows.
        ListViewUtils.setListViewHeightBasedOnChildren(detailLv);
        // Posted rather than called at once, so the jump to the top runs after the layout work
        // queued by the new list height.
        sc.post(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Builds the data set from pieData and hands it to the chart.
        setData(pieData);
        mChart.invalidate();
    }

    /**
     * Styles the chart once. Because percent values are on, each slice is drawn as its share of
     * the entry total: entries 30, 10 and 10 show as 60%, 20% and 20%. Slice text is off, so the
     * legend carries the labels.
     */
    private void piechartinit() {
        mChart.setUsePercentValues(true);
        mChart.setDescription(null);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDrawHoleEnabled(true);
        mChart.setDrawSliceText(false);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setHoleRadius(30f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleRadius(35f);
        mChart.setDrawCenterText(true);
        mChart.setNoDataText("");
        mChart.setUsePercentValues(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // The Y animation starts here, before getData has set any data.
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        Legend mLegend = mChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT); //显示的位置
        mLegend.setFormSize(12); //图例形状大小
        mLegend.setXEntrySpace(2f); //每个图例间的间隔
        mLegend.setYEntrySpace(2f);
        mLegend.setWordWrapEnabled(true);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT); //排列方式
        mLegend.setForm(Legend.LegendForm.SQUARE); //图例样式
    }

    private void setData(ArrayList<PieEntry> entries) {
        // The data set label is empty, so the legend lists only the per-entry grade labels.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors from several templates are joined into one list. Slices take colors by index, so
        // the five grade slices use the first five colors added.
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
        // Values are formatted as percents but drawn in a transparent color. The slices therefore
        // show no numbers, and a value appears only in the center text when a slice is selected.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Turns each '&' segment of the "select" extra into a chip in the flow layout. It skips empty
     * segments and any segment containing "null", and replaces commas with spaces: "A,B&&null"
     * gives a single chip "A B".
     */
    private void initChildViews() {
        mName = selectVelus.split("&");
        paramsSelect = (FlowLayout) findViewById(R.id.hight_paramsRv);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not density-scaled, so the visible gap between chips varies with
        // screen density.
        lp.leftMargin = 20;
        lp.rightMargin = 20;
        lp.topMargin = 10;
        lp.bottomMargin = 10;
        for (int i = 0; i < mName.length; i++) {
            if (mName[i] != null && !mName[i].equals("") && !mName[i].contains("null")) {
                TextView view = new TextView(this);
                String s = mName[i].replace(",", " ");
                view.setText(s);
                view.setTextColor(Color.BLACK);
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hight_flowtv));
                paramsSelect.addView(view, lp);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. The column headers, and their twins in the second header row,
        // share the sort flags, so either copy of a header toggles the same direction.
        switch (v.getId()) {
            case R.id.MoreStatistic_back:
                finish();
                break;
            case R.id.iv_hight_mapbtn:
                jumpMap();
                break;
            case R.id.iv_hight_detailbtn:
                // Scrolls so that listViewBar's top meets the top of the view. t minus top is then
                // 0, and the scroll listener switches to the floating bar.
                int heightOfScrollArea = listViewBar.getTop();
                sc.scrollTo(0, heightOfScrollArea);
                break;
            case R.id.report_more_roadNumber:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sortName) {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                // Swap-based sort: for every pair (i, j), swap when row i's road
                                // number is greater than row j's, which leaves the list
                                // descending. For example [1,3,2] ends as [3,2,1]. It takes n²
                                // comparisons and runs on the UI thread, so the adapter never
                                // reads the list mid-sort.
                                for (int j = 0; j < size; j++) {
                                    if (detailListData.get(i).getRoadNumber().compareTo((detailListData.get(j).getRoadNumber())) > 0) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            // This block already runs on the UI thread, so runOnUiThread executes
                            // it at once: the headers update before sortName is flipped below.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    roadNumber.setText("路线名称 ↓");
                                    roadNumber2.setText("路线名称 ↓");
                                    detaiAdapter.notifyDataSetChanged();
                                    // On the first sort, the header is recorded. If a different
                                    // column was sorted last, its two headers get their plain
                                    // label back: after sorting by length and then by road number,
                                    // the length headers revert to "长度(km)".
                                    if (sortTag == null) {
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    } else if (sortTag != roadNumber) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    }
                                }
                            });
                            // Flipped after the sort, so the next click on either road-number
                            // header sorts ascending.
                            sortName = false;
                        } else {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    // Swaps when row i is smaller than row j, which leaves the
                                    // list ascending. compareTo is lexicographic, so "G10" sorts
                                    // before "G2" because '1' comes before '2'.
                                    if (detailListData.get(i).getRoadNumber().compareTo((detailListData.get(j).getRoadNumber())) < 0) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    roadNumber.setText("路线名称 ↑");
                                    roadNumber2.setText("路线名称 ↑");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    } else if (sortTag != roadNumber) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    }
                                }
                            });
                            sortName = true;
                        }

                    }
                }).run();
                break;
            case R.id.report_more_mile:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sortMile) {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    // Compares the numeric lengths. Swapping when row i is longer
                                    // than row j leaves the longest road first, to match the ↓
                                    // label.
                                    if (detailListData.get(i).getLenMile() > detailListData.get(j).getLenMile()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mile.setText("长度(km) ↓");
                                    mile2.setText("长度(km) ↓");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    } else if (sortTag != mile) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    }
                                }
                            });
                            sortMile = false;
                        } else {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    // Swapping when row i is shorter than row j leaves the list
                                    // ascending by length, to match the ↑ label.
                                    if (detailListData.get(i).getLenMile() < detailListData.get(j).getLenMile()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mile.setText("长度(km) ↑");
                                    mile2.setText("长度(km) ↑");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    } else if (sortTag != mile) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    }
                                }
                            });
                            sortMile = true;
                        }

                    }
                }).run();
                break;
            case R.id.report_more_typename:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sortKpi) {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    // The KPI column sorts by getLenValue; this branch leaves the
                                    // highest value first.
                                    if (detailListData.get(i).getLenValue() > detailListData.get(j).getLenValue()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kpi.setText("KPI ↓");
                                    kpi2.setText("KPI ↓");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    } else if (sortTag != kpi) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    }
                                }
                            });
                            sortKpi = false;
                        } else {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    // Swapping when row i's value is smaller than row j's leaves
                                    // the list ascending by value.
                                    if (detailListData.get(i).getLenValue() < detailListData.get(j).getLenValue()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kpi.setText("KPI ↑");
                                    kpi2.setText("KPI ↑");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    } else if (sortTag != kpi) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    }
                                }
                            });
                            sortKpi = true;
                        }

                    }
                }).run();
                break;

            case R.id.report_more_map:
                // Configured on every show and anchored below the inline map header;
                // report_more_map2 does the same below its twin.
                selectPopup.setFocusable(true);
                selectPopup.setOutsideTouchable(false);
                selectPopup.setBackgroundDrawable(new BitmapDrawable());
                selectPopup.showAsDropDown(tomap);
                break;
            // Same logic as report_more_roadNumber, sharing the sortName flag and updating both
            // header rows.
            case R.id.report_more_roadNumber2:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sortName) {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (detailListData.get(i).getRoadNumber().compareTo((detailListData.get(j).getRoadNumber())) > 0) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    roadNumber.setText("路线名称 ↓");
                                    roadNumber2.setText("路线名称 ↓");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    } else if (sortTag != roadNumber) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    }
                                }
                            });
                            sortName = false;
                        } else {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (detailListData.get(i).getRoadNumber().compareTo((detailListData.get(j).getRoadNumber())) < 0) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    roadNumber.setText("路线名称 ↑");
                                    roadNumber2.setText("路线名称 ↑");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    } else if (sortTag != roadNumber) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = roadNumber;
                                        sortTag2 = roadNumber2;
                                        sortTagName = "路线名称";
                                    }
                                }
                            });
                            sortName = true;
                        }

                    }
                }).run();
                break;
            // Same logic as report_more_mile, sharing sortMile.
            case R.id.report_more_mile2:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sortMile) {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (detailListData.get(i).getLenMile() > detailListData.get(j).getLenMile()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mile.setText("长度(km) ↓");
                                    mile2.setText("长度(km) ↓");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    } else if (sortTag != mile) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    }
                                }
                            });
                            sortMile = false;
                        } else {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (detailListData.get(i).getLenMile() < detailListData.get(j).getLenMile()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mile.setText("长度(km) ↑");
                                    mile2.setText("长度(km) ↑");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    } else if (sortTag != mile) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = mile;
                                        sortTag2 = mile2;
                                        sortTagName = "长度(km)";
                                    }
                                }
                            });
                            sortMile = true;
                        }

                    }
                }).run();
                break;
            // Same logic as report_more_typename, sharing sortKpi.
            case R.id.report_more_typename2:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sortKpi) {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (detailListData.get(i).getLenValue() > detailListData.get(j).getLenValue()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kpi.setText("KPI ↓");
                                    kpi2.setText("KPI ↓");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    } else if (sortTag != kpi) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    }
                                }
                            });
                            sortKpi = false;
                        } else {
                            int size = detailListData.size();
                            for (int i = 0; i < size; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (detailListData.get(i).getLenValue() < detailListData.get(j).getLenValue()) {
                                        RoadReportEntety.DetailListBean detailListBean = detailListData.get(i);
                                        detailListData.set(i, detailListData.get(j));
                                        detailListData.set(j, detailListBean);
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kpi.setText("KPI ↑");
                                    kpi2.setText("KPI ↑");
                                    detaiAdapter.notifyDataSetChanged();
                                    if (sortTag == null) {
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    } else if (sortTag != kpi) {
                                        sortTag.setText(sortTagName);
                                        sortTag2.setText(sortTagName);
                                        sortTag = kpi;
                                        sortTag2 = kpi2;
                                        sortTagName = "KPI";
                                    }
                                }
                            });
                            sortKpi = true;
                        }

                    }
                }).run();
                break;
            case R.id.report_more_map2:
                selectPopup.setFocusable(true);
                selectPopup.setOutsideTouchable(false);
                selectPopup.setBackgroundDrawable(new BitmapDrawable());
                selectPopup.showAsDropDown(tomap2);
                break;
        }
    }

    /**
     * With nothing selected in the adapter, this only scrolls to the list so rows can be picked.
     * Otherwise it starts DrawLineMap with the selected road numbers, their total length and their
     * average value.
     */
    private void jumpMap() {
        if (detaiAdapter.getSwitchNo().size() == 0) {
            int heightOfScrollArea = listViewBar.getTop();
            sc.scrollTo(0, heightOfScrollArea);
        } else {
            Intent intent = new Intent(this, DrawLineMap.class);
            // Example: two selected roads with lengths 1.5 and 2.25 and values 80 and 90 give
            // roadArray "R1,R2", length "3.75" and value "85.00". The average never divides by
            // zero, because this branch needs at least one selection.
            StringBuilder sb = new StringBuilder();
            double lengthDouble = 0;
            double value = 0;
            for (int i = 0; i < detaiAdapter.getSwitchNo().size(); i++) {
                // Every road number except the last is followed by a comma, so the string has no
                // trailing separator.
                if (i != detaiAdapter.getSwitchNo().size() - 1) {
                    sb.append((detaiAdapter.getSwitchNo().get(i)).getRoadNumber() + ",");
                } else {
                    String lastNumber = detaiAdapter.getSwitchNo().get(i).getRoadNumber();
                    sb.append(lastNumber);
                }
                lengthDouble += detaiAdapter.getSwitchNo().get(i).getLenMile();
                value += detaiAdapter.getSwitchNo().get(i).getLenValue();
            }
            String length = m2(lengthDouble);
            String assess_value = m2(value / detaiAdapter.getSwitchNo().size());
            String url = getString(R.string.base_url) + "statistic/road/searchRoadTrafficByRoadNumber.json";
            intent.putExtra("url", url);
            intent.putExtra("roadArray", sb.toString());
            // Uses the stored province code when a province name is saved, and otherwise falls
            // back to StatisticData.regionCode. LayoutClick makes the same choice.
            if (SharedPreferencesUtil.getlocation(this, "provincename", "").isEmpty()) {
                intent.putExtra("regionCode", StatisticData.regionCode);
            } else {
                intent.putExtra("regionCode", SharedPreferencesUtil.getlocation(this, "provincename_code", ""));
            }
            intent.putExtra("provinceName", "gg");
            intent.putExtra("tag", "detailKPI");
            // Recovers the type name from the header row built in getData by removing its label
            // prefix.
            String type = percentListData.get(0).getName().replace("路况等级:", "").toString().trim();
            intent.putExtra("type", type);
            intent.putExtra("length", length);
            intent.putExtra("value", assess_value);
            startActivity(intent);
        }
    }

    /**
     * This activity is passed to HightSelectAdapter as its callback, but the method does nothing
     * here; filtering is handled by the popup's item click listener.
     */
    @Override
    public void SelectIsCheck(String string, boolean isCheck) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        float xIndex = e.getX();
        int dataSetIndex = h.getDataSetIndex();
        int stackIndex = h.getStackIndex();
        // For a pie chart, the highlight's x is the entry index, which matches pieData because
        // setData received that same list. The center text joins label, raw value and "%", for
        // example "优45.5%".
        int x = (int) h.getX();
        mChart.setCenterText(pieData.get(x).getLabel() + pieData.get(x).getValue() + "%");
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The pattern always keeps two decimals and drops the leading zero: 0.5 becomes ".50", 85
     * becomes "85.00" and 3.756 becomes "3.76". The separator follows the default locale.
     */
    public String m2(double amount) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(amount);
    }

    /**
     * position indexes detailListData, the list the detail adapter was built on, so it follows the
     * current sort order. The extras are written into the shared intent_more before each start.
     */
    @Override
    public void LayoutClick(int position) {
        intent_more.putExtra("roadNumber", detailListData.get(position).getRoadNumber());
        if (SharedPreferencesUtil.getlocation(this, "provincename", "").isEmpty()) {
            intent_more.putExtra("regionCode", StatisticData.regionCode);
        } else {
            intent_more.putExtra("regionCode", SharedPreferencesUtil.getlocation(this, "provincename_code", ""));
        }
        intent_more.putExtra("iswhich", "two");
        startActivity(intent_more);
    }
}
