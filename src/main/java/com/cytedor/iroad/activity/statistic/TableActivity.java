/*
 * Shows one statistics table picked by the num extra: it chooses a server endpoint, inflates a
 * matching right-hand header and builds a right-list row adapter, while the left list shows one
 * title cell per row. onCreate reads the title, num and year extras; init creates the request
 * parameters, wires views and adapters through findByid, then setData sends one POST. onResponse
 * parses the body into a per-type bean, and a setDatasBeanN method turns each bean row into a
 * TableModel, formats numbers with getNumber, m2 or addComma, and feeds both adapters. The type
 * string is the shared key: findByid, initTableView and onResponse each switch on it and must
 * agree on columns.
 */
package com.cytedor.iroad.activity.statistic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.statistics.base.AbsCommonAdapter;
import com.cytedor.iroad.adapter.statistics.base.AbsViewHolder;
import com.cytedor.iroad.adapter.statistics.base.Statistic_bean8;
import com.cytedor.iroad.bean.statistic.Statistic_bean10;
import com.cytedor.iroad.bean.statistic.Statistic_bean11;
import com.cytedor.iroad.bean.statistic.Statistic_bean12;
import com.cytedor.iroad.bean.statistic.Statistic_bean13;
import com.cytedor.iroad.bean.statistic.Statistic_bean15;
import com.cytedor.iroad.bean.statistic.Statistic_bean16;
import com.cytedor.iroad.bean.statistic.Statistic_bean17;
import com.cytedor.iroad.bean.statistic.Statistic_bean18;
import com.cytedor.iroad.bean.statistic.Statistic_bean20;
import com.cytedor.iroad.bean.statistic.Statistic_bean21;
import com.cytedor.iroad.bean.statistic.Statistic_bean21_1;
import com.cytedor.iroad.bean.statistic.Statistic_bean23;
import com.cytedor.iroad.bean.statistic.Statistic_bean23_1;
import com.cytedor.iroad.bean.statistic.Statistic_bean24;
import com.cytedor.iroad.bean.statistic.Statistic_bean25;
import com.cytedor.iroad.bean.statistic.Statistic_bean27;
import com.cytedor.iroad.bean.statistic.Statistic_bean28;
import com.cytedor.iroad.bean.statistic.Statistic_bean29;
import com.cytedor.iroad.bean.statistic.Statistic_bean30;
import com.cytedor.iroad.bean.statistic.Statistic_bean34;
import com.cytedor.iroad.bean.statistic.Statistic_bean6;
import com.cytedor.iroad.bean.statistic.Statistic_bean7;
import com.cytedor.iroad.bean.statistic.Statistic_bean9;
import com.cytedor.iroad.bean.statistic.TableModel;
import com.cytedor.iroad.bean.statistic.ZongHeChaXun_Entety;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.utils.WeakHandler;
import com.cytedor.iroad.widget.SyncHorizontalScrollView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Both ListViews are fed the same list of TableModel rows, so a row's left title and its
 * right-hand cells stay at the same index only while both adapters receive identical data. Every
 * setDatas method keeps that rule by calling addData or clearData on both adapters with the same
 * arguments. A new table type needs a case in each of the three switches, plus a bean class and a
 * setDatas method whose TableModel field numbers match the cells the right adapter binds.
 */
public class TableActivity extends AppCompatActivity {

    /**
     * Fixed first column: each row shows TableModel.getLeftTitle, which is a province name, a rank
     * or a year depending on type.
     */
    private ListView leftListView;
    /**
     * Scrollable body: each row shows the TableModel text cells that the right adapter built in
     * initTableView binds for the current type.
     */
    private ListView rightListView;

    /**
     * Counts non-empty loads: every setDatas method increments it after handing rows to the
     * adapters; empty results leave it unchanged.
     */
    private int pageNo = 0;
    private WeakHandler mHandler = new WeakHandler();


    /**
     * Filled by findTitleTextViewIds with TextViews keyed by their resource id.
     */
    private SparseArray<TextView> mTitleTvArray;

