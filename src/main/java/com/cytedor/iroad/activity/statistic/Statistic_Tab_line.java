/*
 * Shows a yearly trend line chart of mileage figures from one of three server endpoints, chosen by
 * the integer "id" extra. onCreate reads year, name and id from the Intent. initUrl builds the
 * request URLs, and initView sets up the LineChart, its marker and the label views before calling
 * getdata. A response for id 30 or 31 becomes a Statistic_bean31 and goes through setData,
 * initLineChart and setChart to draw one series; id 32 becomes a Statistic_bean32 and setData3
 * draws four series. The parsed rows stay in list or list1 so onValueSelected can match a tapped
 * point back to its series and recolour the marker background.
 */
package com.cytedor.iroad.activity.statistic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.statistic.Statistic_bean31;
import com.cytedor.iroad.bean.statistic.Statistic_bean32;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.LineChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;

import okhttp3.Call;

public class Statistic_Tab_line extends AppCompatActivity implements OnChartValueSelectedListener{
    private ImageView iv_line_back;
    private TextView tv_linechar,legend;
    private LineChart mChart;
    private RelativeLayout main_ll;
    private TextView tv_ll_image1;
    private TextView tv_ll_image2;
    private TextView tv_ll_image3;
    private TextView tv_ll_image4;
    private boolean isHasLayble = false;
    private LinearLayout ll_line_color;
    private String year;
    private String name;
    /**
     * Set from the "id" extra, which defaults to 0. It picks the endpoint, the label set, the
     * parser and the tap colouring; only 30, 31 and 32 are handled, so any other value sends no
     * request and leaves the chart empty.
     */
    private int type;
    private String url1;
    private String url2;
    private String url3;
    /**
     * Rows of the last Statistic_bean31 response, assigned in setData; setChart and
     * onValueSelected read it for types 30 and 31.
     */
    private List<Statistic_bean31.ListBean> list;
    /**
     * Rows of the last Statistic_bean32 response, assigned in setData3; onValueSelected reads it
     * for type 32.
     */
    private List<Statistic_bean32.ListBean> list1;
    private View inflate;
    private Statistic_bean32 data3;
    private LineChartValueFormatter chartValueFormatter = new SimpleLineChartValueFormatter(2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: year must be read before initUrl concatenates it, and initUrl must
        // run before initView, because initView calls getdata with one of the URLs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic__tab_line);
        Intent intent = getIntent();
        year = intent.getStringExtra("year");
        name = intent.getStringExtra("name");
        type=intent.getIntExtra("id", 0);
        initUrl();
        initView();
    }

    /**
     * All three URLs are built, but only the one matching type is requested. Year and user id
     * travel in the query string, because getdata posts without form parameters.
     */
    private void initUrl() {
        url1=getString(R.string.base_url)+"statistic/book/getTrendLineData.json?year="+year+"&user_id="+ Userutils.getUser_id();
        url2=getString(R.string.base_url)+"statistic/book/getTrendHighLineData.json?year="+year+"&user_id="+Userutils.getUser_id();
        url3=getString(R.string.base_url)+"statistic/book/getTrendReformLineData.json?year="+year+"&user_id="+Userutils.getUser_id();
    }

