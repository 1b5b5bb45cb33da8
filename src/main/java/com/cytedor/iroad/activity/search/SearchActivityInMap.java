/*
 * Shows the results of a keyword search for road facilities on an AMap map, with a list in a
 * bottom sheet that can be dragged. onCreate reads the keyword from the launching intent and sets
 * up the map. initView then configures the ScrollLayout, and setData parses the shared JSON
 * response held in StatisticData into five category lists, which feed the list adapter and the
 * result count. The activity passes itself to the adapter as the OnSelectChangeToMap callback.
 * OnSelectChanged outlines the province boundary with a district search and, on a background
 * thread, builds a ClusterOverlay from the chosen category's coordinates, with this class as
 * renderer and click handler. Tapping a single item opens searchActivitySigle with that item's
 * fields as extras, and a CloseMap event posted on EventBus finishes the activity.
 */
package com.cytedor.iroad.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.search.SearchResult_ListAdapter;
import com.cytedor.iroad.bean.SearchResultEntety;
import com.cytedor.iroad.bean.SearchTypeEntety;
import com.cytedor.iroad.callback.OnSelectChangeToMap;
import com.cytedor.iroad.utils.AnimationUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.cluster.cluster.ClusterClickListener;
import com.cytedor.iroad.utils.cluster.cluster.ClusterItem;
import com.cytedor.iroad.utils.cluster.cluster.ClusterOverlay;
import com.cytedor.iroad.utils.cluster.cluster.ClusterRender;
import com.cytedor.iroad.utils.cluster.cluster.demo.RegionItem;
import com.cytedor.iroad.utils.pupwindou.popupUtils;
import com.google.gson.Gson;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays five roles at once: it handles view clicks, receives category selection from the adapter,
 * supplies cluster icons through getDrawAble, listens for map load (an empty body), and handles
 * cluster taps through the two-argument onClick.
 */
public class SearchActivityInMap extends AppCompatActivity implements View.OnClickListener, OnSelectChangeToMap, ClusterRender, AMap.OnMapLoadedListener, ClusterClickListener {
    private LinearLayout toolbar;
    AMap aMap;
    UiSettings mUiSettings;
    MapView mMapView;
    Map<String, String> params;
    AnimationUtils animationUtils;
    private MarkerOptions markerOption;//标记选项
    private LatLng locatuonLatLng;//最终定位
    private Marker locationMarker; // 选择的点
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private PopupWindow Detail;
    private int activityHight;//当前展示View的高度
    private View contentView;
    private ImageView roadDetailPopup_close;
    private ImageView roadDetailPopup_return;
    private TextView detailTitle;
    private TextView detailRoadNumber;
    private TextView detailStartPNO;
    private TextView detailEndPNO;
    private TextView detailMile;
    private TextView detailWhere;
    private TextView detailWork;
    private TextView detailAfterBy;
    private TextView detailIconT;
    private TextView detailIconSubT;
    private ImageView detailIcon;
    private View view;

    /**
     * Remembers which category's clusters were last drawn: 0 before any, then 1 bridges, 2
     * tunnels, 3 service areas and 4 toll gates. Selecting the category already recorded skips
     * rebuilding its clusters.
     */
    private int tag = 0;
    /**
     * Given in dp and converted by dp2px before it reaches ClusterOverlay, so at a density of 3.0
     * the 100 dp radius becomes 300 px.
     */
    private int clusterRadius = 100;
    /**
     * Caches cluster icons by size bucket, with keys 1 to 4 as chosen in getDrawAble, so the same
     * Drawable is reused instead of being loaded again for every cluster.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    /**
     * Replaced by a new overlay on each category change, built on a background thread, and
     * destroyed when a cluster of 2 to 29 items is expanded into plain markers.
     */
    private ClusterOverlay mClusterOverlay;

    private ScrollLayout mScrollLayout;
    private EditText search_et;
    //底部上拉栏的标题
    private TextView text_foot;
    private ContentListView listView;

    /**
     * Holds the five tab entries in a fixed order (routes, bridges, tunnels, service areas, toll
     * gates), each pairing a count label with a category name.
     */
    List<SearchTypeEntety> data;
    /**
     * The five category lists are created empty in initView and filled once in setData. The same
     * list objects go to the adapter and are read by the cluster threads in OnSelectChanged.
     */
    List<SearchResultEntety.RoadListBean> roadData;
    List<SearchResultEntety.BridgeListBean> bridgeData;
    List<SearchResultEntety.TunnelListBean> tunnelData;
    List<SearchResultEntety.ServiceListBean> serviceData;
    List<SearchResultEntety.GateListBean> gateData;


