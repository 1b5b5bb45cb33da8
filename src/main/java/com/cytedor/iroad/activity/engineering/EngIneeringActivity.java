/*
 * Shows a two-part table of project progress for one month, with a left column and a right part
 * that scrolls sideways, and lets the user step that month back or forward. onCreate binds views
 * through ButterKnife and then calls init, which reads today's date, links the title and content
 * scroll views and builds both list adapters. netArr fetches the month's statistics with an HTTP
 * GET, parses the JSON with Gson on the UI thread and feeds rows to both adapters through
 * setDatasBean6. add and subtract change currYear, currMonth and reportDate before calling netArr
 * again. selectModel loads a search result into the same table through setDatasBean4.
 */
package com.cytedor.iroad.activity.engineering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.statistics.base.AbsCommonAdapter;
import com.cytedor.iroad.adapter.statistics.base.AbsViewHolder;
import com.cytedor.iroad.bean.statistic.TableModel;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.widget.MyListView;
import com.cytedor.iroad.widget.SyncHorizontalScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 工程进度
 */

public class EngIneeringActivity extends AppCompatActivity {
    /**
     * init binds these through findViewById. eng_left, eng_right and eng_time use the same ids as
     * the injected engLeft, engRight and engTime.
     */
    private TextView eng_time, eng_left, eng_right,eng_back1;
    private LinearLayout linearLayout;
    /**
     * add and subtract keep currMonth in 1..12. i holds the day of the month read in init.
     */
    private int currYear, currMonth, i;
    private EditText search1;
    @InjectView(R.id.tab_tv_unit)
    TextView tabTvUnit;
    @InjectView(R.id.tab_tv_table_title_left)
    TextView tabTvTableTitleLeft;
    @InjectView(R.id.tab_right_title_container)
    LinearLayout tabRightTitleContainer;
    @InjectView(R.id.tab_title_horsv)
    SyncHorizontalScrollView tabTitleHorsv;
    @InjectView(R.id.tab_left_container_listview)
    MyListView tabLeftContainerListview;
    @InjectView(R.id.tab_right_container_listview)
    MyListView tabRightContainerListview;
    @InjectView(R.id.tab_content_horsv)
    SyncHorizontalScrollView tabContentHorsv;
    /**
     * Title TextViews keyed by their resource id, filled by findTitleTextViewIds.
     */
    private SparseArray<Object> mTitleTvArray;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Rows most recently built by setDatasBean6 or setDatasBean4. Each call replaces it with a new
     * list.
     */
    private List<TableModel> tablist;
    private MyListView myListView;
    /**
     * add and subtract set this to a detail query, and so does the first netArr call. The request
     * in netArr builds its own address instead.
     */
    String url = null;
    /**
     * The table's report date: 2018/4/26 until an arrow picks a month, then that month's first day.
     */
    private String reportDate = "2018/4/26";
    @InjectView(R.id.eng_so_more_id)
    LinearLayout engSoMoreId;

