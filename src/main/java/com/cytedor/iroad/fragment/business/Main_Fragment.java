/*
 * Drives the home dashboard of a maintenance app. It inflates one scrolling page, looks up its
 * widgets, and fills three pie charts (routes, bridges, tunnels), a line chart, a bar chart,
 * monthly maintenance figures and attendance counts from asynchronous POST requests to baseUrl.
 * Every request sends the current unit id, and several also send the month key held in the time
 * field. Four tab strips scroll to page sections, and scrolling moves the tab highlight back. The
 * scroolposition flag keeps a tap-started scroll from fighting that highlight. Tapping a
 * line-chart point, picking a date, or receiving an OrganChildBean event re-runs the matching
 * requests.
 */
package com.cytedor.iroad.fragment.business;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.OrganActivity;
import com.cytedor.iroad.activity.check.CheckActivity;
import com.cytedor.iroad.activity.construct.ConstructActivity;
import com.cytedor.iroad.activity.disease.DiseaseCollectionAty;
import com.cytedor.iroad.activity.statistic.MyMarkerView1;
import com.cytedor.iroad.activity.task.TaskActivity;
import com.cytedor.iroad.bean.OrganChildBean;
import com.cytedor.iroad.bean.statistic.BarChartBean;
import com.cytedor.iroad.bean.statistic.KaoQinBean;
import com.cytedor.iroad.bean.statistic.LineChartBean;
import com.cytedor.iroad.bean.statistic.LxPieBean;
import com.cytedor.iroad.bean.statistic.QLPieData;
import com.cytedor.iroad.bean.statistic.SDPieData;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.MyValueFormatter;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.StringAxisValueFormatter;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.widget.RatioCircleView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */

public class Main_Fragment extends Fragment implements View.OnClickListener, OnChartValueSelectedListener {
    /**
     * Root view inflated in onCreateView. Every findViewById in initView reads from it, so
     * initView can only run after onCreateView has stored it.
     */
    private View view;
    private TimePickerView pvTime;
    /**
     * Set to true only when the date label is tapped. The picker callback ignores a selection
     * while this is false.
     */
    private boolean finishTime;
    private ScrollView scrollView;
    /**
     * Four tab strips. Tapping one scrolls to business_ll1..4, and the view under each tab is its
     * indicator line.
     */
    private LinearLayout need_dealt1, need_dealt2, need_dealt3, have_dealt1;
    private LinearLayout business_ll1, business_ll2, business_ll3, business_ll4;
    private View have_dealt_view1, need_dealt_view1, need_dealt_view2, need_dealt_view3;
    /**
     * Top offsets of business_ll1..4 inside the scroll view. They are read again on every scroll
     * and on every tab tap, so a layout change is picked up.
     */
    private int y1, y2, y3, y4;
    private PieChart piechart1, piechart2, piechart3;
    private LineChart linechart;
    private BarChart barchart;
    private RatioCircleView ratioCircleView;
    private TextView business_guodao, business_shengdao, business_xiandao, business_xiangddao, business_cundao, business_zhuandao;
    private LinearLayout business_type_lx_ll, locaiton_business_ll, business_type_bri_ll, business_type_tun_ll;
    private ImageView locaiton_business_iv, locaiton_business_iv1, locaiton_business_iv2, locaiton_business_iv3;
    private TextView business_type_lx_tv, business_type_bri_tv, business_type_tun_tv, locaiton_business_tv;
    private LinearLayout business_lx_lu, business_lx_nolu, business_tun_leill, business_bri_leill, business_tun_noleill, business_bri_noleill;
    /**
     * Pie slices for piechart1, piechart2 and piechart3. initData creates them, and each
     * getXxxPieData clears and refills its own list before handing it to setData.
     */
    private ArrayList<PieEntry> entry, entry1, entry2;
    private PopupWindow popupWindow;
    private TextView business_verybigbridge, business_bigbridge, business_betwonbirdge, business_smallbridge, business_time;
    private TextView business_verylongtun, business_longtun, business_betwontun, business_shorttun;
    private TextView business_luone, business_lutwo, business_luthree, business_lufour, business_brione, business_britwo, business_brithree, business_brifour, business_brifive, business_brisix, business_tunone, business_tuntwo, business_tunthree, business_tunfour, business_tunfive, business_tunsix;
    private TextView business_newbinghai, business_finishshigong, business_havemoney;
    private TextView business_tv_lave, business_tv_notunch, business_tv_late, business_tv_leave;
    private TextView business_tv_newbinghai, business_tv_paifa, business_tv_shigong, business_tv_yanshou;

    /**
     * The six grade-count views of the route pie. Response item i is written to the view at index
     * i, so the order in which initView adds the views matches the server's item order.
     */
    private List<TextView> lxtvList = new ArrayList<>();
    private List<TextView> britvList = new ArrayList<>();
    private List<TextView> tuntvList = new ArrayList<>();
    private List<TextView> lxlutvList = new ArrayList<>();
    private List<TextView> brileitvList = new ArrayList<>();
    private List<TextView> tunleitvList = new ArrayList<>();
    /**
     * Bar labels and bar heights, rebuilt by setBarChart on each bar response. list1[i] is the
     * height of the bar labelled list[i].
     */
    private List<String> list = new ArrayList<String>();//柱状图x轴数据
    private List<Float> list1 = new ArrayList<>();

    /**
     * Set to 1 while a tab-started smooth scroll runs, which stops the scroll listener from
     * recomputing the highlight. Only the touch handler sets it back to 0, after a finger lift
     * once the scroll has stopped.
     */
    private int scroolposition, barposition;//是否由点击触发滑动
    /**
     * Month key in the form yyyy-MM. It is sent as the time parameter by getMonthSta,
     * getBarChartData and getPunchClock, and the date picker and onValueSelected change it.
     */
    private String time;
    /**
     * Read from shared preferences key zgBaseHttp in initData. Each request appends an .asmx path
     * to it.
     */
    private String baseUrl;//服务器地址
    private LxPieBean lxPieBean;
    private QLPieData qlPieBean;
    private SDPieData sdPieBean;
    private KaoQinBean kaoQinBean;

