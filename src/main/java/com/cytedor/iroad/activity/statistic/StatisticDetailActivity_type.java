/*
 * Shows a paged list of service areas fetched from the server for the region, year and key given
 * in the launching intent. onCreate reads the extras, and initView builds the adapter and the
 * scroll paging, then loads the first page. getData posts the shared params map and, on response,
 * either replaces or extends the data list that the adapter displays. Sorting by route resets
 * paging and reloads. Scrolling to the bottom fetches the next page and appends it. A popup
 * selects all or none of the loaded rows, and the selected rows can be opened on a map or a single
 * row opened as a report.
 */
package com.cytedor.iroad.activity.statistic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.DrawPointMap;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleArea;
import com.cytedor.iroad.adapter.ServiceXingAdapterType2;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.bean.statistic.SerViceBeanDetail;
import com.cytedor.iroad.custom.SweetAlertDialog;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 样式： 无搜索 有地图 + 排序
 */
public class StatisticDetailActivity_type extends AppCompatActivity implements AdapterView.OnItemClickListener, ServiceXingAdapterType2.OnLayoutClickListener {
    //    返回
    @InjectView(R.id.detail_type_iv)
    ImageView detailTypeIv;
    @InjectView(R.id.ll_back_type)
    LinearLayout llBackType;
    //  标题
    @InjectView(R.id.statistic_detailTitle_type)
    TextView statisticDetailTitleType;
    //    标题下--地图
    @InjectView(R.id.statistic_detailToMap_type)
    TextView statisticDetailToMapType;
    @InjectView(R.id.statistic_type_Bar)
    LinearLayout statisticTypeBar;
    @InjectView(R.id.iv_nodata_type)
    ImageView ivNodataType;
    @InjectView(R.id.details_type_name)
    TextView detailsTypeName;
    @InjectView(R.id.type_nameSort)
    ImageView typeNameSort;
    //    排序部分
    @InjectView(R.id.detail_ll_service_type)
    LinearLayout detailLlServiceType;
    //   地点
    @InjectView(R.id.details_lav_type)
    TextView detailsLavType;
    @InjectView(R.id.detail_ll_lav_type)
    LinearLayout detailLlLavType;
    @InjectView(R.id.iv_map_detail_type)
    ImageView ivMapDetailType;
    @InjectView(R.id.details_map_type)
    LinearLayout detailsMapType;
    //    内容展示
    @InjectView(R.id.statistic_detailLv_type)
    ListView statisticDetailLvtype;
    @InjectView(R.id.detail_ll_type)
    LinearLayout detailLlType;

    @InjectView(R.id.ll_detail_type)
    LinearLayout ll_detail_type;
    //    地点 弹框 事件
    private boolean state;
    private int tag;
    private String regionCode;
    private String provinceName;
    private String year;
    private String key;

    private String url;
    /**
     * Shared by every request. user_id is put once in initView, and getData overwrites the other
     * keys on each call.
     */
    private HashMap<String, String> params;
    /**
     * While false, the next sort click asks for 路线-降序. It flips after each click.
     */
    private boolean nameIsSort;
    private boolean type;
    /**
     * Sent with the very first request; sortList replaces it.
     */
    private String order = "路线-升序";
    private ServiceXingAdapterType2 adapter;    //适配器
    private ArrayList<StatisticDetailsEntetyBT> roadList;//选中的list
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Both are overwritten from each response. pageNO starts at 0 and is then incremented by the
     * scroll listener or reset by sortList.
     */
    private int totalPages;
    private long pageNO;

