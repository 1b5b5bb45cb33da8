/*
 * Shows bridge, tunnel or service-area points from the launching Intent as clustered markers on an
 * AMap map, with the saved province outlined. onCreate reads "type", casts the "gps" extra to the
 * matching bean, and fills the header texts. initDatas then sets up the map and calls query, which
 * finds the province asynchronously, centers the camera and draws its boundary. When the map has
 * loaded, onMapLoaded turns each item's "lon,lat" mgps string into a RegionItem on a background
 * thread and builds a ClusterOverlay. That overlay calls back into getDrawAble for icons and into
 * onClick for taps. A tap on a single item opens a detail screen with that bean's fields.
 */
package com.cytedor.iroad.activity.Map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.search.searchActivitySigle;
import com.cytedor.iroad.activity.search.searchActivitySigle2;
import com.cytedor.iroad.bean.Gps_fuwuqu;
import com.cytedor.iroad.bean.Gps_suidao;
import com.cytedor.iroad.bean.statistic.Gps;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.cluster.cluster.ClusterClickListener;
import com.cytedor.iroad.utils.cluster.cluster.ClusterItem;
import com.cytedor.iroad.utils.cluster.cluster.ClusterOverlay;
import com.cytedor.iroad.utils.cluster.cluster.ClusterRender;
import com.cytedor.iroad.utils.cluster.cluster.demo.RegionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as map-loaded callback, cluster icon renderer, cluster click handler and click handler for
 * the three header buttons.
 */
