/*
 * Shows a region's yearly road-condition indicators as a column chart above a table. The region
 * comes from stored preferences, copied into the shared StatisticData fields, and the year comes
 * from the launching intent. getData posts both to the server. On creation, and again after each
 * pick from the year popup, it rebuilds strings, listY, colors and colors2, which setFirstChart
 * then reads by index. A delayed handler message shows the chart container and closes the loading
 * dialog, and tapping a table row opens a detail screen for that indicator.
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
import com.cytedor.iroad.adapter.statistics.TunnelListAdapter;
import com.cytedor.iroad.bean.ListViewAdapterEntety3;
import com.cytedor.iroad.bean.statistic.KpiBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.formatter.ColumnChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * kpi的路况指标统计 二级的
 */
public class Statistic_2lvKPI extends AppCompatActivity implements AdapterView.OnItemClickListener,View.OnClickListener{

    private ListView lv;
    private LinearLayout background_ll;
    private ColumnChartView chart_kpi;
    private ScrollView sc;
    private LinearLayout chart;
    private TextView PCI;
    private TextView RQI;
    private TextView RDI;
    private TextView SRI;
    private TextView PSSI;
    private TextView MQI;
    private TextView BCI;
    private TextView TCI;
    private TextView PQI;
    private TextView SCI;
    private TextView title;
    private ImageView iv_back;
    private LinearLayout linear_load;
    private RelativeLayout statistic_2lvTunnelBar;
    private TextView tv_title;
    private TextView tv_where;
    private LinearLayout ll_time;
    private TextView tv_time;
    private ImageView iv_time;
    private PopupWindow popupWindow;
    private View view;
    /**
     * True while the year arrow icon should look selected; it is flipped when the popup opens and
     * set back to false whenever the popup is dismissed.
     */
    private boolean isSelector;
    private ImageView iv_nodata_kpi;
    private LinearLayout linear_kpi;

    private String regionCode;
    private String provinceName;
    private ColumnChartData dataColums;
    private Intent intent;
    /**
     * X-axis labels, one per indicator in response order; setFirstChart indexes this together with
     * listY and colors2, so all three must have the same length.
     */
    private String[] strings;
    private List<Float> listY;
    private TunnelListAdapter adapter;
    private List<ListViewAdapterEntety3> data;
    private String url;
    /**
     * Created once and reused by every request; each call to getData overwrites the same three
     * keys.
     */
    private Map<String, String> params;
    private JSONArray array;
    private Dialog mDialog;

