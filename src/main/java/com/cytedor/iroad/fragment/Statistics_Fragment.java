/*
 * Shows a statistics screen: a RecyclerView filled by StatisticsAdapter, a toolbar with a region
 * label and a year dropdown, and a pinned four-tab bar (include_statistics) that mirrors a tab row
 * inside the adapter. A tap on a tab in either bar selects that index in both places with
 * setLLTextview, then scrolls the list so the matching adapter child lines up under the pinned
 * bar. Scrolling works the other way: it selects the tab whose child has passed the bar, and it
 * switches the toolbar between a transparent and an opaque white style. The year and region are
 * shared through static fields of StatisticData and of this class, and through the
 * SharedPreferences keys "provincename", "provincename_code" and "statistic". onCreateView runs
 * init before initpopuWindow, and onActivityCreated registers listeners later, because each step
 * uses views, the popup or the adapter built by an earlier step.
 */
package com.cytedor.iroad.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.LocSelectActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.statistics.StatisticsAdapter;
import com.cytedor.iroad.callback.MyItemClickListener;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 统计
 */

public class Statistics_Fragment extends Fragment implements View.OnClickListener {

    // 请求码
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * Year shown in the title, shared statically. Written by every popup pick, by setYear and by
     * onResume, always together with StatisticData.year.
     */
    public static String selectorYear = "2016";
    /**
     * Static province name. onStart stores the full stored name here, while onActivityResult and
     * assignment store only its first two characters.
     */
    public static String provinceName = "全国";
    private View view;
    private CircleIndicator indicator;
    /**
     * Three image resource ids, read only by initData, which makes one ImageView per entry.
     */
    private int[] mImgIds = new int[]{
            R.mipmap.statistical_bgd, R.mipmap.statistical_bgd, R.mipmap.statistical_bgd
    };
    private int year;
    /**
     * Year dropdown built once in initpopuWindow. isPageOneYear reads its content view, so it must
     * exist before onResume runs.
     */
    private PopupWindow popupWindow;
    /**
     * Toggled by taps on the title and by year picks, reset to false when the popup is dismissed,
     * and mirrored into statics_title_iv's selected state so the arrow icon follows it.
     */
    private boolean isSelector;
    private List<ImageView> mImageViews = new ArrayList<>();
    private ArrayList<Integer> objects;
    /**
     * Index table for setYear. It is not sorted: index 0 is "2015", 3 is "2018" and 5 is "2013".
     */
    private ArrayList<String> years;
    private RelativeLayout rl_first;
    private LinearLayout ll_ok;
    /**
     * Starts as a running sum of dy in onScrolled, but it is replaced by the top of the layout
     * manager's second child whenever that child exists.
     */
    private int mDistance = 0;
    private ImageView statics_title_iv;
    private TextView statics_title_tv;
    private ImageView Statistics_iv_year;
    private ImageView Statistics_iv_supper;
    private LinearLayout ll_popuwindow;
    private LinearLayout statistics_linear_toolbar;
    private TextView static_tv_diqu;
    private ImageView iv_load_statistics;
    private LinearLayout selectyear_ll;
    private RecyclerView statistics_rlv;
    private LinearLayout include_statistics;
    private LinearLayout ll_statistics_path;
    private LinearLayout ll_statistics_bridge;
    private LinearLayout ll_statistics_tunnel;
    private LinearLayout ll_statistics_service;
    private RecyclerView item_guding_recyclerview;
    private StatisticsAdapter statisticsAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 60dp in pixels. onScrolled recomputes it on each call and uses it as the threshold for
     * showing the pinned tab bar.
     */
    private int mMaxDistance;
    private TextView tv_statistics_mid;
    private int argb;
    private int alpha;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    /**
     * objects1 and textViews are parallel lists filled in init in the order path, bridge, tunnel,
     * service. setLLTextview uses the same index for both, so the two lists must keep this order.
     */
    private ArrayList<LinearLayout> objects1 = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    private TextView tv_statistics_path;
    private TextView tv_statistics_bridge;
    private TextView tv_statistics_tunnel;
    private TextView tv_statistics_service;
    /**
     * Stays 0 until the first tab jump. Together with clear it gates statisticsAdapter.set(anInt),
     * so that call runs on the first jump and afterwards only while clear is true.
     */
    private int one;
    private boolean two;
    private boolean three;
    private boolean four;
    /**
     * Index of the tab last picked in the pinned bar, set in onClick before it is used to select
     * and scroll.
     */
    private int ints;
    private int scY;
    private boolean clear;