    private LineChartBean lineChartBean;
    /**
     * Data points from the last line response. setLinechart, the x-axis formatter and
     * onValueSelected all index it by the same position.
     */
    private List<LineChartBean.BHZSDATABean> linechartlist;
    private BarChartBean barChartBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept in the view field as well as returned, so the init methods
        // can look up children from it later.
        view = inflater.inflate(R.layout.main_fragment, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so getOrganChild receives OrganChildBean
        // events for as long as the fragment lives.
        EventBus.getDefault().register(this);
        // initView must come first. It fills the TextView lists and view fields that the response
        // callbacks started by initData write into.
        initView();
        initTiemPaker();
        initData();
        // Configures the line chart after the requests are issued. The requests are asynchronous,
        // so their responses arrive after this styling is applied.
        initLineChart();

    }

    /**
     * 初始化时间值
     */
    private void initTiemPaker() {
        //设置内容
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Builds a year-month-day picker that starts on the current date. It is shown by showTime.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Acts only after a tap on the date label, because onClick sets finishTime before
                // opening the picker.
                if (finishTime) {
                    // getTime yields yyyy-MM-dd, so the split gives year, month and day, and the
                    // label reads as year年month月day日.
                    String[] str = getTime(date).split("-");
                    business_time.setText(str[0] + "年" + str[1] + "月" + str[2] + "日");
                    // The first seven characters of yyyy-MM-dd give the yyyy-MM month key. The
                    // monthly maintenance figures are then fetched again for the picked month.
                    time = getTime(date).substring(0, 7);
                    getMonthSta();
                }
            }
        }).setLabel("年", "月", "日", "时", "分", "秒").setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate(selectedDate).build();
    }

    /**
     * 初始化界面
     */
    @TargetApi(23)
    private void initView() {
        locaiton_business_ll = (LinearLayout) view.findViewById(R.id.locaiton_business_ll);//地区选择栏目
        locaiton_business_tv = (TextView) view.findViewById(R.id.locaiton_business_tv);//地区选择文字
        // The unit name is cut to its first three characters. A five-character name shows only its
        // first three, and names of three characters or fewer are shown whole.
        if (Userutils.getZGGKuser_yhdwmc().length() > 3) {
            locaiton_business_tv.setText(Userutils.getZGGKuser_yhdwmc().substring(0, 3));
        } else {
            locaiton_business_tv.setText(Userutils.getZGGKuser_yhdwmc());
        }

        locaiton_business_iv = (ImageView) view.findViewById(R.id.locaiton_business_iv);

        business_time = (TextView) view.findViewById(R.id.business_time);
        // The date label starts at today, in the same year月日 form the picker callback writes.
        String[] str = getTime(new Date()).split("-");
        business_time.setText(str[0] + "年" + str[1] + "月" + str[2] + "日");

        scrollView = (ScrollView) view.findViewById(R.id.business_scroll);//scroll
        need_dealt1 = (LinearLayout) view.findViewById(R.id.need_dealt1);
        need_dealt2 = (LinearLayout) view.findViewById(R.id.need_dealt2);
        need_dealt3 = (LinearLayout) view.findViewById(R.id.need_dealt3);
        have_dealt1 = (LinearLayout) view.findViewById(R.id.have_dealt1);

        business_ll1 = (LinearLayout) view.findViewById(R.id.business_ll1);
        business_ll2 = (LinearLayout) view.findViewById(R.id.business_ll2);
        business_ll3 = (LinearLayout) view.findViewById(R.id.business_ll3);
        business_ll4 = (LinearLayout) view.findViewById(R.id.business_ll4);

        have_dealt_view1 = view.findViewById(R.id.have_dealt_view1);//底部分割线
        need_dealt_view3 = view.findViewById(R.id.need_dealt_view3);
        need_dealt_view2 = view.findViewById(R.id.need_dealt_view2);
        need_dealt_view1 = view.findViewById(R.id.need_dealt_view1);

        piechart1 = (PieChart) view.findViewById(R.id.piechart1);//饼图
        piechart2 = (PieChart) view.findViewById(R.id.piechart2);
        piechart3 = (PieChart) view.findViewById(R.id.piechart3);

        linechart = (LineChart) view.findViewById(R.id.linechart);

        barchart = (BarChart) view.findViewById(R.id.barChart);

        ratioCircleView = (RatioCircleView) view.findViewById(R.id.rations);//圆
        business_guodao = (TextView) view.findViewById(R.id.business_guodao);
        business_shengdao = (TextView) view.findViewById(R.id.business_shengdao);
        business_xiandao = (TextView) view.findViewById(R.id.business_xiandao);
        business_xiangddao = (TextView) view.findViewById(R.id.business_xiangddao);
        business_cundao = (TextView) view.findViewById(R.id.business_cundao);
        business_zhuandao = (TextView) view.findViewById(R.id.business_zhuandao);

        business_type_lx_ll = (LinearLayout) view.findViewById(R.id.business_type_lx_ll);//路线层控件
        business_type_lx_tv = (TextView) view.findViewById(R.id.business_type_lx_tv);
        locaiton_business_iv1 = (ImageView) view.findViewById(R.id.locaiton_business_iv1);

        business_verybigbridge = (TextView) view.findViewById(R.id.business_verybigbridge);//桥梁层控件
        business_bigbridge = (TextView) view.findViewById(R.id.business_bigbridge);
        business_betwonbirdge = (TextView) view.findViewById(R.id.business_betwonbirdge);
        business_smallbridge = (TextView) view.findViewById(R.id.business_smallbridge);
        business_type_bri_ll = (LinearLayout) view.findViewById(R.id.business_type_bri_ll);
        business_type_bri_tv = (TextView) view.findViewById(R.id.business_type_bri_tv);
        locaiton_business_iv2 = (ImageView) view.findViewById(R.id.locaiton_business_iv2);

        business_verylongtun = (TextView) view.findViewById(R.id.business_verylongtun);
        business_longtun = (TextView) view.findViewById(R.id.business_longtun);//隧道层控件
        business_betwontun = (TextView) view.findViewById(R.id.business_betwontun);
        business_shorttun = (TextView) view.findViewById(R.id.business_shorttun);
        business_type_tun_ll = (LinearLayout) view.findViewById(R.id.business_type_tun_ll);
        business_type_tun_tv = (TextView) view.findViewById(R.id.business_type_tun_tv);
        locaiton_business_iv3 = (ImageView) view.findViewById(R.id.locaiton_business_iv3);


        business_lx_lu = (LinearLayout) view.findViewById(R.id.business_lx_lu);//路线层控件切换
        business_lx_nolu = (LinearLayout) view.findViewById(R.id.business_lx_nolu);

        business_tun_leill = (LinearLayout) view.findViewById(R.id.business_tun_leill);//隧道层控件切换
        business_bri_leill = (LinearLayout) view.findViewById(R.id.business_bri_leill);
        business_tun_noleill = (LinearLayout) view.findViewById(R.id.business_tun_noleill);
        business_bri_noleill = (LinearLayout) view.findViewById(R.id.business_bri_noleill);
        //路线技术累计填充
        business_luone = (TextView) view.findViewById(R.id.business_lxone);
        business_lutwo = (TextView) view.findViewById(R.id.business_lxtwo);
        business_luthree = (TextView) view.findViewById(R.id.business_lxthree);
        business_lufour = (TextView) view.findViewById(R.id.business_lxfour);
        //桥梁技术累计填充
        business_brione = (TextView) view.findViewById(R.id.business_brione);
        business_britwo = (TextView) view.findViewById(R.id.business_britwo);
        business_brithree = (TextView) view.findViewById(R.id.business_brithree);
        business_brifour = (TextView) view.findViewById(R.id.business_brifour);
        business_brifive = (TextView) view.findViewById(R.id.business_brifive);
        business_brisix = (TextView) view.findViewById(R.id.business_brisix);
        //隧道技术累计填充
        business_tunone = (TextView) view.findViewById(R.id.business_tunone);
        business_tuntwo = (TextView) view.findViewById(R.id.business_tuntwo);
        business_tunthree = (TextView) view.findViewById(R.id.business_tunthree);
        business_tunfour = (TextView) view.findViewById(R.id.business_tunfour);
        business_tunfive = (TextView) view.findViewById(R.id.business_tunfive);
        business_tunsix = (TextView) view.findViewById(R.id.business_tunsix);

        business_newbinghai = (TextView) view.findViewById(R.id.business_newbinghai);//养护月度统计
        business_finishshigong = (TextView) view.findViewById(R.id.business_finishshigong);
        business_havemoney = (TextView) view.findViewById(R.id.business_havemoney);

        business_tv_lave = (TextView) view.findViewById(R.id.business_tv_lave);//打卡月度统计
        business_tv_notunch = (TextView) view.findViewById(R.id.business_tv_notunch);
        business_tv_late = (TextView) view.findViewById(R.id.business_tv_late);
        business_tv_leave = (TextView) view.findViewById(R.id.business_tv_leave);

        business_tv_newbinghai = (TextView) view.findViewById(R.id.business_tv_newbinghai);//待处理
        business_tv_paifa = (TextView) view.findViewById(R.id.business_tv_paifa);
        business_tv_shigong = (TextView) view.findViewById(R.id.business_tv_shigong);
        business_tv_yanshou = (TextView) view.findViewById(R.id.business_tv_yanshou);

        locaiton_business_ll.setOnClickListener(this);
        business_time.setOnClickListener(this);
        need_dealt1.setOnClickListener(this);
        need_dealt2.setOnClickListener(this);
        need_dealt3.setOnClickListener(this);
        have_dealt1.setOnClickListener(this);

        business_type_lx_ll.setOnClickListener(this);
        business_type_bri_ll.setOnClickListener(this);
        business_type_tun_ll.setOnClickListener(this);

        business_tv_newbinghai.setOnClickListener(this);
        business_tv_paifa.setOnClickListener(this);
        business_tv_shigong.setOnClickListener(this);
        business_tv_yanshou.setOnClickListener(this);

        // View.setOnScrollChangeListener exists only from API 23, which is why initView carries
        // @TargetApi(23).
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int y, int i2, int i3) {
                // Highlighting follows the scroll position only when the user, not a tab tap, is
                // scrolling.
                if (scroolposition == 0) {
                    // Section tops are read on each event instead of being cached, so content that
                    // loads late and shifts the layout is still matched.
                    y1 = business_ll1.getTop();
                    y2 = business_ll2.getTop();
                    y3 = business_ll3.getTop();
                    y4 = business_ll4.getTop();
                    // Each range runs from a section's top up to the next section's top. With tops
                    // 0, 400, 900 and 1500, a scroll y of 650 falls in the second range, so
                    // need_dealt_view2 turns white and the other three indicators turn blue.
                    if (y == y1 || y > y1 && y < y2) {
                        have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    if (y == y2 || y > y2 && y < y3) {
                        have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.white));
                        need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                    }
                    if (y == y3 || y > y3 && y < y4) {
                        have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.white));
                        need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                    }
                    // The last section has no upper bound, so any scroll at or below
                    // business_ll4's top selects the fourth tab.
                    if (y == y4 || y > y4) {
                        have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.white));
                        need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.text_blue));
                        need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                    }
                }
            }
        });

        // Detects the end of a scroll that may keep flinging after the finger lifts. It clears
        // scroolposition once two samples report the same scrollY.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            private int lastY = 0;
            // Used only as the what code, so the handler can recognise its own polling messages.
            private int touchEventId = -9983761;
            // A Handler built without a Looper binds to the thread that creates it. Here that is
            // the UI thread running initView, so scroolposition and getScrollY are touched on that
            // thread.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // If scrollY has not changed since the previous sample, the scroll has
                        // settled, and setting the flag to 0 lets the scroll listener drive the
                        // highlight again.
                        if (lastY == scroller.getScrollY()) {
                            //停止滑动 处理停止后的逻辑
                            scroolposition = 0;
                        } else {
                            // The scroll is still moving, so sampling repeats 1 ms later and the
                            // current position becomes the new reference.
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId,
                                    scroller), 1);
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Polling starts only when a finger lifts, 5 ms later, so the first sample
                        // compares against the lastY left by the previous touch.
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, view), 5);
                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls and
                // flings normally.
                return false;
            }
        });

        // Setting a listener makes the circle view clickable, so it takes taps itself. The handler
        // body does nothing.
        ratioCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Each list is cleared before it is refilled, so calling initView again does not append
        // duplicate views and shift the indexes.
        lxtvList.clear();
        lxtvList.add(business_guodao);
        lxtvList.add(business_shengdao);
        lxtvList.add(business_xiandao);
        lxtvList.add(business_xiangddao);
        lxtvList.add(business_cundao);
        lxtvList.add(business_zhuandao);

        britvList.clear();
        britvList.add(business_verybigbridge);
        britvList.add(business_bigbridge);
        britvList.add(business_betwonbirdge);
        britvList.add(business_smallbridge);

        tuntvList.clear();
        tuntvList.add(business_verylongtun);
        tuntvList.add(business_longtun);
        tuntvList.add(business_betwontun);
        tuntvList.add(business_shorttun);
        //路线养护累计填充
        lxlutvList.clear();
        lxlutvList.add(business_luone);
        lxlutvList.add(business_lutwo);
        lxlutvList.add(business_luthree);
        lxlutvList.add(business_lufour);

        // Seven entries are added here, for indexes 0 to 6 written by getBriPieData("2"). Entries
        // 5 and 6 are the same view.
        brileitvList.clear();
        brileitvList.add(business_brione);
        brileitvList.add(business_britwo);
        brileitvList.add(business_brithree);
        brileitvList.add(business_brifour);
        brileitvList.add(business_brifive);
        brileitvList.add(business_tunsix);
        brileitvList.add(business_tunsix);

        // Seven entries, filled by getTunPieData("2") at indexes 0 to 6. Entries 5 and 6 are the
        // same view.
        tunleitvList.clear();
        tunleitvList.add(business_tunone);
        tunleitvList.add(business_tuntwo);
        tunleitvList.add(business_tunthree);
        tunleitvList.add(business_tunfour);
        tunleitvList.add(business_tunfive);
        tunleitvList.add(business_brisix);
        tunleitvList.add(business_brisix);
        //设置饼图初始数据
        piechartinit(piechart1);
        piechartinit(piechart2);
        piechartinit(piechart3);

    }

    /**
     * 初始化加载数据
     */
    public void initData() {
        // Sets the month key to the current month, so every call, including the one from
        // getOrganChild, drops any month picked earlier.
        time = Main_Fragment.getTime(new Date()).substring(0, 7);
        Log.i("当前时间", time);
        // Read again on each call, so a base address changed in preferences is used the next time
        // data is reloaded.
        baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");
        // Fresh slice lists on each reload. The pie requests below clear and refill them.
        entry = new ArrayList<>();
        entry1 = new ArrayList<>();
        entry2 = new ArrayList<>();

        //加载饼图
        getLxPieData("1");
        getBriPieData("1");
        getTunPieData("1");
        getMonthSta();
        //加载折线图
        getLineChartData();
        // Bar colour mode 0 draws every bar in the same colour, which is the state when no line
        // point is selected.
        getBarChartData(0);
        getPunchClock();
    }

    //*********************************************************************请求饼图的数据，封装成list(参数为1 行政等级/跨径分类，2 技术等级)************************************************

    public void getLxPieData(final String position) {
        // Slices are dropped and the route labels zeroed before the request. If the response fails
        // or is empty, the labels keep showing 0 instead of the previous unit's numbers.
        entry.clear();
        for (int i = 0; i < lxtvList.size(); i++) {
            lxtvList.get(i).setText("0");
        }
        LoadingUtils.showDialogLoad(getActivity());
        // queryType carries the position argument, so the server returns grade counts by
        // administrative grade for "1" or by technical grade for "2".
        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryJCSJLXPieData").addParams("gydwid", Userutils.getZGGKuser_id()).addParams("queryType", position).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回饼图数据", response);
                Gson gson = new Gson();
                Log.i("==", "getLxPieData: " + Userutils.getZGGKuser_id());
                lxPieBean = gson.fromJson(response, LxPieBean.class);
                // A null bean or an empty item list leaves the pie unchanged. The dialog is still
                // closed below.
                if (lxPieBean != null && lxPieBean.getLXPieData().size() != 0) {
                    for (int i = 0; i < lxPieBean.getLXPieData().size(); i++) {
                        // Each item becomes one slice. The value string is parsed as a float, so a
                        // non-numeric value throws NumberFormatException inside the callback.
                        entry.add(new PieEntry(Float.valueOf(lxPieBean.getLXPieData().get(i).getValue()), lxPieBean.getLXPieData().get(i).getName()));
                        // Mode "1" writes into the six administrative-grade views and "2" into the
                        // four technical-grade views. A response with more items than the target
                        // list has views throws IndexOutOfBoundsException.
                        if (position.equals("1")) {
                            // Values are shown with two decimals, so "12.5" is displayed as 12.50
                            // and "3" as 3.00.
                            lxtvList.get(i).setText(new DecimalFormat("0.00").format(Double.valueOf(lxPieBean.getLXPieData().get(i).getValue())));
                        } else {
                            lxlutvList.get(i).setText(new DecimalFormat("0.00").format(Double.valueOf(lxPieBean.getLXPieData().get(i).getValue())));
                        }
                    }
                    // The position argument 1 is passed through, but setData draws the same way
                    // for every position.
                    setData(entry, 1, piechart1);
                }
                // Runs after a successful response whether or not it had data, so the dialog
                // opened above is closed on every outcome.
                LoadingUtils.closeDialogLoad();
            }
        });
    }


    public void getBriPieData(final String position) {
        // Only the slice list is cleared here. The bridge labels keep their last text until new
        // values are written.
        entry1.clear();
        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryJCSJQLPieData").addParams("gydwid", Userutils.getZGGKuser_id()).addParams("queryType", position).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回饼图数据", response);
                Gson gson = new Gson();
                qlPieBean = gson.fromJson(response, QLPieData.class);
                if (qlPieBean != null && qlPieBean.getQLPieData().size() != 0) {
                    for (int i = 0; i < qlPieBean.getQLPieData().size(); i++) {
                        // At most five slices are drawn. A six-item response still writes all six
                        // labels below, but its last item has no slice.
                        if (i <= 4) {
                            entry1.add(new PieEntry(Float.valueOf(qlPieBean.getQLPieData().get(i).getValue()), qlPieBean.getQLPieData().get(i).getName()));
                        }
                        if (position.equals("1")) {
                            // Mode "1" has four span-class views, so only items 0 to 3 are written
                            // and any further items only feed the pie.
                            if (i < 4) {
                                // Only the part before the first dot is kept, so "23.00" shows as
                                // 23 and "7" stays 7.
                                britvList.get(i).setText(qlPieBean.getQLPieData().get(i).getValue().split("\\.")[0]);
                            }
                        } else {
                            // Mode "2" writes every item into brileitvList, which has seven
                            // entries, so up to seven items fit.
                            brileitvList.get(i).setText(qlPieBean.getQLPieData().get(i).getValue().split("\\.")[0]);
                        }
                    }
                    setData(entry1, 2, piechart2);
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    public void getTunPieData(final String position) {
        // The tunnel labels are zeroed before the request, so they read 0 if nothing comes back.
        entry2.clear();
        for (int i = 0; i < tuntvList.size(); i++) {
            tuntvList.get(i).setText("0");
        }
        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryJCSJSDPieData").addParams("gydwid", Userutils.getZGGKuser_id()).addParams("queryType", position).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回饼图数据", response);
                Gson gson = new Gson();
                sdPieBean = gson.fromJson(response, SDPieData.class);
                if (sdPieBean != null && sdPieBean.getSDPieData().size() != 0) {
                    Log.i("走到了？", "??");
                    for (int i = 0; i < sdPieBean.getSDPieData().size(); i++) {
                        // As with bridges, only the first five items become slices.
                        if (i <= 4) {
                            entry2.add(new PieEntry(Float.valueOf(sdPieBean.getSDPieData().get(i).getValue()), sdPieBean.getSDPieData().get(i).getName()));
                        }
                        if (position.equals("1")) {
                            // No index limit applies in mode "1". tuntvList holds four views, so a
                            // fifth item throws IndexOutOfBoundsException.
                            tuntvList.get(i).setText(sdPieBean.getSDPieData().get(i).getValue().split("\\.")[0]);
                        } else {
                            // Mode "2" writes into the seven-entry tunleitvList, cutting each
                            // value at its first dot.
                            tunleitvList.get(i).setText(sdPieBean.getSDPieData().get(i).getValue().split("\\.")[0]);
                        }
                    }
                    setData(entry2, 3, piechart3);
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    public void getMonthSta() {
        Log.i("gydwid", Userutils.getZGGKuser_id());
        // Sends the unit id and the yyyy-MM month key. The reply holds three counts for that
        // month.
        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryRCYHYDTJ").addParams("gydwid", Userutils.getZGGKuser_id()).addParams("time", time).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回养护月度统计数据", response);
                // The reply is parsed as a plain JSON object, not through Gson. The three counts
                // are read by key.
                JSONObject jsonObject = JSONObject.fromObject(response.toString());
                // The casts assume the server sends these fields as JSON strings. A numeric field
                // would fail the cast with ClassCastException.
                String binghai = (String) jsonObject.get("XBHCOUNT");
                String shigong = (String) jsonObject.get("YSGCOUNT");
                String money = (String) jsonObject.get("JECOUNT");
                // The counts are shown with their units: two place counts (处) and an amount in 万元.
                business_newbinghai.setText(binghai + " 处");
                business_finishshigong.setText(shigong + " 处");
                business_havemoney.setText(money + " 万元");
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    /**
     * The barposition parameter hides the field of the same name. 0 draws uniform bars and 1
     * highlights the first colour slot, as setBarChartData shows.
     */
    private void getBarChartData(final int barposition) {
        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryRCYHBarData").addParams("gydwid", Userutils.getZGGKuser_id()).addParams("time", time).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回柱状图图数据", response);
                Gson gson = new Gson();
                barChartBean = gson.fromJson(response, BarChartBean.class);
                // An empty or missing bar list leaves the chart as it was.
                if (barChartBean != null && barChartBean.getBHBarDATA().size() != 0) {
                    // barColor is passed as null. setBarChartData picks colours only from
                    // barposition.
                    setBarChart(barchart, barChartBean.getBHBarDATA(), null, barposition);
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    /**
     * Wraps the slice list in a new data set and replaces the chart's data, so each response
     * redraws the pie from scratch.
     */
    private void setData(ArrayList<PieEntry> entries, int position, PieChart picChart) {
        // The animation is started before the data is set, so the new slices animate in when the
        // chart redraws.
        picChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        // A highlighted slice is pushed out by 5 dp.
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.clear();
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
        // Slice values are formatted as percentages, but the transparent text colour below keeps
        // them from being drawn. The numbers appear only in the TextViews.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        picChart.setData(data);
        // undo all highlights
        picChart.highlightValues(null);
        picChart.invalidate();
    }

    /**
     * 请求折线图数据
     */
    public void getLineChartData() {
        // Always requests type "0". The reply feeds the line chart whose points later drive
        // onValueSelected.
        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryRCYHLineData").addParams("gydwid", Userutils.getZGGKuser_id()).addParams("type", "0").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回养护月度统计折线数据", response);
                Gson gson = new Gson();
                lineChartBean = gson.fromJson(response, LineChartBean.class);
                // Only a null bean is skipped. setLinechart then reads getBHZSDATA itself.
                if (lineChartBean != null) {
                    setLinechart(lineChartBean);
                }
                LoadingUtils.closeDialogLoad();

            }
        });
    }

    /**
     * 折线图数据加工
     *
     * @param linecharts
     */

    public void setLinechart(LineChartBean linecharts) {
        // The field takes the new response list. In the else branch the previous list is cleared
        // first, so nothing still holding that list object sees stale points.
        if (linechartlist == null) {
            linechartlist = linecharts.getBHZSDATA();
        } else {
            linechartlist.clear();
            linechartlist = linecharts.getBHZSDATA();
        }
        List<Entry> values1 = new ArrayList<Entry>();
        for (int i = 0; i < linechartlist.size(); i++) {
            String mile = linechartlist.get(i).getYZB();
            // Points whose y value is empty are skipped. The rest are parsed as integers, so a
            // decimal y value such as "3.5" throws NumberFormatException.
            if (!mile.equals("")) {
                //获取处理后的y轴坐标
                float v = Integer.valueOf(mile);
                // An x value shaped like year-month splits into two parts and is kept. Any other
                // shape is skipped, although it keeps its index.
                String[] split = linechartlist.get(i).getXZB().split("-");
                if (split.length == 2) {
                    Log.i("月份", split[1]);
                    // The x coordinate is the item's index in linechartlist, not a running count.
                    // This lets the axis formatter and onValueSelected map a point back to its
                    // item, and skipped items leave gaps.
                    values1.add(new Entry(i, v)); //x 下标 y 坐标
                }
            }
        }
        LineDataSet set;
        // When the chart already has a data set, it is reused with new values and keeps its
        // styling. Only the first load runs the styling branch.
        if (linechart.getData() != null && linechart.getData().getDataSetCount() > 0) {
            set = (LineDataSet) linechart.getData().getDataSetByIndex(0);
            set.setValues(values1);
            linechart.getData().notifyDataChanged();
            linechart.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            set = new LineDataSet(values1, "");
            set.setColor(Color.parseColor("#996bdd"));
            set.setCircleColor(Color.parseColor("#5316ad"));
            set.setLineWidth(2f);
            //圆点的大小
            set.setCircleRadius(3f);
            //不显示坐标数据
            set.setDrawValues(false);
            // A zero highlight width means a tapped point is marked only by the marker view, not
            // by crosshair lines.
            set.setHighlightLineWidth(0f);
            set.setHighLightColor(Color.parseColor("#996bdd"));

            set.setHighlightEnabled(true);
            //贝塞尔曲线
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //绘制空心的圆
            set.setDrawCircleHole(true);

        }
        // A new LineData wrapper is built on both paths. setData then makes the chart recompute
        // its ranges for the current values.
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set); // add the datasets这里我只传了一条数据所以只显示一条
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data到控件
        linechart.setData(data);
        linechart.invalidate();

    }


    private void getPunchClock() {
        OkHttpUtils.post().url(baseUrl + "/MobileService_MainIndex.asmx/QueryRKQData").addParams("gydwid", Userutils.getZGGKuser_id()).addParams("time", time).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回打卡统计数据", response);
                Gson gson = new Gson();
                kaoQinBean = gson.fromJson(response, KaoQinBean.class);
                if (kaoQinBean != null && kaoQinBean.getKQRTJDATA().size() != 0) {
                    ratioCircleView.setTotal(Integer.valueOf(kaoQinBean.getKQRTJDATA().get(0).getVALUE()));
                    ratioCircleView.setCoveredCount(Integer.valueOf(kaoQinBean.getKQRTJDATA().get(1).getVALUE()));
                    business_tv_lave.setText(kaoQinBean.getKQRTJDATA().get(0).getVALUE());
                    business_tv_notunch.setText(kaoQinBean.getKQRTJDATA().get(1).getVALUE());
                    business_tv_late.setText(kaoQinBean.getKQRTJDATA().get(2).getVALUE());
                    business_tv_leave.setText(kaoQinBean.getKQRTJDATA().get(3).getVALUE());
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    /**
     * popwindow初始化
     */
    public void showPopWindow(LinearLayout linearlayout, final int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mypopwindow, null);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        Button mypp_xingzheng = (Button) view.findViewById(R.id.mypp_xingzheng);
        Button mypp_jishu = (Button) view.findViewById(R.id.mypp_jishu);
        Button mypp_cancle = (Button) view.findViewById(R.id.mypp_cancle);

        if (position == 1) {
            mypp_xingzheng.setText("行政等级");
        } else {
            mypp_xingzheng.setText("跨径分类");
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // An opaque white background drawable is what lets setOutsideTouchable dismiss the popup
        // on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(linearlayout);

        if (position == 1) {
            locaiton_business_iv1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.up));
        } else if (position == 2) {
            locaiton_business_iv2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.up));
        } else if (position == 3) {
            locaiton_business_iv3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.up));
        }
        mypp_xingzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 1) {
                    business_lx_lu.setVisibility(View.VISIBLE);
                    business_lx_nolu.setVisibility(View.GONE);
                    business_type_lx_tv.setText("行政等级");
                    getLxPieData("1");
                    popupWindow.dismiss();
                    locaiton_business_iv1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                } else if (position == 2) {
                    business_bri_leill.setVisibility(View.GONE);
                    business_bri_noleill.setVisibility(View.VISIBLE);
                    business_type_bri_tv.setText("跨径分类");
                    getBriPieData("1");
                    popupWindow.dismiss();
                    locaiton_business_iv2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                } else if (position == 3) {
                    business_tun_leill.setVisibility(View.GONE);
                    business_tun_noleill.setVisibility(View.VISIBLE);
                    business_type_tun_tv.setText("跨径分类");
                    getTunPieData("1");
                    popupWindow.dismiss();
                    locaiton_business_iv3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                }
            }
        });
        mypp_jishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 1) {
                    business_lx_lu.setVisibility(View.GONE);
                    business_lx_nolu.setVisibility(View.VISIBLE);
                    business_type_lx_tv.setText("技术等级");
                    getLxPieData("2");
                    popupWindow.dismiss();
                    locaiton_business_iv1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                } else if (position == 2) {
                    business_bri_leill.setVisibility(View.VISIBLE);
                    business_bri_noleill.setVisibility(View.GONE);
                    business_type_bri_tv.setText("技术等级");
                    getBriPieData("2");
                    popupWindow.dismiss();
                    locaiton_business_iv2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                } else if (position == 3) {
                    business_tun_leill.setVisibility(View.VISIBLE);
                    business_tun_noleill.setVisibility(View.GONE);
                    business_type_tun_tv.setText("技术等级");
                    getTunPieData("2");
                    popupWindow.dismiss();
                    locaiton_business_iv3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                }
            }
        });
        mypp_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                locaiton_business_iv1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                locaiton_business_iv2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
                locaiton_business_iv3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
            }
        });
        if (!popupWindow.isShowing()) {
            locaiton_business_iv1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
            locaiton_business_iv2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
            locaiton_business_iv3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.down));
        }
    }

    /**
     * 转换日期格式
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // The default locale is used, and the yyyy-MM-dd form is what the split("-") and
        // substring(0, 7) calls elsewhere rely on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 折线map功能和格式
     */
    private void initLineChart() {

        //设置选中值监听
        linechart.setOnChartValueSelectedListener(this);
        //不绘制边框
        linechart.setDrawBorders(false);
        //不显示描述
        linechart.getDescription().setEnabled(false);
        //设置是否绘制背景
        linechart.setDrawGridBackground(false);
        //设置触摸
        linechart.setTouchEnabled(true);
        //设置可拖曳
        linechart.setDragEnabled(true);
        //设置不可缩放
        linechart.setScaleEnabled(false);
        //设置可最大捏合缩放
        linechart.setPinchZoom(true);
        //设置是否可以在ScrollView中滚动。
        linechart.setScrollContainer(true);

        linechart.setScaleXEnabled(true);
        linechart.setLogEnabled(false);

        // A negative extra offset pulls the plot toward the left edge, which the hidden left axis
        // leaves empty.
        linechart.setExtraLeftOffset(-15f);//设置往左边扩充
        // The marker view is told which chart it belongs to so it can keep itself within the
        // chart's bounds.
        MyMarkerView1 mv = new MyMarkerView1(getActivity(), R.layout.custom_marker_view1,1);
        mv.setChartView(linechart); // For bounds control
        linechart.setMarker(mv);

        Legend l = linechart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = linechart.getXAxis();
        // 设置轴线在顶部
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);//显示x轴标签
        Log.i("hashcode", xAxis.hashCode() + "******");
        //x轴显示月份
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The whole label array is rebuilt for every label that is drawn.
                return xValuesProcess()[(int) value];
            }
        });

        // Leaves 40 percent headroom above the highest point, so the markers and top labels are
        // not clipped.
        linechart.getAxisLeft().setSpaceTop(40f);//设置顶部点数据和最大坐标点的距离
        YAxis lineLeft = linechart.getAxisRight();
        lineLeft.setEnabled(false);
        linechart.getAxisLeft().setEnabled(false);
    }

    private String[] xValuesProcess() {

        // Labels come from the first seven items. An XZB of the form year-MM gives the label MM月,
        // and fewer than seven items throws IndexOutOfBoundsException.
        String[] week = {linechartlist.get(0).getXZB().split("-")[1] + "月", linechartlist.get(1).getXZB().split("-")[1] + "月", linechartlist.get(2).getXZB().split("-")[1] + "月", linechartlist
                .get(3).getXZB().split("-")[1] + "月", linechartlist.get(4).getXZB().split("-")[1] + "月", linechartlist.get(5).getXZB().split("-")[1] + "月", linechartlist.get(6).getXZB().split("-")[1] + "月"};// x轴坐标,可根据折线的点的循环来控制
        // The seven labels are copied into a new array of the same length and order, which is what
        // the formatter indexes.
        String[] weekValues = new String[7];
        for (int i = 0; i < week.length; i++) {
            weekValues[i] = week[i];
        }
        return weekValues;
    }

    //**********************************************************饼图（图例，颜色渐变）***********************************************************************
    private void piechartinit(PieChart picChart) {
        // With percent values on, slice sizes are shown relative to the total, not as the raw
        // counts.
        picChart.setUsePercentValues(true);//设置是否显示数据所占的百分比
        picChart.setDescription(null);//设置描述
        picChart.setExtraOffsets(5, 10, 5, 5);//设置饼图四周的边框上下左右
        picChart.setDrawSliceText(false);//设置百分比是否显示在图片上

        //设置中心圆的一些文字颜色透明度
        picChart.setTransparentCircleColor(Color.WHITE);
        picChart.setTransparentCircleAlpha(110);

        // A 30 percent hole inside a 35 percent translucent ring gives the chart its donut look.
        picChart.setHoleRadius(30f);//设置圆孔的大小
        picChart.setDrawHoleEnabled(true);//设置圆孔可用
        picChart.setHoleColor(Color.WHITE);//设置圆孔的颜色
        picChart.setTransparentCircleRadius(35f);//设置边线的圆孔大小

        picChart.setDrawCenterText(true);//设置饼图中心是否显示文字
        // An empty no-data text keeps the chart blank until setData supplies slices.
        picChart.setNoDataText("");
        picChart.setUsePercentValues(true);//设置是否使用百分比
        picChart.setRotationAngle(0);//设置一开始的旋转的位置
        picChart.setRotationEnabled(false);//禁止手动旋转
        // Tapping a slice highlights it, and setData's selection shift then pushes it outward.
        picChart.setHighlightPerTapEnabled(true);//是否点击饼块上移
        // The release's major version is parsed. "7.1" and "10" give 7 and 10 and use
        // animateY, while "6.0" gives 6 and uses animateX. A release string that starts with a
        // non-digit throws a NumberFormatException.
        String version = String.valueOf(android.os.Build.VERSION.RELEASE);
        String two = version.split("\\.")[0];
        Double twoCode = Double.valueOf(two);
        if (twoCode >= 7) {
            picChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);//设置饼图显示的动画
        } else {
            picChart.animateX(1000, Easing.EasingOption.EaseInOutQuad);//设置饼图显示的动画
        }
        // The legend under each pie lists slice names and colours in small 6-unit type, since
        // slice text is off.
        Legend mLegend = picChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);//设置显示的位置，放在下方
        mLegend.setFormSize(6F);//设置图例标的大小
        mLegend.setTextSize(6F);//图例标的字大小
        mLegend.setXEntrySpace(2F);//每个图例之间水平的间距
        mLegend.setYEntrySpace(2F);//每个图例之间竖直的间距
        mLegend.setWordWrapEnabled(false);/// 设置图例标换行
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置图例的方向从左到右
        mLegend.setForm(Legend.LegendForm.SQUARE);//设置图例的形状，默认是方块

    }


    /**
     * 柱状图
     *
     * @param barChart
     * @param bhBarDATABeen
     * @param barColor
     * @param barposition
     */
    public void setBarChart(BarChart barChart, List<BarChartBean.BHBarDATABean> bhBarDATABeen, Integer barColor, int barposition) {
        // Reapplies all axis and legend settings on each bar response, then hands the parsed
        // heights to setBarChartData.
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setScrollContainer(true);

        barChart.setDrawBarShadow(false);
        MyMarkerView1 markerView=new MyMarkerView1(getActivity(),R.layout.custom_marker_view1,2);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);

        //x轴数据
        list.clear();
        for (int i = 0; i < bhBarDATABeen.size(); i++) {
            list.add(bhBarDATABeen.get(i).getXZB());
        }
        //y轴数据
        list1.clear();
        for (int i = 0; i < bhBarDATABeen.size(); i++) {
            // Heights are parsed as floats, so a non-numeric YZB throws NumberFormatException and
            // no bars are updated.
            list1.add(Float.valueOf(bhBarDATABeen.get(i).getYZB()));
        }
        IAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(list);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 with one label per bar keeps each label on its own bar, with no
        // labels in between.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextSize(15f);
        xAxis.setLabelCount(list.size());

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Bars start at zero, so their heights compare truly even with the axis hidden.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(0f);
        legend.setTextSize(16f);
        legend.setEnabled(false);
        // Data is set before the offsets and fitBars, and the animation at the end redraws with
        // all of them applied.
        setBarChartData(barChart, list1, "", barColor, barposition);

        barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(30f);
        // fitBars adds half a bar width at each end, so the first and last bars are not cut off.
        barChart.setFitBars(true);

        barChart.animateX(1500);
    }

    private static void setBarChartData(BarChart barChart, List<Float> yAxisValue, String title, Integer barColor, int barposition) {

        ArrayList<BarEntry> entries = new ArrayList<>();
        Log.i("集合数据", yAxisValue.toString());
        // Each height becomes an entry whose x is its index, matching the label positions set up
        // in setBarChart.
        int n = yAxisValue.size();
        for (int i = 0; i < n; i++) {
            entries.add(new BarEntry(i, yAxisValue.get(i)));
        }

        // 创建数据集
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            // The library cycles colours by bar index modulo the colour count. In mode 1 bars 0,
            // 4, 8 and so on are yellow, and the rest teal.
            if (barposition == 0) {
                set1.setColors(Color.rgb(155, 241, 226), Color.rgb(155, 241, 226), Color.rgb(155, 241, 226), Color.rgb(155, 241, 226));
            } else {
                Log.i("颜色", "变了");
                set1.setColors(Color.rgb(255, 241, 26), Color.rgb(155, 241, 226), Color.rgb(155, 241, 226), Color.rgb(155, 241, 226));
            }
            set1.setValues(entries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            // 创建一个数据集,并给它一个类型
            BarDataSet set1 = new BarDataSet(entries, "");
            Log.i("barposition",barposition+"");
            set1.setColors(Color.rgb(155, 241, 226), Color.rgb(155, 241, 226), Color.rgb(155, 241, 226), Color.rgb(155, 241, 226));
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Each bar takes 0.3 of one x unit, leaving gaps between bars.
            data.setBarWidth(0.3f);
            //设置显示结果
            data.setValueFormatter(new MyValueFormatter());
            barChart.setData(data);
        }
    }

    //***************************************************************************点击事件*************************************************************************
    private void showTime() {
        // Opens the picker built by initTiemPaker. onClick sets finishTime beforehand, so the
        // selection callback acts.
        pvTime.show();
    }

    @Override
    public void onClick(View view) {
        // Three kinds of tap are handled here: pie-type rows open the query popup, tabs scroll to
        // sections, and counters or the location row open other screens.
        switch (view.getId()) {
            case R.id.business_type_lx_ll: //点击事件
                showPopWindow(business_type_lx_ll, 1);
                break;
            case R.id.locaiton_business_ll:
                // Opens the organisation chooser. A chosen unit arrives back here as an
                // OrganChildBean event handled by getOrganChild.
                Intent intent = new Intent(getActivity(), OrganActivity.class);
                startActivity(intent);
                break;
            case R.id.business_type_bri_ll:
                showPopWindow(business_type_bri_ll, 2);
                break;
            // Each tab marks its own indicator white and the other three blue, the same pattern
            // the scroll listener uses for that section.
            case R.id.need_dealt1:
                have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.white));
                y1 = business_ll1.getTop();
                // Setting the flag before smoothScrollTo stops the scroll listener from overriding
                // the tab that was just chosen while the scroll animates.
                scroolposition = 1;
                scrollView.smoothScrollTo(0, y1);
                Log.i("走了几次", "222");
                break;
            case R.id.need_dealt2:
                have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.white));
                need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                y2 = business_ll2.getTop();
                scroolposition = 1;
                scrollView.smoothScrollTo(0, y2);
                break;
            case R.id.need_dealt3:

                have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.white));
                need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                y3 = business_ll3.getTop();
                scroolposition = 1;
                scrollView.smoothScrollTo(0, y3);
                break;
            case R.id.have_dealt1:
                have_dealt_view1.setBackgroundColor(getResources().getColor(R.color.white));
                need_dealt_view3.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view2.setBackgroundColor(getResources().getColor(R.color.text_blue));
                need_dealt_view1.setBackgroundColor(getResources().getColor(R.color.text_blue));
                y4 = business_ll4.getTop();
                scroolposition = 1;
                scrollView.smoothScrollTo(0, y4);
                break;
            case R.id.business_type_tun_ll:
                showPopWindow(business_type_tun_ll, 3);
                break;
            case R.id.business_tv_newbinghai:
                startActivity(new Intent(getActivity(), DiseaseCollectionAty.class));//新病害
                break;
            case R.id.business_tv_paifa:
                startActivity(new Intent(getActivity(),TaskActivity.class));//任务
                break;
            case R.id.business_tv_shigong:
                startActivity(new Intent(getActivity(),ConstructActivity.class));//施工
                break;
            case R.id.business_tv_yanshou:
                startActivity(new Intent(getActivity(),CheckActivity.class));//检查
                break;
            case R.id.business_time:
                // Lets the picker callback act. The flag is not cleared again afterwards.
                finishTime = true;
                showTime();
                break;
        }
    }
    //**************************************************************************点击事件结==束********************************************************************

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's x is the item index set in setLinechart, formatted as a float string such as
        // "3.0".
        String x = String.valueOf(e.getX());
        Log.i("x轴数据", x);
        for (int i = 0; i < linechartlist.size(); i++) {
            // Only the first character is parsed, so "3.0" gives 3. The loop then replaces x with
            // the month part of item 3's XZB, for example 05.
            int itemcode = Integer.valueOf(x.substring(0, 1));
            if (itemcode == i) {
                x = linechartlist.get(i).getXZB().split("-")[1];
                break;
            }
        }
        // The first five characters of yyyy-MM keep the year and its dash, and the chosen month is
        // appended, giving the new yyyy-MM key.
        time = time.substring(0, 5) + x;
        Log.i("时间", time);
        Log.i("保存x轴值", SharedPreferencesUtil.getString(getActivity(), "xcode", "") + "****");
        // The month figures, bar chart and attendance data are all reloaded for the tapped month.
        // Bar mode 1 switches on the highlight colour.
        getMonthSta();
        getBarChartData(1);
        getPunchClock();
    }


    @Override
    public void onNothingSelected() {
        // Clearing the selection reloads the bar chart in mode 0, which makes the bars uniform
        // again. The month key stays as last chosen.
        getBarChartData(0);
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the label and chart updates here and
     * in initData run where views may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrganChild(OrganChildBean childBean) {
        //保存组织机构id
        Userutils.setZGGKuser_id(getActivity(), childBean.getGYDWID(), childBean.getGYDWMC().length() > 3 ? childBean.getGYDWMC().substring(0, 3) : childBean.getGYDWMC());
        Log.i("保存id", Userutils.getUpdatePosition().equals("2") + "");
        // The location label is refreshed from the stored name, and initData then reloads every
        // chart for the new unit and the current month.
        if (Userutils.getZGGKuser_yhdwmc().length() > 3) {
            locaiton_business_tv.setText(Userutils.getZGGKuser_yhdwmc().substring(0, 3));
        } else {
            locaiton_business_tv.setText(Userutils.getZGGKuser_yhdwmc());
        }
        //请求数据
        initData();
    }

    private void showToast(String s) {
        // Uses the fragment's activity as the context.
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onActivityCreated, so the bus stops holding this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
