/*
 * Shows service-area statistics by service type for one region and one year, as a list and a
 * column chart. onCreate resolves the region from cached preferences into the static StatisticData
 * fields, reads year and province name from the launching intent, builds the request URL, then
 * init wires the list and starts getData. The response callback refills the shared data list (with
 * a header row at index 0), fills the parallel strings and listY arrays, draws the chart through
 * setFirstChart and stretches the list to full height. Picking a year in the popup updates year
 * and StatisticData.year, rebuilds the URL and reloads. Tapping a data row opens a detail screen.
 */
package com.cytedor.iroad.activity.statistic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.statistics.SerViecBeanAdapter;
import com.cytedor.iroad.bean.statistic.ServiceBeanType;
import com.cytedor.iroad.bean.statistic.ServiceTextBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

import okhttp3.Call;

/**
 * 服务区服务类型统计
 */
public class Statistic_ServiecType extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Set from the intent in onCreate, then overwritten from StatisticData there and again in
     * every onStart. It feeds the URL and is passed on to the detail screen.
     */
    private String regionCode;//本地regionCode
    /**
     * Ends up holding the intent's provinceName, which replaces the cached name in onCreate. It is
     * shown by init and forwarded in onItemClick.
     */
    private String provinceName;//本地regionName
    /**
     * A snapshot of regionCode and year taken when initUrl runs. It must be rebuilt before getData
     * whenever either value changes.
     */
    private String url;//地址
    @InjectView(R.id.statistic_ser_type_tv_where)
    TextView statisticSerTypeTvWhere;//当前地区
    @InjectView(R.id.statistic_ser_type_ll_load)
    LinearLayout statisticSerTypeLlLoad;//当前区域
    @InjectView(R.id.statistic_ser_type_tv_title)
    TextView statisticSerTypeTvTitle;//标题
    @InjectView(R.id.statistic_ser_type_tv_time)
    TextView statisticSerTypeTvTime;//时间
    @InjectView(R.id.statistic_ser_type_iv_time)
    ImageView statisticSerTypeIvTime;//时间按钮
    @InjectView(R.id.statistic_ser_type_ll_time)
    LinearLayout statisticSerTypeLlTime;//点击时间
    @InjectView(R.id.statistic_ser_typeBar)
    RelativeLayout statisticSerTypeBar;
    @InjectView(R.id.iv_nodata_ser_type)
    ImageView ivNodataSerType;//无数据
    @InjectView(R.id.chart_service_type)
    ColumnChartView chartServiceType;
    private List<ServiceBeanType.ListBean> firstChart;
    /**
     * 列表数据集合
     */
    private ArrayList<ServiceTextBean> data;
    /**
     * Replaced on every setFirstChart call, so each response draws a fresh chart.
     */
    private ColumnChartData dataColums;
    @InjectView(R.id.KpiBarchart)
    LinearLayout KpiBarchart;
    /**
     * 柱状图的标题器
     */
    private String[] strings;
    @InjectView(R.id.ser_typeStatisticLv)
    ListView serTypeStatisticLv;
    private SerViecBeanAdapter adapter;
    @InjectView(R.id.linear_kpi)
    LinearLayout linearKpi;

    @InjectView(R.id.statistic_2lvKpiSc)
    ScrollView statistic2lvKpiSc;
    @InjectView(R.id.activity_statistic_2lvtunnel)
    RelativeLayout activityStatistic2lvtunnel;
    private View view;
    /**
     * Mirrors the selected state of the time arrow. It is toggled when the popup opens and forced
     * back to false when the popup is dismissed.
     */
    private boolean isSelector;
    /**
     * A new popup is created on each arrow tap. The year listener dismisses whichever popup this
     * field holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * Comes from the intent and is later replaced by a popup choice. String concatenation in
     * initUrl writes "null" if the extra was absent.
     */
    private String year;
    /**
     * Holds the launching intent at first and is reassigned to the detail intent in onItemClick.
     */
    private Intent intent;
    /**
     * Parallel to strings and to the response list: index i holds the value of type i. Both arrays
     * are rebuilt per response before setFirstChart reads them.
     */
    private List<Float> listY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic__serviec_type);
        ButterKnife.inject(this);
        intent = getIntent();
        // This value is replaced at the line that copies StatisticData.regionCode, so the URL
        // always uses the cached or default region.
        regionCode = intent.getStringExtra("regionCode");
        //初次加载的省份
        if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(this, "provincename", ""))) {
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        } else {
            //如果缓存的省份有
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(this, "provincename", "");
            StatisticData.regionCode = SharedPreferencesUtil.getlocation(this, "provincename_code", "");
        }
        regionCode = StatisticData.regionCode;
        provinceName = StatisticData.ProvinceName;
        year = intent.getStringExtra("year");
        // The intent's name replaces the cached one for display. It can be null if the extra is
        // missing.
        provinceName = intent.getStringExtra("provinceName");
        // initUrl must run before init because init ends by calling getData, which reads url.
        initUrl();
        init();
    }

    /**
     * Handles only message 1, which closes the loading dialog. Other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LoadingUtils.closeDialogLoad();
                    break;
            }
        }
    };

    /**
     * Runs after onCreate and again on every return to the screen, so the region label set in init
     * is replaced here. The region name needs at least two characters, or substring throws.
     * regionCode is refreshed, but url is not rebuilt here, so a changed region reaches the server
     * only after the next initUrl.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //初始化regioncode 和 provincename
        if (statisticSerTypeTvWhere != null) {
            if (!TextUtils.isEmpty(StatisticData.ProvinceName)) {
                statisticSerTypeTvWhere.setText(StatisticData.ProvinceName.substring(0, 2));
            } else {
                statisticSerTypeTvWhere.setText("全国");
            }
        }
        regionCode = StatisticData.regionCode;

    }

    //初始化url
    private void initUrl() {
        // For example, regionCode 000000 yields
        // "...searchStatisType.json?regionCode=000000&year=<year>&user_id=<id>". The parts are
        // concatenated without URL encoding.
        url = getString(R.string.base_url) + "statistic/serviceArea/searchStatisType.json?regionCode="
                + regionCode + "&year=" + year + "&user_id=" + Userutils.getUser_id();
    }

    private void init() {
        statisticSerTypeBar.setBackgroundColor(Color.parseColor("#5B9CFE"));
        statisticSerTypeTvWhere.setText(provinceName);
        statisticSerTypeTvTime.setText(year);
        statisticSerTypeTvTitle.setText("服务区服务类型统计");
        serTypeStatisticLv.setOnItemClickListener(this);
        //列表数据适配
        data = new ArrayList<>();
        adapter = new SerViecBeanAdapter(data, this);
        serTypeStatisticLv.setAdapter(adapter);
        // Called last so the adapter and item listener exist before any response arrives.
        getData();
    }

    public void getData() {
        // The dialog shown here is closed either in onError or by handler message 1 after a
        // response.
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.get().url(url).build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, the rows already shown are kept and the dialog closes at once.
                Toast.makeText(Statistic_ServiecType.this, "请求失败", Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                // Clearing before parsing removes stale rows even when the new list turns out null
                // or empty.
                if (data != null) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                ServiceBeanType bean = JsonUtil.json2Bean(response, ServiceBeanType.class);
                List<ServiceBeanType.ListBean> list = bean.getList();
                // A null list leaves the cleared list empty and the scroll view's visibility
                // unchanged.
                if (list != null) {
                    //没数据
                    if (list.size() == 0) {
                        // INVISIBLE hides the chart and list but keeps their space in the layout.
                        statistic2lvKpiSc.setVisibility(View.INVISIBLE);
                    } else {
                        // Posting the scroll defers it until the new content is laid out, so the
                        // view returns to the top after a reload.
                        statistic2lvKpiSc.post(new Runnable() {
                            @Override
                            public void run() {
                                statistic2lvKpiSc.fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
                        statistic2lvKpiSc.setVisibility(View.VISIBLE);
                        // Index i in strings, listY and the response list always refers to the
                        // same service type.
                        strings = new String[list.size()];
                        listY = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getName();
                            list.get(i).getPercent().replace("%", "");
                            // The value goes through its string form to become a float, for
                            // example 12 becomes "12" and then 12.0f.
                            listY.add(Float.parseFloat(list.get(i).getValue() + ""));
                            data.add(new ServiceTextBean(list.get(i).getName(), list.get(i).getValue(), list.get(i).getPercent()));
                        }
                        //直接在集合头部添加标题模型
                        data.add(0, new ServiceTextBean("服务类型", 6, "比例(%)"));
                        adapter.notifyDataSetChanged();
                        // setFirstChart reads strings and listY, so it must run after the loop has
                        // filled them.
                        setFirstChart(list);
                        // Runs after the header is added, so the adapter count includes the header
                        // row.
                        fixListViewHight(serTypeStatisticLv);
                    }
                }
                // Sent for every response that reaches this point, whether the list was null,
                // empty or filled. The dialog closes 500 ms later.
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        });
    }

    /**
     * 重新设置listView的高度
     */
    private void fixListViewHight(ListView listView) {
        // Total height is the first row's height times the item count, plus one divider between
        // each pair of rows. For example, 4 rows of 60 px with 2 px dividers give 240 + 6 = 246
        // px. Every row is assumed to be as tall as row 0, and at least one item is needed because
        // getView(0) is called. measure(0, 0) asks for the row's unconstrained size. The fixed
        // height lets the list inside the ScrollView show all its rows.
        ListAdapter adapter = listView.getAdapter();
        View view = adapter.getView(0, null, listView);
        view.measure(0, 0);
        int totalHeight = view.getMeasuredHeight() * adapter.getCount();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @OnClick({R.id.statistic_ser_type_iv_back, R.id.statistic_ser_typeBar, R.id.statistic_ser_type_tv_time,
            R.id.statistic_ser_type_iv_time, R.id.statistic_ser_type_ll_time})
    public void onClick(View v) {
        // The back arrow and the title bar both close the screen, and only the arrow opens the
        // year popup. Taps on the time text or its container match no case and do nothing here.
        switch (v.getId()) {
            case R.id.statistic_ser_type_iv_back:
            case R.id.statistic_ser_typeBar:
                finish();
                break;
            case R.id.statistic_ser_type_iv_time:
                //选择年的弹出
                view = LayoutInflater.from(this).inflate(R.layout.yearwindouw, null);
                final TextView tv_year_2013 = (TextView) view.findViewById(R.id.tv_year_2013);
                final TextView tv_year_1 = (TextView) view.findViewById(R.id.tv_year_1);
                final TextView tv_year_2 = (TextView) view.findViewById(R.id.tv_year_2);
                final TextView tv_year_3 = (TextView) view.findViewById(R.id.tv_year_3);
                final TextView tv_year_2017 = (TextView) view.findViewById(R.id.tv_year_2017);
                final TextView tv_year_2018 = (TextView) view.findViewById(R.id.tv_year_2018);

                // Toggled before the popup is shown so the arrow flips as it opens.
                isSelector = !isSelector;
                //通过设置select来使图片从上下箭头 变换(其效果:statelistDrawable) (看shape)
                statisticSerTypeIvTime.setSelected(isSelector);

                // Every branch follows the same steps: flip the arrow, dismiss the popup, copy the
                // tapped label into the time text, year and StatisticData.year, and set
                // StatisticData.onenter to "2". After the switch, the URL is rebuilt and the data
                // reloaded for any id.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_year_2013:
                                isSelector = !isSelector;
                                statisticSerTypeIvTime.setSelected(isSelector);
                                // Dismissing also fires the dismiss listener, which sets
                                // isSelector to false whatever the toggle just did.
                                popupWindow.dismiss();
                                statisticSerTypeTvTime.setText(tv_year_2013.getText().toString());
                                year = tv_year_2013.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_1:
                                isSelector = !isSelector;
                                statisticSerTypeIvTime.setSelected(isSelector);
                                popupWindow.dismiss();
                                statisticSerTypeTvTime.setText(tv_year_1.getText().toString());
                                year = tv_year_1.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2:
                                isSelector = !isSelector;
                                statisticSerTypeIvTime.setSelected(isSelector);
                                popupWindow.dismiss();
                                statisticSerTypeTvTime.setText(tv_year_2.getText().toString());
                                year = tv_year_2.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_3:
                                isSelector = !isSelector;
                                statisticSerTypeIvTime.setSelected(isSelector);
                                popupWindow.dismiss();
                                statisticSerTypeTvTime.setText(tv_year_3.getText().toString());
                                year = tv_year_3.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2017:
                                isSelector = !isSelector;
                                statisticSerTypeIvTime.setSelected(isSelector);
                                popupWindow.dismiss();
                                statisticSerTypeTvTime.setText(tv_year_2017.getText().toString());
                                year = tv_year_2017.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                            case R.id.tv_year_2018:
                                isSelector = !isSelector;
                                statisticSerTypeIvTime.setSelected(isSelector);
                                popupWindow.dismiss();
                                statisticSerTypeTvTime.setText(tv_year_2018.getText().toString());
                                year = tv_year_2018.getText().toString();
                                StatisticData.onenter = "2";
                                StatisticData.year = year;
                                break;
                        }
                        // The URL must be rebuilt before getData, or the request would still carry
                        // the old year.
                        initUrl();
                        getData();
                    }
                };

                tv_year_2013.setOnClickListener(listener);
                tv_year_1.setOnClickListener(listener);
                tv_year_2.setOnClickListener(listener);
                tv_year_3.setOnClickListener(listener);
                tv_year_2017.setOnClickListener(listener);
                tv_year_2018.setOnClickListener(listener);

                // The width is 80 dp converted to pixels for this screen, and the height wraps the
                // list of years.
                popupWindow = new PopupWindow(view, ScreenUtil.dip2px(this, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置pop一些属性
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                //设置关闭监听，当pop关闭时，要把状态图标关闭
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Resets the arrow on every kind of dismissal, so it cannot stay flipped
                        // after the popup closes.
                        isSelector = false;
                        statisticSerTypeIvTime.setSelected(isSelector);
                    }
                });
                //获取指定View的坐标
                int[] ins = new int[2];
                // ins[1] receives the container's y position on screen.
                statisticSerTypeLlTime.getLocationOnScreen(ins);
                //向上偏移该View纵坐标的一半
                popupWindow.showAsDropDown(statisticSerTypeLlTime, 0, -ins[1] / 2);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header row and never opens details.
        if (position > 0) {
            intent = new Intent(this, StatisticDetailActivity_type.class);
            // Because the header is also stored in data, a list position indexes data directly.
            ServiceTextBean serviceTextBean = data.get(position);
            //跳转标识
            intent.putExtra("tag", 14);
            intent.putExtra("regionCode", regionCode);
            intent.putExtra("provinceName", provinceName);
            intent.putExtra("year", year);
            intent.putExtra("key", serviceTextBean.getName());
            // Rows with value 0 do not open the detail screen, although the intent has already
            // been built and stored.
            if (serviceTextBean.getValue() != 0) {
                startActivity(intent);
            }
        }
    }

    /**
     * 设置第一个图标bean。
     */
    public void setFirstChart(List<ServiceBeanType.ListBean> firstChart) {
        //有几个柱状图
        int numSubcolumns = 1;
        //几组数据
        int numColumns = firstChart.size();

        // 柱状图数据的存取集合
        List<Column> columns = new ArrayList<>();
        //设置坐标轴上的标题的集合
        List<AxisValue> axisValues = new ArrayList<>();

        // Builds one column per service type, each with a single subcolumn whose height is
        // listY[i] and whose color comes from ChartUtils.pickColor. Value labels are shown on
        // every column, not only a selected one.
        for (int i = 0; i < numColumns; ++i) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int j = 0; j < numSubcolumns; ++j) {
                //每一个柱状图的颜色和数据集合绑定.
                values.add(new SubcolumnValue(listY.get(i), ChartUtils.pickColor()));
            }
            //捆绑成一个柱状图对象
            Column column = new Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
            // Only this one name is rewritten, to use ASCII parentheses. The change is made in
            // strings[i] itself.
            if (strings[i].equals("加油（97号）")) {
                strings[i] = "加油(97号)";
            }
            // AxisValue(i) places the label at x = i, under column i.
            axisValues.add(new AxisValue(i).setLabel(strings[i]));
        }

        //将柱状图集合添加到数据chart中
        dataColums = new ColumnChartData(columns);
        //坐标轴定义
        Axis axisX = new Axis();
        // The Y axis draws grid lines and has no explicit values, so its ticks come from the data.
        Axis axisY = new Axis().setHasLines(true);
        axisY.setName("");
        axisY.hasLines();
        axisY.setTextColor(Color.parseColor("#000000"));
        axisX.hasLines();
        axisX.setTextColor(Color.parseColor("#000000"));
        axisX.setValues(axisValues);
        axisX.getValues();
        // Small tilted X labels let the names sit side by side under many columns.
        axisX.setTextSize(8);
        axisX.setTypeface(Typeface.SANS_SERIF);
        axisX.setHasTiltedLabels(true);

        //设置坐标轴
        dataColums.setAxisXBottom(axisX);
        dataColums.setAxisYLeft(axisY);
        //数值标签字体大小
        dataColums.setValueLabelTextSize(5);
        //禁止缩放
        chartServiceType.setZoomEnabled(false);
        //设置数据
        chartServiceType.setColumnChartData(dataColums);
    }
}