    /**
     * 地区编号
     */
    public String regionCode = "000000";
    private Intent intent;

    /**
     * The layout is inflated without a parent. init reads the "statistic" preference with a
     * default of true before the line below stores false, so the first-run guide shows on the
     * first creation only.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_statistics, null);
        // 第一个参数是 透明度 ，第二个参数 是 R，第三个 参数是G，第四个 参数将color 好像是 B代表透明的颜色。
        argb = Color.argb(0, 255, 255, 255);
        init();
        initpopuWindow();
        SharedPreferencesUtil.saveBoolean(getActivity(), "statistic", false);
        return view;
    }

    /**
     * Builds the year dropdown. Each of its six TextViews carries a year as its text, and that
     * text is what a pick copies into the title and the shared year fields.
     */
    private void initpopuWindow() {
        // This local view shadows the field view, so lookups here search only the popup layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yearwindouw, null);

        TextView tv_year_2013 = (TextView) view.findViewById(R.id.tv_year_2013);
        TextView tv_year_1 = (TextView) view.findViewById(R.id.tv_year_1);
        TextView tv_year_2 = (TextView) view.findViewById(R.id.tv_year_2);
        TextView tv_year_3 = (TextView) view.findViewById(R.id.tv_year_3);
        TextView tv_year_2017 = (TextView) view.findViewById(R.id.tv_year_2017);
        TextView tv_year_2018 = (TextView) view.findViewById(R.id.tv_year_2018);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each year choice updates the title, the shared selectorYear and
                // StatisticData.year. It sets StatisticData.onenter to "2" so that onResume
                // reapplies the pager page. tv_year_2013, tv_year_1 and tv_year_3 select pager
                // page 1. The others select page 0. The page is turned first, because turning it
                // sets the year of that page (setYear).
                switch (v.getId()) {
                    case R.id.tv_year_2013:
                        isSelector = !isSelector;
                        statics_title_iv.setSelected(isSelector);
                        popupWindow.dismiss();
                        statisticsAdapter.setViewpager(1);
                        statics_title_tv.setText(tv_year_2013.getText().toString());
                        selectorYear = tv_year_2013.getText().toString();
                        StatisticData.year = selectorYear;
                        StatisticData.onenter = "2";
                        break;
                    case R.id.tv_year_2017:
                        isSelector = !isSelector;
                        statics_title_iv.setSelected(isSelector);
                        popupWindow.dismiss();
                        statisticsAdapter.setViewpager(0);
                        statics_title_tv.setText(tv_year_2017.getText().toString());
                        selectorYear = tv_year_2017.getText().toString();
                        StatisticData.year = selectorYear;
                        StatisticData.onenter = "2";
                        break;
                    case R.id.tv_year_2018:
                        isSelector = !isSelector;
                        statics_title_iv.setSelected(isSelector);
                        popupWindow.dismiss();
                        statisticsAdapter.setViewpager(0);
                        statics_title_tv.setText(tv_year_2018.getText().toString());
                        selectorYear = tv_year_2018.getText().toString();
                        StatisticData.year = selectorYear;
                        StatisticData.onenter = "2";
                        break;
                    case R.id.tv_year_1:
                        isSelector = !isSelector;
                        statics_title_iv.setSelected(isSelector);
                        popupWindow.dismiss();
                        statisticsAdapter.setViewpager(1);
                        statics_title_tv.setText(tv_year_1.getText().toString());
                        selectorYear = tv_year_1.getText().toString();
                        StatisticData.year = selectorYear;
                        StatisticData.onenter = "2";
                        break;

                    case R.id.tv_year_2:
                        isSelector = !isSelector;
                        statics_title_iv.setSelected(isSelector);
                        popupWindow.dismiss();
                        statisticsAdapter.setViewpager(0);
                        statics_title_tv.setText(tv_year_2.getText().toString());
                        selectorYear = tv_year_2.getText().toString();
                        StatisticData.year = selectorYear;
                        StatisticData.onenter = "2";
                        break;
                    case R.id.tv_year_3:
                        isSelector = !isSelector;
                        statics_title_iv.setSelected(isSelector);
                        popupWindow.dismiss();
                        statisticsAdapter.setViewpager(1);
                        statics_title_tv.setText(tv_year_3.getText().toString());
                        selectorYear = tv_year_3.getText().toString();
                        StatisticData.year = selectorYear;
                        StatisticData.onenter = "2";
                        break;
                }
            }
        };
        // One shared listener serves all six year views and tells them apart by id.
        tv_year_2013.setOnClickListener(onClickListener);
        tv_year_1.setOnClickListener(onClickListener);
        tv_year_2.setOnClickListener(onClickListener);
        tv_year_3.setOnClickListener(onClickListener);
        tv_year_2017.setOnClickListener(onClickListener);
        tv_year_2018.setOnClickListener(onClickListener);

        // Width is fixed at 100dp converted to pixels. Height wraps the year list.
        popupWindow = new PopupWindow(view, ScreenUtil.dip2px(getActivity(), 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key and touch input ahead of the fragment while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Gives the window a non-null background, which PopupWindow relies on to dismiss on back
        // or on an outside touch on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs however the popup closes, including after a year pick that has already toggled
        // isSelector, so the arrow always ends up unselected.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isSelector = false;
                statics_title_iv.setSelected(isSelector);
            }
        });
    }

    /**
     * Sets the alpha of the host activity's whole window from 0.0 to 1.0, so it dims every view of
     * the activity, not only this fragment.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Listeners are attached here and not in init because init must first have found the views and
     * created statisticsAdapter, and initListener dereferences both.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListener();
    }


    /**
     * Wires the toolbar, the pinned tab bar, the adapter's own tab row and the list scroll. These
     * handlers share one, clear, ints and the tab selection held in objects1 and textViews.
     */
    private void initListener() {
        static_tv_diqu.setOnClickListener(this);
        statics_title_tv.setOnClickListener(this);
        statics_title_iv.setOnClickListener(this);
        ll_statistics_path.setOnClickListener(this);
        ll_statistics_bridge.setOnClickListener(this);
        ll_statistics_tunnel.setOnClickListener(this);
        ll_statistics_service.setOnClickListener(this);

        selectyear_ll.setOnClickListener(this);

        // Handles taps on the tab row that lives inside the adapter, which the adapter forwards
        // with the tapped view.
        statisticsAdapter.setOnItemClick(new MyItemClickListener() {

            @Override
            public void onItemClick(View view) {
                // anInt is the screen height minus twice the height of adapter child 3, for
                // example 1920 - 2 * 400 = 1120 px. It is handed to statisticsAdapter.set on the
                // first jump.
                View view1 = statisticsAdapter.getChildAt(3);
                int[] ints3 = new int[2];
                view1.getLocationOnScreen(ints3);
                int screenHeight = ScreenUtil.getScreenHeight(getActivity());
                int anInt = screenHeight - view1.getHeight() * 2;

                // ll1 to ll4 and the ll_statistics_*2 ids both map to tab indexes 0 to 3, so both
                // sets of views behave the same.
                switch (view.getId()) {
                    case R.id.ll1:
                    case R.id.ll_statistics_path2:
                        statisticsAdapter.setLLTextview(0);
                        setLLTextview(0);
                        if (one == 0||clear) {
                            statisticsAdapter.set(anInt);
                            one++;
                            clear = false;
                        }
                        View view3 = statisticsAdapter.getChildAt(0);
                        int[] ints = new int[2];
                        view3.getLocationOnScreen(ints);
                        int[] ints_lin1 = new int[2];
                        include_statistics.getLocationOnScreen(ints_lin1);
                        Log.e("include_statistics",ints_lin1[1] + "");
                        // The scroll distance is the child's screen top minus the pinned bar's
                        // screen top minus the status bar height. With a child at y=900, the bar
                        // at y=200 and a 60 px status bar, the list scrolls 640 px.
                        statistics_rlv.smoothScrollBy(0, ints[1] - ints_lin1[1] - ScreenUtil.getStatusbar(getActivity()));
                        break;
                    case R.id.ll2:
                    case R.id.ll_statistics_bridge2:
                        statisticsAdapter.setLLTextview(1);
                        setLLTextview(1);
                        if (one == 0||clear) {
                            statisticsAdapter.set(anInt);
                            one++;
                            clear = false;
                        }
                        View view2 = statisticsAdapter.getChildAt(1);
                        int[] ints1 = new int[2];
                        view2.getLocationOnScreen(ints1);
                        int[] ints_lin2 = new int[2];
                        include_statistics.getLocationOnScreen(ints_lin2);
                        statistics_rlv.smoothScrollBy(0, ints1[1] - ints_lin2[1] - ScreenUtil.getStatusbar(getActivity()));
                        break;
                    case R.id.ll3:
                    case R.id.ll_statistics_tunnel2:
                        statisticsAdapter.setLLTextview(2);
                        setLLTextview(2);
                        if (one == 0||clear) {
                            statisticsAdapter.set(anInt);
                            one++;
                            clear = false;
                        }

                        View view4 = statisticsAdapter.getChildAt(2);
                        int[] ints2 = new int[2];
                        view4.getLocationOnScreen(ints2);
                        int[] ints_lin3 = new int[2];
                        include_statistics.getLocationOnScreen(ints_lin3);
                        statistics_rlv.smoothScrollBy(0, ints2[1] - ints_lin3[1] - ScreenUtil.getStatusbar(getActivity()));
                        break;
                    case R.id.ll4:
                    case R.id.ll_statistics_service2:
                        statisticsAdapter.setLLTextview(3);
                        setLLTextview(3);
                        if (one == 0||clear) {
                            statisticsAdapter.set(anInt);
                            one++;
                            clear = false;
                        }

                        View view5 = statisticsAdapter.getChildAt(3);
                        int[] ints13 = new int[2];
                        view5.getLocationOnScreen(ints13);
                        int[] ints_lin4 = new int[2];
                        include_statistics.getLocationOnScreen(ints_lin4);
                        statistics_rlv.smoothScrollBy(0, ints13[1] - ints_lin4[1] - ScreenUtil.getStatusbar(getActivity()));
                        break;


                }

            }
        });
        // Keeps the tab selection and toolbar style in step with the list position on every scroll
        // step, including the smooth scrolls started by tab taps.
        statistics_rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reads the on-screen top of adapter children 0 to 3 so each can be compared with
                // the bottom edge of the pinned bar.
                View view1 = statisticsAdapter.getChildAt(0);
                int[] ints = new int[2];
                view1.getLocationOnScreen(ints);
                View childAt = statisticsAdapter.getChildAt(1);
                int[] ints_child1 = new int[2];
                childAt.getLocationOnScreen(ints_child1);

                View childAt1 = statisticsAdapter.getChildAt(2);
                int[] ints_child2 = new int[2];
                childAt1.getLocationOnScreen(ints_child2);
                View childAt2 = statisticsAdapter.getChildAt(3);
                int[] ints_child3 = new int[2];
                childAt2.getLocationOnScreen(ints_child3);

                int[] ints_include = new int[2];
                include_statistics.getLocationOnScreen(ints_include);
                // A tab is selected once its child's top reaches the bar's bottom edge. The checks
                // run from 0 to 3, so the last match wins: with the bar at y=200, 100 px high, and
                // children at 100, 280, 700 and 1200, tab 1 ends up selected.
                if (ints[1] <= ints_include[1] + include_statistics.getHeight()) {
                    statisticsAdapter.setLLTextview(0);
                    setLLTextview(0);
                }
                if (ints_child1[1] <= ints_include[1] + include_statistics.getHeight()) {
                    statisticsAdapter.setLLTextview(1);
                    setLLTextview(1);
                }
                if (ints_child2[1] <= ints_include[1] + include_statistics.getHeight()) {
                    statisticsAdapter.setLLTextview(2);
                    setLLTextview(2);
                }
                if (ints_child3[1] <= ints_include[1] + include_statistics.getHeight()) {
                    statisticsAdapter.setLLTextview(3);
                    setLLTextview(3);
                }


                mMaxDistance = ScreenUtil.dip2px(getActivity(), 60);
                Log.i("mMaxDistance", mMaxDistance + "");

                mDistance = mDistance + dy;//拿到recyclerview滑动的距离
                // Index 1 is the second child currently laid out by the manager, not adapter
                // position 1, so which item it is changes as rows recycle.
                View v = linearLayoutManager.getChildAt(1);//根据自己的视图定位到你想要隐藏的具体哪一个item，我是需要覆盖导航栏
                if (v != null) {
                    // The top of that view replaces the accumulated dy, so the styling below
                    // depends only on where that child sits and not on scroll history.
                    mDistance = v.getTop();//根据自己的最大距离和recyclerview的top来改变toolbar的颜色渐变
                    Log.i("============", "移动了" + mDistance);
                    // The pinned bar is shown once that child's top is within 60dp of the list's
                    // top and hidden otherwise. INVISIBLE keeps its space in the layout.
                    if (mDistance <= mMaxDistance) {
                        include_statistics.setVisibility(View.VISIBLE);
                    } else {
                        include_statistics.setVisibility(View.INVISIBLE);
                    }
                    // The threshold is 60dp + 80dp. At density 3 that is 420 px: at or below it
                    // the toolbar turns opaque white with black text, dark icons and a black
                    // status bar, and above it everything reverts.
                    if (mDistance <= mMaxDistance + ScreenUtil.dip2px(getActivity(), 80)) {
                        float percent = mDistance * 1.0f / 580f;//算出滑动距离比例
                        alpha = (int) (percent * 255);//再用255乘以这个比例得到透明度
                        argb = Color.argb(255, 255, 255, 255);

                        statistics_linear_toolbar.setBackgroundColor(argb);//修改toolbar的颜色
                        static_tv_diqu.setTextColor(Color.argb(255, 0, 0, 0));
                        statics_title_tv.setTextColor(Color.argb(255, 0, 0, 0));
                        tv_statistics_mid.setTextColor(Color.argb(255, 0, 0, 0));
                        statics_title_iv.setImageResource(R.mipmap.back_down);
                        iv_load_statistics.setImageResource(R.mipmap.back_load);
                        getActivity().getWindow().setStatusBarColor(Color.BLACK);//设置statusBar颜色
                    } else {
                        // Unscrolled style: transparent toolbar, white text, light icons and a
                        // transparent status bar, matching the initial argb value.
                        argb = Color.argb(0, 255, 255, 255);
                        statistics_linear_toolbar.setBackgroundColor(argb);//修改toolbar的颜色
                        static_tv_diqu.setTextColor(Color.argb(255, 255, 255, 255));
                        statics_title_tv.setTextColor(Color.argb(255, 255, 255, 255));
                        tv_statistics_mid.setTextColor(Color.argb(255, 255, 255, 255));
                        statics_title_iv.setImageResource(R.drawable.selector_pack);
                        iv_load_statistics.setImageResource(R.mipmap.search_locad);
                        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);//设置statusBar颜色
                    }
                }
            }
        });
    }

    /**
     * Finds all views, sets up the first-run guide and the four tab lists, and creates the
     * adapter. It must run before initpopuWindow and initListener, which use what it builds.
     */
    private void init() {
        years = new ArrayList<>();
        years.add("2015");
        years.add("2016");
        years.add("2017");
        years.add("2018");
        years.add("2014");
        years.add("2013");

        ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
        rl_first = (RelativeLayout) view.findViewById(R.id.rl_first);
        // The first-run guide has two steps: a tap on rl_first swaps it for ll_ok, and a tap on
        // ll_ok hides both.
        rl_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_first.setVisibility(View.GONE);
                ll_ok.setVisibility(View.VISIBLE);
            }
        });
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_first.setVisibility(View.GONE);
                ll_ok.setVisibility(View.GONE);
            }
        });
        // Missing preference means a first run. onCreateView writes false right after init, so
        // later creations take the else branch and keep both guide views hidden and unclickable.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "statistic", true)) {
            ll_ok.setVisibility(View.GONE);
            rl_first.setVisibility(View.VISIBLE);
            ll_ok.setClickable(true);
            rl_first.setClickable(true);
        } else {
            ll_ok.setVisibility(View.GONE);
            rl_first.setVisibility(View.GONE);
            ll_ok.setClickable(false);
            rl_first.setClickable(false);
        }

        ll_popuwindow = (LinearLayout) view.findViewById(R.id.ll_popuwindow);
        statistics_linear_toolbar = (LinearLayout) view.findViewById(R.id.statistics_linear_toolbar);
        static_tv_diqu = (TextView) view.findViewById(R.id.static_tv_diqu);
        iv_load_statistics = (ImageView) view.findViewById(R.id.iv_load_statistics);

        tv_statistics_mid = (TextView) view.findViewById(R.id.tv_statistics_mid);
        // Returning true consumes every touch on tv_statistics_mid, so touches on it never reach
        // the views below.
        tv_statistics_mid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        statics_title_tv = (TextView) view.findViewById(R.id.statics_title_tv);
        statics_title_iv = (ImageView) view.findViewById(R.id.statics_title_iv);
        selectyear_ll = (LinearLayout) view.findViewById(R.id.selectyear_ll);
        statistics_rlv = (RecyclerView) view.findViewById(R.id.statistics_rlv);
        include_statistics = (LinearLayout) view.findViewById(R.id.include_statistics);
        ll_statistics_path = (LinearLayout) include_statistics.findViewById(R.id.ll_statistics_path);
        ll_statistics_bridge = (LinearLayout) include_statistics.findViewById(R.id.ll_statistics_bridge);
        ll_statistics_tunnel = (LinearLayout) include_statistics.findViewById(R.id.ll_statistics_tunnel);
        ll_statistics_service = (LinearLayout) include_statistics.findViewById(R.id.ll_statistics_service);
        tv_statistics_path = (TextView) include_statistics.findViewById(R.id.tv_statistics_path);
        tv_statistics_bridge = (TextView) include_statistics.findViewById(R.id.tv_statistics_bridge);
        tv_statistics_tunnel = (TextView) include_statistics.findViewById(R.id.tv_statistics_tunnel);
        tv_statistics_service = (TextView) include_statistics.findViewById(R.id.tv_statistics_service);


        // The insertion order defines the tab indexes used everywhere: 0 path, 1 bridge, 2 tunnel,
        // 3 service.
        objects1.add(ll_statistics_path);
        objects1.add(ll_statistics_bridge);
        objects1.add(ll_statistics_tunnel);
        objects1.add(ll_statistics_service);

        textViews.add(tv_statistics_path);
        textViews.add(tv_statistics_bridge);
        textViews.add(tv_statistics_tunnel);
        textViews.add(tv_statistics_service);

        // Starts with tab 0 selected, the first section at the top of the list.
        setLLTextview(0);
        Log.i("这里的值", StatisticData.ProvinceName);
        // Shows whatever name StatisticData holds now. onStart replaces it with the stored
        // selection right after.
        static_tv_diqu.setText(StatisticData.ProvinceName);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        statistics_rlv.setLayoutManager(linearLayoutManager);

        // The adapter receives this fragment as well as the activity.
        statisticsAdapter = new StatisticsAdapter(getActivity(), this);
        statistics_rlv.setAdapter(statisticsAdapter);


    }


    /**
     * Reloads the region from SharedPreferences each time the fragment starts. An empty or missing
     * name resets StatisticData to the default name and code "000000", but in that branch the
     * fragment's own regionCode and provinceName keep their earlier values.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Skips the refresh when the views have not been inflated yet.
        if (static_tv_diqu != null) {
            Log.i("这里的值", SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
            if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""))) {
                StatisticData.ProvinceName = "全国";
                StatisticData.regionCode = "000000";
            } else {
                // The full stored name goes into provinceName here, unlike assignment and
                // onActivityResult, which keep two characters.
                StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(getActivity(), "provincename", "");
                StatisticData.regionCode = SharedPreferencesUtil.getlocation(getActivity(), "provincename_code", "");
                regionCode = StatisticData.regionCode;

                provinceName = StatisticData.ProvinceName;

            }


            static_tv_diqu.setText(StatisticData.ProvinceName);
        }
    }


    /**
     * Handles only the region picker's result, and only when it returned RESULT_OK with a non-null
     * intent. The label is then read back from SharedPreferences, not from the returned intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY)
            if (resultCode == getActivity().RESULT_OK && data != null) {

                regionCode = StatisticData.regionCode;
                static_tv_diqu.setText(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));

                // Requires StatisticData.ProvinceName to have at least two characters, otherwise
                // substring throws StringIndexOutOfBoundsException.
                provinceName = StatisticData.ProvinceName.substring(0, 2);
                Log.e("provinceName", provinceName + regionCode);
                // Reports RESULT_OK to the host activity after a successful region pick.
                back();
            }

    }


    /**
     * Applies the stored region the same way onStart does, but trims provinceName to two
     * characters and has no null check, so it must only be called after onCreateView has found
     * static_tv_diqu.
     */
    public void assignment() {
        Log.i("这里的值", SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
        if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""))) {
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        } else {
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(getActivity(), "provincename", "");
            StatisticData.regionCode = SharedPreferencesUtil.getlocation(getActivity(), "provincename_code", "");
            regionCode = StatisticData.regionCode;

            provinceName = StatisticData.ProvinceName.substring(0, 2);

        }
        static_tv_diqu.setText(StatisticData.ProvinceName);
    }

    /**
     * Sets the host activity's result to RESULT_OK together with the intent field.
     */
    private void back() {
        getActivity().setResult(getActivity().RESULT_OK, intent);
    }


    /**
     * Handles the toolbar and the pinned tab bar. The first lines run for every click, including
     * region and year taps, so adapter child 3 must be available for any click here.
     */
    @Override
    public void onClick(View v) {

        View view1 = statisticsAdapter.getChildAt(3);
        int[] ints3 = new int[2];
        view1.getLocationOnScreen(ints3);
        int screenHeight = ScreenUtil.getScreenHeight(getActivity());
        // Same value as in the adapter tab listener, screen height minus twice child 3's height,
        // passed to statisticsAdapter.set only on the first jump.
        int anInt = screenHeight - view1.getHeight() * 2;


        switch (v.getId()) {

            // Opens the region picker with the current name. Its result comes back through
            // onActivityResult under REQUEST_CODE_PICK_CITY.
            case R.id.static_tv_diqu:
                Intent intent = new Intent(getActivity(), LocSelectActivity.class);
                intent.putExtra("select_province", StatisticData.ProvinceName);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;


            // Any of these three views toggles the arrow and opens the year popup directly under
            // selectyear_ll with no offset.
            case R.id.selectyear_ll:
            case R.id.statics_title_tv:
            case R.id.statics_title_iv:
                isSelector = !isSelector;
                statics_title_iv.setSelected(isSelector);
                Log.e("isSelector", "" + isSelector);
                popupWindow.showAsDropDown(selectyear_ll, 0, 0);
                break;
            // Pinned-bar tabs: each one records its index in ints, selects it here and in the
            // adapter, and scrolls the matching child under the bar.
            case R.id.ll_statistics_path:
                ints = 0;
                setLLTextview(ints);
                statisticsAdapter.setLLTextview(0);

                if (one == 0||clear) {
                    statisticsAdapter.set(anInt);
                    one++;
                    clear = false;
                }
                View view3 = statisticsAdapter.getChildAt(ints);
                Log.e("childAt0", view3.toString());
                int[] ints0 = new int[2];
                view3.getLocationOnScreen(ints0);
                int[] ints_lin = new int[2];
                include_statistics.getLocationOnScreen(ints_lin);
                // Same distance rule as the adapter tabs: child top minus bar top minus status bar
                // height.
                statistics_rlv.smoothScrollBy(0, ints0[1] - ints_lin[1] - ScreenUtil.getStatusbar(getActivity()));


                break;
            case R.id.ll_statistics_bridge:
                ints = 1;
                setLLTextview(ints);
                statisticsAdapter.setLLTextview(ints);
                if (one == 0||clear) {
                    statisticsAdapter.set(anInt);
                    one++;
                    clear = false;
                }
                View view5 = statisticsAdapter.getChildAt(ints);
                Log.e("childAt0", view5.toString());
                int[] ints1 = new int[2];
                view5.getLocationOnScreen(ints1);
                int[] ints_include = new int[2];
                include_statistics.getLocationOnScreen(ints_include);
                Log.e("juli", ints1[1] + "==" + ints_include[1]);
                statistics_rlv.smoothScrollBy(0, ints1[1] - ints_include[1] - ScreenUtil.getStatusbar(getActivity()));


                break;
            case R.id.ll_statistics_tunnel:
                ints = 2;
                setLLTextview(ints);
                if (one == 0||clear) {
                    statisticsAdapter.set(anInt);
                    one++;
                    clear = false;
                }
                View view2 = statisticsAdapter.getChildAt(ints);
                Log.e("childAt0", view2.toString());
                int[] ints2 = new int[2];
                view2.getLocationOnScreen(ints2);
                int[] ints_lin1 = new int[2];
                include_statistics.getLocationOnScreen(ints_lin1);
                statistics_rlv.smoothScrollBy(0, ints2[1] - ints_lin1[1] - ScreenUtil.getStatusbar(getActivity()));

                // The tunnel tab updates the adapter's selection after starting the scroll, and
                // the other tabs do it before. The resulting state is the same.
                statisticsAdapter.setLLTextview(ints);
                break;
            case R.id.ll_statistics_service:
                ints = 3;
                setLLTextview(ints);
                statisticsAdapter.setLLTextview(3);
                if (one == 0||clear) {
                    statisticsAdapter.set(anInt);
                    one++;
                    clear = false;
                }
                View view4 = statisticsAdapter.getChildAt(ints);
                Log.e("childAt0", view4.toString());
                int[] ints13 = new int[2];
                view4.getLocationOnScreen(ints13);
                int[] ints_lin2 = new int[2];
                include_statistics.getLocationOnScreen(ints_lin2);
                statistics_rlv.smoothScrollBy(0, ints13[1] - ints_lin2[1] - ScreenUtil.getStatusbar(getActivity()));


                break;

        }
    }


    /**
     * Selects exactly one tab: index ints gets the selected state and white text, and every other
     * tab is deselected with black text. For ints=2, tunnel is white and path, bridge and service
     * are black. An index outside 0 to 3 deselects all four.
     */
    public void setLLTextview(int ints) {
        for (int i = 0; i < objects1.size(); i++) {
            if (i == ints) {
                objects1.get(i).setSelected(true);
                textViews.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                objects1.get(i).setSelected(false);
                textViews.get(i).setTextColor(Color.parseColor("#000000"));
            }

        }

    }


    private void showPopuWindon() {


    }

    /**
     * Shows a short toast through the host activity.
     */
    private void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }


    /**
     * Fills objects with two image ids and appends one stretched (FIT_XY) ImageView per mImgIds
     * entry to mImageViews, so each call adds three more views.
     */
    private void initData() {
        objects = new ArrayList<>();
        objects.add(R.mipmap.image_2016);
        objects.add(R.mipmap.image_2015);


        for (int i = 0; i < mImgIds.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(mImgIds[i]);
            mImageViews.add(imageView);

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Turning the page sets the year of that page (setYear), so the year last chosen, on this tab
        // or on a sub-screen, is kept and set again after it, for the title and the tiles.
        String chosen = StatisticData.year;
        // The pager page is reapplied only after a year has been picked, which sets onenter to
        // "2". The years of tv_year_2013, tv_year_1 and tv_year_3 map to page 1, as in the popup,
        // and every other year maps to page 0.
        if (StatisticData.onenter.equals("2")) {
            if (isPageOneYear(StatisticData.year)) {
                statisticsAdapter.setViewpager(1);
            } else {
                statisticsAdapter.setViewpager(0);
            }
        }
        statics_title_tv.setText(chosen);
        selectorYear = StatisticData.year = chosen;

    }

    /**
     * True when year equals the text of one of the popup's page-1 year views. A null year is never
     * equal, so it maps to page 0.
     */
    private boolean isPageOneYear(String year) {
        View content = popupWindow.getContentView();
        int[] ids = new int[]{R.id.tv_year_2013, R.id.tv_year_1, R.id.tv_year_3};
        for (int id : ids) {
            if (((TextView) content.findViewById(id)).getText().toString().equals(year)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets the title and both shared year fields from years by index, for example setYear(1) gives
     * "2016". An index outside 0 to 5 throws IndexOutOfBoundsException.
     */
    public void setYear(int year) {
        statics_title_tv.setText(years.get(year));
        selectorYear = years.get(year);
        StatisticData.year = years.get(year);
    }
}