    private CardView searchBar;
    private ImageView result;
    /**
     * Starts true because setData opens the sheet. It changes only when text_foot is clicked, not
     * when the sheet is dragged.
     */
    private boolean isOpen = true;
    Intent intent;
    String keywords;

    SearchResult_ListAdapter adapter;
    boolean isOpenDetails = false;
    private TextView select;
    String regionCode;
    /**
     * A default category that setData overwrites with the response's state before it builds the
     * adapter, so the adapter only ever sees the parsed value.
     */
    String firstType="路线";
    /**
     * Order matters here. The map view must receive onCreate before getMap is used, and search_et
     * and keywords must be set before initView, which reads both and fills the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_in_map);
        // Registered first so CloseMap events reach finshThis for the whole lifetime of the
        // activity. onDestroy unregisters it, and the two calls must stay paired.
        EventBus.getDefault().register(this);
        mMapView = (MapView) findViewById(R.id.search_aMap);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

        // This local variable shadows the intent field, so the field stays unassigned here.
        Intent intent = getIntent();
        search_et = (EditText) findViewById(R.id.search_etInMap);
        keywords = intent.getStringExtra("keywords");
        search_et.setText(keywords);

        // The map is null on a fresh create, so the block runs once. Disabling the rotate and tilt
        // gestures keeps the map flat and pointing north.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
        }


        // contentView must exist before the window gains focus, because onWindowFocusChanged reads
        // its height.
        contentView = popupUtils.getContentView(this);
        initView();


    }

    /**
     * The height is read here rather than in onCreate because a view has not been laid out during
     * onCreate and reports a height of zero there.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        activityHight = contentView.getHeight();
    }

    private void initView() {
        // A fixed starting coordinate for the final location, set before any results are drawn.
        locatuonLatLng = new LatLng(40.033790, 116.326392);
        animationUtils = new AnimationUtils();
        // The lists must be allocated before setData runs at the end of this method, since setData
        // calls addAll on them and the adapter keeps these same references.
        data = new ArrayList<>();
        roadData = new ArrayList<>();
        bridgeData = new ArrayList<>();
        tunnelData = new ArrayList<>();
        serviceData = new ArrayList<>();
        gateData = new ArrayList<>();

        params = new HashMap<>();


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.activity_search_in_map);
        mScrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);

        text_foot = (TextView) findViewById(R.id.text_foot);
        listView = (ContentListView) findViewById(R.id.search_resultlv);
        searchBar = (CardView) findViewById(R.id.search_bar_1);
        toolbar = (LinearLayout) findViewById(R.id.SearchActivityInMap_tb);
        result = (ImageView) findViewById(R.id.result_inmap);
        search_et.setHint(keywords);

        // The sheet scrolls between offset 0 and half the screen height. Its exit position keeps
        // 55 dp visible, so on a screen 1920 px tall the maximum offset is 960 px.
        mScrollLayout.setMinOffset(0);
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.5));
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 55));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // The sheet starts in the exit state, and setData switches it to open once the list has
        // data.
        mScrollLayout.setToExit();
        // The background starts fully transparent. The scroll listener later recomputes its alpha
        // from the scroll progress.
        mScrollLayout.getBackground().setAlpha(0);
        relativeLayout.setOnClickListener(this);
        text_foot.setOnClickListener(this);
        search_et.setOnClickListener(this);
        result.setOnClickListener(this);
        // Parses the response stored in StatisticData by an earlier screen, so that value must
        // already be set when this activity starts.
        setData(StatisticData.response);
    }

    /**
     * Gson maps the JSON onto SearchResultEntety. Every list getter is dereferenced through
     * size(), so each of the five lists must be present in the response.
     */
    private void setData(String response) {
        Gson gson = new Gson();
        SearchResultEntety entety = gson.fromJson(response, SearchResultEntety.class);
        //初始化类型TabBar的数值
        data.add(new SearchTypeEntety("共" + entety.getRoadList().size() + "条", "路线"));
        data.add(new SearchTypeEntety("共" + entety.getBridgeList().size() + "座", "桥梁"));
        data.add(new SearchTypeEntety("共" + entety.getTunnelList().size() + "个", "隧道"));
        data.add(new SearchTypeEntety("共" + entety.getServiceList().size() + "个", "服务区"));
        data.add(new SearchTypeEntety("共" + entety.getGateList().size() + "个", "收费站"));
        roadData.addAll(entety.getRoadList());
        Log.i("数值",entety.getRoadList().toString());
        bridgeData.addAll(entety.getBridgeList());
        serviceData.addAll(entety.getServiceList());
        gateData.addAll(entety.getGateList());
        tunnelData.addAll(entety.getTunnelList());

        // Takes the category from the response's state, which is passed to the adapter as the
        // initially selected type.
        firstType = entety.getState();
        // The footer count is the sum of all five lists, for example 3 roads + 2 bridges + 0
        // tunnels + 1 service area + 4 gates = 10.
        int totalCount = entety.getRoadList().size() + entety.getBridgeList().size() + entety.getTunnelList().size() + entety.getServiceList().size() + entety.getGateList().size();
        text_foot.setText("共找\"" + keywords + "\"相关结果" + totalCount + "条。");
        // Passing this activity as the callback argument is what wires list-side category changes
        // to OnSelectChanged and to the cluster drawing.
        adapter = new SearchResult_ListAdapter(SearchActivityInMap.this, data, roadData, bridgeData, tunnelData, serviceData, gateData, regionCode, SearchActivityInMap.this, firstType);
        listView.setAdapter(adapter);
        // Opens the sheet only after the adapter is set, so the opened sheet already shows the
        // results.
        mScrollLayout.setToOpen();
    }

