/*
 * Lets the user pick one of four search types (路线, 桥梁, 隧道, 服务区), tick filter options in grids for
 * that type, and choose a region and a year. It then posts the filters to a statistics search
 * endpoint and opens a report screen with the reply. setaddmore builds each grid and keeps a list
 * of the TextViews currently selected in it; okPost reads the tags of those views to build the
 * request parameters, a summary text and the report intent. Region name and code, year, the last
 * parameter map and the raw reply live in static fields of StatisticData. For routes, an extra
 * rating-index grid is shown only when isShow finds the chosen region inside the user's own region
 * code, and its visibility decides which report screen a route search opens.
 */
package com.cytedor.iroad.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.LocSelectActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.report_activity.ReportActivity_BaseStatistic;
import com.cytedor.iroad.activity.report_activity.ReportActivity_MoreStatistic;
import com.cytedor.iroad.activity.statistic.Statistic_List_Activity;
import com.cytedor.iroad.adapter.search.Recycler_GridViewAdapter;
import com.cytedor.iroad.bean.Gps_fuwuqu;
import com.cytedor.iroad.bean.Gps_suidao;
import com.cytedor.iroad.bean.statistic.Gps;
import com.cytedor.iroad.callback.ItemDefultSelected;
import com.cytedor.iroad.custom.ItemLine;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**根据地域州代码来是否查看平定等级下方的等级
 */