public class GpsActivity extends AppCompatActivity implements AMap.OnMapLoadedListener, ClusterRender,
        ClusterClickListener, View.OnClickListener {

    @InjectView(R.id.gps_tv_drawinmap_1)
    TextView gps_tv_drawinmap_1;
    @InjectView(R.id.gps_tv_drawinmap_11)
    TextView gps_tv_drawinmap_11;
    @InjectView(R.id.gps_tv_drawinmap_2)
    TextView gps_tv_drawinmap_2;
    @InjectView(R.id.gps_tv_drawinmap_22)
    TextView gps_tv_drawinmap_22;
    @InjectView(R.id.gps_tv_title)
    TextView gps_tv_title;
    @InjectView(R.id.gps_back)
    ImageView gps_back;
    @InjectView(R.id.gps_iv_back)
    ImageView gps_iv_back;
    @InjectView(R.id.gps_iv_clear)
    ImageView gps_iv_clear;
    /**
     * Only one of points, suidao and fuwuqu is filled in onCreate, chosen by type. The other two
     * stay null.
     */
    private Gps points;
    private Gps_suidao suidao;
    /**
     * bridge, tunnel and arear are set in onMapLoaded before the overlay is built. getDrawAble
     * reads them to choose the icon for a single-item cluster.
     */
    private boolean bridge;
    private boolean tunnel;
    private boolean arear;
    private AMap aMap;
    private MapView mapView;
    private Intent intent;
    private Gps_fuwuqu fuwuqu;
    /**
     * Holds the mgps strings of items that parsed into a point, in list order. The middle one
     * becomes the camera center.
     */
    private ArrayList<String> strings;
    private ClusterOverlay mClusterOverlay;//集合
    private String length;
    private String far;
    private String type;
    private String provinceName;
    /**
     * Caches icons by cluster-size bucket: 1 for single items, 2 for 2–4, 3 for 5–9, 4 for 10 or
     * more.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    /**
     * Cluster radius in dp. It is converted to pixels with ScreenUtil.dip2px before it is passed
     * to ClusterOverlay.
     */
    private int clusterRadius = 100;

    /**
     * Overwritten by each item in the onMapLoaded loops, so after the loop it only holds the last
     * item read.
     */
    private String mgps;
    /**
     * The "xingji" extra, sent on as "level" when a service-area marker is tapped.
     */
    private String xingji;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        // Must follow setContentView, because the injector looks up the views in the layout that
        // has just been set.
        ButterKnife.inject(this);
        //获取传值
        intent = getIntent();
        Bundle extras = intent.getExtras();
        String key = intent.getStringExtra("key");
        type = intent.getStringExtra("type");
        xingji = intent.getStringExtra("xingji");
        //判断获取对象值
        switch (type) {
            case "桥梁":
                // The "gps" extra must be a Gps here, or the cast throws ClassCastException.
                // Tunnels expect Gps_suidao and service areas Gps_fuwuqu.
                points = (Gps) extras.get("gps");

                break;

            case "隧道":
                suidao = (Gps_suidao) extras.get("gps");

                break;
            case "服务区":
                fuwuqu = (Gps_fuwuqu) extras.get("gps");

                break;

        }
        //获取数量
        length = intent.getStringExtra("length");
        //获取N公里
        far = intent.getStringExtra("far");
        //设置对应路
        gps_tv_drawinmap_1.setText(key);
        //设置对应title
        gps_tv_title.setText(type);
        //设置数量
        gps_tv_drawinmap_11.setText(length + " 座");
        //设置公里
        if (type.equals("服务区")) {
            // Service areas show no kilometre value, so both of those views are hidden instead of
            // filled from far.
            gps_tv_drawinmap_2.setVisibility(View.GONE);
            gps_tv_drawinmap_22.setVisibility(View.GONE);
        } else {
            gps_tv_drawinmap_22.setText(far);
        }

        mapView = (MapView) findViewById(R.id.gps_map);
        // The MapView must get onCreate with the saved state before getMap is called in initDatas.
        mapView.onCreate(savedInstanceState);
        initDatas(savedInstanceState);


    }



    private UiSettings mUiSettings;


    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    private void initDatas(Bundle savedInstanceState) {

        gps_back.setOnClickListener(this);
        gps_iv_back.setOnClickListener(this);
        gps_iv_clear.setOnClickListener(this);
        // The null check means the map is fetched and the load listener registered only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
        }

        //获取UI设置
        mUiSettings = aMap.getUiSettings();

        // 屏蔽旋转手势
        mUiSettings.setRotateGesturesEnabled(false);
        // 屏蔽倾斜手势
        mUiSettings.setTiltGesturesEnabled(false);


        // An empty saved "provincename" falls back to 全国. The result is stored in the static
        // StatisticData.ProvinceName, so it outlives this activity.
        String besides = SharedPreferencesUtil.getlocation(GpsActivity.this, "provincename", "");
        if (besides.isEmpty()) {
            StatisticData.ProvinceName = "全国";
        } else {
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(GpsActivity.this, "provincename", "");

        }
        query(StatisticData.ProvinceName);


    }

    /**
     * 搜索行政区划
     */
    private void query(String provinceName) {
        //region目前是省
        DistrictSearch districtSearch = new DistrictSearch(this);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();

        districtSearchQuery.setKeywords(provinceName);//传入关键字
        districtSearchQuery.setShowBoundary(true);//是否返回边界值

        districtSearch.setQuery(districtSearchQuery);//设置查询数据
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // A null or empty result only closes the loading dialog. Nothing is drawn and the
                // camera stays put.
                if (districtResult != null && districtResult.getDistrict() != null
                        && !districtResult.getDistrict().isEmpty()) {
                    // Only the first matching district is used.
                    final DistrictItem item = districtResult.getDistrict().get(0);
                    if (item == null) {
                        LoadingUtils.closeDialogLoad();
                        return;
                    }
                    //获取中心坐标
                    LatLonPoint latLonPoint = item.getCenter();

                    if (latLonPoint != null) {
                        // Centers on the district's center at zoom level 7. The dialog is closed
                        // only on this path or on the early returns.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(),
                                latLonPoint.getLongitude()), 7));// 设置当前地图显示为城市
                        LoadingUtils.closeDialogLoad();
                    }

                    // Parses the boundary strings on a separate thread so that long outlines do
                    // not hold up the callback.
                    new Thread() {
                        @Override
                        public void run() {

                            String[] polyStr = item.districtBoundary();
                            if (polyStr == null || polyStr.length == 0) {
                                return;
                            }


                            for (String str : polyStr) {
                                // Each boundary string is a ";"-separated list of "lon,lat" pairs.
                                // For example, "116.1,39.9;116.2,40.0" becomes LatLng(39.9,116.1)
                                // then LatLng(40.0,116.2), and the first point is added again at
                                // the end.
                                String[] lat = str.split(";");
                                PolylineOptions polylineOption = new PolylineOptions();
                                boolean isFirst = true;
                                LatLng firstLatLng = null;
                                for (String latstr : lat) {

                                    String[] lats = latstr.split(",");
                                    if (isFirst) {
                                        isFirst = false;
                                        // Index 1 is latitude and index 0 is longitude, the
                                        // reverse of the string order.
                                        firstLatLng = new LatLng(Double.parseDouble(lats[1]),
                                                Double.parseDouble(lats[0]));
                                    }

                                    polylineOption.add(new LatLng(Double.parseDouble(lats[1]),
                                            Double.parseDouble(lats[0])));
                                }
                                // Repeating the first point closes the outline into a ring.
                                if (firstLatLng != null) {
                                    polylineOption.add(firstLatLng);
                                }
                                // Each ring is drawn as its own blue polyline, 10 wide.
                                polylineOption.width(10).color(Color.BLUE);

                                aMap.addPolyline(polylineOption);
                            }
                        }
                    }.start();
                } else {
                    LoadingUtils.closeDialogLoad();
                }

            }
        });
        districtSearch.searchDistrictAsyn();//异步搜索
    }


    /**
     * Forwards destruction to the MapView and to the overlay if it was built, and closes any
     * loading dialog still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();

        }
        LoadingUtils.closeDialogLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs the activity's resume, pause and save-state calls passed on to it,
        // as done here and below.
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * Runs once the map is ready, so camera moves and the overlay act on a loaded map. strings is
     * rebuilt on each call.
     */
    @Override
    public void onMapLoaded() {
        strings = new ArrayList();


        // Parsing and overlay building run off the UI thread. Only the empty-data Toast is posted
        // back.
        new Thread() {
            @Override
            public void run() {
                List<ClusterItem> items = new ArrayList<ClusterItem>();

                RegionItem regionItem;
                //判断是桥隧扫描还是服务区扫描
                if (type.equals("桥梁")) {

                    // An empty list returns at once. No flags are set, no Toast is shown and no
                    // overlay is built.
                    if (points.getList().size() == 0) {
                        return;
                    }
                    // Only the bridge flag is set, so getDrawAble picks the bridge icon for single
                    // items.
                    arear = false;
                    bridge = true;
                    tunnel = false;
                    for (int i = 0; i < points.getList().size(); i++) {
                        Gps.ListBean listBean = points.getList().get(i);
                        //判断数据是否存在
                        mgps = listBean.getMgps();
                        // mgps must be "lon,lat". Empty strings and any string that does not split
                        // into exactly two parts are skipped. For "120.15,30.28", lat is 30.28 and
                        // lon is 120.15. parseDouble throws NumberFormatException on a non-numeric
                        // part.
                        if (TextUtils.isEmpty(mgps)) {
                            continue;
                        }
                        String[] split = mgps.split(",");
                        if (split.length != 2) {
                            continue;
                        }
                        double lat = Double.parseDouble(split[1]);
                        double lon = Double.parseDouble(split[0]);
                        LatLng latLng = new LatLng(lat, lon, false);
                        // The title uses the list index, so skipped entries leave gaps in the
                        // numbers.
                        regionItem = new RegionItem(latLng, "test" + i);
                        // The bean is attached to the item so onClick can read its fields back
                        // from the cluster.
                        regionItem.setObject(listBean);
                        items.add(regionItem);
                        strings.add(mgps);
                    }
                } else if (type.equals("隧道")) {

                    // Tunnels follow the same parse and skip rules as bridges, with only the
                    // tunnel flag set.
                    if (suidao.getList().size() == 0) {
                        return;
                    }
                    arear = false;
                    bridge = false;
                    tunnel = true;

                    for (int i = 0; i < suidao.getList().size(); i++) {

                        Gps_suidao.ListBean listBean = suidao.getList().get(i);
                        //判断数据是否存在
                        mgps = listBean.getMgps();

                        if (TextUtils.isEmpty(mgps)) {
                            continue;
                        }
                        String[] split = mgps.split(",");
                        if (split.length != 2) {
                            continue;
                        }
                        double lat = Double.parseDouble(split[1]);
                        double lon = Double.parseDouble(split[0]);
                        LatLng latLng = new LatLng(lat, lon, false);
                        regionItem = new RegionItem(latLng, "test" + i);
                        regionItem.setObject(listBean);
                        items.add(regionItem);
                        strings.add(mgps);
                    }
                } else if (type.equals("服务区")) {

                    // Service areas follow the same rules, with only the arear flag set.
                    if (fuwuqu.getList().size() == 0) {
                        return;
                    }
                    arear = true;
                    bridge = false;
                    tunnel = false;
                    for (int i = 0; i < fuwuqu.getList().size(); i++) {
                        Gps_fuwuqu.ListBean listBean = fuwuqu.getList().get(i);
                        //判断数据是否存在
                        mgps = listBean.getMgps();

                        if (TextUtils.isEmpty(mgps)) {
                            continue;
                        }
                        String[] split = mgps.split(",");
                        if (split.length != 2) {
                            continue;
                        }
                        double lat = Double.parseDouble(split[1]);
                        double lon = Double.parseDouble(split[0]);
                        LatLng latLng = new LatLng(lat, lon, false);
                        regionItem = new RegionItem(latLng, "test" + i);
                        regionItem.setObject(listBean);
                        items.add(regionItem);
                        strings.add(mgps);
                    }
                }

                //获取中间一个坐标
                if (strings.size() == 0) {

                    // Toast must be shown on the UI thread, so it is posted from this worker
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GpsActivity.this, "未找到数据", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // Takes the middle string as the center: 5 strings give index 2, and 4 strings
                    // also give index 2.
                    String s = strings.get(strings.size() / 2);
                    // The regex "\\," splits on a plain comma, the same as "," above.
                    String[] split = s.split("\\,");

                    if (split.length == 2) {
                        //设置图标显示位置
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), 7, 0, 0)));

                    }

                }


                // The overlay is built even when items is empty. The renderer and click listener
                // are attached right after, so getDrawAble and onClick serve this overlay.
                mClusterOverlay = new ClusterOverlay(aMap, items,
                        ScreenUtil.dip2px(getApplicationContext(), clusterRadius),
                        getApplicationContext());
                mClusterOverlay.setClusterRenderer(GpsActivity.this);
                mClusterOverlay.setOnClusterClickListener(GpsActivity.this);
            }

        }.start();


    }


    @Override
    public Drawable getDrawAble(int clusterNum) {
        int radius = ScreenUtil.dip2px(getApplicationContext(), 18);
        Drawable drawable;
        if (clusterNum == 1) {
            drawable = mBackDrawAbles.get(1);
            if (drawable == null) {

                // At most one flag is true after onMapLoaded, so at most one of these icons is
                // picked.
                if (bridge == true) {
                    drawable = getApplication().getResources().getDrawable(R.mipmap.mark_bridge);
                }
                if (tunnel == true) {
                    drawable = getApplication().getResources().getDrawable(R.mipmap.mark_tunnel);
                }
                if (arear == true) {
                    drawable = getApplication().getResources().getDrawable(R.mipmap.fuwuqu);
                }

                // Caching under key 1 means the icon is loaded once per activity. Later
                // single-item clusters reuse it.
                mBackDrawAbles.put(1, drawable);


            }
        } else if (clusterNum < 5) {
            drawable = mBackDrawAbles.get(2);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
                mBackDrawAbles.put(2, drawable);
            }
        } else if (clusterNum < 10) {
            drawable = mBackDrawAbles.get(3);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
                mBackDrawAbles.put(3, drawable);
            }
        } else {
            drawable = mBackDrawAbles.get(4);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
            }
        }

        return drawable;
    }


    /**
     * Returns a filled circle bitmap whose side is twice the radius. A radius of 18 gives a 36×36
     * bitmap.
     */
    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);
        paint.setColor(color);  //设置画笔颜色
        // A 0–360 sweep with useCenter true fills the whole disc.
        canvas.drawArc(oval, 0, 360, true, paint);  //画出实心圆

        return bitmap;
    }

    @Override
    public void onClick(final Marker marker, final List<ClusterItem> clusterItems) {
        // Only a cluster holding one item reacts. Taps on larger clusters do nothing.
        if (clusterItems.size() == 1) {
            LatLng position = marker.getPosition();
            RegionItem clusterItem = (RegionItem) clusterItems.get(0);
            Object object = clusterItem.getObject();
            // The type string chooses the expected bean class. The instanceof check stops a bean
            // of another kind from being cast.
            if (type.equals("桥梁")) {
                if (object instanceof Gps.ListBean) {
                    Gps.ListBean bean = (Gps.ListBean) object;
                    Log.i("bean类值", bean.toString());
                    Intent intent = new Intent(GpsActivity.this, searchActivitySigle.class);
                    intent.putExtra("regioncode", bean.getRegionCode());
                    intent.putExtra("pno", bean.getCenterPNO());
                    intent.putExtra("roadNumber", bean.getRoadNumber());
                    intent.putExtra("name", bean.getBridgeName());
                    // The hot count is sent as a String through the + "" concatenation.
                    intent.putExtra("hot", bean.getHotCount()+"");
                    intent.putExtra("Distance", bean.getDistance());
                    intent.putExtra("mgps", bean.getMgps());
                    // "bridgetype" carries the span name, and "bridgetype2" is sent empty.
                    intent.putExtra("bridgetype",bean.getSpanCName()+"");//跨径大小
                    intent.putExtra("bridgetype2","");//桥梁类型
                    intent.putExtra("type", "桥梁");
                    startActivity(intent);

                }
            } else if (type.equals("服务区")) {
                if (object instanceof Gps_fuwuqu.ListBean) {
                    Gps_fuwuqu.ListBean bean = (Gps_fuwuqu.ListBean) object;
                    Log.i("bean类值", bean.toString());
                    Log.i("gps是多少", bean.getMgps());
                    // Service areas open searchActivitySigle2, which is sent the "level" extra
                    // taken from xingji.
                    Intent intent = new Intent(GpsActivity.this, searchActivitySigle2.class);
                    intent.putExtra("regioncode", bean.getRun_regionCode());
                    intent.putExtra("pno", bean.getPileno());
                    intent.putExtra("roadNumber", bean.getRoadNumber());
                    intent.putExtra("name", bean.getServiceAreaName());
                    intent.putExtra("hot", bean.getHotCount()+"");
                    intent.putExtra("Distance", bean.getDistance());
                    intent.putExtra("mgps", bean.getMgps());
                    intent.putExtra("type", "服务区");
                    intent.putExtra("level", xingji);
                    startActivity(intent);

                }
            } else if (type.equals("隧道")) {
                if (object instanceof Gps_suidao.ListBean) {
                    Gps_suidao.ListBean bean = (Gps_suidao.ListBean) object;
                    Log.i("bean类值", bean.toString());
                    // Tunnels open the same screen as bridges, with "tunneltypename" in place of
                    // the bridge-type extras.
                    Intent intent = new Intent(GpsActivity.this, searchActivitySigle.class);
                    intent.putExtra("regioncode", bean.getRegionCode());
                    intent.putExtra("roadNumber", bean.getRoadNumber());
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("pno", bean.getCenterPNO());
                    intent.putExtra("hot", bean.getHotCount()+"");
                    intent.putExtra("Distance", bean.getDistance());
                    intent.putExtra("mgps", bean.getMgps());
                    intent.putExtra("tunneltypename",bean.getTypeName());
                    intent.putExtra("type", "隧道");
                    startActivity(intent);
                }
            }
        }

    }

    @Override
    protected void onStart() {
        // Closes any loading dialog from the previous screen once this activity becomes visible.
        super.onStart();
        LoadingUtils.closeDialogLoad();
    }

    @Override
    public void onClick(View v) {
        // All three header buttons finish the activity.
        switch (v.getId()) {

            case R.id.gps_back:
                finish();
                break;
            case R.id.gps_iv_back:
                finish();
                break;
            case R.id.gps_iv_clear:
                finish();
                break;
        }
    }

}