    private void initView() {
         tv_ll_image1 = (TextView) findViewById(R.id.tv_ll_image1);
         tv_ll_image2 = (TextView) findViewById(R.id.tv_ll_image2);
         tv_ll_image3 = (TextView) findViewById(R.id.tv_ll_image3);
         tv_ll_image4 = (TextView) findViewById(R.id.tv_ll_image4);
         legend = (TextView) findViewById(R.id.legend);
         tv_linechar = (TextView) findViewById(R.id.tv_linechar);
        mChart=(LineChart) findViewById(R.id.lineChar);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false); //隐藏右下角的描述文字
        mChart.setDrawGridBackground(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        // setScaleEnabled(false) turns off scaling on both axes, and the later
        // setScaleXEnabled(true) turns X back on. The chart can then be zoomed horizontally but
        // never vertically, so these two calls must keep this order.
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setScrollContainer(true);
        mChart.setScaleXEnabled(true);
        mChart.setLogEnabled(false);

        // main_ll is taken from the marker view shown on the chart; onValueSelected
        // changes its background.
        inflate = RelativeLayout.inflate(this, R.layout.custom_marker_view, null);

        MyMarkerView mv = new MyMarkerView (this, R.layout.custom_marker_view);
        main_ll = (RelativeLayout) mv.findViewById(R.id.main_ll);
            // set the marker to the chart
            mv.setChartView(mChart);
            // The marker is given the chart view before it is attached, so it can place itself
            // relative to the chart.
            mChart.setMarker(mv);

        Legend l = mChart.getLegend();
        l.setEnabled(false); //隐藏图例

        ll_line_color = (LinearLayout) findViewById(R.id.ll_line_color);
        tv_linechar.setText(name);
        iv_line_back = (ImageView) findViewById(R.id.iv_line_back);
        iv_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistic_Tab_line.this.finish();
            }
        });
        ll_line_color.setBackgroundColor(Color.parseColor("#5B9CFE"));

        // Each case shows as many label views as there are series and gives them their texts.
        // Cases 31 and 32 clear the legend text; case 30 keeps the layout's text.
        switch (type) {
            case 30:
                getdata(url1);
                tv_ll_image4.setVisibility(View.VISIBLE);
                tv_ll_image4.setText("总里程");
                break;
            case 31:
                getdata(url2);
                tv_ll_image1.setVisibility(View.VISIBLE);
                tv_ll_image1.setText("高速公路里程");
                legend.setText("");
                break;
            case 32:
                getdata(url3);
                tv_ll_image1.setVisibility(View.VISIBLE);
                tv_ll_image2.setVisibility(View.VISIBLE);
                tv_ll_image3.setVisibility(View.VISIBLE);
                tv_ll_image4.setVisibility(View.VISIBLE);
                tv_ll_image1.setText("高速公路");
                tv_ll_image2.setText("一级公路");
                tv_ll_image3.setText("二级公路");
                tv_ll_image4.setText("二级以上");
                legend.setText("");
                break;
        }

    }

    /**
     * Shows a loading dialog, then posts to url and closes the dialog in both the error and the
     * response callback; on error a toast is shown and the chart stays empty.
     */
    public void getdata(String url) {
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Statistic_Tab_line .this,"网络出现问题",Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("返回折线数据",response);
                        // The parser is picked by type, not by which URL answered: types 30 and 31
                        // share the Statistic_bean31 shape, and 32 uses Statistic_bean32.
                        if(type==30||type==31) {
                            Statistic_bean31 statistic_bean31 = JsonUtil.json2Bean(response, Statistic_bean31.class);
                            setData(statistic_bean31);
                        }else if(type==32){
                            Statistic_bean32 statistic_bean32 = JsonUtil.json2Bean(response, Statistic_bean32.class);
                            setData3(statistic_bean32);
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });

    }

    /**
     * Both cases store the rows the same way; they differ only in the chart mode passed on, 1 for
     * type 30 and 2 for type 31.
     */
    public void setData(Statistic_bean31 data) {
        switch (type) {
            case 30:
                list=data.getList();
                initLineChart(1);
                break;
            case 31:
                list=data.getList();
                initLineChart(2);
                break;
        }
    }

    /**
     * Configures the bottom X axis and the left Y axis, hides the right axis, then draws through
     * setChart with the same mode. Mode 1 pins X to 1950–2018 and leaves 20 units of headroom
     * above the top value; mode 2 lets X follow the data with 2 units of padding and 0.6 units of
     * Y headroom.
     */
    private void initLineChart(int i) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(14);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // X values are years held as floats, so the label keeps the first four characters:
                // 1995f gives "1995.0", then "1995".
                return String.valueOf(value).replace(",", "").substring(0,4);
            }
        });
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        // Pins the bottom of the Y axis at zero whatever the data holds.
        leftAxis.setAxisMinValue(0);
        leftAxis.setLabelCount(20);
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(false);
        switch (i) {
            case 1:
                leftAxis.setSpaceMax(20);
                xAxis.setSpaceMax(5);
                xAxis.setAxisMinValue(1950);
                xAxis.setAxisMaxValue(2018);
                setChart(1);
                break;
            case 2:
                leftAxis.setSpaceMax(0.6f);
                xAxis.setSpaceMax(2);
                setChart(2);
                break;
        }
    }

    /**
     * Turns each row into an Entry with x the parsed datayear and y the mile value divided by
     * 10000. For example, a year of "2010" and a mile of "123456" give the point (2010, 12.3456).
     */
    private void setChart(int pisition) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            String mile = list.get(i).getMile();
            // A row with an empty mile string is skipped, so that year leaves a gap instead of
            // making Float.parseFloat fail.
            if (!mile.equals("")) {
                float v = Float.parseFloat(mile) / 10000;
                Log.i("这里的值", "" + v);
                Log.i("这里的值", "" + list.get(i).getDatayear());
                values.add(new Entry(Float.valueOf(list.get(i).getDatayear()), v));
            }
        }
        LineDataSet set1=null;
        LineDataSet set2=null;
        // When the chart already holds data, the set at index 0 (mode 1) or index 1 (mode 2) gets
        // the new entries and keeps its styling; otherwise a new styled set is made.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            if(pisition==1) {
                set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                }else{
                set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
                set2.setValues(values);
                }
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // Mode 1 and mode 2 differ only in colours. Each set draws no value labels, and its
            // highlight colour matches its line colour.
            if(pisition==1){
                    set1 = new LineDataSet(values,"");
                    set1.setColor(Color.parseColor("#e03b3b"));
                    set1.setCircleColor(Color.parseColor("#f28a8a"));
                    set1.setLineWidth(2.0f);
                    set1.setCircleRadius(3.0f);
                    set1.setDrawValues(false);
                set1.setHighlightLineWidth(0);//点击后的横竖线

                    set1.setHighLightColor(Color.parseColor("#e03b3b"));
                    set1.setHighlightEnabled(true);
                } else {
                    set2 = new LineDataSet(values, "");
                    set2.setColor(Color.parseColor("#5316ad"));
                    set2.setCircleColor(Color.parseColor("#996bdd"));
                    set2.setLineWidth(2.0f);
                    set2.setCircleRadius(3.0f);
                    set2.setDrawValues(false);
                    set2.setHighlightLineWidth(0);//点击后的横竖线

                    set2.setHighLightColor(Color.parseColor("#5316ad"));
                    set2.setHighlightEnabled(true);
            }
        }
        // Only the chosen set goes into the new LineData, so each call replaces the chart's data
        // rather than adding a series next to the old one.
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        if(pisition==1) {
            dataSets.add(set1);
        }else{
            dataSets.add(set2);
        }
        LineData data = new LineData(dataSets);
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Draws four series from one response. Axis setup is the same as mode 2 of initLineChart
     * except for 3 units of Y headroom. The rows are kept in list1 for onValueSelected.
     */
    public void setData3(Statistic_bean32 data3) {
        list1 = data3.getList();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(14);
        xAxis.setSpaceMax(2);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                return String.valueOf(value).replace(",", "").substring(0,4);
            }
        });
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinValue(0);
        leftAxis.setLabelCount(20);
        leftAxis.setSpaceMax(3);
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(false);
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        ArrayList<Entry> values3 = new ArrayList<Entry>();
        ArrayList<Entry> values4 = new ArrayList<Entry>();
        // The four loops read G_mile, Y_mile, E_mile and Ey_mile in turn, each scaled by 1/10000
        // with empty strings skipped. The series can therefore differ in length when a row lacks
        // one of the fields.
        for (int i = 0; i < list1.size(); i++) {
            String mile = list1.get(i).getG_mile();
            if (!mile.equals("")) {
                float v = Float.parseFloat(mile) / 10000;
                values1.add(new Entry(Float.valueOf(list1.get(i).getDatayear()), v));
            }
        }
        for (int i = 0; i < list1.size(); i++) {
            String mile = list1.get(i).getY_mile();
            if (!mile.equals("")) {
                float v = Float.parseFloat(mile) / 10000;
                values2.add(new Entry(Float.valueOf(list1.get(i).getDatayear()), v));
            }
        }
        for (int i = 0; i < list1.size(); i++) {
            String mile = list1.get(i).getE_mile();
            if (!mile.equals("")) {
                float v = Float.parseFloat(mile) / 10000;
                values3.add(new Entry(Float.valueOf(list1.get(i).getDatayear()), v));
            }
        }
        for (int i = 0; i < list1.size(); i++) {
            String mile = list1.get(i).getEy_mile();
            if (!mile.equals("")) {
                float v = Float.parseFloat(mile) / 10000;
                values4.add(new Entry(Float.valueOf(list1.get(i).getDatayear()), v));
            }
        }

        LineDataSet set1;
        LineDataSet set2;
        LineDataSet set3;
        LineDataSet set4;
        // The reuse branch expects the existing data to hold four sets at indexes 0 to 3, in the
        // same order the new-set branch creates them.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);

            set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set2.setValues(values2);
            set3 = (LineDataSet) mChart.getData().getDataSetByIndex(2);
            set3.setValues(values3);
            set4 = (LineDataSet) mChart.getData().getDataSetByIndex(3);
            set4.setValues(values4);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values1,"");
            set1.setColor(Color.parseColor("#996bdd"));
            set1.setCircleColor(Color.parseColor("#5316ad"));
            set1.setLineWidth(2.0f);
            set1.setCircleRadius(3.0f);
            set1.setDrawValues(false);
            set1.setHighlightLineWidth(0);//点击后的横竖线

            set1.setHighLightColor(Color.parseColor("#996bdd"));
            set1.setHighlightEnabled(true);

            set2 = new LineDataSet(values2, "");
            set2.setColor(Color.parseColor("#fff496"));
            set2.setCircleColor(Color.parseColor("#f0da22"));
            set2.setLineWidth(2.0f);
            set2.setCircleRadius(3.0f);
            set2.setDrawValues(false);
            set2.setHighlightLineWidth(0);//点击后的横竖线

            set2.setHighLightColor(Color.parseColor("#fff496"));
            set2.setHighlightEnabled(true);

            set3 = new LineDataSet(values3, "");
            set3.setColor(Color.parseColor("#a1f890"));
            set3.setCircleColor(Color.parseColor("#3ec423"));
            set3.setLineWidth(2.0f);
            set3.setCircleRadius(3.0f);
            set3.setDrawValues(false);
            set3.setHighlightLineWidth(0);//点击后的横竖线

            set3.setHighLightColor(Color.parseColor("#a1f890"));
            set3.setHighlightEnabled(true);

            set4 = new LineDataSet(values4, "");
            set4.setColor(Color.parseColor("#f28a8a"));
            set4.setCircleColor(Color.parseColor("#e03b3b"));
            set4.setLineWidth(2.0f);
            set4.setCircleRadius(3.0f);
            set4.setDrawValues(false);
            set4.setHighlightLineWidth(0);//点击后的横竖线

            set4.setHighLightColor(Color.parseColor("#f28a8a"));
            set4.setHighlightEnabled(true);
        }

        // The order G, Y, E, Ey fixes the data set indexes; the reuse branch above writes by those
        // same indexes.
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);
        LineData data = new LineData(dataSets);
        mChart.setData(data);
        mChart.invalidate();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
            if(type==32){
                for (int i = 0; i < list1.size(); i++) {
                    Log.i("点击值", e.getY()+"  没有？");
                    if (!list1.get(i).getG_mile().equals("")&&(Float.parseFloat(list1.get(i).getG_mile()))/10000 == e.getY()) {
                            main_ll.setBackgroundDrawable(getResources().getDrawable(R.mipmap.purple));
                        Log.i("点击值","what?????");
                            break;
                    } else if (!list1.get(i).getY_mile().equals("")&&(Float.parseFloat(list1.get(i).getY_mile()))/10000 == e.getY()) {
                            main_ll.setBackground(getResources().getDrawable(R.mipmap.yellow));
                            break;
                    } else if (!list1.get(i).getE_mile().equals("")&&(Float.parseFloat(list1.get(i).getE_mile()))/10000 == e.getY()) {
                            main_ll.setBackgroundDrawable(getResources().getDrawable(R.mipmap.green));
                            break;
                    } else if (!list1.get(i).getEy_mile().equals("")&&(Float.parseFloat(list1.get(i).getEy_mile()))/10000 == e.getY()) {
                        main_ll.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red));
                        break;
                    }
                }
            }else if(type==31){
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).getMile().equals("")&&(Float.parseFloat(list.get(i).getMile()))/10000 == e.getY()) {
                        main_ll.setBackgroundDrawable(getResources().getDrawable(R.mipmap.purple));
                        break;
                    }
                }
            }else if(type==30){
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).getMile().equals("")&&(Float.parseFloat(list.get(i).getMile()))/10000 == e.getY()) {
                        main_ll.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red));
                        break;
                    }
                }
            }

    }

    @Override
    public void onNothingSelected() {

    }



}