public class Search_Hight_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the city picker; onActivityResult only reacts to results that carry this
     * code.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private static final int REQUEST_CODE_SEARCH = 255;

    /**
     * The four clickable tab containers; onClick tells them apart by id and switches the search
     * type.
     */
    private LinearLayout select_r, select_b, select_t, select_s;
    /**
     * Label of the currently highlighted tab. It is null until init highlights the 路线 tab, and
     * every tab switch resets it to the plain colours before replacing it.
     */
    private TextView tag = null;
    /**
     * Filter panel that belongs to the highlighted tab; it is hidden when another tab takes over.
     */
    private LinearLayout tagll = null;
    private LinearLayout search_hight_Toobar;
    private TextView select_rtv, select_btv, select_ttv, select_stv;
    private ImageView back;
    private ImageView lx_pddj_iv;
    private TextView loc;
    /**
     * Container of the route rating-index grid. isShow toggles its visibility, and okPost checks
     * that visibility to choose between the two report screens.
     */
    LinearLayout lxpddj;
    LinearLayout search_ll_loc;
    LinearLayout search_ll_year;
    private ImageView search_selectyearBtn;
    private TextView search_h_year;
    /**
     * Active search type, stored as the exact Chinese literal. okPost and its response callback
     * switch on it, so the tab handlers must assign one of the four case strings or no parameters
     * or gps extra are built.
     */
    private String type = "路线";
    private String url;
    /**
     * Year sent to the server. It is copied from StatisticData.year in onCreate and again on each
     * pick in the year popup.
     */
    private String date;
    LinearLayout linearLayout_lx;
    LinearLayout linearLayout_ql;
    LinearLayout linearLayout_sd;
    LinearLayout linearLayout_fwq;
    private PopupWindow popupWindow;
    //请求参数
    private String params1, params2, params3, params4, params5, params6, params7;
    String LocationUrl;
    //路线参数
    List<TextView> lx_xzdj_Btn, lx_jslx_Btn, lx_lmlx_Btn, lx_sfxz_Btn, lx_sxx_Btn, Lx_pddj_Btn;
    /**
     * Each *_Btn list holds the TextViews currently selected in one grid. It is filled first by
     * the adapter's default-selection callback and then changed by clicks. Each *_data list holds
     * the option strings shown in that grid, and setaddmore compares view tags against these same
     * strings.
     */
    List<String> lx_xzdj_data, lx_jslx_data, lx_lmlx_data, lx_sfxz_data, lx_sxx_data, lx_pddj_data;
    RecyclerView lx_xzdj_rv, lx_jslx_rv, lx_lmlx_rv, lx_sfxz_rv, lx_sxx_rv, lx_pddj_rv;
    Recycler_GridViewAdapter
            lx_adapter_xzdj, lx_adapter_jslx, lx_adapter_lmlx, lx_adapter_sfxz, lx_adapter_sxx, getLx_adapter_pddj;

    //桥梁参数
    List<TextView> ql_sslx_Btn, ql_kjfl_Btn, ql_jglx_Btn, ql_sfxz_Btn, ql_pddj_Btn;
    /**
     * Bridge option strings. The ql_jglx_data entries begin with a space, which the group 2 branch
     * of setaddmore uses to leave those items as they are when clicked.
     */
    List<String> ql_sslx_data, ql_kjfl_data, ql_jglx_data, ql_sfxz_data, ql_pddj_data;
    RecyclerView ql_sslx_rv, ql_kjfl_rv, ql_jglx_rv, ql_sfxz_rv, ql_pddj_rv;
    Recycler_GridViewAdapter
            ql_adapter_sslx, ql_adapter_kjfl, ql_adapter_jglx, ql_adapter_sfxz, ql_adapter_pddj;
    //隧道参数
    List<TextView> sd_sslx_Btn, sd_kjfl_Btn, sd_pddj_Btn;
    /**
     * Tunnel grids are built with group 3, so selected items get the shape_hight_select_t
     * background.
     */
    List<String> sd_sslx_data, sd_kjfl_data, sd_pddj_data;
    RecyclerView sd_sslx_rv, sd_kjfl_rv, sd_pddj_rv;
    Recycler_GridViewAdapter sd_adapter_sslx, sd_adapter_kjfl, sd_adapter_pddj;

    //服务区参数
    List<TextView> fwq_sslx_Btn, fwq_starlv_Btn, fwq_fw_Btn;
    /**
     * Service-area grids are built with group 4, so selected items get the shape_hight_select_s
     * background.
     */
    List<String> fwq_sslx_data, fwq_starlv_data, fwq_fw_data;
    RecyclerView fwq_sslx_rv, fwq_starlv_rv, fwq_fw_rv;
    Recycler_GridViewAdapter fwq_adapter_sslx, fwq_adapter_startlv, fwq_adapter_fw;

    /**
     * Report-screen intent. okPost builds it before sending the request, and the response callback
     * adds the parsed gps extra and starts it, so the callback uses whatever intent okPost
     * assigned last.
     */
    private Intent intent;
    /**
     * Result of the last isShow check. It is true only when a non-nationwide region lies inside
     * the user's region code.
     */
    boolean isShowKPI = false;


    /**
     * Closes the loading dialog when it gets a message whose what is 1; any other code does
     * nothing.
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
     * Restores the region from preferences, or falls back to 全国 with code 000000 when no province
     * is stored. The region must be set before init, because init shows ProvinceName and calls
     * isShow, which reads regionCode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__hight_);
        //如果用户未选择城市则调用用户的第一个城市
        if (SharedPreferencesUtil.getlocation(this, "provincename", "").isEmpty()) {
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        } else {
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(this, "provincename", "");
            StatisticData.regionCode = SharedPreferencesUtil.getlocation(this, "provincename_code", "");
        }
        init();
        // date is copied after init. initpopuWindow must run after init because it writes into
        // search_h_year, which init finds.
        date = StatisticData.year;
        initpopuWindow();
        // All four panels' grids are built up front. Each keeps its own selection lists, so
        // choices made on a hidden panel survive tab switches and are used again when its tab is
        // chosen.
        initaddmore_lx();
        initaddmore_ql();
        initaddmore_sd();
        initaddmore_fwq();

    }

    /**
     * Finds the views and wires their clicks to onClick. It then opens on the 路线 tab using the
     * same highlight steps as the tab handlers in onClick.
     */
    private void init() {
        // Every search type posts to this one endpoint; okPost tells the server which type it
        // wants through the type parameter.
        url = getString(R.string.base_url) + "statistic/user/searchComprehensive.json";
        new Intent(this, Statistic_List_Activity.class);

        linearLayout_lx = (LinearLayout) findViewById(R.id.addmore_lx);
        linearLayout_ql = (LinearLayout) findViewById(R.id.addmore_ql);
        linearLayout_sd = (LinearLayout) findViewById(R.id.addmore_sd);
        search_ll_loc = (LinearLayout) findViewById(R.id.search_ll_loc);
        search_ll_year = (LinearLayout) findViewById(R.id.search_ll_year);

        lxpddj = (LinearLayout) findViewById(R.id.lx_pddj_ll);
        linearLayout_fwq = (LinearLayout) findViewById(R.id.addmore_fwq);
        search_h_year = (TextView) findViewById(R.id.search_h_year);
        select_r = (LinearLayout) findViewById(R.id.hight_ll_r);
        select_b = (LinearLayout) findViewById(R.id.hight_ll_b);
        select_t = (LinearLayout) findViewById(R.id.hight_ll_t);
        select_s = (LinearLayout) findViewById(R.id.hight_ll_s);

        select_rtv = (TextView) findViewById(R.id.hight_select_rtv);
        select_btv = (TextView) findViewById(R.id.hight_select_btv);
        select_ttv = (TextView) findViewById(R.id.hight_select_ttv);
        select_stv = (TextView) findViewById(R.id.hight_select_stv);
        loc = (TextView) findViewById(R.id.Search_Hight_Loc);
        loc.setText(StatisticData.ProvinceName);
        search_hight_Toobar = (LinearLayout) findViewById(R.id.search_hight_Toobar);
        search_hight_Toobar.setBackgroundColor(Color.parseColor("#5B9CFE"));
        back = (ImageView) findViewById(R.id.search_hight_back);
        lx_pddj_iv = (ImageView) findViewById(R.id.lx_pddj_iv);
        //年份选择按键
        search_selectyearBtn = (ImageView) findViewById(R.id.search_selectyearBtn);
        //设置默认
        linearLayout_lx.setVisibility(View.VISIBLE);
        // Only the route panel starts visible; the other panels are shown by the tab handlers in
        // onClick.
        linearLayout_ql.setVisibility(View.GONE);
        linearLayout_sd.setVisibility(View.GONE);
        linearLayout_fwq.setVisibility(View.GONE);
        /**id与点击事件*/
        select_r.setOnClickListener(this);
        select_b.setOnClickListener(this);
        select_t.setOnClickListener(this);
        select_s.setOnClickListener(this);
        search_ll_loc.setOnClickListener(this);
        search_ll_year.setOnClickListener(this);
        back.setOnClickListener(this);
        select_rtv.setTextColor(Color.parseColor("#fafafa"));
        select_rtv.setBackgroundColor(Color.parseColor("#4BA2E7"));
        // On first creation tag is still null, so this reset of a previous tab is skipped.
        if (tag != null) {
            tag.setTextColor(Color.parseColor("#323232"));
            tag.setBackgroundColor(Color.parseColor("#fafafa"));
            tagll.setVisibility(View.GONE);
        }

        tag = select_rtv;
        tagll = linearLayout_lx;
        linearLayout_lx.setVisibility(View.VISIBLE);
        type = "路线";
        // Sets the visibility of the route rating grid for the region restored in onCreate.
        isShow();
    }


    /**
     * 服务区参数设置
     */
    private void initaddmore_fwq() {
        // Service-area grids: the route grid is single-select, while the star-level and service
        // grids allow several choices with 所有 as the reset option.
        fwq_sslx_data = new ArrayList<>();
        fwq_sslx_Btn = new ArrayList<>();
        fwq_sslx_data.add("所有");
        fwq_sslx_data.add("国道");
        fwq_sslx_data.add("省道");

        fwq_sslx_rv = (RecyclerView) findViewById(R.id.suoshuluxian_fwq);
        setaddmore(fwq_sslx_Btn, fwq_sslx_data, fwq_sslx_rv, fwq_adapter_sslx, false, 4);

        fwq_starlv_data = new ArrayList<>();
        fwq_starlv_Btn = new ArrayList<>();
        fwq_starlv_data.add("所有");
        fwq_starlv_data.add("一星");
        fwq_starlv_data.add("二星");
        fwq_starlv_data.add("三星");
        fwq_starlv_data.add("四星");
        fwq_starlv_data.add("五星");

        fwq_starlv_rv = (RecyclerView) findViewById(R.id.startlv_fwq);
        setaddmore(fwq_starlv_Btn, fwq_starlv_data, fwq_starlv_rv, fwq_adapter_startlv, true, 4);

        fwq_fw_data = new ArrayList<>();
        fwq_fw_Btn = new ArrayList<>();
        fwq_fw_data.add("所有");
        fwq_fw_data.add("充电桩");
        fwq_fw_data.add("住宿");
        fwq_fw_data.add("ATM机");
        fwq_fw_data.add("咖啡厅");
        fwq_fw_data.add("商店");
        fwq_fw_data.add("餐饮");
        fwq_fw_data.add("维修");
        fwq_fw_data.add("停车");
        fwq_fw_data.add("加油");
        fwq_fw_data.add("厕所");
        fwq_fw_data.add("WIFI");


        fwq_fw_rv = (RecyclerView) findViewById(R.id.pingdingdengji_fwq);
        // In okPost the star-level and service selections are concatenated with no separator,
        // unlike the comma-joined lists of the other types.
        setaddmore(fwq_fw_Btn, fwq_fw_data, fwq_fw_rv, fwq_adapter_fw, true, 4);
    }

    /**
     * 隧道参数设置
     */
    private void initaddmore_sd() {
        // Tunnel grids: the route grid is single-select, while span class and rating are
        // multi-select with 所有 as the reset option.
        sd_sslx_data = new ArrayList<>();
        sd_sslx_Btn = new ArrayList<>();
        sd_sslx_data.add("所有");
        sd_sslx_data.add("国道");
        sd_sslx_data.add("省道");

        sd_sslx_rv = (RecyclerView) findViewById(R.id.suoshuluxian_sd);
        setaddmore(sd_sslx_Btn, sd_sslx_data, sd_sslx_rv, sd_adapter_sslx, false, 3);

        sd_kjfl_data = new ArrayList<>();
        sd_kjfl_Btn = new ArrayList<>();
        sd_kjfl_data.add("所有");
        sd_kjfl_data.add("特长隧道");
        sd_kjfl_data.add("长隧道");
        sd_kjfl_data.add("中隧道");
        sd_kjfl_data.add("短隧道");

        sd_kjfl_rv = (RecyclerView) findViewById(R.id.kuajigfenlei_sd);
        setaddmore(sd_kjfl_Btn, sd_kjfl_data, sd_kjfl_rv, sd_adapter_kjfl, true, 3);

        sd_pddj_data = new ArrayList<>();
        sd_pddj_Btn = new ArrayList<>();
        sd_pddj_data.add("所有");
        sd_pddj_data.add("一类");
        sd_pddj_data.add("二类");
        sd_pddj_data.add("三类");
        sd_pddj_data.add("四类");
        sd_pddj_data.add("五类");
        sd_pddj_data.add("未评定");
        sd_pddj_rv = (RecyclerView) findViewById(R.id.pingdingdengji_sd);
        setaddmore(sd_pddj_Btn, sd_pddj_data, sd_pddj_rv, sd_adapter_pddj, true, 3);

    }

    /**
     * 桥梁参数设置
     */
    private void initaddmore_ql() {
        // Bridge grids use group 2. The route grid is single-select and the others are
        // multi-select. Items in the structure grid carry a leading space, so clicks on them
        // change nothing and only the adapter's default selection stays.
        ql_sslx_data = new ArrayList<>();
        ql_sslx_Btn = new ArrayList<>();
        ql_sslx_data.add("所有");
        ql_sslx_data.add("国道");
        ql_sslx_data.add("省道");

        ql_sslx_rv = (RecyclerView) findViewById(R.id.suoshuluxian_ql);
        setaddmore(ql_sslx_Btn, ql_sslx_data, ql_sslx_rv, ql_adapter_sslx, false, 2);

        ql_kjfl_data = new ArrayList<>();
        ql_kjfl_Btn = new ArrayList<>();
        ql_kjfl_data.add("所有");
        ql_kjfl_data.add("特大桥");
        ql_kjfl_data.add("大桥");
        ql_kjfl_data.add("中桥");
        ql_kjfl_data.add("小桥");
        ql_kjfl_rv = (RecyclerView) findViewById(R.id.kuajigfenlei_ql);
        setaddmore(ql_kjfl_Btn, ql_kjfl_data, ql_kjfl_rv, ql_adapter_kjfl, true, 2);

        ql_jglx_data = new ArrayList<>();
        ql_jglx_Btn = new ArrayList<>();
        ql_jglx_data.add(" 所有");
        ql_jglx_data.add(" 梁式桥");
        ql_jglx_data.add(" 拱式桥");
        ql_jglx_data.add(" 悬索桥");
        ql_jglx_data.add(" 斜拉桥");
        ql_jglx_rv = (RecyclerView) findViewById(R.id.jiegouleixing_ql);
        setaddmore(ql_jglx_Btn, ql_jglx_data, ql_jglx_rv, ql_adapter_jglx, true, 2);

        ql_sfxz_data = new ArrayList<>();
        ql_sfxz_Btn = new ArrayList<>();
        ql_sfxz_data.add("所有");
        ql_sfxz_data.add("非收费");
        ql_sfxz_data.add("还贷");
        ql_sfxz_data.add("经营");
        ql_sfxz_rv = (RecyclerView) findViewById(R.id.isxianzhai_ql);
        setaddmore(ql_sfxz_Btn, ql_sfxz_data, ql_sfxz_rv, ql_adapter_sfxz, true, 2);

        ql_pddj_data = new ArrayList<>();
        ql_pddj_Btn = new ArrayList<>();
        ql_pddj_data.add("所有");
        ql_pddj_data.add("一类");
        ql_pddj_data.add("二类");
        ql_pddj_data.add("三类");
        ql_pddj_data.add("四类");
        ql_pddj_data.add("五类");
        ql_pddj_data.add("未评定");
        ql_pddj_rv = (RecyclerView) findViewById(R.id.pingdingdengji_ql);
        setaddmore(ql_pddj_Btn, ql_pddj_data, ql_pddj_rv, ql_adapter_pddj, true, 2);

    }

    /**
     * 路线参数设置
     */
    private void initaddmore_lx() {
        // Route grids use group 1. The 行政等级 and 上下行 grids are single-select; the technical grade,
        // surface and toll grids are multi-select.
        lx_xzdj_data = new ArrayList<>();
        lx_xzdj_Btn = new ArrayList<>();
        lx_xzdj_data.add("所有");
        lx_xzdj_data.add("国道");
        lx_xzdj_data.add("省道");

        lx_xzdj_rv = (RecyclerView) findViewById(R.id.xingzhengdengji_lx);
        setaddmore(lx_xzdj_Btn, lx_xzdj_data, lx_xzdj_rv, lx_adapter_xzdj, false, 1);

        lx_jslx_data = new ArrayList<>();
        lx_jslx_Btn = new ArrayList<>();
        lx_jslx_data.add("所有");
        lx_jslx_data.add("高速");
        lx_jslx_data.add("一级");
        lx_jslx_data.add("二级");
        lx_jslx_data.add("三级");
        lx_jslx_data.add("四级");
        lx_jslx_data.add("等外");
        lx_jslx_rv = (RecyclerView) findViewById(R.id.jishuleixing_lx);
        setaddmore(lx_jslx_Btn, lx_jslx_data, lx_jslx_rv, lx_adapter_jslx, true, 1);

        lx_lmlx_data = new ArrayList<>();
        lx_lmlx_Btn = new ArrayList<>();
        lx_lmlx_data.add("所有");
        lx_lmlx_data.add("沥青");
        lx_lmlx_data.add("水泥");
        lx_lmlx_data.add("简易");
        lx_lmlx_data.add("未铺装");
        lx_lmlx_rv = (RecyclerView) findViewById(R.id.lumianleixing_lx);
        setaddmore(lx_lmlx_Btn, lx_lmlx_data, lx_lmlx_rv, lx_adapter_lmlx, true, 1);

        lx_sfxz_data = new ArrayList<>();
        lx_sfxz_Btn = new ArrayList<>();
        lx_sfxz_data.add("所有");
        lx_sfxz_data.add("非收费");
        lx_sfxz_data.add("还贷");
        lx_sfxz_data.add("经营");
        lx_sfxz_rv = (RecyclerView) findViewById(R.id.soufeixingzhi_lx);
        setaddmore(lx_sfxz_Btn, lx_sfxz_data, lx_sfxz_rv, lx_adapter_sfxz, true, 1);

        lx_sxx_data = new ArrayList<>();
        lx_sxx_Btn = new ArrayList<>();
        lx_sxx_data.add("所有");
        lx_sxx_data.add("上行");
        lx_sxx_data.add("下行");
        lx_sxx_rv = (RecyclerView) findViewById(R.id.shangxiaxing_lx);
        setaddmore(lx_sxx_Btn, lx_sxx_data, lx_sxx_rv, lx_adapter_sxx, false, 1);

        // The rating-index grid has no 所有 entry and is single-select, so okPost sends at most one
        // index, as params7.
        lx_pddj_data = new ArrayList<>();
        Lx_pddj_Btn = new ArrayList<>();
        lx_pddj_data.add("PQI");
        lx_pddj_data.add("PCI");
        lx_pddj_data.add("RQI");
        lx_pddj_data.add("RDI");
        lx_pddj_data.add("SRI");
        lx_pddj_data.add("PSSI");

        // isShow may hide this grid while Lx_pddj_Btn still holds an earlier choice; okPost
        // therefore also checks that the container is visible before sending the index.
        lx_pddj_rv = (RecyclerView) findViewById(R.id.pingdengdengji_lx);
        setaddmore(Lx_pddj_Btn, lx_pddj_data, lx_pddj_rv, getLx_adapter_pddj, false, 1);
    }

    /**
     * 初始化多种选项的布局
     *
     * @param viewlist       存储多种按钮集合
     * @param datalist       要铺设的文本内容
     * @param rv             展示条目的区域
     * @param adapter        定义的adapter
     * @param IsMultiSelect  该类型是否需要多选
     * @param tag            用于点击添加到指定集合
     */
    public void setaddmore(final List<TextView> viewlist, List<String> datalist, RecyclerView rv, Recycler_GridViewAdapter adapter, final boolean IsMultiSelect, final int tag) {
        // Lays the options out five to a row. The adapter also receives the group number, and its
        // default-selection callback marks items white and records them as selected before any
        // click happens.
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.addItemDecoration(new ItemLine(20));
        // A fresh adapter is created for each grid from datalist. Only this local adapter is
        // attached, so the selection lists are kept through the callbacks, not through the adapter
        // argument.
        Recycler_GridViewAdapter adapter1 = new Recycler_GridViewAdapter(Search_Hight_Activity.this, datalist, new ItemDefultSelected() {
            //设置item默认被选项
            @Override
            public void defultSelected(TextView view) {
                view.setTextColor(Color.WHITE);
                viewlist.add(view);
            }
        }, tag);

        rv.setAdapter(adapter1);

        // The click rule depends on two inputs. tag picks the selected background
        // (shape_hight_select_r, _b, _t, _s for groups 1 to 4), and IsMultiSelect picks between
        // the toggle rule and the replace rule. The four cases differ only in the drawable, except
        // that case 2 also ignores the space-prefixed structure items.
        adapter1.setOnItemClickListener(new Recycler_GridViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(TextView view) {
                switch (tag) {
                    case 1:
                        // Multi-select trace starting from {所有}: click 高速 gives {高速}; click 一级
                        // gives {高速, 一级}; click 高速 again gives {一级}; click 所有 gives {所有}. 所有 is
                        // never held together with specific values.
                        if (IsMultiSelect == true) {
                            // Tags are compared with the exact option strings, so the tags the
                            // adapter sets must equal the entries of datalist.
                            if (view.getTag().equals("所有")) {
                                // Choosing 所有 un-styles and drops every current choice, then keeps
                                // only 所有.
                                for (int i = 0; i < viewlist.size(); i++) {
                                    viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(i).setTextColor(Color.BLACK);
                                }
                                viewlist.clear();
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_r);
                                view.setTextColor(Color.WHITE);
                            } else {
                                // A specific choice first drops 所有 from the selection and
                                // un-styles it.
                                for (int i = 0; i < viewlist.size(); i++) {
                                    if (viewlist.get(i).getTag().equals("所有")) {
                                        viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                        viewlist.get(i).setTextColor(Color.BLACK);
                                        viewlist.remove(i);
                                    }
                                }
                                // A specific item toggles: it is removed and un-styled if already
                                // held, otherwise it is styled and added.
                                if (viewlist.contains(view)) {
                                    viewlist.remove(view);
                                    view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    view.setTextColor(Color.BLACK);
                                } else {
                                    view.setBackgroundResource(R.drawable.shape_hight_select_r);
                                    view.setTextColor(Color.WHITE);
                                    viewlist.add(view);
                                }
                            }
                        } else {
                            // Single-select rule: clicking the selected item clears the group and
                            // leaves an empty list, which okPost turns into 所有 where that group
                            // has a fallback. Clicking any other item replaces the current choice.
                            if (viewlist.contains(view)) {
                                view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                view.setTextColor(Color.BLACK);
                                viewlist.remove(view);
                            } else {
                                // This list never holds more than one view, so un-styling index 0
                                // clears the previous choice.
                                if (viewlist.size() != 0) {
                                    viewlist.get(0).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(0).setTextColor(Color.BLACK);
                                    viewlist.clear();
                                }
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_r);
                                view.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                    // Bridge panel, same rules as group 1 but with the shape_hight_select_b
                    // background.
                    case 2:
                        if (IsMultiSelect == true) {
                            if (view.getTag().equals("所有")) {
                                for (int i = 0; i < viewlist.size(); i++) {
                                    viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(i).setTextColor(Color.BLACK);
                                }
                                viewlist.clear();
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_b);
                                view.setTextColor(Color.WHITE);
                            } else {
                                // Tags with a leading space belong to the bridge structure grid;
                                // this empty branch leaves both their style and the selection list
                                // unchanged.
                                if (view.getTag().equals(" 所有") || view.getTag().equals(" 梁式桥") || view.getTag().equals(" 拱式桥") || view.getTag().equals(" 悬索桥") || view.getTag().equals(" 斜拉桥")) {

                                } else {
                                    for (int i = 0; i < viewlist.size(); i++) {
                                        if (viewlist.get(i).getTag().equals("所有")) {
                                            viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                            viewlist.get(i).setTextColor(Color.BLACK);
                                            viewlist.remove(i);
                                        }
                                    }
                                    if (viewlist.contains(view)) {
                                        viewlist.remove(view);
                                        view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                        view.setTextColor(Color.BLACK);
                                    } else {
                                        view.setBackgroundResource(R.drawable.shape_hight_select_b);
                                        view.setTextColor(Color.WHITE);
                                        viewlist.add(view);
                                    }
                                }
                            }
                        } else {
                            if (viewlist.contains(view)) {
                                view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                view.setTextColor(Color.BLACK);
                                viewlist.remove(view);
                            } else {
                                if (viewlist.size() != 0) {
                                    viewlist.get(0).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(0).setTextColor(Color.BLACK);
                                    viewlist.clear();
                                }
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_b);
                                view.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                    // Tunnel panel, same rules as group 1 but with the shape_hight_select_t
                    // background.
                    case 3:
                        if (IsMultiSelect == true) {
                            if (view.getTag().equals("所有")) {
                                for (int i = 0; i < viewlist.size(); i++) {
                                    viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(i).setTextColor(Color.BLACK);
                                }
                                viewlist.clear();
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_t);
                                view.setTextColor(Color.WHITE);
                            } else {
                                for (int i = 0; i < viewlist.size(); i++) {
                                    if (viewlist.get(i).getTag().equals("所有")) {
                                        viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                        viewlist.get(i).setTextColor(Color.BLACK);
                                        viewlist.remove(i);
                                    }
                                }
                                if (viewlist.contains(view)) {
                                    viewlist.remove(view);
                                    view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    view.setTextColor(Color.BLACK);
                                } else {
                                    view.setBackgroundResource(R.drawable.shape_hight_select_t);
                                    view.setTextColor(Color.WHITE);
                                    viewlist.add(view);
                                }
                            }
                        } else {
                            if (viewlist.contains(view)) {
                                view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                view.setTextColor(Color.BLACK);
                                viewlist.remove(view);
                            } else {
                                if (viewlist.size() != 0) {
                                    viewlist.get(0).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(0).setTextColor(Color.BLACK);
                                    viewlist.clear();
                                }
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_t);
                                view.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                    // Service-area panel, same rules as group 1 but with the shape_hight_select_s
                    // background.
                    case 4:
                        if (IsMultiSelect == true) {
                            if (view.getTag().equals("所有")) {
                                for (int i = 0; i < viewlist.size(); i++) {
                                    viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(i).setTextColor(Color.BLACK);
                                }
                                viewlist.clear();
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_s);
                                view.setTextColor(Color.WHITE);
                            } else {
                                for (int i = 0; i < viewlist.size(); i++) {
                                    if (viewlist.get(i).getTag().equals("所有")) {
                                        viewlist.get(i).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                        viewlist.get(i).setTextColor(Color.BLACK);
                                        viewlist.remove(i);
                                    }
                                }
                                if (viewlist.contains(view)) {
                                    viewlist.remove(view);
                                    view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    view.setTextColor(Color.BLACK);
                                } else {
                                    view.setBackgroundResource(R.drawable.shape_hight_select_s);
                                    view.setTextColor(Color.WHITE);
                                    viewlist.add(view);
                                }
                            }
                        } else {
                            if (viewlist.contains(view)) {
                                view.setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                view.setTextColor(Color.BLACK);
                                viewlist.remove(view);
                            } else {
                                if (viewlist.size() != 0) {
                                    viewlist.get(0).setBackgroundResource(R.drawable.shape_hight_item_unselector);
                                    viewlist.get(0).setTextColor(Color.BLACK);
                                    viewlist.clear();
                                }
                                viewlist.add(view);
                                view.setBackgroundResource(R.drawable.shape_hight_select_s);
                                view.setTextColor(Color.WHITE);
                            }
                        }
                        break;

                }
            }
        });
    }


    /**
     * 提交参数的方法
     */
    public void okPost() {
        // Shows the loading dialog, then turns the active panel's selections into form parameters,
        // a readable summary and the report intent before posting. The dialog is closed on error,
        // on a 查无数据 reply, or after the report screen starts.
        LoadingUtils.showDialogLoad(this);
        Map<String, String> params = new HashMap<>();
        StringBuilder paramssb = new StringBuilder();
        switch (type) {
            case "路线":
                // Single-select groups send the tag of the first selected view, or 所有 when nothing
                // is selected.
                if (lx_xzdj_Btn.size() >= 1) {
                    params1 = lx_xzdj_Btn.get(0).getTag().toString();
                } else params1 = "所有";
                // Multi-select groups are joined with a trailing comma in selection order: picking
                // 高速 then 一级 gives "高速,一级,". An empty selection becomes 所有.
                StringBuilder sbParams3 = new StringBuilder();
                for (int i = 0; i < lx_jslx_Btn.size(); i++) {
                    String s = lx_jslx_Btn.get(i).getTag().toString() + ",";
                    sbParams3.append(s);
                }
                if (!sbParams3.toString().isEmpty()) {
                    params3 = sbParams3.toString();
                } else params3 = "所有";

                StringBuilder sbParams4 = new StringBuilder();
                for (int i = 0; i < lx_lmlx_Btn.size(); i++) {
                    sbParams4.append(lx_lmlx_Btn.get(i).getTag().toString() + ",");
                }
                if (!sbParams4.toString().isEmpty()) {
                    params4 = sbParams4.toString();
                } else params4 = "所有";
                StringBuilder sbParams5 = new StringBuilder();
                for (int i = 0; i < lx_sfxz_Btn.size(); i++) {
                    sbParams5.append(lx_sfxz_Btn.get(i).getTag().toString() + ",");
                }
                if (!sbParams5.toString().isEmpty()) {
                    params5 = sbParams5.toString();
                } else params5 = "所有";
                if (lx_sxx_Btn.size() >= 1) {
                    params6 = lx_sxx_Btn.get(0).getTag().toString();
                } else params6 = "所有";
                // The rating index is sent only when one is picked and its grid is visible. In
                // that case params7 is added and ReportActivity_MoreStatistic is opened; otherwise
                // the base report screen is used.
                if (Lx_pddj_Btn.size() >= 1&&lxpddj.getVisibility()==View.VISIBLE) {
                    params.put("params1", params1);
                    params.put("params3", params3);
                    params.put("params4", params4);
                    params.put("params5", params5);
                    params.put("params6", params6);
                    params7 = Lx_pddj_Btn.get(0).getTag().toString();
                    params.put("params7", params7);
                    intent = new Intent(this, ReportActivity_MoreStatistic.class);
                    // The summary joins labelled values with & and ends with the type name.
                    // Province and year are appended after the switch, for example
                    // 行政等级：所有&技术等级：高速,&路面类型：所有&收费性质：所有&路线&全国& followed by the year.
                    paramssb.append("行政等级：" + params1 + "&技术等级：" + params3 + "&路面类型：" + params4 + "&收费性质：" + params5 + "&路线&");
                    intent.putExtra("Type", type);

                } else {
                    // Without a rating index, the same five route parameters go to the base report
                    // screen, and xingji is empty.
                    params.put("params1", params1);
                    params.put("params3", params3);
                    params.put("params4", params4);
                    params.put("params5", params5);
                    params.put("params6", params6);
                    paramssb.append("行政等级：" + params1 + "&技术等级：" + params3 + "&路面类型：" + params4 + "&收费性质：" + params5 + "&路线&");
                    intent = new Intent(this, ReportActivity_BaseStatistic.class);
                    intent.putExtra("Type", type);
                    intent.putExtra("xingji", "");
                }


                break;
            case "桥梁":
                // Bridge groups are all comma-joined with no 所有 fallback, so an empty group is
                // sent as an empty string. params3 is a single space and no params4 is sent.
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < ql_sslx_Btn.size(); i++) {
                    sb1.append(ql_sslx_Btn.get(i).getTag().toString() + ",");
                }
                params1 = sb1.toString();

                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < ql_kjfl_Btn.size(); i++) {
                    sb2.append(ql_kjfl_Btn.get(i).getTag().toString() + ",");
                }
                params2 = sb2.toString();
                params3 = " ";
                StringBuilder sb5 = new StringBuilder();
                for (int i = 0; i < ql_pddj_Btn.size(); i++) {
                    sb5.append(ql_pddj_Btn.get(i).getTag().toString() + ",");
                }
                params5 = sb5.toString();
                params.put("params1", params1);
                params.put("params2", params2);
                params.put("params3", params3);
                params.put("params5", params5);
                paramssb.append("所属路线：" + params1 + "&跨径分类:" + params2 + "&评定等级：" + params5 + "&桥梁&");
                intent = new Intent(this, ReportActivity_BaseStatistic.class);
                intent.putExtra("Type", type);
                intent.putExtra("xingji", "");
                break;
            case "隧道":
                // Tunnel route falls back to 所有 when nothing is selected; span class and rating
                // are comma-joined and are empty strings when nothing is selected.
                if (sd_sslx_Btn.size() >= 1) {
                    params1 = sd_sslx_Btn.get(0).getTag().toString();
                } else params1 = "所有";
                StringBuilder sdParams2 = new StringBuilder();
                for (int i = 0; i < sd_kjfl_Btn.size(); i++) {
                    sdParams2.append(sd_kjfl_Btn.get(i).getTag().toString() + ",");
                }
                params2 = sdParams2.toString();
                StringBuilder sdParams3 = new StringBuilder();
                for (int i = 0; i < sd_pddj_Btn.size(); i++) {
                    sdParams3.append(sd_pddj_Btn.get(i).getTag().toString() + ",");
                }
                params3 = sdParams3.toString();
                params.put("params1", params1);
                params.put("params2", params2);
                params.put("params3", params3);
                paramssb.append("所属路线：" + params1 + "&跨径分类：" + params2 + "&评定等级" + params3 + "&隧道&");
                intent = new Intent(this, ReportActivity_BaseStatistic.class);
                intent.putExtra("Type", type);
                intent.putExtra("xingji", "");
                break;
            case "服务区":
                // Star levels and services are concatenated with no separator, so 一星 and 三星 give
                // "一星三星". params2 is also passed to the report screen as the xingji extra.
                if (fwq_sslx_Btn.size() >= 1) {
                    params1 = fwq_sslx_Btn.get(0).getTag().toString();
                } else params1 = "所有";
                StringBuilder fwqParams2 = new StringBuilder();
                for (int i = 0; i < fwq_starlv_Btn.size(); i++) {
                    fwqParams2.append(fwq_starlv_Btn.get(i).getTag().toString() + "");
                }
                params2 = fwqParams2.toString();
                StringBuilder fwqParams3 = new StringBuilder();
                for (int i = 0; i < fwq_fw_Btn.size(); i++) {
                    fwqParams3.append(fwq_fw_Btn.get(i).getTag().toString());
                }
                params3 = fwqParams3.toString();

                params.put("params1", params1);
                params.put("params2", params2);
                params.put("params3", params3);
                paramssb.append("所属路线：" + params1 + "&服务星级：" + params2 + "&服务内容：" + params3 + "&服务区&");
                intent = new Intent(this, ReportActivity_BaseStatistic.class);
                intent.putExtra("Type", type);
                intent.putExtra("xingji", params2);
                Log.i("星级", params2);
                break;
        }
        // These fields are shared by every type. date repeats the year as a range, so a chosen
        // year Y is sent as "Y-Y", and the request always asks for page 1.
        params.put("type", type);
        params.put("regionCode", StatisticData.regionCode);
        params.put("date", date + "-" + date);
        params.put("pageNO", "1");
        params.put("user_id", Userutils.getUser_id());
        // Longitude and latitude come from StatisticData and are sent as their string form.
        params.put("lon", StatisticData.Longitude + "");
        params.put("lat", StatisticData.Latitude + "");
        paramssb.append(StatisticData.ProvinceName + "&");
        paramssb.append(StatisticData.year);
        // The full map is stored in the static StatisticData.params_searchHight field and replaces
        // the map from the previous search.
        StatisticData.params_searchHight = params;
        intent.putExtra("select", paramssb.toString());
        Log.i("这里传入的值是", params.toString());
        // The callbacks read the type and intent fields when the reply arrives, not when the
        // request was sent.
        OkHttpUtils.post().url(url).params(params).build().execute(new AESCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows the exception text in the failure toast and closes the dialog; no screen
                // is opened.
                Toast.makeText(Search_Hight_Activity.this, "请求失败" + e, Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("返回数据", response);
                // A reply containing 查无数据 is treated as no results: a toast is shown and no screen
                // is opened.
                if (response.contains("查无数据")) {
                    Toast.makeText(Search_Hight_Activity.this, "暂无相应数据", Toast.LENGTH_SHORT).show();
                    LoadingUtils.closeDialogLoad();
                } else {
                    // The raw reply is kept in StatisticData.response for every type. Only bridge,
                    // tunnel and service-area replies are parsed into their bean and attached as
                    // the gps extra; a route search attaches nothing.
                    StatisticData.response = response;
                    Gson gson = new Gson();
                    switch (type) {
                        case "桥梁":
                            Gps gps = gson.fromJson(response, Gps.class);
                            if (gps != null) intent.putExtra("gps", gps);
                            break;
                        case "隧道":
                            Gps_suidao gps_suidao = gson.fromJson(response, Gps_suidao.class);
                            if (gps_suidao != null)
                                intent.putExtra("gps", gps_suidao);
                            break;
                        case "服务区":
                            Gps_fuwuqu gps_fuwuqu = gson.fromJson(response, Gps_fuwuqu.class);
                            if (gps_fuwuqu != null)
                                intent.putExtra("gps", gps_fuwuqu);
                            break;
                    }
                    // The dialog is closed only after the report screen has been started.
                    startActivity(intent);
                    LoadingUtils.closeDialogLoad();
                }
            }
        });
    }
    /**
     * Handles the back button, the region picker, the year popup and the four tabs. A tab click
     * does nothing when its type is already active. Otherwise it highlights its own label in its
     * own colour, resets the previous label, hides the previous panel and shows its own. Tab
     * switches do not call isShow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_hight_back://退出
                finish();
                break;
            case R.id.search_ll_loc://选择城市
                Intent intent = new Intent(this, LocSelectActivity.class);
                // Passes the current province name to the picker as select_province.
                intent.putExtra("select_province", StatisticData.ProvinceName);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.search_ll_year:
                // Opens the year list directly below the year button.
                popupWindow.showAsDropDown(search_selectyearBtn, 0, 0);
                break;
            case R.id.hight_ll_r:
                // Same highlight steps as in init; tag and tagll are updated so the next switch
                // knows which label and panel to reset.
                if (!type.equals("路线")) {
                    select_rtv.setTextColor(Color.parseColor("#fafafa"));
                    select_rtv.setBackgroundColor(Color.parseColor("#4BA2E7"));
                    if (tag != null) {
                        tag.setTextColor(Color.parseColor("#323232"));
                        tag.setBackgroundColor(Color.parseColor("#fafafa"));
                        tagll.setVisibility(View.GONE);
                    }

                    tag = select_rtv;
                    tagll = linearLayout_lx;
                    linearLayout_lx.setVisibility(View.VISIBLE);
                    type = "路线";
                }
                break;
            case R.id.hight_ll_b:
                if (!type.equals("桥梁")) {
                    select_btv.setTextColor(Color.parseColor("#fafafa"));
                    select_btv.setBackgroundColor(Color.parseColor("#C79673"));
                    if (tag != null) {
                        tag.setTextColor(Color.parseColor("#323232"));
                        tag.setBackgroundColor(Color.parseColor("#fafafa"));
                        tagll.setVisibility(View.GONE);
                    }
                    tag = select_btv;
                    tagll = linearLayout_ql;
                    linearLayout_ql.setVisibility(View.VISIBLE);
                    type = "桥梁";
                }
                break;
            case R.id.hight_ll_t:
                if (!type.equals("隧道")) {
                    select_ttv.setTextColor(Color.parseColor("#fafafa"));
                    select_ttv.setBackgroundColor(Color.parseColor("#319F86"));
                    if (tag != null) {
                        tag.setTextColor(Color.parseColor("#323232"));
                        tag.setBackgroundColor(Color.parseColor("#fafafa"));
                        tagll.setVisibility(View.GONE);
                    }
                    tag = select_ttv;
                    tagll = linearLayout_sd;
                    linearLayout_sd.setVisibility(View.VISIBLE);
                    type = "隧道";
                }
                break;
            case R.id.hight_ll_s:
                if (!type.equals("服务区")) {
                    select_stv.setTextColor(Color.parseColor("#fafafa"));
                    select_stv.setBackgroundColor(Color.parseColor("#ED5A53"));
                    if (tag != null) {
                        tag.setTextColor(Color.parseColor("#323232"));
                        tag.setBackgroundColor(Color.parseColor("#fafafa"));
                        tagll.setVisibility(View.GONE);
                    }
                    tag = select_stv;
                    tagll = linearLayout_fwq;
                    linearLayout_fwq.setVisibility(View.VISIBLE);
                    type = "服务区";
                }
                break;
        }
    }

    /**
     * 初始化pupuwindow
     */
    private void initpopuWindow() {
        // Shows the stored year when there is one; when it is null, the layout's own text stays.
        if (StatisticData.year != null) {
            search_h_year.setText(StatisticData.year);
        }
        // Inflated without a parent because the popup window hosts the view.
        View popView = LayoutInflater.from(this).inflate(R.layout.yearwindouw, null);
        final TextView tv_year_2013 = (TextView) popView.findViewById(R.id.tv_year_2013);
        final TextView tv_year_1 = (TextView) popView.findViewById(R.id.tv_year_1);
        final TextView tv_year_2 = (TextView) popView.findViewById(R.id.tv_year_2);
        final TextView tv_year_3 = (TextView) popView.findViewById(R.id.tv_year_3);
        final TextView tv_year_2017 = (TextView) popView.findViewById(R.id.tv_year_2017);
        final TextView tv_year_2018 = (TextView) popView.findViewById(R.id.tv_year_2018);
        // Each year option copies its own label into StatisticData.year and date and sets
        // StatisticData.onenter to "2", so the request uses the label's text as the year. The
        // dismiss listener then refreshes the shown year.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_year_2013:
                        StatisticData.year = tv_year_2013.getText().toString();
                        StatisticData.onenter = "2";
                        date = StatisticData.year;
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_year_1:
                        StatisticData.year = tv_year_1.getText().toString();
                        StatisticData.onenter = "2";
                        date = StatisticData.year;
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_year_2:
                        StatisticData.year = tv_year_2.getText().toString();
                        StatisticData.onenter = "2";
                        Log.i("年份是", StatisticData.year);
                        date = StatisticData.year;
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_year_3:
                        StatisticData.year = tv_year_3.getText().toString();
                        StatisticData.onenter = "2";
                        Log.i("年份是", StatisticData.year);
                        date = StatisticData.year;
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_year_2017:
                        StatisticData.year = tv_year_2017.getText().toString();
                        StatisticData.onenter = "2";
                        Log.i("年份是", StatisticData.year);
                        date = StatisticData.year;
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_year_2018:
                        StatisticData.year = tv_year_2018.getText().toString();
                        StatisticData.onenter = "2";
                        Log.i("年份是", StatisticData.year);
                        date = StatisticData.year;
                        popupWindow.dismiss();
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
        // The popup is 100dp wide, converted to pixels, and as tall as its content.
        popupWindow = new PopupWindow(popView, ScreenUtil.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//为了点击外面活动
        // Any dismissal, even one without a pick, rewrites the year label from StatisticData.year.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (StatisticData.year != null) {
                    search_h_year.setText(StatisticData.year);
                    Log.i("年份是", StatisticData.year);
                }
            }
        });
    }

    /**
     * Has the public single-View signature that an android:onClick layout attribute needs. All it
     * does is start okPost.
     */
    public void postOnClick(View view) {
        /**
         * 提交
         */
        okPost();

    }

    /**
     * Same single-View signature as postOnClick; it closes the screen.
     */
    public void backOnClick(View view) {//退出
        finish();
    }

    /**
     * Acts only on a successful city pick that carries data. It reads the StatisticData region
     * values as they stand when the result arrives, shows the first two characters of the province
     * name and runs isShow again. substring(0, 2) needs a province name of at least two
     * characters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择城市页面的回调
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK && data != null) {
                loc.setText(StatisticData.ProvinceName.substring(0, 2));
                isShow();
            }
        }


    }

    /**
     * The platform calls this after onActivityResult. So when a province name is stored in
     * preferences, the full stored name replaces the shortened label set there; when none is
     * stored, the label is left as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //初始化用户城市信息
        if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(this, "provincename", ""))) {

        } else {
            loc.setText(SharedPreferencesUtil.getlocation(this, "provincename", ""));
        }
    }

    /**
     * 判断是否显示评定等级
     */
    private void isShow() {
        //判断是否是在全国范围
        if (!StatisticData.regionCode.equals("000000")) {
            //取出用户范围
            String str = Userutils.getUser_regionCode();
            //用户范围直接都是全国，直接赋值true
            if (str.contains("000000")) {
                // A user code containing 000000 shows the grid for any non-nationwide region. The
                // checks use contains, which matches anywhere in the code, so they must run from
                // six zeros down to two: a code with 000000 also contains 0000 and 00.
                isShowKPI = true;
                //用户范围是省级，判断选择的地区是否在用户范围内
            } else if (str.contains("0000")) {
                // A user code containing 0000 is matched on its first two characters. For user
                // 320000 and chosen 320500, both start with 32, so the grid is shown. The chosen
                // code needs at least two characters.
                if (str.substring(0, 2).equals(StatisticData.regionCode.substring(0, 2))) {
                    isShowKPI = true;
                } else isShowKPI = false;
                //用户范围是市级，判断选择的地区是否在用户范围内
            } else if (str.contains("00")) {
                // A user code containing 00 but not 0000 is matched on its first four characters.
                // For example, user 320500 and chosen 320583 share 3205, so the grid is shown.
                if (str.substring(0, 4).equals(StatisticData.regionCode.substring(0, 4))) {
                    isShowKPI = true;
                } else isShowKPI = false;
                //用户范围是县级，判断选择的地区是否是用户范围
            } else {
                // Any other user code matches only when it is identical to the chosen code.
                if (str.equals(StatisticData.regionCode)) {
                    isShowKPI = true;
                } else isShowKPI = false;
            }
        } else isShowKPI = false;

        //判断平定等级是否显示
        if (isShowKPI) {
            // The grid and its icon always share one visibility, and okPost reads the grid's
            // visibility to choose the report screen.
            lxpddj.setVisibility(View.VISIBLE);
            lx_pddj_iv.setVisibility(View.VISIBLE);
        } else {
            lxpddj.setVisibility(View.GONE);
            lx_pddj_iv.setVisibility(View.GONE);
        }
    }
}