    /**
     * Left and right adapters share the TableModel rows. The left one is the same for every type
     * and binds only the left title; the right one is chosen per type in initTableView.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private TextView title;
    /**
     * Table caption from the title extra, shown in the statistic_tb_title1 TextView by findByid.
     */
    String titleName;
    private ImageView back;
    /**
     * Header and body horizontal scrollers; findByid hands each the other through setScrollView so
     * the two are linked in both directions.
     */
    private SyncHorizontalScrollView titleHorScv,contentHorScv;
   /**
    * Application context used for the adapters and Toasts. It is set in init before findByid,
    * because initTableView, called at the end of findByid, passes it to every adapter it creates.
    */
   private Context mContext;
    private Object number;
    /**
     * Request form fields, created once in init and refilled with year and user_id on every
     * doGetDatas call; HashMap.put replaces the earlier values rather than adding entries.
     */
    private Map<String, String> params;
    /**
     * Header cell above the left column; findByid sets its text to 省份 (province), 名次 (rank) or 年份
     * (year) to match what the left titles of that type hold.
     */
    private TextView tv_table_title_left;
    /**
     * Table selector as a decimal string. The initial 6 is replaced in onCreate by the num extra
     * before any switch reads it, so the default only matters if onCreate is bypassed.
     */
    String type="6";
    /**
     * Year from the intent, sent as the year form field; setDatasBean9 also compares it with 2016
     * and 2015 to decide how the first rows are built.
     */
    String year;
    /**
     * Endpoint chosen in findByid: the base_url string resource followed by a statistic/book path
     * that depends on type.
     */
    String url;
    /**
     * Unit caption above the table; several types blank it, and type 9 sets it to 单位: 座.
     */
    private TextView tv_unit;
    /**
     * Parent for the right-hand header layout that findByid inflates for the current type; each
     * type inflates one header into it.
     */
    private LinearLayout right_title_container;
    /**
     * These seven are assigned only in the type 7 branch of findByid and stay null for every other
     * type, so code outside that branch cannot rely on them.
     */
    private TextView tv_rigth_title6_1;
    private TextView tv_rigth_title6_2;
    private TextView tv_rigth_title6_3;
    private TextView tv_rigth_title6_4;
    private TextView tv_rigth_title6_5;
    private TextView tv_rigth_title6_6;
    private TextView tv_rigth_title6_7;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.table_layout);
        Intent intent = getIntent();
        titleName = intent.getStringExtra("title");
        // Replaces the field's default; from here on type is whatever the caller sent, with no
        // range check, so unknown values fall to each switch's default branch.
        type=intent.getStringExtra("num");
        year=intent.getStringExtra("year");
        Log.e("titleName",titleName);
        Log.e("num",type);
        // Must run after the three extras are read, since init reaches findByid, which switches on
        // type, and setData, which sends year.
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("关于我（About me.）");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Order is required: params must exist before setData puts values into it, mContext must be
     * set before findByid builds adapters with it, and the views and adapters must exist before
     * setData, whose response fills them.
     */
    public void init() {

        params = new HashMap<String, String>();
        mContext = getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    /**
     * Binds the shared views, then switches on type to set url, inflate that type's right-hand
     * header and relabel its cells, and finally links the scrollers and builds the adapters
     * through initTableView. Header cells labelled here must line up with the cells the matching
     * adapter fills, so a column change touches this switch, initTableView and the type's setDatas
     * method together.
     */
    public void findByid() {
        tv_table_title_left=(TextView) findViewById(R.id.tv_table_title_left);
        // Default left header text; several branches below overwrite it with 名次 (rank) or 年份
        // (year) when the left column holds ranks or years.
        tv_table_title_left.setText("省份");
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container=(LinearLayout) findViewById(R.id.right_title_container);
        tv_unit=(TextView)findViewById(R.id.tv_unit);

        // Each case sets url and most inflate one header layout into right_title_container; the
        // case keys are the same strings handled in initTableView and onResponse.
        switch (type){
            // Types 0 to 4 set only the getRoadTechGrade endpoint and inflate no header here;
            // initTableView and onResponse have no case for them, so they use the twenty-cell
            // default adapter and the ZongHeChaXun_Entety parser.
            case "0":

                url=getString(R.string.base_url)+"statistic/book/getRoadTechGrade.json";
                break;
            case "1":

                url=getString(R.string.base_url)+"statistic/book/getRoadTechGrade.json";
                break;
            case "2":
                url=getString(R.string.base_url)+"statistic/book/getRoadTechGrade.json";
                break;
            case "3":
                url=getString(R.string.base_url)+"statistic/book/getRoadTechGrade.json";
                break;
            case "4":
                url=getString(R.string.base_url)+"statistic/book/getRoadTechGrade.json";
                break;
            // Technical-grade table: same endpoint as types 0 to 4, but with the
            // table_right_title6 header, table_right_item6 rows and the Statistic_bean6 parser.
            case "5":
                url = getString(R.string.base_url) + "statistic/book/getRoadTechGrade.json";
                Log.e("zzz","--6666--");
                // With a non-null root, inflate attaches the header layout to
                // right_title_container, so it becomes that container's child and is shown without
                // further calls.
                getLayoutInflater().inflate(R.layout.table_right_title6,right_title_container);
                tv_table_title_left.setText("省份");
                // The cast requires the left header's parent to be a LinearLayout; otherwise this
                // line throws ClassCastException.
                LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) tv_table_title_left.getLayoutParams();
                // ScreenUtil.dip2px converts 40 dp to pixels for the current screen, giving the
                // left header a fixed height beside the taller header of this type.
                layoutParams18.height= ScreenUtil.dip2px(TableActivity.this,40);
                // The params object was changed in place, which alone does not re-measure the
                // view; requestLayout makes the new height take effect.
                tv_table_title_left.requestLayout();
                Log.i("地址是：",url);
                break;
            // Pavement-type table: getRoadPType endpoint, table_right_title7 header, five-cell
            // table_right_item7 rows, parsed as Statistic_bean7.
            case "6":
                url = getString(R.string.base_url) + "statistic/book/getRoadPType.json";
                getLayoutInflater().inflate(R.layout.table_right_title7,right_title_container);
                tv_table_title_left.setText("省份");
                LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) tv_table_title_left.getLayoutParams();
                layoutParams17.height= ScreenUtil.dip2px(TableActivity.this,40);
                tv_table_title_left.requestLayout();

                Log.i("地址是：",url);
                break;
            // Road-level table: getRoadRegion endpoint, reusing the table_right_title6 header but
            // relabelling its seven cells; rows use table_right_item6 filled by setDatasBean8.
            case "7":
                url = getString(R.string.base_url) + "statistic/book/getRoadRegion.json";
                Log.e("zzz","-----");
                  // inflate with a root returns that root, so inflate8 is right_title_container
                  // itself; findViewById on it still reaches the new header cells because it
                  // searches all descendants.
                  View inflate8= getLayoutInflater().inflate(R.layout.table_right_title6,right_title_container);
                tv_table_title_left.setText("省份");
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv_table_title_left.getLayoutParams();
                layoutParams1.height= ScreenUtil.dip2px(TableActivity.this,40);
                tv_table_title_left.requestLayout();
                //找到title布局中的TextView
                 tv_rigth_title6_1 = (TextView) inflate8.findViewById(R.id.tv_rigth_title6_1);
                 tv_rigth_title6_2 = (TextView)inflate8.findViewById(R.id.tv_rigth_title6_2);
                tv_rigth_title6_3 = (TextView) inflate8.findViewById(R.id.tv_rigth_title6_3);
                 tv_rigth_title6_4 = (TextView) inflate8.findViewById(R.id.tv_rigth_title6_4);
                tv_rigth_title6_5 = (TextView) inflate8.findViewById(R.id.tv_rigth_title6_5);
                tv_rigth_title6_6 = (TextView) inflate8.findViewById(R.id.tv_rigth_title6_6);
                tv_rigth_title6_7 = (TextView) inflate8.findViewById(R.id.tv_rigth_title6_7);
                // Labels in column order: total, national road, provincial road, county road,
                // township road, village road and special-purpose highway, matching text0 to text6
                // set by setDatasBean8.
                tv_rigth_title6_1.setText("总计");
                tv_rigth_title6_2.setText("国道");
                Log.e("zhi","--------------");
                tv_rigth_title6_3.setText("省道");
                tv_rigth_title6_4.setText("县道");
                tv_rigth_title6_5.setText("乡道");
                tv_rigth_title6_6.setText("村道");
                tv_rigth_title6_7.setText("专用公路");
                Log.i("地址是：",url);
                break;
            // Bridge table: getRoadBridge endpoint, table_right_title9 header and eight-cell
            // table_right_item9 rows, parsed as Statistic_bean9 whose first rows depend on year.
            case "8":
                url = getString(R.string.base_url) + "statistic/book/getRoadBridge.json";
                getLayoutInflater().inflate(R.layout.table_right_title9, right_title_container);
                tv_table_title_left.setText("省份");
                // Blanks the unit caption. For 2015, setDatasBean9 puts a row of 座 and 延米 unit
                // labels at the top of the data.
                tv_unit.setText("");
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) tv_table_title_left.getLayoutParams();
                layoutParams7.height = ScreenUtil.dip2px(TableActivity.this, 40);
                tv_table_title_left.requestLayout();

                break;
            // Bridge-type table: getRoadBridgeType endpoint, table_right_title_2016 header and
            // eight-cell table_right_item10 rows, parsed as Statistic_bean10.
            case "9":
                url = getString(R.string.base_url) + "statistic/book/getRoadBridgeType.json";
                getLayoutInflater().inflate(R.layout.table_right_title_2016, right_title_container);
                tv_table_title_left.setText("省份");

                // The unit caption names 座 as the unit for this table's counts.
                tv_unit.setText("单位: 座");

                break;
            // Tunnel table: getRoadTunnelInfo endpoint, table_right_title11 header and eight-cell
            // table_right_item11 rows, parsed as Statistic_bean11, where every cell goes through
            // getNumber.
            case "10":
                url = getString(R.string.base_url) + "statistic/book/getRoadTunnelInfo.json";
                getLayoutInflater().inflate(R.layout.table_right_title11, right_title_container);
                tv_table_title_left.setText("省份");

                tv_unit.setText("");

                break;
            // Township table: getRoadXZCountInfo endpoint, table_right_title12 header with the
            // labels its layout defines, six-cell table_right_item12 rows parsed as
            // Statistic_bean12.
            case "11":
                url = getString(R.string.base_url) + "statistic/book/getRoadXZCountInfo.json";
                getLayoutInflater().inflate(R.layout.table_right_title12, right_title_container);
                tv_table_title_left.setText("省份");

                tv_unit.setText("");

                break;
            // Administrative-village table: reuses the table_right_title12 header and item12 rows,
            // but hides the header's title12_left block and the row's first cell, leaving five
            // columns filled from text1 to text5.
            case "12":
                url = getString(R.string.base_url) + "statistic/book/getAlljzcInfo.json";
                //找到title布局中的TextView
                View inflate13 = getLayoutInflater().inflate(R.layout.table_right_title12, right_title_container);
                // Found now and hidden at the end of this case; the matching row cell0 is hidden
                // in the type 12 adapter, so header and rows drop one column each.
                LinearLayout title12_left=(LinearLayout)inflate13.findViewById(R.id.title12_left);

                TextView tv_rigth_title12_1 = (TextView) inflate13.findViewById(R.id.tv_rigth_title12_1);
                TextView tv_rigth_title12_2 = (TextView)inflate13. findViewById(R.id.tv_rigth_title12_2);
                TextView tv_rigth_title12_3 = (TextView) inflate13.findViewById(R.id.tv_rigth_title12_3);
                TextView tv_rigth_title12_4 = (TextView)inflate13. findViewById(R.id.tv_rigth_title12_4);
                TextView tv_rigth_title12_5 = (TextView)inflate13. findViewById(R.id.tv_rigth_title12_5);
                // Labels: total administrative villages, villages reached by highway, access rate,
                // villages with paved access, and paved-access rate; setDatasBean13 formats the
                // counts with addComma and the rates with m2.
                tv_rigth_title12_1.setText("建制村总数");
                tv_rigth_title12_2.setText("通公路建制村总数");
                tv_rigth_title12_3.setText("建制村通达率");
                tv_rigth_title12_4.setText("通畅建制村数量");
                tv_rigth_title12_5.setText("建制村通畅率");
                // GONE removes the block from layout, so the remaining header cells take its place
                // instead of leaving a gap.
                title12_left.setVisibility(View.GONE);
                tv_table_title_left.setText("省份");

                tv_unit.setText("");

                break;
            // Rank table on the item14 header: the header keeps the labels its layout defines, the
            // ll_rigth_title14_hide block is removed, and the left column shows rank numbers from
            // setDatasBean14.
            case "13":
                url = getString(R.string.base_url) + "statistic/book/getAllRoadBaseInfoRank_item1.json";

                View inflate14 = getLayoutInflater().inflate(R.layout.table_right_title14, right_title_container);
                // Rows here are ordered by rank, so the left header reads 名次 (rank) instead of
                // province.
                tv_table_title_left.setText("名次");

                tv_unit.setText("");
                // Removing this header block pairs with the row adapter hiding
                // ll_table_content_right14_item, which leaves the row cells 0 to 3 and 8 to 11
                // where setDatasBean14 and setDatasBean15 store values.
                LinearLayout ll_rigth_title14_hide=(LinearLayout)inflate14.findViewById(R.id.ll_rigth_title14_hide);
                ll_rigth_title14_hide.setVisibility(View.GONE);
                break;
            // Second rank table on the item14 header, with the same hidden block as type 13,
            // relabelled for grade and paving figures and filled by setDatasBean15.
            case "14":
                url = getString(R.string.base_url) + "statistic/book/getAllRoadBaseInfoRank_item2.json";

                //找到title布局中的TextView
                View inflate15 = getLayoutInflater().inflate(R.layout.table_right_title14, right_title_container);
                tv_table_title_left.setText("名次");
                tv_unit.setText("");
                LinearLayout ll_rigth_title15_hide=(LinearLayout)inflate15.findViewById(R.id.ll_rigth_title14_hide);
                ll_rigth_title15_hide.setVisibility(View.GONE);
                // The top cells carry metric names and the numbered cells below carry their units;
                // both sets are looked up in the returned container, which holds the inflated
                // header.
                TextView tv_rigth_title14_top1 = (TextView) inflate15.findViewById(R.id.tv_rigth_title14_top1);
                TextView tv_rigth_title14_top2 = (TextView) inflate15.findViewById(R.id.tv_rigth_title14_top2);
                TextView tv_rigth_title14_top3 = (TextView) inflate15.findViewById(R.id.tv_rigth_title14_top3);
                TextView tv_rigth_title14_top4 = (TextView)inflate15. findViewById(R.id.tv_rigth_title14_top4);
                // Metric names: share of grade two or above on national and provincial trunk
                // roads, graded road mileage, graded road share, and cement or asphalt paved
                // mileage.
                tv_rigth_title14_top1.setText("国省干线中二级及以上比例");
                tv_rigth_title14_top2.setText("等级公路里程");
                tv_rigth_title14_top3.setText("等级公路比例");
                tv_rigth_title14_top4.setText("水泥、沥青路面里程");
                TextView tv_rigth_title14_1 = (TextView)inflate15. findViewById(R.id.tv_rigth_title14_1);
                TextView tv_rigth_title14_2 = (TextView) inflate15.findViewById(R.id.tv_rigth_title14_2);
                TextView tv_rigth_title14_3 = (TextView)inflate15. findViewById(R.id.tv_rigth_title14_3);
                TextView tv_rigth_title14_4 = (TextView)inflate15. findViewById(R.id.tv_rigth_title14_4);
                // Units in order: % for shares formatted by m2 and 公里 (kilometres) for mileages
                // formatted by getNumber, matching what setDatasBean15 writes under each.
                tv_rigth_title14_1.setText("%");
                tv_rigth_title14_2.setText("公里");
                tv_rigth_title14_3.setText("%");
                tv_rigth_title14_4.setText("公里");
                break;
            // Paving-rate rank table on the item14 header: two blocks, hide2 and hide3, are
            // removed, and the shared 15/20/24/28 adapter hides row cells 8 to 11.
            case "15":
                url = getString(R.string.base_url) + "statistic/book/getAllRoadBaseInfoRank_item3.json";

                View inflate16 = getLayoutInflater().inflate(R.layout.table_right_title14, right_title_container);
                tv_table_title_left.setText("名次");
                tv_unit.setText("");
                LinearLayout ll_rigth_title16_hide2=(LinearLayout)inflate16.findViewById(R.id.ll_rigth_title14_hide2);
                LinearLayout ll_rigth_title16_hide3=(LinearLayout)inflate16.findViewById(R.id.ll_rigth_title14_hide3);
                // Both blocks are set to GONE, so they take no space in the header row.
                ll_rigth_title16_hide2.setVisibility(View.GONE);
                ll_rigth_title16_hide3.setVisibility(View.GONE);
                TextView tv_rigth_title16_top1 = (TextView) inflate16.findViewById(R.id.tv_rigth_title14_top1);
                TextView tv_rigth_title16_top2 = (TextView) inflate16.findViewById(R.id.tv_rigth_title14_top2);
                TextView tv_rigth_title16_top3 = (TextView) inflate16.findViewById(R.id.tv_rigth_title14_top3);
                TextView tv_rigth_title16_top4 = (TextView)inflate16. findViewById(R.id.tv_rigth_title14_top4);
                // Only two metric names are set: cement or asphalt paving rate overall, and the
                // same rate on national and provincial trunk roads.
                tv_rigth_title16_top1.setText("水泥、沥青路面铺装率");
                tv_rigth_title16_top2.setText("国省干线水泥、沥青路面铺装率");
                TextView tv_rigth_title16_1 = (TextView)inflate16. findViewById(R.id.tv_rigth_title14_1);
                TextView tv_rigth_title16_2 = (TextView) inflate16.findViewById(R.id.tv_rigth_title14_2);
                TextView tv_rigth_title16_3 = (TextView)inflate16. findViewById(R.id.tv_rigth_title14_3);
                TextView tv_rigth_title16_4 = (TextView)inflate16. findViewById(R.id.tv_rigth_title14_4);
                // Both visible units are %, because setDatasBean16 runs every value through m2;
                // the third and fourth unit cells are blanked below.
                tv_rigth_title16_1.setText("%");
                tv_rigth_title16_2.setText("%");
                tv_rigth_title16_3.setText("");
                tv_rigth_title16_4.setText("");
                break;
            // Access-rate rank table on the item14 header with the ll_rigth_title14_hide block
            // removed; four rates in %, filled by setDatasBean17.
            case "16":
                url = getString(R.string.base_url) + "statistic/book/getAllRoadBaseInfoRank_item4.json";
                View inflate17 = getLayoutInflater().inflate(R.layout.table_right_title14, right_title_container);
                tv_table_title_left.setText("名次");
                tv_unit.setText("");
                LinearLayout ll_rigth_title17_hide=(LinearLayout)inflate17.findViewById(R.id.ll_rigth_title14_hide);
                ll_rigth_title17_hide.setVisibility(View.GONE);
                TextView tv_rigth_title17_top1 = (TextView) inflate17.findViewById(R.id.tv_rigth_title14_top1);
                TextView tv_rigth_title17_top2 = (TextView) inflate17.findViewById(R.id.tv_rigth_title14_top2);
                TextView tv_rigth_title17_top3 = (TextView) inflate17.findViewById(R.id.tv_rigth_title14_top3);
                TextView tv_rigth_title17_top4 = (TextView)inflate17. findViewById(R.id.tv_rigth_title14_top4);
                // Metric names: township access rate, township paved-access rate,
                // administrative-village access rate and administrative-village paved-access rate.
                tv_rigth_title17_top1.setText("乡镇通达率");
                tv_rigth_title17_top2.setText("乡镇通畅率");
                tv_rigth_title17_top3.setText("建制村通达率");
                tv_rigth_title17_top4.setText("建制村通畅率");
                TextView tv_rigth_title17_1 = (TextView)inflate17. findViewById(R.id.tv_rigth_title14_1);
                TextView tv_rigth_title17_2 = (TextView) inflate17.findViewById(R.id.tv_rigth_title14_2);
                TextView tv_rigth_title17_3 = (TextView)inflate17. findViewById(R.id.tv_rigth_title14_3);
                TextView tv_rigth_title17_4 = (TextView)inflate17. findViewById(R.id.tv_rigth_title14_4);
                tv_rigth_title17_1.setText("%");
                tv_rigth_title17_2.setText("%");
                tv_rigth_title17_3.setText("%");
                tv_rigth_title17_4.setText("%");
                break;
            // Composite rank table: getSiveRank endpoint, table_right_title18 header and
            // seventeen-cell table_right_item18 rows, parsed as Statistic_bean18 whose items are
            // shown unformatted.
            case "17":
                url = getString(R.string.base_url) + "statistic/book/getSiveRank.json";

                // The left header keeps the 省份 text set before the switch, since this case does
                // not change it.
                getLayoutInflater().inflate(R.layout.table_right_title18, right_title_container);

                tv_unit.setText("");

                break;
            // Types 18 to 21, 22 to 25 and 26 to 29 form three groups over the getAllRankDong,
            // getAllRankZhong and getAllRankXi endpoints, each with item1 to item4; the item1 type
            // of each group uses table_right_title20 with mileage labels.
            case "18":
                url = getString(R.string.base_url) + "statistic/book/getAllRankDong_item1.json";

               View inflate20 = getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                // Metric names: total mileage, expressway mileage, mileage of grade two and above,
                // and the share of grade two and above.
                TextView tv_rigth_title20_top_1 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_top_1);
                TextView tv_rigth_title20_top_2 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_top_2);
                TextView tv_rigth_title20_top_3 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_top_3);
                TextView tv_rigth_title20_top_4 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_top_4);
                tv_rigth_title20_top_1.setText("总里程");
                tv_rigth_title20_top_2.setText("高速公路里程");
                tv_rigth_title20_top_3.setText("二级及以上里程");
                tv_rigth_title20_top_4.setText("二级及以上比例");
                TextView tv_rigth_title20_1 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_1);
                TextView tv_rigth_title20_2 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_2);
                TextView tv_rigth_title20_3 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_3);
                TextView tv_rigth_title20_4 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_4);
                TextView tv_rigth_title20_5 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_5);
                TextView tv_rigth_title20_6 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_6);
                TextView tv_rigth_title20_7 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_7);
                TextView tv_rigth_title20_8 = (TextView) inflate20.findViewById(R.id.tv_rigth_title20_8);
                // Sub-headers alternate 省份 and a unit because each metric takes two row cells, the
                // province holding that rank and its value, as text0 and text1 do in
                // setDatasBean20.
                tv_rigth_title20_1.setText("省份");
                tv_rigth_title20_2.setText("公里");
                tv_rigth_title20_3.setText("省份");
                tv_rigth_title20_4.setText("公里");
                tv_rigth_title20_5.setText("省份");
                tv_rigth_title20_6.setText("公里");
                tv_rigth_title20_7.setText("省份");
                // The last metric is a share, so its unit is % while the first three are 公里
                // (kilometres).
                tv_rigth_title20_8.setText("%");

                tv_unit.setText("");

                break;
            case "19":
                // Second getAllRankDong table; rows come from Statistic_bean21 through
                // setDatasBean21 into the eight-cell item20 row.
                url = getString(R.string.base_url) + "statistic/book/getAllRankDong_item2.json";

                // Types "19", "23" and "27" keep table_right_title20's labels as the layout
                // defines them.
                getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                tv_unit.setText("");

                break;
            // Third getAllRankDong table, with the same header setup as types 15, 24 and 28: the
            // item14 header reduced to two paving-rate columns.
            case "20":
                url = getString(R.string.base_url) + "statistic/book/getAllRankDong_item3.json";

                View inflate21 = getLayoutInflater().inflate(R.layout.table_right_title14, right_title_container);
                tv_table_title_left.setText("名次");
                tv_unit.setText("");
                LinearLayout ll_rigth_title21_hide2=(LinearLayout)inflate21.findViewById(R.id.ll_rigth_title14_hide2);
                LinearLayout ll_rigth_title21_hide3=(LinearLayout)inflate21.findViewById(R.id.ll_rigth_title14_hide3);
                ll_rigth_title21_hide2.setVisibility(View.GONE);
                ll_rigth_title21_hide3.setVisibility(View.GONE);
                TextView tv_rigth_title21_top1 = (TextView) inflate21.findViewById(R.id.tv_rigth_title14_top1);
                TextView tv_rigth_title21_top2 = (TextView) inflate21.findViewById(R.id.tv_rigth_title14_top2);
                TextView tv_rigth_title21_top3 = (TextView) inflate21.findViewById(R.id.tv_rigth_title14_top3);
                TextView tv_rigth_title21_top4 = (TextView)inflate21. findViewById(R.id.tv_rigth_title14_top4);
                tv_rigth_title21_top1.setText("水泥、沥青路面铺装率");
                tv_rigth_title21_top2.setText("国省干线水泥、沥青路面铺装率");
                TextView tv_rigth_title21_1 = (TextView)inflate21. findViewById(R.id.tv_rigth_title14_1);
                TextView tv_rigth_title21_2 = (TextView) inflate21.findViewById(R.id.tv_rigth_title14_2);
                TextView tv_rigth_title21_3 = (TextView)inflate21. findViewById(R.id.tv_rigth_title14_3);
                TextView tv_rigth_title21_4 = (TextView)inflate21. findViewById(R.id.tv_rigth_title14_4);
                tv_rigth_title21_1.setText("%");
                tv_rigth_title21_2.setText("%");
                tv_rigth_title21_3.setText("");
                tv_rigth_title21_4.setText("");
                break;
            // Fourth getAllRankDong table: the title20 header relabelled for four access rates, so
            // every unit cell under a value reads %.
            case "21":
                url = getString(R.string.base_url) + "statistic/book/getAllRankDong_item4.json";

                View inflate22 = getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                TextView tv_rigth_title22_top_1 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_top_1);
                TextView tv_rigth_title22_top_2 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_top_2);
                TextView tv_rigth_title22_top_3 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_top_3);
                TextView tv_rigth_title22_top_4 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_top_4);
                tv_rigth_title22_top_1.setText("乡镇通达率");
                tv_rigth_title22_top_2.setText("乡镇通畅率");
                tv_rigth_title22_top_3.setText("建制村通达率");
                tv_rigth_title22_top_4.setText("建制村通畅率");
                 TextView tv_rigth_title22_1 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_1);
                 TextView tv_rigth_title22_2 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_2);
                 TextView tv_rigth_title22_3 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_3);
                 TextView tv_rigth_title22_4 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_4);
                 TextView tv_rigth_title22_5 = (TextView) inflate22.findViewById(R.id.tv_rigth_title20_5);
                 TextView tv_rigth_title22_6 = (TextView)inflate22. findViewById(R.id.tv_rigth_title20_6);
                 TextView tv_rigth_title22_7 = (TextView)inflate22. findViewById(R.id.tv_rigth_title20_7);
                 TextView tv_rigth_title22_8 = (TextView)inflate22. findViewById(R.id.tv_rigth_title20_8);
                tv_rigth_title22_1.setText("省份");
                tv_rigth_title22_2.setText("%");
                tv_rigth_title22_3.setText("省份");
                tv_rigth_title22_4.setText("%");
                tv_rigth_title22_5.setText("省份");
                tv_rigth_title22_6.setText("%");
                tv_rigth_title22_7.setText("省份");
                tv_rigth_title22_8.setText("%");

                tv_unit.setText("");
                break;
            // First getAllRankZhong table, labelled exactly like type 18, parsed as
            // Statistic_bean23_1.
            case "22":
                url = getString(R.string.base_url) + "statistic/book/getAllRankZhong_item1.json";

                View inflate23 = getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                TextView tv_rigth_title23_top_1 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_top_1);
                TextView tv_rigth_title23_top_2 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_top_2);
                TextView tv_rigth_title23_top_3 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_top_3);
                TextView tv_rigth_title23_top_4 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_top_4);
                tv_rigth_title23_top_1.setText("总里程");
                tv_rigth_title23_top_2.setText("高速公路里程");
                tv_rigth_title23_top_3.setText("二级及以上里程");
                tv_rigth_title23_top_4.setText("二级及以上比例");
                TextView tv_rigth_title23_1 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_1);
                TextView tv_rigth_title23_2 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_2);
                TextView tv_rigth_title23_3 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_3);
                TextView tv_rigth_title23_4 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_4);
                TextView tv_rigth_title23_5 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_5);
                TextView tv_rigth_title23_6 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_6);
                TextView tv_rigth_title23_7 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_7);
                TextView tv_rigth_title23_8 = (TextView) inflate23.findViewById(R.id.tv_rigth_title20_8);
                tv_rigth_title23_1.setText("省份");
                tv_rigth_title23_2.setText("公里");
                tv_rigth_title23_3.setText("省份");
                tv_rigth_title23_4.setText("公里");
                tv_rigth_title23_5.setText("省份");
                tv_rigth_title23_6.setText("公里");
                tv_rigth_title23_7.setText("省份");
                tv_rigth_title23_8.setText("%");

                tv_unit.setText("");

                break;
            case "23":
                // Second getAllRankZhong table; rows come from Statistic_bean24 through
                // setDatasBean24.
                url = getString(R.string.base_url) + "statistic/book/getAllRankZhong_item2.json";

                getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                tv_unit.setText("");

                break;
            // Third getAllRankZhong table, with the paving-rate item14 header used by types 15, 20
            // and 28; rows from Statistic_bean25.
            case "24":
                url = getString(R.string.base_url) + "statistic/book/getAllRankZhong_item3.json";

                View inflate25 = getLayoutInflater().inflate(R.layout.table_right_title14, right_title_container);
                tv_table_title_left.setText("名次");
                tv_unit.setText("");
                LinearLayout ll_rigth_title25_hide2=(LinearLayout)inflate25.findViewById(R.id.ll_rigth_title14_hide2);
                LinearLayout ll_rigth_title25_hide3=(LinearLayout)inflate25.findViewById(R.id.ll_rigth_title14_hide3);
                ll_rigth_title25_hide2.setVisibility(View.GONE);
                ll_rigth_title25_hide3.setVisibility(View.GONE);
                TextView tv_rigth_title25_top1 = (TextView) inflate25.findViewById(R.id.tv_rigth_title14_top1);
                TextView tv_rigth_title25_top2 = (TextView) inflate25.findViewById(R.id.tv_rigth_title14_top2);
                TextView tv_rigth_title25_top3 = (TextView) inflate25.findViewById(R.id.tv_rigth_title14_top3);
                TextView tv_rigth_title25_top4 = (TextView)inflate25. findViewById(R.id.tv_rigth_title14_top4);
                tv_rigth_title25_top1.setText("水泥、沥青路面铺装率");
                tv_rigth_title25_top2.setText("国省干线水泥、沥青路面铺装率");
                TextView tv_rigth_title25_1 = (TextView)inflate25. findViewById(R.id.tv_rigth_title14_1);
                TextView tv_rigth_title25_2 = (TextView) inflate25.findViewById(R.id.tv_rigth_title14_2);
                TextView tv_rigth_title25_3 = (TextView)inflate25. findViewById(R.id.tv_rigth_title14_3);
                TextView tv_rigth_title25_4 = (TextView)inflate25. findViewById(R.id.tv_rigth_title14_4);
                tv_rigth_title25_1.setText("%");
                tv_rigth_title25_2.setText("%");
                tv_rigth_title25_3.setText("");
                tv_rigth_title25_4.setText("");
                break;
            // Fourth getAllRankZhong table, with the access-rate title20 header used by types 21
            // and 29; rows from Statistic_bean26.
            case "25":
                url = getString(R.string.base_url) + "statistic/book/getAllRankZhong_item4.json";

                View inflate26 = getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                TextView tv_rigth_title26_top_1 = (TextView)inflate26. findViewById(R.id.tv_rigth_title20_top_1);
                TextView tv_rigth_title26_top_2 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_top_2);
                TextView tv_rigth_title26_top_3 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_top_3);
                TextView tv_rigth_title26_top_4 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_top_4);
                tv_rigth_title26_top_1.setText("乡镇通达率");
                tv_rigth_title26_top_2.setText("乡镇通畅率");
                tv_rigth_title26_top_3.setText("建制村通达率");
                tv_rigth_title26_top_4.setText("建制村通畅率");
                TextView tv_rigth_title26_1 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_1);
                TextView tv_rigth_title26_2 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_2);
                TextView tv_rigth_title26_3 = (TextView)inflate26. findViewById(R.id.tv_rigth_title20_3);
                TextView tv_rigth_title26_4 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_4);
                TextView tv_rigth_title26_5 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_5);
                TextView tv_rigth_title26_6 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_6);
                 TextView tv_rigth_title26_7 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_7);
                 TextView tv_rigth_title26_8 = (TextView) inflate26.findViewById(R.id.tv_rigth_title20_8);
                tv_rigth_title26_1.setText("省份");
                tv_rigth_title26_2.setText("%");
                tv_rigth_title26_3.setText("省份");
                tv_rigth_title26_4.setText("%");
                tv_rigth_title26_5.setText("省份");
                tv_rigth_title26_6.setText("%");
                tv_rigth_title26_7.setText("省份");
                tv_rigth_title26_8.setText("%");

                tv_unit.setText("");

                break;
            // First getAllRankXi table, labelled like types 18 and 22 for mileage ranks; rows from
            // Statistic_bean27.
            case "26":
                url = getString(R.string.base_url) + "statistic/book/getAllRankXi_item1.json";

                View inflate27 = getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                TextView tv_rigth_title27_top_1 = (TextView) inflate27.findViewById(R.id.tv_rigth_title20_top_1);
                TextView tv_rigth_title27_top_2 = (TextView)inflate27.findViewById(R.id.tv_rigth_title20_top_2);
                TextView tv_rigth_title27_top_3 = (TextView)inflate27.findViewById(R.id.tv_rigth_title20_top_3);
                TextView tv_rigth_title27_top_4 = (TextView)inflate27.findViewById(R.id.tv_rigth_title20_top_4);
                tv_rigth_title27_top_1.setText("总里程");
                tv_rigth_title27_top_2.setText("高速公路里程");
                tv_rigth_title27_top_3.setText("二级及以上里程");
                tv_rigth_title27_top_4.setText("二级及以上比例");
                TextView tv_rigth_title27_1 = (TextView)inflate27.findViewById(R.id.tv_rigth_title20_1);
                TextView tv_rigth_title27_2 = (TextView)inflate27.findViewById(R.id.tv_rigth_title20_2);
                TextView tv_rigth_title27_3 = (TextView)inflate27.findViewById(R.id.tv_rigth_title20_3);
                TextView tv_rigth_title27_4 = (TextView) inflate27.findViewById(R.id.tv_rigth_title20_4);
                TextView tv_rigth_title27_5 = (TextView) inflate27.findViewById(R.id.tv_rigth_title20_5);
                TextView tv_rigth_title27_6 = (TextView) inflate27.findViewById(R.id.tv_rigth_title20_6);
                 TextView tv_rigth_title27_7 = (TextView) inflate27.findViewById(R.id.tv_rigth_title20_7);
                 TextView tv_rigth_title27_8 = (TextView) inflate27.findViewById(R.id.tv_rigth_title20_8);
                tv_rigth_title27_1.setText("省份");
                tv_rigth_title27_2.setText("公里");
                tv_rigth_title27_3.setText("省份");
                tv_rigth_title27_4.setText("公里");
                tv_rigth_title27_5.setText("省份");
                tv_rigth_title27_6.setText("公里");
                tv_rigth_title27_7.setText("省份");
                tv_rigth_title27_8.setText("%");

                tv_unit.setText("");

                break;
            case "27":
                // Second getAllRankXi table; rows from Statistic_bean28 through setDatasBean28.
                url = getString(R.string.base_url) + "statistic/book/getAllRankXi_item2.json";

                getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                tv_unit.setText("");

                break;
            // Third getAllRankXi table, with the paving-rate item14 header of types 15, 20 and 24;
            // rows from Statistic_bean29.
            case "28":
                url = getString(R.string.base_url) + "statistic/book/getAllRankXi_item3.json";

                View inflate29 = getLayoutInflater().inflate(R.layout.table_right_title14, right_title_container);
                tv_table_title_left.setText("名次");
                tv_unit.setText("");
                LinearLayout ll_rigth_title29_hide2=(LinearLayout)inflate29.findViewById(R.id.ll_rigth_title14_hide2);
                LinearLayout ll_rigth_title29_hide3=(LinearLayout)inflate29.findViewById(R.id.ll_rigth_title14_hide3);
                ll_rigth_title29_hide2.setVisibility(View.GONE);
                ll_rigth_title29_hide3.setVisibility(View.GONE);
                TextView tv_rigth_title29_top1 = (TextView) inflate29.findViewById(R.id.tv_rigth_title14_top1);
                TextView tv_rigth_title29_top2 = (TextView)inflate29. findViewById(R.id.tv_rigth_title14_top2);
                TextView tv_rigth_title29_top3 = (TextView)inflate29. findViewById(R.id.tv_rigth_title14_top3);
                TextView tv_rigth_title29_top4 = (TextView)inflate29. findViewById(R.id.tv_rigth_title14_top4);
                tv_rigth_title29_top1.setText("水泥、沥青路面铺装率");
                tv_rigth_title29_top2.setText("国省干线水泥、沥青路面铺装率");
                TextView tv_rigth_title29_1 = (TextView)inflate29. findViewById(R.id.tv_rigth_title14_1);
                TextView tv_rigth_title29_2 = (TextView)inflate29. findViewById(R.id.tv_rigth_title14_2);
                TextView tv_rigth_title29_3 = (TextView) inflate29.findViewById(R.id.tv_rigth_title14_3);
                TextView tv_rigth_title29_4 = (TextView) inflate29.findViewById(R.id.tv_rigth_title14_4);
                tv_rigth_title29_1.setText("%");
                tv_rigth_title29_2.setText("%");
                tv_rigth_title29_3.setText("");
                tv_rigth_title29_4.setText("");

                tv_unit.setText("");

                break;
            // Fourth getAllRankXi table, with the access-rate title20 header of types 21 and 25;
            // rows from Statistic_bean30.
            case "29":
                url = getString(R.string.base_url) + "statistic/book/getAllRankXi_item4.json";

                 View inflate30 = getLayoutInflater().inflate(R.layout.table_right_title20, right_title_container);
                tv_table_title_left.setText("名次");

                TextView tv_rigth_title30_top_1 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_top_1);
                TextView tv_rigth_title30_top_2 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_top_2);
                TextView tv_rigth_title30_top_3 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_top_3);
                TextView tv_rigth_title30_top_4 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_top_4);
                tv_rigth_title30_top_1.setText("乡镇通达率");
                tv_rigth_title30_top_2.setText("乡镇通畅率");
                tv_rigth_title30_top_3.setText("建制村通达率");
                tv_rigth_title30_top_4.setText("建制村通畅率");
                TextView tv_rigth_title30_1 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_1);
                TextView tv_rigth_title30_2 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_2);
                TextView tv_rigth_title30_3 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_3);
                TextView tv_rigth_title30_4 = (TextView)inflate30. findViewById(R.id.tv_rigth_title20_4);
                TextView tv_rigth_title30_5 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_5);
                TextView tv_rigth_title30_6 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_6);
                 TextView tv_rigth_title30_7 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_7);
                 TextView tv_rigth_title30_8 = (TextView) inflate30.findViewById(R.id.tv_rigth_title20_8);
                tv_rigth_title30_1.setText("省份");
                tv_rigth_title30_2.setText("%");
                tv_rigth_title30_3.setText("省份");
                tv_rigth_title30_4.setText("%");
                tv_rigth_title30_5.setText("省份");
                tv_rigth_title30_6.setText("%");
                tv_rigth_title30_7.setText("省份");
                tv_rigth_title30_8.setText("%");

                tv_unit.setText("");

                break;
            // Yearly mileage table: getAllStatisMile endpoint, reusing table_right_title6 with
            // only its first cell renamed to 总里程 (total mileage); rows come from setDatasBean34.
            case "33":
                url = getString(R.string.base_url) + "statistic/book/getAllStatisMile.json";
                View inflate34 = getLayoutInflater().inflate(R.layout.table_right_title6, right_title_container);
                TextView tv_rigth_title34_1 = (TextView) inflate34.findViewById(R.id.tv_rigth_title6_1);
                tv_rigth_title34_1.setText("总里程");

                // The left column lists years here, so its header reads 年份 (year).
                tv_table_title_left.setText("年份");
                tv_unit.setText("");
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_table_title_left.getLayoutParams();
                layoutParams.height = ScreenUtil.dip2px(TableActivity.this, 40);
                tv_table_title_left.requestLayout();

                break;
            // Any type string with no case above, such as 30 to 32, gets the table_right_title
            // header and the getSiveRank endpoint, the same endpoint type 17 uses.
            default:
                getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);

                url=getString(R.string.base_url)+"statistic/book/getSiveRank.json";
                break;
        }


        // Looked up after the switch; none of the cases above depends on them.
        titleHorScv=(SyncHorizontalScrollView)findViewById(R.id.title_horsv);
        contentHorScv=(SyncHorizontalScrollView)findViewById(R.id.content_horsv);
        title=(TextView)findViewById(R.id.statistic_tb_title1);
        back=(ImageView)findViewById(R.id.statistic_tb_result1);

        //set scroll view
        titleHorScv.setScrollView(contentHorScv);
        // Each scroller is given the other, so header and body are linked in both directions.
        contentHorScv.setScrollView(titleHorScv);

        // titleName comes from the title extra read in onCreate and is shown unchanged.
        title.setText(titleName);
        Log.e("Name",titleName);
        //点击返回按钮退出当前界面
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity; the loaded rows are not kept anywhere else.
                finish();
            }
        });
        // initTableView runs last, after every view it uses has been found and after init has set
        // mContext.
        findTitleTextViewIds();
        initTableView();
    }

    /**
     * Looks up the R.id field named tv_table_title_0 by reflection, reads its id value and stores
     * the TextView found with that id under the same key. A missing field or an access failure
     * throws inside the try, is printed, and leaves the array unchanged for that pass.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        for (int i = 0; i <= 20; i++) {
            try {
                Field file = R.id.class.getField("tv_table_title_0");
                // getInt on a static field ignores the instance argument, so the new R.id object
                // only satisfies the signature.
                int viewId = file.getInt(new R.id());
                TextView textView = (TextView) findViewById(viewId);
                mTitleTvArray.put(viewId, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the left adapter and one right adapter chosen by type. Each right adapter inflates a
     * row layout and copies TableModel text fields into its cells by position, so the field
     * numbers here must match those set by that type's setDatas method. Both adapters are attached
     * to their ListViews at the end.
     */
    public void initTableView() {
        //初始化左边列表
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int pos) {
                TextView tv_table_content_left = (TextView) helper.getView(R.id.tv_table_content_item_left);
                tv_table_content_left.setText(item.getLeftTitle());
            }
        };
        // Case keys match those in findByid; a type with no case here, including 0 to 4 and 30 to
        // 32, gets the twenty-cell default adapter.
        switch (type) {
            // Seven cells, text0 to text6, filled by setDatasBean6 with the total and six
            // technical-grade counts.
            case "5":
                mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item6) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0 = (TextView) helper.getView(R.id.tv_table_content_right_item0);
                        TextView tv_table_content_right_item1 = (TextView) helper.getView(R.id.tv_table_content_right_item1);
                        TextView tv_table_content_right_item2 = (TextView) helper.getView(R.id.tv_table_content_right_item2);
                        TextView tv_table_content_right_item3 = (TextView) helper.getView(R.id.tv_table_content_right_item3);
                        TextView tv_table_content_right_item4 = (TextView) helper.getView(R.id.tv_table_content_right_item4);
                        TextView tv_table_content_right_item5 = (TextView) helper.getView(R.id.tv_table_content_right_item5);

                        TextView tv_table_content_right_item6 = (TextView) helper.getView(R.id.tv_table_content_right_item6);

                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());

                        tv_table_content_right_item6.setText(item.getText6());

                    }
                };
                break;
            // Same seven-cell table_right_item6 row as type 5, filled by setDatasBean8 with the
            // total and six road-level values.
            case "7":
                mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item6) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0 = (TextView) helper.getView(R.id.tv_table_content_right_item0);
                        TextView tv_table_content_right_item1 = (TextView) helper.getView(R.id.tv_table_content_right_item1);
                        TextView tv_table_content_right_item2 = (TextView) helper.getView(R.id.tv_table_content_right_item2);
                        TextView tv_table_content_right_item3 = (TextView) helper.getView(R.id.tv_table_content_right_item3);
                        TextView tv_table_content_right_item4 = (TextView) helper.getView(R.id.tv_table_content_right_item4);
                        TextView tv_table_content_right_item5 = (TextView) helper.getView(R.id.tv_table_content_right_item5);
                        TextView tv_table_content_right_item6 = (TextView) helper.getView(R.id.tv_table_content_right_item6);

                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());

                    }
                };
                break;
            // Five right7 cells, text0 to text4, set by setDatasBean7 with the total and four
            // pavement counts.
            case "6":
                mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item7) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0 = (TextView) helper.getView(R.id.tv_table_content_right7_item0);
                        TextView tv_table_content_right_item1 = (TextView) helper.getView(R.id.tv_table_content_right7_item1);
                        TextView tv_table_content_right_item2 = (TextView) helper.getView(R.id.tv_table_content_right7_item2);
                        TextView tv_table_content_right_item3 = (TextView) helper.getView(R.id.tv_table_content_right7_item3);
                        TextView tv_table_content_right_item4 = (TextView) helper.getView(R.id.tv_table_content_right7_item4);



                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());


                    }
                };
                break;
            // Eight right9 cells, text0 to text7, for the bridge rows of setDatasBean9, including
            // its unit row for 2015.
            case "8":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item9) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right9_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right9_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right9_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right9_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right9_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right9_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right9_item6);

                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right9_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());

                        tv_table_content_right_item7.setText(item.getText7());


                    }
                };
                break;
            // Eight right10 cells, text0 to text7, filled by setDatasBean10.
            case "9":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item10) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right10_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right10_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right10_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right10_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right10_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right10_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right10_item6);

                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right10_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());

                        tv_table_content_right_item7.setText(item.getText7());


                    }
                };
                break;
            // Eight right11 cells, text0 to text7, filled by setDatasBean11.
            case "10":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item11) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right11_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right11_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right11_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right11_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right11_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right11_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right11_item6);

                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right11_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());

                        tv_table_content_right_item7.setText(item.getText7());


                    }
                };
                break;
            // Six right12 cells, text0 to text5, filled by setDatasBean12.
            case "11":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item12) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right12_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right12_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right12_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right12_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right12_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right12_item5);



                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());


                    }
                };
                break;
            // Same row layout as type 11 with cell0 hidden; setDatasBean13 never sets text0, so
            // only text1 to text5 appear.
            case "12":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item12) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right12_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right12_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right12_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right12_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right12_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right12_item5);


                        // GONE rather than INVISIBLE, so the cell takes no width and cells 1 to 5
                        // move left under the header whose title12_left block is hidden in
                        // findByid.
                        tv_table_content_right_item0.setVisibility(View.GONE);

                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());


                    }
                };

                break;
            // Row layout table_right_item14: cells 0 to 3 are filled, a middle block is hidden,
            // and cells 8 to 11 are filled; the TableModel fields read follow the same numbering.
            case "13":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item14) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right14_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right14_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right14_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right14_item3);
                        LinearLayout ll_table_content_right14_item=(LinearLayout)helper.getView(R.id.ll_table_content_right14_item);
                        // With the middle block gone, cells 0 to 3 and 8 to 11 stay visible; cells
                        // 4 to 7 are neither looked up nor filled here.
                        ll_table_content_right14_item.setVisibility(View.GONE);
                        TextView tv_table_content_right_item8=(TextView)helper.getView(R.id.tv_table_content_right14_item8);
                        TextView tv_table_content_right_item9=(TextView)helper.getView(R.id.tv_table_content_right14_item9);
                        TextView tv_table_content_right_item10=(TextView)helper.getView(R.id.tv_table_content_right14_item10);
                        TextView tv_table_content_right_item11=(TextView)helper.getView(R.id.tv_table_content_right14_item11);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());

                        tv_table_content_right_item8.setText(item.getText8());
                        tv_table_content_right_item9.setText(item.getText9());
                        tv_table_content_right_item10.setText(item.getText10());
                        tv_table_content_right_item11.setText(item.getText11());


                    }
                };
            case "14":
                // Same cell mapping as the type 13 block: setDatasBean15 writes text0 to text3 and
                // text8 to text11, which these cells read.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item14) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right14_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right14_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right14_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right14_item3);
                        LinearLayout ll_table_content_right14_item=(LinearLayout)helper.getView(R.id.ll_table_content_right14_item);
                        ll_table_content_right14_item.setVisibility(View.GONE);
                        TextView tv_table_content_right_item8=(TextView)helper.getView(R.id.tv_table_content_right14_item8);
                        TextView tv_table_content_right_item9=(TextView)helper.getView(R.id.tv_table_content_right14_item9);
                        TextView tv_table_content_right_item10=(TextView)helper.getView(R.id.tv_table_content_right14_item10);
                        TextView tv_table_content_right_item11=(TextView)helper.getView(R.id.tv_table_content_right14_item11);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());

                        tv_table_content_right_item8.setText(item.getText8());
                        tv_table_content_right_item9.setText(item.getText9());
                        tv_table_content_right_item10.setText(item.getText10());
                        tv_table_content_right_item11.setText(item.getText11());


                    }
                };
                break;
            // Types 15, 20, 24 and 28 share one adapter that fills cells 0 to 7 and hides 8 to 11,
            // matching the eight fields set by setDatasBean16, setDatasBean21_1, setDatasBean25
            // and setDatasBean29.
            case "15":

            case "20":

            case "24":
            case "28":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item14) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right14_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right14_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right14_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right14_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right14_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right14_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right14_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right14_item7);

                        TextView tv_table_content_right_item8=(TextView)helper.getView(R.id.tv_table_content_right14_item8);
                        TextView tv_table_content_right_item9=(TextView)helper.getView(R.id.tv_table_content_right14_item9);
                        TextView tv_table_content_right_item10=(TextView)helper.getView(R.id.tv_table_content_right14_item10);
                        TextView tv_table_content_right_item11=(TextView)helper.getView(R.id.tv_table_content_right14_item11);
                        // Hidden on every bind, so each row shows only its first eight cells.
                        tv_table_content_right_item8.setVisibility(View.GONE);
                        tv_table_content_right_item9.setVisibility(View.GONE);
                        tv_table_content_right_item10.setVisibility(View.GONE);
                        tv_table_content_right_item11.setVisibility(View.GONE);

                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());


                    }
                };
                break;
            // Same cell mapping as types 13 and 14, filled by setDatasBean17 with four rate pairs
            // in text0 to text3 and text8 to text11.
            case "16":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item14) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right14_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right14_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right14_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right14_item3);
                        LinearLayout ll_table_content_right14_item=(LinearLayout)helper.getView(R.id.ll_table_content_right14_item);
                        ll_table_content_right14_item.setVisibility(View.GONE);
                        TextView tv_table_content_right_item8=(TextView)helper.getView(R.id.tv_table_content_right14_item8);
                        TextView tv_table_content_right_item9=(TextView)helper.getView(R.id.tv_table_content_right14_item9);
                        TextView tv_table_content_right_item10=(TextView)helper.getView(R.id.tv_table_content_right14_item10);
                        TextView tv_table_content_right_item11=(TextView)helper.getView(R.id.tv_table_content_right14_item11);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());

                        tv_table_content_right_item8.setText(item.getText8());
                        tv_table_content_right_item9.setText(item.getText9());
                        tv_table_content_right_item10.setText(item.getText10());
                        tv_table_content_right_item11.setText(item.getText11());


                    }
                };
                break;
            // Seventeen right18 cells, text0 to text16, filled by setDatasBean18 from Item2 to
            // Item18.
            case "17":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item18) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right18_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right18_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right18_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right18_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right18_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right18_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right18_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right18_item7);

                        TextView tv_table_content_right_item8=(TextView)helper.getView(R.id.tv_table_content_right18_item8);
                        TextView tv_table_content_right_item9=(TextView)helper.getView(R.id.tv_table_content_right18_item9);
                        TextView tv_table_content_right_item10=(TextView)helper.getView(R.id.tv_table_content_right18_item10);
                        TextView tv_table_content_right_item11=(TextView)helper.getView(R.id.tv_table_content_right18_item11);

                        TextView tv_table_content_right_item12=(TextView)helper.getView(R.id.tv_table_content_right18_item12);
                        TextView tv_table_content_right_item13=(TextView)helper.getView(R.id.tv_table_content_right18_item13);
                        TextView tv_table_content_right_item14=(TextView)helper.getView(R.id.tv_table_content_right18_item14);
                        TextView tv_table_content_right_item15=(TextView)helper.getView(R.id.tv_table_content_right18_item15);

                        TextView tv_table_content_right_item16=(TextView)helper.getView(R.id.tv_table_content_right18_item16);

                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());
                        tv_table_content_right_item8.setText(item.getText8());
                        tv_table_content_right_item9.setText(item.getText9());
                        tv_table_content_right_item10.setText(item.getText10());
                        tv_table_content_right_item11.setText(item.getText11());

                        tv_table_content_right_item12.setText(item.getText12());
                        tv_table_content_right_item13.setText(item.getText13());
                        tv_table_content_right_item14.setText(item.getText14());
                        tv_table_content_right_item15.setText(item.getText15());

                        tv_table_content_right_item16.setText(item.getText16());


                    }
                };
                break;
            // Rank rows for types 18, 19, 21, 22, 23, 25, 26, 27 and 29 use eight right20 cells as
            // four pairs of province and value.
            case "18":
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());

                    }
                };
                break;
            case "19":
                // Same eight-cell table_right_item20 binding as type 18, here for setDatasBean21.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());

                    }
                };
                break;

            case "21":
                // Same eight-cell table_right_item20 binding as type 18, here for the four
                // access-rate pairs of setDatasBean23.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());

                    }
                };
                break;
            case "22":
                // Same eight-cell table_right_item20 binding as type 18, here for
                // setDatasBean23_1.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());

                    }
                };
                break;
            case "23":
                // Same eight-cell table_right_item20 binding as type 18, here for setDatasBean24.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);

                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());

                    }
                };
                break;

            case "25":
                // Same eight-cell table_right_item20 binding as type 18, here for the access-rate
                // pairs of setDatasBean26.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());


                    }
                };
                break;
            case "26":
                // Same eight-cell table_right_item20 binding as type 18, here for setDatasBean27.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());
                    }
                };
                break;
            case "27":
                // Same eight-cell table_right_item20 binding as type 18, here for setDatasBean28.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());
                    }
                };
                break;


            case "29":
                // Same eight-cell table_right_item20 binding as type 18, here for the access-rate
                // pairs of setDatasBean30.
                mRightAdapter =new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item20) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0=(TextView)helper.getView(R.id.tv_table_content_right20_item0);
                        TextView tv_table_content_right_item1=(TextView)helper.getView(R.id.tv_table_content_right20_item1);
                        TextView tv_table_content_right_item2=(TextView)helper.getView(R.id.tv_table_content_right20_item2);
                        TextView tv_table_content_right_item3=(TextView)helper.getView(R.id.tv_table_content_right20_item3);
                        TextView tv_table_content_right_item4=(TextView)helper.getView(R.id.tv_table_content_right20_item4);
                        TextView tv_table_content_right_item5=(TextView)helper.getView(R.id.tv_table_content_right20_item5);
                        TextView tv_table_content_right_item6=(TextView)helper.getView(R.id.tv_table_content_right20_item6);
                        TextView tv_table_content_right_item7=(TextView)helper.getView(R.id.tv_table_content_right20_item7);


                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());

                    }
                };
                break;
            case "33":
                // Seven-cell table_right_item6 binding for the yearly mileage rows of
                // setDatasBean34.
                mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item6) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0 = (TextView) helper.getView(R.id.tv_table_content_right_item0);
                        TextView tv_table_content_right_item1 = (TextView) helper.getView(R.id.tv_table_content_right_item1);
                        TextView tv_table_content_right_item2 = (TextView) helper.getView(R.id.tv_table_content_right_item2);
                        TextView tv_table_content_right_item3 = (TextView) helper.getView(R.id.tv_table_content_right_item3);
                        TextView tv_table_content_right_item4 = (TextView) helper.getView(R.id.tv_table_content_right_item4);
                        TextView tv_table_content_right_item5 = (TextView) helper.getView(R.id.tv_table_content_right_item5);
                        TextView tv_table_content_right_item6 = (TextView) helper.getView(R.id.tv_table_content_right_item6);
                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());
                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                    }
                };
                break;
            // Twenty cells, text0 to text19, for the default tables filled by setDatas from
            // ZongHeChaXun_Entety.
            default:
                //初始化右边列表
                mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item) {
                    @Override
                    public void convert(AbsViewHolder helper, TableModel item, int pos) {

                        TextView tv_table_content_right_item0 = (TextView) helper.getView(R.id.tv_table_content_right_item0);
                        TextView tv_table_content_right_item1 = (TextView) helper.getView(R.id.tv_table_content_right_item1);
                        TextView tv_table_content_right_item2 = (TextView) helper.getView(R.id.tv_table_content_right_item2);
                        TextView tv_table_content_right_item3 = (TextView) helper.getView(R.id.tv_table_content_right_item3);
                        TextView tv_table_content_right_item4 = (TextView) helper.getView(R.id.tv_table_content_right_item4);
                        TextView tv_table_content_right_item5 = (TextView) helper.getView(R.id.tv_table_content_right_item5);
                        TextView tv_table_content_right_item6 = (TextView) helper.getView(R.id.tv_table_content_right_item6);
                        TextView tv_table_content_right_item7 = (TextView) helper.getView(R.id.tv_table_content_right_item7);

                        TextView tv_table_content_right_item8 = (TextView) helper.getView(R.id.tv_table_content_right_item8);
                        TextView tv_table_content_right_item9 = (TextView) helper.getView(R.id.tv_table_content_right_item9);
                        TextView tv_table_content_right_item10 = (TextView) helper.getView(R.id.tv_table_content_right_item10);
                        TextView tv_table_content_right_item11 = (TextView) helper.getView(R.id.tv_table_content_right_item11);

                        TextView tv_table_content_right_item12 = (TextView) helper.getView(R.id.tv_table_content_right_item12);
                        TextView tv_table_content_right_item13 = (TextView) helper.getView(R.id.tv_table_content_right_item13);
                        TextView tv_table_content_right_item14 = (TextView) helper.getView(R.id.tv_table_content_right_item14);
                        TextView tv_table_content_right_item15 = (TextView) helper.getView(R.id.tv_table_content_right_item15);

                        TextView tv_table_content_right_item16 = (TextView) helper.getView(R.id.tv_table_content_right_item16);
                        TextView tv_table_content_right_item17 = (TextView) helper.getView(R.id.tv_table_content_right_item17);
                        TextView tv_table_content_right_item18 = (TextView) helper.getView(R.id.tv_table_content_right_item18);
                        TextView tv_table_content_right_item19 = (TextView) helper.getView(R.id.tv_table_content_right_item19);

                        tv_table_content_right_item0.setText(item.getText0());
                        tv_table_content_right_item1.setText(item.getText1());
                        tv_table_content_right_item2.setText(item.getText2());
                        tv_table_content_right_item3.setText(item.getText3());
                        tv_table_content_right_item4.setText(item.getText4());

                        tv_table_content_right_item5.setText(item.getText5());
                        tv_table_content_right_item6.setText(item.getText6());
                        tv_table_content_right_item7.setText(item.getText7());
                        tv_table_content_right_item8.setText(item.getText8());
                        tv_table_content_right_item9.setText(item.getText9());
                        tv_table_content_right_item10.setText(item.getText10());
                        tv_table_content_right_item11.setText(item.getText11());
                        tv_table_content_right_item12.setText(item.getText12());
                        tv_table_content_right_item13.setText(item.getText13());
                        tv_table_content_right_item14.setText(item.getText14());
                        tv_table_content_right_item15.setText(item.getText15());
                        tv_table_content_right_item16.setText(item.getText16());
                        tv_table_content_right_item17.setText(item.getText17());
                        tv_table_content_right_item18.setText(item.getText18());
                        tv_table_content_right_item19.setText(item.getText19());

                    }
                };
                break;
        }

        leftListView.setAdapter(mLeftAdapter);
        // Attached after the switch, so the right list gets the adapter chosen for this type, and
        // the data that arrives later goes into it.
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * Registers a row-click listener on the left list; the handler takes no action.
     */
    public void setListener() {
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Starts the first load with pageno 0 and state 1, so an empty result clears both tables and a
     * non-empty one is added with isMore false.
     */
    public void setData() {
        doGetDatas(0, 1);

    }

    /**
     * Posts params to url and routes the response by type to one parser and one setDatas method,
     * passing state through unchanged. With state 1 an empty list clears both tables; with state 2
     * rows are added with isMore true and an empty list shows a toast instead.
     */
    public void doGetDatas(final int pageno, final int state) {

        // Both fields are put on every call, replacing earlier values; user_id comes from
        // Userutils at the moment of the call.
        params.put("year",year);
        params.put("user_id", Userutils.getUser_id());

        Log.i("传入参数",params.toString());
        // The loading dialog opened here is closed either in onError or at the end of onResponse.
        LoadingUtils.showDialogLoad(this);
      OkHttpUtils.post()
              .url(url)
              .params(params).build().
                execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response",response);
                        // Used by the type 5 and 7 branches; the other branches parse through
                        // JsonUtil.json2Bean.
                        Gson gson=new Gson();
                        // Bean class numbers do not follow type numbers: type 8 parses
                        // Statistic_bean9, type 13 Statistic_bean14, type 18 Statistic_bean20 and
                        // type 33 Statistic_bean34, so read the case label, not the class name,
                        // when tracing a table.
                        switch (type){
                            case "5":
                                // Type 5: the parsed list is logged and then passed to
                                // setDatasBean6, which formats every count with getNumber.
                                Statistic_bean6 entety6=gson.fromJson(response,Statistic_bean6.class);
                                    Log.i("传入参数", entety6.getList().toString());
                                    setDatasBean6(entety6.getList(), state);
                                break;

                            case "6":
                                // Type 6: Statistic_bean7 rows of pavement counts go to
                                // setDatasBean7.
                                Statistic_bean7 statistic_bean7 = JsonUtil.json2Bean(response, Statistic_bean7.class);
                                setDatasBean7(statistic_bean7.getList(), state);
                                break;
                            case "7":
                                // Type 7: parsed with the local Gson and passed to setDatasBean8.
                                Statistic_bean8 statistic_bean8=gson.fromJson(response,Statistic_bean8.class);
                                setDatasBean8(statistic_bean8.getList(),state);
                                // Reads the same list already passed to setDatasBean8 and only
                                // logs each row's national-road value.
                                List<Statistic_bean8.ListBean> list = statistic_bean8.getList();
                                for (int i = 0; i < list.size(); i++) {
                                    Log.e("8",list.get(i).getG_road()+"");
                                }
                                break;
                            case "8":
                                // Type 8: bridge rows go to setDatasBean9, which also reads the
                                // year field.
                                Statistic_bean9 statistic_bean9 = JsonUtil.json2Bean(response, Statistic_bean9.class);
                                setDatasBean9(statistic_bean9.getList(), state);

                                break;
                          case "9":
                                // Type 9: bridge-type rows go to setDatasBean10.
                                Statistic_bean10 statistic_bean10 = JsonUtil.json2Bean(response, Statistic_bean10.class);
                                setDatasBean10(statistic_bean10.getList(), state);

                                break;
                            case "10":
                                // Type 10: tunnel rows go to setDatasBean11.
                                Statistic_bean11 statistic_bean11 = JsonUtil.json2Bean(response, Statistic_bean11.class);
                                setDatasBean11(statistic_bean11.getList(), state);

                                break;
                            case "11":
                                // Type 11: township rows go to setDatasBean12.
                                Statistic_bean12 statistic_bean12 = JsonUtil.json2Bean(response, Statistic_bean12.class);
                                setDatasBean12(statistic_bean12.getList(), state);

                                break;
                            case "12":
                                // Type 12: administrative-village rows go to setDatasBean13.
                                Statistic_bean13 statistic_bean13 = JsonUtil.json2Bean(response, Statistic_bean13.class);
                                setDatasBean13(statistic_bean13.getList(), state);

                                break;
                            case "13":
                                // Type 13: rank rows go to setDatasBean14, which writes text0 to
                                // text3 and text8 to text11.
                                Statistic_bean14 statistic_bean14 = JsonUtil.json2Bean(response, Statistic_bean14.class);
                                setDatasBean14(statistic_bean14.getList(), state);

                                break;
                            case "14":
                                // Type 14: rank rows go to setDatasBean15.
                                Statistic_bean15 statistic_bean15 = JsonUtil.json2Bean(response, Statistic_bean15.class);
                                setDatasBean15(statistic_bean15.getList(), state);

                                break;
                            case "15":
                                // Type 15: paving-rate rank rows go to setDatasBean16.
                                Statistic_bean16 statistic_bean16 = JsonUtil.json2Bean(response, Statistic_bean16.class);
                                setDatasBean16(statistic_bean16.getList(), state);

                                break;
                            case "16":
                                // Type 16: access-rate rank rows go to setDatasBean17.
                                Statistic_bean17 statistic_bean17 = JsonUtil.json2Bean(response, Statistic_bean17.class);
                                setDatasBean17(statistic_bean17.getList(), state);

                                break;
                            case "17":
                                // Type 17: composite rows go to setDatasBean18.
                                Statistic_bean18 statistic_bean18 = JsonUtil.json2Bean(response, Statistic_bean18.class);
                                // get(0) is guarded by isEmpty, since get on an empty list throws
                                // IndexOutOfBoundsException.
                                if (!statistic_bean18.getList().isEmpty()) {
                                    Log.i("后台有没有数据",statistic_bean18.getList().get(0).toString());
                                }
                                setDatasBean18(statistic_bean18.getList(), state);

                                break;
                            case "18":
                                // Types 18 to 29 each parse their own bean class and call the
                                // setDatas method of the same suffix, listed in order below.
                                Statistic_bean20 statistic_bean20 = JsonUtil.json2Bean(response, Statistic_bean20.class);
                                setDatasBean20(statistic_bean20.getList(), state);

                                break;
                            case "19":
                                Statistic_bean21 statistic_bean21 = JsonUtil.json2Bean(response, Statistic_bean21.class);
                                setDatasBean21(statistic_bean21.getList(), state);

                                break;
                            case "20":
                                Statistic_bean21_1 statistic_bean21_1 = JsonUtil.json2Bean(response, Statistic_bean21_1.class);
                                setDatasBean21_1(statistic_bean21_1.getList(), state);

                                break;
                            case "21":
                                Statistic_bean23 statistic_bean23 = JsonUtil.json2Bean(response, Statistic_bean23.class);
                                setDatasBean23(statistic_bean23.getList(), state);

                                break;
                            case "22":
                                Statistic_bean23_1 statistic_bean23_1 = JsonUtil.json2Bean(response, Statistic_bean23_1.class);
                                setDatasBean23_1(statistic_bean23_1.getList(), state);

                                break;
                           case "23":
                                Statistic_bean24 statistic_bean24 = JsonUtil.json2Bean(response, Statistic_bean24.class);
                                setDatasBean24(statistic_bean24.getList(), state);

                                break;
                            case "24":
                                Statistic_bean25 statistic_bean25 = JsonUtil.json2Bean(response, Statistic_bean25.class);
                                setDatasBean25(statistic_bean25.getList(), state);

                                break;
                            case "25":
                                Statistic_bean26 statistic_bean26 = JsonUtil.json2Bean(response, Statistic_bean26.class);
                                setDatasBean26(statistic_bean26.getList(), state);

                                break;
                            case "26":
                                Statistic_bean27 statistic_bean27 = JsonUtil.json2Bean(response, Statistic_bean27.class);
                                setDatasBean27(statistic_bean27.getList(), state);

                                break;
                            case "27":
                                Statistic_bean28 statistic_bean28 = JsonUtil.json2Bean(response, Statistic_bean28.class);
                                setDatasBean28(statistic_bean28.getList(), state);

                                break;
                            case "28":
                                Statistic_bean29 statistic_bean29 = JsonUtil.json2Bean(response, Statistic_bean29.class);
                                setDatasBean29(statistic_bean29.getList(), state);

                                break;
                           case "29":
                                Statistic_bean30 statistic_bean30 = JsonUtil.json2Bean(response, Statistic_bean30.class);
                                setDatasBean30(statistic_bean30.getList(), state);

                                break;
                            case "33":
                                Statistic_bean34 statistic_bean34 = JsonUtil.json2Bean(response, Statistic_bean34.class);
                                setDatasBean34(statistic_bean34.getList(), state);

                                break;
                            default:
                                // Types with no case here, including 0 to 4, parse as
                                // ZongHeChaXun_Entety and go to setDatas, which copies each field
                                // as a string without formatting.
                                ZongHeChaXun_Entety entety = JsonUtil.json2Bean(response, ZongHeChaXun_Entety.class);
                                setDatas(entety.getList(), state);
                                break;
                        }

                        // Reached after the chosen branch has updated the adapters; a branch that
                        // throws leaves onResponse before this line.
                        LoadingUtils.closeDialogLoad();

                    }
                });
        }

    /**
     * Builds one row per year for type 33: d_year is the left title, and each of the seven mileage
     * fields is shown unchanged when null or empty, otherwise as comma-grouped whole numbers from
     * getNumber, e.g. 4577296.3 becomes 4,577,296. A non-empty list goes to both adapters; an
     * empty list clears both tables when state is 1 and shows a toast when state is 2.
     */
    private void setDatasBean34(List<Statistic_bean34.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean34.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getD_year());


                // TextUtils.isEmpty is true for null and for a zero-length string; such values
                // skip getNumber, because Double.parseDouble throws on both.
                if (TextUtils.isEmpty(Bean.getC_mile())){
                    tableMode.setText0(Bean.getC_mile());
                }else {
                    tableMode.setText0(getNumber(Bean.getC_mile()));
                }
                if (TextUtils.isEmpty(Bean.getG_mile()) ){
                    tableMode.setText1(Bean.getG_mile());
                }else {
                    tableMode.setText1(getNumber(Bean.getG_mile()));
                }
                if (TextUtils.isEmpty(Bean.getY_mile()) ){
                    tableMode.setText2(Bean.getY_mile());
                }else {
                    tableMode.setText2(getNumber(Bean.getY_mile()));
                }
                if (TextUtils.isEmpty(Bean.getE_mile())) {
                    tableMode.setText3(Bean.getE_mile());
                }else {
                    tableMode.setText3(getNumber(Bean.getE_mile()));
                }
                if (TextUtils.isEmpty(Bean.getSa_mile()) ){
                    tableMode.setText4(Bean.getSa_mile());
                }else {
                    tableMode.setText4(getNumber(Bean.getSa_mile()));
                }
                if (TextUtils.isEmpty(Bean.getS_mile())){
                    tableMode.setText5(Bean.getS_mile());
                }else {
                    tableMode.setText5(getNumber(Bean.getS_mile()));
                }

                if (TextUtils.isEmpty(Bean.getD_mile())){
                    tableMode.setText6(Bean.getD_mile());
                }else {
                    tableMode.setText6(getNumber(Bean.getD_mile()));
                }

                mDatas.add(tableMode);

            }
            // isMore is state == 2; setData passes 1, so a first load uses false.
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            // Both adapters receive the same list, so row i's left title and right cells come from
            // one TableModel.
            mRightAdapter.addData(mDatas, isMore);
            mLeftAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 20 rows: rank as the left title, then four pairs of province and value, snp, gs, guotu
     * and ren, in text0 to text7, the cells the shared 15/20/24/28 adapter shows. Every value goes
     * through m2, so each must parse as a double: Double.parseDouble throws NumberFormatException
     * on empty or non-numeric text and NullPointerException on null.
     */
    private void setDatasBean21_1(List<Statistic_bean21_1.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean21_1.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getSnp_pro());
                // m2 keeps two decimals: a rate of 96.457 is shown as 96.46, and 12 as 12.00.
                tableMode.setText1(m2(Double.parseDouble(Bean.getSnp_percent())));
                tableMode.setText2(Bean.getGs_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getGs_percent())));
                tableMode.setText4(Bean.getGuotu_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getGuotu_num())));
                tableMode.setText6(Bean.getRen_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getRen_num())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            // The same state rules as setDatasBean34 apply: add on non-empty, clear on empty with
            // state 1, toast on empty with state 2.
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 24 rows, laid out like setDatasBean21_1 but reading guo_pro and guo_num for the third
     * pair; every value goes through m2 and must parse as a double.
     */
    private void setDatasBean25(List<Statistic_bean25.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean25.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getSnp_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getSnp_percent())));
                tableMode.setText2(Bean.getGs_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getGs_percent())));
                tableMode.setText4(Bean.getGuo_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getGuo_num())));
                tableMode.setText6(Bean.getRen_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getRen_num())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 28 rows: the getAllRankXi counterpart of setDatasBean25, with the same fields,
     * formatting and cell positions.
     */
    private void setDatasBean29(List<Statistic_bean29.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean29.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getSnp_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getSnp_percent())));
                tableMode.setText2(Bean.getGs_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getGs_percent())));
                tableMode.setText4(Bean.getGuo_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getGuo_num())));
                tableMode.setText6(Bean.getRen_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getRen_num())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 29 rows: four pairs of province and access rate, xz, xzt, jz and jzt, in text0 to
     * text7, with every rate passed through m2, so 87.3 is shown as 87.30.
     */
    private void setDatasBean30(List<Statistic_bean30.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean30.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getXz_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getXz_percent())));
                tableMode.setText2(Bean.getXzt_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getXzt_percent())));
                tableMode.setText4(Bean.getJz_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getJz_percent())));
                tableMode.setText6(Bean.getJzt_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getJzt_percent())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 27 rows: the gs and djb pairs are rates for m2, while the dj and sn pairs are mileages
     * for getNumber, which floors and adds commas, e.g. 12345.9 becomes 12,345.
     */
    private void setDatasBean28(List<Statistic_bean28.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean28.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getGs_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getGs_percent())));
                tableMode.setText2(Bean.getDj_pro());
                tableMode.setText3(getNumber(Bean.getDj_mile()));
                tableMode.setText4(Bean.getDjb_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getDjb_percent())));
                tableMode.setText6(Bean.getSn_pro());
                tableMode.setText7(getNumber(Bean.getSn_mile()));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 26 rows: the c, g and t mileages go through getNumber and the tc rate through m2,
     * landing in text0 to text7 as province and value pairs under the mileage header set in
     * findByid.
     */
    private void setDatasBean27(List<Statistic_bean27.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean27.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getC_pro());
                tableMode.setText1(getNumber(Bean.getC_mile()));
                tableMode.setText2(Bean.getG_pro());
                tableMode.setText3(getNumber(Bean.getG_mile()));
                tableMode.setText4(Bean.getT_pro());
                tableMode.setText5(getNumber(Bean.getT_mile()));
                tableMode.setText6(Bean.getTc_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getTc_percent())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 25 rows: four access rates, xzt, xz, jz and jzc, each paired with its province and
     * rounded by m2.
     */
    private void setDatasBean26(List<Statistic_bean26.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean26.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getXzt_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getXzt_percent())));
                tableMode.setText2(Bean.getXz_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getXz_percent())));
                tableMode.setText4(Bean.getJz_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getJz_percent())));
                tableMode.setText6(Bean.getJzc_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getJzc_percent())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 23 rows with the same fields and formatting as setDatasBean28: two m2 rates and two
     * getNumber mileages.
     */
    private void setDatasBean24(List<Statistic_bean24.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean24.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getGs_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getGs_percent())));
                tableMode.setText2(Bean.getDj_pro());
                tableMode.setText3(getNumber(Bean.getDj_mile()));
                tableMode.setText4(Bean.getDjb_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getDjb_percent())));
                tableMode.setText6(Bean.getSn_pro());
                tableMode.setText7(getNumber(Bean.getSn_mile()));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 22 rows: the c, g and t mileages through getNumber and the ty rate through m2, matching
     * the three 公里 columns and the final % column of the header.
     */
    private void setDatasBean23_1(List<Statistic_bean23_1.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean23_1.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getC_pro());
                tableMode.setText1(getNumber(Bean.getC_mile()));
                tableMode.setText2(Bean.getG_pro());
                tableMode.setText3(getNumber(Bean.getG_mile()));
                tableMode.setText4(Bean.getT_pro());
                tableMode.setText5(getNumber(Bean.getT_mile()));
                tableMode.setText6(Bean.getTy_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getTy_percent())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 21 rows with the same fields and formatting as setDatasBean26: four access rates
     * rounded by m2.
     */
    private void setDatasBean23(List<Statistic_bean23.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean23.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getXzt_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getXzt_percent())));
                tableMode.setText2(Bean.getXz_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getXz_percent())));
                tableMode.setText4(Bean.getJz_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getJz_percent())));
                tableMode.setText6(Bean.getJzc_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getJzc_percent())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 19 rows: like setDatasBean28, except that the third pair reads djp_pro and djp_percent.
     */
    private void setDatasBean21(List<Statistic_bean21.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean21.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getGs_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getGs_percent())));
                tableMode.setText2(Bean.getDj_pro());
                tableMode.setText3(getNumber(Bean.getDj_mile()));
                tableMode.setText4(Bean.getDjp_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getDjp_percent())));
                tableMode.setText6(Bean.getSn_pro());
                tableMode.setText7(getNumber(Bean.getSn_mile()));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 18 rows: the z, g and t mileages through getNumber, and the value read by getTc_mile
     * through m2 because its column is the % share.
     */
    private void setDatasBean20(List<Statistic_bean20.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean20.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getZ_pro());
                tableMode.setText1(getNumber(Bean.getZ_mile()));
                tableMode.setText2(Bean.getG_pro());
                tableMode.setText3(getNumber(Bean.getG_mile()));
                tableMode.setText4(Bean.getT_pro());
                tableMode.setText5(getNumber(Bean.getT_mile()));
                tableMode.setText6(Bean.getTc_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getTc_mile())));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 17 rows copy eighteen items straight across: item1 is the left title and item2 to
     * item18 become text0 to text16. Nothing is parsed, so any string, empty or not, is shown as
     * received and no format exception can arise here.
     */
    private void setDatasBean18(List<Statistic_bean18.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean18.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getItem1());
                tableMode.setText0(Bean.getItem2());
                tableMode.setText1(Bean.getItem3());
                tableMode.setText2(Bean.getItem4());
                tableMode.setText3(Bean.getItem5());
                tableMode.setText4(Bean.getItem6());
                tableMode.setText5(Bean.getItem7());
                tableMode.setText6(Bean.getItem8());
                tableMode.setText7(Bean.getItem9());

                tableMode.setText8(Bean.getItem10());
                tableMode.setText9(Bean.getItem11());
                tableMode.setText10(Bean.getItem12());
                tableMode.setText11(Bean.getItem13());

                tableMode.setText12(Bean.getItem14());
                tableMode.setText13(Bean.getItem15());
                tableMode.setText14(Bean.getItem16());
                tableMode.setText15(Bean.getItem17());

                tableMode.setText16(Bean.getItem18());

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 16 rows: four access rates, xz, xct, jz and jzt, through m2. They go to text0 to text3
     * and text8 to text11, skipping 4 to 7, because the type 16 adapter hides the middle block and
     * fills only those eight cells.
     */
    private void setDatasBean17(List<Statistic_bean17.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean17.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());
                tableMode.setText0(Bean.getXz_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getXz_percent())));
                tableMode.setText2(Bean.getXct_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getXct_percent())));

                tableMode.setText8(Bean.getJz_pro());
                tableMode.setText9(m2(Double.parseDouble(Bean.getJz_percent())));
                tableMode.setText10(Bean.getJzt_pro());
                tableMode.setText11(m2(Double.parseDouble(Bean.getJzt_percnt())));

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 15 rows: snp, gsg, gtarea and ren values through m2, stored contiguously in text0 to
     * text7 for the adapter that hides cells 8 to 11.
     */
    private void setDatasBean16(List<Statistic_bean16.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean16.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());
                tableMode.setText0(Bean.getSnp_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getSnp_per())));
                tableMode.setText2(Bean.getGsg_pro());
                tableMode.setText3(m2(Double.parseDouble(Bean.getGsg_per())));

                tableMode.setText4(Bean.getGtarea_pro());
                tableMode.setText5(m2(Double.parseDouble(Bean.getGtarea_num())));
                tableMode.setText6(Bean.getRen_pro());
                tableMode.setText7(m2(Double.parseDouble(Bean.getRen_num())));

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Type 14 rows: gs and dj_per rates through m2, dj and sn mileages through getNumber, laid out
     * in text0 to text3 and text8 to text11 to match the type 14 adapter and the %, 公里, %, 公里
     * units set in findByid.
     */
    private void setDatasBean15(List<Statistic_bean15.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean15.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank());

                tableMode.setText0(Bean.getGs_pro());
                tableMode.setText1(m2(Double.parseDouble(Bean.getGs_per())));
                tableMode.setText2(Bean.getDj_pro());
                tableMode.setText3(getNumber(Bean.getDj_mile()));
                tableMode.setText8(Bean.getDj_per_pro());
                tableMode.setText9(m2(Double.parseDouble(Bean.getDj_per_num())));
                tableMode.setText10(Bean.getSn_pro());
                tableMode.setText11(getNumber(Bean.getSn_mile()));

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rows for type 13: rank_num is the left title, three mileages go through getNumber and the
     * two_percent value through m2, in text0 to text3 and text8 to text11.
     */
    private void setDatasBean14(List<Statistic_bean14.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean14.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getRank_num());

                tableMode.setText0(Bean.getCountmile_province());
                tableMode.setText1(getNumber(Bean.getCountmile_mile()));
                tableMode.setText2(Bean.getGaomile_pro());
                tableMode.setText3(getNumber(Bean.getGaomile_mile()));
                tableMode.setText8(Bean.getTwo_pro());
                tableMode.setText9(getNumber(Bean.getTwo_mile()));
                tableMode.setText10(Bean.getTwo_percent_pro());
                tableMode.setText11(m2(Double.parseDouble(Bean.getTwo_percent_num())));

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 12 rows: the province name is the left title, the counts go straight to addComma
     * without parsing and the two rates go through m2. text0 is left unset, matching the hidden
     * cell0 in the type 12 adapter.
     */
    private void setDatasBean13(List<Statistic_bean13.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean13.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getProvince_name());

                tableMode.setText1(addComma(Bean.getJz_count()));
                tableMode.setText2(addComma(Bean.getTjz_count()));
                tableMode.setText3(m2(Double.parseDouble(Bean.getJz_percent())));
                // addComma works on the raw string, so 12345 becomes 12,345, and this cell cannot
                // throw a NumberFormatException.
                tableMode.setText4(addComma(Bean.getTjz_percent()));
                tableMode.setText5(m2(Double.parseDouble(Bean.getJzt_percent())));

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 11 rows: road_area_num is shown unchanged when null or empty and otherwise rounded by
     * m2; the counts go through addComma and the two rates through m2.
     */
    private void setDatasBean12(List<Statistic_bean12.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean12.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getProvince_name());

                if (TextUtils.isEmpty(Bean.getRoad_area_num())) {
                    tableMode.setText0(Bean.getRoad_area_num());
                } else {
                    tableMode.setText0(m2(Double.parseDouble(Bean.getRoad_area_num())));
                }


                tableMode.setText1(addComma(Bean.getXi_count()));
                tableMode.setText2(addComma(Bean.getTxi_count()));
                tableMode.setText3(m2(Double.parseDouble(Bean.getXi_toda())));
                tableMode.setText4(addComma(Bean.getXi_tonum()));
                tableMode.setText5(m2(Double.parseDouble(Bean.getXi_tongchang())));

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 10 rows: all eight tunnel fields go through getNumber, so each must parse as a number
     * and fractional parts are dropped, e.g. 1234.8 is shown as 1,234.
     */
    private void setDatasBean11(List<Statistic_bean11.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean11.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getProvince_name());

                tableMode.setText0(getNumber(Bean.getCount_tunnelnum()));
                tableMode.setText1(getNumber(Bean.getCount_tunnelmile()));
                tableMode.setText2(getNumber(Bean.getCount_tetunnelnum()));
                tableMode.setText3(getNumber(Bean.getCount_tetunnelmile()));
                tableMode.setText4(getNumber(Bean.getCount_changenum()));
                tableMode.setText5(getNumber(Bean.getCount_changemile()));
                tableMode.setText6(getNumber(Bean.getDu_num()));
                tableMode.setText7(getNumber(Bean.getJd_dunum()));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Type 9 rows: eight fields, order among them, go through getNumber into text0 to text7.
     */
    private void setDatasBean10(List<Statistic_bean10.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean10.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getProvince_name());

                tableMode.setText0(getNumber(Bean.getCount_num()));
                tableMode.setText1(getNumber(Bean.getOrder()));
                tableMode.setText2(getNumber(Bean.getCount_num1()));
                tableMode.setText3(getNumber(Bean.getWl_last()));
                tableMode.setText4(getNumber(Bean.getWq_next()));
                tableMode.setText5(getNumber(Bean.getBl_next()));
                tableMode.setText6(getNumber(Bean.getJl_next()));
                tableMode.setText7(getNumber(Bean.getLl_next()));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