    /**
     * A Handler with no looper argument uses the looper of the thread that creates it, here the
     * activity's main thread. Message 1 closes the loading dialog and is posted 500 ms after each
     * successful response.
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
     * The adapter holds this same list object, so it is only cleared and added to in place,
     * followed by notifyDataSetChanged.
     */
    private List<StatisticDetailsEntetyBT> data = new ArrayList<StatisticDetailsEntetyBT>();
    private SerViceBeanDetail serViceBeanDetail;
    /**
     * Set by onScroll when the last item is visible and cleared after the scroll-state check.
     */
    private boolean isBottom;
    /**
     * Set to false once pageNO passes totalPages; sortList sets it back to true.
     */
    private boolean isLoadMore = true;
    private ArrayList<Object> drawPointMaps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_detail_type);
        // Injection comes after setContentView so the ids can be found in the inflated layout.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // tag defaults to 0 when absent; the string extras are null when absent.
        tag = intent.getIntExtra("tag", 0);
        regionCode = intent.getStringExtra("regionCode");
        provinceName = intent.getStringExtra("provinceName");
        year = intent.getStringExtra("year");
        key = intent.getStringExtra("key");
        initView();
    }

    private void initView() {
        ll_detail_type.setBackgroundColor(Color.parseColor("#5B9CFE"));
        statisticTypeBar.setBackgroundColor(Color.parseColor("#5B9CFE"));


        //测量地点信息弹窗宽度
        ViewTreeObserver viewTreeObserver = detailsMapType.getViewTreeObserver();
        // The popup width needs the measured width of detailsMapType, which is only known after
        // layout. The listener removes itself on its first call, so the popup is built once. Until
        // then selectPopup is null.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailsMapType.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = detailsMapType.getWidth();
                View popView = LayoutInflater.from(StatisticDetailActivity_type.this).inflate(R.layout.detailselectwindow, null);
                // The popup's width equals detailsMapType's, and its height wraps its content.
                selectPopup = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                all = (TextView) popView.findViewById(R.id.DetailselectAll);
                cancel = (TextView) popView.findViewById(R.id.DetailselectCancel);
                all.setOnClickListener(listener);
                cancel.setOnClickListener(listener);

            }
        });
        params = new HashMap<>();
        params.put("user_id", Userutils.getUser_id());
        // The adapter receives the shared data list and the key; row layout clicks come back
        // through LayoutClick.
        adapter = new ServiceXingAdapterType2(data, this,key);
        adapter.setOnLayoutClickListener(this);
        statisticDetailLvtype.setAdapter(adapter);
        statisticDetailLvtype.setOnItemClickListener(this);
        statisticDetailLvtype.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // isBottom is set by onScroll, and paging runs only when scrolling stops at the
                // bottom. Example: with totalPages 3 and pageNO 3, pageNO becomes 4, which is
                // greater than 3, so a toast is shown and no request is sent. After that
                // isLoadMore stays false until a re-sort reloads from the first page.
                if (isBottom && isLoadMore) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        pageNO++;
                        params.put("pageNO", pageNO + "");
                        if (pageNO > totalPages) {
                            isLoadMore = false;
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(StatisticDetailActivity_type.this,
                                    "没有更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            getData(true);
                        }


                    }
                    isBottom = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Example: with firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15, 10
                // + 5 = 15, so the bottom is reached. An empty list also gives 0 + 0 = 0.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    isBottom = true;
                }

            }
        });

        // The first load replaces rather than appends.
        getData(false);
    }

    /**
     * isAdd true appends the response's rows to data, and false replaces them. The response's page
     * number and total pages are stored for the scroll paging.
     */
    private void getData(final boolean isAdd) {
        url = getString(R.string.base_url) + "statistic/serviceArea/searchStatisTypeDetail.json";
        params.put("regionCode", regionCode);
        params.put("year", year);
        // pageNO is sent as text, for example "0" on the first load.
        params.put("pageNO", pageNO + "");
        params.put("order", order);
        params.put("key", key);
        // Longitude and latitude are read from StatisticData's static fields at the moment of each
        // call.
        params.put("lon",StatisticData.Longitude+"");
        params.put("lat",StatisticData.Latitude+"");
        if (url != null) {
            // The loading dialog is closed in onError, or by mHandler after a successful response.
            LoadingUtils.showDialogLoad(this);
            OkHttpUtils.post().url(url).params(params).build().execute(new AESCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingUtils.closeDialogLoad();
                    // A failed request closes this screen.
                    finish();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Clearing happens here rather than before the request, so the old rows stay
                    // visible until new ones arrive.
                    if (!isAdd) {
                        data.clear();
                    }
                    serViceBeanDetail = JsonUtil.json2Bean(response, SerViceBeanDetail.class);
                    List<SerViceBeanDetail.ListBean> list = serViceBeanDetail.getList();
                    totalPages = serViceBeanDetail.getTotalPages();
                    // pageNO is taken from the server's reply, so the next scroll increment
                    // continues from that page.
                    pageNO = serViceBeanDetail.getPageNO();

                    for (int i = 0; i < list.size(); i++) {
                        String name = list.get(i).getRoadNumber() + "　" + list.get(i).getServiceAreaName();
                        String level = list.get(i).getServiceContent();
                        String len = list.get(i).getMgps();
                        String ind = list.get(i).getId();
                        // The constructor arguments are, in order, the name, mgps, serviceContent
                        // and id.
                        StatisticDetailsEntetyBT bt = new StatisticDetailsEntetyBT(name, len, level, ind);
                        bt.setCenterPNO(list.get(i).getCenterPNO());
                        bt.setDistance(list.get(i).getDistance());
                        bt.setHotCount(list.get(i).getHotCount());
                        bt.setRoadName(list.get(i).getRoadName());
                        bt.setRoadNumber(list.get(i).getRoadNumber());
                        bt.setServiceAreaName(list.get(i).getServiceAreaName());
                        bt.setRun_regionCode(list.get(i).getRun_regionCode());
                        bt.setGps(list.get(i).getMgps());
                        bt.setType("服务区");
                        data.add(bt);
                    }
                    if (isBottom && order.equals("路线-降序") || !isBottom && order.equals("路线-升序")) {

                    }
                    adapter.notifyDataSetChanged();
                    // The dialog closes 500 ms after the list is refreshed.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }
            });
        } else {
            Toast.makeText(this, "请求失败... ...", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }




    private void sort() {

    }

    @OnClick({R.id.ll_back_type, R.id.statistic_detailToMap_type, R.id.detail_ll_service_type, R.id.details_map_type})
    public void onClick(View view) {
        // The dialog is created on the first click and reused after that.
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetAlertDialog(this);
        }
        switch (view.getId()) {
            case R.id.ll_back_type:
                this.finish();
                break;
            case R.id.statistic_detailToMap_type:
                // The map opens only when at least one row is selected in the adapter.
                if (adapter.getSwitchNo().size() != 0) {
                    Intent intent = new Intent(StatisticDetailActivity_type.this, DrawPointMap.class);
                    drawPointMaps = new ArrayList<>();
                    for (int i = 0; i < adapter.getSwitchNo().size(); i++) {
                        StatisticDetailsEntetyBT bean = adapter.getSwitchNo().get(i);
                        bean.getName().split("　");
                        drawPointMaps.add(bean);
                    }
                    Bundle bundle = new Bundle();
                    // The selected rows go under "point" as a Serializable list. "length" carries
                    // their count as a string, for example "3".
                    bundle.putSerializable("point", drawPointMaps);
                    intent.putExtras(bundle);
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("key", key);
                    intent.putExtra("length", "" + drawPointMaps.size());
                    intent.putExtra("type", "服务区");
                    intent.putExtra("level", "");
                    startActivity(intent);
                }
                break;
            case R.id.detail_ll_service_type: //按路线排序
                type = true;
                if (typeNameSort.getVisibility() != View.VISIBLE) {
                    typeNameSort.setVisibility(View.VISIBLE);
                }
                sweetAlertDialog.show();
                // On the first click nameIsSort is false, so it requests 路线-降序, shows sortdown and
                // sets nameIsSort to true. The next click requests 路线-升序 and shows sortup.
                if (!nameIsSort) {
                    sortList("路线-降序");
                } else {
                    sortList("路线-升序");
                }
                if (nameIsSort) {
                    typeNameSort.setImageResource(R.mipmap.sortup);
                } else {
                    typeNameSort.setImageResource(R.mipmap.sortdown);
                }
                nameIsSort = !nameIsSort;
                // This redraws the current rows at once; the reload's response calls
                // notifyDataSetChanged again when the new rows arrive.
                adapter.notifyDataSetChanged();
                // getData only queues an asynchronous request, so the dialog is cancelled before
                // the sorted data arrives.
                sweetAlertDialog.cancel();
                break;
            case R.id.details_map_type:
                // The popup opens only when regionCode differs from "000000".
                if (!regionCode.equals("000000")) {
                    state = !state;
                    ivMapDetailType.setSelected(state);
                    selectPopup.setFocusable(true);
                    selectPopup.setOutsideTouchable(false);
                    selectPopup.setBackgroundDrawable(new BitmapDrawable());
                    selectPopup.showAsDropDown(detailsMapType);

                    // The dismiss listener is set on every open. Dismissing by either popup button
                    // or otherwise runs resetAll.
                    selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            resetAll();
                        }
                    });
                }

                break;

        }

    }

    /**
     * Paging restarts at page 0 and load-more is enabled again, then the list reloads and replaces
     * the current rows.
     */
    private void sortList(String order) {
        this.order = order;
        pageNO = 0;
        isLoadMore = true;
        getData(false);
    }

    private PopupWindow selectPopup;

    private void resetAll() {
        state = false;
        ivMapDetailType.setSelected(state);
    }

    private TextView all;
    private TextView cancel;

    /**
     * Handles the popup's two buttons; both update the adapter's selection and then dismiss the
     * popup.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.DetailselectAll:
                    // 选中全部
                    roadList = new ArrayList<StatisticDetailsEntetyBT>();
                    for (int i = 0, j = data.size(); i < j; i++) {
                        roadList.add(data.get(i));
                    }
                    adapter.setSwitchNo(roadList);
                    adapter.notifyDataSetChanged();
                    selectPopup.dismiss();
                    break;

                case R.id.DetailselectCancel:
                    // 清空
                    adapter.setSwitchNo(new ArrayList<StatisticDetailsEntetyBT>());
                    adapter.notifyDataSetChanged();
                    selectPopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void LayoutClick(int postiont) {
        String[] split;
        StatisticDetailsEntetyBT statisticDetailsEntetyBT = data.get(postiont);
        String s = statisticDetailsEntetyBT.getName();
        split = s.split("　");
        Intent intent = new Intent(this, ReportActivity_sigleArea.class);
        // The row's region code is passed to the report; the screen's regionCode is kept for
        // later requests and the "000000" popup check.
        String rowRegionCode = data.get(postiont).getRun_regionCode();
        intent.putExtra("regionCode", rowRegionCode);
        intent.putExtra("roadNumber", split[0]);
        intent.putExtra("areaName", split[1]);
        intent.putExtra("key", key);
        startActivity(intent);
    }
}