    @InjectView(R.id.eng_Left)
    TextView engLeft;
    @InjectView(R.id.eng_time)
    TextView engTime;
    @InjectView(R.id.eng_Right)
    TextView engRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eng_ineering);

        // ButterKnife.inject has to run before init, which uses the injected scroll views, the
        // title container and the list views.
        ButterKnife.inject(this);
        init();
        netArr();
        // The listeners are attached after init because init assigns eng_left, eng_right and
        // eng_back1. Before that these fields are null.
        eng_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                subtract();
            }
        });
        eng_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
        engSoMoreId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MoreSoActivity with no extras and no request code.
                Intent in = new Intent(EngIneeringActivity.this, MoreSoActivity.class);
                startActivity(in);
            }
        });
        eng_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EngIneeringActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Reads the current date, binds the remaining views, links the two scroll views, starts a
     * statistics request, collects the title views and builds the adapters, in that order.
     */
    public void init() {
        Calendar calendar = Calendar.getInstance();
        currYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; the month is kept as 1..12
        currMonth = calendar.get(Calendar.MONTH) + 1;
        i = calendar.get(Calendar.DAY_OF_MONTH);

        eng_left = (TextView) findViewById(R.id.eng_Left);
        eng_right = (TextView) findViewById(R.id.eng_Right);
        eng_time = (TextView) findViewById(R.id.eng_time);
        eng_back1 = (TextView) findViewById(R.id.eng_back1);
        linearLayout = (LinearLayout) findViewById(R.id.eng_so_more_id);
        // Shows the year and month separated by a space, for example 2018 4, with no padding.
        eng_time.setText(currYear + " " + currMonth);
        search1 = (EditText) findViewById(R.id.search1);
        // Inflates the title row layout as children of tabRightTitleContainer before the title
        // views are looked up below.
        getLayoutInflater().inflate(R.layout.tab_layout_titel, tabRightTitleContainer);

        // Each scroll view is given the other, so the title row and the content are linked in both
        // directions.
        tabTitleHorsv.setScrollView(tabContentHorsv);
        tabContentHorsv.setScrollView(tabTitleHorsv);


        netArr();
        findTitleTextViewIds();
        // initTableView creates the two adapters that setDatasBean6 and setDatasBean4 call addData
        // on, so they must exist before any response is applied.
        initTableView();

    }

    /**
     * Moves one month forward and keeps the month in 1..12. It rebuilds url as year + "/" + month
     * padded to two digits + "/01", so month 3 gives "/03/01". The url is only stored; the table is
     * requested again for the new month.
     */
    public void add() {
        Log.d("时间", currMonth + "");
        // Month 12 becomes 0 here so that the increment below gives 1 with the year moved on: 2018
        // 12 becomes 2019 1.
        if (currMonth == 12) {
            currYear++;
            currMonth = 0;
        }
        currMonth = currMonth + 1;
        Log.d("时间", "1---" + currMonth);
        eng_time.setText(currYear + " " + currMonth);
        url = getString(R.string.eng_sc_url) + "GcjdDetail" +
                "?xmid=88255397-1b6d-45c4-bc21-39a977752741&" +
                "reportDate=" + currYear + (currMonth < 10 ? "/0" : "/") + currMonth + "/01";
        // The adapters redraw with the rows they already hold. The new month's rows arrive later
        // from netArr's callback.
        mRightAdapter.notifyDataSetChanged();
        mLeftAdapter.notifyDataSetChanged();
        // reportDate is not padded, so 2019 1 gives 2019/1/01. netArr puts this value into its
        // request.
        reportDate = currYear + "/" + currMonth + "/01";
        netArr();
    }

    /**
     * Moves one month back. Month 1 becomes 12 of the previous year. The url is rebuilt and the
     * table requested the same way as in add().
     */
    public void subtract() {
        Log.d("时间", currMonth + "");
        // Example: 2019 1 gives 0 here, and the check turns it into 2018 12.
        currMonth = currMonth - 1;
        if (currMonth < 1) {
            currYear--;
            currMonth = 12;

        }
        Log.d("时间", "1---" + currMonth);
        eng_time.setText(currYear + " " + currMonth);
        url = getString(R.string.eng_sc_url) + "GcjdDetail" +
                "?xmid=88255397-1b6d-45c4-bc21-39a977752741&" +
                "reportDate=" + currYear + (currMonth < 10 ? "/0" : "/") + currMonth + "/01";
        mRightAdapter.notifyDataSetChanged();
        mLeftAdapter.notifyDataSetChanged();
        // As in add, reportDate has no padding: 2018 12 gives 2018/12/01.
        reportDate = currYear + "/" + currMonth + "/01";
        netArr();
    }

    /**
     * 搜索进度
     */
    public void selectModel(final String url) {
        // A failed request is only logged. On success the body is read inside the callback, and
        // the parsing and view changes are posted with runOnUiThread.
        OkHttp.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("打印", "错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory, and the body can be read only once.
                final String s = response.body().string();
                Log.d("输出", s + "");
                // TimerTask serves only as a Runnable here.
                EngIneeringActivity.this.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Log.d("打印", "错误");
                        Gson gson = new Gson();
                        ModelSelect model1;
                        // Malformed JSON, or a response without DATA, returns with no change and
                        // no message. An empty DATA list shows a toast instead.
                        try {
                            model1 = gson.fromJson(s, ModelSelect.class);
                        } catch (JsonParseException e) {
                            model1 = null;
                        }
                        if (model1 == null || model1.getDATA() == null) {
                            return;
                        }
                        final List<ModelSelect.DATABean> data = model1.getDATA();


                        if (data.size() > 0) {

                            Log.d("输出", data.get(0).getXMBH() + "");
                            // State 2 makes setDatasBean4 pass true to addData.
                            setDatasBean4(data, 2);
                        } else {

                            Toast.makeText(EngIneeringActivity.this, "数据不存在", Toast.LENGTH_LONG).show();
                        }
                    }
                });


            }


        });
    }


    public void netArr() {
        // The field url is filled only once, with a detail query for 2018/04/01. Later calls to
        // add and subtract overwrite it.
        if (url == null) {
            url = getString(R.string.eng_sc_url) + "GcjdDetail" +
                    "?xmid=88255397-1b6d-45c4-bc21-39a977752741&" +
                    "reportDate=2018/04/01";
        }
        // This local url shadows the field and is the one requested. It is the statistics query
        // with the current reportDate, for example reportDate=2018/4/26 before any arrow is
        // pressed.
        String url = getString(R.string.eng_sc_url) + "GcbbStatisticsInfo?" +
                "gydwid=388721f8-56be-4075-a748-f43b46e9ee6a&" +
                "reportDate=" + reportDate;
        OkHttp.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("打印", "错误" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String s = response.body().string();

                EngIneeringActivity.this.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        TabEngIneeringBean bean;
                        // A parse error or a missing DATA leaves the table as it is.
                        try {
                            bean = new Gson().fromJson(s, TabEngIneeringBean.class);
                        } catch (JsonParseException e) {
                            bean = null;
                        }
                        if (bean == null || bean.getDATA() == null) {
                            return;
                        }
                        // State 1 makes setDatasBean6 pass false to addData.
                        setDatasBean6(bean.getDATA(), 1);
                    }
                });
            }

        });
    }


    /**
     * 判断Json解析是否报错
     *
     * @param json
     */
    public static boolean isGoodJson(String json) {
        // Any JsonParseException, which includes Gson's syntax errors, gives false. Other
        // exceptions are not caught.
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }


    /**
     * Looks up the R.id fields tv_table_title_0 through tv_table_title_20 by name through
     * reflection, 21 names in all. A name with no field throws NoSuchFieldException, which is
     * printed and skipped, so the array holds only ids that exist. findViewById can still return
     * null for an id that is not in the current layout, and that null is stored.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<Object>();
        for (int i = 0; i <= 20; i++) {
            try {
                Field idFiled = R.id.class.getField("tv_table_title_" + i);
                // The field is static, so the R.id instance passed to getInt is ignored.
                int id = idFiled.getInt(new R.id());
                TextView tv = (TextView) findViewById(id);
                // Keys are resource ids, not loop indexes.
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化表格适配器
     */
    public void initTableView() {
        //设置左表格适配器
        mLeftAdapter = new AbsCommonAdapter<TableModel>(this, R.layout.table_left_item) {
            // The left column shows only the left title. setDatasBean6 sets it to the row index,
            // and setDatasBean4 leaves it unset.
            @Override
            public void convert(AbsViewHolder helper, final TableModel item, int pos) {
                TextView tv_table_content_left = helper.getView(R.id.tv_table_content_item_left);
                tv_table_content_left.setText(item.getLeftTitle());
            }
        };
        //设置右表格适配器
        mRightAdapter = new AbsCommonAdapter<TableModel>(this, R.layout.table_right_item37) {
            @Override
            public void convert(AbsViewHolder helper, final TableModel item, int pos) {

                LinearLayout lin = helper.getView(R.id.linear_37_item);
                TextView tv_table_content_right_item0 = helper.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = helper.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = helper.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = helper.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = helper.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_right_item5 = helper.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = helper.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = helper.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_right_item8 = helper.getView(R.id.tv_table_content_right_item8);
                TextView tv_table_content_right_item9 = helper.getView(R.id.tv_table_content_right_item9);

                TextView tv_table_content_right_item10 = helper.getView(R.id.tv_table_content_right_item10);
                TextView tv_table_content_right_item11 = helper.getView(R.id.tv_table_content_right_item11);
                TextView tv_table_content_right_item12 = helper.getView(R.id.tv_table_content_right_item12);
                TextView tv_table_content_right_item13 = helper.getView(R.id.tv_table_content_right_item13);
                TextView tv_table_content_right_item14 = helper.getView(R.id.tv_table_content_right_item14);
                TextView tv_table_content_right_item15 = helper.getView(R.id.tv_table_content_right_item15);
                TextView tv_table_content_right_item16 = helper.getView(R.id.tv_table_content_right_item16);
                TextView tv_table_content_right_item17 = helper.getView(R.id.tv_table_content_right_item17);
                TextView tv_table_content_right_item18 = helper.getView(R.id.tv_table_content_right_item18);
                TextView tv_table_content_right_item19 = helper.getView(R.id.tv_table_content_right_item19);
                TextView tv_table_content_right_item20 = helper.getView(R.id.tv_table_content_right_item20);
                TextView tv_table_content_right_item21 = helper.getView(R.id.tv_table_content_right_item21);

                TextView tv_table_content_right_item22 = helper.getView(R.id.tv_table_content_right_item22);
                TextView tv_table_content_right_item23 = helper.getView(R.id.tv_table_content_right_item23);
                TextView tv_table_content_right_item24 = helper.getView(R.id.tv_table_content_right_item24);
                TextView tv_table_content_right_item25 = helper.getView(R.id.tv_table_content_right_item25);
                TextView tv_table_content_right_item26 = helper.getView(R.id.tv_table_content_right_item26);
                TextView tv_table_content_right_item27 = helper.getView(R.id.tv_table_content_right_item27);
                TextView tv_table_content_right_item28 = helper.getView(R.id.tv_table_content_right_item28);
                TextView tv_table_content_right_item29 = helper.getView(R.id.tv_table_content_right_item29);
                TextView tv_table_content_right_item30 = helper.getView(R.id.tv_table_content_right_item30);
                TextView tv_table_content_right_item31 = helper.getView(R.id.tv_table_content_right_item31);
                TextView tv_table_content_right_item32 = helper.getView(R.id.tv_table_content_right_item32);
                TextView tv_table_content_right_item33 = helper.getView(R.id.tv_table_content_right_item33);
                TextView tv_table_content_right_item34 = helper.getView(R.id.tv_table_content_right_item34);
                TextView tv_table_content_right_item35 = helper.getView(R.id.tv_table_content_right_item35);
                TextView tv_table_content_right_item36 = helper.getView(R.id.tv_table_content_right_item36);
                TextView tv_table_content_right_item37 = helper.getView(R.id.tv_table_content_right_item37);

                tv_table_content_right_item0.setText(item.getText0());
                tv_table_content_right_item1.setText(item.getText1());
                tv_table_content_right_item2.setText(item.getText2());
                tv_table_content_right_item3.setText(item.getText3());
                tv_table_content_right_item4.setText(item.getText4());
                tv_table_content_right_item5.setText(item.getText5());
                // Cells 6 to 10 are not in text order: cell 6 shows text9, 7 shows text6, 8 shows
                // text8, 9 shows text10 and 10 shows text7. With the mapping in setDatasBean6,
                // these cells show SANJI, XMLB, ERJI, SIJI and YIJI.
                tv_table_content_right_item6.setText(item.getText9());
                tv_table_content_right_item7.setText(item.getText6());
                tv_table_content_right_item8.setText(item.getText8());
                tv_table_content_right_item9.setText(item.getText10());
                tv_table_content_right_item10.setText(item.getText7());
                tv_table_content_right_item11.setText(item.getText11());
                tv_table_content_right_item12.setText(item.getText12());
                tv_table_content_right_item13.setText(item.getText13());
                tv_table_content_right_item14.setText(item.getText14());
                tv_table_content_right_item15.setText(item.getText15());
                tv_table_content_right_item16.setText(item.getText16());
                tv_table_content_right_item17.setText(item.getText17());
                tv_table_content_right_item18.setText(item.getText18());
                tv_table_content_right_item19.setText(item.getText19());
                tv_table_content_right_item20.setText(item.getText20());
                tv_table_content_right_item21.setText(item.getText21());

                tv_table_content_right_item22.setText(item.getText22());
                tv_table_content_right_item23.setText(item.getText23());
                tv_table_content_right_item24.setText(item.getText24());
                tv_table_content_right_item25.setText(item.getText25());
                tv_table_content_right_item26.setText(item.getText26());
                tv_table_content_right_item27.setText(item.getText27());
                tv_table_content_right_item28.setText(item.getText28());
                tv_table_content_right_item29.setText(item.getText29());
                tv_table_content_right_item30.setText(item.getText30());
                tv_table_content_right_item31.setText(item.getText31());
                tv_table_content_right_item32.setText(item.getText32());
                tv_table_content_right_item33.setText(item.getText33());
                tv_table_content_right_item34.setText(item.getText34());
                tv_table_content_right_item35.setText(item.getText35());
                tv_table_content_right_item36.setText(item.getText36());
                tv_table_content_right_item37.setText(item.getText37());
                // Clicking a row opens DetailsActivity with the extra XMBH set to text1. That is
                // the XMID from setDatasBean6 or the XMBH from setDatasBean4. A new listener is
                // set each time a row is bound, and it captures that row's item.
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(EngIneeringActivity.this, "item.getText1()11" + item.getText1(), Toast.LENGTH_LONG).show();
                        Intent in = new Intent(EngIneeringActivity.this, DetailsActivity.class);
                        in.putExtra("XMBH", item.getText1());
                        startActivity(in);

                    }
                });


            }


        };


        // Both lists get their adapters here. Rows are added later by setDatasBean6 or
        // setDatasBean4.
        tabLeftContainerListview.setAdapter(mLeftAdapter);
        tabRightContainerListview.setAdapter(mRightAdapter);

    }


    public void setListener() {

    }


    /**
     * @param state 上拉刷新和下拉加载的判断标识
     */
    private void setDatasBean6(List<TabEngIneeringBean.DATABean> onlineSaleBeanList, int state) {
        // One row per bean; the left title is the row index. An empty list changes nothing.
        Log.d("打印", onlineSaleBeanList.size() + "");
        // A new tablist is created on every call.
        tablist = new ArrayList<>();
        if (onlineSaleBeanList.size() > 0) {
            for (int i = 0; i < onlineSaleBeanList.size(); i++) {
                TableModel tab = new TableModel();

                //填充数据对象
                TabEngIneeringBean.DATABean dataBean = onlineSaleBeanList.get(i);
                // Appending "" turns each value into a String, whatever its type. Of the indexes 0
                // to 37, text23 is the only one not set here.
                tab.setText0(dataBean.getCNAME());
                tab.setText1(dataBean.getXMID());
                tab.setText2(dataBean.getXMMC());
                tab.setText3(dataBean.getJSXZ());
                tab.setText4(dataBean.getJSGM() + "");
                tab.setText5(dataBean.getBZQK());
                tab.setText6(dataBean.getXMLB() + "");
                tab.setText7(dataBean.getYIJI() + "");
                tab.setText8(dataBean.getERJI() + "");
                tab.setText9(dataBean.getSANJI() + "");
                tab.setText10(dataBean.getSIJI() + "");
                tab.setText11(dataBean.getTDQ() + "");
                tab.setText12(dataBean.getSUIDAO() + "");
                tab.setText13(dataBean.getZTZ() + "");
                tab.setText14(dataBean.getLM17() + "");
                tab.setText15(dataBean.getTZ17() + "");
                tab.setText16(dataBean.getLM18() + "");
                tab.setText17(dataBean.getTZ18() + "");
                tab.setText18(dataBean.getKGN() + "");
                tab.setText19(dataBean.getWGN() + "");
                tab.setText20(dataBean.getGKPFH() + "");
                tab.setText21(dataBean.getCBSJPFH() + "");
                tab.setText22(dataBean.getSGTSJPSH() + "");
                tab.setText24(dataBean.getSGXK() + "");
                tab.setText25(dataBean.getKGLC() + "");
                tab.setText26(dataBean.getWKGLC() + "");
                tab.setText27(dataBean.getDLL() + "");
                tab.setText28(dataBean.getDLM() + "");
                tab.setText29(dataBean.getDTZ() + "");
                tab.setText30(dataBean.getJZSM() + "");
                tab.setText31(dataBean.getJSLB() + "");
                tab.setText32(dataBean.getLJLJ() + "");
                tab.setText33(dataBean.getLJLM() + "");
                tab.setText34(dataBean.getLJTZ() + "");
                tab.setText35(dataBean.getLMXZ18() + "");
                tab.setText36(dataBean.getTZXZ18() + "");
                tab.setText37(dataBean.getJSZT() + "");
                //设置item数据+
                tab.setLeftTitle("" + i);
                tablist.add(tab);
            }

            // State 2 gives true and any other value gives false. The flag goes to addData of both
            // adapters.
            boolean b;
            if (state == 2) {
                b = true;
            } else {
                b = false;
            }
            // Both adapters receive the same tablist, so left and right rows stay aligned by
            // position.
            mLeftAdapter.addData(tablist, b);
            mRightAdapter.addData(tablist, b);
            tabLeftContainerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });

            // Only logs the position and the list size. Opening details is handled by the row
            // click listener in the right adapter.
            tabRightContainerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (tablist.size() == 0) {
                    } else {
                        Log.d("集合" + position, tablist.size() + "-------" + position + "*****" + id);

                    }
                }
            });
        }
    }

    /**
     * @param state 上拉刷新和下拉加载的判断标识
     */
    private void setDatasBean4(List<ModelSelect.DATABean> onlineSaleBeanList, int state) {
        Log.d("打印", onlineSaleBeanList.size() + "");
        // The old list object is emptied before a new one takes its place, so any holder of the
        // old reference sees it empty.
        if (tablist != null) {
            tablist.clear();
        }
        tablist = new ArrayList<>();

        if (onlineSaleBeanList.size() > 0) {

            for (int i = 0; i < onlineSaleBeanList.size(); i++) {
                TableModel tab = new TableModel();

                //填充数据对象
                ModelSelect.DATABean dataBean = onlineSaleBeanList.get(i);
                // Only text0 to text2 are filled, from DWMC, XMBH and XMMC, and the left title is
                // not set.
                tab.setText0(dataBean.getDWMC());
                tab.setText1(dataBean.getXMBH());
                tab.setText2(dataBean.getXMMC());

                tablist.add(tab);
            }
            boolean b;
            if (state == 2) {
                b = true;
            } else {
                b = false;
            }
            // With state 2 from selectModel, true is passed to addData.
            mLeftAdapter.addData(tablist, b);
            mRightAdapter.addData(tablist, b);

            // Both adapters are then told to redraw.
            mRightAdapter.notifyDataSetChanged();
            mLeftAdapter.notifyDataSetChanged();
            setListener();
        }
    }


    /**
     * Parses the text as a double, drops the fraction with Math.floor and groups the whole part
     * with commas. For 1234567.89 the floor is 1234567.0, BigDecimal gives 1234567.0, the split
     * keeps 1234567 and addComma returns 1,234,567. Floor rounds toward negative infinity, so -2.5
     * becomes -3. Text that is not a number throws NumberFormatException.
     */
    public String getNumber(String count_num) {
        Log.e("count_num", count_num + "sssss");
        double v = Double.parseDouble(count_num);
        Log.e("count_num", v + "double");
        double floor = Math.floor(Double.parseDouble(count_num));
        Logger.e("count_num", floor + "floor");
        // toPlainString avoids exponent form, so 1.0E7 becomes 10000000 and not text containing an
        // E. The split then drops the .0 part when it is present.
        String s = BigDecimal.valueOf(floor).toPlainString();
        String[] split = s.split("\\.");
        Logger.e("count_num", split[0]);
        String s1 = addComma(split[0]);
        return s1;
    }

    /**
     * 3位数加一个逗号，用于显示金额
     *
     * @param str
     * @return
     */
    private static String addComma(String str) {
        // Works on the reversed digits in chunks of three, adding a comma after each full chunk,
        // then reverses back. 1234567 reverses to 7654321, which gives 765,432,1 and then
        // 1,234,567. With 123456 the last chunk is empty and leaves a trailing comma, which the
        // check below removes. An empty string returns empty.
        String reverseStr = new StringBuilder(str).reverse().toString();
        String strTemp = "";
        for (int i = 0; i < reverseStr.length(); i++) {
            if (i * 3 + 3 > reverseStr.length()) {
                strTemp += reverseStr.substring(i * 3, reverseStr.length());
                break;
            }
            strTemp += reverseStr.substring(i * 3, i * 3 + 3) + ",";
        }
        if (strTemp.endsWith(",")) {
            strTemp = strTemp.substring(0, strTemp.length() - 1);
        }
        String resultStr = new StringBuilder(strTemp).reverse().toString();
        return resultStr;
    }

    public String m2(double f) {
        // The pattern #.00 always gives two decimal places and no forced leading digit, so 3.14159
        // gives 3.14 and 0.5 gives .50. Rounding is HALF_EVEN, and the decimal separator follows
        // the default locale.
        DecimalFormat fnum = new DecimalFormat("#.00");
        String format = fnum.format(f);
        return format;

    }
}