/**
 * Type 8 rows of bridge counts and lengths. Row 0 is copied raw when year is 2016 and formatted by
 * getNumber otherwise; every later row is formatted. For 2015 a unit row is inserted at index 0,
 * so both lists begin with it. year must be non-null, since equals is called on it.
 */
private void setDatasBean9(List<Statistic_bean9.ListBean> onlineSaleBeanList, int state) {
    if (onlineSaleBeanList.size() > 0) {
        List<TableModel> mDatas = new ArrayList<TableModel>();
        for (int i = 0; i < onlineSaleBeanList.size(); i++) {

            Statistic_bean9.ListBean Bean = onlineSaleBeanList.get(i);
            TableModel tableMode = new TableModel();

            tableMode.setLeftTitle(Bean.getProvince_name());
            // Only the first server row gets the year-dependent treatment; the else branch below
            // formats all others.
            if (i==0){
                if (year.equals("2016")){
                    tableMode.setText0(Bean.getCount_num());
                    tableMode.setText1(Bean.getCount_mile());
                    tableMode.setText2(Bean.getYong_num());
                    tableMode.setText3(Bean.getYong_mile());
                    tableMode.setText4(Bean.getDa_num());
                    tableMode.setText5(Bean.getDa_mile());
                    tableMode.setText6(Bean.getHu_num());
                    tableMode.setText7(Bean.getHu_mile());

                }else {
                    tableMode.setText0(getNumber(Bean.getCount_num()));
                    tableMode.setText1(getNumber(Bean.getCount_mile()));
                    tableMode.setText2(getNumber(Bean.getYong_num()));
                    tableMode.setText3(getNumber(Bean.getYong_mile()));
                    tableMode.setText4(getNumber(Bean.getDa_num()));
                    tableMode.setText5(getNumber(Bean.getDa_mile()));
                    tableMode.setText6(getNumber(Bean.getHu_num()));
                    tableMode.setText7(getNumber(Bean.getHu_mile()));

                }
            }else {
                tableMode.setText0(getNumber(Bean.getCount_num()));
                tableMode.setText1(getNumber(Bean.getCount_mile()));
                tableMode.setText2(getNumber(Bean.getYong_num()));
                tableMode.setText3(getNumber(Bean.getYong_mile()));
                tableMode.setText4(getNumber(Bean.getDa_num()));
                tableMode.setText5(getNumber(Bean.getDa_mile()));
                tableMode.setText6(getNumber(Bean.getHu_num()));
                tableMode.setText7(getNumber(Bean.getHu_mile()));
            }

            mDatas.add(tableMode);

        }

        // Unit row: 甲 in the left column, with 座 and 延米 alternating under the count and length
        // columns.
        TableModel tableMode=new TableModel();
        tableMode.setLeftTitle("甲");
        tableMode.setText0("座");
        tableMode.setText1("延米");
        tableMode.setText2("座");
        tableMode.setText3("延米");
        tableMode.setText4("座");
        tableMode.setText5("延米");
        tableMode.setText6("座");
        tableMode.setText7("延米");
        // Inserted at the front only for 2015; for other years the row is built but not added.
        if (year.equals("2015")){
            mDatas.add(0,tableMode);
        }

        boolean isMore;
        if (state == 2) {
            isMore = true;
        } else {
            isMore = false;
        }
        // The optional unit row is already in mDatas here, so both adapters receive it in the same
        // position.
        mLeftAdapter.addData(mDatas, isMore);
        mRightAdapter.addData(mDatas, isMore);

        pageNo++;
        mDatas.clear();
    } else if (state == 1) {
        mLeftAdapter.clearData(true);
        mRightAdapter.clearData(true);
    } else if (state == 2) {
        Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
    }
}

    /**
     * Type 6 rows: the province name, then the total and the lq, sn, jy and pz counts, all through
     * getNumber into the five cells of the table_right_item7 adapter.
     */
    private void setDatasBean7(List<Statistic_bean7.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean7.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getProvince_name());
                String number = getNumber(Bean.getCount_num());
                tableMode.setText0(number);

                tableMode.setText1(getNumber(Bean.getLq()));
                tableMode.setText2(getNumber(Bean.getSn()));
                tableMode.setText3(getNumber(Bean.getJy()));
                tableMode.setText4(getNumber(Bean.getPz()));


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 7 rows: the total goes through getNumber, while the six road-level values are set
     * unformatted in text1 to text6 under the labels set in findByid.
     */
    private void setDatasBean8(List<Statistic_bean8.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean8.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getProvince_name());
                // Prefixing an empty string turns the count into a String whatever type the getter
                // returns; a null becomes the text null, which getNumber cannot parse.
                String number = getNumber(""+ Bean.getCount_num());
                tableMode.setText0(number);
                String g_road = Bean.getG_road();
                Log.e("g_road",""+g_road);
                tableMode.setText1(Bean.getG_road());
                tableMode.setText2(Bean.getS_road());
                tableMode.setText3(Bean.getX_road());
                tableMode.setText4(Bean.getXx_road());
                tableMode.setText5(Bean.getC_road());
                tableMode.setText6(Bean.getZ_road());


                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 5 rows: the total and six grade counts go through getNumber into text0 to text6, and
     * the built list and its size are logged before both adapters receive it.
     */
    private void setDatasBean6(List<Statistic_bean6.ListBean> onlineSaleBeanList, int state) {
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {

                Statistic_bean6.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();

                tableMode.setLeftTitle(Bean.getProvince_name());
                String number = getNumber(Bean.getCount_num());
                tableMode.setText0(number);
                tableMode.setText1(getNumber(Bean.getHigh_tech()));
                tableMode.setText2(getNumber(Bean.getOne_tech()));
                tableMode.setText3(getNumber(Bean.getTwo_tech()));
                tableMode.setText4(getNumber(Bean.getThree_tech()));
                tableMode.setText5(getNumber(Bean.getFour_tech()));
                tableMode.setText6(getNumber(Bean.getDeng_tech()));

                mDatas.add(tableMode);

            }
            boolean isMore;
            if (state == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            Log.i("集合里面的值", mDatas.toString());
            Log.i("集合长度", "" + mDatas.size());
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (state == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * set ListView
     *
     * @param onlineSaleBeanList ListView Data
     */
    private void setDatas(List<ZongHeChaXun_Entety.ListBean> onlineSaleBeanList, int type) {
        // The second parameter is named type and shadows the type field, so inside this method
        // type is the int state from doGetDatas, not the table selector. Twenty fields are copied
        // unformatted into text0 to text19 for the default adapter.
        if (onlineSaleBeanList.size() > 0) {
            List<TableModel> mDatas = new ArrayList<TableModel>();
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {
                ZongHeChaXun_Entety.ListBean Bean = onlineSaleBeanList.get(i);
                TableModel tableMode = new TableModel();
                tableMode.setLeftTitle(Bean.getProvince_name());
                tableMode.setText0(Bean.getCount_mile());
                tableMode.setText1(Bean.getHigh_mile());
                tableMode.setText2(Bean.getTow_mile());
                tableMode.setText3(Bean.getTow_percent());
                tableMode.setText4(Bean.getGs_percent());
                tableMode.setText5(Bean.getGrade_mile());
                tableMode.setText6(Bean.getGrade_percent());
                tableMode.setText7(Bean.getPtype_mile());
                tableMode.setText8(Bean.getPtype_percent());
                tableMode.setText9(Bean.getGsptype_percent());
                tableMode.setText10(Bean.getBridge_count());
                tableMode.setText11(Bean.getSwbridge_count());
                tableMode.setText12(Bean.getSwbridge_percent());
                tableMode.setText13(Bean.getDen_area());
                tableMode.setText14(Bean.getDen_people());
                tableMode.setText15(Bean.getTown_percent());
                tableMode.setText16(Bean.getTown_village());
                tableMode.setText17(Bean.getUn_percent());
                tableMode.setText18(Bean.getUn_village());
                tableMode.setText19(Bean.getDen_people());
                mDatas.add(tableMode);

            }
            boolean isMore;
            // Here type is the state, so 2 means isMore is true and 1 means false, as in the other
            // setDatas methods.
            if (type == 2) {
                isMore = true;
            } else {
                isMore = false;
            }
            mLeftAdapter.addData(mDatas, isMore);
            mRightAdapter.addData(mDatas, isMore);
            pageNo++;
            mDatas.clear();
        } else if (type == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        } else if (type == 2) {
            Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a numeric string into a whole number with comma groups: it parses, floors, prints the
     * floor without exponent, keeps the digits before any dot and passes them to addComma. Worked
     * example: 1234567.89 floors to 1234567.0, prints as 1234567 and returns 1,234,567. Flooring
     * drops fractions instead of rounding, so 99.99 gives 99. Null throws NullPointerException,
     * and empty or non-numeric text throws NumberFormatException from Double.parseDouble.
     */
    public String getNumber(String count_num) {

        Log.e("count_num", count_num + "sssss");
        double v = Double.parseDouble(count_num);
        Log.e("count_num", v+ "double");
        // Math.floor rounds toward negative infinity, so a negative value moves away from zero:
        // -2.5 becomes -3.0.
        double floor = Math.floor(Double.parseDouble(count_num));
        Logger.e("count_num", floor+ "floor");
        // The floored value is printed in plain notation, never scientific, and the integer
        // digits are taken from before any dot. The dot is escaped because split takes a
        // regular expression, where a bare dot matches any character.
        String[] split = new BigDecimal(floor).toPlainString().split("\\.");
        Logger.e("count_num",  split[0]);
        String addComma = addComma( split[0]);


        return  addComma;
    }

    /**
     * Inserts a comma every three characters counted from the right: it reverses the string, cuts
     * three-character chunks separated by commas, drops a trailing comma and reverses back. For
     * 1234567, the reversed 7654321 yields 765, then 432, then the short chunk 1, giving 765,432,1
     * and finally 1,234,567. An empty string returns empty.
     */
    private static String addComma(String str) {
        String reverseStr = new StringBuilder(str).reverse().toString();
        String strTemp = "";
        for (int i = 0; i < reverseStr.length(); i++) {
            // Stops at the first chunk that would run past the end and appends the remaining zero
            // to two characters. When the length is a multiple of three, e.g. 123456 reversed to
            // 654321, the last pass appends nothing and leaves the comma added after the previous
            // chunk.
            if (i * 3 + 3 > reverseStr.length()) {
                strTemp += reverseStr.substring(i * 3, reverseStr.length());
                break;
            }
            strTemp += reverseStr.substring(i * 3, i * 3 + 3) + ",";
        }
        // Removes that trailing comma, so 654,321, becomes 654,321 and reverses to 123,456.
        if (strTemp.endsWith(",")) {
            strTemp = strTemp.substring(0, strTemp.length() - 1);
        }
        String resultStr = new StringBuilder(strTemp).reverse().toString();
        return resultStr;
    }
    /**
     * Formats with exactly two decimals using DecimalFormat's default HALF_EVEN rounding and the
     * default locale's symbols; the # drops a zero integer part, so 0.5 gives .50, while 12 gives
     * 12.00 and 96.457 gives 96.46.
     */
    public  String m2(double value) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(value);
    }
}