    /**
     * Fades the sheet and toolbar backgrounds with the scroll progress, and swaps the toolbar for
     * the search bar at full progress.
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {
            // Negative progress is ignored, so the alpha keeps its last value.
            if (currentProgress >= 0) {
                // Alpha is 255 minus 255 times the progress, clamped. At progress 0.4 the value is
                // 102, giving alpha 153.
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
                toolbar.getBackground().setAlpha(255 - (int) precent);
                // Only a progress of exactly 1.0 hides the toolbar and shows the search bar. The
                // visibility check means the swap and the adapter refresh happen once per
                // transition, not on every scroll event.
                if (currentProgress == 1.0) {
                    if (toolbar.getVisibility() == View.VISIBLE) {
                        toolbar.setVisibility(View.GONE);
                        searchBar.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // Any other progress restores the toolbar if it was hidden and hides the
                    // search bar, which reverses the swap made at full progress.
                    if (toolbar.getVisibility() == View.GONE) {
                        toolbar.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        if (searchBar.getVisibility() == View.VISIBLE) {
                            searchBar.setVisibility(View.GONE);
                        }

                    }
                }
            }

        }

        @Override
        public void onChildScroll(int top) {

        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // Shows the footer text once the sheet settles in its exit state, so the result
            // summary stays reachable as a tap target.
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                text_foot.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Routes clicks on the views registered in initView. The back image closes this screen, and
     * the search field opens SearchActivity for a new query.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.result_inmap:
                this.finish();
                break;
            case R.id.search_etInMap:
                intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.scroll_down_layout:
                mScrollLayout.scrollToExit();
                break;

            // Toggles the sheet by the isOpen flag rather than by reading the sheet's state. After
            // a drag, the flag may disagree with what is on screen until the next tap.
            case R.id.text_foot:
                if (isOpen) {
                    mScrollLayout.scrollToExit();
                    isOpen = false;
                } else {
                    mScrollLayout.scrollToOpen();
                    isOpen = true;
                }
                break;
        }
    }

    /**
     * Unregistering from EventBus here balances the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Picks a marker icon by the bean's type, adds the marker, and attaches the bean so the click
     * listener can read it back. markerOption is a field, so an object matching none of the four
     * types reuses whatever the previous call built.
     */
    public void addMarkersToMap(LatLng latlng, Object object) {
        if (object instanceof SearchResultEntety.BridgeListBean) {
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.mark_bridge))).position(latlng).draggable(false);
        } else if (object instanceof SearchResultEntety.TunnelListBean) {
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.mark_tunnel))).position(latlng).draggable(false);
        } else if (object instanceof SearchResultEntety.ServiceListBean) {
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.mark_area))).position(latlng).draggable(false);
        } else if (object instanceof SearchResultEntety.GateListBean) {
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.mark_gate))).position(latlng).draggable(false);
        }
        Marker marker = aMap.addMarker(markerOption);
        marker.setObject(object);
        // The same listener is installed again on every call. Setting it repeatedly only replaces
        // it with itself.
        aMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Reads the bean stored on the tapped marker and opens searchActivitySigle with its fields.
     * Each category passes a slightly different set of extras under a type label.
     */
    private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Object object = marker.getObject();
            Intent intent;
            if (object instanceof SearchResultEntety.BridgeListBean) {
                SearchResultEntety.BridgeListBean bean = (SearchResultEntety.BridgeListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getBridgeregioncode());
                intent.putExtra("roadNumber", bean.getRoadNumber());
                intent.putExtra("name", bean.getBridgeName());
                // Appending an empty string turns numbers into strings, and a null value into the
                // text "null", so every extra here is a String.
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("pno", bean.getCenterPNO() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("bridgetype", bean.getBridgespanname() + "");
                intent.putExtra("bridgetype2", bean.getBridgestructurename() + "");
                intent.putExtra("type", "桥梁");
                startActivity(intent);
            } else if (object instanceof SearchResultEntety.TunnelListBean) {
                SearchResultEntety.TunnelListBean bean = (SearchResultEntety.TunnelListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getTunnelregioncode());
                intent.putExtra("roadNumber", bean.getRoadNumber());
                intent.putExtra("name", bean.getTunnelName());
                intent.putExtra("pno", bean.getCenterPNO() + "");
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("tunneltypename", bean.getTunneltypename() + "");
                intent.putExtra("type", "隧道");
                startActivity(intent);
            } else if (object instanceof SearchResultEntety.ServiceListBean) {
                SearchResultEntety.ServiceListBean bean = (SearchResultEntety.ServiceListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getServiceregioncode());
                intent.putExtra("pno", bean.getCenterPNO() + "");
                intent.putExtra("roadNumber", bean.getRoadNumber());
                intent.putExtra("name", bean.getServiceName());
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("type", "服务区");
                startActivity(intent);
            } else if (object instanceof SearchResultEntety.GateListBean) {
                SearchResultEntety.GateListBean bean = (SearchResultEntety.GateListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getGateregioncode());
                intent.putExtra("name", bean.getGateName());
                intent.putExtra("pno", bean.getCenterPNO() + "");
                // Toll gates send the road number under the key num, and the gate type name under
                // countNum, unlike the other categories.
                intent.putExtra("num", bean.getRoadNumber());
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("countNum", bean.getGateTypeName() + "");
                intent.putExtra("rcountNum", bean.getRcountNum() + "");
                intent.putExtra("type", "收费站");
                startActivity(intent);
            }

            // Returning true marks the tap as handled, so the map performs no default action for
            // the marker.
            return true;
        }
    };

    /**
     * Runs when the adapter reports a category change. Only bridges, tunnels, service areas and
     * toll gates draw clusters, and any other name only redraws the boundary.
     */
    @Override
    public void OnSelectChanged(String name) {
        // Runs on every call, before the category check. It clears the map and starts an
        // asynchronous boundary search for the province named in StatisticData.
        searchDrawLine(StatisticData.ProvinceName);
        switch (name) {
            case "桥梁":
                // Redraws only when the category differs from the one last drawn and has at least
                // one result. An empty category leaves tag and the overlay unchanged.
                if (tag != 1 && bridgeData.size() >= 1) {
                    aMap.clear();
                    // Parsing and building the bounds run off the main thread. Each selection
                    // starts a new thread.
                    new Thread() {
                        @Override
                        public void run() {
                            LatLngBounds.Builder build1 = new LatLngBounds.Builder();
                            final List<ClusterItem> items = new ArrayList<ClusterItem>();
                            boolean hasBounds1 = false;
                            int k = bridgeData.size();
                            for (int j = 0; j < k; j++) {
                                // Skips entries whose coordinate string is null, empty or the
                                // literal text "null", so only parseable entries become cluster
                                // items.
                                if (bridgeData.get(j).getMgps()!=null && !bridgeData.get(j).getMgps().equals("null") && !bridgeData.get(j).getMgps().equals("")) {
                                    String[] s1 = bridgeData.get(j).getMgps().split(",");
                                    // The coordinate string is longitude first, so "116.3,40.0"
                                    // becomes LatLng(40.0, 116.3).
                                    LatLng lat = new LatLng(Double.parseDouble(s1[1]), Double.parseDouble(s1[0]));
                                    // Each RegionItem carries its bean, which is how the cluster
                                    // click handler finds the bean again.
                                    RegionItem regionItem = new RegionItem(lat, "test" + j);
                                    regionItem.setObject(bridgeData.get(j));
                                    items.add(regionItem);
                                    // with fewer than six bridges every point goes into the bounds
                                    if (k < 6 || j%(k/6)==0){
                                        build1.include(lat);
                                        hasBounds1 = true;
                                    }
                                }
                            }
                            // The camera moves only if at least one point was included, since the
                            // bounds are built from the included points.
                            if (hasBounds1) {
                                LatLngBounds bounds1 = build1.build();
                                // Fits the camera to the sampled points with no padding on any
                                // side.
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds1, 0, 0, 0, 0));
                            }

                            // The cluster radius is passed in pixels. Renderer and click listener
                            // are set after construction, so they refer to this activity.
                            mClusterOverlay = new ClusterOverlay(aMap, items, dp2px(getApplicationContext(), clusterRadius), getApplicationContext());
                            mClusterOverlay.setClusterRenderer(SearchActivityInMap.this);
                            mClusterOverlay.setOnClusterClickListener(SearchActivityInMap.this);
                        }
                    }.start();
                    // Set on the calling thread as soon as the thread starts, so a second tap on
                    // the same category is ignored even while the first is still building.
                    tag = 1;
                }
                break;
            case "隧道":
                if (tag != 2 && tunnelData.size() >= 1) {
                    aMap.clear();
                    new Thread() {
                        @Override
                        public void run() {
                            LatLngBounds.Builder build2 = new LatLngBounds.Builder();
                            final List<ClusterItem> items = new ArrayList<ClusterItem>();
                            boolean hasBounds2 = false;
                            for (int j = 0; j < tunnelData.size(); j++) {
                                if (tunnelData.get(j).getMgps()!=null && !tunnelData.get(j).getMgps().equals("null") && !tunnelData.get(j).getMgps().equals("")) {
                                    String[] s1 = tunnelData.get(j).getMgps().split(",");
                                    LatLng lat = new LatLng(Double.parseDouble(s1[1]), Double.parseDouble(s1[0]));
                                    RegionItem regionItem = new RegionItem(lat, "test" + j);
                                    regionItem.setObject(tunnelData.get(j));
                                    items.add(regionItem);
                                   // Up to index 100, every valid tunnel feeds the bounds. Beyond
                                   // that, an index is included when it divides evenly by its own
                                   // sixth: 102 is included (102 % 17 = 0), but 101 is not (101 %
                                   // 16 = 5).
                                   if (j>100){
                                       if (j%(j/6)==0){
                                           build2.include(lat);
                                           hasBounds2 = true;
                                       }
                                   }else {
                                       build2.include(lat);
                                       hasBounds2 = true;
                                   }
                                }
                            }
                            if (hasBounds2) {
                                LatLngBounds bounds2 = build2.build();
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds2, 0, 0, 0, 0));
                            }
                            mClusterOverlay = new ClusterOverlay(aMap, items, dp2px(getApplicationContext(), clusterRadius), getApplicationContext());
                            mClusterOverlay.setClusterRenderer(SearchActivityInMap.this);
                            mClusterOverlay.setOnClusterClickListener(SearchActivityInMap.this);

                        }
                    }.start();
                    tag = 2;
                }
                break;
            case "服务区":
                // Service areas follow the same steps as tunnels, including the sampling of bounds
                // beyond index 100, and record tag 3.
                if (tag != 3 && serviceData.size() >= 1) {
                    aMap.clear();
                    new Thread() {
                        @Override
                        public void run() {
                            LatLngBounds.Builder build3 = new LatLngBounds.Builder();
                            final List<ClusterItem> items = new ArrayList<ClusterItem>();
                            boolean hasBounds3 = false;
                            for (int j = 0; j < serviceData.size(); j++) {
                                if (serviceData.get(j).getMgps()!=null && !serviceData.get(j).getMgps().equals("null") && !serviceData.get(j).getMgps().equals("")) {
                                    String[] s1 = serviceData.get(j).getMgps().split(",");
                                    LatLng lat = new LatLng(Double.parseDouble(s1[1]), Double.parseDouble(s1[0]));
                                    RegionItem regionItem = new RegionItem(lat, "test" + j);
                                    regionItem.setObject(serviceData.get(j));
                                    items.add(regionItem);
                                    if (j>100){
                                        if (j%(j/6)==0){
                                            build3.include(lat);
                                            hasBounds3 = true;
                                        }
                                    }else {
                                        build3.include(lat);
                                        hasBounds3 = true;
                                    }
                                }
                            }
                            if (hasBounds3) {
                                LatLngBounds bounds3 = build3.build();
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds3, 0, 0, 0, 0));
                            }

                            mClusterOverlay = new ClusterOverlay(aMap, items, dp2px(getApplicationContext(), clusterRadius), getApplicationContext());
                            mClusterOverlay.setClusterRenderer(SearchActivityInMap.this);
                            mClusterOverlay.setOnClusterClickListener(SearchActivityInMap.this);
                        }
                    }.start();
                    tag = 3;
                }
                break;
            case "收费站":
                // Toll gates follow the same steps as tunnels and service areas, and record tag 4.
                if (tag != 4 && gateData.size() >= 1) {
                    aMap.clear();
                    new Thread() {
                        @Override
                        public void run() {
                            LatLngBounds.Builder build4 = new LatLngBounds.Builder();
                            final List<ClusterItem> items = new ArrayList<ClusterItem>();
                            boolean hasBounds4 = false;
                            for (int j = 0; j < gateData.size(); j++) {
                                if (gateData.get(j).getMgps()!=null&&!gateData.get(j).getMgps().equals("null")&&!gateData.get(j).getMgps().equals("")) {
                                    String[] s1 = gateData.get(j).getMgps().split(",");
                                    LatLng lat = new LatLng(Double.parseDouble(s1[1]), Double.parseDouble(s1[0]));
                                    RegionItem regionItem = new RegionItem(lat, "test" + j);
                                    regionItem.setObject(gateData.get(j));
                                    items.add(regionItem);
                                    if (j>100){
                                        if (j%(j/6)==0){
                                            build4.include(lat);
                                            hasBounds4 = true;
                                        }
                                    }else {
                                        build4.include(lat);
                                        hasBounds4 = true;
                                    }
                                }
                            }
                            if (hasBounds4) {
                                LatLngBounds bounds4 = build4.build();
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds4, 0, 0, 0, 0));
                            }
                            mClusterOverlay = new ClusterOverlay(aMap, items, dp2px(getApplicationContext(), clusterRadius), getApplicationContext());
                            mClusterOverlay.setClusterRenderer(SearchActivityInMap.this);
                            mClusterOverlay.setOnClusterClickListener(SearchActivityInMap.this);
                        }
                    }.start();
                    tag = 4;
                }
                break;
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.0, 100 dp gives
     * 200.5, which becomes 200 px.
     */
    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Outlines the named district with closed blue polylines and fits the camera to them. The
     * loading dialog is closed whenever the search returns no usable district.
     */
    private void searchDrawLine(String name) {
        // Clears markers, polylines and clusters drawn earlier, so a boundary is always drawn on
        // an empty map.
        aMap.clear();
        DistrictSearch search = new DistrictSearch(getApplicationContext());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(name);//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // A null result, a null list and an empty list all end in closing the loading
                // dialog with nothing drawn.
                if (districtResult != null && districtResult.getDistrict() != null && !districtResult.getDistrict().isEmpty()) {
                    // Only the first matching district is outlined, even when the keyword matches
                    // several.
                    final DistrictItem item = districtResult.getDistrict().get(0);
                    if (item == null) {
                        LoadingUtils.closeDialogLoad();
                    } else {
                        LatLonPoint centerLatLng = item.getCenter();
                        // The dialog is closed as soon as a center exists, before the boundary is
                        // drawn. If the center is null, the dialog stays open.
                        if (centerLatLng != null) {
                            LoadingUtils.closeDialogLoad();
                        }
                        new Thread() {
                            @Override
                            public void run() {
                                String[] polyStr = item.districtBoundary();//polyStr为字符串数组，每一个字符串表示一个相对独立的行政区划边界
                                if (polyStr != null && polyStr.length != 0) {
                                    LatLngBounds.Builder build = new LatLngBounds.Builder();
                                    for (String s : polyStr) {
                                        // Each boundary string is a list of "longitude,latitude"
                                        // pairs separated by semicolons, with the same axis order
                                        // as the coordinate strings of the results.
                                        String[] lat = s.split(";");
                                        PolylineOptions polylineOption = new PolylineOptions();
                                        boolean isFirst = true;
                                        LatLng firstLatLng = null;
                                        for (String latstr : lat) {
                                            String[] lats = latstr.split(",");
                                            // Remembers the first vertex so the ring can be closed
                                            // afterwards.
                                            if (isFirst) {
                                                isFirst = false;
                                                firstLatLng = new LatLng(Double.parseDouble(lats[1]), Double.parseDouble(lats[0]));
                                            }
                                            polylineOption.add(new LatLng(Double.parseDouble(lats[1]), Double.parseDouble(lats[0])));
                                            build.include(new LatLng(Double.parseDouble(lats[1]), Double.parseDouble(lats[0])));
                                        }
                                        // Appending the first vertex again joins the last edge
                                        // back to the start, so each region draws as a closed
                                        // outline.
                                        if (firstLatLng != null) {
                                            polylineOption.add(firstLatLng);
                                        }
                                        // Every region uses the same 12-pixel blue line.
                                        polylineOption.width(12).color(Color.BLUE);
                                        aMap.addPolyline(polylineOption);
                                    }
                                    // The bounds cover the vertices of all regions, so the camera
                                    // fits the whole district with no padding.
                                    LatLngBounds bounds =build.build();
                                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,0));
                                }
                            }
                        }.start();
                    }
                } else {
                    LoadingUtils.closeDialogLoad();
                }
            }
        });
        // The result arrives in onDistrictSearched after this method returns. The clusters drawn
        // by OnSelectChanged are added while that search is still pending.
        search.searchDistrictAsyn();

    }

    /**
     * Handles cluster taps in three ways. One item opens its details, 30 or more zoom in, and
     * anything between clears the map and shows each item as a separate marker.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        Intent intent ;
        // A single-item cluster is opened directly, with the same extras as a marker tap.
        if (clusterItems.size() == 1) {
            RegionItem clusterItem = (RegionItem) clusterItems.get(0);
            Object object = clusterItem.getObject();
            if (object instanceof SearchResultEntety.BridgeListBean) {
                SearchResultEntety.BridgeListBean bean = (SearchResultEntety.BridgeListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getBridgeregioncode());
                intent.putExtra("roadNumber", bean.getRoadNumber());
                intent.putExtra("name", bean.getBridgeName());
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("pno", bean.getCenterPNO() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("bridgetype", bean.getBridgespanname() + "");
                intent.putExtra("bridgetype2", bean.getBridgestructurename() + "");
                intent.putExtra("type", "桥梁");
                startActivity(intent);
            } else if (object instanceof SearchResultEntety.TunnelListBean) {
                SearchResultEntety.TunnelListBean bean = (SearchResultEntety.TunnelListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getTunnelregioncode());
                intent.putExtra("roadNumber", bean.getRoadNumber());
                intent.putExtra("name", bean.getTunnelName());
                intent.putExtra("pno", bean.getCenterPNO() + "");
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("tunneltypename", bean.getTunneltypename() + "");
                intent.putExtra("type", "隧道");
                startActivity(intent);
            } else if (object instanceof SearchResultEntety.ServiceListBean) {
                SearchResultEntety.ServiceListBean bean = (SearchResultEntety.ServiceListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getServiceregioncode());
                intent.putExtra("pno", bean.getCenterPNO() + "");
                intent.putExtra("roadNumber", bean.getRoadNumber());
                intent.putExtra("name", bean.getServiceName());
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("type", "服务区");
                startActivity(intent);
            } else if (object instanceof SearchResultEntety.GateListBean) {
                SearchResultEntety.GateListBean bean = (SearchResultEntety.GateListBean) object;
                intent = new Intent(SearchActivityInMap.this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getGateregioncode());
                intent.putExtra("name", bean.getGateName());
                intent.putExtra("pno", bean.getCenterPNO() + "");
                intent.putExtra("num", bean.getRoadNumber());
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance() + "");
                intent.putExtra("mgps", bean.getMgps() + "");
                intent.putExtra("countNum", bean.getGateTypeName() + "");
                intent.putExtra("rcountNum", bean.getRcountNum() + "");
                intent.putExtra("type", "收费站");
                startActivity(intent);
            }
            // Returns early so a single item never falls through to the zoom or expansion
            // branches.
            return;
        } else if (clusterItems.size() >= 30) {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom + 2));
        } else {
            // Clusters of 2 to 29 items are expanded. Clearing the map and destroying the overlay
            // removes the clusters, so only the plain markers and their listener remain.
            aMap.clear();
            if (mClusterOverlay != null) {
                mClusterOverlay.onDestroy();
            }
            for (int i = 0; i < clusterItems.size(); i++) {
                RegionItem clusterItem = (RegionItem) clusterItems.get(i);
                Object object = clusterItem.getObject();
                if (object instanceof SearchResultEntety.BridgeListBean) {
                    SearchResultEntety.BridgeListBean bean = (SearchResultEntety.BridgeListBean) object;
                    // Splitting on the escaped comma pattern gives the same parts as a plain
                    // comma, with longitude first.
                    String[] split = bean.getMgps().split("\\,");
                    addMarkersToMap(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), bean);
                } else if (object instanceof SearchResultEntety.TunnelListBean) {
                    SearchResultEntety.TunnelListBean bean = (SearchResultEntety.TunnelListBean) object;
                    String[] split = bean.getMgps().split("\\,");
                    addMarkersToMap(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), bean);
                } else if (object instanceof SearchResultEntety.ServiceListBean) {
                    SearchResultEntety.ServiceListBean bean = (SearchResultEntety.ServiceListBean) object;
                    String[] split = bean.getMgps().split("\\,");
                    addMarkersToMap(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), bean);
                } else if (object instanceof SearchResultEntety.GateListBean) {
                    SearchResultEntety.GateListBean bean = (SearchResultEntety.GateListBean) object;
                    String[] split = bean.getMgps().split("\\,");
                    addMarkersToMap(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), bean);
                }
            }
        }

    }

    /**
     * Chooses a cluster icon by item count: 1 item uses key 1, 2 to 4 use key 2, 5 to 9 use key 3,
     * and 10 or more use key 4. Each found icon is taken from mBackDrawAbles when it is already
     * cached.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        dp2px(getApplicationContext(), 80);
        Drawable bitmapDrawable;
        if (clusterNum == 1) {
            bitmapDrawable = mBackDrawAbles.get(1);
            if (bitmapDrawable == null) {
                // Single items take their icon from the search keyword, not from the item's own
                // type. The keyword is tested for 桥 first, so a keyword that matches several
                // categories gets the bridge icon.
                if(keywords.contains("桥")){
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_bridge);
                }else if (keywords.contains("服务区")){
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_area);
                }else if (keywords.contains("隧道")){
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_tunnel);
                }else if (keywords.contains("收费站")){
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_gate);
                }else {
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
                }

            }
            // Stores the bucket 1 icon every time, even when it came from the cache.
            mBackDrawAbles.put(1, bitmapDrawable);
        } else if (clusterNum < 5) {
            bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
                mBackDrawAbles.put(2, bitmapDrawable);
            }
        } else if (clusterNum < 10) {
            bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
                mBackDrawAbles.put(3, bitmapDrawable);
            }
        } else {
            bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
            }
        }
        return bitmapDrawable;
    }

    /**
     * Makes a bitmap 2r pixels square holding a filled disc of the given color. A radius of 20
     * gives a 40 by 40 bitmap.
     */
    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        paint.setColor(color);
        // A 360-degree sweep with useCenter true fills the whole oval, which is a circle because
        // the rectangle is square.
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }

    /**
     * All four close and return buttons do the same thing: they dismiss the detail popup and show
     * the results sheet again.
     */
    View.OnClickListener populistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.searchsingle_close:
                    Detail.dismiss();
                    mScrollLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.searchsingle_return:
                    Detail.dismiss();
                    mScrollLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.roadDetailPopup_close:
                    Detail.dismiss();
                    mScrollLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.roadDetailPopup_return:
                    Detail.dismiss();
                    mScrollLayout.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    /**
     * Finishes this screen whenever a CloseMap event is posted. In BACKGROUND mode, EventBus
     * delivers the event on a background thread when it was posted from the main thread, and
     * otherwise on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void finshThis(CloseMap c) {
        finish();

    }
}
