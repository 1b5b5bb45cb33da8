/*
 * Shows bridges ("桥梁"), tunnels ("隧道") or service areas ("服务区") for a region on an AMap map. They
 * appear either as clustered single points or as one aggregate marker per region that carries a
 * count. onCreate reads the passed list and joins its ids into sb, and onMapLoaded draws the
 * province outline before either clustering the points through drawpMark or fetching per-region
 * aggregates through queryBridge. Tapping an aggregate's info window drills down, to a further
 * server query or to clustered points. Each server result is saved in SharedPreferences under
 * "json1" or "json2", and the back button uses these to redraw the previous level. The type string
 * from the launch intent picks endpoints, bean classes, labels and icons throughout, and the
 * bridge, tunnel and arear flags tell the cluster renderer which icon to use.
 */
package com.cytedor.iroad.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.search.searchActivitySigle;
import com.cytedor.iroad.bean.ArearMarkerBean;
import com.cytedor.iroad.bean.BridgeMarkerBean;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.bean.TunnleMarkerBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.cluster.cluster.ClusterClickListener;
import com.cytedor.iroad.utils.cluster.cluster.ClusterItem;
import com.cytedor.iroad.utils.cluster.cluster.ClusterOverlay;
import com.cytedor.iroad.utils.cluster.cluster.ClusterRender;
import com.cytedor.iroad.utils.cluster.cluster.demo.RegionItem;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import org.apache.commons.collections.map.HashedMap;

/**
 * Acts as its own map-load listener, cluster icon renderer, cluster click handler and click
 * listener for the three header image buttons.
 */
public class DrawPointMap2 extends AppCompatActivity implements AMap.OnMapLoadedListener, ClusterRender, ClusterClickListener, View.OnClickListener {

    private MapView aMapView;
    private AMap aMap;
    /**
     * Entries passed in the "point" extra; onCreate and drawpMark cast every entry to
     * StatisticDetailsEntetyBT.
     */
    private ArrayList<Object> points;
    private String provinceName;
    /**
     * Summary labels: _1 and _2 hold captions, _11 the count and _22 the total length;
     * service-area paths hide the length pair.
     */
    private TextView tv_drawinmap_11, tv_drawinmap_1, tv_drawinmap_2, tv_drawinmap_22, tv_title;
    private ImageView iv_back, iv_black, iv_clear;
    /**
     * Header title from the intent; when drawpMark clusters service areas, a key of "服务星级" swaps
     * the count caption for the fixed service-area one.
     */
    private String key;
    /**
     * Total length from the caller, shown unchanged as the kilometre figure when the passed points
     * of bridges or tunnels are clustered directly.
     */
    private String length;
    /**
     * Holds the last coordinate string read in drawpMark's loops, in the form
     * "longitude,latitude".
     */
    private String mgps;
    private UiSettings mUiSettings;
    /**
     * Coordinate strings of the points drawpMark actually placed; its size is the shown count and
     * its middle entry sets the camera.
     */
    private ArrayList<String> strings;
    public Map<String, Marker> markerMap = new ConcurrentHashMap<>();
    private GeocodeSearch geocoderSearch;
    /**
     * Current cluster layer; replaced on each drawpMark run and destroyed before the back button
     * redraws aggregate markers.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * Every drawpMark path sets exactly one of these true before building its layer, and
     * getDrawAble reads them to pick the single-point icon.
     */
    private boolean bridge, arear, tunnel;
    /**
     * Facility kind from the launching intent; the switches here compare it against the exact
     * strings "桥梁", "隧道" and "服务区".
     */
    private String type;
    /**
     * Last aggregate marker added by queryBridgeToCity or by the back-button redraw.
     */
    private Marker marker;
    private MarkerOptions markerOptions;
    public static final int MARKER_NORMA = 1;
    public static final int MARKER_TOGE = 2;
    public static float ORGZOON = 8f;
    /**
     * Public and static, so its value is shared by every instance of this activity rather than
     * held per screen.
     */
    public static int markerStatus = MARKER_NORMA;//点聚合模式
    /**
     * Cluster radius in dp, converted to pixels with ScreenUtil.dip2px each time a ClusterOverlay
     * is built.
     */
    private int clusterRadius = 100;//单个聚合点距离
    /**
     * Icon cache for getDrawAble, keyed 1 for single points and 2 to 4 by cluster size band.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    private int inZ;
    private int save;
    private boolean isProvice;
    /**
     * Reused POST parameter map; cleared before each request so ids from an earlier level do not
     * carry over.
     */
    private Map<String, String> params;
    private String url;
    /**
     * Comma-terminated id list such as "11,12,"; both request methods drop the final comma before
     * sending.
     */
    private StringBuffer sb;
    /**
     * Set when drawpMark runs and cleared once the back button restores aggregate markers, so back
     * can tell whether clustered points or aggregates are on screen.
     */
    private boolean isInDrawpMark;


    /**
     * Reads the launch extras, sets up the views and map, then builds sb from the id of every
     * passed entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_point_map);
        //获取从上一个页面传递过来的参数
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the intent must carry extras and the "point"
        // value must be a list.
        points = (ArrayList<Object>) intent.getExtras().get("point");
        provinceName = intent.getStringExtra("provinceName");
        key = intent.getStringExtra("key");
        length = intent.getStringExtra("length");
        type = intent.getStringExtra("type");
        // initView registers onMapLoaded, which reads points, type and sb; all three are assigned
        // in this method.
        initView(savedInstanceState);


        sb = new StringBuffer();
        // Each entry adds "id," so ids 11 and 12 give "11,12,"; an empty list leaves sb empty, and
        // queryBridge's substring(0, -1) then throws.
        for (int i = 0; i < points.size(); i++) {
            final StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) points.get(i);
            sb.append(bean.getId() + ",");


        }
    }

    /**
     * Binds the MapView to the saved state, disables rotate and tilt gestures, wires the three
     * header buttons to onClick(View) and routes info-window taps to listener.
     */
    private void initView(Bundle savedInstanceState) {
        aMapView = (MapView) findViewById(R.id.point_mapView);
        // MapView needs onCreate with the saved state before getMap; the other lifecycle methods
        // below forward onResume, onPause, onSaveInstanceState and onDestroy.
        aMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = aMapView.getMap();
            // Drawing starts from onMapLoaded, so nothing is put on the map until the map reports
            // it has loaded.
            aMap.setOnMapLoadedListener(this);
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_drawinmap_1 = (TextView) findViewById(R.id.tv_drawinmap_1);
        tv_drawinmap_11 = (TextView) findViewById(R.id.tv_drawinmap_11);
        tv_drawinmap_2 = (TextView) findViewById(R.id.tv_drawinmap_2);
        tv_drawinmap_22 = (TextView) findViewById(R.id.tv_drawinmap_22);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_black = (ImageView) findViewById(R.id.iv_black);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_back.setOnClickListener(this);
        iv_black.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        tv_title.setText(key);

        // Only aggregate markers call showInfoWindow, so this listener fires for those and drives
        // the drill-down.
        aMap.setOnInfoWindowClickListener(listener);
    }

