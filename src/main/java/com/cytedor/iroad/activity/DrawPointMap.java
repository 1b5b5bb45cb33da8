/*
 * Shows a list of bridge, tunnel or service-area records, passed in through the launching Intent,
 * as clustered markers on an AMap map, with the named province's boundary traced in blue. onCreate
 * reads the extras, and initView sets up the map and starts an asynchronous district search. That
 * search's callback centres the camera and draws the boundary on a worker thread. When the map
 * finishes loading, onMapLoaded parses each record's GPS string on another thread, fills the
 * summary labels and builds a ClusterOverlay that calls back into getDrawAble for marker images
 * and into onClick(Marker, List) for taps. A tap on a single-item cluster opens a detail screen
 * filled from that record.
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
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.search.searchActivitySigle;
import com.cytedor.iroad.activity.search.searchActivitySigle2;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.cluster.cluster.ClusterClickListener;
import com.cytedor.iroad.utils.cluster.cluster.ClusterItem;
import com.cytedor.iroad.utils.cluster.cluster.ClusterOverlay;
import com.cytedor.iroad.utils.cluster.cluster.ClusterRender;
import com.cytedor.iroad.utils.cluster.cluster.demo.RegionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DrawPointMap extends AppCompatActivity implements AMap.OnMapLoadedListener,ClusterRender,
        ClusterClickListener,View.OnClickListener{
    private MapView aMapView;
    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    private UiSettings mUiSettings;
    /**
     * Records from the "point" extra; onMapLoaded casts every element to StatisticDetailsEntetyBT,
     * so the caller must put only that type in the list.
     */
    private ArrayList<Object> points;
    /**
     * GPS strings of the records that had one; its size is the count shown in the summary, and its
     * middle entry picks the camera target.
     */
    private ArrayList<String> strings;
    /**
     * Used as the keyword of the district search that centres the map and draws the boundary.
     */
    private String provinceName;
    /**
     * Statistic name from the caller; it sets the title and, for service areas, the summary label.
     */
    private String key;
    /**
     * Scratch value holding the GPS string of the record currently being parsed in onMapLoaded.
     */
    private String mgps;
    private TextView tv_drawinmap_1;
    private TextView tv_drawinmap_11;
    private TextView tv_drawinmap_2;
    private TextView tv_drawinmap_22;
    private int inZ;
    private TextView tv_title;
    private ImageView iv_back;
    private ImageView iv_black;
    /**
     * Total mileage text from the caller, shown with "km" in the bridge and tunnel summaries.
     */
    private String length;
    private ImageView iv_clear;
    /**
     * Passed unchanged to the service-area detail screen when a service-area marker is tapped.
     */
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_point_map);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the Intent must carry extras including a
        // "point" list; the cast to ArrayList is unchecked.
        points=(ArrayList<Object>)intent.getExtras().get("point");
        provinceName = intent.getStringExtra("provinceName");
        key = intent.getStringExtra("key");
        length = intent.getStringExtra("length");
        level = intent.getStringExtra("level");
        // The saved bundle is passed on because MapView.onCreate needs it before the map is used.
        initView(savedInstanceState);


    }

    private void initView(Bundle savedInstanceState) {
        aMapView = (MapView) findViewById(R.id.point_mapView);
        // MapView must receive the activity's onCreate bundle before getMap is called; the
        // lifecycle overrides below forward onResume, onPause, onSaveInstanceState and onDestroy
        // to it in the same way.
        aMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = aMapView.getMap();
            // Registering here makes onMapLoaded run once the map is ready, which is where the
            // markers are built.
            aMap.setOnMapLoadedListener(this);
        }
        mUiSettings = aMap.getUiSettings();
        // Rotation and tilt are switched off, so the map stays north-up and flat.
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
            //设置中心城市
            query(provinceName);


        // The "bridge total" key gets the title "bridge count"; any other key is used as the title
        // unchanged.
        if ("桥梁总".equals(key)){
            tv_title.setText("桥梁总数");
        }
        else {
            tv_title.setText(key);
        }
        // The search callback, onStart and onDestroy also call closeDialogLoad, so the dialog is
        // dismissed by whichever of them runs first.
        LoadingUtils.closeDialogLoad();
    }

    /**
     * Looks up the district by name with boundaries enabled. Only the first match is used: the
     * camera moves to its centre at zoom 7, and then, on a new thread, each boundary string
     * becomes a closed blue polyline.
     */
    private void query(String provinceName) {
        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();

        //设置查询关键字；
        query.setKeywords(provinceName);
        //设置查询行政区边界开关；
        query.setShowBoundary(true);
        search.setQuery(query);
        //设置查询回调；

        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult district) {
                //行政区查询回调接口；
                if (district != null && district.getDistrict() != null && !district.getDistrict().isEmpty()) {
                    //行政区查询结果类DistrictResult，里面包含很多方法，包括问区边界字符串数组、中心点等；
                    final DistrictItem item = district.getDistrict().get(0);
                    // A null first entry ends the callback after closing the dialog, so neither
                    // camera move nor boundary drawing happens.
                    if (null == item) {
                        LoadingUtils.closeDialogLoad();
                        return;
                    }
                    LatLonPoint centerLatLng = item.getCenter();
                    // Without a centre the camera stays where it is and the dialog is not closed
                    // here, but the boundary is still drawn below.
                    if (centerLatLng != null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLatLng.getLatitude(),
                                centerLatLng.getLongitude()), 7));
                        LoadingUtils.closeDialogLoad();
                    }
                    // Parsing runs on a separate thread so the callback returns at once; the
                    // polylines are added to aMap from that thread.
                    new Thread() {
                        public void run() {
                            //行政区划边界数组，其中的字符串就是多边形点的集合，下面会对这个边界坐标串进行解析和绘制；
                            String[] boundary = item.districtBoundary();
                            // No boundary data means no outline is drawn; the camera move above
                            // still stands.
                            if (boundary == null || boundary.length == 0) {
                                return;
                            }
                            for (String bou : boundary
                            ) {
                                // Each boundary string is a ring of points separated by ';', with
                                // each point written "lon,lat", so ss[1] is latitude and ss[0]
                                // longitude; for example "116.4,39.9;116.5,39.9" gives
                                // LatLng(39.9,116.4) and then LatLng(39.9,116.5).
                                String[] lat = bou.split(";");
                                PolylineOptions polylineOption = new PolylineOptions();
                                boolean isFirst = true;
                                LatLng firstLatLng = null;
                                for (String lats : lat
                                ) {
                                    String[] ss = lats.split(",");
                                    if (isFirst) {
                                        isFirst = false;
                                        firstLatLng = new LatLng(Double.parseDouble(ss[1]), Double.parseDouble(ss[0]));
                                    }

                                    polylineOption.add(new LatLng(Double.parseDouble(ss[1]), Double.parseDouble(ss[0])));
                                }

                                // Appending the first point again closes the ring, so the outline
                                // has no gap between its last and first points.
                                if (firstLatLng != null) {
                                    polylineOption.add(firstLatLng);
                                }

                                polylineOption.width(10).color(Color.BLUE);

                                aMap.addPolyline(polylineOption);

                            }
                        }
                    }.start();
                }
                else {
                    // No district matched: only the dialog is closed, and the camera keeps its
                    // default position.
                    LoadingUtils.closeDialogLoad();
                }
            }
        });
        //异步查询行政区
        search.searchDistrictAsyn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
        // The overlay exists only after onMapLoaded's worker thread has built it, hence the null
        // check.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        LoadingUtils.closeDialogLoad();

    }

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
        aMapView.onSaveInstanceState(outState);
    }

    private ClusterOverlay mClusterOverlay;
    /**
     * Cluster radius in dp, converted to pixels with ScreenUtil.dip2px when the overlay is built.
     */
    private int clusterRadius = 100;
    /**
     * At most one of these three flags is set true by onMapLoaded, from the first record's type;
     * getDrawAble reads them to pick the single-marker icon.
     */
    private boolean arear;
    private boolean bridge;
    private boolean tunnel;

    @Override
    public void onMapLoaded() {
        // Reset on each map load, so the count and camera target come only from this pass.
        strings = new ArrayList<>();
        new Thread() {
            public void run() {
                final List<ClusterItem> items = new ArrayList<ClusterItem>();
                // An empty list skips all parsing, so no overlay is created and the summary labels
                // are left untouched.
                if (points.size() != 0){
                    Object object = points.get(0);
                    StatisticDetailsEntetyBT bean22 = (StatisticDetailsEntetyBT) object;
                    // Only the first record's type selects the branch; every record in the list is
                    // then parsed the same way, whatever its own type.
                    if (bean22.getType().equals("服务区")){
                        arear = true;
                        bridge = false;
                        tunnel = false;
                        for (int i = 0; i < points.size(); i++) {
                            StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) points.get(i);
                            mgps = bean.getGps();
                            if (!TextUtils.isEmpty(mgps)) {
                                // The GPS string is "lon,lat": "120.1,30.2" gives lat 30.2 and lon
                                // 120.1; records with an empty string are skipped and not counted.
                                String[] split = mgps.split("\\,");
                                double lat = Double.parseDouble(split[1]);
                                double lon = Double.parseDouble(split[0]);

                                LatLng latLng = new LatLng(lat, lon, false);
                                // The record is attached to the cluster item so onClick can read
                                // it back when the marker is tapped.
                                RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                regionItem.setObject(bean);
                                items.add(regionItem);
                                strings.add(mgps);
                            }
                            // This update is posted from inside the loop, once per record; each
                            // run shows strings.size() as it stands when the UI thread executes
                            // it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The "service star rating" key is labelled "service area
                                    // total"; other keys are labelled as the key followed by
                                    // "total". The mileage line is hidden because service areas
                                    // have no length.
                                    if (key.equals("服务星级")) {
                                        tv_drawinmap_1.setText("服务区总数:");
                                    } else {
                                        tv_drawinmap_1.setText(key + "总数:");
                                    }
                                    tv_drawinmap_11.setText(strings.size() + "个");
                                    tv_drawinmap_2.setVisibility(View.INVISIBLE);
                                    tv_drawinmap_22.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    }else if (bean22.getType().equals("桥梁")){
                        arear = false;
                        bridge = true;
                        tunnel = false;
                        for (int i = 0; i < points.size(); i++) {
                            StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) points.get(i);
                            mgps = bean.getGps();
                            if (!TextUtils.isEmpty(mgps)) {
                                String[] split = mgps.split("\\,");
                                double lat = Double.parseDouble(split[1]);
                                double lon = Double.parseDouble(split[0]);

                                LatLng latLng = new LatLng(lat, lon, false);
                                RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                regionItem.setObject(bean);
                                items.add(regionItem);
                                strings.add(mgps);
                            }
                        }
                        // Posted once after the loop, so the bridge count in 座 is final; the
                        // mileage comes from the length extra.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_drawinmap_1.setText("桥梁总数:");
                                tv_drawinmap_11.setText(strings.size() + "座");
                                tv_drawinmap_2.setText("总里程:");
                                tv_drawinmap_22.setText(length + "km");
                            }
                        });

                    }else if(bean22.getType().equals("隧道")){
                        arear = false;
                        bridge = false;
                        tunnel = true;
                        for (int i = 0; i < points.size(); i++) {
                            StatisticDetailsEntetyBT bean = (StatisticDetailsEntetyBT) points.get(i);
                            mgps = bean.getGps();
                            if (!TextUtils.isEmpty(mgps)) {
                                String[] split = mgps.split("\\,");
                                double lat = Double.parseDouble(split[1]);
                                double lon = Double.parseDouble(split[0]);

                                LatLng latLng = new LatLng(lat, lon, false);
                                RegionItem regionItem = new RegionItem(latLng, "test" + i);
                                regionItem.setObject(bean);
                                items.add(regionItem);
                                strings.add(mgps);
                            }
                        }
                        // Same summary as for bridges, with the count in 道 for tunnels.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_drawinmap_1.setText("隧道总数:");
                                tv_drawinmap_11.setText(strings.size() + "道");
                                tv_drawinmap_2.setText("总里程:");
                                tv_drawinmap_22.setText(length + "km");
                            }
                        });
                    }

                    // No record had coordinates: a "no data found" toast is shown, and the overlay
                    // below is still created, with no items.
                    if (strings.size() == 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DrawPointMap.this, "未找到数据", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }else {
                        // The camera centres on the middle GPS string, e.g. 5 strings gives index
                        // 2, at zoom 7 with no tilt or bearing. A string that does not split into
                        // exactly two parts leaves the camera unmoved.
                        String[] split = strings.get(strings.size() / 2).split("\\,");
                        if (split.length == 2) {
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(split[1]),Double.parseDouble(split[0])), 7, 0, 0)));
                        }
                    }

                    // The overlay is built after the camera move, from all parsed items, with this
                    // activity as both its renderer and its click listener.
                    mClusterOverlay = new ClusterOverlay(aMap, items,
                            ScreenUtil.dip2px(getApplicationContext(), clusterRadius),
                            getApplicationContext());
                    mClusterOverlay.setClusterRenderer(DrawPointMap.this);
                    mClusterOverlay.setOnClusterClickListener(DrawPointMap.this);
                }

            }
        }.start();


    }
    public static final int MARKER_NORMA = 1;
    public static final int MARKER_TOGE = 2;
    public static int markerStatus = MARKER_NORMA;
    public static float ORGZOON = 8f;
    public Map<String, Marker> markerMap = new ConcurrentHashMap<>();
    /**
     * Caches marker drawables by size bucket: key 1 for single records, 2 for clusters of 2–4, 3
     * for 5–9 and 4 for 10 or more.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();

    /**
     * Picks the marker image by cluster size. A single record uses the icon for the type set in
     * onMapLoaded, and any larger cluster uses mark_cluster. Images are cached in mBackDrawAbles
     * by bucket, e.g. clusterNum 3 uses key 2 and clusterNum 7 uses key 3.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        ScreenUtil.dip2px(getApplicationContext(), 18);
        Drawable drawable = null;
        if (clusterNum == 1) {
            drawable = mBackDrawAbles.get(1);
            // If none of the three flags is set, drawable stays null and null is stored, so the
            // lookup is tried again on the next call.
            if (drawable == null) {
                if (bridge){
                     drawable = getApplication().getResources().getDrawable(
                            R.mipmap.mark_bridge);
                }
                if (tunnel){
                    drawable = getApplication().getResources().getDrawable(
                            R.mipmap.mark_tunnel);
                }
                // The checks run in the order bridge, tunnel, service area, so the last flag that
                // is true decides the icon.
                if (arear){
                    drawable = getApplication().getResources().getDrawable(
                            R.mipmap.fuwuqu);
                }
                mBackDrawAbles.put(1, drawable);
            }
        } else if (clusterNum < 5) {

            drawable = mBackDrawAbles.get(2);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(
                        R.mipmap.mark_cluster);
                mBackDrawAbles.put(2, drawable);
            }
        } else if (clusterNum < 10) {
            drawable = mBackDrawAbles.get(3);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(
                        R.mipmap.mark_cluster);
                mBackDrawAbles.put(3, drawable);
            }
        } else {
            drawable = mBackDrawAbles.get(4);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(
                        R.mipmap.mark_cluster);
            }
        }
        return drawable;
    }

    /**
     * 绘制marker圆形文本背景
     *
     * @return Bitmap
     */
    private Bitmap drawCircle(int radius, int color) {

        // The bitmap is a square 2*radius on each side, e.g. radius 20 gives 40x40, and the circle
        // is drawn into its full bounds.
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);


        Paint circlePaint = new Paint();

        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);    //矩形

        circlePaint.setColor(color);

        // A 360-degree arc with useCenter true and the default fill style of Paint gives a solid
        // disc of the given colour.
        canvas.drawArc(rectF, 0, 360, true, circlePaint);

        return bitmap;

    }

    /**
     * 点击事件回调方法
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // Only a cluster of exactly one item opens a detail screen; taps on larger clusters do
        // nothing here.
        if (clusterItems.size() == 1) {
            RegionItem clusterItem =  (RegionItem)clusterItems.get(0);
            Object object = clusterItem.getObject();
            // The record attached in onMapLoaded is read back here. Bridges and tunnels open
            // searchActivitySigle, service areas open searchActivitySigle2, and any other type
            // opens nothing.
            if(object instanceof StatisticDetailsEntetyBT){
                StatisticDetailsEntetyBT item = (StatisticDetailsEntetyBT)object;
                if(item.getType().equals("桥梁")){
                    Intent intent = new Intent(this, searchActivitySigle.class);
                    intent.putExtra("regioncode",item.getRun_regionCode()); //属于哪个区域
                    intent.putExtra("pno",item.getCenterPNO()); //桩号
                    intent.putExtra("roadNumber",item.getRoadNumber());//线路号
                    intent.putExtra("name",item.getBridgeName());//桥梁名字
                    // Prefixing with "" turns the hot count into a String extra, so the receiver
                    // reads it as text.
                    intent.putExtra("hot",""+item.getHotCount()); //辨状态
                    intent.putExtra("Distance",item.getDistance());//距离
                    intent.putExtra("mgps",item.getGps());  //地图
                    intent.putExtra("bridgetype",""+item.getSpanCName());
                    intent.putExtra("bridgetype2",""+item.getStructureName());
                    intent.putExtra("type","桥梁");  //在父类中区分桥梁和服务区
                    startActivity(intent);
                }else if(item.getType().equals("服务区")){
                    Intent intent = new Intent(this, searchActivitySigle2.class);
                    intent.putExtra("regioncode",item.getRun_regionCode()); //属于哪个区域
                    intent.putExtra("pno",item.getCenterPNO()); //桩号
                    intent.putExtra("roadNumber",item.getRoadNumber());//线路号
                    intent.putExtra("name",item.getServiceAreaName());//服务区名字
                    intent.putExtra("hot",""+item.getHotCount()); //辨状态
                    intent.putExtra("Distance",item.getDistance());//距离
                    intent.putExtra("mgps",item.getGps());  //地图
                    // Only the service-area screen gets the level extra from this activity's own
                    // Intent.
                    intent.putExtra("level",level);
                    intent.putExtra("type","服务区");  //在父类中区分桥梁和服务区
                    startActivity(intent);

                }else if(item.getType().equals("隧道")){
                    Intent intent = new Intent(this, searchActivitySigle.class);
                    intent.putExtra("regioncode",item.getRun_regionCode()); //属于哪个区域
                    intent.putExtra("roadNumber",item.getRoadNumber());//线路号
                    intent.putExtra("name",item.getTunnelName());//隧道名字
                    intent.putExtra("pno",item.getCenterPNO()); //桩号
                    intent.putExtra("hot",""+item.getHotCount()); //辨状态
                    intent.putExtra("Distance",item.getDistance());//距离
                    intent.putExtra("mgps",item.getGps());  //地图
                    // Tunnels send their type name instead of the two bridge structure fields.
                    intent.putExtra("tunneltypename",item.getTypeName());  //隧道类型
                    intent.putExtra("type","隧道");  //在父类中区分桥梁和服务区
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The loading dialog is also closed here, so it is hidden even when the activity comes
        // back to the foreground.
        LoadingUtils.closeDialogLoad();
    }

    @Override
    public void onClick(View v) {
        // All three buttons finish the activity, returning to the previous screen.
        switch (v.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.iv_black:
                finish();
                break;
            case R.id.iv_clear:
                finish();
                break;
        }
    }
}
