/*
 * Shows a paged list of road rows for one region, year and type. The rows are fetched by POST from
 * the statistic/road/searchTrafficDetail.json endpoint and parsed with Gson into KPIdetailEntety.
 * All rows live in one list, data, which the DetailKPIAdapter displays and which the paging, sort,
 * grade-filter and row-tap code all read. Scrolling to the bottom raises pageNO and appends the
 * next page, while the column headers sort a copy on a worker thread and write it back on the UI
 * thread. A popup of six options builds the adapter's selected subset, which the map link sums and
 * averages before opening DrawLineMap.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.DrawLineMap;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleRoad;
import com.cytedor.iroad.adapter.statistics.DetailKPIAdapter;
import com.cytedor.iroad.adapter.statistics.SelectAdapter;
import com.cytedor.iroad.bean.KPIdetailEntety;
import com.cytedor.iroad.callback.MySelectIsCheck;
import com.cytedor.iroad.custom.SweetAlertDialog;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as its own click listener, grade-selection callback and row-layout listener, so header
 * taps, popup picks and row taps all route back into onClick, SelectIsCheck and LayoutClick of
 * this class.
 */
public class StatisticKPIdetailActivity extends AppCompatActivity implements View.OnClickListener, MySelectIsCheck, DetailKPIAdapter.OnLayoutClickListener {
    private TextView title, typeName, name, mile, toMap;
    private LinearLayout selectBtn, kpi_ll_path, kpi_ll_length, kpi_ll_kpi;
    private ImageView nameSort, mileSort, kpiSort, kpi_iv_back;
    private ListView lv;
    /**
     * Filled from the starting intent in onCreate and sent as request parameters by setParam; type
     * is also shown as the header text.
     */
    private String regionCode, type, year;
    /**
     * The single backing list of loaded rows; the adapter is built over this same object, so
     * clearing or adding to it changes what the list shows once notifyDataSetChanged runs.
     */
    private List<KPIdetailEntety.ListBean> data;
    private DetailKPIAdapter adapter;
    private SweetAlertDialog sweetAlertDialog;
    private Dialog mDialog;
    private PopupWindow selectPopup;
    private ListView selectlv;
    private SelectAdapter selectAdapter;
    private List<String> selectData;
    /**
     * Default province name, replaced by the intent value in onCreate before anything reads it.
     */
    private String provinceName ="山东省";
    /**
     * One flag per popup position, all for position 0 through cha for position 5; each tap flips
     * its flag and chooses between adding and removing that option's rows.
     */
    public boolean all, you, liang, zhong, ci, cha;
    /**
     * True after position 0 has selected every row, so the next grade pick starts a fresh subset
     * instead of adding to the full list.
     */
    private boolean hasAll;
    /**
     * Scratch lists and iterator reused by the popup handler while it builds or trims the
     * adapter's selection.
     */
    private List<KPIdetailEntety.ListBean> roadNumber;
    private List<KPIdetailEntety.ListBean> switchNo;
    private Iterator<KPIdetailEntety.ListBean> sListIterator;
    private ArrayList<KPIdetailEntety.ListBean> listBeen;
    /**
     * Direction flags for the three sortable columns; each flips after every tap, so repeated taps
     * on one column alternate between descending and ascending.
     */
    boolean nameIsSort = false;
    boolean mileIsSort = false;
    boolean kpiIsSort = false;
    /**
     * Request parameters, rebuilt by setParam and then patched in place with pageNO by the scroll
     * and error paths.
     */
    private Map<String, String> params;
    private KPIdetailEntety entety;
    /**
     * Runs on the main thread; getData posts what 1 here 500 ms after a page is shown, so the
     * loading dialog stays up briefly past the list refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:         //数据加载完成，关闭加载框
                    LoadingUtils.closeDialogLoad();
                    break;
            }
        }
    };
    /**
     * isBottom is set while the last row is visible and cleared after each scroll-state check;
     * isLoadMore turns false once a page past the total is asked for, which stops paging for the
     * rest of this screen's life.
     */
    private boolean isBottom = false;
    private boolean isLoadMore = true;
    /**
     * Page number sent to the server as a string, starting at 1.
     */
    private long pageNO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_kpi);
        // The extras must be read before init, because init shows type as header text and sends
        // all four values in the first request.
        Intent intent = getIntent();
        regionCode = intent.getStringExtra("regionCode");
        provinceName = intent.getStringExtra("provinceName");
        year = intent.getStringExtra("year");
        type = intent.getStringExtra("type");
        init();
    }
    /**
     * Wires the views and listeners, builds the adapter over data and the grade popup, attaches
     * paging to the scroll, and then sends the first page request.
     */
    private void init() {
        data = new ArrayList<>();
        params = new HashMap<>();

        LinearLayout ll_kpi_color = ((LinearLayout) this.findViewById(R.id.ll_kpi_color));
        ll_kpi_color.setBackgroundColor(Color.parseColor("#5B9CFE"));

        kpi_ll_path = ((LinearLayout) this.findViewById(R.id.kpi_ll_path));
        kpi_ll_length = ((LinearLayout) this.findViewById(R.id.kpi_ll_length));
        kpi_ll_kpi = ((LinearLayout) this.findViewById(R.id.kpi_ll_kpi));
        kpi_ll_path.setOnClickListener(this);
        kpi_ll_length.setOnClickListener(this);
        kpi_ll_kpi.setOnClickListener(this);
        lv = ((ListView) this.findViewById(R.id.statistic_KPIdetailLv));
        title = (TextView) this.findViewById(R.id.KPI_detailTitle);
        typeName = (TextView) this.findViewById(R.id.KPItypeName);
        name = (TextView) this.findViewById(R.id.KPIdetails_roadName);
        mile = (TextView) this.findViewById(R.id.KPIdetails_mile);
        nameSort = (ImageView) this.findViewById(R.id.KPIdetails_roadNameSort);
        mileSort = (ImageView) this.findViewById(R.id.KPIdetails_mileSort);
        kpi_iv_back = (ImageView) this.findViewById(R.id.kpi_iv_back);
        kpiSort = (ImageView) this.findViewById(R.id.KPIdetails_kpiSort);
        toMap = (TextView) this.findViewById(R.id.KPI_detailToMap);
        selectBtn = (LinearLayout) this.findViewById(R.id.KPIdetails_map);
        name.setOnClickListener(this);
        mile.setOnClickListener(this);
        typeName.setOnClickListener(this);
        // Popup labels in order: position 0 is the select-all entry, and positions 1 to 5 are the
        // grades that the handler below matches against getGrade.
        selectData = new ArrayList<>();
        selectData.add("全选");
        selectData.add("优");
        selectData.add("良");
        selectData.add("中");
        selectData.add("次");
        selectData.add("差");
        adapter = new DetailKPIAdapter(data, this);
        adapter.setOnLayoutClickListener(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.detailselectwindowkpi, null);
        // The popup sizes itself to its content and is shown below selectBtn from onClick.
        selectPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectlv = (ListView) popView.findViewById(R.id.detailselectwindowLv);
        selectAdapter = new SelectAdapter(this, selectData, this);
        selectlv.setAdapter(selectAdapter);
        // Each tap toggles one option. Turning a grade on appends every row of that grade from
        // data to the selection, and turning it off strips that grade's rows from the adapter's
        // current selection.
        selectlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:

                        // Turning select-all on clears the five grade flags, hands the data list
                        // itself to the adapter and closes the popup; turning it off hands an
                        // empty list, so no row stays selected.
                        if (!all) {//选中 给全集数据
                            all = true;
                            you = false;
                            liang = false;
                            zhong = false;
                            ci = false;
                            cha = false;
                            hasAll = true;
                            adapter.setSwitchNo(data, all);
                            selectPopup.dismiss();
                        } else {
                            all = false;
                            hasAll = false;
                            adapter.setSwitchNo(new ArrayList<KPIdetailEntety.ListBean>(), all);
                        }
                        // Both adapters are refreshed, so the row list and the popup list redraw
                        // from the new flags and selection.
                        adapter.notifyDataSetChanged();
                        selectAdapter.notifyDataSetChanged();
                        break;
                    case 1:

                        if (!you) {
                            you = true;
                            all = false;
                            // Example: after select-all, picking the first grade builds a new list
                            // holding only that grade's rows, instead of adding them to the full
                            // list already selected.
                            if (hasAll) {//前提是全选
                                roadNumber = new ArrayList<>();//在全选的前提下 添数据
                                hasAll = false;//如果选择的是 优，则放弃全选
                            } else {
                                // Without select-all, the matching rows go into the list the
                                // adapter already holds, so picks add up: choosing two grades in
                                // turn selects the rows of both.
                                roadNumber = adapter.getSwitchNo();
                            }
                            listBeen = new ArrayList<>();
                            // Scans the whole of data, including pages appended by scrolling, and
                            // appends every row whose grade equals the picked label.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getGrade().equals("优")) {
                                    roadNumber.add(data.get(i));
                                }
                            }

                            Logger.e("2",roadNumber.size()+"==");
                            adapter.setSwitchNo(roadNumber, you);
                            adapter.notifyDataSetChanged();
                            selectAdapter.notifyDataSetChanged();
                        } else {
                            you = false;
                            switchNo = adapter.getSwitchNo();

                            Logger.e("2",switchNo.size() +"--");
                            // Rows are removed through the iterator, because removing from the
                            // list directly inside this loop would throw
                            // ConcurrentModificationException.
                            sListIterator = switchNo.iterator();
                            while (sListIterator.hasNext()) {
                                KPIdetailEntety.ListBean listBean = sListIterator.next();
                                if (listBean.getGrade().equals("优")) {
                                        sListIterator.remove();
                                }
                            }
                            Logger.e("2",switchNo.size() +"-------");
                            adapter.setSwitchNo(switchNo, you);
                            adapter.notifyDataSetChanged();
                            selectAdapter.notifyDataSetChanged();

                        }
                        break;
                    case 2:

                        if (!liang) {
                            liang = true;
                            all = false;
                                if (hasAll) {//前提是全选
                                    roadNumber = new ArrayList<>();//在全选的前提下 添数据
                                    hasAll = false;//如果选择的是 良，则放弃全选
                                } else {
                                    roadNumber = adapter.getSwitchNo();
                                }

                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getGrade().equals("良")) {
                                    roadNumber.add(data.get(i));
                                }
                            }
                            adapter.setSwitchNo(roadNumber, liang);
                        } else {
                            liang = false;
                            List<KPIdetailEntety.ListBean> switchNo = adapter.getSwitchNo();
                            Iterator<KPIdetailEntety.ListBean> sListIterator = switchNo.iterator();

                            while (sListIterator.hasNext()) {
                                KPIdetailEntety.ListBean listBean = sListIterator.next();
                                if (listBean.getGrade().equals("良")) {
                                    sListIterator.remove();
                                }
                            }
                            adapter.setSwitchNo(switchNo, you);
                        }
                        selectAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        break;
                    case 3:
                        if (!zhong) {
                            zhong = true;
                            all = false;

                                if (hasAll) {//前提是全选
                                    roadNumber = new ArrayList<>();//在全选的前提下 添数据
                                    hasAll = false;//如果选择的是 中，则放弃全选
                                } else {
                                    roadNumber = adapter.getSwitchNo();
                                }

                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getGrade().equals("中")) {
                                    roadNumber.add(data.get(i));
                                }
                            }
                            adapter.setSwitchNo(roadNumber, zhong);
                        } else {
                            zhong = false;
                            List<KPIdetailEntety.ListBean> switchNo = adapter.getSwitchNo();
                            Iterator<KPIdetailEntety.ListBean> iterator = switchNo.iterator();
                            while (iterator.hasNext()) {
                                KPIdetailEntety.ListBean listBean = iterator.next();
                                if (listBean.getGrade().equals("中")) {
                                    iterator.remove();
                                }
                            }
                            adapter.setSwitchNo(switchNo, you);
                        }
                        selectAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        break;
                    case 4:

                        if (!ci) {
                            ci = true;
                            all = false;

                                if (hasAll) {//前提是全选
                                    roadNumber = new ArrayList<>();//在全选的前提下 添数据
                                    hasAll = false;//如果选择的是 次，则放弃全选
                                } else {
                                    roadNumber = adapter.getSwitchNo();
                                }
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getGrade().equals("次")) {
                                    roadNumber.add(data.get(i));
                                }
                            }
                            adapter.setSwitchNo(roadNumber, ci);
                        } else {
                            ci = false;
                            List<KPIdetailEntety.ListBean> switchNo = adapter.getSwitchNo();
                            Iterator<KPIdetailEntety.ListBean> iterator = switchNo.iterator();
                            while (iterator.hasNext()) {
                                KPIdetailEntety.ListBean listBean = iterator.next();
                                if (listBean.getGrade().equals("次")) {
                                    iterator.remove();
                                }
                            }
                            adapter.setSwitchNo(switchNo, you);
                        }
                        selectAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        break;
                    case 5:

                        if (!cha) {
                            cha = true;
                            all = false;
                                if (hasAll) {//前提是全选
                                    roadNumber = new ArrayList<>();//在全选的前提下 添数据
                                    hasAll = false;//如果选择的是 差，则放弃全选
                                } else {
                                    roadNumber = adapter.getSwitchNo();
                                }
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getGrade().equals("差")) {
                                    roadNumber.add(data.get(i));
                                }
                            }
                            adapter.setSwitchNo(roadNumber, cha);
                        } else {
                            cha = false;
                            List<KPIdetailEntety.ListBean> switchNo = adapter.getSwitchNo();
                            Iterator<KPIdetailEntety.ListBean> iterator = switchNo.iterator();
                            while (iterator.hasNext()) {
                                KPIdetailEntety.ListBean listBean = iterator.next();
                                if (listBean.getGrade().equals("差")) {
                                    iterator.remove();
                                }
                            }
                            adapter.setSwitchNo(switchNo, you);
                        }
                        selectAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        kpi_iv_back.setOnClickListener(this);
        typeName.setOnClickListener(this);
        name.setOnClickListener(this);
        mile.setOnClickListener(this);
        toMap.setOnClickListener(this);
        selectBtn.setOnClickListener(this);
        title.setText("路线明细");
        typeName.setText(type);

        lv.setAdapter(adapter);
        // Paging works in two steps: onScroll marks that the bottom is reached, and
        // onScrollStateChanged asks for the next page once scrolling stops there.
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滑到底部后自动加载，判断listview加载最后一项的标志
                if (isBottom && isLoadMore) {
                    //滚动停止时加载下一页
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // pageNO starts at 1, so the first request sends "1". The first scroll to
                        // the bottom then sends "2", the next "3", and so on.
                        pageNO++;
                        params.put("pageNO", "" + pageNO);
                        getData(true);
                    }
                    // Cleared even when the scroll has not yet stopped, so a new page is asked for
                    // only after onScroll sees the bottom again.
                    isBottom = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //最后一项可见即视为到底
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // Also true for an empty list, where 0 plus 0 equals a total of 0.
                    isBottom = true;
                }

            }
        });
        // setParam must run before getData, because the request sends whatever params holds;
        // pageNO is still 1 at this point.
        setParam();
        getData(false);

    }

    /**
     * Rebuilds params from scratch with the intent values, the user id from Userutils and the
     * current pageNO as a string.
     */
    private void setParam() {
        params.clear();
        params.put("type", type);
        params.put("regionCode", regionCode);
        params.put("year", year);
        params.put("user_id", Userutils.getUser_id());
        params.put("pageNO", "" + pageNO);
    }

    /**
     * Posts the current params and, on success, puts the page into data: after the rows shown when
     * b is true (a page the scroll asks for), in their place when it is false. The loading dialog
     * opens before the request and closes on error or after a page is shown.
     */
    public void getData(boolean b) {
        // Shown on every call; each branch of the callback closes it, the success branch through
        // the 500 ms handler delay.
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.post()
                .url(getString(R.string.base_url) + "statistic/road/searchTrafficDetail.json")
                .params(params)
                .build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("CALL", e.toString());
                // On failure the page number steps back, so the next scroll asks for the same page
                // again. Example: page 3 fails, pageNO returns to 2, and the next scroll sends 3
                // once more.
                if (pageNO > 0) {
                    pageNO--;
                    params.put("pageNO", "" + pageNO);
                }
                LoadingUtils.closeDialogLoad();
                Toast.makeText(StatisticKPIdetailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response", "" + response);
                Gson gson = new Gson();
                entety = gson.fromJson(response, KPIdetailEntety.class);
                // A null parse result only closes the dialog and leaves data as it was.
                if (entety != null) {
                    int totalPages = entety.getTotalPages();
                    // Example: with totalPages 3, a scroll that asks for page 4 lands here. Data
                    // is left as it is, and isLoadMore blocks any further page requests.
                    if (pageNO > totalPages) {//没有更多数据
                        isLoadMore = false;
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(StatisticKPIdetailActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {//正确
                        // A page added by the scroll goes after the rows on screen, in the list
                        // the sort and filter handlers read too.
                        if (!b) {
                            data.clear();
                        }
                        data.addAll(entety.getList());
                        adapter.notifyDataSetChanged();
                        // Sends what 1 to mHandler, which closes the loading dialog half a second
                        // later.
                        mHandler.sendEmptyMessageDelayed(1,500);
                    }
                } else {
                    LoadingUtils.closeDialogLoad();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Created once and reused; each sort shows it and showSorted cancels it.
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetAlertDialog(this);
        }
        // Sorting works on this copy off the UI thread, and showSorted puts the result back.
        final List<KPIdetailEntety.ListBean> data = new ArrayList<>(this.data);
        switch (view.getId()) {
            case R.id.kpi_iv_back:// 点击头部返回按钮
                finish();
                break;
            case R.id.KPI_detailToMap://地图操作
                // Does nothing while no row has been selected through the grade popup.
                if (adapter.getSwitchNo().size() != 0) {
                    Intent intent = new Intent(this, DrawLineMap.class);
                    StringBuilder sb = new StringBuilder();
                    double number = 0;
                    double v = 0;
                    // Joins the selected road numbers with commas and no trailing comma, and sums
                    // mile and the parsed value over the same rows. Example: row A with mile 1.5
                    // and value "80" and row B with mile 2.25 and value "90" give roadArray "A,B",
                    // a length of 3.75 and an average value of 85.
                    for (int i = 0; i < adapter.getSwitchNo().size(); i++) {
                        if (i != adapter.getSwitchNo().size() - 1) {
                            sb.append(adapter.getSwitchNo().get(i).getRoadNumber() + ",");
                        } else {
                            String name = adapter.getSwitchNo().get(i).getRoadNumber();
                            Log.e("append", name.toString());
                            sb.append(name);
                        }
                        number += adapter.getSwitchNo().get(i).getMile();
                        v += Double.parseDouble(adapter.getSwitchNo().get(i).getValue());
                    }
                    // m2 formats both figures to two decimals, so the example above sends "3.75"
                    // and "85.00".
                    String s = m2(number);
                    String value = m2(v/adapter.getSwitchNo().size());
                    // The map screen receives this by-road-number endpoint as its url extra,
                    // together with the joined road numbers it applies to.
                    String url = getString(R.string.base_url) + "statistic/road/searchRoadTrafficByRoadNumber_result.json";

                    intent.putExtra("url", url);
                    intent.putExtra("roadArray", sb.toString());
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("tag", "detailKPI");
                    intent.putExtra("type", type);
                    intent.putExtra("length", s);
                    intent.putExtra("year", year);
                    intent.putExtra("value", value);

                    startActivity(intent);
                }
                break;
            case R.id.kpi_ll_path://点击 路线编码
            case R.id.KPIdetails_roadName:
                // Only the tapped column's arrow stays visible; the other two columns' arrows are
                // hidden.
                mileSort.setVisibility(View.INVISIBLE);
                kpiSort.setVisibility(View.INVISIBLE);
                if (nameSort.getVisibility() != View.VISIBLE) {
                    nameSort.setVisibility(View.VISIBLE);
                }
                sweetAlertDialog.show();
                // The sort runs on a new thread against the copy, so the UI thread is not held
                // while every pair of rows is compared.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each pass compares every row i with every row k and swaps when row i is
                        // greater, which leaves the copy in descending road-number order. Example:
                        // for [B, A], i=0 and k=1 swap it to [A, B], then i=1 and k=0 swap it back
                        // to [B, A].
                        if (nameIsSort) {
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (data.get(i).getRoadNumber().compareTo(data.get(k).getRoadNumber()) > 0) {
                                        KPIdetailEntety.ListBean temp = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, temp);
                                    }
                                }
                            }
                            //并刷新adapter
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nameSort.setImageResource(R.mipmap.sortup);
                                    showSorted(data);
                                }
                            });
                            // Flipped on the worker after the refresh is posted, so the next tap
                            // sorts the other way.
                            nameIsSort = false;
                        } else {
                            // Swapping when row i is less than row k leaves ascending order
                            // instead. Example: for [B, A], i=1 and k=0 swap it to [A, B].
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (data.get(i).getRoadNumber().compareTo(data.get(k).getRoadNumber()) < 0) {
                                        KPIdetailEntety.ListBean temp = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, temp);
                                    }
                                }
                            }
                            //并刷新adapter
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nameSort.setImageResource(R.mipmap.sortdown);
                                    showSorted(data);
                                }
                            });

                            nameIsSort = true;
                        }

                    }
                }).start();
                break;
            case R.id.kpi_ll_length://点击 路线里程
            case R.id.KPIdetails_mile:
                nameSort.setVisibility(View.INVISIBLE);
                kpiSort.setVisibility(View.INVISIBLE);
                if (mileSort.getVisibility() != View.VISIBLE) {
                    mileSort.setVisibility(View.VISIBLE);
                }
                sweetAlertDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same exchange pattern as the road-number sort, applied to
                        // getMile: the greater-than test gives descending miles, and the less-than
                        // test in the other branch gives ascending.
                        if (mileIsSort) {
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (data.get(i).getMile() > data.get(k).getMile()) {
                                        KPIdetailEntety.ListBean temp = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, temp);
                                    }
                                }
                            }
                            //并刷新adapter
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mileSort.setImageResource(R.mipmap.sortup);
                                    showSorted(data);
                                }
                            });
                            mileIsSort = false;
                        } else {
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (data.get(i).getMile() < data.get(k).getMile()) {
                                        KPIdetailEntety.ListBean temp = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, temp);
                                    }
                                }
                            }
                            //并刷新adapter
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mileSort.setImageResource(R.mipmap.sortdown);
                                    showSorted(data);
                                }
                            });

                            mileIsSort = true;
                        }

                    }
                }).start();
                break;
            // The value column header and the type label both sort by value.
            case R.id.kpi_ll_kpi:
            case R.id.KPItypeName:
                nameSort.setVisibility(View.INVISIBLE);
                mileSort.setVisibility(View.INVISIBLE);
                if (kpiSort.getVisibility() != View.VISIBLE) {
                    kpiSort.setVisibility(View.VISIBLE);
                }
                sweetAlertDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Compares getValue parsed as a float on every comparison, descending in
                        // this branch and ascending in the other; each value string must parse as
                        // a float.
                        if (kpiIsSort) {
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (Float.parseFloat(data.get(i).getValue()) > Float.parseFloat(data.get(k).getValue())) {
                                        KPIdetailEntety.ListBean temp = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, temp);
                                    }
                                }
                            }
                            //并刷新adapter
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kpiSort.setImageResource(R.mipmap.sortup);
                                    showSorted(data);
                                }
                            });
                            kpiIsSort = false;
                        } else {
                            int j = data.size();
                            for (int i = 0; i < j; i++) {
                                for (int k = 0; k < j; k++) {
                                    if (Float.parseFloat(data.get(i).getValue()) < Float.parseFloat(data.get(k).getValue())) {
                                        KPIdetailEntety.ListBean temp = data.get(i);
                                        data.set(i, data.get(k));
                                        data.set(k, temp);
                                    }
                                }
                            }
                            //并刷新adapter
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kpiSort.setImageResource(R.mipmap.sortdown);
                                    showSorted(data);
                                }
                            });

                            kpiIsSort = true;
                        }

                    }
                }).start();
                break;
            case R.id.KPIdetails_map:

                // The grade popup opens only when regionCode is not "000000". That value comes
                // from the intent.
                if (!regionCode.equals("000000")) {
                    // Focusable, so the popup list receives taps and key events while it is shown
                    // below selectBtn.
                    selectPopup.setFocusable(true);
                    selectPopup.setOutsideTouchable(false);
                    selectPopup.setBackgroundDrawable(new BitmapDrawable());
                    selectPopup.showAsDropDown(selectBtn);
                }

                break;
        }
    }
    /**
     * Writes a sorted copy back into data only while data still holds the same rows, meaning equal
     * size with every sorted row present. If a page was appended during the sort, the sizes differ
     * and the sorted result is dropped, but the list still refreshes and the dialog still closes.
     */
    private void showSorted(List<KPIdetailEntety.ListBean> sorted) {
        if (data.size() == sorted.size() && data.containsAll(sorted)) {
            data.clear();
            data.addAll(sorted);
        }
        adapter.notifyDataSetChanged();
        sweetAlertDialog.cancel();
    }
    @Override
    public void SelectIsCheck(String name, boolean ischeck) {

    }
    /**
     * Formats with the pattern "#.00": always two decimals and no forced leading zero. Example:
     * 3.456 gives "3.46" and 0.5 gives ".50".
     */
    public String m2(double f) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(f);
    }
    /**
     * position indexes data directly, so it follows the row order left by any sort, since
     * showSorted writes the sorted rows back into data.
     */
    @Override
    public void LayoutClick(int position) {
        Log.i("这里走了","嗯 走了1111");
                KPIdetailEntety.ListBean listBean = data.get(position);
                String roadNumber = listBean.getRoadNumber();
                // Opens the single-road report for the tapped row's road number.
                Intent intent = new Intent(this, ReportActivity_sigleRoad.class);
                intent.putExtra("roadNumber", roadNumber);
                // The report gets the tapped row's run region. The activity-wide regionCode is
                // left as it came from the starting intent.
                intent.putExtra("regionCode", data.get(position).getRun_regionCode());
        // Adds the fixed value "two" under iswhich, next to the road number and the row's run
        // region.
        intent.putExtra("iswhich","two");
                startActivity(intent);
    }
}