    /**
     * Draws the outline first, then picks between clustering the passed points and fetching
     * aggregates. With five or more points and a stored "provincename", the stored code decides:
     * "000000" or a code ending in "0000" such as "320000" fetches aggregates for that code unless
     * the type is service area, and other codes cluster. Without a stored name,
     * StatisticData.regionCode decides in the same way, and the branch comments mark its two cases
     * as district/county and province.
     */
    @Override
    public void onMapLoaded() {
        // The outline uses the static StatisticData.ProvinceName, not the provinceName extra read
        // in onCreate.
        query(StatisticData.ProvinceName);
        // strings must exist before drawpMark's worker thread clears and fills it.
        strings = new ArrayList<>();

        // Threshold of five: smaller lists go straight to clustering without any server request.
        if (points.size() >= 5) {    //多个
            if (!SharedPreferencesUtil.getlocation(this,"provincename","").isEmpty()){

                // "000000" or any four-zero ending sends bridges and tunnels to the server with
                // the stored code, while service areas are clustered.
                if (SharedPreferencesUtil.getlocation(this,"provincename_code","").equals("000000")||SharedPreferencesUtil.getlocation(this,"provincename_code","").endsWith("0000")){
                    if (type.equals("服务区")) {
                        drawpMark(points, false);      //marker点聚合
                    } else if (!SharedPreferencesUtil.getlocation(this,"provincename","").isEmpty()){
                        queryBridge(SharedPreferencesUtil.getlocation(this,"provincename_code",""));
                    }else {
                        queryBridge(StatisticData.ProvinceName);
                    }

                }else {
                    drawpMark(points, false);      //marker点聚合
                }

            }

            else if (!StatisticData.regionCode.equals("000000") && !StatisticData.regionCode.substring(2).equals("0000")) {    //区县
                drawpMark(points, false);      //marker点聚合


            } else {   //省级

                if (type.equals("服务区")) {
                    drawpMark(points, false);      //marker点聚合

                } else {
                    // Service areas are clustered even at this level; other types ask the server
                    // for aggregates under regionCode.
                    queryBridge(StatisticData.regionCode);
                }
            }
        } else {    //一个
            drawpMark(points, false);      //marker点聚合

        }


    }