    private String year;
    /**
     * Only message 1 is handled. getData sends it 500 ms after every response, but not after a
     * request error, to reveal the chart container and close the loading dialog.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    chart.setVisibility(View.VISIBLE);
                    LoadingUtils.closeDialogLoad();
                    break;
            }
        }
    };
    /**
     * Hex color strings as returned by the server, without a leading '#'; passed to the adapter in
     * init and always cleared and refilled in place, never replaced.
     */
    private ArrayList<String> colors = new ArrayList<>();
    /**
     * The same colors parsed to ints with a '#' prefix, used as the column fill colors in
     * setFirstChart.
     */
    private ArrayList<Integer> colors2 = new ArrayList<>();
    private List<KpiBean.ListBean> firstChart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_2lvtunnel);
        intent = getIntent();
        regionCode = intent.getStringExtra("regionCode");
        // With no stored province name, StatisticData falls back to a fixed default label and the
        // code 000000; otherwise both the name and the code come from preferences under
        // provincename and provincename_code.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(this, "provincename", ""))){
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        }else{
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(this,"provincename","");
            StatisticData.regionCode =SharedPreferencesUtil.getlocation(this,"provincename_code","");

        }
        // The request region is taken from StatisticData, which was just set from preferences,
        // overriding the regionCode extra read above.
        regionCode = StatisticData.regionCode;
        provinceName = StatisticData.ProvinceName;
        // The year string is shown in the time bar and sent as the year parameter until the user
        // picks another year.
        year = intent.getStringExtra("year");

        // Must run after regionCode and year are set, because init ends by calling getData, which
        // reads both.
        init();
    }

    private void init() {
        iv_nodata_kpi = ((ImageView) findViewById(R.id.iv_nodata_kpi));
        linear_kpi = ((LinearLayout) findViewById(R.id.linear_kpi));
        iv_back = ((ImageView) findViewById(R.id.statistic_2lvTunnel_iv_back));
        linear_load = ((LinearLayout) findViewById(R.id.statistic_2lvTunnel_ll_load));
        statistic_2lvTunnelBar = ((RelativeLayout) findViewById(R.id.statistic_2lvTunnelBar));
        tv_title = ((TextView) findViewById(R.id.statistic_2lvTunnel_tv_title));
        tv_where = ((TextView) findViewById(R.id.statistic_2lvTunnel_tv_where));
        ll_time = (LinearLayout) findViewById(R.id.statistic_2lvTunnel_ll_time);
        tv_time = ((TextView) findViewById(R.id.statistic_2lvTunnel_tv_time));
        iv_time = ((ImageView) findViewById(R.id.statistic_2lvTunnel_iv_time));
        statistic_2lvTunnelBar.setBackgroundColor(Color.parseColor("#5B9CFE"));
        // Shows only the first two characters of the province name; substring(0,2) throws if the
        // stored name is shorter than two characters.
        tv_where.setText(StatisticData.ProvinceName.substring(0,2));
        iv_back.setOnClickListener(this);
        linear_load.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        tv_time.setText(year);
        tv_title.setText("路况指标统计");
        chart_kpi = ((ColumnChartView) findViewById(R.id.chart_kpi));
        chart_kpi.setZoomEnabled(false);
        lv = ((ListView) findViewById(R.id.tunnelStatisticLv));
        sc = ((ScrollView) findViewById(R.id.statistic_2lvKpiSc));
        chart = ((LinearLayout) findViewById(R.id.KpiBarchart));
        data = new ArrayList<>();
        // The adapter is given the data and colors lists, which getData mutates in place before
        // calling notifyDataSetChanged.
        adapter = new TunnelListAdapter(data,this,colors);

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getData();
    }

    /**
     * Runs when the screen becomes visible, including on return from the detail screen. It
     * re-reads the shared region name and code, but it does not call getData, so the shown figures
     * stay the same until a year is picked.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (tv_where!=null) {
            if (!TextUtils.isEmpty(StatisticData.ProvinceName)) {
                tv_where.setText(StatisticData.ProvinceName.substring(0,2));
            }else {
                tv_where.setText("全国");
            }
        }
        regionCode = StatisticData.regionCode;
        provinceName = StatisticData.ProvinceName;
    }

    public void getData(){
        // The loading dialog opened here is closed either in onError or by handler message 1 after
        // a response.
        LoadingUtils.showDialogLoad(Statistic_2lvKPI.this);
        if(params==null){
            params = new HashMap<>();
        }
        Log.i("年限",year);
        Log.i("年限",regionCode);
        params.put("regionCode",regionCode);
        params.put("year",year);
        params.put("user_id",Userutils.getUser_id());
        OkHttpUtils
                .post()
                .params(params)
                .url(getString(R.string.base_url) +"statistic/road/searchTraffic.json")
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Statistic_2lvKPI.this,"请求失败",Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty response skips all parsing, but the handler message below is
                        // still sent.
                        if (!TextUtils.isEmpty(response)){
                            Log.i("返回数据",response);
                            JSONObject jsonObject = JSONObject.fromObject(response);
                            String sercurity = jsonObject.getString("security");
                            // The security field picks the layout. Only "0" parses the list, while
                            // "1" and "2" both hide the table views and switch to the repart_bg
                            // background.
                            if (sercurity.equals("0")){
                                iv_nodata_kpi.setVisibility(View.VISIBLE);
                                linear_kpi.setVisibility(View.VISIBLE);
                                // Old rows are cleared before parsing, so rows from the previous
                                // year never mix with the new ones.
                                data.clear();
                                KpiBean kpiBean = JsonUtil.json2Bean(response, KpiBean.class);
                                List<KpiBean.ListBean> list = kpiBean.getList();
                                Log.i("集合长度",list.size()+"");
                                if (list.size() != 0){
                                    Log.i("走到这里了？","没错");
                                    // Posted so the scroll to the top runs after the ScrollView
                                    // has laid out its new content.
                                    sc.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            sc.fullScroll(ScrollView.FOCUS_UP);
                                        }
                                    });
                                    sc.setVisibility(View.VISIBLE);
                                    // These arrays are rebuilt from scratch with one entry per
                                    // returned item, for example five items give five labels,
                                    // values and colors.
                                    strings = new String[list.size()];
                                    listY = new ArrayList<Float>();
                                    if (colors != null) {
                                        colors.clear();
                                    }
                                    if (colors2 != null) {
                                        colors2.clear();
                                    }
                                    for (int i = 0;i<list.size();i++){
                                        strings[i] = list.get(i).getName();
                                        listY.add((float)list.get(i).getValue());
                                        colors.add(list.get(i).getColor());
                                        // Color.parseColor throws IllegalArgumentException if the
                                        // server color is not a valid hex color string.
                                        colors2.add(Color.parseColor("#"+list.get(i).getColor()));
                                        // Each table row holds the name, label, value as text and
                                        // grade of one item.
                                        data.add(new ListViewAdapterEntety3(list.get(i).getName(),
                                                list.get(i).getLabel(),list.get(i).getValue()+"",
                                                list.get(i).getGrade()));
                                    }
                                    // The header row is inserted at index 0, so table position p
                                    // maps to list item p - 1, and onItemClick ignores position 0.
                                    data.add(0,new ListViewAdapterEntety3("指标","指标名称","指数"," 路况等级"));
                                    Log.i("data长度",data.size()+"");
                                    // Notified before fixListViewHight, so the adapter count
                                    // already includes the header row.
                                    adapter.notifyDataSetChanged();
                                    // setFirstChart reads strings, listY and colors2, which the
                                    // loop above has just filled.
                                    setFirstChart(list);
                                    fixListViewHight(lv);
                                    Log.i("走到这里了吗","嗯嗯走到了");
                                }else {
                                    Log.i("走到这里了？","嗯嗯是的");
                                    iv_nodata_kpi.setVisibility(View.GONE);
                                    linear_kpi.setVisibility(View.GONE);
                                    sc.setBackgroundResource(R.drawable.repart_bg_two);

                                }
                            }else if (sercurity.equals("1")){
                                iv_nodata_kpi.setVisibility(View.GONE);
                                linear_kpi.setVisibility(View.GONE);
                                sc.setBackgroundResource(R.drawable.repart_bg);

                            }else if (sercurity.equals("2")){
                                iv_nodata_kpi.setVisibility(View.GONE);
                                linear_kpi.setVisibility(View.GONE);
                                sc.setBackgroundResource(R.drawable.repart_bg);

                            }
                        }

                        // Sent for every response, including empty or non-"0" ones, so the loading
                        // dialog always closes half a second later.
                        mHandler.sendEmptyMessageDelayed(1, 500);
                    }
                });
    }
//listview的高度自适应
    private void fixListViewHight(ListView lv) {
        // Sizes the ListView inside the ScrollView so every row shows without inner scrolling.
        // Only the first row (the header) is measured, and its height is assumed for all rows. For
        // example, a 40 px header with 10 rows and a 1 px divider gives 400 + 9 = 409 px. The
        // adapter needs at least one row, which getData ensures by adding the header first.
        ListAdapter listAdapter = lv.getAdapter();
        View listItem;
        listItem = listAdapter.getView(0, null, lv);
        // Measures with unspecified width and height, so the row reports its natural size.
        listItem.measure(0, 0);
        // 总高度
        int totalHeight = listItem.getMeasuredHeight()
                * listAdapter.getCount();
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.height = totalHeight
                + (lv.getDividerHeight() * (listAdapter.getCount() - 1));
        lv.setLayoutParams(params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 0 is the header row, so it opens nothing.
        if (position > 0) {
            Intent intent = new Intent(Statistic_2lvKPI.this,
                    StatisticKPIdetailActivity.class);
            intent.putExtra("regionCode", regionCode);
            intent.putExtra("provinceName", provinceName);
            intent.putExtra("year", year);
            // The indicator name of the tapped row is passed as type, along with the current
            // region and year.
            intent.putExtra("type", data.get(position).getName());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //退出activity
            case R.id.statistic_2lvTunnel_iv_back:
                this.finish();
                break;
            //点击能够选择年
            case R.id.statistic_2lvTunnel_ll_time:
                // A new popup view and PopupWindow are built on every tap of the time bar.
                view = LayoutInflater.from(this).inflate(R.layout.yearwindouw, null);
                TextView tv_year_2013 = (TextView) view.findViewById(R.id.tv_year_2013);
                TextView tv_year_1 = (TextView) view.findViewById(R.id.tv_year_1);
                TextView tv_year_2 = (TextView) view.findViewById(R.id.tv_year_2);
                TextView tv_year_3 = (TextView) view.findViewById(R.id.tv_year_3);
                TextView tv_year_2017 = (TextView) view.findViewById(R.id.tv_year_2017);
                TextView tv_year_2018 = (TextView) view.findViewById(R.id.tv_year_2018);
                // Flips the arrow icon state when the popup opens; the dismiss listener later
                // forces it back to false.
                isSelector = !isSelector;
                iv_time.setSelected(isSelector);
                // All six year entries do the same steps with their own text: toggle the arrow,
                // dismiss the popup, show and store the year locally and in StatisticData, and set
                // StatisticData.onenter to "2". getData then reloads after any of them.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.tv_year_2013:
                                // This toggle happens before dismiss, and the dismiss listener
                                // then sets the state to false anyway, so the icon ends up
                                // unselected.
                                isSelector =isSelector ? false:true;
                                iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                tv_time.setText(tv_year_2013.getText().toString());
                                year=tv_year_2013.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_1:
                                isSelector =isSelector ? false:true;
                                iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                tv_time.setText(tv_year_1.getText().toString());
                                year=tv_year_1.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2:
                                isSelector =isSelector ? false:true;
                                iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                tv_time.setText(tv_year_2.getText().toString());
                                year=tv_year_2.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_3:
                                isSelector =isSelector ? false:true;
                                iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                tv_time.setText(tv_year_3.getText().toString());
                                year=tv_year_3.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2017:
                                isSelector =isSelector ? false:true;
                                iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                tv_time.setText(tv_year_2017.getText().toString());
                                year=tv_year_2017.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2018:
                                isSelector =isSelector ? false:true;
                                iv_time.setSelected(isSelector);
                                popupWindow.dismiss();
                                tv_time.setText(tv_year_2018.getText().toString());
                                year=tv_year_2018.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                        }
                        getData();
                    }
                };
                tv_year_2013.setOnClickListener(listener);
                tv_year_1.setOnClickListener(listener);
                tv_year_2.setOnClickListener(listener);
                tv_year_3.setOnClickListener(listener);
                tv_year_2017.setOnClickListener(listener);
                tv_year_2018.setOnClickListener(listener);
                //实例化PopupWindow  ViewGroup.LayoutParams.WRAP_CONTENT  设置窗口高度wrap_content
                popupWindow=new PopupWindow(view, ScreenUtil.dip2px(this, 100),ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置焦点
                popupWindow.setFocusable(true);
                //触摸窗口外部
                popupWindow.setOutsideTouchable(false);
                //设置背景
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                //popupWindow消失监听方法
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isSelector = false;
                        iv_time.setSelected(isSelector);
                    }
                });
                // The vertical offset is minus half of the time bar's on-screen y. For example, a
                // bar at y = 200 px shows the popup 100 px higher than a plain drop-down.
                int[] ins = new int[2];

                ll_time.getLocationOnScreen(ins);
                popupWindow.showAsDropDown(ll_time,0,-ins[1]/2);
                break;
        }
    }

    /**
     * 设置图表
     */
    public void setFirstChart(List<KpiBean.ListBean> list) {
        // Draws one column per list item, each with a single subcolumn. Column i takes its height
        // from listY, its color from colors2 and its x label from strings, all at index i.
        int numSubcolumns = 1;
        int numColumns = list.size();
        // Each column has one subcolumn.
        List<Column> columns = new ArrayList<Column>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (int i = 0; i < numColumns; ++i) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubcolumns; ++j) {
                values.add(new SubcolumnValue(listY.get(i), colors2.get(i)));
            }

            Column column = new Column(values);
            // Value labels show two decimal digits, for example 87.5 is drawn as 87.50.
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(2);
            column.setFormatter(chartValueFormatter);
            column.setHasLabels(true);
            // Labels are drawn on every column all the time, not only on the selected one.
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
            // 添加对X轴的数据源
            axisValues.add(new AxisValue(i).setLabel(strings[i]));
        }

        dataColums = new ColumnChartData(columns);

        Axis axisX = new Axis();
        // The Y axis draws horizontal grid lines; its name is set to an empty string so no axis
        // title is drawn.
        Axis axisY = new Axis().setHasLines(true);
        axisY.setName("");
        axisY.hasLines();
        axisY.setTextColor(Color.parseColor("#000000"));
        axisX.hasLines();
        axisX.setTextColor(Color.parseColor("#000000"));
        // Each AxisValue uses the column index as its position, so label i sits under column i.
        axisX.setValues(axisValues);
        dataColums.setAxisXBottom(axisX);
        dataColums.setAxisYLeft(axisY);
        // Sets the size of the value labels drawn on the columns.
        dataColums.setValueLabelTextSize(10);
        // Replaces any chart data from an earlier year with the new columns and axes.
        chart_kpi.setColumnChartData(dataColums);
    }

}