    /**
     * 根据省名从高德查轮廓
     * @param provinceName
     */
    private void query(String provinceName) {
        //构造DistrictSearch对象
        DistrictSearch districtSearch = new DistrictSearch(this);
        //设置查询参数
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        // Keyword search by name; onMapLoaded and the back button both pass
        // StatisticData.ProvinceName.
        districtSearchQuery.setKeywords(provinceName);
        // Boundary data is returned only when requested here, and the outline thread reads it
        // through districtBoundary().
        districtSearchQuery.setShowBoundary(true);
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // An empty result only closes the loading dialog; there is no camera move and no
                // outline.
                if (districtResult == null || districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) {
                    LoadingUtils.closeDialogLoad();
                    return;
                }
                //拿对象检查合法性
                final DistrictItem item = districtResult.getDistrict().get(0);
                if (item == null) {
                    LoadingUtils.closeDialogLoad();
                    return;
                }

                //centerLatLng是经纬对象
                LatLonPoint centerLatLng = item.getCenter();
                if (centerLatLng != null) {
                    // Zoom 7 on the district centre; drawpMark later recentres on its own points
                    // at the same zoom. The dialog is closed only when a centre exists, and the
                    // early returns above close it as well.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLatLng.getLatitude(), centerLatLng.getLongitude()), 7));//地图中心移动至该点
                    LoadingUtils.closeDialogLoad();
                }

                //线程的画轮廓
                new Thread() {
                    @Override
                    public void run() {
                        //Districtitem拿到行政区边界
                        String[] polyStr = item.districtBoundary();
                        // Parsing and polyline building run off the main thread; each boundary
                        // string is its own ring, so a region with several parts yields several
                        // lines.
                        if (polyStr == null || polyStr.length == 0) {
                            return;
                        }
                        for (String str : polyStr) {
                            // A ring is "lon,lat;lon,lat;…", so it is split on ";" and then on
                            // ",", with index 1 as latitude; "118.8,32.0" becomes LatLng(32.0,
                            // 118.8).
                            String[] lat = str.split(";");
                            PolylineOptions polylineOption = new PolylineOptions();
                            boolean isFirst = true;
                            LatLng firstLatLng = null;
                            for (String latstr : lat) {
                                String[] lats = latstr.split(",");

                                // The first point is remembered so the ring can be closed after
                                // the loop.
                                if (isFirst) {
                                    isFirst = false;
                                    firstLatLng = new LatLng(Double.parseDouble(lats[1]),
                                            Double.parseDouble(lats[0]));
                                }
                                //多个点画成线，线封闭成面
                                polylineOption.add(new LatLng(Double.parseDouble(lats[1]),
                                        Double.parseDouble(lats[0])));
                            }
                            // Re-adding the first point closes the outline; without it the line
                            // stops one segment short of its start.
                            if (firstLatLng != null) {
                                polylineOption.add(firstLatLng);
                            }
                            //调整线宽和颜色
                            polylineOption.width(10).color(Color.BLUE);
                            aMap.addPolyline(polylineOption);
                        }
                    }
                }.start();
            }
        });
        // Returns at once; the listener above runs later with the result.
        districtSearch.searchDistrictAsyn(); // 触发异步查询
    }



    /**
     * Builds one ClusterItem per entry that has coordinates, updates the summary labels and
     * replaces the cluster layer, all on a new worker thread. With is true, object is a server
     * sublist and the switch on type reads it. With is false, object is the passed point list and
     * the block after the switch reads it, keyed by the first entry's own type. The dialog opened
     * here is closed inside the posted label Runnables.
     */
    private void drawpMark(final Object object, final boolean is) {
        // Set before the thread starts, so a back press during or after clustering is handled as
        // leaving the cluster view.
        isInDrawpMark = true;
        LoadingUtils.showDialogLoad(this);
        new Thread() {
            // Per-call fields of the anonymous thread; only those filled for the current mode are
            // non-null.
            private ArrayList<Object> mLists;
            private List<BridgeMarkerBean.ListBeanX.ListBean> mLists1;
            private List<TunnleMarkerBean.ListBeanX.ListBean> mLists2;
            private List<ArearMarkerBean.ListBeanX.ListBean> mLists3;

            @Override
            public void run() {
                String[] split;
                List<ClusterItem> items = new ArrayList<>();

                // Generic casts are unchecked, so all three fields point at the same list and
                // nothing fails here; the element type is checked only when a case reads an entry
                // into its bean type.
                if (is) {
                    mLists1 = (List<BridgeMarkerBean.ListBeanX.ListBean>) object;
                    mLists2 = (List<TunnleMarkerBean.ListBeanX.ListBean>) object;
                    mLists3 = (List<ArearMarkerBean.ListBeanX.ListBean>) object;


                } else {
                    mLists = (ArrayList<Object>) object;
                }
                // In the is-false mode the three list fields stay null, so no case body runs and
                // control reaches the mLists block.
                switch (type) {
                    case "桥梁":
                        if (mLists1 != null) {
                            arear = false;
                            bridge = true;
                            tunnel = false;
                            // strings is shared with the UI Runnables; clearing it first keeps the
                            // count limited to this run's points.
                            strings.clear();
                            double BridgeLength = 0;
                            for (int i = 0; i < mLists1.size(); i++) {
                                BridgeMarkerBean.ListBeanX.ListBean listBean = mLists1.get(i);
                                mgps = listBean.getMgps();
                                // Entries without coordinates are not placed but still add to the
                                // length sum below.
                                if (!TextUtils.isEmpty(mgps)){
                                    // Coordinates arrive as "longitude,latitude"; "120.1,30.2"
                                    // yields latitude 30.2 and longitude 120.1.
                                    split = mgps.split("\\,");
                                    double lat =  Double.parseDouble(split[1]);
                                    double lon =  Double.parseDouble(split[0]);
                                    LatLng latLng = new LatLng(lat, lon, false);
                                    // The bean rides on the RegionItem via setObject so
                                    // onClick(Marker, List) can open its detail page.
                                    RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                    regionItem.setObject(listBean);
                                    items.add(regionItem);
                                    strings.add(mgps);
                                }


                                // Every entry's length is summed as a double, placed or not; an
                                // empty or non-numeric value throws here.
                                BridgeLength += Double.parseDouble(listBean.getBridgeLength());
                            }
                            // Divided by 1000 for the km label: lengths 1200 and 800 give 2.0,
                            // shown as "2.0km".
                            final double i = BridgeLength / 1000;

                            // Label updates are posted to the main thread because this runs on the
                            // worker thread; the dialog is closed there too.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_drawinmap_1.setText("桥梁总数:");
                                    // The count shows placed points only, so it is lower than the
                                    // list size when entries lack coordinates.
                                    tv_drawinmap_11.setText(strings.size() + "座");
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");
                                    LoadingUtils.closeDialogLoad();
                                }
                            });
                            // With nothing placed, a "no data" toast is shown and the camera stays
                            // where query left it.
                            if (strings.size() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DrawPointMap2.this, "未找到数据", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                // Middle entry by index: five points give index 2, four give index
                                // 2, one gives index 0.
                                String[] wizards = strings.get(strings.size() / 2).split("\\,");
                                if (wizards.length == 2) {
                                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0])), 7, 0, 0)));

                                }
                            }

                            // A new overlay is built even when items is empty; this activity
                            // becomes its renderer and click listener, so getDrawAble and
                            // onClick(Marker, List) apply.
                            mClusterOverlay = new ClusterOverlay(aMap, items,
                                    ScreenUtil.dip2px(getApplicationContext(), clusterRadius),
                                    getApplicationContext());
                            mClusterOverlay.setClusterRenderer(DrawPointMap2.this);
                            mClusterOverlay.setOnClusterClickListener(DrawPointMap2.this);

                        }
                        break;
                    case "隧道":
                        if (mLists2 != null) {
                            arear = false;
                            bridge = false;
                            tunnel = true;
                            strings.clear();
                            double BridgeLength = 0;
                            for (int i = 0; i < mLists2.size(); i++) {
                                TunnleMarkerBean.ListBeanX.ListBean listBean = mLists2.get(i);
                                mgps = listBean.getMgps();

                                if (!TextUtils.isEmpty(mgps)) {
                                    split = mgps.split("\\,");
                                    double lat =  Double.parseDouble(split[1]);
                                    double lon =  Double.parseDouble(split[0]);
                                    LatLng latLng = new LatLng(lat, lon, false);
                                    RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                    regionItem.setObject(listBean);
                                    items.add(regionItem);
                                    strings.add(mgps);
                                }
                                // Tunnel length comes from getGateLength and goes through the same
                                // divide-by-1000 step.
                                BridgeLength += Double.parseDouble(listBean.getGateLength());
                            }
                            final double i = BridgeLength / 1000;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_drawinmap_1.setText("隧道总数:");
                                    tv_drawinmap_11.setText(strings.size() + "道");
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");
                                    LoadingUtils.closeDialogLoad();
                                }
                            });
                            if (strings.size() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DrawPointMap2.this, "未找到数据", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                String[] wizards = strings.get(strings.size() / 2).split("\\,");
                                if (wizards.length == 2) {
                                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0])), 7, 0, 0)));

                                }
                            }

                            mClusterOverlay = new ClusterOverlay(aMap, items,
                                    ScreenUtil.dip2px(getApplicationContext(), clusterRadius),
                                    getApplicationContext());
                            mClusterOverlay.setClusterRenderer(DrawPointMap2.this);
                            mClusterOverlay.setOnClusterClickListener(DrawPointMap2.this);

                        }
                        break;
                    case "服务区":
                        if (mLists2 != null) {
                            arear = true;
                            bridge = false;
                            tunnel = false;
                            strings.clear();
                            // Service areas sum no lengths, so i stays 0; the length pair is
                            // hidden below.
                            double BridgeLength = 0;
                            for (int i = 0; i < mLists3.size(); i++) {
                                ArearMarkerBean.ListBeanX.ListBean listBean = mLists3.get(i);
                                mgps = listBean.getMgps();

                                if (!TextUtils.isEmpty(mgps)) {
                                    split = mgps.split("\\,");
                                    double lat =  Double.parseDouble(split[1]);
                                    double lon =  Double.parseDouble(split[0]);
                                    LatLng latLng = new LatLng(lat, lon, false);
                                    RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                    regionItem.setObject(listBean);
                                    items.add(regionItem);
                                    strings.add(mgps);
                                }

                            }
                            final double i = BridgeLength / 1000;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_drawinmap_1.setText("服务区总数:");
                                    tv_drawinmap_11.setText(strings.size() + "个");
                                    // GONE removes the length pair from the layout, so the texts
                                    // set just after are not seen.
                                    tv_drawinmap_2.setVisibility(View.GONE);
                                    tv_drawinmap_22.setVisibility(View.GONE);
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");
                                    LoadingUtils.closeDialogLoad();
                                }
                            });
                            if (strings.size() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DrawPointMap2.this, "未找到数据", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                String[] wizards = strings.get(strings.size() / 2).split("\\,");
                                if (wizards.length == 2) {
                                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0])), 7, 0, 0)));

                                }
                            }

                            mClusterOverlay = new ClusterOverlay(aMap, items,
                                    ScreenUtil.dip2px(getApplicationContext(), clusterRadius),
                                    getApplicationContext());
                            mClusterOverlay.setClusterRenderer(DrawPointMap2.this);
                            mClusterOverlay.setOnClusterClickListener(DrawPointMap2.this);

                        }
                        break;
                }


                // Reached only in the is-false mode, where mLists is the passed point list.
                if (mLists != null) {
                    // The first entry's type decides labels and icons for the whole list,
                    // independent of the type field; the list must hold at least one entry.
                    Object o = mLists.get(0);
                    final StatisticDetailsEntetyBT beano = (StatisticDetailsEntetyBT) o;
                    if (beano.getType().equals("服务区")) {
                        arear = true;
                        bridge = false;
                        tunnel = false;
                        strings.clear();

                        for (int i = 0; i < mLists.size(); i++) {

                            // Bounds come from mLists.size() while entries are read from points;
                            // in this mode onMapLoaded passes points itself, so both name the same
                            // list.
                            final StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) points.get(i);
                            mgps = bean.getGps();


                            if (!TextUtils.isEmpty(mgps)) {
                                split = mgps.split("\\,");
                                double lat =  Double.parseDouble(split[1]);
                                double lon =  Double.parseDouble(split[0]);
                                LatLng latLng = new LatLng(lat, lon, false);
                                RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                regionItem.setObject(bean);
                                items.add(regionItem);
                                strings.add(mgps);
                            }


                            // Posted inside the loop, once per entry; each run shows
                            // strings.size() as it stands when the Runnable executes on the main
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // For the "服务星级" key the caption is fixed; otherwise it is
                                    // built from key.
                                    if (key.equals("服务星级")) {
                                        tv_drawinmap_1.setText("服务区总数:");
                                    } else {
                                        tv_drawinmap_1.setText(key + "总数:");
                                    }

                                    tv_drawinmap_11.setText(strings.size() + "个");
                                    // INVISIBLE keeps the pair's layout space, unlike the GONE
                                    // used in the server-list paths.
                                    tv_drawinmap_2.setVisibility(View.INVISIBLE);
                                    tv_drawinmap_22.setVisibility(View.INVISIBLE);

                                    LoadingUtils.closeDialogLoad();
                                }
                            });

                        }
                    } else if (beano.getType().equals("桥梁")) {
                        arear = false;
                        bridge = true;
                        tunnel = false;
                        strings.clear();

                        for (int i = 0; i < mLists.size(); i++) {
                            final StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) points.get(i);
                            mgps = bean.getGps();

                            if (!TextUtils.isEmpty(mgps)) {
                                split = mgps.split("\\,");
                                double lat =  Double.parseDouble(split[1]);
                                double lon =  Double.parseDouble(split[0]);
                                LatLng latLng = new LatLng(lat, lon, false);
                                RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                regionItem.setObject(bean);
                                items.add(regionItem);
                                strings.add(mgps);
                            }

                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_drawinmap_1.setText("桥梁总数:");
                                tv_drawinmap_11.setText(strings.size() + "座");
                                tv_drawinmap_2.setText("总里程:");
                                // The kilometre figure is the length extra from the intent, not a
                                // sum over the points.
                                tv_drawinmap_22.setText(length + "km");
                                LoadingUtils.closeDialogLoad();
                            }
                        });

                    } else if (beano.getType().equals("隧道")) {
                        arear = false;
                        bridge = false;
                        tunnel = true;
                        strings.clear();

                        for (int i = 0; i < mLists.size(); i++) {
                            final StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) points.get(i);
                            mgps = bean.getGps();

                            if (!TextUtils.isEmpty(mgps)) {
                                split = mgps.split("\\,");
                                double lat =  Double.parseDouble(split[1]);
                                double lon =  Double.parseDouble(split[0]);
                                LatLng latLng = new LatLng(lat, lon, false);
                                RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                regionItem.setObject(bean);
                                items.add(regionItem);
                                strings.add(mgps);
                            }

                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_drawinmap_1.setText("隧道总数:");
                                tv_drawinmap_11.setText(strings.size() + "道");
                                tv_drawinmap_2.setText("总里程:");
                                tv_drawinmap_22.setText(length + "km");
                                LoadingUtils.closeDialogLoad();
                            }
                        });
                    }
                    // Shared by the three branches above: a toast when no point was placed,
                    // otherwise a recentre on the middle point at zoom 7.
                    if (strings.size() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DrawPointMap2.this, "未找到数据", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        String[] wizards = strings.get(strings.size() / 2).split("\\,");
                        if (wizards.length == 2) {
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0])), 7, 0, 0)));

                        }
                    }

                    // The overlay gets the items of whichever branch ran; an unmatched first-entry
                    // type leaves items empty.
                    mClusterOverlay = new ClusterOverlay(aMap, items,
                            ScreenUtil.dip2px(getApplicationContext(), clusterRadius),
                            getApplicationContext());
                    mClusterOverlay.setClusterRenderer(DrawPointMap2.this);
                    mClusterOverlay.setOnClusterClickListener(DrawPointMap2.this);


                }
            }
        }.start();


    }

    /**
     * 桥梁展示数据
     */
    private void queryBridge(String pocode) {
        // Requests per-region aggregates for pocode, limited to the ids in sb, and draws one
        // marker per region whose info window shows its count. The parsed response is saved as
        // JSON under "json1" for bridges and tunnels and under "json2" for service areas, and the
        // back button reads these keys to redraw this level.
        LoadingUtils.showDialogLoad(this);
        if (params == null) {
            params = new HashedMap();
        }

        params.clear();
        params.put("regionCode", pocode);
        // Drops the trailing comma, so "11,12," becomes "11,12"; sb must not be empty here.
        String substring1 = sb.toString().substring(0, sb.toString().length() - 1);
        // type picks both the endpoint and the id parameter name; any other type leaves url as it
        // was from an earlier call.
        if (type.equals("桥梁")) {
            url = getString(R.string.base_url) + "statistic/bridge/searchPolymerization.json";

            params.put("bridgeId", substring1);
        } else if (type.equals("隧道")) {
            url = getString(R.string.base_url) + "statistic/tunnel/searchPolymerization.json";
            params.put("tunnelId", substring1);
        } else if (type.equals("服务区")) {
            url = getString(R.string.base_url) + "statistic/serviceArea/searchPolymerization.json";
            params.put("serviceId", substring1);
        }


        // POSTs regionCode and the id list; AESCallBack hands the body to onResponse as a string.
        OkHttpUtils.post().
                url(url).
                params(params).
                build().
                execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the toast shows and the dialog closes, and the map
                        // keeps what it already showed.
                        Toast.makeText(DrawPointMap2.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        switch (type) {
                            case "桥梁":
                                BridgeMarkerBean bridgeMarkerBean = JsonUtil.json2Bean(response, BridgeMarkerBean.class);
                                // A null parse or a non-zero error code shows a "request error"
                                // toast instead of markers.
                                if (bridgeMarkerBean != null && bridgeMarkerBean.getError() == 0) {
                                    List<BridgeMarkerBean.ListBeanX> list = bridgeMarkerBean.getList();
                                    // This local count shadows the length field.
                                    int length = 0;
                                    double BridgeLength = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        String mgps = list.get(i).getMgps();
                                        if (!TextUtils.isEmpty(mgps)){
                                            String[] wizards = mgps.split("\\,");
                                            // A region whose coordinates do not split into exactly
                                            // two parts is skipped entirely, including its count
                                            // and lengths.
                                            if (wizards.length == 2) {
                                                LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                                // defaultMarker takes a hue, here 30; draggable lets
                                                // the user move the marker.
                                                markerOptions = new MarkerOptions()
                                                        .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                        .position(latLng)
                                                        .title(list.get(i).getName())
                                                        .snippet("共有桥梁" + list.get(i).getCount() + "座")
                                                        .draggable(true);
                                                Marker marker = aMap.addMarker(markerOptions);
                                                // Opening the info window at once gives listener
                                                // something to react to.
                                                marker.showInfoWindow();
                                                // The region bean is attached so listener can read
                                                // its sublist and region code on tap.
                                                marker.setObject(list.get(i));

                                                // The count comes from the region's getCount, not
                                                // its sublist size, and must parse as an int.
                                                length = length + Integer.parseInt(list.get(i).getCount());
                                                for (int j = 0; j < list.get(i).getList().size(); j++) {
                                                    BridgeMarkerBean.ListBeanX.ListBean listBean = list.get(i).getList().get(j);
                                                    // Sums the length of every sublist entry of a placed
                                                    // region.
                                                    BridgeLength += Double.parseDouble(listBean.getBridgeLength());
                                                }
                                            }
                                        }

                                    }
                                    double i = BridgeLength / 1000;

                                    tv_drawinmap_1.setText("桥梁总数:");
                                    tv_drawinmap_11.setText(length + "座");
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");

                                    // Serialising the whole parsed bean under "json1" lets the
                                    // back button redraw this level without a new request.
                                    Gson gson = new Gson();
                                    String json1 = gson.toJson(bridgeMarkerBean);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json1", json1);

                                } else {
                                    Toast.makeText(DrawPointMap2.this, "请求出错", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "隧道":
                                TunnleMarkerBean tunnelMarkerBean = JsonUtil.json2Bean(response, TunnleMarkerBean.class);
                                if (tunnelMarkerBean != null && tunnelMarkerBean.getError() == 0) {
                                    List<TunnleMarkerBean.ListBeanX> list = tunnelMarkerBean.getList();
                                    int length = 0;
                                    double BridgeLength = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        String mgps = list.get(i).getMgps();
                                        if (!TextUtils.isEmpty(mgps)){
                                            String[] wizards = mgps.split("\\,");
                                            if (wizards.length == 2) {
                                                LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                                markerOptions = new MarkerOptions()
                                                        .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                        .position(latLng)
                                                        .title(list.get(i).getName())
                                                        .snippet("共有隧道" + list.get(i).getCount() + "道")
                                                        .draggable(true);
                                                Marker marker = aMap.addMarker(markerOptions);
                                                marker.showInfoWindow();
                                                marker.setObject(list.get(i));
                                                length = length + Integer.parseInt(list.get(i).getCount());

                                                for (int j = 0; j < list.get(i).getList().size(); j++) {
                                                    TunnleMarkerBean.ListBeanX.ListBean listBean = list.get(i).getList().get(j);
                                                    BridgeLength += Double.parseDouble(listBean.getGateLength());

                                                }

                                            }
                                        }

                                    }

                                    double i = BridgeLength / 1000;

                                    tv_drawinmap_1.setText("隧道总数:");
                                    tv_drawinmap_11.setText(length + "道");
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");

                                    Gson gson = new Gson();
                                    String json1 = gson.toJson(tunnelMarkerBean);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json1", json1);

                                } else {
                                    Toast.makeText(DrawPointMap2.this, "请求出错", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "服务区":
                                ArearMarkerBean arearMarkerBean = JsonUtil.json2Bean(response, ArearMarkerBean.class);
                                if (arearMarkerBean != null && arearMarkerBean.getError() == 0) {
                                    List<ArearMarkerBean.ListBeanX> list = arearMarkerBean.getList();
                                    int length = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        String mgps = list.get(i).getMgps();
                                        if (!TextUtils.isEmpty(mgps)){

                                            String[] wizards = mgps.split("\\,");
                                            if (wizards.length == 2) {
                                                LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                                markerOptions = new MarkerOptions()
                                                        .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                        .position(latLng)
                                                        .title(list.get(i).getName())
                                                        .snippet("共有隧道" + list.get(i).getCount() + "道")
                                                        .draggable(true);
                                                Marker marker = aMap.addMarker(markerOptions);
                                                marker.showInfoWindow();
                                                marker.setObject(list.get(i));
                                                length = length + Integer.parseInt(list.get(i).getCount());

                                            }
                                        }


                                    }

                                    tv_drawinmap_1.setText("服务区总数:");
                                    tv_drawinmap_11.setText(length + "个");
                                    tv_drawinmap_2.setVisibility(View.GONE);
                                    tv_drawinmap_22.setVisibility(View.GONE);


                                    Gson gson = new Gson();
                                    String json2 = gson.toJson(arearMarkerBean);
                                    // Service-area aggregates from this method are saved under
                                    // "json2", the opposite key from bridges and tunnels.
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json2", json2);

                                } else {
                                    Toast.makeText(DrawPointMap2.this, "请求出错", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }


                        // Closed after every response, matched or not.
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * 点4级查下级
     *
     * @param pocode
     */
    private void queryBridgeToCity(final String pocode) {
        // Same request and marker drawing as queryBridge, used by listener for bridge and tunnel
        // regions; here bridge and tunnel results go to "json2" and service-area results to
        // "json1", so the back button treats them as the lower level.
        LoadingUtils.showDialogLoad(this);
        if (params == null) {
            params = new HashedMap();
        }
        params.clear();
        params.put("regionCode", pocode);

        String substring;
        // Same trailing-comma removal; listener refills sb with the tapped region's ids just
        // before calling here.
        substring = sb.toString().substring(0, sb.toString().length() - 1);

        if (type.equals("桥梁")) {
            url = getString(R.string.base_url) + "statistic/bridge/searchPolymerization.json";

            params.put("bridgeId", substring);
        } else if (type.equals("隧道")) {
            url = getString(R.string.base_url) + "statistic/tunnel/searchPolymerization.json";
            params.put("tunnelId", substring);
        } else if (type.equals("服务区")) {
            url = getString(R.string.base_url) + "statistic/serviceArea/searchPolymerization.json";
            params.put("serviceId", substring);
        }


        OkHttpUtils.post().
                url(url).
                params(params).
                build().
                execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(DrawPointMap2.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        switch (type) {
                            case "桥梁":
                                BridgeMarkerBean bridgeMarkerBean = JsonUtil.json2Bean(response, BridgeMarkerBean.class);
                                if (bridgeMarkerBean != null && bridgeMarkerBean.getError() == 0) {
                                    List<BridgeMarkerBean.ListBeanX> list = bridgeMarkerBean.getList();
                                    int length = 0;
                                    double BridgeLength = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        String mgps = list.get(i).getMgps();
                                        if (!TextUtils.isEmpty(mgps)){

                                            String[] wizards = mgps.split("\\,");
                                            if (wizards.length == 2) {
                                                LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                                markerOptions = new MarkerOptions()
                                                        .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                        .position(latLng)
                                                        .title(list.get(i).getName())
                                                        .snippet("共有桥梁" + list.get(i).getCount() + "座")
                                                        .draggable(true);
                                                // Assigned to the marker field, which ends up
                                                // holding the last region drawn.
                                                marker = aMap.addMarker(markerOptions);
                                                marker.showInfoWindow();
                                                marker.setObject(list.get(i));


                                                length = length + Integer.parseInt(list.get(i).getCount());

                                                for (int j = 0; j < list.get(i).getList().size(); j++) {
                                                    BridgeMarkerBean.ListBeanX.ListBean listBean = list.get(i).getList().get(j);
                                                    BridgeLength += Double.parseDouble(listBean.getBridgeLength());
                                                }
                                            }
                                        }

                                    }
                                    double i = BridgeLength / 1000;

                                    tv_drawinmap_1.setText("桥梁总数:");
                                    tv_drawinmap_11.setText(length + "座");
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");

                                    Gson gson = new Gson();
                                    String json2 = gson.toJson(bridgeMarkerBean);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json2", json2);

                                } else {
                                    Toast.makeText(DrawPointMap2.this, "请求出错", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "隧道":
                                TunnleMarkerBean tunnelMarkerBean = JsonUtil.json2Bean(response, TunnleMarkerBean.class);
                                if (tunnelMarkerBean != null && tunnelMarkerBean.getError() == 0) {
                                    List<TunnleMarkerBean.ListBeanX> list = tunnelMarkerBean.getList();
                                    int length = 0;
                                    double BridgeLength = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        String mgps = list.get(i).getMgps();

                                        if (!TextUtils.isEmpty(mgps)){

                                            String[] wizards = mgps.split("\\,");
                                            if (wizards.length == 2) {
                                                LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                                markerOptions = new MarkerOptions()
                                                        .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                        .position(latLng)
                                                        .title(list.get(i).getName())
                                                        .snippet("共有隧道" + list.get(i).getCount() + "道")
                                                        .draggable(true);
                                                marker = aMap.addMarker(markerOptions);
                                                marker.showInfoWindow();
                                                marker.setObject(list.get(i));


                                                length = length + Integer.parseInt(list.get(i).getCount());

                                                // Lengths are not summed in this path, so
                                                // BridgeLength stays 0 and the length labels are
                                                // hidden below.
                                                for (int j = 0; j < list.get(i).getList().size(); j++) {
                                                    TunnleMarkerBean.ListBeanX.ListBean listBean = list.get(i).getList().get(j);
                                                }

                                            }
                                        }

                                    }

                                    double i = BridgeLength / 1000;

                                    tv_drawinmap_1.setText("隧道总数:");
                                    tv_drawinmap_11.setText(length + "道");
                                    // Hidden with GONE, so the texts set just after are not
                                    // visible.
                                    tv_drawinmap_2.setVisibility(View.GONE);
                                    tv_drawinmap_22.setVisibility(View.GONE);


                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");

                                    Gson gson = new Gson();
                                    String json1 = gson.toJson(tunnelMarkerBean);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json2", json1);

                                } else {
                                    Toast.makeText(DrawPointMap2.this, "请求出错", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "服务区":
                                ArearMarkerBean arearMarkerBean = JsonUtil.json2Bean(response, ArearMarkerBean.class);
                                if (arearMarkerBean != null && arearMarkerBean.getError() == 0) {
                                    List<ArearMarkerBean.ListBeanX> list = arearMarkerBean.getList();
                                    int length = 0;
                                    double BridgeLength = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        String mgps = list.get(i).getMgps();

                                        if (!TextUtils.isEmpty(mgps)){

                                            String[] wizards = mgps.split("\\,");
                                            if (wizards.length == 2) {
                                                LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                                markerOptions = new MarkerOptions()
                                                        .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                        .position(latLng)
                                                        .title(list.get(i).getName())
                                                        .snippet("共有隧道" + list.get(i).getCount() + "道")
                                                        .draggable(true);
                                                marker = aMap.addMarker(markerOptions);
                                                marker.showInfoWindow();
                                                marker.setObject(list.get(i));
                                                length = length + Integer.parseInt(list.get(i).getCount());

                                                for (int j = 0; j < list.get(i).getList().size(); j++) {
                                                }
                                            }
                                        }

                                    }

                                    double i = BridgeLength / 1000;

                                    tv_drawinmap_1.setText("服务区总数:");
                                    tv_drawinmap_11.setText(length + "个");
                                    tv_drawinmap_2.setVisibility(View.GONE);
                                    tv_drawinmap_22.setVisibility(View.GONE);


                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");

                                    Gson gson = new Gson();
                                    String json1 = gson.toJson(arearMarkerBean);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json1", json1);

                                } else {
                                    Toast.makeText(DrawPointMap2.this, "请求出错", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }


                        LoadingUtils.closeDialogLoad();
                    }
                });
    }


    /**
     * Releases the map and cluster layer and removes both saved levels, so a later launch starts
     * with no leftover back-stack data.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
        if (mClusterOverlay != null)
            mClusterOverlay.onDestroy();
        SharedPreferencesUtil.clear(this, "json1");
        SharedPreferencesUtil.clear(this, "json2");
        // Closes the loading dialog in case a request or drawpMark left it open.
        LoadingUtils.closeDialogLoad();
    }

    /**
     * MapView needs the activity's resume, pause and save-state calls forwarded to it; the next
     * three methods do only that.
     */
    @Override
    protected void onResume() {
        super.onResume();
        aMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the bundle that reaches onCreate again.
        aMapView.onSaveInstanceState(outState);
    }

    /**
     * Called by the cluster layer for each cluster size. Size 1 uses the facility icon chosen by
     * the bridge, tunnel and arear flags. Sizes 2 to 4 and 5 to 9 use mark_cluster cached under
     * keys 2 and 3, and 10 or more looks up key 4 and otherwise loads mark_cluster from resources.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        ScreenUtil.dip2px(getApplicationContext(), 18);
        Drawable bitmapDrawable = null;
        if (clusterNum == 1) {
            // Once the single-point icon is cached, later calls return it without consulting the
            // flags.
            bitmapDrawable = mBackDrawAbles.get(1);
            if (bitmapDrawable == null) {
                // Checked in the order bridge, tunnel, area; each drawpMark path sets only one
                // flag, so one icon is chosen, and with none set the cache stores null.
                if (bridge) {
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_bridge);
                }
                if (tunnel) {
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_tunnel);
                }
                if (arear) {
                    bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.mark_area);
                }

                mBackDrawAbles.put(1, bitmapDrawable);
            }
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
     * Returns a square bitmap of side 2 * radius holding a filled disc in the given colour; radius
     * 10 gives a 20 by 20 bitmap.
     */
    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        paint.setColor(color);
        // useCenter true fills the wedge, so a full 360-degree sweep gives a solid disc.
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }

    /**
     * 点击单点进入详情界面，点击聚合点放大地图
     *
     * @param marker       点击的点
     * @param clusterItems
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // A single item opens searchActivitySigle with extras from the bean that drawpMark
        // attached; the bean's class shows where it came from, StatisticDetailsEntetyBT for passed
        // points and the ListBean classes for server sublists.
        if (clusterItems.size() == 1) { //单点
            // Items in layers built here are RegionItem instances from drawpMark, so the cast
            // holds for clusters created in this activity.
            RegionItem clusterItem = (RegionItem) clusterItems.get(0);
            Object object = clusterItem.getObject();
            if (object instanceof StatisticDetailsEntetyBT) {
                StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) object;
                // Passed points are routed by their own type field, each with its own set of
                // extras; tunnels send the road name as roadNumber.
                if (bean.getType().equals("桥梁")) {

                    Intent intent = new Intent(this, searchActivitySigle.class);
                    intent.putExtra("regioncode", bean.getRun_regionCode());
                    intent.putExtra("pno", bean.getCenterPNO());
                    intent.putExtra("roadNumber", bean.getRoadNumber());
                    intent.putExtra("name", bean.getBridgeName());
                    // Concatenating with "" turns the count into text, so 5 is sent as "5".
                    intent.putExtra("hot", bean.getHotCount() + "");
                    intent.putExtra("Distance", bean.getDistance());
                    intent.putExtra("mgps", bean.getGps());
                    intent.putExtra("bridgetype", bean.getSpanCName() + "");
                    intent.putExtra("bridgetype2", bean.getStructureName() + "");
                    intent.putExtra("type", "桥梁");
                    startActivity(intent);
                } else if (bean.getType().equals("服务区")) {
                    Intent intent = new Intent(this, searchActivitySigle.class);
                    intent.putExtra("regioncode", bean.getRun_regionCode());
                    intent.putExtra("pno", bean.getCenterPNO());
                    intent.putExtra("roadNumber", bean.getRoadNumber());
                    intent.putExtra("name", bean.getServiceAreaName());
                    intent.putExtra("hot", bean.getHotCount() + "");
                    intent.putExtra("Distance", bean.getDistance());
                    intent.putExtra("mgps", bean.getGps());
                    intent.putExtra("type", "服务区");
                    startActivity(intent);

                } else if (bean.getType().equals("隧道")) {

                    Intent intent = new Intent(this, searchActivitySigle.class);
                    intent.putExtra("regioncode", bean.getRun_regionCode());
                    intent.putExtra("roadNumber", bean.getRoadName());
                    intent.putExtra("name", bean.getTunnelName());
                    intent.putExtra("pno", bean.getCenterPNO());
                    intent.putExtra("hot", bean.getHotCount() + "");
                    intent.putExtra("Distance", bean.getDistance());
                    intent.putExtra("mgps", bean.getGps());
                    intent.putExtra("tunneltypename", bean.getTypeName());
                    intent.putExtra("type", "隧道");
                    startActivity(intent);
                }

            } else if (object instanceof BridgeMarkerBean.ListBeanX.ListBean) {
                // Server sublist beans supply getRegionCode and getMgps where passed points use
                // getRun_regionCode and getGps.
                BridgeMarkerBean.ListBeanX.ListBean bean = (BridgeMarkerBean.ListBeanX.ListBean) object;
                Intent intent = new Intent(this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getRegionCode());
                intent.putExtra("pno", bean.getCenterPNO());
                intent.putExtra("roadNumber", bean.getRoadNumber());
                intent.putExtra("name", bean.getBridgeName());
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance());
                intent.putExtra("mgps", bean.getMgps());
                intent.putExtra("bridgetype", bean.getSpanCName() + "");
                intent.putExtra("bridgetype2", bean.getStructureName() + "");
                intent.putExtra("type", "桥梁");
                startActivity(intent);
            } else if (object instanceof TunnleMarkerBean.ListBeanX.ListBean) {
                TunnleMarkerBean.ListBeanX.ListBean bean = (TunnleMarkerBean.ListBeanX.ListBean) object;
                Intent intent = new Intent(this, searchActivitySigle.class);
                intent.putExtra("regioncode", bean.getRegionCode());
                intent.putExtra("roadNumber", bean.getRoadName());
                intent.putExtra("name", bean.getName());
                intent.putExtra("pno", bean.getCenterPNO());
                intent.putExtra("hot", bean.getHotCount() + "");
                intent.putExtra("Distance", bean.getDistance());
                intent.putExtra("mgps", bean.getMgps());
                intent.putExtra("tunneltypename", bean.getTypeName());
                intent.putExtra("type", "隧道");
                startActivity(intent);
            }


        } else {
            // A cluster of two or more zooms in two levels from the current zoom, for example 7 to
            // 9, so the layer can split it.
            CameraPosition cameraPosition = aMap.getCameraPosition();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom + 2));//放大两级
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Closes any loading dialog each time the activity starts.
        LoadingUtils.closeDialogLoad();
    }

    @Override
    public void onClick(View v) {
        // iv_black leaves directly, iv_clear returns to MainActivity, and iv_back steps back one
        // level from the JSON the request methods saved, finishing only when no saved level
        // remains.
        switch (v.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.iv_back:
                String json1 = SharedPreferencesUtil.getString(DrawPointMap2.this, "json1", "");
                String json2 = SharedPreferencesUtil.getString(DrawPointMap2.this, "json2", "");
                Gson gson;
                // An empty json2 means only the top level is saved: with clustered points on
                // screen that level is redrawn, otherwise back leaves.
                if (TextUtils.isEmpty(json2)) {
                    if (!TextUtils.isEmpty(json1)) {
                        if (isInDrawpMark) {
                            // Clearing the map removes the outline as well, so query redraws it
                            // before the cluster overlay is destroyed and markers are rebuilt.
                            aMap.clear();
                            query(StatisticData.ProvinceName);
                            if (mClusterOverlay != null) {
                                mClusterOverlay.onDestroy();
                            }
                            switch (type) {
                                case "桥梁":
                                    BridgeMarkerBean bean = JsonUtil.json2Bean(json1, BridgeMarkerBean.class);
                                    List<BridgeMarkerBean.ListBeanX> list = bean.getList();
                                    int length = 0;
                                    double BridgeLength = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        String mgps = list.get(i).getMgps();
                                        // Entries without coordinates, or with other than two
                                        // parts, are skipped, as in the request methods.
                                        if (TextUtils.isEmpty(mgps) || mgps.split("\\,").length != 2) {
                                            continue;
                                        }

                                        String[] wizards = mgps.split("\\,");
                                        LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                        markerOptions = new MarkerOptions()
                                                .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                .position(latLng)
                                                .title(list.get(i).getName())
                                                .snippet("共有桥梁" + list.get(i).getCount() + "座")
                                                .draggable(true);
                                        marker = aMap.addMarker(markerOptions);
                                        marker.showInfoWindow();
                                        marker.setObject(list.get(i));

                                        length += Integer.parseInt(list.get(i).getCount());
                                        for (int j = 0; j < list.get(i).getList().size(); j++) {
                                            BridgeMarkerBean.ListBeanX.ListBean listBean = list.get(i).getList().get(j);
                                            BridgeLength += Double.parseDouble(listBean.getBridgeLength());
                                        }
                                    }
                                    double i = BridgeLength / 1000;

                                    tv_drawinmap_1.setText("桥梁总数:");
                                    tv_drawinmap_11.setText(length + "座");
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i + "km");

                                    gson = new Gson();
                                    String json = gson.toJson(bean);
                                    // Saves the redrawn level back under json1 and empties json2,
                                    // so the next press finds only the top level and leaves unless
                                    // clustering has run again.
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json1", json);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json2", "");
                                    break;
                                case "隧道":


                                    TunnleMarkerBean tunnelMarkerBean = JsonUtil.json2Bean(json1, TunnleMarkerBean.class);
                                    List<TunnleMarkerBean.ListBeanX> beanList = tunnelMarkerBean.getList();
                                    int length2 = 0;
                                    double BridgeLength2 = 0;


                                    for (int k = 0; k < beanList.size(); k++) {
                                        String mgps = beanList.get(k).getMgps();
                                        if (TextUtils.isEmpty(mgps) || mgps.split("\\,").length != 2) {
                                            continue;
                                        }

                                        String[] wizards = mgps.split("\\,");
                                        LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                        markerOptions = new MarkerOptions()
                                                .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                .position(latLng)
                                                .title(beanList.get(k).getName())
                                                .snippet("共有隧道" + beanList.get(k).getCount() + "道")
                                                .draggable(true);
                                        marker = aMap.addMarker(markerOptions);
                                        marker.showInfoWindow();
                                        marker.setObject(beanList.get(k));


                                        length2 += Integer.parseInt(beanList.get(k).getCount());
                                        for (int j = 0; j < beanList.get(k).getList().size(); j++) {
                                            TunnleMarkerBean.ListBeanX.ListBean listBean = beanList.get(k).getList().get(j);
                                            BridgeLength2 += Double.parseDouble(listBean.getGateLength());
                                        }
                                    }
                                    double i2 = BridgeLength2 / 1000;

                                    tv_drawinmap_1.setText("隧道总数:");
                                    tv_drawinmap_11.setText(length2 + "道");
                                    tv_drawinmap_2.setText("总里程:");
                                    tv_drawinmap_22.setText(i2 + "km");

                                    String json3 = new Gson().toJson(tunnelMarkerBean);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json1", json3);
                                    SharedPreferencesUtil.saveString(DrawPointMap2.this, "json2", "");
                                    break;
                                // Service areas are not redrawn here, though isInDrawpMark is
                                // still cleared after the switch.
                                case "服务区":
                                    break;
                            }
                            isInDrawpMark = false;
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    // With json2 present and clustered points on screen, the lower level in json2
                    // is redrawn and kept, so the next press moves on to json1.
                    if (isInDrawpMark) {
                        aMap.clear();
                        // Unlike the json1 path, the province outline is not redrawn here.
                        if (mClusterOverlay != null) {
                            mClusterOverlay.onDestroy();
                        }
                        switch (type) {
                            case "桥梁":
                                BridgeMarkerBean bean = JsonUtil.json2Bean(json2, BridgeMarkerBean.class);
                                List<BridgeMarkerBean.ListBeanX> list = bean.getList();
                                int length = 0;
                                double BridgeLength = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    String mgps = list.get(i).getMgps();
                                    if (!TextUtils.isEmpty(mgps)){

                                        String[] wizards = mgps.split("\\,");
                                        if (wizards.length == 2) {

                                            LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                            markerOptions = new MarkerOptions()
                                                    .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                    .position(latLng)
                                                    .title(list.get(i).getName())
                                                    .snippet("共有桥梁" + list.get(i).getCount() + "座")
                                                    .draggable(true);
                                            marker = aMap.addMarker(markerOptions);
                                            marker.showInfoWindow();
                                            marker.setObject(list.get(i));
                                            length += Integer.parseInt(list.get(i).getCount());

                                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                                BridgeMarkerBean.ListBeanX.ListBean listBean = list.get(i).getList().get(j);
                                                BridgeLength += Double.parseDouble(listBean.getBridgeLength());
                                            }
                                        }
                                    }

                                }
                                double i = BridgeLength / 1000;

                                tv_drawinmap_1.setText("桥梁总数:");
                                tv_drawinmap_11.setText(length + "座");
                                tv_drawinmap_2.setText("总里程:");
                                tv_drawinmap_22.setText(i + "km");

                                gson = new Gson();
                                String json = gson.toJson(bean);
                                SharedPreferencesUtil.saveString(DrawPointMap2.this, "json2", json);

                                isInDrawpMark = false;
                                break;
                            case "隧道":
                                TunnleMarkerBean tunnelBean = JsonUtil.json2Bean(json2, TunnleMarkerBean.class);
                                List<TunnleMarkerBean.ListBeanX> tunnelList = tunnelBean.getList();
                                int length2 = 0;
                                for (int k = 0; k < tunnelList.size(); k++) {
                                    String mgps = tunnelList.get(k).getMgps();
                                    if (!TextUtils.isEmpty(mgps)) {
                                        String[] wizards = mgps.split("\\,");
                                        if (wizards.length == 2) {
                                            LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                            markerOptions = new MarkerOptions()
                                                    .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                    .position(latLng)
                                                    .title(tunnelList.get(k).getName())
                                                    .snippet("共有隧道" + tunnelList.get(k).getCount() + "道")
                                                    .draggable(true);
                                            marker = aMap.addMarker(markerOptions);
                                            marker.showInfoWindow();
                                            marker.setObject(tunnelList.get(k));
                                            length2 += Integer.parseInt(tunnelList.get(k).getCount());
                                        }
                                    }
                                }
                                // This tunnel redraw updates only the count; the length labels
                                // keep their previous text.
                                tv_drawinmap_1.setText("隧道总数:");
                                tv_drawinmap_11.setText(length2 + "道");
                                isInDrawpMark = false;
                                break;
                            case "服务区":
                                break;
                        }
                    } else {
                        // With json2 present but aggregates on screen, back climbs to the json1
                        // level and empties json2, so the following press leaves.
                        aMap.clear();
                        if (mClusterOverlay != null) {
                            mClusterOverlay.onDestroy();
                        }
                        switch (type) {
                            case "桥梁":
                                BridgeMarkerBean bean = JsonUtil.json2Bean(json1, BridgeMarkerBean.class);
                                List<BridgeMarkerBean.ListBeanX> list = bean.getList();
                                int length = 0;
                                double BridgeLength = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    String mgps = list.get(i).getMgps();
                                    if (!TextUtils.isEmpty(mgps)) {

                                        String[] wizards = mgps.split("\\,");
                                        if (wizards.length == 2) {
                                            LatLng latLng = new LatLng(Double.parseDouble(wizards[1]), Double.parseDouble(wizards[0]));
                                            markerOptions = new MarkerOptions()
                                                    .icon(BitmapDescriptorFactory.defaultMarker(30f))
                                                    .position(latLng)
                                                    .title(list.get(i).getName())
                                                    .snippet("共有桥梁" + list.get(i).getCount() + "座")
                                                    .draggable(true);
                                            marker = aMap.addMarker(markerOptions);
                                            marker.showInfoWindow();
                                            marker.setObject(list.get(i));


                                            length += Integer.parseInt(list.get(i).getCount());
                                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                                BridgeMarkerBean.ListBeanX.ListBean listBean = list.get(i).getList().get(j);
                                                BridgeLength += Double.parseDouble(listBean.getBridgeLength());
                                            }
                                        }
                                    }
                                }
                                double i = BridgeLength / 1000;

                                tv_drawinmap_1.setText("桥梁总数:");
                                tv_drawinmap_11.setText(length + "座");
                                tv_drawinmap_2.setText("总里程:");
                                tv_drawinmap_22.setText(i + "km");

                                gson = new Gson();
                                String json3 = gson.toJson(bean);
                                SharedPreferencesUtil.saveString(DrawPointMap2.this, "json1", json3);
                                SharedPreferencesUtil.saveString(DrawPointMap2.this, "json2", "");
                                break;
                            // For tunnels and service areas this step clears the map and draws
                            // nothing.
                            case "隧道":
                                break;
                            case "服务区":
                                break;
                        }
                    }

                }


                break;
            case R.id.iv_clear:
                // Starts MainActivity and closes this screen; no intent flags are set.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }


    /**
     * 桥梁界面里点击去对应的界面
     */
    private AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {

        // Clears the map first, then either clusters the tapped region's sublist, or reloads sb
        // with that region's ids and requests the next level. The request happens only when the
        // region has ten or more entries and a code ending in "0000".
        @Override
        public void onInfoWindowClick(Marker marker) {
            aMap.clear();
            Object object = marker.getObject();
            switch (type) {
                case "桥梁":
                    // The attached object must be the ListBeanX class matching type, as set by the
                    // request methods and the back button.
                    BridgeMarkerBean.ListBeanX bean = (BridgeMarkerBean.ListBeanX) object;

                    // Ten-entry threshold; smaller regions always cluster their sublist.
                    if (bean.getList().size() >= 10) { //不少于10个,直接查它的下级
                        final String regionCode2 = bean.getRegionCode();
                        // substring(2) of "320000" is "0000", so that region requests the next
                        // level, while "320500" gives "0500" and is clustered.
                        String substring = regionCode2.substring(2, regionCode2.length());
                        if (substring.equals("0000")) { //直接查它的下级
                            //点击市级,点市级下方的区县
                            List<BridgeMarkerBean.ListBeanX.ListBean> list = bean.getList();
                            // sb is emptied and refilled with only this region's ids, which the
                            // next request sends.
                            sb.delete(0, sb.length());
                            for (int i = 0; i < list.size(); i++) {
                                sb.append(list.get(i).getId() + ",");
                            }
                            queryBridgeToCity(regionCode2);
                        } else {  //点区县
                            drawpMark(bean.getList(), true);
                        }
                    } else {
                        drawpMark(bean.getList(), true);
                    }
                    break;
                case "服务区":
                    ArearMarkerBean.ListBeanX bean2 = (ArearMarkerBean.ListBeanX) object;
                    if (bean2.getList().size() >= 10) { //不少于10个,直接查它的下级
                        // Shows a short toast naming the branch taken before continuing.
                        Toast.makeText(DrawPointMap2.this, "多个", Toast.LENGTH_SHORT).show();
                        final String regionCode2 = bean2.getRegionCode();
                        String substring = regionCode2.substring(2, regionCode2.length());
                        if (substring.equals("0000")) { //直接查它的下级
                            List<ArearMarkerBean.ListBeanX.ListBean> list = bean2.getList();
                            sb.delete(0, sb.length());
                            for (int i = 0; i < list.size(); i++) {
                                sb.append(list.get(i).getId() + ",");
                            }

                            // Service areas call queryBridge rather than queryBridgeToCity, so
                            // this level is also saved under "json2".
                            queryBridge(regionCode2);
                        } else {  //点区县
                            drawpMark(bean2.getList(), true);
                        }
                    } else {
                        Toast.makeText(DrawPointMap2.this, "一个", Toast.LENGTH_SHORT).show();
                        drawpMark(bean2.getList(), true);
                    }
                    break;
                case "隧道":
                    TunnleMarkerBean.ListBeanX bean1 = (TunnleMarkerBean.ListBeanX) object;
                    if (bean1.getList().size() >= 10) { //不少于10个,直接查它的下级
                        final String regionCode1 = bean1.getRegionCode();
                        String substring2 = regionCode1.substring(2, regionCode1.length());
                        if (substring2.equals("0000")) { //直接查它的下级
                            List<TunnleMarkerBean.ListBeanX.ListBean> list = bean1.getList();
                            sb.delete(0, sb.length());
                            for (int i = 0; i < list.size(); i++) {
                                sb.append(list.get(i).getId() + ",");
                            }
                            queryBridgeToCity(regionCode1);

                        } else {  //点区县
                            drawpMark(bean1.getList(), true);
                        }
                    } else {
                        drawpMark(bean1.getList(), true);
                    }
                    break;
            }
        }
    };

    /**
     * Formats with DecimalFormat "#.00", which always gives two decimals and no forced leading
     * zero, so 2.5 gives "2.50" and 0.5 gives ".50"; rounding uses DecimalFormat's default
     * half-even mode.
     */
    public String m2(double f) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(f);
    }
}
